/*
 * Maps drawable names to fixed int IDs, so other code can refer to each drawable by a named field
 * instead of a bare number. The class has no methods and no instance state. Most fields get their
 * value in their own declaration. The rest are declared without a value and set in the static
 * block at the end of the class. That choice decides whether a value is copied into calling
 * classes when they compile, or read from this class when the program runs.
 */
package app.resources4;

// Drawable resource IDs.
public final class DrawableResourceIds
{
    /**
     * These three fields, and the block starting further down, are blank finals. Java requires the
     * static block to assign each one exactly once. Leaving one out, or assigning it twice, will
     * not compile. Because they are not constant variables, callers read them from this class at
     * run time, and the first read triggers class initialization. They cannot serve as switch case
     * labels or annotation arguments, where the fields with inline values can.
     */
    public static final int sumup_pin_background;
    public static final int sumup_pin_empty;
    public static final int sumup_pin_filled;
    /**
     * Each field initialized inline with a literal, starting here, is a compile-time constant. The
     * Java compiler copies the literal into every class that reads it. A new value takes effect in
     * a caller only after that caller is recompiled; until then it keeps the old number. Down to
     * the last such field, the literals rise with each declaration. This first one, 2131232043, is
     * the lowest inline value.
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
    /**
     * The group from the first field down to the vector-test entry runs in steps of one, from
     * 2131232043 to 2131232105. After that it jumps: the next value is 2131232108. No value in
     * this class can be worked out by counting declarations.
     */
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
    /**
     * This field is 2131232108, three more than the previous line's 2131232105. No field in this
     * class holds 2131232106 or 2131232107. Adding a field does not mean taking the next integer
     * after its neighbour.
     */
    public static final int abc_switch_thumb_material = 2131232108;
    public static final int abc_switch_track_mtrl_alpha = 2131232109;
    public static final int abc_tab_indicator_material = 2131232110;
    public static final int abc_tab_indicator_mtrl_alpha = 2131232111;
    public static final int abc_text_cursor_material = 2131232112;
    /**
     * A second jump inside the same group: 2131232112 on the line above, then 2131232116 here. The
     * three values in between belong to no field in this class.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131232116;
    public static final int abc_textfield_default_mtrl_alpha = 2131232117;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131232118;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131232119;
    public static final int abc_textfield_search_material = 2131232120;
    public static final int abc_vector_test = 2131232121;
    /**
     * Values jump from 2131232121 to 2131232137 here, then to 2131232231 for the checkbox entries
     * below. Declarations sit in name order, not value order, so the size of a jump has no link to
     * how far apart the lines are.
     */
    public static final int avd_hide_password = 2131232137;
    public static final int avd_show_password = 2131232138;
    public static final int btn_checkbox_checked_mtrl = 2131232231;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232232;
    public static final int btn_checkbox_unchecked_mtrl = 2131232233;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232234;
    /**
     * The four checkbox fields run from 2131232231 to 2131232234. The four radio fields start at
     * 2131232237. No field in this class holds 2131232235 or 2131232236.
     */
    public static final int btn_radio_off_mtrl = 2131232237;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131232238;
    public static final int btn_radio_on_mtrl = 2131232239;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131232240;
    /**
     * Five consecutive values, 2131232265 to 2131232269, one per line through the snackbar
     * background.
     */
    public static final int design_fab_background = 2131232265;
    public static final int design_ic_visibility = 2131232266;
    public static final int design_ic_visibility_off = 2131232267;
    public static final int design_password_eye = 2131232268;
    public static final int design_snackbar_background = 2131232269;
    public static final int ic_clock_black_24dp = 2131232366;
    public static final int ic_keyboard_black_24dp = 2131232382;
    public static final int ic_mtrl_checked_circle = 2131232392;
    public static final int ic_mtrl_chip_checked_black = 2131232393;
    public static final int ic_mtrl_chip_checked_circle = 2131232394;
    public static final int ic_mtrl_chip_close_circle = 2131232395;
    /**
     * Ten consecutive values here, 2131232467 to 2131232476. That is ten lines, so 2131232467 + 9
     * = 2131232476.
     */
    public static final int material_cursor_drawable = 2131232467;
    public static final int material_ic_calendar_black_24dp = 2131232468;
    public static final int material_ic_clear_black_24dp = 2131232469;
    public static final int material_ic_edit_black_24dp = 2131232470;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232471;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232472;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232473;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232474;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232475;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232476;
    public static final int mtrl_dialog_background = 2131232504;
    public static final int mtrl_dropdown_arrow = 2131232505;
    public static final int mtrl_ic_arrow_drop_down = 2131232506;
    public static final int mtrl_ic_arrow_drop_up = 2131232507;
    public static final int mtrl_ic_cancel = 2131232508;
    /**
     * The previous line ends a run at 2131232508, and this one is 2131232512. The next two lines
     * climb to 2131232515 and 2131232529, so the steps in this part are uneven.
     */
    public static final int mtrl_ic_error = 2131232512;
    public static final int mtrl_popupmenu_background = 2131232515;
    public static final int mtrl_tabs_default_indicator = 2131232529;
    public static final int navigation_empty_icon = 2131232537;
    /**
     * Twelve consecutive fields, 2131232545 to 2131232556, run down to the panel icon background.
     * Their order by value matches their order by name.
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
     * This is 2131232648, the lowest inline value among the fields below it. The next inline
     * value, 2131232661, is well above it. The nine values from 2131232649 to 2131232657 go to the
     * button-background fields set in the static block, and 2131232646 goes to the badge outline
     * shape set there.
     */
    public static final int sumup_btn_onboarding_chevron = 2131232648;
    public static final int sumup_carousel_pagination_item_transition = 2131232661;
    /**
     * The contextual nav backgrounds form a grid: 2 directions (bottom, vertical) times 3
     * positions (first, last, middle) times 4 variants (plain, default, focus, pressed). That
     * gives 2 × 3 × 4 = 24 fields, and 2131232662 + 23 = 2131232685 is the last one.
     */
    public static final int sumup_contextual_bottom_nav_background_first = 2131232662;
    public static final int sumup_contextual_bottom_nav_background_first_default = 2131232663;
    public static final int sumup_contextual_bottom_nav_background_first_focus = 2131232664;
    public static final int sumup_contextual_bottom_nav_background_first_pressed = 2131232665;
    public static final int sumup_contextual_bottom_nav_background_last = 2131232666;
    public static final int sumup_contextual_bottom_nav_background_last_default = 2131232667;
    public static final int sumup_contextual_bottom_nav_background_last_focus = 2131232668;
    public static final int sumup_contextual_bottom_nav_background_last_pressed = 2131232669;
    public static final int sumup_contextual_bottom_nav_background_middle = 2131232670;
    public static final int sumup_contextual_bottom_nav_background_middle_default = 2131232671;
    public static final int sumup_contextual_bottom_nav_background_middle_focus = 2131232672;
    public static final int sumup_contextual_bottom_nav_background_middle_pressed = 2131232673;
    public static final int sumup_contextual_vertical_nav_background_first = 2131232674;
    public static final int sumup_contextual_vertical_nav_background_first_default = 2131232675;
    public static final int sumup_contextual_vertical_nav_background_first_focus = 2131232676;
    public static final int sumup_contextual_vertical_nav_background_first_pressed = 2131232677;
    public static final int sumup_contextual_vertical_nav_background_last = 2131232678;
    public static final int sumup_contextual_vertical_nav_background_last_default = 2131232679;
    public static final int sumup_contextual_vertical_nav_background_last_focus = 2131232680;
    public static final int sumup_contextual_vertical_nav_background_last_pressed = 2131232681;
    public static final int sumup_contextual_vertical_nav_background_middle = 2131232682;
    public static final int sumup_contextual_vertical_nav_background_middle_default = 2131232683;
    public static final int sumup_contextual_vertical_nav_background_middle_focus = 2131232684;
    public static final int sumup_contextual_vertical_nav_background_middle_pressed = 2131232685;
    /**
     * Icons begin at 2131232688. The two values just below, 2131232686 and 2131232687, belong to
     * the disabled and error text-field backgrounds set in the static block. So that whole stretch
     * is shared between inline and static-block fields.
     */
    public static final int sumup_ic_account_24 = 2131232688;
    public static final int sumup_ic_account_48 = 2131232689;
    public static final int sumup_ic_accounting_48 = 2131232690;
    public static final int sumup_ic_add_24 = 2131232691;
    public static final int sumup_ic_add_employees_24 = 2131232692;
    public static final int sumup_ic_add_items_24 = 2131232693;
    /**
     * The previous line is 2131232693 and this one is 2131232697. The three values in between,
     * 2131232694 to 2131232696, are set in the static block for the 32 add-round icon and the 16
     * and 24 alert icons.
     */
    public static final int sumup_ic_american_express_24 = 2131232697;
    public static final int sumup_ic_apple_pay_24 = 2131232698;
    public static final int sumup_ic_archive_24 = 2131232699;
    public static final int sumup_ic_arrow_down_24 = 2131232700;
    public static final int sumup_ic_arrow_left_24 = 2131232701;
    public static final int sumup_ic_arrow_right_24 = 2131232702;
    public static final int sumup_ic_arrow_up_24 = 2131232703;
    public static final int sumup_ic_atm_24 = 2131232704;
    public static final int sumup_ic_attachment_24 = 2131232705;
    public static final int sumup_ic_banco_estado_24 = 2131232706;
    public static final int sumup_ic_bank_24 = 2131232707;
    public static final int sumup_ic_barcode_24 = 2131232708;
    public static final int sumup_ic_battery_24 = 2131232709;
    public static final int sumup_ic_bitcoin_24 = 2131232710;
    public static final int sumup_ic_browser_secure_24 = 2131232711;
    public static final int sumup_ic_calendar_24 = 2131232712;
    public static final int sumup_ic_camera_24 = 2131232713;
    public static final int sumup_ic_card_reader_air_24 = 2131232714;
    public static final int sumup_ic_card_reader_solo_24 = 2131232715;
    /**
     * The card-scheme run has 19 fields, from 2131232716 to 2131232734, so 2131232716 + 18 =
     * 2131232734. Adding a scheme in the middle would move no existing value, because every one is
     * written out as a literal.
     */
    public static final int sumup_ic_card_scheme_alternative_payment_method_24 = 2131232716;
    public static final int sumup_ic_card_scheme_american_express_24 = 2131232717;
    public static final int sumup_ic_card_scheme_apple_pay_24 = 2131232718;
    public static final int sumup_ic_card_scheme_card_unknown_24 = 2131232719;
    public static final int sumup_ic_card_scheme_diners_24 = 2131232720;
    public static final int sumup_ic_card_scheme_discover_24 = 2131232721;
    public static final int sumup_ic_card_scheme_elo_24 = 2131232722;
    public static final int sumup_ic_card_scheme_elv_24 = 2131232723;
    public static final int sumup_ic_card_scheme_google_pay_24 = 2131232724;
    public static final int sumup_ic_card_scheme_hipercard_24 = 2131232725;
    public static final int sumup_ic_card_scheme_jcb_24 = 2131232726;
    public static final int sumup_ic_card_scheme_maestro_24 = 2131232727;
    public static final int sumup_ic_card_scheme_mastercard_24 = 2131232728;
    public static final int sumup_ic_card_scheme_paypal_24 = 2131232729;
    public static final int sumup_ic_card_scheme_unionpay_24 = 2131232730;
    public static final int sumup_ic_card_scheme_visa_24 = 2131232731;
    public static final int sumup_ic_card_scheme_visa_electron_24 = 2131232732;
    public static final int sumup_ic_card_scheme_vpay_24 = 2131232733;
    public static final int sumup_ic_card_scheme_vr_24 = 2131232734;
    public static final int sumup_ic_card_unknown_24 = 2131232735;
    public static final int sumup_ic_carousel_pagination_item = 2131232736;
    public static final int sumup_ic_carousel_pagination_item_selected = 2131232737;
    public static final int sumup_ic_cash_24 = 2131232738;
    public static final int sumup_ic_cash_advance_24 = 2131232739;
    public static final int sumup_ic_cash_advance_48 = 2131232740;
    public static final int sumup_ic_cash_stack_24 = 2131232741;
    public static final int sumup_ic_challenge_24 = 2131232742;
    public static final int sumup_ic_checkmark_16 = 2131232743;
    public static final int sumup_ic_checkmark_24 = 2131232744;
    public static final int sumup_ic_checkout_24 = 2131232745;
    /**
     * This is 2131232747, one above the checkout icon's 2131232745. The value in between,
     * 2131232746, is the 24 chevron-down icon, assigned in the static block.
     */
    public static final int sumup_ic_chevron_left_24 = 2131232747;
    public static final int sumup_ic_chevron_right_24 = 2131232748;
    public static final int sumup_ic_chevron_right_thin_24 = 2131232749;
    public static final int sumup_ic_chevron_up_24 = 2131232750;
    /**
     * Around here, inline and static-block values interleave one at a time. This line is
     * 2131232752. The 24 close icon's 2131232753 is set below, the company icon is 2131232754, and
     * the 16 and 24 confirm icons get 2131232755 and 2131232756 in the static block.
     */
    public static final int sumup_ic_close_16 = 2131232752;
    public static final int sumup_ic_company_24 = 2131232754;
    public static final int sumup_ic_connect_24 = 2131232757;
    public static final int sumup_ic_cookies_24 = 2131232758;
    public static final int sumup_ic_crop_24 = 2131232759;
    public static final int sumup_ic_dankort_24 = 2131232760;
    public static final int sumup_ic_delete_24 = 2131232761;
    public static final int sumup_ic_diners_club_24 = 2131232762;
    public static final int sumup_ic_discount_22 = 2131232763;
    public static final int sumup_ic_discount_24 = 2131232764;
    public static final int sumup_ic_discover_24 = 2131232765;
    public static final int sumup_ic_download_24 = 2131232766;
    public static final int sumup_ic_download_cloud_24 = 2131232767;
    public static final int sumup_ic_ec_24 = 2131232768;
    public static final int sumup_ic_edit_16 = 2131232769;
    public static final int sumup_ic_edit_24 = 2131232770;
    public static final int sumup_ic_elo_24 = 2131232772;
    public static final int sumup_ic_elv_24 = 2131232773;
    public static final int sumup_ic_email_chat_24 = 2131232774;
    public static final int sumup_ic_employees_24 = 2131232775;
    public static final int sumup_ic_facebook_24 = 2131232776;
    public static final int sumup_ic_favourite_24 = 2131232777;
    public static final int sumup_ic_fee_calculator_24 = 2131232778;
    public static final int sumup_ic_file_24 = 2131232779;
    public static final int sumup_ic_filter_24 = 2131232780;
    /**
     * The flag icons take 30 consecutive values. The first is 2131232781, and 2131232781 + 29 =
     * 2131232810 is the last flag on the list.
     */
    public static final int sumup_ic_flag_at_16 = 2131232781;
    public static final int sumup_ic_flag_be_16 = 2131232782;
    public static final int sumup_ic_flag_bg_16 = 2131232783;
    public static final int sumup_ic_flag_br_16 = 2131232784;
    public static final int sumup_ic_flag_ch_16 = 2131232785;
    public static final int sumup_ic_flag_cl_16 = 2131232786;
    public static final int sumup_ic_flag_cy_16 = 2131232787;
    public static final int sumup_ic_flag_cz_16 = 2131232788;
    public static final int sumup_ic_flag_de_16 = 2131232789;
    public static final int sumup_ic_flag_dk_16 = 2131232790;
    public static final int sumup_ic_flag_ee_16 = 2131232791;
    public static final int sumup_ic_flag_es_16 = 2131232792;
    public static final int sumup_ic_flag_fi_16 = 2131232793;
    public static final int sumup_ic_flag_fr_16 = 2131232794;
    public static final int sumup_ic_flag_gb_16 = 2131232795;
    public static final int sumup_ic_flag_gr_16 = 2131232796;
    public static final int sumup_ic_flag_hu_16 = 2131232797;
    public static final int sumup_ic_flag_ie_16 = 2131232798;
    public static final int sumup_ic_flag_it_16 = 2131232799;
    public static final int sumup_ic_flag_lu_16 = 2131232800;
    public static final int sumup_ic_flag_lv_16 = 2131232801;
    public static final int sumup_ic_flag_mt_16 = 2131232802;
    public static final int sumup_ic_flag_nl_16 = 2131232803;
    public static final int sumup_ic_flag_no_16 = 2131232804;
    public static final int sumup_ic_flag_pl_16 = 2131232805;
    public static final int sumup_ic_flag_pt_16 = 2131232806;
    public static final int sumup_ic_flag_se_16 = 2131232807;
    public static final int sumup_ic_flag_si_16 = 2131232808;
    public static final int sumup_ic_flag_sk_16 = 2131232809;
    public static final int sumup_ic_flag_us_16 = 2131232810;
    public static final int sumup_ic_flash_on_24 = 2131232811;
    public static final int sumup_ic_flat_lt_16 = 2131232812;
    public static final int sumup_ic_gauge_24 = 2131232813;
    public static final int sumup_ic_gift_card_24 = 2131232814;
    public static final int sumup_ic_gift_card_48 = 2131232815;
    public static final int sumup_ic_google_pay_24 = 2131232816;
    public static final int sumup_ic_hamburger_menu_24 = 2131232817;
    public static final int sumup_ic_help_16 = 2131232818;
    public static final int sumup_ic_help_24 = 2131232819;
    public static final int sumup_ic_hide_24 = 2131232820;
    public static final int sumup_ic_hiper_24 = 2131232821;
    public static final int sumup_ic_hipercard_24 = 2131232822;
    public static final int sumup_ic_history_24 = 2131232823;
    public static final int sumup_ic_home_24 = 2131232824;
    public static final int sumup_ic_image_24 = 2131232825;
    public static final int sumup_ic_image_loader_32 = 2131232826;
    /**
     * The image loader above is 2131232826 and this line is 2131232829. The two values in between,
     * 2131232827 and 2131232828, go to the 16 and 24 info icons in the static block.
     */
    public static final int sumup_ic_instagram_24 = 2131232829;
    public static final int sumup_ic_invoice_24 = 2131232830;
    public static final int sumup_ic_invoices_48 = 2131232831;
    public static final int sumup_ic_items_24 = 2131232832;
    public static final int sumup_ic_jcb_24 = 2131232833;
    public static final int sumup_ic_klarna_24 = 2131232834;
    public static final int sumup_ic_laptop_24 = 2131232835;
    public static final int sumup_ic_legal_24 = 2131232836;
    public static final int sumup_ic_like_24 = 2131232837;
    public static final int sumup_ic_link_24 = 2131232838;
    public static final int sumup_ic_linkedin_24 = 2131232839;
    public static final int sumup_ic_live_chat_24 = 2131232840;
    public static final int sumup_ic_location_24 = 2131232841;
    public static final int sumup_ic_lock_24 = 2131232842;
    public static final int sumup_ic_login_24 = 2131232843;
    public static final int sumup_ic_logout_24 = 2131232844;
    public static final int sumup_ic_maestro_24 = 2131232845;
    public static final int sumup_ic_mastercard_24 = 2131232846;
    public static final int sumup_ic_messenger_24 = 2131232847;
    public static final int sumup_ic_minus_16 = 2131232848;
    public static final int sumup_ic_minus_24 = 2131232849;
    public static final int sumup_ic_mobile_phone_24 = 2131232850;
    public static final int sumup_ic_more_24 = 2131232851;
    public static final int sumup_ic_more_android_24 = 2131232852;
    public static final int sumup_ic_nfc_24 = 2131232853;
    public static final int sumup_ic_notification_center_24 = 2131232854;
    /**
     * This jump from 2131232854 to 2131232857 is covered by the 16 and 24 notify icons, which the
     * static block sets to 2131232855 and 2131232856.
     */
    public static final int sumup_ic_notify_2_16 = 2131232857;
    public static final int sumup_ic_notify_2_24 = 2131232858;
    public static final int sumup_ic_notify_rectangle_24 = 2131232859;
    public static final int sumup_ic_online_store_24 = 2131232860;
    public static final int sumup_ic_online_store_48 = 2131232861;
    public static final int sumup_ic_package_24 = 2131232862;
    /**
     * This is 2131232864. The 16 paid-out icon takes 2131232863 in the static block, directly
     * below the 24 package icon's 2131232862.
     */
    public static final int sumup_ic_paid_out_24 = 2131232864;
    public static final int sumup_ic_pause_24 = 2131232865;
    public static final int sumup_ic_payment_links_24 = 2131232866;
    public static final int sumup_ic_payment_links_48 = 2131232867;
    public static final int sumup_ic_payment_methods_24 = 2131232868;
    public static final int sumup_ic_payouts_24 = 2131232869;
    public static final int sumup_ic_payouts_settings_24 = 2131232870;
    /**
     * This is 2131232872. The percentage icon holds 2131232871 from the static block, just above
     * the payouts-settings icon's 2131232870.
     */
    public static final int sumup_ic_personal_support_64 = 2131232872;
    public static final int sumup_ic_phone_chat_24 = 2131232873;
    public static final int sumup_ic_pinterest_24 = 2131232874;
    public static final int sumup_ic_pix_24 = 2131232875;
    public static final int sumup_ic_placeholder_icon_16 = 2131232876;
    public static final int sumup_ic_placeholder_icon_24 = 2131232877;
    public static final int sumup_ic_play_24 = 2131232878;
    public static final int sumup_ic_plus_16 = 2131232879;
    public static final int sumup_ic_plus_24 = 2131232880;
    public static final int sumup_ic_printer_24 = 2131232881;
    public static final int sumup_ic_profile_24 = 2131232882;
    public static final int sumup_ic_qr_code_24 = 2131232883;
    public static final int sumup_ic_receipt_24 = 2131232884;
    public static final int sumup_ic_receipt_attached_24 = 2131232885;
    public static final int sumup_ic_red_compra_24 = 2131232886;
    public static final int sumup_ic_refer_24 = 2131232887;
    public static final int sumup_ic_refresh_24 = 2131232888;
    public static final int sumup_ic_refresh_two_arrows_24 = 2131232889;
    /**
     * This is 2131232891. The 16 refunded icon, set in the static block, holds 2131232890, one
     * below it.
     */
    public static final int sumup_ic_refunded_24 = 2131232891;
    public static final int sumup_ic_reliable_technology_64 = 2131232892;
    public static final int sumup_ic_remove_24 = 2131232893;
    public static final int sumup_ic_reports_24 = 2131232894;
    public static final int sumup_ic_sales_24 = 2131232895;
    public static final int sumup_ic_samsung_pay_24 = 2131232896;
    public static final int sumup_ic_search_24 = 2131232897;
    public static final int sumup_ic_search_bar_back = 2131232898;
    public static final int sumup_ic_search_cta = 2131232899;
    public static final int sumup_ic_secure_24 = 2131232900;
    public static final int sumup_ic_secure_payment_64 = 2131232901;
    public static final int sumup_ic_secure_payments_24 = 2131232902;
    public static final int sumup_ic_security_24 = 2131232903;
    public static final int sumup_ic_send_24 = 2131232904;
    public static final int sumup_ic_sepa_24 = 2131232905;
    public static final int sumup_ic_settings_24 = 2131232906;
    public static final int sumup_ic_share_24 = 2131232907;
    public static final int sumup_ic_shop_24 = 2131232908;
    public static final int sumup_ic_simcard_24 = 2131232909;
    public static final int sumup_ic_sofort_24 = 2131232910;
    public static final int sumup_ic_step_attention_24 = 2131232911;
    public static final int sumup_ic_step_current_24 = 2131232912;
    public static final int sumup_ic_step_future_24 = 2131232913;
    public static final int sumup_ic_sumup_card_24 = 2131232914;
    public static final int sumup_ic_sumup_card_48 = 2131232915;
    public static final int sumup_ic_support_24 = 2131232916;
    public static final int sumup_ic_taxes_24 = 2131232917;
    public static final int sumup_ic_thumb_down_24 = 2131232918;
    public static final int sumup_ic_thumb_up_24 = 2131232919;
    /**
     * This is 2131232921. The 16 time icon takes 2131232920 from the static block.
     */
    public static final int sumup_ic_time_24 = 2131232921;
    public static final int sumup_ic_tipping_24 = 2131232922;
    public static final int sumup_ic_truck_24 = 2131232923;
    public static final int sumup_ic_twitter_24 = 2131232924;
    public static final int sumup_ic_union_pay_24 = 2131232925;
    public static final int sumup_ic_upload_24 = 2131232926;
    public static final int sumup_ic_upload_cloud_24 = 2131232927;
    public static final int sumup_ic_view_24 = 2131232928;
    public static final int sumup_ic_virtual_terminal_24 = 2131232929;
    public static final int sumup_ic_visa_24 = 2131232930;
    public static final int sumup_ic_visa_electron_24 = 2131232931;
    public static final int sumup_ic_vpay_24 = 2131232932;
    public static final int sumup_ic_whatsapp_24 = 2131232933;
    public static final int sumup_ic_wifi_24 = 2131232934;
    public static final int sumup_ic_youtube_24 = 2131232935;
    public static final int sumup_ic_zip_file_24 = 2131232936;
    /**
     * Inline values jump here from the zip-file icon's 2131232936 to 2131232946. The nine values
     * in between all go to static-block fields: the four image-input placeholders and overlay, the
     * four indeterminate backgrounds, and the plain list item background.
     */
    public static final int sumup_list_item_background_default = 2131232946;
    public static final int sumup_list_item_background_focus = 2131232947;
    public static final int sumup_list_item_background_pressed = 2131232948;
    public static final int sumup_list_item_background_selected = 2131232949;
    /**
     * This is 2131232951, next to the 2131232949 on the line above. 2131232950, the inset-style
     * list item background set in the static block, sits between them.
     */
    public static final int sumup_list_item_inset_style_default_background = 2131232951;
    public static final int sumup_list_item_inset_style_selected_background = 2131232952;
    /**
     * After this value, 2131232955, the inline fields resume at 2131232966. The toast background
     * (2131232956), the three pin fields (2131232958 to 2131232960) and the read-only text field
     * (2131232961) all take values in that range from the static block.
     */
    public static final int sumup_notification_modal_background = 2131232955;
    /**
     * This is 2131232966. The two shape fields set in the static block, 2131232968 and 2131232969,
     * fall between this line and the tab indicator's 2131232972.
     */
    public static final int sumup_search_cta_background = 2131232966;
    public static final int sumup_tab_indicator = 2131232972;
    public static final int sumup_tab_states = 2131232973;
    /**
     * This is 2131232975. The plain text-field background, 2131232974, is assigned in the static
     * block, so the four text-field related fields around here are split between inline and static
     * values.
     */
    public static final int sumup_text_field_default_background = 2131232975;
    public static final int sumup_text_field_focused_background = 2131232976;
    public static final int sumup_underline_background = 2131232977;
    /**
     * These last two inline values, 2131233022 and 2131233023, sit far above the rest. The line
     * before is 2131232977, so the step is 45. They are also the highest values in the class.
     */
    public static final int tooltip_frame_dark = 2131233022;
    public static final int tooltip_frame_light = 2131233023;


    /**
     * A second group of blank finals. Their declaration order has no link to their values: this
     * first one is set to 2131232694, while the third one down gets 2131232771. Every field listed
     * here needs its assignment in the static block below.
     */
    public static final int sumup_ic_add_round_32;
    public static final int sumup_ic_confirm_24;
    public static final int sumup_ic_edit_round_32;
    public static final int sumup_ic_alert_16;
    public static final int sumup_ic_confirm_16;
    public static final int sumup_ic_info_16;
    public static final int sumup_ic_info_24;
    public static final int sumup_ic_notify_16;
    public static final int sumup_ic_notify_24;
    public static final int sumup_ic_paid_out_16;
    public static final int sumup_ic_refunded_16;
    public static final int sumup_ic_time_16;
    public static final int sumup_ic_chevron_down_24;
    public static final int sumup_ic_percentage;
    public static final int sumup_ic_close_24;
    public static final int sumup_ic_alert_24;
    public static final int sumup_btn_primary_background;
    public static final int sumup_btn_tertiary_background;
    public static final int sumup_btn_primary_destructive_background;
    public static final int sumup_btn_primary_on_green_background;
    public static final int sumup_btn_primary_on_yellow_background;
    public static final int sumup_btn_secondary_background;
    public static final int sumup_btn_secondary_destructive_background;
    public static final int sumup_btn_secondary_on_green_background;
    public static final int sumup_btn_secondary_on_yellow_background;
    public static final int sumup_indeterminate_alert_background;
    public static final int sumup_indeterminate_confirm_background;
    public static final int sumup_indeterminate_neutral_background;
    public static final int sumup_indeterminate_promo_background;
    public static final int sumup_list_item_background;
    public static final int sumup_list_item_inset_style_background;
    public static final int sumup_text_field_background;
    public static final int sumup_error_text_field_background;
    public static final int sumup_disabled_text_field_background;
    public static final int sumup_read_only_text_field_background;
    public static final int sumup_notification_toast_background;
    public static final int sumup_image_input_identity_profile_placeholder;
    public static final int sumup_image_input_identity_business_placeholder;
    public static final int sumup_image_input_object_placeholder;
    public static final int sumup_image_input_progress_overlay;
    public static final int sumup_status_pill_background_shape;
    public static final int sumup_status_line_icon_background_shape;
    public static final int sumup_badge_outline_background_shape;

    // These IDs are assigned at class initialization, so they are not compile-time constants.
    static
    {
        // The static block runs once, during class initialization, before any caller sees these
        // fields. Inside it, the lines only store literals and never read one another, so their
        // order is free. Each value it assigns lies between inline values or below the lowest
        // inline icon. A check of every value shows no two fields in the class share one.
        sumup_pin_background = 2131232958;
        sumup_pin_empty = 2131232959;
        sumup_pin_filled = 2131232960;
        // 2131232694 lies between the add-items icon's 2131232693 and the card icon's 2131232697.
        sumup_ic_add_round_32 = 2131232694;
        sumup_ic_confirm_24 = 2131232756;
        sumup_ic_edit_round_32 = 2131232771;
        sumup_ic_alert_16 = 2131232695;
        sumup_ic_confirm_16 = 2131232755;
        sumup_ic_info_16 = 2131232827;
        sumup_ic_info_24 = 2131232828;
        sumup_ic_notify_16 = 2131232855;
        sumup_ic_notify_24 = 2131232856;
        sumup_ic_paid_out_16 = 2131232863;
        sumup_ic_refunded_16 = 2131232890;
        sumup_ic_time_16 = 2131232920;
        // 2131232746 fits between the checkout icon's 2131232745 and the left chevron's
        // 2131232747. Like every other assignment here, it is read at run time, not copied into
        // callers.
        sumup_ic_chevron_down_24 = 2131232746;
        sumup_ic_percentage = 2131232871;
        sumup_ic_close_24 = 2131232753;
        sumup_ic_alert_24 = 2131232696;
        // The nine button backgrounds take 2131232649 to 2131232657. By value the order is
        // primary, primary destructive, primary on green, primary on yellow, the four secondary
        // ones, then tertiary. The tertiary line is written second here, but its value,
        // 2131232657, is the highest.
        sumup_btn_primary_background = 2131232649;
        sumup_btn_tertiary_background = 2131232657;
        sumup_btn_primary_destructive_background = 2131232650;
        sumup_btn_primary_on_green_background = 2131232651;
        sumup_btn_primary_on_yellow_background = 2131232652;
        sumup_btn_secondary_background = 2131232653;
        sumup_btn_secondary_destructive_background = 2131232654;
        sumup_btn_secondary_on_green_background = 2131232655;
        sumup_btn_secondary_on_yellow_background = 2131232656;
        // The four indeterminate backgrounds take 2131232941 to 2131232944 in the order written.
        // The list item background that follows takes 2131232945, ending the run that starts at
        // 2131232937.
        sumup_indeterminate_alert_background = 2131232941;
        sumup_indeterminate_confirm_background = 2131232942;
        sumup_indeterminate_neutral_background = 2131232943;
        sumup_indeterminate_promo_background = 2131232944;
        sumup_list_item_background = 2131232945;
        sumup_list_item_inset_style_background = 2131232950;
        // The text-field backgrounds are spread out: 2131232974 here, then 2131232687 and
        // 2131232686 just below the contextual nav grid, then 2131232961 after the pin fields. The
        // written order is not their value order.
        sumup_text_field_background = 2131232974;
        sumup_error_text_field_background = 2131232687;
        sumup_disabled_text_field_background = 2131232686;
        sumup_read_only_text_field_background = 2131232961;
        sumup_notification_toast_background = 2131232956;
        // By value the business placeholder, 2131232937, comes before the profile placeholder,
        // 2131232938, the reverse of the order written here. The object placeholder and progress
        // overlay follow at 2131232939 and 2131232940.
        sumup_image_input_identity_profile_placeholder = 2131232938;
        sumup_image_input_identity_business_placeholder = 2131232937;
        sumup_image_input_object_placeholder = 2131232939;
        sumup_image_input_progress_overlay = 2131232940;
        sumup_status_pill_background_shape = 2131232969;
        sumup_status_line_icon_background_shape = 2131232968;
        // 2131232646 is the lowest value in the static block. It sits below 2131232648, the first
        // inline value among the app's own fields, so it lies outside every inline run.
        sumup_badge_outline_background_shape = 2131232646;
    }
}
