package unnamed;

/**
 * Aliases of generated resource ids, grouped by resource type. Callers use several spellings for
 * one type, so each spelling is its own nested class over the same R ids.
 */
public final class AppResources {

	public static final class Anim {
		public static final int fadeout = R.anim.fadeout;
		public static final int slide_in_left = R.anim.slide_in_left;
		public static final int slide_in_right = R.anim.slide_in_right;
	}

	public static final class AttrRes {
		public static final int colorPrimary = R.attr.colorPrimary;
	}

	public static final class Color {
		public static final int appwidget_color_indicator_disabled = R.color.appwidget_color_indicator_disabled;
		public static final int appwidget_color_indicator_enabled = R.color.appwidget_color_indicator_enabled;
		public static final int appwidget_color_indicator_intermediate = R.color.appwidget_color_indicator_intermediate;
		public static final int appwidget_color_indicator_turning_off = R.color.appwidget_color_indicator_turning_off;
		public static final int appwidget_color_indicator_turning_on = R.color.appwidget_color_indicator_turning_on;
		public static final int appwidget_color_indicator_unknown = R.color.appwidget_color_indicator_unknown;
	}

	public static final class ColorRes {
		public static final int dk_gray = R.color.dk_gray;
		public static final int lt_gray = R.color.lt_gray;
	}

	public static final class DimenRes {
		public static final int user_thumb_height = R.dimen.user_thumb_height;
		public static final int user_thumb_width = R.dimen.user_thumb_width;
	}

	public static final class DrawableRes {
		public static final int icon_deleteButton = R.drawable.icon_deleteButton;
		public static final int icon_undoButton = R.drawable.icon_undoButton;
	}

	public static final class DrawableRes2 {
		public static final int btn_check_buttonless_off = R.drawable.btn_check_buttonless_off;
		public static final int btn_check_buttonless_on = R.drawable.btn_check_buttonless_on;
		public static final int ic_action_share = R.drawable.ic_action_share;
		public static final int ic_check_black_24dp = R.drawable.ic_check_black_24dp;
		public static final int ic_file = R.drawable.ic_file;
		public static final int ic_folder_open_white_24dp = R.drawable.ic_folder_open_white_24dp;
		public static final int ic_info_outline_grey600_24dp = R.drawable.ic_info_outline_grey600_24dp;
		public static final int ic_lock_closed = R.drawable.ic_lock_closed;
		public static final int ic_lock_open = R.drawable.ic_lock_open;
		public static final int ic_mood_bad_black_24dp = R.drawable.ic_mood_bad_black_24dp;
		public static final int ic_mood_black_24dp = R.drawable.ic_mood_black_24dp;
		public static final int ic_reply_white_24dp = R.drawable.ic_reply_white_24dp;
		public static final int ic_torch_not_available48 = R.drawable.ic_torch_not_available48;
		public static final int ic_torch_off48 = R.drawable.ic_torch_off48;
		public static final int ic_torch_on48 = R.drawable.ic_torch_on48;
		public static final int icon_archiveButton = R.drawable.icon_archiveButton;
		public static final int icon_cameraButton = R.drawable.icon_cameraButton;
		public static final int icon_currentPlace = R.drawable.icon_currentPlace;
		public static final int icon_deleteButton = R.drawable.icon_deleteButton;
		public static final int icon_exportButtonToolbar = R.drawable.icon_exportButtonToolbar;
		public static final int icon_file_open = R.drawable.icon_file_open;
		public static final int icon_importButtonToolbar = R.drawable.icon_importButtonToolbar;
		public static final int icon_locationProviderButton = R.drawable.icon_locationProviderButton;
		public static final int icon_mapMarkerClusterButton = R.drawable.icon_mapMarkerClusterButton;
		public static final int icon_map_clear = R.drawable.icon_map_clear;
		public static final int icon_microphoneButton = R.drawable.icon_microphoneButton;
		public static final int icon_notificationNewButtonToolbar = R.drawable.icon_notificationNewButtonToolbar;
		public static final int icon_notificationNoneButtonToolbar = R.drawable.icon_notificationNoneButtonToolbar;
		public static final int icon_overflow = R.drawable.icon_overflow;
		public static final int icon_purchaseButton = R.drawable.icon_purchaseButton;
		public static final int icon_rateButtonToolbar = R.drawable.icon_rateButtonToolbar;
		public static final int icon_resetDefaultButtonToolbar = R.drawable.icon_resetDefaultButtonToolbar;
		public static final int icon_settingsButtonToolbar = R.drawable.icon_settingsButtonToolbar;
		public static final int icon_timeNow = R.drawable.icon_timeNow;
		public static final int icon_trackingButtonToolbar = R.drawable.icon_trackingButtonToolbar;
		public static final int icon_undoButton = R.drawable.icon_undoButton;
	}

	public static final class Drawables {
		public static final int ic_lock_closed = R.drawable.ic_lock_closed;
		public static final int ic_lock_open = R.drawable.ic_lock_open;
	}

	public static final class Id {
		public static final int Button_banner_noads = R.id.Button_banner_noads;
		public static final int Button_read = R.id.Button_read;
		public static final int ImageButton_archive = R.id.ImageButton_archive;
		public static final int ImageButton_delete = R.id.ImageButton_delete;
		public static final int ImageButton_notification = R.id.ImageButton_notification;
		public static final int ImageButton_purchase_list_Info = R.id.ImageButton_purchase_list_Info;
		public static final int WebView_Help = R.id.WebView_Help;
		public static final int accept_button = R.id.accept_button;
		public static final int banner_ad = R.id.banner_ad;
		public static final int banner_ad_container = R.id.banner_ad_container;
		public static final int btn_torch = R.id.btn_torch;
		public static final int buttonStdSettings = R.id.buttonStdSettings;
		public static final int button_purchase_list_reload = R.id.button_purchase_list_reload;
		public static final int button_refresh = R.id.button_refresh;
		public static final int cannot_load = R.id.cannot_load;
		public static final int cardView_notification = R.id.cardView_notification;
		public static final int container_isloggedin = R.id.container_isloggedin;
		public static final int container_notloggedin = R.id.container_notloggedin;
		public static final int content_frame = R.id.content_frame;
		public static final int description = R.id.description;
		public static final int dialog_text = R.id.dialog_text;
		public static final int drawer_layout = R.id.drawer_layout;
		public static final int favourite = R.id.favourite;
		public static final int icon = R.id.icon;
		public static final int image = R.id.image;
		public static final int imageButton_back = R.id.imageButton_back;
		public static final int imageButton_forward = R.id.imageButton_forward;
		public static final int img_torch = R.id.img_torch;
		public static final int ind_torch = R.id.ind_torch;
		public static final int left_drawer = R.id.left_drawer;
		public static final int list = R.id.list;
		public static final int load_progress = R.id.load_progress;
		public static final int logo = R.id.logo;
		public static final int name = R.id.name;
		public static final int pager = R.id.pager;
		public static final int purchase_detail_container = R.id.purchase_detail_container;
		public static final int purchase_list = R.id.purchase_list;
		public static final int radiobutton = R.id.radiobutton;
		public static final int sliding_tabs = R.id.sliding_tabs;
		public static final int terms_and_conditions = R.id.terms_and_conditions;
		public static final int terms_app_image = R.id.terms_app_image;
		public static final int terms_heading = R.id.terms_heading;
		public static final int terms_subheading = R.id.terms_subheading;
		public static final int text = R.id.text;
		public static final int textView_no_items = R.id.textView_no_items;
		public static final int text_login = R.id.text_login;
		public static final int title = R.id.title;
		public static final int toolbar = R.id.toolbar;
		public static final int txt_torch = R.id.txt_torch;
		public static final int user_email = R.id.user_email;
		public static final int user_name = R.id.user_name;
		public static final int user_thumb = R.id.user_thumb;
	}

	public static final class Ids {
		public static final int ImageButton_fps_settings = R.id.ImageButton_fps_settings;
		public static final int ImageButton_purchase = R.id.ImageButton_purchase;
		public static final int ImageButton_settings = R.id.ImageButton_settings;
		public static final int ImageButton_timelapse_capture_Info = R.id.ImageButton_timelapse_capture_Info;
		public static final int ImageButton_timelapse_captureduration_lock = R.id.ImageButton_timelapse_captureduration_lock;
		public static final int ImageButton_timelapse_captureinterval_lock = R.id.ImageButton_timelapse_captureinterval_lock;
		public static final int ImageButton_timelapse_clip_Info = R.id.ImageButton_timelapse_clip_Info;
		public static final int ImageButton_timelapse_storage_Info = R.id.ImageButton_timelapse_storage_Info;
		public static final int button_end_date = R.id.button_end_date;
		public static final int button_end_time = R.id.button_end_time;
		public static final int button_start_date = R.id.button_start_date;
		public static final int button_start_now = R.id.button_start_now;
		public static final int button_start_time = R.id.button_start_time;
		public static final int editText_image_size = R.id.editText_image_size;
		public static final int fragment_capture_duration = R.id.fragment_capture_duration;
		public static final int fragment_capture_interval = R.id.fragment_capture_interval;
		public static final int fragment_clip_duration = R.id.fragment_clip_duration;
		public static final int layout_timelapse_preset = R.id.layout_timelapse_preset;
		public static final int spinner_frame_rate = R.id.spinner_frame_rate;
		public static final int text_number_of_frames = R.id.text_number_of_frames;
		public static final int text_storage = R.id.text_storage;
		public static final int text_storage_uom = R.id.text_storage_uom;
	}

	public static final class Layout {
		public static final int activity_actionbar = R.layout.activity_actionbar;
		public static final int activity_purchase_list = R.layout.activity_purchase_list;
		public static final int appwidget_torchonly = R.layout.appwidget_torchonly;
		public static final int dialog_location_provider_list_preference = R.layout.dialog_location_provider_list_preference;
		public static final int dialog_text_scrollview = R.layout.dialog_text_scrollview;
		public static final int drawer_list_header = R.layout.drawer_list_header;
		public static final int drawer_list_heading = R.layout.drawer_list_heading;
		public static final int drawer_list_item = R.layout.drawer_list_item;
		public static final int drawer_list_login = R.layout.drawer_list_login;
		public static final int drawer_main = R.layout.drawer_main;
		public static final int fragment_help = R.layout.fragment_help;
		public static final int fragment_notifications = R.layout.fragment_notifications;
		public static final int include_fab_add = R.layout.include_fab_add;
		public static final int list_file_item = R.layout.list_file_item;
		public static final int list_location_provider_rowlayout = R.layout.list_location_provider_rowlayout;
		public static final int notification_icon = R.layout.notification_icon;
		public static final int template_notification_view = R.layout.template_notification_view;
		public static final int terms_activity = R.layout.terms_activity;
	}

	public static final class Layouts {
		public static final int activity_timelapse = R.layout.activity_timelapse;
	}

	public static final class StringRes {
		public static final int event_action_Archive = R.string.event_action_Archive;
		public static final int event_action_Delete = R.string.event_action_Delete;
		public static final int event_action_permissions_denied = R.string.event_action_permissions_denied;
		public static final int event_action_permissions_granted = R.string.event_action_permissions_granted;
		public static final int event_cat_notifications = R.string.event_cat_notifications;
		public static final int event_cat_permissions = R.string.event_cat_permissions;
		public static final int event_label_not_read = R.string.event_label_not_read;
		public static final int event_label_not_read_new = R.string.event_label_not_read_new;
		public static final int label_notification_archived = R.string.label_notification_archived;
		public static final int label_notification_deleted = R.string.label_notification_deleted;
		public static final int label_notification_new = R.string.label_notification_new;
		public static final int label_notification_read = R.string.label_notification_read;
		public static final int msg_create_folder_title = R.string.msg_create_folder_title;
	}

	public static final class StringRes2 {
		public static final int app_name = R.string.app_name;
		public static final int button_gotit = R.string.button_gotit;
		public static final int button_info_more_help = R.string.button_info_more_help;
		public static final int event_action_Color = R.string.event_action_Color;
		public static final int event_action_DontShowAgain = R.string.event_action_DontShowAgain;
		public static final int event_action_Earn = R.string.event_action_Earn;
		public static final int event_action_Earn_Complete = R.string.event_action_Earn_Complete;
		public static final int event_action_Purchase = R.string.event_action_Purchase;
		public static final int event_action_Rate = R.string.event_action_Rate;
		public static final int event_action_RemindLater = R.string.event_action_RemindLater;
		public static final int event_action_optin = R.string.event_action_optin;
		public static final int event_action_optout = R.string.event_action_optout;
		public static final int event_action_pollfish_survey = R.string.event_action_pollfish_survey;
		public static final int event_cat_Configuration = R.string.event_cat_Configuration;
		public static final int event_cat_Help = R.string.event_cat_Help;
		public static final int event_cat_Reward = R.string.event_cat_Reward;
		public static final int event_cat_Settings = R.string.event_cat_Settings;
		public static final int event_cat_advertisement = R.string.event_cat_advertisement;
		public static final int event_label_Analytics = R.string.event_label_Analytics;
		public static final int event_label_MyProductsNoAdsRedButton = R.string.event_label_MyProductsNoAdsRedButton;
		public static final int event_label_Pollfish = R.string.event_label_Pollfish;
		public static final int event_label_Rating = R.string.event_label_Rating;
		public static final int event_label_Revmob = R.string.event_label_Revmob;
		public static final int event_label_Screen = R.string.event_label_Screen;
		public static final int gadget_state_off = R.string.gadget_state_off;
		public static final int gadget_state_on = R.string.gadget_state_on;
		public static final int gadget_state_template = R.string.gadget_state_template;
		public static final int gadget_state_turning_off = R.string.gadget_state_turning_off;
		public static final int gadget_state_turning_on = R.string.gadget_state_turning_on;
		public static final int gadget_torch = R.string.gadget_torch;
		public static final int infoText_notifications = R.string.infoText_notifications;
		public static final int infoText_purchase_list = R.string.infoText_purchase_list;
		public static final int label_fileselect_parent = R.string.label_fileselect_parent;
		public static final int msg_app_rating = R.string.msg_app_rating;
		public static final int msg_app_rating_dont_remind = R.string.msg_app_rating_dont_remind;
		public static final int msg_app_rating_now = R.string.msg_app_rating_now;
		public static final int msg_app_rating_remind_later = R.string.msg_app_rating_remind_later;
		public static final int msg_drawer_close = R.string.msg_drawer_close;
		public static final int msg_drawer_open = R.string.msg_drawer_open;
		public static final int msg_fileselect_insufficient_privileges = R.string.msg_fileselect_insufficient_privileges;
		public static final int msg_gotit_navdrawerfavourite_descr = R.string.msg_gotit_navdrawerfavourite_descr;
		public static final int msg_gotit_navdrawerfavourite_title = R.string.msg_gotit_navdrawerfavourite_title;
		public static final int msg_gotit_notification_descr = R.string.msg_gotit_notification_descr;
		public static final int msg_gotit_notification_title = R.string.msg_gotit_notification_title;
		public static final int msg_permissions_howto_set_application_permissions = R.string.msg_permissions_howto_set_application_permissions;
		public static final int msg_permissions_request_default = R.string.msg_permissions_request_default;
		public static final int msg_product_error_load = R.string.msg_product_error_load;
		public static final int msg_reward_earn_cant_load = R.string.msg_reward_earn_cant_load;
		public static final int msg_reward_earn_loaded = R.string.msg_reward_earn_loaded;
		public static final int msg_screen_settings_summary_keepon_disabled = R.string.msg_screen_settings_summary_keepon_disabled;
		public static final int msg_screen_settings_summary_keepon_enabled = R.string.msg_screen_settings_summary_keepon_enabled;
		public static final int title_app_rating = R.string.title_app_rating;
		public static final int title_info_help_dialog = R.string.title_info_help_dialog;
		public static final int title_section_notifications_archived = R.string.title_section_notifications_archived;
		public static final int title_section_notifications_deleted = R.string.title_section_notifications_deleted;
		public static final int title_section_notifications_new = R.string.title_section_notifications_new;
	}

	public static final class Strings {
		public static final int button_date_label = R.string.button_date_label;
		public static final int button_time_label = R.string.button_time_label;
		public static final int event_action_Purchase = R.string.event_action_Purchase;
		public static final int event_cat_timelapse = R.string.event_cat_timelapse;
		public static final int event_label_MyProductsTimelapsePro = R.string.event_label_MyProductsTimelapsePro;
		public static final int infoText_timelapse_capture = R.string.infoText_timelapse_capture;
		public static final int infoText_timelapse_clip = R.string.infoText_timelapse_clip;
		public static final int infoText_timelapse_storage = R.string.infoText_timelapse_storage;
		public static final int msg_help_error_cant_load = R.string.msg_help_error_cant_load;
		public static final int purchaseDetails_SKU_TIMELAPSE_PRO_fps = R.string.purchaseDetails_SKU_TIMELAPSE_PRO_fps;
		public static final int purchaseDetails_SKU_TIMELAPSE_PRO_locks = R.string.purchaseDetails_SKU_TIMELAPSE_PRO_locks;
		public static final int title_timelapse = R.string.title_timelapse;
		public static final int title_timelapse_dialog_capture_duration = R.string.title_timelapse_dialog_capture_duration;
		public static final int title_timelapse_dialog_capture_interval = R.string.title_timelapse_dialog_capture_interval;
		public static final int title_timelapse_dialog_clip_duration = R.string.title_timelapse_dialog_clip_duration;
		public static final int title_timelapse_pro = R.string.title_timelapse_pro;
	}

	public static final class StyleableResources {
		public static final int[] DirectoryChooserPreference = R.styleable.DirectoryChooserPreference;
		public static final int DirectoryChooserPreference_dialogTitle = R.styleable.DirectoryChooserPreference_dialogTitle;
		public static final int DirectoryChooserPreference_newFolderEnabled = R.styleable.DirectoryChooserPreference_newFolderEnabled;
		public static final int[] LocationAccuracyListPreference = R.styleable.LocationAccuracyListPreference;
		public static final int LocationAccuracyListPreference_entryDescriptions = R.styleable.LocationAccuracyListPreference_entryDescriptions;
	}

	public static final class drawable {
		public static final int ic_torch_off120 = R.drawable.ic_torch_off120;
		public static final int ic_torch_on120 = R.drawable.ic_torch_on120;
		public static final int icon_exportButtonToolbar = R.drawable.icon_exportButtonToolbar;
		public static final int icon_importButtonToolbar = R.drawable.icon_importButtonToolbar;
	}

	public static final class id {
		public static final int Button_earn_points_pollfish = R.id.Button_earn_points_pollfish;
		public static final int Button_earn_points_revmob = R.id.Button_earn_points_revmob;
		public static final int Button_earn_points_revmob_rewarded_video = R.id.Button_earn_points_revmob_rewarded_video;
		public static final int TextView_archive = R.id.TextView_archive;
		public static final int TextView_wallet_info = R.id.TextView_wallet_info;
		public static final int TextView_wallet_value = R.id.TextView_wallet_value;
		public static final int button_add = R.id.button_add;
		public static final int detail_container = R.id.detail_container;
		public static final int imageButton_torch = R.id.imageButton_torch;
		public static final int list = R.id.list;
		public static final int reward_detail_container = R.id.reward_detail_container;
		public static final int reward_list_container = R.id.reward_list_container;
		public static final int textView_countdown = R.id.textView_countdown;
	}

	public static final class layout {
		public static final int actionbar_reward_action = R.layout.actionbar_reward_action;
		public static final int activity_definition_list = R.layout.activity_definition_list;
		public static final int archive_icon = R.layout.archive_icon;
	}

	public static final class plurals {
		public static final int button_earn_points_pollfish = R.plurals.button_earn_points_pollfish;
		public static final int button_earn_points_revmob_fullscreen = R.plurals.button_earn_points_revmob_fullscreen;
		public static final int button_earn_points_revmob_rewarded_video = R.plurals.button_earn_points_revmob_rewarded_video;
		public static final int msg_reward_list_wallet_info_plurals = R.plurals.msg_reward_list_wallet_info_plurals;
	}

	public static final class string {
		public static final int app_name = R.string.app_name;
		public static final int event_action_Reset = R.string.event_action_Reset;
		public static final int event_cat_Configuration = R.string.event_cat_Configuration;
		public static final int message_reset_dialog = R.string.message_reset_dialog;
		public static final int message_toast_cant_persist = R.string.message_toast_cant_persist;
		public static final int message_toast_reset_confirmation = R.string.message_toast_reset_confirmation;
		public static final int msg_cant_export = R.string.msg_cant_export;
		public static final int msg_gotit_newimportexport_desc = R.string.msg_gotit_newimportexport_desc;
		public static final int msg_gotit_newimportexport_title = R.string.msg_gotit_newimportexport_title;
		public static final int msg_permissions_no_permission_granted = R.string.msg_permissions_no_permission_granted;
		public static final int msg_permissions_torch = R.string.msg_permissions_torch;
		public static final int msg_share_app = R.string.msg_share_app;
		public static final int restore = R.string.restore;
		public static final int title_reset_dialog = R.string.title_reset_dialog;
		public static final int title_restore_dialog = R.string.title_restore_dialog;
		public static final int title_share_app = R.string.title_share_app;
	}
}
