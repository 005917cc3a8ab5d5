package unnamed;

import android.support.annotation.Nullable;
import android.view.View;

/**
 * a list item with group title, background colour, label and icon resources
 */
public interface ListItem {

    /**
     * These getters return Android resource ids, not resolved values.
     */
    public int getGroupTitleResId();
    
    public int getBackgroundColorResId();
    
    public int getLabelResId();
    
    public int getIconResId();
    
    public View.OnClickListener getClickListener();
    
    /**
     * Null when the row has no actions.
     */
    @Nullable
    public RowActionListener getActions();
    
    String getKey();
    
}
