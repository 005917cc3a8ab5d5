/*
 * Defines a table of int values and nothing else: four static nested holder classes with no
 * methods and no mutable state, from which other code reads a number by qualified name, such as
 * Ids.toolbar or Strings.app_name. Most fields get their number in the declaration. The rest are
 * blank finals that the static block at the foot of their own nested class fills in. Each nested
 * class initializes on its own, so the first run-time read of a blank final in Strings runs only
 * the Strings block and leaves Drawables, Ids and Layouts alone.
 */
package unnamed;

/**
 * Holds positive int values grouped by resource type in four nested classes: Drawables, Ids,
 * Layouts and Strings. In hex, every value in one nested class has the same top 16 bits: 0x7F08
 * for Drawables, 0x7F09 for Ids, 0x7F0B for Layouts and 0x7F0F for Strings. So a value from one
 * class never equals a value from another. Field names do repeat across classes, for example add,
 * button_save, drag_handle and time_picker_dialog. A bare simple name is therefore ambiguous, and
 * callers must qualify it with the nested class. Most fields are compile-time constants, which
 * javac copies into every class that reads them. After changing such a literal, rebuild those
 * readers too, or they keep the old number. The blank finals that get their value in a static
 * block are read at run time instead.
 */
public final class ResourceIds {
  /**  
    Values related to the "drawable" resource type.
  */
  public static final class Drawables {

    /**
     * Drawables runs from 2131230726 to 2131231133. For example 2131230726 is 0x7F080006, so its
     * low 16 bits are 6, and the last value has low 16 bits 0x19D (413). Fields are listed in
     * ASCII order of name, so uppercase sorts before lowercase: icon_FpsToolbar comes before
     * icon_aboutButtonToolbar. Values rise in the same order. Some numbers are skipped, such as
     * 2131230838, 2131230842 and 2131230933. A field's value minus the first value is therefore
     * not its position in the list.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    /**
     * Consecutive literals in this opening run differ by exactly 1. This value minus the first,
     * 2131230726, is 1, which gives low 16 bits 7. The run has no gap up to abc_vector_test:
     * 2131230808 minus 2131230726 is 82, and the run holds 83 fields, one for each number from
     * 2131230726 to 2131230808 inclusive.
     */
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * Trailing digits belong to the name only and say nothing about the value. This field, ending
     * in 000, holds 2131230730 (low 16 bits 10, 0x0A). Its sibling ending in 015 holds the next
     * number, 2131230731. They sort in that order because '0' precedes '1' in ASCII.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    /**
     * The suffixes 00001 and 00012 compare character by character, so the fourth digit decides,
     * with '0' before '1'. This field's value 2131230737 has low 16 bits 17 (0x11), and its
     * sibling takes 18.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    /**
     * The three star sizes sort as text, and here that matches numeric order: '1' < '3' < '4' puts
     * 16dp, 36dp and 48dp at 2131230757, 2131230758 and 2131230759. The star_half_ variants follow
     * at 2131230760 through 2131230762 because 'b' of black sorts before 'h' of half.
     */
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    /**
     * dark sorts before light ('d' < 'l'). The same pairing repeats through the list_ and
     * text_select_handle_ names below, so in each of these pairs the dark variant holds the
     * smaller value, here 2131230764 against 2131230765.
     */
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_mtrl_alpha = 2131230766;
    public static final int abc_list_focused_holo = 2131230767;
    public static final int abc_list_longpressed_holo = 2131230768;
    public static final int abc_list_pressed_holo_dark = 2131230769;
    public static final int abc_list_pressed_holo_light = 2131230770;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
    public static final int abc_list_selector_background_transition_holo_light = 2131230772;
    public static final int abc_list_selector_disabled_holo_dark = 2131230773;
    public static final int abc_list_selector_disabled_holo_light = 2131230774;
    public static final int abc_list_selector_holo_dark = 2131230775;
    public static final int abc_list_selector_holo_light = 2131230776;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
    public static final int abc_popup_background_mtrl_mult = 2131230778;
    public static final int abc_ratingbar_indicator_material = 2131230779;
    public static final int abc_ratingbar_material = 2131230780;
    public static final int abc_ratingbar_small_material = 2131230781;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
    public static final int abc_seekbar_thumb_material = 2131230787;
    public static final int abc_seekbar_tick_mark_material = 2131230788;
    public static final int abc_seekbar_track_material = 2131230789;
    public static final int abc_spinner_mtrl_am_alpha = 2131230790;
    public static final int abc_spinner_textfield_background_material = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Left, middle and right sort alphabetically ('l' < 'm' < 'r'), and within each side the dark
     * variant comes first. The six handles therefore hold 2131230797 through 2131230802, low 16
     * bits 77 through 82 (0x4D to 0x52).
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
    /**
     * textfield_activated and textfield_default precede the textfield_search_ names because 'a'
     * and 'd' sort before 's'. The five textfield names take 2131230803 through 2131230807 with no
     * gap.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
    public static final int abc_textfield_default_mtrl_alpha = 2131230804;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_material = 2131230807;
    /**
     * This is the last abc_ field, 0x7F080058, low 16 bits 88. A new field slotted in here in
     * rising order would need the number the next name already holds, 2131230809, so every later
     * literal would have to shift. Each shifted literal is copied into the classes that read it,
     * so all of those readers would need recompiling as well.
     */
    public static final int abc_vector_test = 2131230808;
    /**
     * ambilwarna_cursor and ambilwarna_target also exist in Ids with different values. Qualify
     * them as Drawables.ambilwarna_cursor and Drawables.ambilwarna_target when both classes are
     * imported.
     */
    public static final int ambilwarna_alphacheckered = 2131230809;
    public static final int ambilwarna_alphacheckered_tiled = 2131230810;
    public static final int ambilwarna_arrow_down = 2131230811;
    public static final int ambilwarna_arrow_right = 2131230812;
    public static final int ambilwarna_cursor = 2131230813;
    public static final int ambilwarna_hue = 2131230814;
    public static final int ambilwarna_target = 2131230815;
    /**
     * amu_bubble_mask and amu_bubble_shadow take 2131230816 and 2131230817, low 16 bits 0x60 and
     * 0x61. The letters 'm' < 's' decide their order.
     */
    public static final int amu_bubble_mask = 2131230816;
    public static final int amu_bubble_shadow = 2131230817;
    /**
     * app_background sorts ahead of every appwidget_ name because '_' (95) is lower than 'w'
     * (119). It holds 2131230818, and the appwidget_ run starts at 2131230819.
     */
    public static final int app_background = 2131230818;
    /**
     * The 19 appwidget_ fields hold 2131230819 through 2131230837 with no gap. A string that is a
     * prefix of a longer one sorts first, so appwidget_bg holds a lower value than
     * appwidget_bg_clickable, appwidget_bg_focused and appwidget_bg_pressed.
     */
    public static final int appwidget_bg = 2131230819;
    public static final int appwidget_bg_clickable = 2131230820;
    public static final int appwidget_bg_focused = 2131230821;
    public static final int appwidget_bg_pressed = 2131230822;
    public static final int appwidget_button_center = 2131230823;
    public static final int appwidget_button_left = 2131230824;
    public static final int appwidget_button_right = 2131230825;
    /**
     * The appwidget_dark_ set sorts after appwidget_button_ ('b' < 'd'). Its four values,
     * 2131230826 to 2131230829, mirror appwidget_bg's four, 2131230819 to 2131230822, at an offset
     * of 7, with plain, clickable, focused and pressed in the same order.
     */
    public static final int appwidget_dark_bg = 2131230826;
    public static final int appwidget_dark_bg_clickable = 2131230827;
    public static final int appwidget_dark_bg_focused = 2131230828;
    public static final int appwidget_dark_bg_pressed = 2131230829;
    /**
     * The suffixes c, l and r sort in that order, and focused precedes pressed. So focused takes
     * 2131230830 to 2131230832 and pressed takes 2131230833 to 2131230835, three apart letter for
     * letter.
     */
    public static final int appwidget_inner_focused_c = 2131230830;
    public static final int appwidget_inner_focused_l = 2131230831;
    public static final int appwidget_inner_focused_r = 2131230832;
    public static final int appwidget_inner_pressed_c = 2131230833;
    public static final int appwidget_inner_pressed_l = 2131230834;
    public static final int appwidget_inner_pressed_r = 2131230835;
    /**
     * The digits and the x in this name are text only. The value comes from list position:
     * 2131230836, low 16 bits 116 (0x74).
     */
    public static final int appwidget_preview_torchonly_1x1_141x138 = 2131230836;
    public static final int appwidget_shape_bg = 2131230837;
    /**
     * The sequence skips 2131230838 between appwidget_shape_bg and avd_hide_password. No field in
     * this class holds that value.
     */
    public static final int avd_hide_password = 2131230839;
    /**
     * avd_hide_password and avd_show_password hold 2131230839 and 2131230840, with 'h' < 's'
     * putting hide first. Their low 16 bits are 119 and 120 (0x77 and 0x78).
     */
    public static final int avd_show_password = 2131230840;
    /**
     * back_rectangle holds 2131230841 (low 16 bits 121, 0x79). It is the last value before a
     * one-number gap.
     */
    public static final int back_rectangle = 2131230841;
    /**
     * The sequence skips 2131230842 between back_rectangle and this field, so the three
     * bg_navdrawer_heading names start at 2131230843. The shortest of them holds the smallest
     * value because a prefix sorts before any longer name that begins with it.
     */
    public static final int bg_navdrawer_heading = 2131230843;
    public static final int bg_navdrawer_heading_240dp = 2131230844;
    public static final int bg_navdrawer_heading_240dp_narrow = 2131230845;
    /**
     * off sorts before on ('f' < 'n'), so btn_check_buttonless_off holds 2131230846 and its on
     * partner 2131230847. Both come before btn_record_ because 'c' < 'r'.
     */
    public static final int btn_check_buttonless_off = 2131230846;
    public static final int btn_check_buttonless_on = 2131230847;
    /**
     * The 16 btn_record_ fields hold the consecutive values 2131230848 through 2131230863. Each
     * bare name sorts ahead of its longer variants because a prefix compares lower, so
     * btn_record_pause precedes btn_record_pause_red.
     */
    public static final int btn_record_pause = 2131230848;
    public static final int btn_record_pause_red = 2131230849;
    public static final int btn_record_pause_states = 2131230850;
    public static final int btn_record_pause_white = 2131230851;
    public static final int btn_record_pause_white_disabled = 2131230852;
    /**
     * Within pause, play and record the order is bare name, colour, _states, _white,
     * _white_disabled. This follows from 'g' or 'r' < 's' < 'w' and from a prefix sorting first.
     * Each of the three sets therefore spans five consecutive values, and play holds 2131230853
     * through 2131230857.
     */
    public static final int btn_record_play = 2131230853;
    public static final int btn_record_play_green = 2131230854;
    public static final int btn_record_play_states = 2131230855;
    public static final int btn_record_play_white = 2131230856;
    public static final int btn_record_play_white_disabled = 2131230857;
    public static final int btn_record_record = 2131230858;
    public static final int btn_record_record_red = 2131230859;
    public static final int btn_record_record_states = 2131230860;
    public static final int btn_record_record_white = 2131230861;
    public static final int btn_record_record_white_disabled = 2131230862;
    /**
     * btn_record_stop has no colour or state variants, so it takes a single value, 2131230863 (low
     * 16 bits 143, 0x8F), and closes the btn_record_ run.
     */
    public static final int btn_record_stop = 2131230863;
    /**
     * The four btn_uom_ fields hold 2131230864 to 2131230867 in the name order feet, fuss, meter,
     * none. 'e' < 'u' puts feet before fuss.
     */
    public static final int btn_uom_feet = 2131230864;
    public static final int btn_uom_fuss = 2131230865;
    public static final int btn_uom_meter = 2131230866;
    public static final int btn_uom_none = 2131230867;
    public static final int com_shamanland_fab_circle_mini = 2131230868;
    public static final int com_shamanland_fab_circle_normal = 2131230869;
    public static final int com_shamanland_fab_mini = 2131230870;
    public static final int com_shamanland_fab_normal = 2131230871;
    public static final int com_shamanland_fab_shadow = 2131230872;
    public static final int common_full_open_on_phone = 2131230873;
    public static final int common_google_signin_btn_icon_dark = 2131230874;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230875;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230876;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230877;
    public static final int common_google_signin_btn_icon_disabled = 2131230878;
    public static final int common_google_signin_btn_icon_light = 2131230879;
    public static final int common_google_signin_btn_icon_light_focused = 2131230880;
    public static final int common_google_signin_btn_icon_light_normal = 2131230881;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230882;
    public static final int common_google_signin_btn_text_dark = 2131230883;
    public static final int common_google_signin_btn_text_dark_focused = 2131230884;
    public static final int common_google_signin_btn_text_dark_normal = 2131230885;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230886;
    public static final int common_google_signin_btn_text_disabled = 2131230887;
    public static final int common_google_signin_btn_text_light = 2131230888;
    public static final int common_google_signin_btn_text_light_focused = 2131230889;
    public static final int common_google_signin_btn_text_light_normal = 2131230890;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230891;
    /**
     * The six design_ fields run from 2131230892 to 2131230897. design_ic_visibility is a prefix
     * of design_ic_visibility_off, so it holds the smaller of the two, 2131230894 against
     * 2131230895.
     */
    public static final int design_bottom_navigation_item_background = 2131230892;
    public static final int design_fab_background = 2131230893;
    public static final int design_ic_visibility = 2131230894;
    public static final int design_ic_visibility_off = 2131230895;
    public static final int design_password_eye = 2131230896;
    public static final int design_snackbar_background = 2131230897;
    /**
     * done_background_color_dark extends done_background_color, so the plain name sorts first and
     * holds 2131230898, and the dark variant holds 2131230899.
     */
    public static final int done_background_color = 2131230898;
    public static final int done_background_color_dark = 2131230899;
    /**
     * drawer_shadow holds 2131230900, low 16 bits 180 (0xB4). The round decimal ending marks no
     * boundary in the hex layout: the neighbours are 0xB3 and 0xB5.
     */
    public static final int drawer_shadow = 2131230900;
    /**
     * dslv_bg_handle, dslv_delete_x and dslv_drag take 2131230901 to 2131230903. 'del' sorts
     * before 'dra' because 'e' < 'r'.
     */
    public static final int dslv_bg_handle = 2131230901;
    public static final int dslv_delete_x = 2131230902;
    public static final int dslv_drag = 2131230903;
    public static final int dummy_background_image = 2131230904;
    /**
     * fab_add is a prefix of fab_add_24dp, so it holds 2131230905 and the longer name 2131230906.
     * fab_mini_background follows at 2131230907 because 'a' < 'm'.
     */
    public static final int fab_add = 2131230905;
    public static final int fab_add_24dp = 2131230906;
    public static final int fab_mini_background = 2131230907;
    public static final int googleg_disabled_color_18 = 2131230908;
    public static final int googleg_standard_color_18 = 2131230909;
    /**
     * The twelve ic_access_time_ fields hold 2131230910 through 2131230921. Colour sorts before
     * size because the colour comes earlier in the name. All four black sizes (18, 24, 36, 48dp)
     * come first, then grey600, then white, each colour in rising size order.
     */
    public static final int ic_access_time_black_18dp = 2131230910;
    public static final int ic_access_time_black_24dp = 2131230911;
    public static final int ic_access_time_black_36dp = 2131230912;
    public static final int ic_access_time_black_48dp = 2131230913;
    public static final int ic_access_time_grey600_18dp = 2131230914;
    public static final int ic_access_time_grey600_24dp = 2131230915;
    public static final int ic_access_time_grey600_36dp = 2131230916;
    public static final int ic_access_time_grey600_48dp = 2131230917;
    public static final int ic_access_time_white_18dp = 2131230918;
    public static final int ic_access_time_white_24dp = 2131230919;
    public static final int ic_access_time_white_36dp = 2131230920;
    public static final int ic_access_time_white_48dp = 2131230921;
    /**
     * The eleven ic_action_ fields take 2131230922 through 2131230932. ic_action_redeem is a
     * prefix of ic_action_redeem_actionbar and ic_action_redeem_inverse, so those three hold
     * 2131230929, 2131230930 and 2131230931 in that order ('a' < 'i').
     */
    public static final int ic_action_about = 2131230922;
    public static final int ic_action_back = 2131230923;
    public static final int ic_action_discard = 2131230924;
    public static final int ic_action_forward = 2131230925;
    public static final int ic_action_go_to_today = 2131230926;
    public static final int ic_action_help = 2131230927;
    public static final int ic_action_mic = 2131230928;
    public static final int ic_action_redeem = 2131230929;
    public static final int ic_action_redeem_actionbar = 2131230930;
    public static final int ic_action_redeem_inverse = 2131230931;
    public static final int ic_action_share = 2131230932;
    /**
     * This field holds 2131230934, and 2131230933, between it and ic_action_share (2131230932),
     * belongs to no field. ic_action_ sorts ahead of ic_add_ because 'c' < 'd'.
     */
    public static final int ic_add_black_24dp = 2131230934;
    public static final int ic_add_circle_grey600_18dp = 2131230935;
    public static final int ic_add_disabled = 2131230936;
    public static final int ic_add_enabled = 2131230937;
    public static final int ic_add_shopping_cart_black_24dp = 2131230938;
    /**
     * The colour order black, grey600, white ('b' < 'g' < 'w') recurs across the ic_ icons. Within
     * one icon and size the black variant therefore holds the smallest value, here 2131230939,
     * then 2131230940 and 2131230941.
     */
    public static final int ic_archive_black_24dp = 2131230939;
    public static final int ic_archive_grey600_24dp = 2131230940;
    public static final int ic_archive_white_24dp = 2131230941;
    public static final int ic_assistant_black_24dp = 2131230942;
    public static final int ic_blog = 2131230943;
    /**
     * ic_camera_alt_ sorts before ic_camera_black_24dp ('a' < 'b'). So the bare ic_camera holds
     * 2131230944, the three ic_camera_alt_ variants hold 2131230945 to 2131230947, and
     * ic_camera_black_24dp holds 2131230948.
     */
    public static final int ic_camera = 2131230944;
    public static final int ic_camera_alt_black_24dp = 2131230945;
    public static final int ic_camera_alt_grey600_24dp = 2131230946;
    public static final int ic_camera_alt_white_24dp = 2131230947;
    public static final int ic_camera_black_24dp = 2131230948;
    public static final int ic_check_black_24dp = 2131230949;
    /**
     * ic_clear holds 2131230950, just before its own ic_clear_black_24dp at 2131230951. It follows
     * ic_check_black_24dp because 'h' < 'l' at the fifth letter.
     */
    public static final int ic_clear = 2131230950;
    public static final int ic_clear_black_24dp = 2131230951;
    public static final int ic_clear_grey600_24dp = 2131230952;
    public static final int ic_clear_white_24dp = 2131230953;
    public static final int ic_closed_caption_grey600_24dp = 2131230954;
    /**
     * The sequence jumps from 2131230954 to 2131230959. No field here holds 2131230955 through
     * 2131230958.
     */
    public static final int ic_dialog_alert_holo_light = 2131230959;
    /**
     * ic_ephemeris_sun holds 2131230960, low 16 bits 240 (0xF0). It follows
     * ic_dialog_alert_holo_light (2131230959) with no gap.
     */
    public static final int ic_ephemeris_sun = 2131230960;
    public static final int ic_export_24dp = 2131230961;
    public static final int ic_exposure = 2131230962;
    public static final int ic_file = 2131230963;
    public static final int ic_file_white_24dp = 2131230964;
    /**
     * ic_filter is a prefix of ic_filter_none_black_24dp, so it sorts first: 2131230965 and then
     * 2131230966.
     */
    public static final int ic_filter = 2131230965;
    public static final int ic_filter_none_black_24dp = 2131230966;
    /**
     * After the bare ic_folder (2131230967) come grey600_24dp, open_white_24dp and white_24dp at
     * 2131230968 to 2131230970, since 'g' < 'o' < 'w'.
     */
    public static final int ic_folder = 2131230967;
    public static final int ic_folder_grey600_24dp = 2131230968;
    public static final int ic_folder_open_white_24dp = 2131230969;
    public static final int ic_folder_white_24dp = 2131230970;
    public static final int ic_get_info = 2131230971;
    public static final int ic_home = 2131230972;
    public static final int ic_https_black_48dp = 2131230973;
    public static final int ic_import_24dp = 2131230974;
    /**
     * ic_info_outline_ falls between ic_info_grey600_24dp and ic_info_white_24dp because 'g' < 'o'
     * < 'w'. So the six ic_info_ values, 2131230975 to 2131230980, interleave two icons, and the
     * plain white variant takes the last number, 2131230980.
     */
    public static final int ic_info_black_24dp = 2131230975;
    public static final int ic_info_grey600_24dp = 2131230976;
    public static final int ic_info_outline_black_24dp = 2131230977;
    public static final int ic_info_outline_grey600_24dp = 2131230978;
    public static final int ic_info_outline_white_24dp = 2131230979;
    public static final int ic_info_white_24dp = 2131230980;
    /**
     * This value, 2131230981, is followed in value order by the blank final ic_lock_closed at
     * 2131230983. No field in Drawables holds 2131230982.
     */
    public static final int ic_keyboard_voice_grey600_24dp = 2131230981;
    /**
     * ic_lock_closed and ic_lock_open are blank finals, set in the static block below to
     * 2131230983 and 2131230984. Those values sit between ic_keyboard_voice_grey600_24dp
     * (2131230981) and ic_logging (2131230985), so numeric order still follows name order. Because
     * they are assigned in a static initializer, they are not constant variables. They cannot be
     * switch case labels or annotation element values. Reading one from another class triggers
     * initialization of Drawables, which reading a literal-valued field does not.
     */
    public static final int ic_lock_closed;
    /**
     * The static block gives ic_lock_open 2131230984 (0x7F080108), one above ic_lock_closed,
     * matching name order ('c' < 'o'). Neither field is a constant variable, so a reader compiled
     * against this class sees a new value from the static block without being recompiled itself.
     */
    public static final int ic_lock_open;
    /**
     * ic_logging48 sorts before ic_logging_off because '4' (52) is lower than '_' (95). The four
     * logging icons therefore run bare, 48, off, off48 at 2131230985 to 2131230988.
     */
    public static final int ic_logging = 2131230985;
    public static final int ic_logging48 = 2131230986;
    public static final int ic_logging_off = 2131230987;
    public static final int ic_logging_off48 = 2131230988;
    public static final int ic_menu_delete = 2131230989;
    /**
     * The four ic_menu_moreoverflow_ fields take 2131230990 to 2131230993: holo_dark and
     * holo_light first, then normal_holo_dark and normal_holo_light, because 'h' < 'n'.
     */
    public static final int ic_menu_moreoverflow_holo_dark = 2131230990;
    public static final int ic_menu_moreoverflow_holo_light = 2131230991;
    public static final int ic_menu_moreoverflow_normal_holo_dark = 2131230992;
    public static final int ic_menu_moreoverflow_normal_holo_light = 2131230993;
    /**
     * bad sorts before black ('a' < 'l' at the second letter), so ic_mood_bad_black_24dp holds
     * 2131230994 and ic_mood_black_24dp holds 2131230995.
     */
    public static final int ic_mood_bad_black_24dp = 2131230994;
    public static final int ic_mood_black_24dp = 2131230995;
    /**
     * ic_noad_purchase holds 2131230996 (low 16 bits 276, 0x114). It sorts before
     * ic_notifications_ because, after the shared no, 'a' < 't'.
     */
    public static final int ic_noad_purchase = 2131230996;
    /**
     * grey600 sorts before none ('g' < 'n'), so the two ic_notifications_ fields hold 2131230997
     * and 2131230998.
     */
    public static final int ic_notifications_grey600_24dp = 2131230997;
    public static final int ic_notifications_none_grey600_24dp = 2131230998;
    /**
     * These two pause icons sit across a decimal rollover: 2131230999 to 2131231000. In hex the
     * step is 0x7F080117 to 0x7F080118, still one apart, so the rollover carries no meaning.
     */
    public static final int ic_pause_black_24dp = 2131230999;
    public static final int ic_pause_black_36dp = 2131231000;
    public static final int ic_perm_device_information_black_24dp = 2131231001;
    /**
     * This field is listed, and numbered, between ic_perm_device_information_black_24dp
     * (2131231001) and ic_place_black_24dp (2131231003). Going by alphabetical position you would
     * look for it among the ic_d names, so find it by searching for its name.
     */
    public static final int ic_drarozo_white_bg48 = 2131231002;
    /**
     * ic_place_black_24dp holds 2131231003. ic_play_arrow_ follows because 'c' < 'y' at the fourth
     * letter of the word.
     */
    public static final int ic_place_black_24dp = 2131231003;
    /**
     * The ic_play_arrow_black_ pair, 24dp and 36dp, holds 2131231004 and 2131231005, the same size
     * order as the ic_pause_black_ pair.
     */
    public static final int ic_play_arrow_black_24dp = 2131231004;
    public static final int ic_play_arrow_black_36dp = 2131231005;
    public static final int ic_reply_white_24dp = 2131231006;
    public static final int ic_reset_default_24dp = 2131231007;
    public static final int ic_settings_grey600_24dp = 2131231008;
    public static final int ic_settings_input_antenna_24dp = 2131231009;
    /**
     * The five ic_signal_cellular_ fields for 0 to 4 bars hold 2131231010 to 2131231014. The bar
     * digit equals the value minus 2131231010, but only while these five stay consecutive. Code
     * should not compute one from the other.
     */
    public static final int ic_signal_cellular_0_bar_black_24dp = 2131231010;
    public static final int ic_signal_cellular_1_bar_black_24dp = 2131231011;
    public static final int ic_signal_cellular_2_bar_black_24dp = 2131231012;
    public static final int ic_signal_cellular_3_bar_black_24dp = 2131231013;
    public static final int ic_signal_cellular_4_bar_black_24dp = 2131231014;
    /**
     * The three ic_star_rate_ colours, black, grey600 and white, take 2131231015 to 2131231017.
     */
    public static final int ic_star_rate_black_24dp = 2131231015;
    public static final int ic_star_rate_grey600_24dp = 2131231016;
    public static final int ic_star_rate_white_24dp = 2131231017;
    /**
     * Colour sorts before size here. Both black sizes (2131231018, 2131231019) precede both
     * grey600 sizes (2131231020, 2131231021) because the colour comes earlier in the name than the
     * size.
     */
    public static final int ic_stop_black_24dp = 2131231018;
    public static final int ic_stop_black_36dp = 2131231019;
    public static final int ic_stop_grey600_24dp = 2131231020;
    public static final int ic_stop_grey600_36dp = 2131231021;
    /**
     * The sequence skips 2131231022 and 2131231023 between ic_stop_grey600_36dp and
     * ic_swap_vert_white_24dp.
     */
    public static final int ic_swap_vert_white_24dp = 2131231024;
    /**
     * ic_timelapse_black_24dp holds 2131231025, low 16 bits 305 (0x131).
     */
    public static final int ic_timelapse_black_24dp = 2131231025;
    public static final int ic_tools = 2131231026;
    /**
     * 'n' < 'o' puts ic_torch_not_available48 (2131231027) ahead of the whole ic_torch_off set.
     */
    public static final int ic_torch_not_available48 = 2131231027;
    public static final int ic_torch_off = 2131231028;
    /**
     * Sorting here is by text, not by number. ic_torch_off120 (2131231029) comes before
     * ic_torch_off48 (2131231030) because '1' < '4', although 120 is larger than 48.
     */
    public static final int ic_torch_off120 = 2131231029;
    public static final int ic_torch_off48 = 2131231030;
    /**
     * The ic_torch_on set repeats the ic_torch_off pattern three higher: bare, 120 and 48 hold
     * 2131231031, 2131231032 and 2131231033, against 2131231028, 2131231029 and 2131231030 for
     * off.
     */
    public static final int ic_torch_on = 2131231031;
    public static final int ic_torch_on120 = 2131231032;
    public static final int ic_torch_on48 = 2131231033;
    /**
     * ic_tracking holds 2131231034. It sorts after the ic_torch_ names because 'o' < 'r' at the
     * second letter of the word.
     */
    public static final int ic_tracking = 2131231034;
    /**
     * The three ic_undo_ colours hold 2131231035 to 2131231037.
     */
    public static final int ic_undo_black_24dp = 2131231035;
    public static final int ic_undo_grey600_24dp = 2131231036;
    public static final int ic_undo_white_24dp = 2131231037;
    /**
     * ic_usersel holds 2131231039. 2131231038, between it and ic_undo_white_24dp (2131231037),
     * belongs to no field in Drawables.
     */
    public static final int ic_usersel = 2131231039;
    /**
     * The ic_ names end here at 2131231040. The icon_ names start at 2131231041 because ic_ sorts
     * before ico: '_' (95) is lower than 'o' (111).
     */
    public static final int ic_verified_user_black_24dp = 2131231040;
    /**
     * The capital F sorts this name ahead of icon_TimeLapseToolbar and of every lowercase icon_
     * name. Its value 2131231041 is the smallest of the icon_ fields.
     */
    public static final int icon_FpsToolbar = 2131231041;
    /**
     * Blank final, set to 2131231042 in the static block below, between icon_FpsToolbar
     * (2131231041) and icon_aboutButtonToolbar (2131231043). It is not a constant variable, so it
     * cannot appear as a case label. Callers read it at run time.
     */
    public static final int icon_TimeLapseToolbar;
    /**
     * icon_aboutButtonToolbar holds 2131231043 (low 16 bits 323, 0x143). It follows the blank
     * final icon_TimeLapseToolbar (2131231042) because every lowercase letter sorts after 'T'.
     */
    public static final int icon_aboutButtonToolbar = 2131231043;
    public static final int icon_alertButton = 2131231044;
    public static final int icon_archiveButton = 2131231045;
    public static final int icon_authenticate = 2131231046;
    /**
     * icon_blogButtonToolbar holds 2131231047. Most icon_ names come in a bare ...Button form, a
     * ...ButtonToolbar form, or both, and that suffix does not change the sort position of the
     * stem.
     */
    public static final int icon_blogButtonToolbar = 2131231047;
    public static final int icon_cameraButton = 2131231048;
    public static final int icon_currentPlace = 2131231049;
    /**
     * icon_deleteButton holds 2131231050 (0x7F08014A). icon_currentPlace precedes it because 'c' <
     * 'd'.
     */
    public static final int icon_deleteButton = 2131231050;
    public static final int icon_ephemerisButtonToolbar = 2131231051;
    public static final int icon_exportButtonToolbar = 2131231052;
    public static final int icon_exposureButtonToolbar = 2131231053;
    public static final int icon_file_open = 2131231054;
    public static final int icon_filterButtonToolbar = 2131231055;
    /**
     * icon_fps_button_wrapped holds 2131231056, while icon_FpsToolbar holds 2131231041. The
     * capital F puts the two fps icons 15 numbers apart.
     */
    public static final int icon_fps_button_wrapped = 2131231056;
    public static final int icon_helpButtonToolbar = 2131231057;
    /**
     * icon_homeButton is a prefix of icon_homeButtonToolbar, so it holds 2131231058 and the
     * toolbar form 2131231059. The same pattern gives settings 2131231080/2131231081 and share
     * 2131231082/2131231083.
     */
    public static final int icon_homeButton = 2131231058;
    public static final int icon_homeButtonToolbar = 2131231059;
    public static final int icon_importButtonToolbar = 2131231060;
    public static final int icon_infoButton = 2131231061;
    public static final int icon_infoButtonToolbar = 2131231062;
    public static final int icon_locationProviderButton = 2131231063;
    /**
     * 'M' (77) sorts before '_' (95), so icon_mapMarkerClusterButton (2131231064) precedes both
     * icon_map_ names. Among those, clear sorts before marker, so icon_map_clear takes 2131231065
     * and icon_map_marker_cluster_button_wrapped takes 2131231066.
     */
    public static final int icon_mapMarkerClusterButton = 2131231064;
    public static final int icon_map_clear = 2131231065;
    public static final int icon_map_marker_cluster_button_wrapped = 2131231066;
    public static final int icon_microphoneButton = 2131231067;
    public static final int icon_myLocationsButtonToolbar = 2131231068;
    public static final int icon_notificationNewButtonToolbar = 2131231069;
    public static final int icon_notificationNoneButtonToolbar = 2131231070;
    /**
     * icon_overflow holds 2131231071, low 16 bits 351 (0x15F).
     */
    public static final int icon_overflow = 2131231071;
    public static final int icon_placesButtonToolbar = 2131231072;
    /**
     * The three purchase icons take 2131231073 to 2131231075. icon_purchaseButton is a prefix of
     * icon_purchaseButtonToolbar, and 'B' < '_' puts both ahead of icon_purchase_button_wrapped.
     */
    public static final int icon_purchaseButton = 2131231073;
    public static final int icon_purchaseButtonToolbar = 2131231074;
    public static final int icon_purchase_button_wrapped = 2131231075;
    public static final int icon_rateButtonToolbar = 2131231076;
    public static final int icon_resetDefaultButtonToolbar = 2131231077;
    /**
     * icon_rewardsButton and icon_rewardsButtonToolbar take 2131231078 and 2131231079.
     * icon_resetDefaultButtonToolbar precedes them because 's' < 'w' at the third letter.
     */
    public static final int icon_rewardsButton = 2131231078;
    public static final int icon_rewardsButtonToolbar = 2131231079;
    public static final int icon_settingsButton = 2131231080;
    public static final int icon_settingsButtonToolbar = 2131231081;
    public static final int icon_shareButton = 2131231082;
    public static final int icon_shareButtonToolbar = 2131231083;
    /**
     * icon_showPowerPackInfoButton holds 2131231084. It follows the share pair because 'a' < 'o'
     * at the third letter.
     */
    public static final int icon_showPowerPackInfoButton = 2131231084;
    /**
     * icon_timeNow holds 2131231085. icon_toolsButtonToolbar follows because 'i' < 'o'.
     */
    public static final int icon_timeNow = 2131231085;
    public static final int icon_toolsButtonToolbar = 2131231086;
    public static final int icon_torchOnButtonToolbar = 2131231087;
    public static final int icon_trackingButtonToolbar = 2131231088;
    public static final int icon_undoButton = 2131231089;
    /**
     * The sequence skips 2131231090 between icon_undoButton and map_microphone.
     */
    public static final int map_microphone = 2131231091;
    /**
     * navigation_empty_icon holds 2131231092, low 16 bits 372 (0x174).
     */
    public static final int navigation_empty_icon = 2131231092;
    /**
     * The eleven notification_ fields hold 2131231093 through 2131231103. notification_bg_low is a
     * prefix of notification_bg_low_normal and notification_bg_low_pressed, so it precedes them,
     * and the whole low group precedes notification_bg_normal ('l' < 'n').
     */
    public static final int notification_action_background = 2131231093;
    public static final int notification_bg = 2131231094;
    public static final int notification_bg_low = 2131231095;
    public static final int notification_bg_low_normal = 2131231096;
    public static final int notification_bg_low_pressed = 2131231097;
    public static final int notification_bg_normal = 2131231098;
    public static final int notification_bg_normal_pressed = 2131231099;
    public static final int notification_icon_background = 2131231100;
    public static final int notification_template_icon_bg = 2131231101;
    public static final int notification_template_icon_low_bg = 2131231102;
    public static final int notification_tile_bg = 2131231103;
    /**
     * notify_panel_notification_icon_bg holds 2131231104. It comes after every notification_ name
     * because notifi sorts before notify ('i' < 'y').
     */
    public static final int notify_panel_notification_icon_bg = 2131231104;
    public static final int pollfish_close = 2131231105;
    public static final int pollfish_indicator_left = 2131231106;
    public static final int pollfish_indicator_right = 2131231107;
    public static final int pollfish_info = 2131231108;
    public static final int pollfish_logo = 2131231109;
    public static final int pollfish_radio_off = 2131231110;
    public static final int pollfish_radio_on = 2131231111;
    public static final int pollfish_square_off = 2131231112;
    public static final int pollfish_square_on = 2131231113;
    public static final int pollfish_star_off = 2131231114;
    public static final int pollfish_star_on = 2131231115;
    public static final int pollfish_tick = 2131231116;
    public static final int pollfish_tick2 = 2131231117;
    public static final int pollfish_transparent = 2131231118;
    /**
     * preference_list_divider_material holds 2131231119, low 16 bits 399 (0x18F).
     */
    public static final int preference_list_divider_material = 2131231119;
    public static final int primary_round = 2131231120;
    /**
     * ripple_add holds 2131231121. It is followed by section_header (2131231122) and
     * selector_item_navigation (2131231123), one apart each.
     */
    public static final int ripple_add = 2131231121;
    public static final int section_header = 2131231122;
    public static final int selector_item_navigation = 2131231123;
    /**
     * The two tooltip_frame_ fields, dark and light, hold 2131231124 and 2131231125, low 16 bits
     * 404 and 405.
     */
    public static final int tooltip_frame_dark = 2131231124;
    public static final int tooltip_frame_light = 2131231125;
    /**
     * The sequence skips 2131231126 between tooltip_frame_light and vpi__tab_indicator. This name
     * has a double underscore after vpi.
     */
    public static final int vpi__tab_indicator = 2131231127;
    /**
     * The seven vpi__ fields take 2131231127 through 2131231133. Within vpi__tab_ the selected_
     * names precede the unselected_ names ('s' < 'u'), and each group runs focused, plain,
     * pressed.
     */
    public static final int vpi__tab_selected_focused_holo = 2131231128;
    public static final int vpi__tab_selected_holo = 2131231129;
    public static final int vpi__tab_selected_pressed_holo = 2131231130;
    public static final int vpi__tab_unselected_focused_holo = 2131231131;
    public static final int vpi__tab_unselected_holo = 2131231132;
    /**
     * This is the last and largest Drawables value. The 0x7F08 block ends at 2131296255
     * (0x7F08FFFF), so 65122 numbers remain above it. New Drawables values must stay at or below
     * that bound, or they enter the block Ids starts using at 2131296256.
     */
    public static final int vpi__tab_unselected_pressed_holo = 2131231133;

    static {
      // This block must assign every blank final declared in Drawables exactly once. Leaving one
      // out or assigning one twice is a compile error. None of these lines reads another field, so
      // their order does not matter. 2131230983 is 0x7F080107. Any new value must stay inside this
      // class's 0x7F08 block and must not match a literal above, or two names would share one
      // value.
      ic_lock_closed = 2131230983;
      // 2131230984 is 0x7F080108, one above ic_lock_closed. Together they take the two numbers
      // between ic_keyboard_voice_grey600_24dp's neighbourhood and ic_logging's 2131230985, except
      // 2131230982, which stays unused.
      ic_lock_open = 2131230984;
      // 2131231042 is 0x7F080142, low 16 bits 322. That is the single number between
      // icon_FpsToolbar (2131231041) and icon_aboutButtonToolbar (2131231043), so any other value
      // here would break the rising order or clash with a literal.
      icon_TimeLapseToolbar = 2131231042;
    }
  }

  /**  
    Values related to the "id" resource type.
  */
  public static final class Ids {

    /**
     * Ids runs from 2131296257 (0x7F090001, low 16 bits 1) to 2131296726 (low 16 bits 0x1D6, 470).
     * Names beginning with an uppercase letter come first because of ASCII order: Button_,
     * ImageButton_, LinearLayout_, RelativeLayout, ScrollView_, TextView_, WebView_. Values rise
     * in the same order. Numbers are skipped, such as 2131296262 and 2131296263 between
     * Button_read and ImageButton_archive, so position in the list does not give the value.
     */
    public static final int Button_banner_noads = 2131296257;
    public static final int Button_earn_points_pollfish = 2131296258;
    public static final int Button_earn_points_revmob = 2131296259;
    public static final int Button_earn_points_revmob_rewarded_video = 2131296260;
    /**
     * Button_read holds 2131296261, low 16 bits 5. The five Button_ fields fill 2131296257 to
     * 2131296261 with no gap before the two unused numbers that follow.
     */
    public static final int Button_read = 2131296261;
    /**
     * ImageButton_archive is the first ImageButton_ field, at 2131296264 (0x7F090008). Counting
     * the blank finals filled in later, the ImageButton_ names cover every number from 2131296264
     * to 2131296281, eighteen in all.
     */
    public static final int ImageButton_archive = 2131296264;
    public static final int ImageButton_delete = 2131296265;
    /**
     * Blank final, set to 2131296266 in the static block at the end of Ids, between
     * ImageButton_delete (2131296265) and ImageButton_lightmeter_Info (2131296267). It is not a
     * constant variable, so a switch over view ids cannot use it as a case label. An if chain or
     * equality test is needed instead.
     */
    public static final int ImageButton_fps_settings;
    /**
     * ImageButton_lightmeter_Info holds 2131296267 (0x7F09000B). The blank final
     * ImageButton_fps_settings sorts just before it ('f' < 'l') and takes 2131296266 at run time.
     * So 2131296266 is in use even though no literal in this list shows it.
     */
    public static final int ImageButton_lightmeter_Info = 2131296267;
    /**
     * ImageButton_notification holds 2131296268. The next number, 2131296269, belongs to the blank
     * final ImageButton_purchase, so the next literal jumps to 2131296270.
     */
    public static final int ImageButton_notification = 2131296268;
    /**
     * Blank final, set to 2131296269 below, between ImageButton_notification and
     * ImageButton_purchase_details_Info. It is not usable as a case label.
     */
    public static final int ImageButton_purchase;
    /**
     * ImageButton_purchase is a prefix of this name, so it sorts first and takes the lower number.
     * The two purchase_ Info buttons then hold 2131296270 and 2131296271 ('d' < 'l').
     */
    public static final int ImageButton_purchase_details_Info = 2131296270;
    public static final int ImageButton_purchase_list_Info = 2131296271;
    /**
     * reward_ sorts before rewards_ because '_' (95) is lower than 's' (115). So
     * ImageButton_reward_details_Info holds 2131296272, and the two rewards_ buttons follow at
     * 2131296273 and 2131296274.
     */
    public static final int ImageButton_reward_details_Info = 2131296272;
    public static final int ImageButton_rewards_Info = 2131296273;
    public static final int ImageButton_rewards_earn_Info = 2131296274;
    /**
     * ImageButton_settings through ImageButton_timelapse_storage_Info are seven blank finals, set
     * below to the consecutive values 2131296275 through 2131296281. They fill the run between
     * ImageButton_rewards_earn_Info (2131296274) and LinearLayout_points_info (2131296282). None
     * of them is a compile-time constant.
     */
    public static final int ImageButton_settings;
    public static final int ImageButton_timelapse_capture_Info;
    public static final int ImageButton_timelapse_captureduration_lock;
    public static final int ImageButton_timelapse_captureinterval_lock;
    public static final int ImageButton_timelapse_clip_Info;
    public static final int ImageButton_timelapse_preset;
    public static final int ImageButton_timelapse_storage_Info;
    /**
     * LinearLayout_points_info holds 2131296282 (0x7F09001A) and LinearLayout_price_info the next
     * number. 'o' < 'r' puts points before price.
     */
    public static final int LinearLayout_points_info = 2131296282;
    public static final int LinearLayout_price_info = 2131296283;
    /**
     * The sequence skips 2131296284 before this field. RelativeLayout1 sorts ahead of
     * RelativeLayout_lightmeter_title because '1' comes before '_' in ASCII.
     */
    public static final int RelativeLayout1 = 2131296285;
    /**
     * The four RelativeLayout_ title fields run lightmeter, timelapse_capture, timelapse_clip,
     * timelapse_storage ('l' < 't', then 'ca' < 'cl' < 's'), at 2131296286 through 2131296289.
     */
    public static final int RelativeLayout_lightmeter_title = 2131296286;
    public static final int RelativeLayout_timelapse_capture_title = 2131296287;
    public static final int RelativeLayout_timelapse_clip_title = 2131296288;
    public static final int RelativeLayout_timelapse_storage_title = 2131296289;
    /**
     * The sequence skips 2131296290 and 2131296291 between RelativeLayout_timelapse_storage_title
     * and this field.
     */
    public static final int ScrollView_icon_container = 2131296292;
    /**
     * The 13 TextView_ fields hold 2131296293 to 2131296305 with no gap, starting here at low 16
     * bits 37 (0x25).
     */
    public static final int TextView_accuracy_message = 2131296293;
    public static final int TextView_archive = 2131296294;
    public static final int TextView_message_purchased_details = 2131296295;
    public static final int TextView_message_purchased_or_trial = 2131296296;
    public static final int TextView_message_reward_details = 2131296297;
    public static final int TextView_purchase_currency_price = 2131296298;
    public static final int TextView_purchase_description = 2131296299;
    public static final int TextView_purchase_title = 2131296300;
    public static final int TextView_reward_description = 2131296301;
    public static final int TextView_reward_points = 2131296302;
    public static final int TextView_reward_title = 2131296303;
    public static final int TextView_wallet_info = 2131296304;
    public static final int TextView_wallet_value = 2131296305;
    /**
     * WebView_Help is the last uppercase-initial name in Ids, at 2131296306. Any name starting
     * with a lowercase letter sorts after it because 'a' (97) is higher than 'W' (87).
     */
    public static final int WebView_Help = 2131296306;
    /**
     * accept_button, at 2131296307 (0x7F090033), is the first lowercase-initial name in Ids.
     */
    public static final int accept_button = 2131296307;
    /**
     * The sequence jumps from 2131296308 here to 2131296311 at action_bar, and the action_ names
     * below skip several more numbers. Do not derive one of these values from a neighbour.
     */
    public static final int action0 = 2131296308;
    /**
     * action_bar and its six longer variants, container, activity_content, root, spinner, subtitle
     * and title, take 2131296311 to 2131296317, because the bare name is a prefix of all of them.
     */
    public static final int action_bar = 2131296311;
    public static final int action_bar_activity_content = 2131296312;
    public static final int action_bar_container = 2131296313;
    public static final int action_bar_root = 2131296314;
    public static final int action_bar_spinner = 2131296315;
    public static final int action_bar_subtitle = 2131296316;
    public static final int action_bar_title = 2131296317;
    /**
     * action_container holds 2131296319, and action_bar_title holds 2131296317, so 2131296318
     * belongs to no Ids field.
     */
    public static final int action_container = 2131296319;
    public static final int action_context_bar = 2131296320;
    public static final int action_divider = 2131296321;
    /**
     * action_divider holds 2131296321 and action_image holds 2131296325, so 2131296322 to
     * 2131296324 hold no Ids field.
     */
    public static final int action_image = 2131296325;
    /**
     * action_menu_divider holds 2131296328, two above action_image, so 2131296326 and 2131296327
     * are unused.
     */
    public static final int action_menu_divider = 2131296328;
    public static final int action_menu_presenter = 2131296329;
    public static final int action_mode_bar = 2131296330;
    public static final int action_mode_bar_stub = 2131296331;
    public static final int action_mode_close_button = 2131296332;
    /**
     * action_text holds 2131296336 and action_mode_close_button holds 2131296332, so 2131296333 to
     * 2131296335 are unused.
     */
    public static final int action_text = 2131296336;
    /**
     * actions sorts after every action_ name because 's' (115) is higher than '_' (95). It holds
     * 2131296337, right after action_text.
     */
    public static final int actions = 2131296337;
    public static final int activity_chooser_view_content = 2131296338;
    public static final int activity_startup_container = 2131296339;
    /**
     * Strings also has a field named add with a different value, 2131689522. Ids.add and
     * Strings.add are not interchangeable.
     */
    public static final int add = 2131296340;
    /**
     * add, just before this field, has low 16 bits 84 (0x54), the same as Strings.button_refresh
     * (2131689556). The two values differ by 393216, which is 6 × 65536, so only their top 16 bits
     * tell them apart. Code that keeps only value & 0xFFFF cannot tell which class a value came
     * from.
     */
    public static final int add_menu = 2131296341;
    public static final int add_menu_file = 2131296342;
    public static final int add_menu_folder = 2131296343;
    public static final int adjust_height = 2131296344;
    public static final int adjust_width = 2131296345;
    public static final int alertTitle = 2131296346;
    public static final int alignBounds = 2131296347;
    public static final int alignMargins = 2131296348;
    /**
     * all and always compare at their third letter, 'l' < 'w', so all holds 2131296349 and always
     * 2131296350.
     */
    public static final int all = 2131296349;
    public static final int always = 2131296350;
    public static final int ambilwarna_alphaCheckered = 2131296351;
    public static final int ambilwarna_alphaCursor = 2131296352;
    /**
     * Drawables has a field of the same name with a different value. Qualify it when both classes
     * are in scope.
     */
    public static final int ambilwarna_cursor = 2131296353;
    public static final int ambilwarna_dialogView = 2131296354;
    public static final int ambilwarna_newColor = 2131296355;
    public static final int ambilwarna_oldColor = 2131296356;
    public static final int ambilwarna_overlay = 2131296357;
    public static final int ambilwarna_pref_widget_box = 2131296358;
    public static final int ambilwarna_state = 2131296359;
    public static final int ambilwarna_target = 2131296360;
    public static final int ambilwarna_viewContainer = 2131296361;
    public static final int ambilwarna_viewHue = 2131296362;
    public static final int ambilwarna_viewSatBri = 2131296363;
    /**
     * ampm_hitspace and ampm_label hold 2131296364 and 2131296365, low 16 bits 108 and 109 (0x6C
     * and 0x6D).
     */
    public static final int ampm_hitspace = 2131296364;
    public static final int ampm_label = 2131296365;
    public static final int amu_text = 2131296366;
    public static final int animator = 2131296367;
    public static final int appbar = 2131296368;
    public static final int async = 2131296369;
    public static final int auto = 2131296370;
    /**
     * banner is a prefix of banner_ad, which is a prefix of banner_ad_container, so the three take
     * 2131296371, 2131296372 and 2131296373 in that chain order.
     */
    public static final int banner = 2131296371;
    public static final int banner_ad = 2131296372;
    public static final int banner_ad_container = 2131296373;
    public static final int basic = 2131296374;
    public static final int beginning = 2131296375;
    public static final int blocking = 2131296376;
    public static final int bottom = 2131296377;
    /**
     * btn_torch holds 2131296379 and bottom holds 2131296377, so 2131296378 belongs to no Ids
     * field.
     */
    public static final int btn_torch = 2131296379;
    public static final int buttonPanel = 2131296380;
    /**
     * buttonStdSettings holds 2131296381. It sorts after buttonPanel ('P' < 'S') and before every
     * button_ name because 'S' (83) is lower than '_' (95).
     */
    public static final int buttonStdSettings = 2131296381;
    /**
     * button_DetailCancel, button_DetailSave and button_DetailUse are blank finals, set below to
     * 2131296382 through 2131296384. The capital D sorts them before button_add (2131296385) and
     * after buttonStdSettings (2131296381). They are not constant variables.
     */
    public static final int button_DetailCancel;
    public static final int button_DetailSave;
    public static final int button_DetailUse;
    /**
     * Strings.button_add has a different value. The names match but the numbers do not.
     */
    public static final int button_add = 2131296385;
    /**
     * button_all holds 2131296386 (0x7F090082). The blank finals button_cancel, button_end_date
     * and button_end_time come next in value but hold no literal, so the next literal jumps to
     * 2131296390.
     */
    public static final int button_all = 2131296386;
    /**
     * button_cancel, button_end_date and button_end_time are blank finals, set below to
     * 2131296387, 2131296388 and 2131296389. They fill the run between button_all and
     * button_lightmeter_cancel.
     */
    public static final int button_cancel;
    public static final int button_end_date;
    public static final int button_end_time;
    /**
     * cancel sorts before capture ('n' < 'p' at the third letter), so the two button_lightmeter_
     * ids hold 2131296390 and 2131296391.
     */
    public static final int button_lightmeter_cancel = 2131296390;
    /**
     * Strings has button_lightmeter_capture too, with the value 2131689546. Keep the nested class
     * name on every use.
     */
    public static final int button_lightmeter_capture = 2131296391;
    public static final int button_none = 2131296392;
    public static final int button_ok = 2131296393;
    /**
     * 'D' (68) sorts before '_' (95), so the three button_purchaseDetail names, at 2131296394 to
     * 2131296396, precede button_purchase_list_reload at 2131296397.
     */
    public static final int button_purchaseDetailCancel = 2131296394;
    public static final int button_purchaseDetailSave = 2131296395;
    public static final int button_purchaseDetailTry = 2131296396;
    public static final int button_purchase_list_reload = 2131296397;
    /**
     * Strings.button_refresh is a separate value.
     */
    public static final int button_refresh = 2131296398;
    /**
     * The three button_rewardDetail names, Cancel, Redeem and Stop, sort by capital letter ('C' <
     * 'R' < 'S') and hold 2131296399 to 2131296401.
     */
    public static final int button_rewardDetailCancel = 2131296399;
    public static final int button_rewardDetailRedeem = 2131296400;
    public static final int button_rewardDetailStop = 2131296401;
    /**
     * Blank final, set to 2131296402 below. Strings.button_save is a different field: it holds a
     * literal, so it is a compile-time constant. This one is not. Only the Strings one can serve
     * as a case label.
     */
    public static final int button_save;
    /**
     * button_show holds 2131296403 (0x7F090093). It sits between two blank finals: button_save at
     * 2131296402 and button_start_date at 2131296404.
     */
    public static final int button_show = 2131296403;
    /**
     * button_start_date, button_start_now and button_start_time are blank finals, set below to
     * 2131296404 through 2131296406. They sit between button_show (2131296403) and cancel_action
     * (2131296407).
     */
    public static final int button_start_date;
    public static final int button_start_now;
    public static final int button_start_time;
    /**
     * cancel_action holds 2131296407 (0x7F090097), and cancel_button holds the next number ('a' <
     * 'b').
     */
    public static final int cancel_action = 2131296407;
    public static final int cancel_button = 2131296408;
    public static final int cannot_load = 2131296409;
    public static final int cardView_notification = 2131296410;
    public static final int center = 2131296411;
    /**
     * center_view holds 2131296414 and center holds 2131296411, so 2131296412 and 2131296413
     * belong to no Ids field.
     */
    public static final int center_view = 2131296414;
    public static final int chains = 2131296415;
    /**
     * checkbox holds 2131296417 and chains holds 2131296415, so 2131296416 is unused.
     */
    public static final int checkbox = 2131296417;
    public static final int chronometer = 2131296418;
    /**
     * clickRemove and click_remove are two distinct fields with the values 2131296419 and
     * 2131296420. They differ only in spelling, and swapping one for the other changes the value.
     */
    public static final int clickRemove = 2131296419;
    public static final int click_remove = 2131296420;
    /**
     * collapseActionView holds 2131296423 and click_remove holds 2131296420, so 2131296421 and
     * 2131296422 are unused.
     */
    public static final int collapseActionView = 2131296423;
    /**
     * container is a prefix of the four container_ names, so it holds 2131296424 and they follow
     * at 2131296425 to 2131296428, ordered archive, isloggedin, notification, notloggedin.
     */
    public static final int container = 2131296424;
    public static final int container_archive = 2131296425;
    public static final int container_isloggedin = 2131296426;
    public static final int container_notification = 2131296427;
    public static final int container_notloggedin = 2131296428;
    /**
     * content holds 2131296429. contentPanel comes next because 'P' (80) is lower than '_' (95),
     * so content_frame takes 2131296431 after contentPanel's 2131296430.
     */
    public static final int content = 2131296429;
    public static final int contentPanel = 2131296430;
    public static final int content_frame = 2131296431;
    public static final int coordinator = 2131296432;
    public static final int custom = 2131296433;
    public static final int customPanel = 2131296434;
    public static final int dark = 2131296435;
    /**
     * The five date_picker_ ids hold 2131296436 to 2131296440. day_picker_selected_date_layout
     * follows at 2131296441 because 'dat' sorts before 'day' ('t' < 'y').
     */
    public static final int date_picker_day = 2131296436;
    public static final int date_picker_header = 2131296437;
    public static final int date_picker_month = 2131296438;
    public static final int date_picker_month_and_day = 2131296439;
    public static final int date_picker_year = 2131296440;
    public static final int day_picker_selected_date_layout = 2131296441;
    public static final int days = 2131296442;
    public static final int decor_content_parent = 2131296443;
    public static final int default_activity_button = 2131296444;
    public static final int description = 2131296445;
    public static final int design_bottom_sheet = 2131296446;
    /**
     * Layouts has a field of the same name, design_menu_item_action_area, with a value in the
     * 0x7F0B block.
     */
    public static final int design_menu_item_action_area = 2131296447;
    public static final int design_menu_item_action_area_stub = 2131296448;
    public static final int design_menu_item_text = 2131296449;
    public static final int design_navigation_view = 2131296450;
    public static final int detail_container = 2131296451;
    public static final int dialog_info_container = 2131296452;
    public static final int dialog_text = 2131296453;
    public static final int disableHome = 2131296454;
    /**
     * done is a prefix of done_button, so done holds 2131296455 and done_button 2131296456.
     */
    public static final int done = 2131296455;
    public static final int done_button = 2131296456;
    public static final int down = 2131296457;
    /**
     * Layouts.drag_handle has a different value. Qualify the name whenever both classes are in
     * scope.
     */
    public static final int drag_handle = 2131296458;
    public static final int drawer_layout = 2131296459;
    /**
     * Blank final, set to 2131296460 below, between drawer_layout and duration_picker. It is not a
     * constant variable.
     */
    public static final int duration_entry;
    /**
     * duration_picker holds 2131296461. The blank final duration_entry sorts before it ('e' < 'p')
     * and takes 2131296460 at run time.
     */
    public static final int duration_picker = 2131296461;
    /**
     * editText_fps, editText_image_size, editText_name, editText_note and editText_settingName are
     * blank finals. They are set below to the consecutive values 2131296462 through 2131296466,
     * ending just before edit_query (2131296467).
     */
    public static final int editText_fps;
    public static final int editText_image_size;
    public static final int editText_name;
    public static final int editText_note;
    public static final int editText_settingName;
    /**
     * edit_query holds 2131296467, low 16 bits 211 (0xD3). It follows the editText_ blank finals
     * because 'T' (84) is lower than '_' (95).
     */
    public static final int edit_query = 2131296467;
    /**
     * end is a prefix of end_padder, so end holds 2131296468 and end_padder 2131296469.
     */
    public static final int end = 2131296468;
    public static final int end_padder = 2131296469;
    /**
     * The sequence skips 2131296470 through 2131296472 between end_padder and this field.
     */
    public static final int expand_activities_button = 2131296473;
    public static final int expanded_menu = 2131296474;
    public static final int fab_label = 2131296475;
    public static final int favourite = 2131296476;
    public static final int fill = 2131296477;
    /**
     * fixed holds 2131296480 and fill holds 2131296477, so 2131296478 and 2131296479 belong to no
     * Ids field.
     */
    public static final int fixed = 2131296480;
    public static final int flingRemove = 2131296481;
    public static final int folderName = 2131296482;
    public static final int forever = 2131296483;
    /**
     * fragment_capture_duration, fragment_capture_interval and fragment_clip_duration are blank
     * finals. They are set below to 2131296484, 2131296485 and 2131296486, between forever and
     * frame_list.
     */
    public static final int fragment_capture_duration;
    public static final int fragment_capture_interval;
    public static final int fragment_clip_duration;
    /**
     * frame_list holds 2131296488. The last fragment_ blank final takes 2131296486, so 2131296487
     * is unused.
     */
    public static final int frame_list = 2131296488;
    public static final int ghost_view = 2131296489;
    /**
     * home is a prefix of homeAsUp, so they hold 2131296490 and 2131296491.
     */
    public static final int home = 2131296490;
    public static final int homeAsUp = 2131296491;
    public static final int horizontal = 2131296492;
    public static final int hour_space = 2131296493;
    public static final int hours = 2131296494;
    public static final int hybrid = 2131296495;
    /**
     * icon is a prefix of the four icon_ ids, so it holds 2131296496 and they follow at 2131296497
     * to 2131296500 as container, frame, group, only. These are Ids values and share no number
     * with Drawables' icon_ names.
     */
    public static final int icon = 2131296496;
    public static final int icon_container = 2131296497;
    public static final int icon_frame = 2131296498;
    public static final int icon_group = 2131296499;
    public static final int icon_only = 2131296500;
    public static final int ifRoom = 2131296501;
    public static final int image = 2131296502;
    /**
     * These lowercase imageButton_ ids are separate from the ImageButton_ ids near the start of
     * Ids. Java names are case sensitive, so imageButton_back (2131296503) and an ImageButton_
     * name never refer to the same field.
     */
    public static final int imageButton_back = 2131296503;
    public static final int imageButton_forward = 2131296504;
    public static final int imageButton_torch = 2131296505;
    public static final int imageView_icon = 2131296506;
    public static final int imageView_iconframe = 2131296507;
    /**
     * img_torch holds 2131296509 and imageView_iconframe holds 2131296507, so 2131296508 is
     * unused.
     */
    public static final int img_torch = 2131296509;
    /**
     * ind_torch holds 2131296511, two above img_torch, so 2131296510 is unused.
     */
    public static final int ind_torch = 2131296511;
    public static final int info = 2131296512;
    public static final int italic = 2131296513;
    public static final int item_touch_helper_previous_elevation = 2131296514;
    public static final int label = 2131296515;
    public static final int largeLabel = 2131296516;
    public static final int layout_buttons = 2131296517;
    /**
     * The nine layout_label_ ids run from 2131296518 to 2131296526. capture_duration precedes
     * clip_duration because 'a' < 'l'.
     */
    public static final int layout_label_capture_duration = 2131296518;
    public static final int layout_label_clip_duration = 2131296519;
    public static final int layout_label_end = 2131296520;
    public static final int layout_label_frame_rate = 2131296521;
    public static final int layout_label_image_size = 2131296522;
    public static final int layout_label_interval = 2131296523;
    public static final int layout_label_no_frames = 2131296524;
    public static final int layout_label_start = 2131296525;
    public static final int layout_label_storage = 2131296526;
    public static final int layout_purchase_powerpack_info = 2131296527;
    public static final int layout_purchase_powerpack_list = 2131296528;
    /**
     * Blank final, set to 2131296529 below, between layout_purchase_powerpack_list and left. It is
     * not usable as a case label.
     */
    public static final int layout_timelapse_preset;
    public static final int left = 2131296530;
    public static final int left_drawer = 2131296531;
    public static final int left_drawer_heading = 2131296532;
    public static final int light = 2131296533;
    public static final int lightmeter_camera_preview = 2131296534;
    public static final int lightmeter_container = 2131296535;
    public static final int line = 2131296536;
    /**
     * line1 and line3 hold 2131296537 and 2131296538. The digits are text only, and the values are
     * consecutive.
     */
    public static final int line1 = 2131296537;
    public static final int line3 = 2131296538;
    /**
     * list holds 2131296539. listMode and listView_list follow before list_container because 'M'
     * (77) < 'V' (86) < '_' (95).
     */
    public static final int list = 2131296539;
    public static final int listMode = 2131296540;
    public static final int listView_list = 2131296541;
    public static final int list_container = 2131296542;
    public static final int list_item = 2131296543;
    public static final int load_progress = 2131296544;
    public static final int logo = 2131296545;
    public static final int main = 2131296546;
    public static final int marquee = 2131296547;
    public static final int masked = 2131296548;
    public static final int media_actions = 2131296549;
    public static final int message = 2131296550;
    public static final int middle = 2131296551;
    public static final int mini = 2131296552;
    public static final int minutes = 2131296553;
    public static final int minutes_space = 2131296554;
    public static final int mobfox_banner = 2131296555;
    public static final int month_text_view = 2131296556;
    public static final int multiply = 2131296557;
    public static final int name = 2131296558;
    public static final int navigation_header_container = 2131296559;
    public static final int never = 2131296560;
    public static final int none = 2131296561;
    public static final int normal = 2131296562;
    public static final int notification_background = 2131296563;
    public static final int notification_main_column = 2131296564;
    public static final int notification_main_column_container = 2131296565;
    public static final int ns_menu_row = 2131296566;
    /**
     * onDown, onLongPress and onMove sort by their capital letter ('D' < 'L' < 'M') and hold
     * 2131296567 to 2131296569.
     */
    public static final int onDown = 2131296567;
    public static final int onLongPress = 2131296568;
    public static final int onMove = 2131296569;
    public static final int packed = 2131296570;
    public static final int pager = 2131296571;
    public static final int parallax = 2131296572;
    /**
     * parent holds 2131296573. parentPanel precedes parent_matrix because 'P' (80) is lower than
     * '_' (95), giving 2131296574 and 2131296575.
     */
    public static final int parent = 2131296573;
    public static final int parentPanel = 2131296574;
    public static final int parent_matrix = 2131296575;
    public static final int pin = 2131296576;
    public static final int progress_circular = 2131296577;
    public static final int progress_horizontal = 2131296578;
    public static final int purchase_detail_container = 2131296579;
    public static final int purchase_list = 2131296580;
    public static final int purchase_list_container = 2131296581;
    public static final int radio = 2131296582;
    public static final int radiobutton = 2131296583;
    public static final int recyclerView = 2131296584;
    public static final int reward_detail_container = 2131296585;
    public static final int reward_list = 2131296586;
    public static final int reward_list_container = 2131296587;
    public static final int right = 2131296588;
    public static final int right_icon = 2131296589;
    public static final int right_side = 2131296590;
    public static final int satellite = 2131296591;
    public static final int save_image_matrix = 2131296592;
    public static final int save_non_transition_alpha = 2131296593;
    public static final int save_scale_type = 2131296594;
    public static final int screen = 2131296595;
    /**
     * scrollIndicatorDown holds 2131296597 and screen holds 2131296595, so 2131296596 is unused.
     * After scrollIndicatorUp come scrollView and scrollable, because 'I' < 'V' < 'a'.
     */
    public static final int scrollIndicatorDown = 2131296597;
    public static final int scrollIndicatorUp = 2131296598;
    public static final int scrollView = 2131296599;
    public static final int scrollable = 2131296600;
    /**
     * The ten search_ ids hold 2131296601 through 2131296610, in the order badge, bar, button,
     * close_btn, edit_frame, go_btn, mag_icon, plate, src_text, voice_btn.
     */
    public static final int search_badge = 2131296601;
    public static final int search_bar = 2131296602;
    public static final int search_button = 2131296603;
    public static final int search_close_btn = 2131296604;
    public static final int search_edit_frame = 2131296605;
    public static final int search_go_btn = 2131296606;
    public static final int search_mag_icon = 2131296607;
    public static final int search_plate = 2131296608;
    public static final int search_src_text = 2131296609;
    public static final int search_voice_btn = 2131296610;
    public static final int seconds = 2131296611;
    public static final int seekbar = 2131296612;
    public static final int seekbar_value = 2131296613;
    public static final int select_dialog_listview = 2131296614;
    public static final int selected_item = 2131296615;
    /**
     * separator holds 2131296616, and separator1 to separator4 hold 2131296617 to 2131296620. The
     * digit equals the value minus 2131296616 only while the run stays consecutive.
     */
    public static final int separator = 2131296616;
    public static final int separator1 = 2131296617;
    public static final int separator2 = 2131296618;
    public static final int separator3 = 2131296619;
    public static final int separator4 = 2131296620;
    public static final int shortcut = 2131296621;
    public static final int showCustom = 2131296622;
    public static final int showHome = 2131296623;
    public static final int showTitle = 2131296624;
    public static final int sliding_tabs = 2131296625;
    public static final int smallLabel = 2131296626;
    public static final int snackbar_action = 2131296627;
    public static final int snackbar_text = 2131296628;
    /**
     * spacer holds 2131296630 and snackbar_text holds 2131296628, so 2131296629 is unused.
     */
    public static final int spacer = 2131296630;
    public static final int spinner = 2131296631;
    /**
     * spinner_frame_rate and spinner_uom are blank finals, set below to 2131296632 and 2131296633,
     * between spinner and split_action_bar.
     */
    public static final int spinner_frame_rate;
    public static final int spinner_uom;
    public static final int split_action_bar = 2131296634;
    public static final int spread = 2131296635;
    public static final int spread_inside = 2131296636;
    public static final int src_atop = 2131296637;
    public static final int src_in = 2131296638;
    public static final int src_over = 2131296639;
    public static final int standard = 2131296640;
    public static final int start = 2131296641;
    public static final int status_bar_latest_event_content = 2131296642;
    public static final int status_info = 2131296643;
    public static final int submenuarrow = 2131296644;
    public static final int submit_area = 2131296645;
    public static final int switchWidget = 2131296646;
    public static final int tabMode = 2131296647;
    public static final int tagbanner = 2131296648;
    public static final int tenthseconds = 2131296649;
    public static final int terms_and_conditions = 2131296650;
    public static final int terms_app_image = 2131296651;
    public static final int terms_heading = 2131296652;
    public static final int terms_subheading = 2131296653;
    public static final int terrain = 2131296654;
    public static final int text = 2131296655;
    public static final int text2 = 2131296656;
    public static final int textSpacerNoButtons = 2131296657;
    public static final int textSpacerNoTitle = 2131296658;
    /**
     * textView2 holds 2131296659. It sorts before every textView_ name because '2' (50) is lower
     * than '_' (95).
     */
    public static final int textView2 = 2131296659;
    public static final int textView_activity = 2131296660;
    /**
     * textView_capture_duration and textView_clip_duration are blank finals, set below to
     * 2131296661 and 2131296662, between textView_activity and textView_countdown.
     */
    public static final int textView_capture_duration;
    public static final int textView_clip_duration;
    /**
     * textView_countdown holds 2131296663. Its two blank-final neighbours in value,
     * textView_clip_duration (2131296662) and textView_framerate (2131296666), are set only in the
     * static block.
     */
    public static final int textView_countdown = 2131296663;
    public static final int textView_description = 2131296664;
    public static final int textView_distance = 2131296665;
    /**
     * Blank final, set to 2131296666 below, between textView_distance and textView_group.
     */
    public static final int textView_framerate;
    /**
     * textView_group holds 2131296667 (0x7F09019B), between the blank finals textView_framerate at
     * 2131296666 and textView_image_size at 2131296668.
     */
    public static final int textView_group = 2131296667;
    /**
     * Blank final, set to 2131296668 below, between textView_group and
     * textView_msg_purchase_powerpack_list.
     */
    public static final int textView_image_size;
    /**
     * textView_msg_purchase_powerpack_list holds 2131296669 and starts a literal run that
     * continues to textView_reward_titleText at 2131296675.
     */
    public static final int textView_msg_purchase_powerpack_list = 2131296669;
    public static final int textView_name = 2131296670;
    public static final int textView_no_items = 2131296671;
    public static final int textView_product_info = 2131296672;
    public static final int textView_purchase_titleText = 2131296673;
    public static final int textView_reward_earn_titleText = 2131296674;
    public static final int textView_reward_titleText = 2131296675;
    /**
     * This field holds 2131296677 and textView_reward_titleText holds 2131296675, so 2131296676
     * belongs to no Ids field.
     */
    public static final int textView_timelapse_capture_titleText = 2131296677;
    public static final int textView_timelapse_clip_titleText = 2131296678;
    /**
     * Blank final, set to 2131296679 below, between textView_timelapse_clip_titleText and
     * textView_timelapse_storage_titleText.
     */
    public static final int textView_timelapse_purchase;
    public static final int textView_timelapse_storage_titleText = 2131296680;
    /**
     * text_input_password_toggle holds 2131296681. It sorts after all the textView names because
     * 'V' (86) is lower than '_' (95).
     */
    public static final int text_input_password_toggle = 2131296681;
    public static final int text_login = 2131296682;
    /**
     * Blank final, set to 2131296683 below, between text_login and text_power.
     */
    public static final int text_number_of_frames;
    public static final int text_power = 2131296684;
    /**
     * text_storage and text_storage_uom are blank finals, set below to 2131296685 and 2131296686,
     * just before textinput_counter.
     */
    public static final int text_storage;
    public static final int text_storage_uom;
    /**
     * textinput_counter holds 2131296687. It sorts after the text_ names because '_' (95) is lower
     * than 'i' (105), even though both groups begin with text.
     */
    public static final int textinput_counter = 2131296687;
    public static final int textinput_error = 2131296688;
    public static final int time = 2131296689;
    public static final int time_display = 2131296690;
    public static final int time_display_background = 2131296691;
    public static final int time_picker = 2131296692;
    /**
     * Layouts.time_picker_dialog has a different value. The same name refers to two separate
     * resources.
     */
    public static final int time_picker_dialog = 2131296693;
    /**
     * timelapse_container holds 2131296694. It sorts after the time_ ids because 'e' < 'l' at the
     * fourth letter.
     */
    public static final int timelapse_container = 2131296694;
    public static final int title = 2131296695;
    public static final int titleDividerNoCustom = 2131296696;
    public static final int title_purchase_details_Info = 2131296697;
    public static final int title_template = 2131296698;
    public static final int toolbar = 2131296699;
    public static final int top = 2131296700;
    public static final int topPanel = 2131296701;
    public static final int touch_outside = 2131296702;
    /**
     * The five transition_ ids hold 2131296703 through 2131296707, ordered current_scene,
     * layout_save, position, scene_layoutid_cache, transform.
     */
    public static final int transition_current_scene = 2131296703;
    public static final int transition_layout_save = 2131296704;
    public static final int transition_position = 2131296705;
    public static final int transition_scene_layoutid_cache = 2131296706;
    public static final int transition_transform = 2131296707;
    public static final int triangle = 2131296708;
    /**
     * txt_torch holds 2131296710 and triangle holds 2131296708, so 2131296709 is unused.
     */
    public static final int txt_torch = 2131296710;
    public static final int underline = 2131296711;
    public static final int uniform = 2131296712;
    public static final int up = 2131296713;
    public static final int useLogo = 2131296714;
    public static final int user_email = 2131296715;
    public static final int user_name = 2131296716;
    public static final int user_thumb = 2131296717;
    public static final int vertical = 2131296718;
    public static final int view_offset_helper = 2131296719;
    public static final int visible = 2131296720;
    public static final int webview = 2131296721;
    public static final int wide = 2131296722;
    public static final int window = 2131296723;
    public static final int withText = 2131296724;
    public static final int wrap = 2131296725;
    /**
     * This is the last and largest Ids value, low 16 bits 470. The Ids block ends at 2131361791
     * (0x7F09FFFF), leaving 65065 numbers free. Values from 2131361792 to 2131427327 (the 0x7F0A
     * block) belong to none of the four classes.
     */
    public static final int wrap_content = 2131296726;

    static {
      // This block must assign each blank final declared in Ids exactly once, or the class does
      // not compile. None of these lines reads another field, so their order is free. Every value
      // here falls on a number the literal fields above leave unused. For example 2131296266 sits
      // between 2131296265 and 2131296267. No two Ids fields share a value.
      ImageButton_fps_settings = 2131296266;
      // 2131296269 is 0x7F09000D, the one number between ImageButton_notification (2131296268) and
      // ImageButton_purchase_details_Info (2131296270).
      ImageButton_purchase = 2131296269;
      // The seven ImageButton_ assignments starting here run 2131296275 to 2131296281 (0x7F090013
      // to 0x7F090019). They follow the declaration order of the fields, so the values rise with
      // the names.
      ImageButton_settings = 2131296275;
      ImageButton_timelapse_capture_Info = 2131296276;
      ImageButton_timelapse_captureduration_lock = 2131296277;
      ImageButton_timelapse_captureinterval_lock = 2131296278;
      ImageButton_timelapse_clip_Info = 2131296279;
      ImageButton_timelapse_preset = 2131296280;
      ImageButton_timelapse_storage_Info = 2131296281;
      // The three button_Detail values, 2131296382 to 2131296384, are 0x7F09007E to 0x7F090080.
      // They sit just under button_add's literal 2131296385.
      button_DetailCancel = 2131296382;
      button_DetailSave = 2131296383;
      button_DetailUse = 2131296384;
      // 2131296387 to 2131296389 (0x7F090083 to 0x7F090085) fill the gap between button_all
      // (2131296386) and button_lightmeter_cancel (2131296390).
      button_cancel = 2131296387;
      button_end_date = 2131296388;
      button_end_time = 2131296389;
      // 2131296402 is 0x7F090092. Strings.button_save holds 2131689558 instead. Swapping the two
      // names changes the number and also whether it is a compile-time constant.
      button_save = 2131296402;
      button_start_date = 2131296404;
      button_start_now = 2131296405;
      button_start_time = 2131296406;
      // 2131296460 is 0x7F0900CC, low 16 bits 204, between drawer_layout (2131296459) and
      // duration_picker (2131296461).
      duration_entry = 2131296460;
      // The five editText_ values run from 2131296462 (0x7F0900CE) to 2131296466, stopping one
      // below edit_query's literal 2131296467.
      editText_fps = 2131296462;
      editText_image_size = 2131296463;
      editText_name = 2131296464;
      editText_note = 2131296465;
      editText_settingName = 2131296466;
      // The three fragment_ values, 2131296484 to 2131296486, are 0x7F0900E4 to 0x7F0900E6.
      // 2131296487 stays unused before frame_list.
      fragment_capture_duration = 2131296484;
      fragment_capture_interval = 2131296485;
      fragment_clip_duration = 2131296486;
      // 2131296529 is 0x7F090111, low 16 bits 273, the one number between
      // layout_purchase_powerpack_list (2131296528) and left (2131296530).
      layout_timelapse_preset = 2131296529;
      // 2131296632 and 2131296633 are 0x7F090178 and 0x7F090179, between spinner (2131296631) and
      // split_action_bar (2131296634).
      spinner_frame_rate = 2131296632;
      spinner_uom = 2131296633;
      // 2131296661 and 2131296662 are 0x7F090195 and 0x7F090196, between textView_activity
      // (2131296660) and textView_countdown (2131296663).
      textView_capture_duration = 2131296661;
      textView_clip_duration = 2131296662;
      // 2131296666 is 0x7F09019A and 2131296668 on the next line is 0x7F09019C. The literal
      // textView_group holds 2131296667 between them.
      textView_framerate = 2131296666;
      textView_image_size = 2131296668;
      // 2131296679 is 0x7F0901A7, the one number between the two timelapse title literals
      // 2131296678 and 2131296680.
      textView_timelapse_purchase = 2131296679;
      // 2131296683 is 0x7F0901AB, between text_login (2131296682) and text_power (2131296684).
      text_number_of_frames = 2131296683;
      // text_storage and text_storage_uom take 2131296685 and 2131296686 (0x7F0901AD and
      // 0x7F0901AE). They are the last Ids assignment here, one below textinput_counter
      // (2131296687).
      text_storage = 2131296685;
      text_storage_uom = 2131296686;
    }
  }

  /**  
    Values related to the "layout" resource type.
  */
  public static final class Layouts {
    /**
     * Layouts runs from 2131427328 to 2131427493. The first value is 0x7F0B0000, so its low 16
     * bits are 0. The last has low 16 bits 0xA5 (165). Names are in ASCII order and values rise
     * with them. 2131427379, 2131427380, 2131427423, 2131427439 and 2131427479 are skipped.
     */
    public static final int abc_action_bar_title_item = 2131427328;
    /**
     * The 27 abc_ layouts hold 2131427328 to 2131427354 with no gap. This field, the second of
     * them, has low 16 bits 1.
     */
    public static final int abc_action_bar_up_container = 2131427329;
    public static final int abc_action_bar_view_list_nav_layout = 2131427330;
    public static final int abc_action_menu_item_layout = 2131427331;
    public static final int abc_action_menu_layout = 2131427332;
    public static final int abc_action_mode_bar = 2131427333;
    public static final int abc_action_mode_close_item_material = 2131427334;
    public static final int abc_activity_chooser_view = 2131427335;
    public static final int abc_activity_chooser_view_list_item = 2131427336;
    public static final int abc_alert_dialog_button_bar_material = 2131427337;
    public static final int abc_alert_dialog_material = 2131427338;
    public static final int abc_alert_dialog_title_material = 2131427339;
    public static final int abc_dialog_title_material = 2131427340;
    public static final int abc_expanded_menu_layout = 2131427341;
    public static final int abc_list_menu_item_checkbox = 2131427342;
    public static final int abc_list_menu_item_icon = 2131427343;
    public static final int abc_list_menu_item_layout = 2131427344;
    public static final int abc_list_menu_item_radio = 2131427345;
    public static final int abc_popup_menu_header_item_layout = 2131427346;
    public static final int abc_popup_menu_item_layout = 2131427347;
    public static final int abc_screen_content_include = 2131427348;
    public static final int abc_screen_simple = 2131427349;
    public static final int abc_screen_simple_overlay_action_mode = 2131427350;
    public static final int abc_screen_toolbar = 2131427351;
    public static final int abc_search_dropdown_item_icons_2line = 2131427352;
    public static final int abc_search_view = 2131427353;
    public static final int abc_select_dialog_material = 2131427354;
    /**
     * actionbar_reward_action holds 2131427355. actionbar sorts before activity because, after the
     * shared acti, 'o' < 'v'.
     */
    public static final int actionbar_reward_action = 2131427355;
    public static final int activity_actionbar = 2131427356;
    public static final int activity_definition_list = 2131427357;
    public static final int activity_definition_twopane = 2131427358;
    public static final int activity_item_detail = 2131427359;
    /**
     * activity_lightmeter holds 2131427360 (0x7F0B0020). activity_item_detail precedes it because
     * 'i' < 'l'.
     */
    public static final int activity_lightmeter = 2131427360;
    /**
     * The four activity_purchase_ layouts hold 2131427361 to 2131427364. activity_purchase_list is
     * a prefix of activity_purchase_list_include, so it holds the smaller value.
     */
    public static final int activity_purchase_detail = 2131427361;
    public static final int activity_purchase_list = 2131427362;
    public static final int activity_purchase_list_include = 2131427363;
    public static final int activity_purchase_twopane = 2131427364;
    public static final int activity_reward_detail = 2131427365;
    public static final int activity_reward_list = 2131427366;
    public static final int activity_reward_twopane = 2131427367;
    public static final int activity_startup = 2131427368;
    /**
     * Blank final, set to 2131427369 in the static block at the end of Layouts, between
     * activity_startup (2131427368) and activity_timelapse_include_capture (2131427370). It is not
     * a constant variable, so callers read it at run time.
     */
    public static final int activity_timelapse;
    /**
     * The blank final activity_timelapse is a prefix of this name, so it takes 2131427369 and the
     * three activity_timelapse_include_ layouts take 2131427370 to 2131427372, ordered capture,
     * clip, storage.
     */
    public static final int activity_timelapse_include_capture = 2131427370;
    public static final int activity_timelapse_include_clip = 2131427371;
    public static final int activity_timelapse_include_storage = 2131427372;
    /**
     * activity_torch holds 2131427373. It follows the activity_timelapse names because 'i' < 'o'
     * at the second letter of the word.
     */
    public static final int activity_torch = 2131427373;
    public static final int ambilwarna_dialog = 2131427374;
    public static final int ambilwarna_pref_widget = 2131427375;
    /**
     * The three amu_ layouts hold 2131427376 to 2131427378. The gap of two numbers follows them.
     */
    public static final int amu_info_window = 2131427376;
    public static final int amu_text_bubble = 2131427377;
    public static final int amu_webview = 2131427378;
    /**
     * The sequence skips 2131427379 and 2131427380 between amu_webview and this field.
     */
    public static final int appwidget_torchonly = 2131427381;
    /**
     * archive_icon holds 2131427382 and banner_xml holds the next number. Layouts.banner_xml and
     * Ids.banner are unrelated names.
     */
    public static final int archive_icon = 2131427382;
    public static final int banner_xml = 2131427383;
    /**
     * The five date_picker_ layouts hold 2131427384 to 2131427388. None of these names repeats one
     * of the date_picker_ names in Ids.
     */
    public static final int date_picker_dialog = 2131427384;
    public static final int date_picker_done_button = 2131427385;
    public static final int date_picker_header_view = 2131427386;
    public static final int date_picker_selected_date = 2131427387;
    public static final int date_picker_view_animator = 2131427388;
    /**
     * The design_ layouts, including design_menu_item_action_area, fill 2131427389 to 2131427402
     * with no gap. That is 14 values for 14 names.
     */
    public static final int design_bottom_navigation_item = 2131427389;
    public static final int design_bottom_sheet_dialog = 2131427390;
    public static final int design_layout_snackbar = 2131427391;
    public static final int design_layout_snackbar_include = 2131427392;
    public static final int design_layout_tab_icon = 2131427393;
    public static final int design_layout_tab_text = 2131427394;
    /**
     * Ids.design_menu_item_action_area has the same name but a different value.
     */
    public static final int design_menu_item_action_area = 2131427395;
    public static final int design_navigation_item = 2131427396;
    public static final int design_navigation_item_header = 2131427397;
    public static final int design_navigation_item_separator = 2131427398;
    public static final int design_navigation_item_subheader = 2131427399;
    public static final int design_navigation_menu = 2131427400;
    public static final int design_navigation_menu_item = 2131427401;
    public static final int design_text_input_password_icon = 2131427402;
    /**
     * The four dialog_ layouts hold 2131427403 to 2131427406. Ids uses dialog_info_container and
     * dialog_text, which are different names.
     */
    public static final int dialog_export_list = 2131427403;
    public static final int dialog_image = 2131427404;
    public static final int dialog_location_provider_list_preference = 2131427405;
    public static final int dialog_text_scrollview = 2131427406;
    /**
     * Ids.drag_handle has the same name but a different value.
     */
    public static final int drag_handle = 2131427407;
    /**
     * The four drawer_list_ layouts hold 2131427408 to 2131427411. drawer_main follows at
     * 2131427412 because 'l' < 'm'.
     */
    public static final int drawer_list_header = 2131427408;
    public static final int drawer_list_heading = 2131427409;
    public static final int drawer_list_item = 2131427410;
    public static final int drawer_list_login = 2131427411;
    public static final int drawer_main = 2131427412;
    public static final int dslv_fragment_main = 2131427413;
    public static final int dslv_list_item_bg_handle = 2131427414;
    /**
     * duration_header_label and duration_picker_dialog hold 2131427415 and 2131427416.
     * Ids.duration_picker is a different name with the value 2131296461.
     */
    public static final int duration_header_label = 2131427415;
    public static final int duration_picker_dialog = 2131427416;
    /**
     * fragment_dialog_file_select holds 2131427417 and starts the fragment_ layouts, which run to
     * fragment_torch at 2131427428.
     */
    public static final int fragment_dialog_file_select = 2131427417;
    public static final int fragment_earn_reward = 2131427418;
    /**
     * Blank final, set to 2131427419 below, between fragment_earn_reward (2131427418) and
     * fragment_help (2131427420).
     */
    public static final int fragment_fps_detail;
    /**
     * fragment_help holds 2131427420 (0x7F0B005C). It follows the blank final fragment_fps_detail
     * (2131427419) because 'f' < 'h'.
     */
    public static final int fragment_help = 2131427420;
    public static final int fragment_notifications = 2131427421;
    public static final int fragment_purchase_detail = 2131427422;
    /**
     * The sequence skips 2131427423 between fragment_purchase_detail and this field.
     */
    public static final int fragment_reward = 2131427424;
    public static final int fragment_reward_detail = 2131427425;
    /**
     * fragment_timelapse holds 2131427426. It is a prefix of the blank final
     * fragment_timelapse_scenario_detail, which therefore takes the next number, 2131427427.
     */
    public static final int fragment_timelapse = 2131427426;
    /**
     * Blank final, set to 2131427427 below, between fragment_reward_detail and fragment_torch.
     */
    public static final int fragment_timelapse_scenario_detail;
    /**
     * fragment_torch holds 2131427428, the last fragment_ layout. It follows
     * fragment_timelapse_scenario_detail because 'i' < 'o'.
     */
    public static final int fragment_torch = 2131427428;
    /**
     * The three include_ layouts hold 2131427429 to 2131427431, in the order banner_ad,
     * definition_list, fab_add.
     */
    public static final int include_banner_ad = 2131427429;
    public static final int include_definition_list = 2131427430;
    public static final int include_fab_add = 2131427431;
    public static final int infotext_drag_handle = 2131427432;
    /**
     * The six list_ layouts hold 2131427433 to 2131427438, ordered file_item, item_click_remove,
     * item_handle_left, location_provider_rowlayout, purchases_rowlayout, rewards_rowlayout.
     */
    public static final int list_file_item = 2131427433;
    public static final int list_item_click_remove = 2131427434;
    public static final int list_item_handle_left = 2131427435;
    public static final int list_location_provider_rowlayout = 2131427436;
    public static final int list_purchases_rowlayout = 2131427437;
    public static final int list_rewards_rowlayout = 2131427438;
    /**
     * The sequence skips 2131427439 between list_rewards_rowlayout and this field.
     */
    public static final int mobfox_banner_ad = 2131427440;
    /**
     * The 16 notification_ layouts hold 2131427441 to 2131427456 with no gap.
     * notification_template_big_media is a prefix of its custom and narrow variants, so it holds
     * the lowest of that group.
     */
    public static final int notification_action = 2131427441;
    public static final int notification_action_tombstone = 2131427442;
    public static final int notification_icon = 2131427443;
    public static final int notification_media_action = 2131427444;
    public static final int notification_media_cancel_action = 2131427445;
    public static final int notification_template_big_media = 2131427446;
    public static final int notification_template_big_media_custom = 2131427447;
    public static final int notification_template_big_media_narrow = 2131427448;
    public static final int notification_template_big_media_narrow_custom = 2131427449;
    public static final int notification_template_custom_big = 2131427450;
    public static final int notification_template_icon_group = 2131427451;
    public static final int notification_template_lines_media = 2131427452;
    public static final int notification_template_media = 2131427453;
    public static final int notification_template_media_custom = 2131427454;
    public static final int notification_template_part_chronometer = 2131427455;
    public static final int notification_template_part_time = 2131427456;
    /**
     * The 16 preference layouts hold 2131427457 to 2131427472. Each bare name, such as
     * preference_category, precedes its _material variant.
     */
    public static final int preference = 2131427457;
    public static final int preference_category = 2131427458;
    public static final int preference_category_material = 2131427459;
    public static final int preference_dialog_edittext = 2131427460;
    public static final int preference_dropdown = 2131427461;
    public static final int preference_dropdown_material = 2131427462;
    public static final int preference_information = 2131427463;
    public static final int preference_information_material = 2131427464;
    public static final int preference_list_fragment = 2131427465;
    public static final int preference_material = 2131427466;
    public static final int preference_recyclerview = 2131427467;
    public static final int preference_widget_checkbox = 2131427468;
    public static final int preference_widget_seekbar = 2131427469;
    public static final int preference_widget_seekbar_material = 2131427470;
    public static final int preference_widget_switch = 2131427471;
    public static final int preference_widget_switch_compat = 2131427472;
    /**
     * The three select_dialog_ layouts hold 2131427473 to 2131427475, ordered item, multichoice,
     * singlechoice.
     */
    public static final int select_dialog_item_material = 2131427473;
    public static final int select_dialog_multichoice_material = 2131427474;
    public static final int select_dialog_singlechoice_material = 2131427475;
    public static final int support_simple_spinner_dropdown_item = 2131427476;
    public static final int tagbanner_xml = 2131427477;
    /**
     * Blank final, set to 2131427478 below, right after tagbanner_xml (2131427477). The next
     * literal, template_gridview_row_places, is 2131427480, so 2131427479 is unused.
     */
    public static final int template_edittext_duration_entry;
    /**
     * template_gridview_row_places holds 2131427480, which is 0x7F0B0098, low 16 bits 152.
     */
    public static final int template_gridview_row_places = 2131427480;
    public static final int template_lockable_spinner_textview = 2131427481;
    public static final int template_notification_view = 2131427482;
    public static final int template_purchase_powerpack_item = 2131427483;
    /**
     * Blank final, set to 2131427484 below, between template_purchase_powerpack_item and
     * template_slidingtablayout_tab.
     */
    public static final int template_selector_duration_entry;
    public static final int template_slidingtablayout_tab = 2131427485;
    /**
     * template_spinner_textview is a prefix of template_spinner_textview_dropdown, so they hold
     * 2131427486 and 2131427487.
     */
    public static final int template_spinner_textview = 2131427486;
    public static final int template_spinner_textview_dropdown = 2131427487;
    public static final int template_startup_icon = 2131427488;
    public static final int terms_activity = 2131427489;
    /**
     * time_header_label holds 2131427490, and time_picker_dialog follows at 2131427491 ('h' <
     * 'p').
     */
    public static final int time_header_label = 2131427490;
    /**
     * Ids.time_picker_dialog has the same name but a different value.
     */
    public static final int time_picker_dialog = 2131427491;
    public static final int tooltip = 2131427492;
    /**
     * This is the last and largest Layouts value, low 16 bits 165. The block ends at 2131492863
     * (0x7F0BFFFF), leaving 65370 numbers free. Numbers in the 0x7F0C to 0x7F0E blocks belong to
     * none of the four classes.
     */
    public static final int year_label_text_view = 2131427493;

    static {
      // This block must assign the five blank finals of Layouts exactly once each. No assignment
      // reads another field, so their order is free. 2131427369 is 0x7F0B0029, inside this class's
      // 0x7F0B block like every literal above.
      activity_timelapse = 2131427369;
      // 2131427419 is 0x7F0B005B, between fragment_earn_reward (2131427418) and fragment_help
      // (2131427420).
      fragment_fps_detail = 2131427419;
      // 2131427427 is 0x7F0B0063, between fragment_timelapse (2131427426) and fragment_torch
      // (2131427428).
      fragment_timelapse_scenario_detail = 2131427427;
      // 2131427478 is 0x7F0B0096, one above tagbanner_xml, so the unused 2131427479 lies between
      // this value and template_gridview_row_places.
      template_edittext_duration_entry = 2131427478;
      // 2131427484 is 0x7F0B009C, between template_purchase_powerpack_item (2131427483) and
      // template_slidingtablayout_tab (2131427485).
      template_selector_duration_entry = 2131427484;
    }
  }

  /**  
    Values related to the "string" resource type.
  */
  public static final class Strings {
    /**
     * Strings runs from 2131689472 to 2131690297. The first value is 0x7F0F0000, so its low 16
     * bits are 0. The last has low 16 bits 0x339 (825). The uppercase-initial names Aperture,
     * Camera, ExposureTime and ISO come first in ASCII order. Values rise with the names, with
     * numbers skipped such as 2131689508 and 2131689513.
     */
    public static final int Aperture = 2131689472;
    /**
     * The four uppercase-initial Strings names sort by first letter ('A' < 'C' < 'E' < 'I') and
     * hold 2131689472 to 2131689475, low 16 bits 0 to 3.
     */
    public static final int Camera = 2131689473;
    public static final int ExposureTime = 2131689474;
    public static final int ISO = 2131689475;
    /**
     * The 31 abc_ strings hold 2131689476 through 2131689506 with no gap. The first has low 16
     * bits 4 (0x04).
     */
    public static final int abc_action_bar_home_description = 2131689476;
    public static final int abc_action_bar_home_description_format = 2131689477;
    public static final int abc_action_bar_home_subtitle_description_format = 2131689478;
    public static final int abc_action_bar_up_description = 2131689479;
    public static final int abc_action_menu_overflow_description = 2131689480;
    public static final int abc_action_mode_done = 2131689481;
    public static final int abc_activity_chooser_view_see_all = 2131689482;
    public static final int abc_activitychooserview_choose_application = 2131689483;
    public static final int abc_capital_off = 2131689484;
    public static final int abc_capital_on = 2131689485;
    /**
     * The twelve abc_font_family_ strings hold 2131689486 through 2131689497. body_1 and body_2
     * precede button because '_' (95) sorts before 't' (116) after the shared bu... no, after the
     * shared 'b', 'o' < 'u'.
     */
    public static final int abc_font_family_body_1_material = 2131689486;
    public static final int abc_font_family_body_2_material = 2131689487;
    public static final int abc_font_family_button_material = 2131689488;
    public static final int abc_font_family_caption_material = 2131689489;
    public static final int abc_font_family_display_1_material = 2131689490;
    public static final int abc_font_family_display_2_material = 2131689491;
    public static final int abc_font_family_display_3_material = 2131689492;
    public static final int abc_font_family_display_4_material = 2131689493;
    public static final int abc_font_family_headline_material = 2131689494;
    public static final int abc_font_family_menu_material = 2131689495;
    public static final int abc_font_family_subhead_material = 2131689496;
    public static final int abc_font_family_title_material = 2131689497;
    public static final int abc_search_hint = 2131689498;
    public static final int abc_searchview_description_clear = 2131689499;
    public static final int abc_searchview_description_query = 2131689500;
    public static final int abc_searchview_description_search = 2131689501;
    public static final int abc_searchview_description_submit = 2131689502;
    public static final int abc_searchview_description_voice = 2131689503;
    public static final int abc_shareactionprovider_share_with = 2131689504;
    public static final int abc_shareactionprovider_share_with_application = 2131689505;
    public static final int abc_toolbar_collapse_description = 2131689506;
    public static final int action_about = 2131689507;
    public static final int action_blog = 2131689509;
    public static final int action_camera = 2131689510;
    public static final int action_help = 2131689511;
    public static final int action_home = 2131689512;
    public static final int action_notification = 2131689514;
    public static final int action_purchase = 2131689515;
    public static final int action_reward = 2131689516;
    public static final int action_settings = 2131689517;
    /**
     * action_settings is a prefix of action_settings_camera, so they hold 2131689517 and
     * 2131689518.
     */
    public static final int action_settings_camera = 2131689518;
    public static final int action_share = 2131689519;
    public static final int action_timelapse = 2131689520;
    public static final int action_tracking = 2131689521;
    /**
     * Ids.add is a different value with the same name.
     */
    public static final int add = 2131689522;
    /**
     * allow holds 2131689523, low 16 bits 51 (0x33), one above add.
     */
    public static final int allow = 2131689523;
    public static final int ampm_circle_radius_multiplier = 2131689524;
    /**
     * app_name holds 2131689527 and ampm_circle_radius_multiplier holds 2131689524, so 2131689525
     * and 2131689526 are unused.
     */
    public static final int app_name = 2131689527;
    /**
     * This field holds 2131689529, two above app_name, so 2131689528 is unused. app_ sorts before
     * appb because '_' (95) is lower than 'b' (98).
     */
    public static final int appbar_scrolling_view_behavior = 2131689529;
    public static final int application_error = 2131689530;
    public static final int bottom_sheet_behavior = 2131689531;
    public static final int button_accept = 2131689532;
    /**
     * Ids.button_add is a different value.
     */
    public static final int button_add = 2131689533;
    /**
     * button_add is a prefix of this name, so it holds 2131689533, and button_add_camera and
     * button_add_filter follow at 2131689534 and 2131689535.
     */
    public static final int button_add_camera = 2131689534;
    public static final int button_add_filter = 2131689535;
    /**
     * button_add_scenario and button_date_label are blank finals, set below to 2131689536 and
     * 2131689537, between button_add_filter (2131689535) and button_delete (2131689538). Neither
     * is a compile-time constant.
     */
    public static final int button_add_scenario;
    public static final int button_date_label;
    /**
     * button_delete holds 2131689538. It follows the blank final button_date_label (2131689537)
     * because 'a' < 'e' at the second letter.
     */
    public static final int button_delete = 2131689538;
    public static final int button_done = 2131689539;
    public static final int button_earn_points = 2131689540;
    /**
     * The sequence skips 2131689541 between button_earn_points and this field, and 2131689544 just
     * below.
     */
    public static final int button_gotit = 2131689542;
    public static final int button_have_a_look = 2131689543;
    public static final int button_info_more_help = 2131689545;
    /**
     * Ids.button_lightmeter_capture is a different value with the same name.
     */
    public static final int button_lightmeter_capture = 2131689546;
    public static final int button_location_settings = 2131689547;
    public static final int button_no = 2131689548;
    public static final int button_not_now = 2131689549;
    public static final int button_places_load_file = 2131689550;
    public static final int button_places_put_on_map = 2131689551;
    /**
     * button_purchase is a prefix of button_purchase_reload and button_purchase_try, which follow
     * it at 2131689553 and 2131689554 ('r' < 't').
     */
    public static final int button_purchase = 2131689552;
    public static final int button_purchase_reload = 2131689553;
    public static final int button_purchase_try = 2131689554;
    public static final int button_redeem = 2131689555;
    /**
     * Ids.button_refresh is a different value with the same name.
     */
    public static final int button_refresh = 2131689556;
    public static final int button_reset_default = 2131689557;
    /**
     * This is a literal, so it is a constant variable. Ids.button_save has the same name but a
     * different value, and it is not a constant variable.
     */
    public static final int button_save = 2131689558;
    public static final int button_select = 2131689559;
    public static final int button_start_lightmeter = 2131689560;
    public static final int button_start_lightsensor = 2131689561;
    /**
     * The nine button_startup_ strings hold 2131689562 to 2131689570. button_start_lightmeter and
     * button_start_lightsensor precede them because '_' (95) is lower than 'u' (117).
     */
    public static final int button_startup_config_cameras = 2131689562;
    public static final int button_startup_config_filters = 2131689563;
    public static final int button_startup_dof = 2131689564;
    public static final int button_startup_dof_range = 2131689565;
    public static final int button_startup_exposure = 2131689566;
    public static final int button_startup_filter = 2131689567;
    public static final int button_startup_fov = 2131689568;
    public static final int button_startup_title_dof = 2131689569;
    public static final int button_startup_title_exposure = 2131689570;
    public static final int button_stop = 2131689571;
    /**
     * button_time_label and button_timelapse_preset_dialog are blank finals, set below to
     * 2131689572 and 2131689573, between button_stop and button_tracking_map_load_file.
     */
    public static final int button_time_label;
    public static final int button_timelapse_preset_dialog;
    /**
     * The six button_tracking_ strings hold 2131689574 to 2131689579, ordered map_load_file,
     * map_logger, map_none, record_audio, save_location, take_photo.
     */
    public static final int button_tracking_map_load_file = 2131689574;
    public static final int button_tracking_map_logger = 2131689575;
    public static final int button_tracking_map_none = 2131689576;
    public static final int button_tracking_record_audio = 2131689577;
    public static final int button_tracking_save_location = 2131689578;
    public static final int button_tracking_take_photo = 2131689579;
    public static final int button_use = 2131689580;
    public static final int button_yes = 2131689581;
    public static final int buy_button = 2131689582;
    public static final int camera_details_information = 2131689583;
    public static final int camera_list_information = 2131689584;
    public static final int character_counter_pattern = 2131689585;
    /**
     * check_license holds 2131689586 and checking_license 2131689587, because '_' (95) is lower
     * than 'i' (105).
     */
    public static final int check_license = 2131689586;
    public static final int checking_license = 2131689587;
    /**
     * circle_radius_multiplier is a prefix of circle_radius_multiplier_24HourMode, so they hold
     * 2131689588 and 2131689589.
     */
    public static final int circle_radius_multiplier = 2131689588;
    public static final int circle_radius_multiplier_24HourMode = 2131689589;
    /**
     * The field on this line holds 2131689591 and follows circle_radius_multiplier_24HourMode at
     * 2131689589, so 2131689590 is unused.
     */
    public static final int common_google_play_services_enable_button = 2131689591;
    public static final int common_google_play_services_enable_text = 2131689592;
    public static final int common_google_play_services_enable_title = 2131689593;
    public static final int common_google_play_services_install_button = 2131689594;
    public static final int common_google_play_services_install_text = 2131689595;
    public static final int common_google_play_services_install_title = 2131689596;
    public static final int common_google_play_services_notification_ticker = 2131689597;
    public static final int common_google_play_services_unknown_issue = 2131689598;
    public static final int common_google_play_services_unsupported_text = 2131689599;
    public static final int common_google_play_services_update_button = 2131689600;
    public static final int common_google_play_services_update_text = 2131689601;
    public static final int common_google_play_services_update_title = 2131689602;
    public static final int common_google_play_services_updating_text = 2131689603;
    public static final int common_google_play_services_wear_update_text = 2131689604;
    public static final int common_open_on_phone = 2131689605;
    public static final int common_signin_button_text = 2131689606;
    public static final int common_signin_button_text_long = 2131689607;
    public static final int contentdesc_focus_distance = 2131689608;
    public static final int contentdesc_unit_of_measurement = 2131689609;
    public static final int day_of_week_label_typeface = 2131689610;
    public static final int day_picker_description = 2131689611;
    /**
     * deleted_key holds 2131689613 and day_picker_description holds 2131689611, so 2131689612 is
     * unused.
     */
    public static final int deleted_key = 2131689613;
    /**
     * The seven dof_graph_ strings hold 2131689614 to 2131689620. series_title_coc is a prefix of
     * its cocdiff and cocref variants, so it holds the lowest of the three.
     */
    public static final int dof_graph_series_title_coc = 2131689614;
    public static final int dof_graph_series_title_cocdiff = 2131689615;
    public static final int dof_graph_series_title_cocref = 2131689616;
    public static final int dof_graph_x_axis_feet = 2131689617;
    public static final int dof_graph_x_axis_meter = 2131689618;
    public static final int dof_graph_x_axis_none = 2131689619;
    public static final int dof_graph_y_axis = 2131689620;
    /**
     * done_label and dont_allow hold 2131689621 and 2131689622, because 'e' < 't' at the fourth
     * letter.
     */
    public static final int done_label = 2131689621;
    public static final int dont_allow = 2131689622;
    public static final int ev_scale_minimum = 2131689623;
    /**
     * Blank final, set to 2131689624 below. It sits just before event_action_AddXml (2131689625),
     * and the capital letters sort these names ahead of
     * event_action_background_publishing_disable.
     */
    public static final int event_action_AddNew;
    /**
     * event_action_AddXml holds 2131689625 (0x7F0F0099). The blank final event_action_AddNew sorts
     * before it ('N' < 'X') and takes 2131689624.
     */
    public static final int event_action_AddXml = 2131689625;
    public static final int event_action_Archive = 2131689626;
    /**
     * event_action_Cancel and event_action_Changed are blank finals, set below to 2131689627 and
     * 2131689628, between event_action_Archive and event_action_Color.
     */
    public static final int event_action_Cancel;
    public static final int event_action_Changed;
    public static final int event_action_Color = 2131689629;
    public static final int event_action_Delete = 2131689630;
    public static final int event_action_DontShowAgain = 2131689631;
    public static final int event_action_Drag = 2131689632;
    public static final int event_action_Earn = 2131689633;
    public static final int event_action_Earn_Complete = 2131689634;
    /**
     * Blank final, set to 2131689635 below, between event_action_Earn_Complete and
     * event_action_PurchaseTry.
     */
    public static final int event_action_Purchase;
    /**
     * event_action_PurchaseTry (2131689636) sorts before event_action_Purchase_InvalidPayload
     * (2131689637) because 'T' (84) is lower than '_' (95).
     */
    public static final int event_action_PurchaseTry = 2131689636;
    public static final int event_action_Purchase_InvalidPayload = 2131689637;
    public static final int event_action_Rate = 2131689638;
    public static final int event_action_Redeem = 2131689639;
    public static final int event_action_RedemptionStop = 2131689640;
    public static final int event_action_RemindLater = 2131689641;
    public static final int event_action_Replace = 2131689642;
    public static final int event_action_Reset = 2131689643;
    public static final int event_action_Restore = 2131689644;
    public static final int event_action_Search = 2131689645;
    /**
     * Blank final, set to 2131689646 below, after event_action_Search (2131689645) and before the
     * lowercase event_action_ names.
     */
    public static final int event_action_Use;
    /**
     * This is the first lowercase event_action_ name. It holds 2131689647 (0x7F0F00AF), one above
     * the last capitalized one, the blank final event_action_Use.
     */
    public static final int event_action_background_publishing_disable = 2131689647;
    public static final int event_action_background_publishing_enable = 2131689648;
    public static final int event_action_current = 2131689649;
    public static final int event_action_load = 2131689650;
    public static final int event_action_load_share = 2131689651;
    public static final int event_action_logfile = 2131689652;
    public static final int event_action_loggingOff = 2131689653;
    /**
     * event_action_loggingOff (2131689653) precedes event_action_loggingOn (2131689654) because
     * 'f' < 'n'.
     */
    public static final int event_action_loggingOn = 2131689654;
    public static final int event_action_mapMarkerClusterToggle = 2131689655;
    public static final int event_action_none = 2131689656;
    public static final int event_action_onmap = 2131689657;
    public static final int event_action_optin = 2131689658;
    public static final int event_action_optout = 2131689659;
    public static final int event_action_permissions_denied = 2131689660;
    public static final int event_action_permissions_granted = 2131689661;
    public static final int event_action_pollfish_survey = 2131689662;
    public static final int event_action_recordAudio = 2131689663;
    public static final int event_action_saveLocation = 2131689664;
    public static final int event_action_set_timezone = 2131689665;
    public static final int event_action_share = 2131689666;
    public static final int event_action_startup = 2131689667;
    /**
     * event_action_takePhoto (2131689668) precedes event_action_take_picture (2131689669) because
     * 'P' (80) is lower than '_' (95).
     */
    public static final int event_action_takePhoto = 2131689668;
    public static final int event_action_take_picture = 2131689669;
    public static final int event_action_timelimitReached = 2131689670;
    public static final int event_action_trackingOff = 2131689671;
    public static final int event_action_trackingOn = 2131689672;
    /**
     * Blank final, set to 2131689673 below, right before event_cat_Error (2131689674).
     */
    public static final int event_cat_Configuration;
    /**
     * event_cat_Error holds 2131689674. The blank final event_cat_Configuration takes the number
     * just below it because 'C' < 'E'.
     */
    public static final int event_cat_Error = 2131689674;
    public static final int event_cat_Help = 2131689675;
    public static final int event_cat_Reward = 2131689676;
    public static final int event_cat_Settings = 2131689677;
    public static final int event_cat_advertisement = 2131689678;
    public static final int event_cat_ephermeris = 2131689679;
    public static final int event_cat_ev = 2131689680;
    public static final int event_cat_nearby_communication = 2131689681;
    public static final int event_cat_notifications = 2131689682;
    public static final int event_cat_permissions = 2131689683;
    /**
     * Blank final, set to 2131689684 below, between event_cat_permissions and event_cat_tracking.
     */
    public static final int event_cat_timelapse;
    public static final int event_cat_tracking = 2131689685;
    /**
     * event_label_Analytics holds 2131689686 (0x7F0F00D6) and opens the capitalized event_label_
     * names.
     */
    public static final int event_label_Analytics = 2131689686;
    public static final int event_label_Camera = 2131689687;
    public static final int event_label_CameraDetails = 2131689688;
    public static final int event_label_CameraList = 2131689689;
    public static final int event_label_EvSettingDetails = 2131689690;
    public static final int event_label_EvSettingList = 2131689691;
    public static final int event_label_FilterDetails = 2131689692;
    public static final int event_label_FilterList = 2131689693;
    public static final int event_label_FilterStack = 2131689694;
    public static final int event_label_FlashDetails = 2131689695;
    public static final int event_label_FlashList = 2131689696;
    public static final int event_label_FlashPro = 2131689697;
    /**
     * event_label_FpsDetails and event_label_FpsList are blank finals, set below to 2131689698 and
     * 2131689699, between event_label_FlashPro and event_label_LensDetails.
     */
    public static final int event_label_FpsDetails;
    public static final int event_label_FpsList;
    /**
     * event_label_LensDetails holds 2131689700 (0x7F0F00E4). It follows the blank finals
     * event_label_FpsDetails and event_label_FpsList.
     */
    public static final int event_label_LensDetails = 2131689700;
    public static final int event_label_LensList = 2131689701;
    public static final int event_label_Lightmeter = 2131689702;
    public static final int event_label_LightsensorPro = 2131689703;
    public static final int event_label_LocationInfoDetails = 2131689704;
    public static final int event_label_LocationInfoList = 2131689705;
    public static final int event_label_Mobfox = 2131689706;
    public static final int event_label_MyProductsFilterStack = 2131689707;
    public static final int event_label_MyProductsFlashPro = 2131689708;
    public static final int event_label_MyProductsHighPrec = 2131689709;
    public static final int event_label_MyProductsLightsensorPro = 2131689710;
    public static final int event_label_MyProductsNoAds = 2131689711;
    public static final int event_label_MyProductsNoAdsRedButton = 2131689712;
    public static final int event_label_MyProductsPower1 = 2131689713;
    /**
     * Blank final, set to 2131689714 below, between event_label_MyProductsPower1 and
     * event_label_MyProductsTrackingPro.
     */
    public static final int event_label_MyProductsTimelapsePro;
    public static final int event_label_MyProductsTrackingPro = 2131689715;
    public static final int event_label_Pollfish = 2131689716;
    public static final int event_label_PrintDefDetails = 2131689717;
    public static final int event_label_PrintDefList = 2131689718;
    public static final int event_label_PurchaseDetails = 2131689719;
    public static final int event_label_Rating = 2131689720;
    public static final int event_label_Revmob = 2131689721;
    public static final int event_label_RewardDetails = 2131689722;
    public static final int event_label_Screen = 2131689723;
    /**
     * event_label_TimelapseScenarioDetails and event_label_TimelapseScenarioList are blank finals,
     * set below to 2131689724 and 2131689725, between event_label_Screen and event_label_alarm.
     */
    public static final int event_label_TimelapseScenarioDetails;
    public static final int event_label_TimelapseScenarioList;
    /**
     * event_label_alarm holds 2131689726 (low 16 bits 254, 0xFE). It is the first lowercase
     * event_label_ name, after the two TimelapseScenario blank finals.
     */
    public static final int event_label_alarm = 2131689726;
    public static final int event_label_ephemeris = 2131689727;
    public static final int event_label_lightsensor = 2131689728;
    public static final int event_label_map = 2131689729;
    public static final int event_label_nogoogleplay = 2131689730;
    public static final int event_label_nogoogleplay_cancel = 2131689731;
    public static final int event_label_nogoogleplay_cant_continue = 2131689732;
    public static final int event_label_not_read = 2131689733;
    public static final int event_label_not_read_new = 2131689734;
    public static final int event_label_places = 2131689735;
    public static final int event_label_tracking = 2131689736;
    public static final int filter_details_information = 2131689737;
    public static final int filter_list_information = 2131689738;
    /**
     * The sequence skips 2131689739 and 2131689740 between filter_list_information and this field.
     */
    public static final int gadget_state_off = 2131689741;
    /**
     * The five gadget_state_ strings hold 2131689741 to 2131689745, ordered off, on, template,
     * turning_off, turning_on ('f' < 'n', then 'e' < 'u').
     */
    public static final int gadget_state_on = 2131689742;
    public static final int gadget_state_template = 2131689743;
    public static final int gadget_state_turning_off = 2131689744;
    public static final int gadget_state_turning_on = 2131689745;
    public static final int gadget_torch = 2131689746;
    public static final int gcm_fallback_notification_channel_label = 2131689747;
    public static final int hour_picker_description = 2131689748;
    /**
     * infoText_fps_details and infoText_fps_list are blank finals, set below to 2131689749 and
     * 2131689750, just before infoText_notifications (2131689751).
     */
    public static final int infoText_fps_details;
    public static final int infoText_fps_list;
    /**
     * infoText_notifications holds 2131689751 (0x7F0F0117). It follows the two infoText_fps_ blank
     * finals because 'f' < 'n'.
     */
    public static final int infoText_notifications = 2131689751;
    public static final int infoText_purchase_details = 2131689752;
    public static final int infoText_purchase_list = 2131689753;
    public static final int infoText_reward_details = 2131689754;
    public static final int infoText_rewards = 2131689755;
    public static final int infoText_rewards_earn = 2131689756;
    public static final int infoText_rewards_earn_overview = 2131689757;
    /**
     * infoText_timelapse_capture through infoText_timelapse_storage are five blank finals, set
     * below to 2131689759 through 2131689763. The literal before them,
     * infoText_rewards_earn_overview, is 2131689757, so 2131689758 is unused.
     */
    public static final int infoText_timelapse_capture;
    public static final int infoText_timelapse_clip;
    public static final int infoText_timelapse_scenario_details;
    public static final int infoText_timelapse_scenario_list;
    public static final int infoText_timelapse_storage;
    /**
     * information_button_description holds 2131689764 and follows every infoText_ name, because
     * after the shared info, 'T' (84) is lower than 'r' (114).
     */
    public static final int information_button_description = 2131689764;
    public static final int item_is_selected = 2131689765;
    public static final int joda_time_android_date_time = 2131689766;
    public static final int joda_time_android_preposition_for_date = 2131689767;
    public static final int joda_time_android_preposition_for_time = 2131689768;
    public static final int joda_time_android_relative_time = 2131689769;
    public static final int label_camera = 2131689770;
    public static final int label_camera_details_calc_coc = 2131689771;
    public static final int label_camera_details_custom_coc = 2131689772;
    public static final int label_camera_details_fixed_lens = 2131689773;
    public static final int label_camera_details_fixed_lens_from = 2131689774;
    public static final int label_camera_details_fixed_lens_to = 2131689775;
    public static final int label_camera_details_make = 2131689776;
    public static final int label_camera_details_model = 2131689777;
    public static final int label_camera_details_sensor = 2131689778;
    public static final int label_camera_details_sensor_height = 2131689779;
    public static final int label_camera_details_sensor_size = 2131689780;
    public static final int label_camera_details_sensor_width = 2131689781;
    public static final int label_coc = 2131689782;
    public static final int label_currency_symbol = 2131689783;
    /**
     * label_dof_aperture holds 2131689785 and label_currency_symbol holds 2131689783, so
     * 2131689784 is unused.
     */
    public static final int label_dof_aperture = 2131689785;
    public static final int label_dof_distance = 2131689786;
    public static final int label_dof_far = 2131689787;
    public static final int label_dof_hyperfocal = 2131689788;
    public static final int label_dof_near = 2131689789;
    /**
     * label_duration_uom_hr, label_duration_uom_min and label_duration_uom_sec are blank finals,
     * set below to 2131689790, 2131689791 and 2131689792, before label_fileselect_parent
     * (2131689793).
     */
    public static final int label_duration_uom_hr;
    public static final int label_duration_uom_min;
    public static final int label_duration_uom_sec;
    /**
     * label_fileselect_parent holds 2131689793 (0x7F0F0141), one above the last
     * label_duration_uom_ blank final.
     */
    public static final int label_fileselect_parent = 2131689793;
    public static final int label_filter_details_fstop = 2131689794;
    public static final int label_filter_details_make = 2131689795;
    public static final int label_filter_details_model = 2131689796;
    public static final int label_focal_length = 2131689797;
    public static final int label_fov_angle = 2131689798;
    public static final int label_fov_heigth = 2131689799;
    public static final int label_fov_width = 2131689800;
    public static final int label_fps_details_fps = 2131689801;
    /**
     * The twelve label_loc_accuracy_ strings hold 2131689802 to 2131689813 in four triples:
     * balanced, high, low, no. Each triple runs bare name, _desc, _short.
     */
    public static final int label_loc_accuracy_balanced = 2131689802;
    public static final int label_loc_accuracy_balanced_desc = 2131689803;
    public static final int label_loc_accuracy_balanced_short = 2131689804;
    public static final int label_loc_accuracy_high = 2131689805;
    public static final int label_loc_accuracy_high_desc = 2131689806;
    public static final int label_loc_accuracy_high_short = 2131689807;
    public static final int label_loc_accuracy_low = 2131689808;
    public static final int label_loc_accuracy_low_desc = 2131689809;
    public static final int label_loc_accuracy_low_short = 2131689810;
    public static final int label_loc_accuracy_no = 2131689811;
    public static final int label_loc_accuracy_no_desc = 2131689812;
    public static final int label_loc_accuracy_no_short = 2131689813;
    /**
     * The six label_loc_provider_ strings hold 2131689814 to 2131689819 as gps, network and
     * passive pairs, each bare name before its _short form.
     */
    public static final int label_loc_provider_gps = 2131689814;
    public static final int label_loc_provider_gps_short = 2131689815;
    public static final int label_loc_provider_network = 2131689816;
    public static final int label_loc_provider_network_short = 2131689817;
    public static final int label_loc_provider_passive = 2131689818;
    public static final int label_loc_provider_passive_short = 2131689819;
    public static final int label_logger_file_gpx = 2131689820;
    public static final int label_logger_file_kml = 2131689821;
    public static final int label_logger_file_xml = 2131689822;
    /**
     * The seven label_logging_state_ strings hold 2131689823 to 2131689829. paused precedes
     * pausing and stopped precedes stopping because 'e' < 'i'.
     */
    public static final int label_logging_state_logging = 2131689823;
    public static final int label_logging_state_paused = 2131689824;
    public static final int label_logging_state_pausing = 2131689825;
    public static final int label_logging_state_starting = 2131689826;
    public static final int label_logging_state_stopped = 2131689827;
    public static final int label_logging_state_stopping = 2131689828;
    public static final int label_logging_state_unknown = 2131689829;
    public static final int label_notification_archived = 2131689830;
    public static final int label_notification_deleted = 2131689831;
    public static final int label_notification_more = 2131689832;
    public static final int label_notification_new = 2131689833;
    public static final int label_notification_read = 2131689834;
    public static final int label_purchase_detail_points = 2131689835;
    public static final int label_reward_detail_points = 2131689836;
    public static final int label_speed_km_hr = 2131689837;
    public static final int label_speed_mi_hr = 2131689838;
    public static final int label_speed_mtr_sec = 2131689839;
    public static final int label_startup_dont_show_again = 2131689840;
    /**
     * The 14 label_timelapse_ strings hold 2131689841 to 2131689854 with no gap. Each bare
     * duration label precedes its _detail form.
     */
    public static final int label_timelapse_capture_duration = 2131689841;
    public static final int label_timelapse_capture_duration_detail = 2131689842;
    public static final int label_timelapse_clip_duration = 2131689843;
    public static final int label_timelapse_clip_duration_detail = 2131689844;
    public static final int label_timelapse_details_note = 2131689845;
    public static final int label_timelapse_end = 2131689846;
    public static final int label_timelapse_frame_rate = 2131689847;
    public static final int label_timelapse_frame_rate_uom = 2131689848;
    public static final int label_timelapse_image_size = 2131689849;
    public static final int label_timelapse_interval = 2131689850;
    public static final int label_timelapse_no_frames = 2131689851;
    public static final int label_timelapse_scenario_details_model = 2131689852;
    public static final int label_timelapse_start = 2131689853;
    public static final int label_timelapse_storage = 2131689854;
    public static final int label_tracking_bearing = 2131689855;
    public static final int label_tracking_latitude = 2131689856;
    public static final int label_tracking_logging = 2131689857;
    public static final int label_tracking_longitude = 2131689858;
    public static final int label_tracking_speed = 2131689859;
    public static final int label_tracking_speed_no_value = 2131689860;
    public static final int label_tracking_tracking = 2131689861;
    public static final int lbl_terms_accept_button = 2131689862;
    public static final int lightmeter_information_warning = 2131689863;
    public static final int lightsensor_information_warning = 2131689864;
    public static final int lightsensor_lux_graph_x_axis = 2131689865;
    public static final int lightsensor_lux_graph_y_axis = 2131689866;
    /**
     * The eight loggingstop_dialog_ strings hold 2131689867 to 2131689874. Each bare message or
     * title precedes its longer variants.
     */
    public static final int loggingstop_dialog_button_share = 2131689867;
    public static final int loggingstop_dialog_button_stop = 2131689868;
    public static final int loggingstop_dialog_button_stop_share = 2131689869;
    public static final int loggingstop_dialog_message = 2131689870;
    public static final int loggingstop_dialog_message_autoshare = 2131689871;
    public static final int loggingstop_dialog_message_timelimit = 2131689872;
    public static final int loggingstop_dialog_title = 2131689873;
    public static final int loggingstop_dialog_title_timelimit = 2131689874;
    public static final int map_marker_medium = 2131689875;
    public static final int map_type_default = 2131689876;
    public static final int map_width_track_values_default = 2131689877;
    public static final int message_reset_dialog = 2131689878;
    public static final int message_toast_cant_persist = 2131689879;
    public static final int message_toast_reset_confirmation = 2131689880;
    public static final int minute_picker_description = 2131689881;
    /**
     * msg_PML_conversion_failed holds 2131689882. The uppercase P puts it ahead of every lowercase
     * msg_ name.
     */
    public static final int msg_PML_conversion_failed = 2131689882;
    public static final int msg_app_rating = 2131689883;
    public static final int msg_app_rating_dont_remind = 2131689884;
    public static final int msg_app_rating_now = 2131689885;
    public static final int msg_app_rating_remind_later = 2131689886;
    public static final int msg_audio_free_version = 2131689887;
    public static final int msg_audio_max_duration_reached = 2131689888;
    public static final int msg_audio_max_filesize_reached = 2131689889;
    public static final int msg_audio_recording_delete_message = 2131689890;
    public static final int msg_audio_recording_delete_title = 2131689891;
    public static final int msg_audio_recording_is_paused = 2131689892;
    public static final int msg_audio_recording_is_playing = 2131689893;
    public static final int msg_audio_recording_is_recording = 2131689894;
    public static final int msg_camera_cant_persist_list = 2131689895;
    public static final int msg_camera_duplicate_name = 2131689896;
    public static final int msg_camera_fixedlens_error = 2131689897;
    public static final int msg_cant_export = 2131689898;
    public static final int msg_cant_import = 2131689899;
    public static final int msg_cant_persist_list = 2131689900;
    public static final int msg_confirm_create_file = 2131689901;
    public static final int msg_confirm_create_folder = 2131689902;
    public static final int msg_confirm_select_file = 2131689903;
    public static final int msg_confirm_select_folder = 2131689904;
    public static final int msg_create_file_title = 2131689905;
    public static final int msg_create_folder_title = 2131689906;
    public static final int msg_drawer_close = 2131689907;
    public static final int msg_drawer_open = 2131689908;
    public static final int msg_enter_file_name = 2131689909;
    public static final int msg_enter_folder_name = 2131689910;
    public static final int msg_error_camera_name = 2131689911;
    public static final int msg_error_camera_sensor_height = 2131689912;
    public static final int msg_error_camera_sensor_width = 2131689913;
    public static final int msg_error_filter_name = 2131689914;
    /**
     * Blank final, set to 2131689915 below, between msg_error_filter_name and msg_export_complete.
     */
    public static final int msg_error_fps_name;
    /**
     * msg_export_complete holds 2131689916, one above the blank final msg_error_fps_name
     * (2131689915).
     */
    public static final int msg_export_complete = 2131689916;
    public static final int msg_file = 2131689917;
    public static final int msg_fileselect_insufficient_privileges = 2131689918;
    public static final int msg_filter_cant_persist_list = 2131689919;
    public static final int msg_filter_duplicate_name = 2131689920;
    public static final int msg_filter_ev_invalid = 2131689921;
    public static final int msg_folder = 2131689922;
    /**
     * msg_fps_duplicate_name and msg_fps_fps_invalid are blank finals, set below to 2131689923 and
     * 2131689924, between msg_folder and msg_google_play_services_not_installed.
     */
    public static final int msg_fps_duplicate_name;
    public static final int msg_fps_fps_invalid;
    public static final int msg_google_play_services_not_installed = 2131689925;
    public static final int msg_gotit_map_cluster_descr = 2131689926;
    public static final int msg_gotit_map_cluster_title = 2131689927;
    public static final int msg_gotit_navdrawerfavourite_descr = 2131689928;
    public static final int msg_gotit_navdrawerfavourite_title = 2131689929;
    public static final int msg_gotit_newimportexport_desc = 2131689930;
    public static final int msg_gotit_newimportexport_title = 2131689931;
    public static final int msg_gotit_notification_descr = 2131689932;
    public static final int msg_gotit_notification_title = 2131689933;
    /**
     * msg_gotit_timelapsepresetbuttons_desc and msg_gotit_timelapsepresetbuttons_title are blank
     * finals. They are set below to 2131689934 and 2131689935, between the notification and
     * tracking msg_gotit_ pairs.
     */
    public static final int msg_gotit_timelapsepresetbuttons_desc;
    public static final int msg_gotit_timelapsepresetbuttons_title;
    public static final int msg_gotit_tracking_location_accuracy_desc = 2131689936;
    public static final int msg_gotit_tracking_location_accuracy_title = 2131689937;
    public static final int msg_gotit_tracking_record_audio_desc = 2131689938;
    public static final int msg_gotit_tracking_record_audio_title = 2131689939;
    public static final int msg_gotit_tracking_save_location_desc = 2131689940;
    public static final int msg_gotit_tracking_save_location_title = 2131689941;
    public static final int msg_gotit_tracking_take_photo_desc = 2131689942;
    public static final int msg_gotit_tracking_take_photo_title = 2131689943;
    public static final int msg_help_error_cant_load = 2131689944;
    public static final int msg_help_no_internet = 2131689945;
    public static final int msg_import_complete = 2131689946;
    public static final int msg_import_nothing = 2131689947;
    public static final int msg_infinity = 2131689948;
    public static final int msg_lightmeter_camera_failed = 2131689949;
    public static final int msg_lightmeter_canceled = 2131689950;
    public static final int msg_lightmeter_exif = 2131689951;
    public static final int msg_lightmeter_failed = 2131689952;
    public static final int msg_list_empty = 2131689953;
    public static final int msg_locks_too_many = 2131689954;
    public static final int msg_logging_free_version = 2131689955;
    public static final int msg_logging_max_free_duration_reached = 2131689956;
    public static final int msg_map_all_cleared = 2131689957;
    public static final int msg_map_cluster_shown = 2131689958;
    public static final int msg_map_no_cluster_shown = 2131689959;
    public static final int msg_map_track_shown = 2131689960;
    public static final int msg_moved_to_archive = 2131689961;
    public static final int msg_notification_logger_suffix = 2131689962;
    public static final int msg_notification_no_logging = 2131689963;
    public static final int msg_notification_title = 2131689964;
    public static final int msg_notifications_no_items = 2131689965;
    public static final int msg_overlay_blog = 2131689966;
    public static final int msg_overlay_continue = 2131689967;
    public static final int msg_overlay_location_places_description = 2131689968;
    public static final int msg_overlay_location_places_title = 2131689969;
    public static final int msg_overlay_location_tracking_description = 2131689970;
    public static final int msg_overlay_location_tracking_title = 2131689971;
    public static final int msg_overlay_new_feature = 2131689972;
    public static final int msg_overlay_startup_description = 2131689973;
    /**
     * The sequence skips 2131689974 between msg_overlay_startup_description and this field.
     */
    public static final int msg_overlay_startup_title = 2131689975;
    public static final int msg_permissions_file_select = 2131689976;
    public static final int msg_permissions_howto_set_application_permissions = 2131689977;
    public static final int msg_permissions_location = 2131689978;
    public static final int msg_permissions_location_tracking_service = 2131689979;
    public static final int msg_permissions_map = 2131689980;
    public static final int msg_permissions_no_permission_granted = 2131689981;
    public static final int msg_permissions_record_audio = 2131689982;
    public static final int msg_permissions_request_default = 2131689983;
    public static final int msg_permissions_storage = 2131689984;
    public static final int msg_permissions_torch = 2131689985;
    public static final int msg_permissions_user_reconsider = 2131689986;
    public static final int msg_places_description = 2131689987;
    public static final int msg_places_location_not_available = 2131689988;
    public static final int msg_places_show_all_folders = 2131689989;
    public static final int msg_places_sort_order_prompt = 2131689990;
    public static final int msg_product_error_authenticity = 2131689991;
    public static final int msg_product_error_code = 2131689992;
    public static final int msg_product_error_google_play = 2131689993;
    public static final int msg_product_error_load = 2131689994;
    public static final int msg_product_error_no_price = 2131689995;
    public static final int msg_product_order_details = 2131689996;
    /**
     * The sequence skips 2131689997 between msg_product_order_details and this field.
     */
    public static final int msg_product_purchased_TimelapsePro = 2131689998;
    /**
     * msg_product_purchased_TrackingPro holds 2131689999. The uppercase T puts both capitalized
     * product names ahead of the lowercase filterstack, highprec and noads.
     */
    public static final int msg_product_purchased_TrackingPro = 2131689999;
    /**
     * The decimal value rolls over from 2131689999 to 2131690000 here, but in hex the step is just
     * 0x7F0F020F to 0x7F0F0210. Neither form marks any boundary between fields.
     */
    public static final int msg_product_purchased_filterstack = 2131690000;
    public static final int msg_product_purchased_highprec = 2131690001;
    public static final int msg_product_purchased_noads = 2131690002;
    public static final int msg_product_trial_allowed = 2131690003;
    public static final int msg_product_trial_confirm_toast = 2131690004;
    public static final int msg_product_trial_details = 2131690005;
    public static final int msg_product_trial_error_toast = 2131690006;
    public static final int msg_product_trial_exceeded = 2131690007;
    public static final int msg_purchase_in_trial = 2131690008;
    public static final int msg_purchase_purchased_already = 2131690009;
    public static final int msg_purchase_purchased_invalid = 2131690010;
    public static final int msg_range_exceeded = 2131690011;
    public static final int msg_range_infinity = 2131690012;
    public static final int msg_redemption_dialog = 2131690013;
    public static final int msg_redemption_not_subscribed = 2131690014;
    public static final int msg_redemption_subscription_active = 2131690015;
    public static final int msg_redemption_subscription_stopped = 2131690016;
    public static final int msg_redemption_subscription_stopped_inactive = 2131690017;
    public static final int msg_redemption_subscription_suspended = 2131690018;
    public static final int msg_replace_file_dialog = 2131690019;
    public static final int msg_result_ev_error = 2131690020;
    public static final int msg_reward_earn_cant_load = 2131690021;
    public static final int msg_reward_earn_loaded = 2131690022;
    public static final int msg_screen_settings_summary_keepon_disabled = 2131690023;
    public static final int msg_screen_settings_summary_keepon_enabled = 2131690024;
    public static final int msg_share_application_chooser = 2131690025;
    public static final int msg_share_file_error = 2131690026;
    public static final int msg_share_message = 2131690027;
    public static final int msg_share_subject = 2131690028;
    /**
     * msg_timelapse_scenario_duplicate_name and msg_timelapse_scenario_name are blank finals, set
     * below to 2131690030 and 2131690031. The literal before them is 2131690028, so 2131690029 is
     * unused.
     */
    public static final int msg_timelapse_scenario_duplicate_name;
    public static final int msg_timelapse_scenario_name;
    public static final int msg_tracking_background_pml_processing_finished = 2131690032;
    public static final int msg_tracking_background_pml_processing_start = 2131690033;
    public static final int msg_tracking_map_cant_load_file = 2131690034;
    public static final int msg_tracking_map_filedialog_loadlogfile = 2131690035;
    public static final int msg_tracking_map_logger = 2131690036;
    public static final int msg_tracking_map_no_track = 2131690037;
    public static final int msg_tracking_map_title_end_marker = 2131690038;
    public static final int msg_tracking_map_title_start_marker = 2131690039;
    public static final int msg_tracking_no_logger = 2131690040;
    public static final int msg_tracking_no_service = 2131690041;
    public static final int msg_tracking_places_filedialog_loadkmlfile = 2131690042;
    public static final int msg_tracking_places_onmap = 2131690043;
    public static final int msg_tracking_share_body = 2131690044;
    public static final int msg_tracking_share_logfile = 2131690045;
    public static final int msg_tracking_share_subject = 2131690046;
    public static final int msg_tracking_take_photo_canceled = 2131690047;
    public static final int msg_tracking_take_photo_failed = 2131690048;
    public static final int msg_tracking_take_photo_saved = 2131690049;
    /**
     * next holds 2131690050, low 16 bits 578 (0x242).
     */
    public static final int next = 2131690050;
    public static final int numbers_radius_multiplier_inner = 2131690051;
    public static final int numbers_radius_multiplier_normal = 2131690052;
    public static final int numbers_radius_multiplier_outer = 2131690053;
    public static final int package_name = 2131690054;
    public static final int password_toggle_content_description = 2131690055;
    public static final int path_password_eye = 2131690056;
    public static final int path_password_eye_mask_strike_through = 2131690057;
    public static final int path_password_eye_mask_visible = 2131690058;
    public static final int path_password_strike_through = 2131690059;
    /**
     * The sequence skips 2131690060 between path_password_strike_through and this field.
     */
    public static final int pref_cameras_list = 2131690061;
    /**
     * Two spellings form two runs. Every pref_dialogtile_ name (2131690062 to 2131690077) precedes
     * every pref_dialogtitle_ name (from 2131690078), because after the shared dialogti, 'l' <
     * 't'. Use each name exactly as spelled.
     */
    public static final int pref_dialogtile_filmspeedtype = 2131690062;
    public static final int pref_dialogtile_google_analytics_opt_out = 2131690063;
    public static final int pref_dialogtile_map_marker_size = 2131690064;
    public static final int pref_dialogtile_map_type = 2131690065;
    public static final int pref_dialogtile_map_width_track = 2131690066;
    public static final int pref_dialogtile_screenBackground = 2131690067;
    public static final int pref_dialogtile_speed_uom = 2131690068;
    public static final int pref_dialogtile_startupScreen = 2131690069;
    public static final int pref_dialogtile_tracking_audiorecording = 2131690070;
    public static final int pref_dialogtile_tracking_locaccuracypref = 2131690071;
    public static final int pref_dialogtile_tracking_locmethodpref = 2131690072;
    public static final int pref_dialogtile_tracking_logger = 2131690073;
    public static final int pref_dialogtile_tracking_mindistancelogging = 2131690074;
    public static final int pref_dialogtile_tracking_mintimelogging = 2131690075;
    public static final int pref_dialogtile_tracking_sharetype = 2131690076;
    public static final int pref_dialogtile_uom = 2131690077;
    /**
     * pref_dialogtitle_precision holds 2131690078 and opens the pref_dialogtitle_ run, which ends
     * at 2131690082.
     */
    public static final int pref_dialogtitle_precision = 2131690078;
    public static final int pref_dialogtitle_stop_scale = 2131690079;
    public static final int pref_dialogtitle_timelapse_duration_entry = 2131690080;
    public static final int pref_dialogtitle_torch_on_time = 2131690081;
    public static final int pref_dialogtitle_wavelength = 2131690082;
    public static final int pref_filters_list = 2131690083;
    /**
     * The eleven pref_summary_ strings hold 2131690084 to 2131690094 with no gap.
     */
    public static final int pref_summary_filmspeedtype = 2131690084;
    public static final int pref_summary_ga_opt_out = 2131690085;
    public static final int pref_summary_map_marker_clustering = 2131690086;
    public static final int pref_summary_precision = 2131690087;
    public static final int pref_summary_screenBackground = 2131690088;
    public static final int pref_summary_startupScreen = 2131690089;
    public static final int pref_summary_stop_scale = 2131690090;
    public static final int pref_summary_torch_on_time = 2131690091;
    public static final int pref_summary_tracking_autoshare = 2131690092;
    public static final int pref_summary_uom = 2131690093;
    public static final int pref_summary_wavelength = 2131690094;
    public static final int pref_title_application = 2131690095;
    public static final int pref_title_cameras = 2131690096;
    public static final int pref_title_configuration = 2131690097;
    /**
     * This field holds 2131690099 and pref_title_configuration holds 2131690097, so 2131690098 is
     * unused.
     */
    public static final int pref_title_dialog_places_directory = 2131690099;
    public static final int pref_title_dialog_tracking_directory = 2131690100;
    public static final int pref_title_filmspeedtype = 2131690101;
    public static final int pref_title_filters = 2131690102;
    public static final int pref_title_ga_out_out = 2131690103;
    public static final int pref_title_map = 2131690104;
    public static final int pref_title_map_color_track = 2131690105;
    public static final int pref_title_map_marker_clustering = 2131690106;
    public static final int pref_title_map_marker_size = 2131690107;
    public static final int pref_title_map_p = 2131690108;
    public static final int pref_title_map_type = 2131690109;
    public static final int pref_title_map_width_track = 2131690110;
    public static final int pref_title_other = 2131690111;
    public static final int pref_title_places_directory = 2131690112;
    public static final int pref_title_precision = 2131690113;
    public static final int pref_title_purchase = 2131690114;
    public static final int pref_title_purchase_and_rewards = 2131690115;
    /**
     * This field holds 2131690117 and pref_title_purchase_and_rewards holds 2131690115, so
     * 2131690116 is unused.
     */
    public static final int pref_title_reward_p = 2131690117;
    public static final int pref_title_screenBackground = 2131690118;
    public static final int pref_title_screenBackground_color = 2131690119;
    /**
     * This field holds 2131690121 and pref_title_screenBackground_color holds 2131690119, so
     * 2131690120 is unused.
     */
    public static final int pref_title_screen_settings = 2131690121;
    public static final int pref_title_share_application = 2131690122;
    public static final int pref_title_speed_uom = 2131690123;
    public static final int pref_title_startupScreen = 2131690124;
    public static final int pref_title_stop_scale = 2131690125;
    public static final int pref_title_timelapse = 2131690126;
    public static final int pref_title_timelapse_duration_entry = 2131690127;
    public static final int pref_title_timelapse_ell = 2131690128;
    public static final int pref_title_timelapse_fps = 2131690129;
    public static final int pref_title_timelapse_scenarios = 2131690130;
    public static final int pref_title_torch_on_time = 2131690131;
    public static final int pref_title_tracking = 2131690132;
    public static final int pref_title_tracking_audiorecording = 2131690133;
    public static final int pref_title_tracking_autoshare = 2131690134;
    public static final int pref_title_tracking_directory = 2131690135;
    public static final int pref_title_tracking_locaccuracypref = 2131690136;
    public static final int pref_title_tracking_locmethodpref = 2131690137;
    public static final int pref_title_tracking_logger = 2131690138;
    public static final int pref_title_tracking_mindistancelogging = 2131690139;
    public static final int pref_title_tracking_mintimelogging = 2131690140;
    public static final int pref_title_tracking_p = 2131690141;
    public static final int pref_title_tracking_sharetype = 2131690142;
    public static final int pref_title_uom = 2131690143;
    public static final int pref_title_wavelength = 2131690144;
    /**
     * The sequence jumps from 2131690144 to 2131690149 here, so 2131690145 through 2131690148 are
     * unused.
     */
    public static final int purchaseDetails_SKU_TIMELAPSE_PRO_description = 2131690149;
    /**
     * purchaseDetails_SKU_TIMELAPSE_PRO_fps, purchaseDetails_SKU_TIMELAPSE_PRO_locks and
     * purchaseDetails_SKU_TIMELAPSE_PRO_pref_duration_input are blank finals. They are set below
     * to 2131690150 through 2131690152, between the description and title fields of the same
     * prefix.
     */
    public static final int purchaseDetails_SKU_TIMELAPSE_PRO_fps;
    public static final int purchaseDetails_SKU_TIMELAPSE_PRO_locks;
    public static final int purchaseDetails_SKU_TIMELAPSE_PRO_pref_duration_input;
    /**
     * The purchaseDetails_SKU_TIMELAPSE_PRO_ names sort description, fps, locks,
     * pref_duration_input, title, so this literal at 2131690153 comes after the three blank
     * finals.
     */
    public static final int purchaseDetails_SKU_TIMELAPSE_PRO_title = 2131690153;
    /**
     * purchase_button_description holds 2131690154. It follows the purchaseDetails names because
     * 'D' (68) is lower than '_' (95).
     */
    public static final int purchase_button_description = 2131690154;
    public static final int purchase_list_information = 2131690155;
    public static final int question_delete = 2131690156;
    public static final int quit_button = 2131690157;
    public static final int radial_numbers_typeface = 2131690158;
    public static final int replace = 2131690159;
    public static final int restore = 2131690160;
    public static final int retry_button = 2131690161;
    public static final int reward_details_information = 2131690162;
    public static final int rewards_information = 2131690163;
    /**
     * s1 to s6 hold 2131690164 to 2131690169. The digit equals the value minus 2131690163 only
     * while the six stay consecutive.
     */
    public static final int s1 = 2131690164;
    public static final int s2 = 2131690165;
    public static final int s3 = 2131690166;
    public static final int s4 = 2131690167;
    public static final int s5 = 2131690168;
    public static final int s6 = 2131690169;
    public static final int sans_serif = 2131690170;
    public static final int search_menu_title = 2131690171;
    public static final int seconds_separator = 2131690172;
    /**
     * The seven select_ strings hold 2131690173 to 2131690179. selectall,
     * selection_radius_multiplier and selectnone follow because '_' (95) is lower than 'a' (97).
     */
    public static final int select_day = 2131690173;
    public static final int select_days = 2131690174;
    public static final int select_hours = 2131690175;
    public static final int select_minutes = 2131690176;
    public static final int select_seconds = 2131690177;
    public static final int select_tseconds = 2131690178;
    public static final int select_year = 2131690179;
    public static final int selectall = 2131690180;
    public static final int selection_radius_multiplier = 2131690181;
    public static final int selectnone = 2131690182;
    public static final int settings_button_description = 2131690183;
    public static final int start_icon_action_about_name = 2131690184;
    public static final int start_icon_action_blog_name = 2131690185;
    public static final int start_icon_action_cameras_name = 2131690186;
    public static final int start_icon_action_dof_range_name = 2131690187;
    public static final int start_icon_action_dof_std_name = 2131690188;
    public static final int start_icon_action_ev_name = 2131690189;
    public static final int start_icon_action_filter_name = 2131690190;
    public static final int start_icon_action_filters_name = 2131690191;
    public static final int start_icon_action_fov_name = 2131690192;
    public static final int start_icon_action_help_name = 2131690193;
    public static final int start_icon_action_home_name = 2131690194;
    public static final int start_icon_action_info_name = 2131690195;
    public static final int start_icon_action_lenses_name = 2131690196;
    public static final int start_icon_action_map_name = 2131690197;
    public static final int start_icon_action_notification_name = 2131690198;
    public static final int start_icon_action_places_name = 2131690199;
    public static final int start_icon_action_purchase_name = 2131690200;
    public static final int start_icon_action_rating_name = 2131690201;
    public static final int start_icon_action_reward_name = 2131690202;
    public static final int start_icon_action_settings_name = 2131690203;
    public static final int start_icon_action_shareapp_name = 2131690204;
    /**
     * The sequence skips 2131690205 between start_icon_action_shareapp_name and this field, and
     * 2131690214 a few lines below.
     */
    public static final int start_icon_action_tracking_name = 2131690206;
    /**
     * start_icon_fps_settings holds 2131690207. It follows start_icon_action_tracking_name because
     * 'a' < 'f'.
     */
    public static final int start_icon_fps_settings = 2131690207;
    public static final int start_icon_group_dof_title = 2131690208;
    public static final int start_icon_group_exposure_title = 2131690209;
    public static final int start_icon_group_other_title = 2131690210;
    public static final int start_icon_group_others_title = 2131690211;
    public static final int start_icon_group_reward_title = 2131690212;
    public static final int start_icon_group_settings_title = 2131690213;
    public static final int start_icon_group_tracking_title = 2131690215;
    public static final int start_icon_timelapse = 2131690216;
    public static final int start_icon_timelapse_scenarios = 2131690217;
    public static final int status_bar_notification_info_overflow = 2131690218;
    public static final int text_size_multiplier_inner = 2131690219;
    public static final int text_size_multiplier_normal = 2131690220;
    public static final int text_size_multiplier_outer = 2131690221;
    public static final int time_placeholder = 2131690222;
    public static final int time_separator = 2131690223;
    /**
     * Blank final, set to 2131690224 below, between time_separator (2131690223) and
     * title_app_rating (2131690225).
     */
    public static final int timelapse_scenario_short_clip;
    /**
     * title_app_rating holds 2131690225 (0x7F0F02F1), one above the blank final
     * timelapse_scenario_short_clip.
     */
    public static final int title_app_rating = 2131690225;
    public static final int title_audio_recording = 2131690226;
    public static final int title_calc_ev = 2131690227;
    public static final int title_calcs = 2131690228;
    public static final int title_camera_detail = 2131690229;
    public static final int title_camera_list = 2131690230;
    public static final int title_confirm_delete = 2131690231;
    public static final int title_dof_range = 2131690232;
    public static final int title_dof_standard = 2131690233;
    public static final int title_ev_camera_settings = 2131690234;
    public static final int title_ev_ev_settings = 2131690235;
    public static final int title_exportxml_dialog = 2131690236;
    public static final int title_exportxml_dialog_fileselect = 2131690237;
    public static final int title_filter = 2131690238;
    public static final int title_filter_calc_result = 2131690239;
    public static final int title_filter_detail = 2131690240;
    public static final int title_filter_list = 2131690241;
    public static final int title_fov = 2131690242;
    public static final int title_fps_detail = 2131690243;
    public static final int title_fps_list = 2131690244;
    public static final int title_importxml_dialog = 2131690245;
    public static final int title_importxml_dialog_fileselect = 2131690246;
    public static final int title_info_help_dialog = 2131690247;
    public static final int title_lightmeter = 2131690248;
    public static final int title_lightsensor = 2131690249;
    public static final int title_notifications = 2131690250;
    public static final int title_places = 2131690251;
    public static final int title_purchase_detail = 2131690252;
    public static final int title_purchase_list = 2131690253;
    public static final int title_redemption_dialog = 2131690254;
    public static final int title_reset_dialog = 2131690255;
    public static final int title_restore_dialog = 2131690256;
    public static final int title_reward_detail = 2131690257;
    public static final int title_reward_earn = 2131690258;
    public static final int title_reward_list = 2131690259;
    public static final int title_rewards = 2131690260;
    public static final int title_rewards_earn = 2131690261;
    /**
     * The 14 title_section_ strings hold 2131690262 to 2131690275. The three
     * title_section_notifications_ names run archived, deleted, new.
     */
    public static final int title_section_about = 2131690262;
    public static final int title_section_blog = 2131690263;
    public static final int title_section_dof_focus_range = 2131690264;
    public static final int title_section_dof_standard = 2131690265;
    public static final int title_section_ev = 2131690266;
    public static final int title_section_filter = 2131690267;
    public static final int title_section_fov = 2131690268;
    public static final int title_section_help = 2131690269;
    public static final int title_section_map = 2131690270;
    public static final int title_section_notifications_archived = 2131690271;
    public static final int title_section_notifications_deleted = 2131690272;
    public static final int title_section_notifications_new = 2131690273;
    public static final int title_section_places = 2131690274;
    public static final int title_section_tracking = 2131690275;
    public static final int title_settings_advanced_feature = 2131690276;
    /**
     * Blank final, set to 2131690279 below. The literal before it,
     * title_settings_advanced_feature, is 2131690276, so 2131690277 and 2131690278 are unused.
     */
    public static final int title_timelapse;
    /**
     * title_timelapse_capture holds 2131690280. The blank final title_timelapse is its prefix and
     * takes 2131690279.
     */
    public static final int title_timelapse_capture = 2131690280;
    public static final int title_timelapse_clip = 2131690281;
    /**
     * title_timelapse_dialog_capture_duration, title_timelapse_dialog_capture_interval and
     * title_timelapse_dialog_clip_duration are blank finals. They are set below to 2131690282
     * through 2131690284, after title_timelapse_clip (2131690281).
     */
    public static final int title_timelapse_dialog_capture_duration;
    public static final int title_timelapse_dialog_capture_interval;
    public static final int title_timelapse_dialog_clip_duration;
    /**
     * title_timelapse_preset_dialog and title_timelapse_pro are blank finals, set below to
     * 2131690285 and 2131690286. They end the run before title_timelapse_scenario_detail
     * (2131690287).
     */
    public static final int title_timelapse_preset_dialog;
    public static final int title_timelapse_pro;
    /**
     * title_timelapse_scenario_detail holds 2131690287. It follows the blank final
     * title_timelapse_pro because 'p' < 's'.
     */
    public static final int title_timelapse_scenario_detail = 2131690287;
    public static final int title_timelapse_scenario_setting_list = 2131690288;
    public static final int title_timelapse_storage = 2131690289;
    public static final int title_tools = 2131690290;
    public static final int title_tracking = 2131690291;
    public static final int unlicensed_dialog_body = 2131690292;
    public static final int unlicensed_dialog_retry_body = 2131690293;
    public static final int unlicensed_dialog_title = 2131690294;
    public static final int v7_preference_off = 2131690295;
    public static final int v7_preference_on = 2131690296;
    /**
     * This is the last and largest Strings value, low 16 bits 825. The Strings block ends at
     * 2131755007 (0x7F0FFFFF), leaving 64710 numbers free. The largest value, 2131690297, is still
     * 15793350 below Integer.MAX_VALUE.
     */
    public static final int year_picker_description = 2131690297;

    static {
      // This block must assign every blank final declared in Strings exactly once, or the class
      // does not compile. No line reads another field, so their order is free. Each value lands on
      // a number the literals above leave unused. For example 2131689536 is 0x7F0F0040, inside
      // this class's 0x7F0F block, so no two Strings fields share a value.
      button_add_scenario = 2131689536;
      // 2131689537 is 0x7F0F0041, one above button_add_scenario's value and one below
      // button_delete (2131689538).
      button_date_label = 2131689537;
      // 2131689572 and 2131689573 are 0x7F0F0064 and 0x7F0F0065, between button_stop (2131689571)
      // and button_tracking_map_load_file (2131689574).
      button_time_label = 2131689572;
      button_timelapse_preset_dialog = 2131689573;
      // 2131689624 is 0x7F0F0098, the one number between ev_scale_minimum (2131689623) and
      // event_action_AddXml (2131689625).
      event_action_AddNew = 2131689624;
      event_action_Cancel = 2131689627;
      event_action_Changed = 2131689628;
      // 2131689635 is 0x7F0F00A3, between event_action_Earn_Complete (2131689634) and
      // event_action_PurchaseTry (2131689636).
      event_action_Purchase = 2131689635;
      event_action_Use = 2131689646;
      // 2131689673 is 0x7F0F00C9, between event_action_trackingOn (2131689672) and event_cat_Error
      // (2131689674).
      event_cat_Configuration = 2131689673;
      event_cat_timelapse = 2131689684;
      // 2131689698 and 2131689699 are 0x7F0F00E2 and 0x7F0F00E3, between event_label_FlashPro and
      // event_label_LensDetails.
      event_label_FpsDetails = 2131689698;
      event_label_FpsList = 2131689699;
      event_label_MyProductsTimelapsePro = 2131689714;
      event_label_TimelapseScenarioDetails = 2131689724;
      event_label_TimelapseScenarioList = 2131689725;
      // 2131689749 and 2131689750 are 0x7F0F0115 and 0x7F0F0116, between hour_picker_description
      // (2131689748) and infoText_notifications (2131689751).
      infoText_fps_details = 2131689749;
      infoText_fps_list = 2131689750;
      // The five infoText_timelapse_ values run 2131689759 to 2131689763 (0x7F0F011F to
      // 0x7F0F0123) and end one below information_button_description (2131689764).
      infoText_timelapse_capture = 2131689759;
      infoText_timelapse_clip = 2131689760;
      infoText_timelapse_scenario_details = 2131689761;
      infoText_timelapse_scenario_list = 2131689762;
      infoText_timelapse_storage = 2131689763;
      // The three label_duration_uom_ values, 2131689790 to 2131689792, are 0x7F0F013E to
      // 0x7F0F0140.
      label_duration_uom_hr = 2131689790;
      label_duration_uom_min = 2131689791;
      label_duration_uom_sec = 2131689792;
      // 2131689915 is 0x7F0F01BB, between msg_error_filter_name (2131689914) and
      // msg_export_complete (2131689916).
      msg_error_fps_name = 2131689915;
      msg_fps_duplicate_name = 2131689923;
      msg_fps_fps_invalid = 2131689924;
      // 2131689934 and 2131689935 are 0x7F0F01CE and 0x7F0F01CF, between
      // msg_gotit_notification_title (2131689933) and msg_gotit_tracking_location_accuracy_desc
      // (2131689936).
      msg_gotit_timelapsepresetbuttons_desc = 2131689934;
      msg_gotit_timelapsepresetbuttons_title = 2131689935;
      // 2131690030 and 2131690031 are 0x7F0F022E and 0x7F0F022F, one below
      // msg_tracking_background_pml_processing_finished (2131690032).
      msg_timelapse_scenario_duplicate_name = 2131690030;
      msg_timelapse_scenario_name = 2131690031;
      // The three purchaseDetails values, 2131690150 to 2131690152 (0x7F0F02A6 to 0x7F0F02A8),
      // fill the run between the description (2131690149) and title (2131690153) literals.
      purchaseDetails_SKU_TIMELAPSE_PRO_fps = 2131690150;
      purchaseDetails_SKU_TIMELAPSE_PRO_locks = 2131690151;
      purchaseDetails_SKU_TIMELAPSE_PRO_pref_duration_input = 2131690152;
      // 2131690224 is 0x7F0F02F0, between time_separator (2131690223) and title_app_rating
      // (2131690225).
      timelapse_scenario_short_clip = 2131690224;
      // 2131690279 is 0x7F0F0327, one below title_timelapse_capture (2131690280).
      title_timelapse = 2131690279;
      // The three title_timelapse_dialog_ values, 2131690282 to 2131690284, are 0x7F0F032A to
      // 0x7F0F032C. They follow title_timelapse_clip (2131690281).
      title_timelapse_dialog_capture_duration = 2131690282;
      title_timelapse_dialog_capture_interval = 2131690283;
      title_timelapse_dialog_clip_duration = 2131690284;
      title_timelapse_preset_dialog = 2131690285;
      // 2131690286 is 0x7F0F032E and ends the 43 Strings assignments. It is one below
      // title_timelapse_scenario_detail (2131690287), so no free number remains in this run.
      title_timelapse_pro = 2131690286;
    }
  }
}
