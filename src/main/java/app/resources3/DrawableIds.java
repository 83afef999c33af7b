/*
 * Holds a fixed table of named int constants for other code to use as identifiers instead of
 * repeating the raw numbers. The class has no methods and no state beyond these public static
 * final fields, so there is no call order to follow: code reads a field and uses its number. Every
 * value has 0x7f08 in its upper 16 bits, and the values strictly increase from top to bottom, so
 * no two names share a number.
 */
package app.resources3;

/**
 * Each field is a compile-time constant, because it is static final with a literal initializer, so
 * javac copies the number into every class that reads it. After a value here changes, every
 * referencing class must be recompiled, or it keeps the old number. The values are distinct
 * constant expressions, so any of them can be a case label in a switch without a duplicate-label
 * error.
 */
public final class DrawableIds {
    /**
     * The entries from here through abc_vector_test form one unbroken run of 79 names covering
     * 0x7f08052b to 0x7f080579: 0x579 - 0x52b = 0x4e = 78 steps, plus the first entry. Inside this
     * run each value is the previous one plus one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08052b;
    public static final int abc_action_bar_item_background_material = 0x7f08052c;
    public static final int abc_btn_borderless_material = 0x7f08052d;
    public static final int abc_btn_check_material = 0x7f08052e;
    public static final int abc_btn_check_material_anim = 0x7f08052f;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080530;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080531;
    public static final int abc_btn_colored_material = 0x7f080532;
    public static final int abc_btn_default_mtrl_shape = 0x7f080533;
    public static final int abc_btn_radio_material = 0x7f080534;
    public static final int abc_btn_radio_material_anim = 0x7f080535;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080536;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080537;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080538;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080539;
    public static final int abc_cab_background_internal_bg = 0x7f08053a;
    public static final int abc_cab_background_top_material = 0x7f08053b;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08053c;
    public static final int abc_control_background_material = 0x7f08053d;
    public static final int abc_dialog_material_background = 0x7f08053e;
    public static final int abc_edit_text_material = 0x7f08053f;
    public static final int abc_ic_ab_back_material = 0x7f080540;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080541;
    public static final int abc_ic_clear_material = 0x7f080542;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080543;
    public static final int abc_ic_go_search_api_material = 0x7f080544;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080545;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080546;
    public static final int abc_ic_menu_overflow_material = 0x7f080547;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080548;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080549;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08054a;
    public static final int abc_ic_search_api_material = 0x7f08054b;
    public static final int abc_ic_voice_search_api_material = 0x7f08054c;
    public static final int abc_item_background_holo_dark = 0x7f08054d;
    public static final int abc_item_background_holo_light = 0x7f08054e;
    public static final int abc_list_divider_material = 0x7f08054f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080550;
    public static final int abc_list_focused_holo = 0x7f080551;
    public static final int abc_list_longpressed_holo = 0x7f080552;
    public static final int abc_list_pressed_holo_dark = 0x7f080553;
    public static final int abc_list_pressed_holo_light = 0x7f080554;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080555;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080556;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080557;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080558;
    public static final int abc_list_selector_holo_dark = 0x7f080559;
    public static final int abc_list_selector_holo_light = 0x7f08055a;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08055b;
    public static final int abc_popup_background_mtrl_mult = 0x7f08055c;
    public static final int abc_ratingbar_indicator_material = 0x7f08055d;
    public static final int abc_ratingbar_material = 0x7f08055e;
    public static final int abc_ratingbar_small_material = 0x7f08055f;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080560;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080561;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080562;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080563;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080564;
    public static final int abc_seekbar_thumb_material = 0x7f080565;
    public static final int abc_seekbar_tick_mark_material = 0x7f080566;
    public static final int abc_seekbar_track_material = 0x7f080567;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080568;
    public static final int abc_spinner_textfield_background_material = 0x7f080569;
    public static final int abc_star_black_48dp = 0x7f08056a;
    public static final int abc_star_half_black_48dp = 0x7f08056b;
    public static final int abc_switch_thumb_material = 0x7f08056c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08056d;
    public static final int abc_tab_indicator_material = 0x7f08056e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08056f;
    public static final int abc_text_cursor_material = 0x7f080570;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080571;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080572;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080573;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080574;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080575;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080576;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080577;
    public static final int abc_textfield_search_material = 0x7f080578;
    public static final int abc_vector_test = 0x7f080579;
    /**
     * The run breaks here, because abc_vector_test ends at 0x7f080579 and this entry starts at
     * 0x7f080589, a jump of 0x10, or 16. Numbers in that gap belong to no field in this class, so
     * code must not step from one id to the next by adding one or assume that every number in the
     * range has a name.
     */
    public static final int avd_hide_password = 0x7f080589;
    public static final int avd_show_password = 0x7f08058a;
    /**
     * Another gap comes before this group: 0x7f08058a to 0x7f0805e7 skips 0x5d, or 93, positions.
     * The four checkbox values that follow are consecutive, 0x5e7 through 0x5ea.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0805e7;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0805e8;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0805e9;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0805ea;
    /**
     * This group starts three past the last checkbox value (0x5ea to 0x5ed), which leaves 0x5eb
     * and 0x5ec with no name here. Its four values run 0x5ed through 0x5f0.
     */
    public static final int btn_radio_off_mtrl = 0x7f0805ed;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0805ee;
    public static final int btn_radio_on_mtrl = 0x7f0805ef;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0805f0;
    /**
     * The numbering jumps 0x19, or 25, from 0x7f0805f0 to this entry, and the five design_ values
     * then run consecutively to 0x7f08060d.
     */
    public static final int design_fab_background = 0x7f080609;
    public static final int design_ic_visibility = 0x7f08060a;
    public static final int design_ic_visibility_off = 0x7f08060b;
    public static final int design_password_eye = 0x7f08060c;
    public static final int design_snackbar_background = 0x7f08060d;
    /**
     * The ic_ entries are not contiguous: ic_arrow_back_black_24 at 0x646 is followed by
     * ic_clear_black_24 at 0x66d, a jump of 39, and later entries also skip values. Comparing two
     * of these ids shows only which one is declared earlier, not how far apart they are.
     */
    public static final int ic_arrow_back_black_24 = 0x7f080646;
    public static final int ic_clear_black_24 = 0x7f08066d;
    public static final int ic_clock_black_24dp = 0x7f08066e;
    public static final int ic_keyboard_black_24dp = 0x7f08067e;
    public static final int ic_m3_chip_check = 0x7f080682;
    public static final int ic_m3_chip_checked_circle = 0x7f080683;
    public static final int ic_m3_chip_close = 0x7f080684;
    public static final int ic_mtrl_checked_circle = 0x7f080688;
    public static final int ic_mtrl_chip_checked_black = 0x7f080689;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08068a;
    public static final int ic_mtrl_chip_close_circle = 0x7f08068b;
    public static final int ic_search_black_24 = 0x7f080690;
    /**
     * After ic_search_black_24 at 0x7f080690 the numbering jumps 0x37, or 55, to this entry. The
     * m3_ entries below then run consecutively to 0x7f0806d1.
     */
    public static final int m3_appbar_background = 0x7f0806c7;
    public static final int m3_avd_hide_password = 0x7f0806c8;
    public static final int m3_avd_show_password = 0x7f0806c9;
    public static final int m3_password_eye = 0x7f0806ca;
    public static final int m3_popupmenu_background_overlay = 0x7f0806cb;
    public static final int m3_radiobutton_ripple = 0x7f0806cc;
    public static final int m3_selection_control_ripple = 0x7f0806cd;
    public static final int m3_tabs_background = 0x7f0806ce;
    public static final int m3_tabs_line_indicator = 0x7f0806cf;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0806d0;
    public static final int m3_tabs_transparent_background = 0x7f0806d1;
    /**
     * One value, 0x7f0806d2, is skipped between m3_tabs_transparent_background and this entry, so
     * the m3_ and material_ groups are not numerically adjacent even though they are declared one
     * after the other.
     */
    public static final int material_cursor_drawable = 0x7f0806d3;
    public static final int material_ic_calendar_black_24dp = 0x7f0806d4;
    public static final int material_ic_clear_black_24dp = 0x7f0806d5;
    public static final int material_ic_edit_black_24dp = 0x7f0806d6;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0806d7;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0806d8;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0806d9;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0806da;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0806db;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0806dc;
    /**
     * The 37 entries from here through mtrl_tabs_default_indicator are contiguous, covering
     * 0x7f0806ed to 0x7f080711: 0x711 - 0x6ed = 0x24 = 36, plus one.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f0806ed;
    public static final int mtrl_checkbox_button = 0x7f0806ee;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0806ef;
    public static final int mtrl_checkbox_button_icon = 0x7f0806f0;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0806f1;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0806f2;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0806f3;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0806f4;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0806f5;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0806f6;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0806f7;
    public static final int mtrl_dialog_background = 0x7f0806f8;
    public static final int mtrl_dropdown_arrow = 0x7f0806f9;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0806fa;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0806fb;
    public static final int mtrl_ic_cancel = 0x7f0806fc;
    public static final int mtrl_ic_check_mark = 0x7f0806fd;
    public static final int mtrl_ic_checkbox_checked = 0x7f0806fe;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f0806ff;
    public static final int mtrl_ic_error = 0x7f080700;
    public static final int mtrl_ic_indeterminate = 0x7f080701;
    public static final int mtrl_navigation_bar_item_background = 0x7f080702;
    public static final int mtrl_popupmenu_background = 0x7f080703;
    public static final int mtrl_popupmenu_background_overlay = 0x7f080704;
    public static final int mtrl_switch_thumb = 0x7f080705;
    public static final int mtrl_switch_thumb_checked = 0x7f080706;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f080707;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080708;
    public static final int mtrl_switch_thumb_pressed = 0x7f080709;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f08070a;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08070b;
    public static final int mtrl_switch_thumb_unchecked = 0x7f08070c;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08070d;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08070e;
    public static final int mtrl_switch_track = 0x7f08070f;
    public static final int mtrl_switch_track_decoration = 0x7f080710;
    public static final int mtrl_tabs_default_indicator = 0x7f080711;
    /**
     * This entry stands alone. It is 8 past mtrl_tabs_default_indicator (0x711 to 0x719) and 8
     * before the next group, which starts at 0x721.
     */
    public static final int navigation_empty_icon = 0x7f080719;
    /**
     * The twelve entries from here through notify_panel_notification_icon_bg fill 0x7f080721 to
     * 0x7f08072c with no gaps.
     */
    public static final int notification_action_background = 0x7f080721;
    public static final int notification_bg = 0x7f080722;
    public static final int notification_bg_low = 0x7f080723;
    public static final int notification_bg_low_normal = 0x7f080724;
    public static final int notification_bg_low_pressed = 0x7f080725;
    public static final int notification_bg_normal = 0x7f080726;
    public static final int notification_bg_normal_pressed = 0x7f080727;
    public static final int notification_icon_background = 0x7f080728;
    public static final int notification_template_icon_bg = 0x7f080729;
    public static final int notification_template_icon_low_bg = 0x7f08072a;
    public static final int notification_tile_bg = 0x7f08072b;
    public static final int notify_panel_notification_icon_bg = 0x7f08072c;
    /**
     * The largest jump in the table lands here: from 0x7f08072c to 0x7f0808f3 is 0x1c7, or 455.
     * Every value still keeps 0x7f08 in its upper 16 bits and stays below 0x80000000, so all of
     * them are positive ints, and sign does not affect comparing or sorting them.
     */
    public static final int test_level_drawable = 0x7f0808f3;
    /**
     * The last two values, 0x7f0808fe and 0x7f0808ff, are the largest in the table. Together with
     * the first, 0x7f08052b, they bound every field, so a range check over these ids can use them
     * as its limits.
     */
    public static final int tooltip_frame_dark = 0x7f0808fe;
    public static final int tooltip_frame_light = 0x7f0808ff;
}
