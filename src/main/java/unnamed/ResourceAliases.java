/*
 * Copies resource ids from R into five nested holder classes (colors, drawables, ids, layouts and
 * strings) so that other code can refer to them through these names. In each holder, the first run
 * of fields takes its value in the declaration, and a second run is left blank and filled by a
 * static block at the end of the class. Java runs field initializers and static blocks in textual
 * order when a holder is first initialized, so any outside read sees every field of that holder
 * equal to its R counterpart. Each holder is initialized on its own; using Ids does not initialize
 * Colors.
 */
package unnamed;

/**
 * Aliases of generated resource ids, grouped by resource type.
 */
public final class ResourceAliases {

	/**
	 * Each alias holds a color resource id, not a color value. Code that needs the ARGB value
	 * still has to resolve it through the resources, for example with getColor.
	 */
	public static final class Colors {

		/**
		 * Whether these declaration-initialized fields are constant variables depends on R. If
		 * R.color.ampm_text_color is itself a constant variable, this alias is one too, and javac
		 * copies its number into every class that reads it, so those classes must be recompiled
		 * when R changes. Otherwise the alias is read at run time like the fields below.
		 */
		public static final int ampm_text_color = R.color.ampm_text_color;
		public static final int blue_focused = R.color.blue_focused;
		public static final int calendar_header = R.color.calendar_header;
		public static final int calendar_selected_date_text = R.color.calendar_selected_date_text;
		public static final int darker_blue = R.color.darker_blue;
		public static final int date_picker_selector = R.color.date_picker_selector;
		public static final int date_picker_text_disabled = R.color.date_picker_text_disabled;
		public static final int date_picker_text_normal = R.color.date_picker_text_normal;
		public static final int date_picker_view_animator = R.color.date_picker_view_animator;
		public static final int date_picker_year_selector = R.color.date_picker_year_selector;
		public static final int done_disabled_dark = R.color.done_disabled_dark;
		public static final int done_text_color_dark_disabled = R.color.done_text_color_dark_disabled;
		public static final int done_text_color_dark_normal = R.color.done_text_color_dark_normal;
		public static final int done_text_color_disabled = R.color.done_text_color_disabled;
		public static final int done_text_color_normal = R.color.done_text_color_normal;
		public static final int neutral_pressed = R.color.neutral_pressed;
		public static final int notification_action_color_filter = R.color.notification_action_color_filter;
		public static final int notification_icon_bg_color = R.color.notification_icon_bg_color;
		public static final int notification_material_background_media_default_color =
				R.color.notification_material_background_media_default_color;
		public static final int primary_text_default_material_dark = R.color.primary_text_default_material_dark;
		public static final int red_focused = R.color.red_focused;
		public static final int ripple_material_light = R.color.ripple_material_light;
		public static final int secondary_text_default_material_dark = R.color.secondary_text_default_material_dark;
		public static final int secondary_text_default_material_light = R.color.secondary_text_default_material_light;

		/**
		 * Fields assigned in the static block are not constant variables. They cannot be case
		 * labels or be inlined into other classes, and they are read at class initialization.
		 */
		public static final int blue;
		public static final int circle_background;
		public static final int dark_gray;
		public static final int done_text_color;
		public static final int done_text_color_dark;
		public static final int light_gray;
		public static final int line_background;
		public static final int line_dark;
		public static final int numbers_text_color;
		public static final int red;
		public static final int transparent_black;

		static {
			// Each blank final field above must be assigned exactly once here. Declaring a new one
			// without an assignment, or assigning one twice, is a compile error, which keeps this
			// block and the field list in step.
			blue = R.color.blue;
			circle_background = R.color.circle_background;
			dark_gray = R.color.dark_gray;
			done_text_color = R.color.done_text_color;
			done_text_color_dark = R.color.done_text_color_dark;
			light_gray = R.color.light_gray;
			line_background = R.color.line_background;
			line_dark = R.color.line_dark;
			numbers_text_color = R.color.numbers_text_color;
			red = R.color.red;
			transparent_black = R.color.transparent_black;
		}
	}

	/**
	 * Drawable resource ids, resolved through the resources like any other drawable id. Only
	 * done_background_color is filled in late, by the static block at the end.
	 */
	public static final class Drawables {

		public static final int done_background_color_dark = R.drawable.done_background_color_dark;
		public static final int notification_action_background = R.drawable.notification_action_background;
		public static final int notification_bg = R.drawable.notification_bg;
		public static final int notification_bg_low = R.drawable.notification_bg_low;
		public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
		public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
		public static final int notification_bg_normal = R.drawable.notification_bg_normal;
		public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
		public static final int notification_icon_background = R.drawable.notification_icon_background;
		public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
		public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
		public static final int notification_tile_bg = R.drawable.notification_tile_bg;
		public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;

		/**
		 * Assigned in the static block, so this is not a compile-time constant.
		 */
		public static final int done_background_color;

		static {
			// Runs after every declaration initializer of Drawables, because it follows them in
			// the source, and no field of this class reads done_background_color before then.
			done_background_color = R.drawable.done_background_color;
		}
	}

	/**
	 * View ids from R.id, the numbers passed to findViewById or compared with View.getId(). An
	 * R.id value belongs to the name, so an alias here names that id in every layout that uses it,
	 * not one particular view.
	 */
	public static final class Ids {

		/**
		 * Of the aliases here, only these declaration-initialized ones can serve as switch case
		 * labels, and only when R.id's fields are themselves constant variables. An if/else chain
		 * on the alias works in either case.
		 */
		public static final int action0 = R.id.action0;
		public static final int action_container = R.id.action_container;
		public static final int action_divider = R.id.action_divider;
		public static final int action_image = R.id.action_image;
		public static final int action_text = R.id.action_text;
		public static final int actions = R.id.actions;
		public static final int all = R.id.all;
		public static final int async = R.id.async;
		public static final int basic = R.id.basic;
		public static final int blocking = R.id.blocking;
		public static final int cancel_action = R.id.cancel_action;
		public static final int chains = R.id.chains;

		public static final int chronometer = R.id.chronometer;
		public static final int end_padder = R.id.end_padder;
		public static final int forever = R.id.forever;
		public static final int icon = R.id.icon;
		public static final int icon_group = R.id.icon_group;
		public static final int info = R.id.info;
		public static final int italic = R.id.italic;
		public static final int line1 = R.id.line1;
		public static final int line3 = R.id.line3;
		public static final int media_actions = R.id.media_actions;
		public static final int none = R.id.none;
		public static final int normal = R.id.normal;
		public static final int notification_background = R.id.notification_background;
		public static final int notification_main_column = R.id.notification_main_column;
		public static final int notification_main_column_container = R.id.notification_main_column_container;
		public static final int packed = R.id.packed;
		public static final int parent = R.id.parent;
		public static final int right_icon = R.id.right_icon;
		public static final int right_side = R.id.right_side;
		public static final int spread = R.id.spread;
		public static final int spread_inside = R.id.spread_inside;
		public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
		public static final int text = R.id.text;
		public static final int text2 = R.id.text2;
		public static final int time = R.id.time;
		public static final int time_picker_dialog = R.id.time_picker_dialog;
		public static final int wrap = R.id.wrap;

		/**
		 * These are set in the static block below, so they cannot serve as switch case labels.
		 */
		public static final int title;
		public static final int line;
		public static final int minutes;
		public static final int done_button;
		public static final int time_display;
		public static final int time_display_background;
		public static final int tenthseconds;
		public static final int seconds;
		public static final int hours;
		public static final int days;
		public static final int separator4;
		public static final int cancel_button;
		public static final int selected_item;
		public static final int separator3;
		public static final int separator2;
		public static final int separator1;
		public static final int duration_picker;

		static {
			// These assignments follow the declaration order above. Order has no effect on the
			// values, because each right-hand side reads only R and no alias reads another.
			title = R.id.title;
			line = R.id.line;
			minutes = R.id.minutes;
			done_button = R.id.done_button;
			time_display = R.id.time_display;
			time_display_background = R.id.time_display_background;
			tenthseconds = R.id.tenthseconds;
			seconds = R.id.seconds;
			hours = R.id.hours;
			days = R.id.days;
			separator4 = R.id.separator4;
			cancel_button = R.id.cancel_button;
			selected_item = R.id.selected_item;
			separator3 = R.id.separator3;
			separator2 = R.id.separator2;
			separator1 = R.id.separator1;
			duration_picker = R.id.duration_picker;
		}
	}

	/**
	 * Layout resource ids, as passed to LayoutInflater.inflate or setContentView.
	 */
	public static final class Layouts {

		/**
		 * As in the other holders, each alias equals its R.layout field, so inflating through the
		 * alias gives the same layout as inflating through R directly.
		 */
		public static final int duration_header_label = R.layout.duration_header_label;
		public static final int notification_action = R.layout.notification_action;
		public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
		public static final int notification_media_action = R.layout.notification_media_action;
		public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;
		public static final int notification_template_big_media = R.layout.notification_template_big_media;
		public static final int notification_template_big_media_custom = R.layout.notification_template_big_media_custom;
		public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
		public static final int notification_template_big_media_narrow_custom =
				R.layout.notification_template_big_media_narrow_custom;
		public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
		public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
		public static final int notification_template_lines_media = R.layout.notification_template_lines_media;
		public static final int notification_template_media = R.layout.notification_template_media;
		public static final int notification_template_media_custom = R.layout.notification_template_media_custom;
		public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
		public static final int notification_template_part_time = R.layout.notification_template_part_time;

		/**
		 * Assigned in the static block, so this is not a compile-time constant.
		 */
		public static final int duration_picker_dialog;

		static {
			// The sole assignment of the one blank final in Layouts. It runs when Layouts is first
			// initialized, and reading duration_picker_dialog from another class triggers that
			// initialization if it has not happened yet.
			duration_picker_dialog = R.layout.duration_picker_dialog;
		}
	}

	/**
	 * String resource ids, resolved to text with getString on a Resources or Context.
	 */
	public static final class Strings {

		public static final int day_of_week_label_typeface = R.string.day_of_week_label_typeface;
		public static final int day_picker_description = R.string.day_picker_description;
		public static final int deleted_key = R.string.deleted_key;
		public static final int done_label = R.string.done_label;
		public static final int item_is_selected = R.string.item_is_selected;
		public static final int joda_time_android_date_time = R.string.joda_time_android_date_time;
		public static final int joda_time_android_preposition_for_date = R.string.joda_time_android_preposition_for_date;
		public static final int joda_time_android_preposition_for_time = R.string.joda_time_android_preposition_for_time;
		public static final int joda_time_android_relative_time = R.string.joda_time_android_relative_time;
		public static final int seconds_separator = R.string.seconds_separator;
		public static final int select_day = R.string.select_day;
		public static final int select_year = R.string.select_year;
		public static final int status_bar_notification_info_overflow = R.string
				.status_bar_notification_info_overflow;
		public static final int time_separator = R.string.time_separator;
		public static final int year_picker_description = R.string.year_picker_description;

		/**
		 * These are set in the static block below, so they are not compile-time constants.
		 */
		public static final int circle_radius_multiplier_24HourMode;
		public static final int hour_picker_description;
		public static final int ampm_circle_radius_multiplier;
		public static final int select_hours;
		public static final int minute_picker_description;
		public static final int select_minutes;
		public static final int radial_numbers_typeface;
		public static final int select_seconds;
		public static final int select_tseconds;
		public static final int sans_serif;
		public static final int circle_radius_multiplier;
		public static final int select_days;
		public static final int time_placeholder;
		public static final int text_size_multiplier_normal;
		public static final int text_size_multiplier_inner;
		public static final int text_size_multiplier_outer;
		public static final int numbers_radius_multiplier_normal;
		public static final int numbers_radius_multiplier_inner;
		public static final int numbers_radius_multiplier_outer;
		public static final int selection_radius_multiplier;

		static {
			// Fills the twenty blank finals declared above, one assignment each, when Strings is
			// first initialized. Any outside read of one of them first runs this block, so none is
			// ever seen unassigned from another class.
			circle_radius_multiplier_24HourMode = R.string.circle_radius_multiplier_24HourMode;
			hour_picker_description = R.string.hour_picker_description;
			ampm_circle_radius_multiplier = R.string.ampm_circle_radius_multiplier;
			select_hours = R.string.select_hours;
			minute_picker_description = R.string.minute_picker_description;
			select_minutes = R.string.select_minutes;
			radial_numbers_typeface = R.string.radial_numbers_typeface;
			select_seconds = R.string.select_seconds;
			select_tseconds = R.string.select_tseconds;
			sans_serif = R.string.sans_serif;
			circle_radius_multiplier = R.string.circle_radius_multiplier;
			select_days = R.string.select_days;
			time_placeholder = R.string.time_placeholder;
			text_size_multiplier_normal = R.string.text_size_multiplier_normal;
			text_size_multiplier_inner = R.string.text_size_multiplier_inner;
			text_size_multiplier_outer = R.string.text_size_multiplier_outer;
			numbers_radius_multiplier_normal = R.string.numbers_radius_multiplier_normal;
			numbers_radius_multiplier_inner = R.string.numbers_radius_multiplier_inner;
			numbers_radius_multiplier_outer = R.string.numbers_radius_multiplier_outer;
			selection_radius_multiplier = R.string.selection_radius_multiplier;
		}
	}
}
