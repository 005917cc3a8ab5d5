/*
 * Mirrors styleable resources: each int array lists attribute resource ids in alphabetical order
 * of their names, and each int constant is the position of one attribute in its array, for reading
 * values out of a TypedArray obtained with that array. Arrays and constants must stay in step:
 * inserting or reordering an attribute shifts every later index.
 */
package unnamed;

/**
 * Styleable attribute arrays and the indices into them.
 */
public final class AttrIds {
    public static final class StyleableIds {
        /**
         * Index n holds the attribute that the DragSortListView constant with value n names; for
         * example float_alpha sits at index 8, matching DragSortListView_float_alpha.
         */
        public static final int[] DragSortListView = new int[]{
                R.attr.click_remove_id,
                R.attr.collapsed_height,
                R.attr.drag_enabled,
                R.attr.drag_handle_id,
                R.attr.drag_scroll_start,
                R.attr.drag_start_mode,
                R.attr.drop_animation_duration,
                R.attr.fling_handle_id,
                R.attr.float_alpha,
                R.attr.float_background_color,
                R.attr.max_drag_scroll_speed,
                R.attr.remove_animation_duration,
                R.attr.remove_enabled,
                R.attr.remove_mode,
                R.attr.slide_shuffle_speed,
                R.attr.sort_enabled,
                R.attr.track_drag_sort,
                R.attr.use_default_controller
        };
        /**
         * Values run 0 to 17 with no gaps, one per entry of the eighteen-element array above.
         */
        public static final int DragSortListView_click_remove_id = 0;
        public static final int DragSortListView_collapsed_height = 1;
        public static final int DragSortListView_drag_enabled = 2;
        public static final int DragSortListView_drag_handle_id = 3;
        public static final int DragSortListView_drag_scroll_start = 4;
        public static final int DragSortListView_drag_start_mode = 5;
        public static final int DragSortListView_drop_animation_duration = 6;
        public static final int DragSortListView_fling_handle_id = 7;
        public static final int DragSortListView_float_alpha = 8;
        public static final int DragSortListView_float_background_color = 9;
        public static final int DragSortListView_max_drag_scroll_speed = 10;
        public static final int DragSortListView_remove_animation_duration = 11;
        public static final int DragSortListView_remove_enabled = 12;
        public static final int DragSortListView_remove_mode = 13;
        public static final int DragSortListView_slide_shuffle_speed = 14;
        public static final int DragSortListView_sort_enabled = 15;
        public static final int DragSortListView_track_drag_sort = 16;
        public static final int DragSortListView_use_default_controller = 17;
        /**
         * Six font provider attributes, indexed by the FontFamily constants 0 to 5.
         */
        public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        /**
         * A read such as getString(FontFamily_fontProviderQuery) takes index 5 of a TypedArray
         * built from FontFamily.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Attributes for one font entry: font at 0, fontStyle at 1, fontWeight at 2.
         */
        public static final int[] FontFamilyFont = new int[]{R.attr.font, R.attr.fontStyle, R.attr.fontWeight};
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;

    }
}
