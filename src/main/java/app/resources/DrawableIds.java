/*
 * Holds integer identifiers for drawable resources, one public static final constant per drawable
 * name, grouped by name prefix. Every constant except xx is a compile-time constant, so its value
 * is copied into each class that reads it when that class is compiled, and changing a value here
 * means recompiling those readers too. xx instead gets its value in the static initializer, so
 * reads of it go through this class at run time and trigger its initialization.
 */
package app.resources;

/**
 * Has no instance members; all access goes through the static fields.
 */
public final class DrawableIds {
    /**
     * The 79 ids from here down to abc_vector_test are consecutive, rising by one per line in the
     * listed order, from 2131232043 to 2131232121.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131232043;
    public static final int abc_action_bar_item_background_material = 2131232044;
    public static final int abc_btn_borderless_material = 2131232045;
    public static final int abc_btn_check_material = 2131232046;
    public static final int abc_btn_check_material_anim = 2131232047;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131232048;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131232049;
    public static final int abc_btn_colored_material = 2131232050;
    public static final int abc_btn_default_mtrl_shape = 2131232051;
    public static final int abc_btn_radio_material = 2131232052;
    public static final int abc_btn_radio_material_anim = 2131232053;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131232054;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131232055;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131232056;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131232057;
    public static final int abc_cab_background_internal_bg = 2131232058;
    public static final int abc_cab_background_top_material = 2131232059;
    public static final int abc_cab_background_top_mtrl_alpha = 2131232060;
    public static final int abc_control_background_material = 2131232061;
    public static final int abc_dialog_material_background = 2131232062;
    public static final int abc_edit_text_material = 2131232063;
    /**
     * Within that run an id follows from its offset: abc_ic_ab_back_material is 21 lines after the
     * first, giving 2131232043 + 21 = 2131232064.
     */
    public static final int abc_ic_ab_back_material = 2131232064;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131232065;
    public static final int abc_ic_clear_material = 2131232066;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131232067;
    public static final int abc_ic_go_search_api_material = 2131232068;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131232069;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131232070;
    public static final int abc_ic_menu_overflow_material = 2131232071;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131232072;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131232073;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131232074;
    public static final int abc_ic_search_api_material = 2131232075;
    public static final int abc_ic_voice_search_api_material = 2131232076;
    public static final int abc_item_background_holo_dark = 2131232077;
    public static final int abc_item_background_holo_light = 2131232078;
    public static final int abc_list_divider_material = 2131232079;
    public static final int abc_list_divider_mtrl_alpha = 2131232080;
    public static final int abc_list_focused_holo = 2131232081;
    public static final int abc_list_longpressed_holo = 2131232082;
    public static final int abc_list_pressed_holo_dark = 2131232083;
    public static final int abc_list_pressed_holo_light = 2131232084;
    public static final int abc_list_selector_background_transition_holo_dark = 2131232085;
    public static final int abc_list_selector_background_transition_holo_light = 2131232086;
    public static final int abc_list_selector_disabled_holo_dark = 2131232087;
    public static final int abc_list_selector_disabled_holo_light = 2131232088;
    public static final int abc_list_selector_holo_dark = 2131232089;
    public static final int abc_list_selector_holo_light = 2131232090;
    /**
     * The same rule holds further down: 48 lines after the first id gives 2131232043 + 48 =
     * 2131232091.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131232091;
    public static final int abc_popup_background_mtrl_mult = 2131232092;
    public static final int abc_ratingbar_indicator_material = 2131232093;
    public static final int abc_ratingbar_material = 2131232094;
    public static final int abc_ratingbar_small_material = 2131232095;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131232096;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131232097;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131232098;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131232099;
    public static final int abc_scrubber_track_mtrl_alpha = 2131232100;
    public static final int abc_seekbar_thumb_material = 2131232101;
    public static final int abc_seekbar_tick_mark_material = 2131232102;
    public static final int abc_seekbar_track_material = 2131232103;
    public static final int abc_spinner_mtrl_am_alpha = 2131232104;
    public static final int abc_spinner_textfield_background_material = 2131232105;
    public static final int abc_star_black_48dp = 2131232106;
    public static final int abc_star_half_black_48dp = 2131232107;
    public static final int abc_switch_thumb_material = 2131232108;
    public static final int abc_switch_track_mtrl_alpha = 2131232109;
    public static final int abc_tab_indicator_material = 2131232110;
    public static final int abc_tab_indicator_mtrl_alpha = 2131232111;
    public static final int abc_text_cursor_material = 2131232112;
    public static final int abc_text_select_handle_left_mtrl = 2131232113;
    public static final int abc_text_select_handle_middle_mtrl = 2131232114;
    public static final int abc_text_select_handle_right_mtrl = 2131232115;
    public static final int abc_textfield_activated_mtrl_alpha = 2131232116;
    public static final int abc_textfield_default_mtrl_alpha = 2131232117;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131232118;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131232119;
    public static final int abc_textfield_search_material = 2131232120;
    public static final int abc_vector_test = 2131232121;
    /**
     * Declaration order does not follow value order: these three ids are numerically above the
     * btn_ and notification_ groups yet declared before them, and they are not contiguous, with
     * 2131233011 followed by 2131233022 and 2131233023.
     */
    public static final int test_level_drawable = 2131233011;
    public static final int tooltip_frame_dark = 2131233022;
    public static final int tooltip_frame_light = 2131233023;
    /**
     * The checkbox ids run from 2131232231 to 2131232234 in the order checked,
     * checked-to-unchecked, unchecked, unchecked-to-checked.
     */
    public static final int btn_checkbox_checked_mtrl = 2131232231;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232232;
    public static final int btn_checkbox_unchecked_mtrl = 2131232233;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232234;
    /**
     * The radio ids resume at 2131232237, so the values 2131232235 and 2131232236 between the
     * checkbox and radio ids are not used in this class.
     */
    public static final int btn_radio_off_mtrl = 2131232237;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131232238;
    public static final int btn_radio_on_mtrl = 2131232239;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131232240;
    /**
     * The twelve notification ids are consecutive, 2131232545 through 2131232556.
     */
    public static final int notification_action_background = 2131232545;
    public static final int notification_bg = 2131232546;
    public static final int notification_bg_low = 2131232547;
    public static final int notification_bg_low_normal = 2131232548;
    public static final int notification_bg_low_pressed = 2131232549;
    public static final int notification_bg_normal = 2131232550;
    public static final int notification_bg_normal_pressed = 2131232551;
    public static final int notification_icon_background = 2131232552;
    public static final int notification_template_icon_bg = 2131232553;
    public static final int notification_template_icon_low_bg = 2131232554;
    public static final int notification_tile_bg = 2131232555;
    public static final int notify_panel_notification_icon_bg = 2131232556;
    /**
     * Declared without an initializer, so as a blank final it must be assigned exactly once, which
     * the static block does; unlike the fields above, it cannot appear in switch case labels or
     * other constant expressions.
     */
    public static final int xx;

    static {
        // Assigns 2131233059, the highest value in the class; like every other value here it is
        // shared with no other constant.
        xx = 2131233059;
    }
}
