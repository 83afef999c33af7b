/*
 * Holds integer identifiers for layout resources as public static final int constants, grouped by
 * name prefix and mostly rising by one from each entry to the next. Nothing here computes or looks
 * anything up: callers read a constant and pass it wherever a layout identifier is expected. There
 * are 197 constants spread over a range of 355 values, so some values in the range have no
 * constant. Each value is a compile-time constant, so the compiler copies it into every class that
 * reads it, and a changed value takes effect there only after those classes are recompiled.
 */
package app.res;

/**
 * It refers to some R.layout resources.
 */
@SuppressWarnings("all") public final class ResourceIds2
{
	
	/**
	 * First and smallest value in the class; each following abc_ entry adds one, so
	 * abc_action_bar_up_container is 2131623936 + 1 = 2131623937.
	 */
	public final static int abc_action_bar_title_item = 2131623936;

	public final static int abc_action_bar_up_container = 2131623937;

	public final static int abc_action_menu_item_layout = 2131623938;

	public final static int abc_action_menu_layout = 2131623939;

	public final static int abc_action_mode_bar = 2131623940;

	public final static int abc_action_mode_close_item_material = 2131623941;

	public final static int abc_activity_chooser_view = 2131623942;

	public final static int abc_activity_chooser_view_list_item = 2131623943;

	public final static int abc_alert_dialog_button_bar_material = 2131623944;

	public final static int abc_alert_dialog_material = 2131623945;

	public final static int abc_alert_dialog_title_material = 2131623946;

	public final static int abc_cascading_menu_item_layout = 2131623947;

	public final static int abc_dialog_title_material = 2131623948;

	public final static int abc_expanded_menu_layout = 2131623949;

	public final static int abc_list_menu_item_checkbox = 2131623950;

	public final static int abc_list_menu_item_icon = 2131623951;

	public final static int abc_list_menu_item_layout = 2131623952;

	public final static int abc_list_menu_item_radio = 2131623953;

	public final static int abc_popup_menu_header_item_layout = 2131623954;

	public final static int abc_popup_menu_item_layout = 2131623955;

	public final static int abc_screen_content_include = 2131623956;

	public final static int abc_screen_simple = 2131623957;

	public final static int abc_screen_simple_overlay_action_mode = 2131623958;

	public final static int abc_screen_toolbar = 2131623959;

	public final static int abc_search_dropdown_item_icons_2line = 2131623960;

	public final static int abc_search_view = 2131623961;

	public final static int abc_select_dialog_material = 2131623962;

	/**
	 * abc_tooltip closes the abc_ run of 28 entries, which covers 2131623936 through 2131623963
	 * with no value skipped.
	 */
	public final static int abc_tooltip = 2131623963;

	/**
	 * activity_account_login follows directly at 2131623964, but the next constant jumps to
	 * 2131623978, so the 13 values from 2131623965 through 2131623977 have no constant here.
	 */
	public final static int activity_account_login = 2131623964;

	/**
	 * custom_dialog resumes the sequence at 2131623978, and the design_ entries below continue one
	 * apart up to design_text_input_start_icon at 2131623993.
	 */
	public final static int custom_dialog = 2131623978;

	public final static int design_bottom_navigation_item = 2131623979;

	public final static int design_bottom_sheet_dialog = 2131623980;

	public final static int design_layout_snackbar = 2131623981;

	public final static int design_layout_snackbar_include = 2131623982;

	public final static int design_layout_tab_icon = 2131623983;

	public final static int design_layout_tab_text = 2131623984;

	public final static int design_menu_item_action_area = 2131623985;

	public final static int design_navigation_item = 2131623986;

	public final static int design_navigation_item_header = 2131623987;

	public final static int design_navigation_item_separator = 2131623988;

	public final static int design_navigation_item_subheader = 2131623989;

	public final static int design_navigation_menu = 2131623990;

	public final static int design_navigation_menu_item = 2131623991;

	public final static int design_text_input_end_icon = 2131623992;

	public final static int design_text_input_start_icon = 2131623993;

	/**
	 * The dialog_ entries rise one at a time from 2131623994, except that 2131623996 is skipped
	 * between dialog_camera and dialog_confirm.
	 */
	public final static int dialog_authorization = 2131623994;

	public final static int dialog_camera = 2131623995;

	public final static int dialog_confirm = 2131623997;

	public final static int dialog_customer_details = 2131623998;

	public final static int dialog_customer_identification = 2131623999;

	public final static int dialog_features = 2131624000;

	public final static int dialog_fidelity = 2131624001;

	public final static int dialog_fidelity_identification = 2131624002;

	public final static int dialog_fragment_container = 2131624003;

	public final static int dialog_loading = 2131624004;

	public final static int dialog_out_of_stock = 2131624005;

	/**
	 * One value is skipped here as well: 2131624006 falls between dialog_out_of_stock at
	 * 2131624005 and this entry at 2131624007.
	 */
	public final static int fragment_activation_authentication = 2131624007;

	public final static int fragment_activation_licenses = 2131624008;

	public final static int fragment_activation_sales_points = 2131624009;

	public final static int fragment_activation_summary = 2131624010;

	public final static int fragment_category_item = 2131624011;

	public final static int fragment_customer_details = 2131624012;

	/**
	 * fragment_header is 2131624014, so 2131624013 is skipped after fragment_customer_details at
	 * 2131624012.
	 */
	public final static int fragment_header = 2131624014;

	public final static int fragment_menu = 2131624015;

	public final static int fragment_order_item_details = 2131624016;

	public final static int fragment_order_item_details_multivariant = 2131624017;

	public final static int fragment_order_item_details_variants = 2131624018;

	public final static int fragment_order_item_details_variants_add = 2131624019;

	public final static int fragment_order_item_details_variants_other = 2131624020;

	public final static int fragment_order_item_details_variants_remove = 2131624021;

	public final static int fragment_order_item_menu_details = 2131624022;

	public final static int fragment_order_review = 2131624023;

	public final static int fragment_order_summary = 2131624024;

	/**
	 * fragment_related_items jumps from 2131624024 to 2131624044, so the 19 values from 2131624025
	 * through 2131624043 have no constant.
	 */
	public final static int fragment_related_items = 2131624044;

	/**
	 * fragment_settings_synch is listed before fragment_settings_layout, yet its value 2131624058
	 * is 9 larger than 2131624049. Source order is therefore not numeric order, and code that
	 * walks these constants cannot assume they are sorted.
	 */
	public final static int fragment_settings_synch = 2131624058;

	/**
	 * fragment_settings_layout at 2131624049 lies in the gap between fragment_related_items and
	 * m3_alert_dialog, so it matches no other value. No two constants in the class share a value.
	 */
	public final static int fragment_settings_layout = 2131624049;

	/**
	 * m3_alert_dialog at 2131624064 starts the longest unbroken run: the m3_, material_, mtrl_,
	 * my_ and notification_ entries rise by one through 2131624135, 72 constants for 72 values.
	 */
	public final static int m3_alert_dialog = 2131624064;

	public final static int m3_alert_dialog_actions = 2131624065;

	public final static int m3_alert_dialog_title = 2131624066;

	public final static int m3_auto_complete_simple_item = 2131624067;

	public final static int m3_side_sheet_dialog = 2131624068;

	public final static int material_chip_input_combo = 2131624069;

	public final static int material_clock_display = 2131624070;

	public final static int material_clock_display_divider = 2131624071;

	public final static int material_clock_period_toggle = 2131624072;

	public final static int material_clock_period_toggle_land = 2131624073;

	public final static int material_clockface_textview = 2131624074;

	public final static int material_clockface_view = 2131624075;

	public final static int material_radial_view_group = 2131624076;

	public final static int material_textinput_timepicker = 2131624077;

	public final static int material_time_chip = 2131624078;

	public final static int material_time_input = 2131624079;

	public final static int material_timepicker = 2131624080;

	public final static int material_timepicker_dialog = 2131624081;

	public final static int material_timepicker_textinput_display = 2131624082;

	public final static int mtrl_alert_dialog = 2131624083;

	public final static int mtrl_alert_dialog_actions = 2131624084;

	public final static int mtrl_alert_dialog_title = 2131624085;

	public final static int mtrl_alert_select_dialog_item = 2131624086;

	public final static int mtrl_alert_select_dialog_multichoice = 2131624087;

	public final static int mtrl_alert_select_dialog_singlechoice = 2131624088;

	public final static int mtrl_auto_complete_simple_item = 2131624089;

	public final static int mtrl_calendar_day = 2131624090;

	public final static int mtrl_calendar_day_of_week = 2131624091;

	public final static int mtrl_calendar_days_of_week = 2131624092;

	public final static int mtrl_calendar_horizontal = 2131624093;

	public final static int mtrl_calendar_month = 2131624094;

	public final static int mtrl_calendar_month_labeled = 2131624095;

	public final static int mtrl_calendar_month_navigation = 2131624096;

	public final static int mtrl_calendar_months = 2131624097;

	public final static int mtrl_calendar_vertical = 2131624098;

	public final static int mtrl_calendar_year = 2131624099;

	public final static int mtrl_layout_snackbar = 2131624100;

	public final static int mtrl_layout_snackbar_include = 2131624101;

	public final static int mtrl_navigation_rail_item = 2131624102;

	public final static int mtrl_picker_actions = 2131624103;

	public final static int mtrl_picker_dialog = 2131624104;

	public final static int mtrl_picker_fullscreen = 2131624105;

	public final static int mtrl_picker_header_dialog = 2131624106;

	public final static int mtrl_picker_header_fullscreen = 2131624107;

	public final static int mtrl_picker_header_selection_text = 2131624108;

	public final static int mtrl_picker_header_title_text = 2131624109;

	public final static int mtrl_picker_header_toggle = 2131624110;

	public final static int mtrl_picker_text_input_date = 2131624111;

	public final static int mtrl_picker_text_input_date_range = 2131624112;

	public final static int mtrl_search_bar = 2131624113;

	public final static int mtrl_search_view = 2131624114;

	public final static int my_discount_view = 2131624115;

	public final static int my_flag = 2131624116;

	public final static int my_language_item = 2131624117;

	public final static int my_language_selection_dialog = 2131624118;

	public final static int my_language_selector = 2131624119;

	public final static int my_multilanguage_edit_text = 2131624120;

	public final static int notification_action = 2131624121;

	public final static int notification_action_tombstone = 2131624122;

	public final static int notification_media_action = 2131624123;

	public final static int notification_media_cancel_action = 2131624124;

	public final static int notification_template_big_media = 2131624125;

	public final static int notification_template_big_media_custom = 2131624126;

	public final static int notification_template_big_media_narrow = 2131624127;

	public final static int notification_template_big_media_narrow_custom = 2131624128;

	public final static int notification_template_custom_big = 2131624129;

	public final static int notification_template_icon_group = 2131624130;

	public final static int notification_template_lines_media = 2131624131;

	public final static int notification_template_media = 2131624132;

	public final static int notification_template_media_custom = 2131624133;

	public final static int notification_template_part_chronometer = 2131624134;

	public final static int notification_template_part_time = 2131624135;

	/**
	 * select_dialog_item_material is 2131624147, so 11 values, from 2131624136 through 2131624146,
	 * are skipped after the last notification_ entry.
	 */
	public final static int select_dialog_item_material = 2131624147;

	public final static int select_dialog_multichoice_material = 2131624148;

	public final static int select_dialog_singlechoice_material = 2131624149;

	/**
	 * support_simple_spinner_dropdown_item is 2131624233, the widest jump in the class: 83 values,
	 * from 2131624150 through 2131624232, have no constant.
	 */
	public final static int support_simple_spinner_dropdown_item = 2131624233;

	/**
	 * view_course follows directly at 2131624234, and the view_item_ entries continue one apart up
	 * to 2131624238.
	 */
	public final static int view_course = 2131624234;

	public final static int view_item_feature = 2131624235;

	public final static int view_item_feature_value = 2131624236;

	public final static int view_item_sku = 2131624237;

	public final static int view_item_sku_out_of_stock = 2131624238;

	public final static int view_listitem_activation_license = 2131624239;

	public final static int view_listitem_activation_sales_point = 2131624240;

	/**
	 * view_listitem_customer_detail is 2131624243, so 2131624241 and 2131624242 are skipped.
	 * Single values are skipped again before view_listitem_empty (2131624245) and before
	 * view_listitem_loading (2131624247).
	 */
	public final static int view_listitem_customer_detail = 2131624243;

	public final static int view_listitem_customer_detail_hidden = 2131624244;

	public final static int view_listitem_empty = 2131624246;

	public final static int view_listitem_loading = 2131624248;

	/**
	 * From here the menu list item entries are contiguous, up to
	 * view_listitem_option_value_binding_selected at 2131624274: 26 constants for 26 values,
	 * 2131624249 through 2131624274.
	 */
	public final static int view_listitem_menu_category = 2131624249;

	public final static int view_listitem_menu_category_no_image = 2131624250;

	public final static int view_listitem_menu_category_no_image_selected = 2131624251;

	public final static int view_listitem_menu_category_selected = 2131624252;

	public final static int view_listitem_menu_course_choice = 2131624253;

	public final static int view_listitem_menu_course_choice_summary = 2131624254;

	public final static int view_listitem_menu_course_choice_summary_variant = 2131624255;

	public final static int view_listitem_menu_item = 2131624256;

	public final static int view_listitem_menu_order_item = 2131624257;

	public final static int view_listitem_menu_order_item_last = 2131624258;

	public final static int view_listitem_menu_order_item_last_menu_entry = 2131624259;

	public final static int view_listitem_menu_order_item_last_menu_entry_variant = 2131624260;

	public final static int view_listitem_menu_order_item_last_variant = 2131624261;

	public final static int view_listitem_menu_order_item_menu_entry = 2131624262;

	public final static int view_listitem_menu_order_item_menu_entry_variant = 2131624263;

	public final static int view_listitem_menu_order_item_variant = 2131624264;

	public final static int view_listitem_menu_review_order_item = 2131624265;

	public final static int view_listitem_menu_review_order_item_menu_entry = 2131624266;

	public final static int view_listitem_menu_review_order_item_menu_entry_variant = 2131624267;

	public final static int view_listitem_menu_review_order_item_variant = 2131624268;

	public final static int view_listitem_menu_summary_order_item = 2131624269;

	public final static int view_listitem_menu_summary_order_item_menu_entry = 2131624270;

	public final static int view_listitem_menu_summary_order_item_menu_entry_variant = 2131624271;

	public final static int view_listitem_menu_summary_order_item_variant = 2131624272;

	public final static int view_listitem_option_value_binding = 2131624273;

	public final static int view_listitem_option_value_binding_selected = 2131624274;

	/**
	 * view_listitem_settings_menu_item is 2131624280, so the five values from 2131624275 through
	 * 2131624279 have no constant.
	 */
	public final static int view_listitem_settings_menu_item = 2131624280;

	public final static int view_listitem_settings_menu_item_selected = 2131624281;

	public final static int view_listitem_spinner = 2131624282;

	/**
	 * view_number_picker is 2131624285, so 2131624283 and 2131624284 are skipped after
	 * view_listitem_spinner at 2131624282.
	 */
	public final static int view_number_picker = 2131624285;

	public final static int view_option_binding = 2131624286;

	public final static int view_price = 2131624287;

	/**
	 * zxing_barcode_scanner is 2131624289, so 2131624288 is skipped after view_price at
	 * 2131624287.
	 */
	public final static int zxing_barcode_scanner = 2131624289;

	/**
	 * zxing_capture is the largest value, 2131624290. Subtracting the smallest, 2131623936, gives
	 * 354, so the constants cover 355 values, of which 197 are used.
	 */
	public final static int zxing_capture = 2131624290;

}
