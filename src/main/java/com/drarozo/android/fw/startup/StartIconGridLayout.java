/*
 * Lays out one icon view per item in a rectangular grid, with square cells sized from the largest
 * measured item view and column and row counts taken from the pixel size passed to setGridSize.
 * populateGrid first puts items at positions saved in an IconConfig, then puts the other items
 * into the first free cells in row order, then fills each cell still empty with a transparent
 * blank view, so the GridMatrix matches the child views cell by cell. A long click records
 * dragOrigin, starts a drag that carries that position as text and leaves a blank in the source
 * cell, keeping the lifted cell in draggedCell until a drop or drag end places it.
 * setConfigAndItems or setData must come before setGridSize, because relayout reads the item list.
 */
package com.drarozo.android.fw.startup;

import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import unnamed.AppConfig;
import unnamed.ListItem;
import unnamed.R;
import unnamed.RowActionListener;
import unnamed.UiUtils;

/**
 * Grid layout which can configure itself by iterating filled icons and
 * stretching to free space if grid is not filled.
 * <p>
 * Additionally it can reserve blank spaces if some icons were previously saved
 * in different grid. It also provides drag and drop for icons.
 */
public class StartIconGridLayout extends GridLayout {
    private static final String TAG = StartIconGridLayout.class.getSimpleName();

    private static final boolean DEBUG = AppConfig.sandbox;

    /**
     * Pixel width and height, used both for the grid's available area and for one cell.
     */
    class GridSize {

        public int width;
        public int height;

        public GridSize() {
            this.width = 0;
            this.height = 0;
        }

        public GridSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof GridSize) {
                GridSize that = (GridSize) other;
                return this.width == that.width && this.height == that.height;
            }
            return false;
        }
    }

    /**
     * Immutable row and column; toString writes them separated by a space, which is the form the
     * String constructor parses, so a position survives the trip through drag ClipData text, e.g.
     * (2, 3) becomes "2 3" and back.
     */
    class CellPosition {

        private final int row;
        private final int column;

        public CellPosition(int row, int column) {
            this.row = row;
            this.column = column;
        }

        // assume string toString() format
        public CellPosition(@NonNull String pos) {
            // Scanner reads two whitespace-separated ints; text in any other form makes nextInt
            // throw.
            Scanner scanner = new Scanner(pos);
            row = scanner.nextInt();
            column = scanner.nextInt();
            scanner.close();
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof CellPosition) {
                CellPosition other = (CellPosition) obj;
                return (this.getRow() == other.getRow()) && (this.getColumn() == other.getColumn());
            }
            return false;
        }

        @Override
        @NonNull
        public String toString() {
            return row + " " + column;
        }
    }

    /**
     * A view placed in the grid, with its item key or "blank" as name; isBlank marks placeholders
     * that take a drop without moving anything.
     */
    public class GridCell {

        public final View view;

        public final boolean isBlank;
        public final String name;

        public GridCell(View view, String name, boolean isBlank) {
            this.view = view;
            this.isBlank = isBlank;
            this.name = name;
        }
    }

    /**
     * Cells start null, meaning free, which findFreeCell and populateGrid test; getViews reads
     * every cell's view, so it expects the fully filled matrix populateGrid leaves.
     */
    public class GridMatrix {

        private GridCell[][] cells;

        public GridMatrix(int rows, int cols) {
            cells = new GridCell[rows][];

            for (int r = 0; r < rows; r++) {
                cells[r] = new GridCell[cols];
            }
        }

        private void setCell(GridCell cell, int row, int column) {
            cells[row][column] = cell;
        }

        GridCell getCell(int row, int column) {
            return cells[row][column];
        }

        public GridCell getCellAt(@NonNull CellPosition position) {
            return getCell(position.getRow(), position.getColumn());
        }

        @NonNull
        public List<View> getViews() {
            List<View> result = new ArrayList<>();
            for (GridCell[] row : cells) {
                for (GridCell cell : row) {
                    View view = cell.view;
                    if (view != null) {
                        result.add(view);
                    }
                }
            }
            return result;
        }

        public void setCellAt(GridCell cell, @NonNull CellPosition position) {
            setCell(cell, position.getRow(), position.getColumn());
        }

        public boolean isBlankAt(@NonNull CellPosition position) {
            GridCell cell = getCell(position.row, position.column);
            return cell.isBlank;
        }
    }

    /**
     * Saved layout used by the next rebuild after setConfigAndItems; null means plain list order.
     */
    private IconConfig iconConfig;

    private List<ListItem> items;

    /**
     * Both set by relayout from the available size and cell size.
     */
    private int columns = 0; // number of columns
    private int rows = 0; // number of rows
    /**
     * 4dp in pixels, set by init; cast to int wherever it is used, so any fraction is dropped.
     */
    private float cellMargin;
    /**
     * Position of the cell being dragged, set on long click and cleared on drop or drag end.
     */
    @Nullable
    private CellPosition dragOrigin;
    @Nullable
    private GridCell draggedCell;
    private GridMatrix grid;
    private GridSize cellSize;
    /**
     * Count of item cells (not blanks) placed by the last populateGrid, stored in the IconConfig
     * snapshot.
     */
    private int placedCount;
    /**
     * Cleared by setConfigAndItems so the next relayout rebuilds from iconConfig instead of a
     * snapshot of the current grid.
     */
    private boolean layoutReady = false;
    private int orientation;

    @NonNull
    private LayoutParams createLayoutParams(int row, int col, @NonNull GridSize size) {
        GridLayout.LayoutParams lparam;
        lparam = new GridLayout.LayoutParams(GridLayout.spec(row, 1, GridLayout.CENTER),
                GridLayout.spec(col, 1, GridLayout.CENTER));
        lparam.setGravity(Gravity.CENTER);
        int margin = (int) cellMargin;
        lparam.bottomMargin = margin;
        lparam.leftMargin = margin;
        lparam.rightMargin = margin;
        lparam.topMargin = margin;
        lparam.height = size.height;
        lparam.width = size.width;
        return lparam;
    }

    /**
     * Set on every item and blank view, so each cell receives drag events as a possible target.
     */
    public class DragListener implements OnDragListener {

        protected DragListener() {
        }

        @Override
        public boolean onDrag(@NonNull View v, @NonNull DragEvent event) {

            // Returning true for ACTION_DRAG_STARTED keeps a view on the list of views that get
            // the later events of the drag.
            boolean result = true;
            switch (event.getAction()) {
                // Every listening view gets this event; blank cells turn light gray to show where
                // an icon can land.
                case DragEvent.ACTION_DRAG_STARTED:
                    CellPosition pos = (CellPosition) v.getTag();
                    GridCell cell = grid.getCellAt(pos);
                    if (cell.isBlank) {
                        Context context = v.getContext();
                        v.setBackgroundColor(ContextCompat.getColor(context, R.color.lt_gray));
                    }
                    v.invalidate();
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    break;
                // For a blank cell findIconView returns the cell itself, so the green tint also
                // marks empty targets.
                case DragEvent.ACTION_DRAG_ENTERED:
                    tintIcon(v, Color.GREEN);
                    v.invalidate();
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    clearTint(v);
                    v.invalidate();
                    break;
                case DragEvent.ACTION_DROP:
                    ClipData data = event.getClipData();
                    ClipData.Item itemAt = data.getItemAt(0);
                    // The text is the origin position the long-click handler put in the ClipData.
                    String source = itemAt.getText().toString();

                    // dropOrigin is the dragged icon's old cell, which holds the blank left by the
                    // long click.
                    CellPosition dropOrigin = new CellPosition(source);
                    CellPosition dragTarget = (CellPosition) v.getTag();

                    // On a blank target, placeCell removes the blank and puts the dragged cell
                    // there; the old cell stays blank.
                    if (grid.isBlankAt(dragTarget)) {
                        if (DEBUG) {
                            Log.d(TAG, "drag event listener: DROP - insert free");
                        }
                        placeCell(grid, draggedCell, dragTarget);
                    } else {
                        // move displaced icon to free place and replace with
                        // place holder for dropped icon
                        GridCell existing = grid.getCellAt(dragTarget);

                        if (!existing.isBlank) {
                            if (DEBUG) Log.d(TAG, "drag event listener: DROP - replace");

                            // Swap: e.g. dragging A from (0,0) onto B at (1,2) blanks (1,2), moves
                            // B into (0,0) over the blank left by the long click, then puts A at
                            // (1,2) over the new blank.
                            replaceWithBlank(grid, dragTarget);
                            placeCell(grid, existing, dropOrigin);
                        }
                        placeCell(grid, draggedCell, dragTarget);
                    }

                    // Clearing these after a drop means the put-back in ACTION_DRAG_ENDED finds
                    // nothing to restore.
                    draggedCell = null;
                    dragOrigin = null;
                    clearTint(v);
                    v.invalidate();
                    break;
                // Also sent to every listening view; each blank drops its gray highlight here.
                case DragEvent.ACTION_DRAG_ENDED:
                    CellPosition pos2 = (CellPosition) v.getTag();
                    GridCell sourceCell = grid.getCellAt(pos2);
                    if (sourceCell.isBlank) {
                        v.setBackgroundColor(Color.TRANSPARENT);
                    }
                    // restores the view to its original state
                    v.invalidate();
                    clearTint(v);
                    v.invalidate();

                    // put it back
                    if (!event.getResult() && (draggedCell != null)) {
                        if (dragOrigin != null) {
                            placeCell(grid, draggedCell, dragOrigin);
                        }
                    }
                    draggedCell = null;
                    dragOrigin = null;
                    break;

                // Any other action returns false.
                default:
                    Log.e("DragDrop Example", "Unknown action type received by OnDragListener.");
                    result = false;
                    break;
            }
            return result;
        }
    }

    /**
     * Both tint helpers do nothing when the view has no icon image.
     */
    private void tintIcon(View view, int color) {
        ImageView imageView = findIconView(view);
        if (imageView != null) {
            imageView.setColorFilter(color);
        }
    }

    private void clearTint(View v) {
        ImageView imageView = findIconView(v);
        if (imageView != null) {
            imageView.clearColorFilter();
        }
    }

    /**
     * Fills the title, icon, label, background colour and click listener from the item; a null
     * view or item leaves everything unchanged.
     */
    public static void bindItem(@Nullable View view, @Nullable ListItem item) {
        if ((view == null) || (item == null)) return;

        TextView textView = view.findViewById(R.id.textView_group);
        if (textView != null) {
            textView.setText(item.getGroupTitleResId());
        }
        ImageView imageView = view.findViewById(R.id.imageView_icon);
        if (imageView != null) {
            imageView.setImageResource(item.getIconResId());
        }
        TextView descrView = view.findViewById(R.id.textView_activity);
        if (descrView != null) {
            descrView.setText(item.getLabelResId());
        }
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), item.getBackgroundColorResId()));
        view.setOnClickListener(item.getClickListener());
    }

    /**
     * Blank views carry no item tag, so unbindItem passes over them.
     */
    private void unbindGrid(@Nullable GridMatrix grid) {
        if (grid == null) return;
        for (View view : grid.getViews()) {
            unbindItem(view);
        }
    }

    /**
     * The plain tag holds the position the drag listener reads; the item sits under a separate
     * keyed tag. A view already placed at the position leaves the layout.
     */
    private void placeCell(@NonNull GridMatrix grid, @NonNull GridCell cell,
                           @NonNull CellPosition pos) {
        // A cell without a view leaves both the layout and the matrix unchanged.
        if (cell.view == null) return;

        GridCell previous = grid.getCellAt(pos);
        if (previous != null) removeView(previous.view);
        cell.view.setTag(pos);
        addView(cell.view, createLayoutParams(pos.getRow(), pos.getColumn(), cellSize));
        grid.setCellAt(cell, pos);
    }

    /**
     * setTag with a key needs an application resource id, so an existing view id serves as the key
     * for the item tag.
     */
    private static final int itemTagKey = R.id.textView_group;

    @Nullable
    private View createItemView(ListItem item) {
        View child = inflate(getContext(), R.layout.template_startup_icon, null);
        if (child != null) {
            child.setTag(itemTagKey, item);
            bindItem(child, item);
            child.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(@NonNull View view) {
                    // The plain tag is the position placeCell set, so this works only on a view
                    // already placed.
                    dragOrigin = (CellPosition) view.getTag();
                    ClipData dragData = ClipData.newPlainText("position", dragOrigin.toString());
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                    view.startDrag(dragData, shadowBuilder, null, 0);
                    // The source cell becomes a blank drop target, and the lifted cell waits in
                    // draggedCell until the drop or drag end places it.
                    draggedCell = replaceWithBlank(grid, dragOrigin);
                    return true;
                }
            });
            child.setOnDragListener(new DragListener());
            return child;
        }
        return null;
    }

    @Nullable
    public static ListItem getItem(@NonNull View view) {
        Object obj = view.getTag(itemTagKey);
        if (obj != null && obj instanceof ListItem) {
            return (ListItem) obj;
        }
        return null;
    }

    @Nullable
    private ListItem findItem(@NonNull List<ListItem> items, @Nullable String key) {
        if (key != null) {
            for (ListItem item : items) {
                if (key.equals(item.getKey())) return item;
            }
        }
        return null;
    }

    /**
     * Puts a new blank at pos and returns the cell that was there, which the caller must place
     * again or keep.
     */
    private GridCell replaceWithBlank(@NonNull GridMatrix grid, @NonNull CellPosition pos) {
        // we supply only removable cells here
        GridCell cell = grid.getCellAt(pos);
        removeView(cell.view);
        View blankView = createBlankView();
        GridCell result = new GridCell(blankView, "blank", true);
        placeCell(grid, result, pos);
        return cell;
    }

    @NonNull
    private View createBlankView() {
        ImageView blankView = new ImageView(getContext());
        blankView.setBackgroundColor(Color.TRANSPARENT);
        blankView.setOnDragListener(new DragListener());
        return blankView;
    }

    @Nullable
    private ImageView findIconView(@Nullable View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof ImageView) { // blank cell
            return (ImageView) view;
        }
        return view.findViewById(R.id.imageView_icon);
    }

    public StartIconGridLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public StartIconGridLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StartIconGridLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Skipped in the layout editor preview, where cellMargin stays 0; e.g. at density 2.0 the 4dp
     * margin is 8 px.
     */
    private void init(@NonNull Context context) {
        if (!isInEditMode()) {
            orientation = UiUtils.getOrientation(context);
            cellMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                    .getDisplayMetrics());
        }
    }

    /**
     * unbindItem and decorateItem pass a tagged item view to its RowActionListener's unbindView or
     * bindView; views without an item or handler are left alone.
     */
    private void unbindItem(@NonNull View view) {
        ListItem item = getItem(view);
        if (item != null) {
            RowActionListener actionHandler = item.getActions();
            if (actionHandler != null) {
                actionHandler.unbindView(view, item);
            }
        }
    }

    @NonNull
    private View decorateItem(@NonNull View view) {
        ListItem item = getItem(view);
        if (item != null) {
            RowActionListener actionHandler = item.getActions();
            if (actionHandler != null) {
                // decorate current view
                actionHandler.bindView(view, item);
            }
        }
        return view;
    }

    /**
     * Row-major scan for the first null cell; e.g. with 3 columns and row 0 full it returns (1,0);
     * it returns null when no cell is free.
     */
    private CellPosition findFreeCell() {
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                GridCell cell = grid.getCell(r, c);
                if (cell == null) return new CellPosition(r, c);
            }
        }
        return null;
    }

    /**
     * Only unbinds the current views through their action handlers; the grid is not rebuilt.
     */
    public void refresh() {
        unbindGrid(grid);
    }

    /**
     * Non-positive sizes are ignored; otherwise the pixel area drives relayout.
     */
    public void setGridSize(int initialWidth, int initialHeight) {
        if ((initialWidth <= 0) || (initialHeight <= 0)) return;// safety check
        relayout(new GridSize(initialWidth, initialHeight));
    }

    @NonNull
    private GridSize measureItems(@NonNull Context context, @NonNull List<ListItem> items) {
        GridSize result = new GridSize();

        for (ListItem item : items) {
            View view = createItemView(item);
            if (view != null) {
                GridSize size = measureView(context, view);
                if (size.width > result.width) result.width = size.width;
                if (size.height > result.height) result.height = size.height;
            }
        }
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int margin =
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        result.width += margin;
        result.height += margin;
        // square boxes
        int max = (result.width > result.height ? result.width : result.height);
        result.width = max;
        result.height = max;
        return result;
    }

    @NonNull
    private GridSize measureView(@NonNull Context context, @NonNull View view) {
        FrameLayout vg = new FrameLayout(context);
        vg.addView(view, new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        view.forceLayout();
        view.measure(1000, 1000);
        GridSize result = new GridSize();
        result.width = view.getMeasuredWidth();
        result.height = view.getMeasuredHeight();
        vg.removeAllViews();
        return result;
    }

    /**
     * Only stores the data and clears layoutReady; the grid is built on the next setGridSize.
     */
    public void setConfigAndItems(IconConfig config, List<ListItem> items) {
        this.iconConfig = config;
        this.items = items;
        this.layoutReady = false;
        requestLayout();
    }

    @Nullable
    public IconConfig getIconConfig() {
        if ((grid != null) && layoutReady) {
            return new IconConfig(getRowCount(), getColumnCount(), placedCount, grid, UiUtils
                    .getVersionCode
                    (getContext()), orientation);
        }
        return null;
    }

    /**
     * With no config, items fill the grid in list order.
     */
    public void setData(List<ListItem> items) {
        this.setConfigAndItems(null, items);
    }

    private synchronized void relayout(GridSize size) {
        // cell size
        cellSize = measureItems(getContext(), items);
        // capacity
        int colsOld = columns;
        int rowsOld = rows;
        int totalWidth = size.width;
        int totalHeight = size.height;
        // The int cast applies before doubling; e.g. width 1080, cell 124 and margin 8 give 1080 /
        // 140 = 7 columns, and height 700 gives 5 rows, so capacity is 35.
        columns = totalWidth / (cellSize.width + (int) cellMargin * 2);
        rows = totalHeight / (cellSize.height + (int) cellMargin * 2);
        int capacity = columns * rows;
        // cells to place
        int total = items.size();
        // expand grid if it is not enough capacity
        if (capacity < total) { // expand rows
            rows = (int) Math.ceil((double) total / columns);
            rows++; // one extra row
        } else if (capacity == total) { // grid exactly full
            rows++; // one extra row
        }
        // Rebuilds on first layout, after new config and items were set, or when the dimensions
        // change. The first two use the given config, a resize a snapshot of the current grid.
        if ((grid == null) || !layoutReady || (columns != colsOld) || (rows != rowsOld)) {
            // A resize keeps the current arrangement by passing a snapshot; placements that no
            // longer fit fall back to free cells.
            populateGrid(((grid == null) || !layoutReady) ? iconConfig : getIconConfig(), items);
        }
        layoutReady = true;
    }

    /**
     * Saved entries with a position outside the grid, an unknown key or an already taken cell are
     * skipped, and those items are then placed like the rest.
     */
    private void populateGrid(@Nullable IconConfig config, @NonNull List<ListItem> items) {
        List<ListItem> workingSet = new ArrayList<>(items);
        if (DEBUG) {
            Log.d(TAG, "layoutData: start cols=" + columns + ", rows=" + rows);
        }
        // reset to empty state to rebuild if already filled
        unbindGrid(grid);
        // Old views are unbound and removed before the matrix is replaced, so no stale child stays
        // in the layout.
        removeAllViews();
        setColumnCount(columns);
        setRowCount(rows);
        grid = new GridMatrix(getRowCount(), getColumnCount());
        placedCount = 0;
        if (config != null) {
            config.sanitize();
            int count = config.getCount();
            String[] actions = config.getActionIds();
            int[] positions = config.getPositions();
            if ((actions != null) && (positions != null)) {
                for (int i = 0; i < count; i++) {
                    String actionId = actions[i];
                    // Positions are flat row, column pairs; e.g. entry 2 reads positions[4] and
                    // positions[5].
                    int r = positions[i * 2];
                    int c = positions[i * 2 + 1];

                    if (r < getRowCount() && c < getColumnCount()) {
                        ListItem action = findItem(items, actionId);
                        if (action != null) {
                            if (grid.getCell(r, c) == null) {
                                View view = createItemView(action);
                                GridCell cell = new GridCell(decorateItem(view), actionId, false);
                                CellPosition pos = new CellPosition(r, c);
                                placeCell(grid, cell, pos);
                                placedCount++;
                                // Taken out of the working set so the free-cell pass does not
                                // place it twice.
                                workingSet.remove(action);
                            }
                        }
                    }
                }
            }
        }
        // use remaining actions to fill free cells
        for (ListItem item : workingSet) {
            CellPosition pos = findFreeCell();
            if (pos != null) {
                View v = createItemView(item);
                GridCell cell = new GridCell(decorateItem(v), item.getKey(), false);
                placeCell(grid, cell, pos);
                placedCount++;
            } else {
                // The item is skipped and stays off the grid.
                Log.e(TAG, "Can't place action item - no more free space");
            }
        }
        // fill remaining free cells with blanks as we
        // must always have a rectangular grid
        for (int r = 0; r < getRowCount(); r++) {
            for (int c = 0; c < getColumnCount(); c++) {
                if (grid.getCell(r, c) == null) { // blank
                    CellPosition pos = new CellPosition(r, c);
                    GridCell cell = new GridCell(createBlankView(), "blank", true);
                    placeCell(grid, cell, pos);
                }
            }
        }
    }
}
