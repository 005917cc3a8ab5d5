package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.mobeta.android.dslv.DragSortListView;

/**
 * Supplies the floating image of the row being dragged, as a bitmap copy of that row.
 */
public class DragItemShadow implements DragSortListView.FloatViewManager {
    @Nullable
    private Bitmap floatBitmap;
    private ListView listView;
    private ImageView floatView;
    /**
     * Opaque black unless setBackgroundColor is called before the next drag.
     */
    private int backgroundColor = Color.BLACK;

    public DragItemShadow(ListView listView) {
        this.listView = listView;
    }

    @Nullable
    @Override
    public View onCreateFloatView(int position) {
        // Create the float view from a snapshot of the dragged row
        View v = listView.getChildAt((position + listView.getHeaderViewsCount()) - listView.getFirstVisiblePosition());

        // getChildAt returns null when the row at this adapter position is not on screen; no float
        // view is made then.
        if (v == null) {
            return null;
        }

        // Clears the pressed state first so the snapshot does not capture the row's highlight.
        v.setPressed(false);

        // Create a copy of the drawing cache so that it does
        // not get recycled by the framework when the list tries to clean up memory
        v.setDrawingCacheEnabled(true);
        floatBitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);

        // One ImageView is kept and reused for every drag.
        if (floatView == null) {
            floatView = new ImageView(listView.getContext());
        }

        floatView.setBackgroundColor(backgroundColor);
        floatView.setPadding(0, 0, 0, 0);
        floatView.setImageBitmap(floatBitmap);
        // Sized to the source row so the float view covers it exactly.
        floatView.setLayoutParams(new ViewGroup.LayoutParams(v.getWidth(), v.getHeight()));

        return floatView;
    }

    @Override
    public void onDestroyFloatView(@NonNull View v) {
        ((ImageView) v).setImageDrawable(null);
        // Frees the bitmap copied in onCreateFloatView, so that call must have made one first.
        floatBitmap.recycle();
        floatBitmap = null;
    }

    @Override
    public void onDragFloatView(View view, Point location, Point touch) {

    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
