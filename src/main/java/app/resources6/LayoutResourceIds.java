/*
 * Holds named int constants, one per layout name, so code can refer to a layout by number. Every
 * field except one is given a literal initializer, which makes it a compile-time constant that
 * javac copies into each class that reads it. The remaining field is assigned in the static
 * initializer and is read at runtime. The values strictly increase down the list, so no two names
 * share a number.
 */
package app.resources6;

/**
 * The class is final and has only static fields, so it acts as a namespace; reading a value never
 * needs an instance.
 */
public final class LayoutResourceIds {
    /**
     * This field and every other field with a literal initializer is inlined at each use, so a
     * changed number reaches a reader only when that reader is recompiled; until then it keeps the
     * old value.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    /**
     * The numbering jumps here, from 2131623963 at abc_tooltip to 2131623978, a gap of 15, and it
     * jumps again at several later points; code should go by the names and not assume neighbouring
     * names differ by one.
     */
    public static final int custom_dialog = 2131623978;
    public static final int design_bottom_navigation_item = 2131623979;
    public static final int design_bottom_sheet_dialog = 2131623980;
    public static final int design_layout_snackbar = 2131623981;
    public static final int design_layout_snackbar_include = 2131623982;
    public static final int design_layout_tab_icon = 2131623983;
    public static final int design_layout_tab_text = 2131623984;
    public static final int design_menu_item_action_area = 2131623985;
    public static final int design_navigation_item = 2131623986;
    public static final int design_navigation_item_header = 2131623987;
    public static final int design_navigation_item_separator = 2131623988;
    public static final int design_navigation_item_subheader = 2131623989;
    public static final int design_navigation_menu = 2131623990;
    public static final int design_navigation_menu_item = 2131623991;
    public static final int design_text_input_end_icon = 2131623992;
    public static final int design_text_input_start_icon = 2131623993;
    public static final int material_chip_input_combo = 2131624069;
    public static final int material_clock_display = 2131624070;
    public static final int material_clock_display_divider = 2131624071;
    public static final int material_clock_period_toggle = 2131624072;
    public static final int material_clock_period_toggle_land = 2131624073;
    public static final int material_clockface_textview = 2131624074;
    public static final int material_clockface_view = 2131624075;
    public static final int material_radial_view_group = 2131624076;
    public static final int material_textinput_timepicker = 2131624077;
    public static final int material_time_chip = 2131624078;
    public static final int material_time_input = 2131624079;
    public static final int material_timepicker = 2131624080;
    public static final int material_timepicker_dialog = 2131624081;
    public static final int material_timepicker_textinput_display = 2131624082;
    /**
     * No name maps to 2131624089: the list goes from 2131624088 at
     * mtrl_alert_select_dialog_singlechoice straight to 2131624090 at mtrl_calendar_day.
     */
    public static final int mtrl_alert_dialog = 2131624083;
    public static final int mtrl_alert_dialog_actions = 2131624084;
    public static final int mtrl_alert_dialog_title = 2131624085;
    public static final int mtrl_alert_select_dialog_item = 2131624086;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624087;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624088;
    public static final int mtrl_calendar_day = 2131624090;
    public static final int mtrl_calendar_day_of_week = 2131624091;
    public static final int mtrl_calendar_days_of_week = 2131624092;
    public static final int mtrl_calendar_horizontal = 2131624093;
    public static final int mtrl_calendar_month = 2131624094;
    public static final int mtrl_calendar_month_labeled = 2131624095;
    public static final int mtrl_calendar_month_navigation = 2131624096;
    public static final int mtrl_calendar_months = 2131624097;
    public static final int mtrl_calendar_vertical = 2131624098;
    public static final int mtrl_calendar_year = 2131624099;
    public static final int mtrl_layout_snackbar = 2131624100;
    public static final int mtrl_layout_snackbar_include = 2131624101;
    public static final int mtrl_picker_actions = 2131624103;
    public static final int mtrl_picker_dialog = 2131624104;
    public static final int mtrl_picker_fullscreen = 2131624105;
    public static final int mtrl_picker_header_dialog = 2131624106;
    public static final int mtrl_picker_header_fullscreen = 2131624107;
    public static final int mtrl_picker_header_selection_text = 2131624108;
    public static final int mtrl_picker_header_title_text = 2131624109;
    public static final int mtrl_picker_header_toggle = 2131624110;
    public static final int mtrl_picker_text_input_date = 2131624111;
    public static final int mtrl_picker_text_input_date_range = 2131624112;
    /**
     * Steps inside this group are uneven; notification_action_tombstone at 2131624122 is followed
     * by notification_template_custom_big at 2131624129, a rise of 7.
     */
    public static final int notification_action = 2131624121;
    public static final int notification_action_tombstone = 2131624122;
    public static final int notification_template_custom_big = 2131624129;
    public static final int notification_template_icon_group = 2131624130;
    public static final int notification_template_part_chronometer = 2131624134;
    public static final int notification_template_part_time = 2131624135;
    public static final int select_dialog_item_material = 2131624147;
    public static final int select_dialog_multichoice_material = 2131624148;
    public static final int select_dialog_singlechoice_material = 2131624149;
    public static final int sumup_carousel_pagination_item = 2131624165;
    public static final int sumup_contextual_bottom_navigation = 2131624166;
    public static final int sumup_contextual_vertical_navigation = 2131624167;
    public static final int sumup_fullscreen_notification = 2131624180;
    public static final int sumup_image_input = 2131624181;
    public static final int sumup_image_load_progress = 2131624182;
    public static final int sumup_multi_line_action_list_item = 2131624209;
    public static final int sumup_multi_line_navigation_list_item = 2131624210;
    public static final int sumup_notification_banner = 2131624211;
    public static final int sumup_notification_modal_horizontal_destructive = 2131624212;
    public static final int sumup_notification_modal_hotizontal = 2131624213;
    public static final int sumup_notification_modal_vertical = 2131624214;
    public static final int sumup_notification_modal_vertical_destructive = 2131624215;
    public static final int sumup_notification_toast = 2131624216;
    public static final int sumup_onboarding_pagination = 2131624217;
    public static final int sumup_onboarding_slide = 2131624218;
    public static final int sumup_one_line_navigation_list_item = 2131624219;
    public static final int sumup_pin = 2131624220;
    public static final int sumup_pin_item = 2131624221;
    public static final int sumup_search_bar = 2131624222;
    public static final int sumup_search_cta = 2131624223;
    /**
     * This field is declared without an initializer, so it is a blank final that the static block
     * must assign exactly once. Because it is not a constant variable, javac does not inline it,
     * and it cannot serve as a switch case label. Reading it causes this class to be initialized
     * first.
     */
    public static final int sumup_solo_ui_button_layout;
    public static final int sumup_status_line = 2131624227;
    public static final int sumup_tablet_side_navigation_component = 2131624228;
    public static final int sumup_text_field = 2131624229;
    public static final int sumup_tooltip = 2131624230;
    /**
     * This is the largest value in the class, 2131624233, so the strictly ascending order holds
     * through the last declared field.
     */
    public static final int support_simple_spinner_dropdown_item = 2131624233;

    static {
        // Sets the blank final to 2131624226, which falls between the values of the fields
        // declared just above and just below it (2131624223 and 2131624227), so the ascending
        // order stays intact. The compiler rejects a second assignment, and it also rejects any
        // path that leaves the field unassigned.
        sumup_solo_ui_button_layout = 2131624226;
    }
}
