package unnamed;

import android.view.View;

public interface RowActionListener {


    /**
     * Called when a row view is bound to an item. unbindView is its counterpart.
     */
    public void bindView(View view, ListItem item);
    
    /**
     * an item view is no longer attached to a list item:
     * allow item to dispose of listeners
     * @param view the item view
     * @param item the previous item
     */
    public void unbindView(View view, ListItem item);
    
}
