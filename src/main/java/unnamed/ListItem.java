package unnamed;

import android.support.annotation.Nullable;
import android.view.View;

/**
 * a list item with icon, label, summary and color resources
 */
public interface ListItem {

    /**
     * These getters return Android resource ids, not resolved values.
     */
    public int getIconResId();
    
    public int getLabelResId();
    
    public int getSummaryResId();
    
    public int getColorResId();
    
    public View.OnClickListener getClickListener();
    
    /**
     * Null when the row has no actions.
     */
    @Nullable
    public RowActionListener getActions();
    
    String getKey();
    
}
