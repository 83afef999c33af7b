/*
 * Holds a fixed table of named int values: 541 public static final fields, no methods and no
 * instance state. Most fields get their number in the declaration; eleven are declared blank and
 * get their number in the static block at the end, and both kinds read the same from outside.
 * Every value is larger than the one declared before it, so all are distinct, but the run has
 * gaps, so a value cannot be worked out from a field's position. Other code depends on both the
 * names and the numbers, so changing either affects every place that reads the field.
 */
package app.res;

/**
 * Declared final so nothing can subclass it. With no constructor written, Java supplies a public
 * no-argument one, but every field is static, so an instance would hold nothing; callers read the
 * fields through the class name.
 */
public final class DrawableIds {
  /**
   * A static final int initialized with a literal is a constant variable, so the compiler copies
   * this number into every class that reads it. If a number here changes, the classes that read it
   * must be recompiled; otherwise they keep the old number.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131232043;

  /**
   * The first run is unbroken: each value is one more than the last, from 2131232043 here to
   * 2131232121 at abc_vector_test, which is 79 fields for 79 numbers. A field added inside this
   * run cannot take a new number without shifting or duplicating another.
   */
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

  /**
   * Ends the first unbroken run at 2131232121; the next field, ad, continues at 2131232122, so the
   * sequence carries straight on into the short names.
   */
  public static final int abc_vector_test = 2131232121;

  /**
   * Short names like this one are kept exactly as written, because callers refer to them by this
   * spelling. They share the same ascending sequence as the longer names, and nothing in the class
   * separates them into groups.
   */
  public static final int ad = 2131232122;

  public static final int ae = 2131232123;

  public static final int af = 2131232124;

  public static final int ag = 2131232125;

  public static final int ai = 2131232126;

  /**
   * Here the sequence skips: ai holds 2131232126 and al holds 2131232130, so 2131232127 to
   * 2131232129 belong to no field in this class. Gaps like this are why positions and values
   * cannot be swapped for one another.
   */
  public static final int al = 2131232130;

  public static final int am = 2131232131;

  public static final int ao = 2131232132;

  public static final int ar = 2131232133;

  public static final int as = 2131232134;

  public static final int at = 2131232135;

  public static final int au = 2131232136;

  public static final int avd_hide_password = 2131232137;

  public static final int avd_show_password = 2131232138;

  public static final int aw = 2131232139;

  public static final int ax = 2131232140;

  public static final int az = 2131232141;

  public static final int ba = 2131232142;

  public static final int bb = 2131232143;

  public static final int bd = 2131232144;

  public static final int be = 2131232145;

  public static final int bf = 2131232146;

  public static final int bg = 2131232147;

  /**
   * A longer name that starts with a shorter one is a separate field with its own number: bg is
   * 2131232147 and this is 2131232148. Nothing ties them together except how they are spelled.
   */
  public static final int bg_activation_license_item = 2131232148;

  public static final int bg_activation_license_item_pressed = 2131232149;

  public static final int bg_activation_sales_point_item = 2131232150;

  public static final int bg_activation_sales_point_item_pressed = 2131232151;

  public static final int bg_app = 2131232152;

  public static final int bg_authentication_frame = 2131232153;

  public static final int bg_button_cancel = 2131232154;

  public static final int bg_button_cancel_normal = 2131232155;

  public static final int bg_button_cancel_pressed = 2131232156;

  /**
   * This base name and its _normal and _pressed variants are three separate numbers, 2131232157 to
   * 2131232159. Renaming or renumbering one leaves the other two as they are.
   */
  public static final int bg_button_confirm = 2131232157;

  public static final int bg_button_confirm_normal = 2131232158;

  public static final int bg_button_confirm_pressed = 2131232159;

  public static final int bg_button_primary = 2131232160;

  public static final int bg_button_primary_normal = 2131232161;

  public static final int bg_button_primary_pressed = 2131232162;

  public static final int bg_button_secondary = 2131232163;

  public static final int bg_button_secondary_normal = 2131232164;

  public static final int bg_button_secondary_pressed = 2131232165;

  public static final int bg_button_tertiary = 2131232166;

  public static final int bg_button_tertiary_normal = 2131232167;

  public static final int bg_button_tertiary_pressed = 2131232168;

  public static final int bg_button_tertiary_selected = 2131232169;

  /**
   * bg_button_tertiary_selected holds 2131232169 and this holds 2131232171, so 2131232170 is
   * skipped. Since 2131232170 is held by no field, it could be given to a new field here without
   * breaking the ascending order.
   */
  public static final int bg_course_position = 2131232171;

  public static final int bg_header = 2131232172;

  public static final int bg_info_totem_retail = 2131232174;

  public static final int bg_item_variants = 2131232175;

  public static final int bg_listitem_menu_category = 2131232176;

  public static final int bg_listitem_menu_category_no_image_selected = 2131232177;

  public static final int bg_listitem_menu_category_normal = 2131232178;

  public static final int bg_listitem_menu_category_pressed = 2131232179;

  public static final int bg_listitem_menu_category_selected = 2131232180;

  public static final int bg_listitem_menu_orderitem = 2131232181;

  public static final int bg_listitem_menu_orderitem_last = 2131232182;

  public static final int bg_listitem_menu_orderitem_last_normal = 2131232183;

  public static final int bg_listitem_menu_orderitem_last_pressed = 2131232184;

  public static final int bg_listitem_menu_orderitem_normal = 2131232185;

  public static final int bg_listitem_menu_orderitem_pressed = 2131232186;

  public static final int bg_listitem_settings_menu_item = 2131232187;

  public static final int bg_listitem_settings_menu_item_pressed = 2131232188;

  public static final int bg_listitem_settings_menu_item_selected = 2131232189;

  public static final int bg_menu_order = 2131232190;

  public static final int bg_number_picker = 2131232191;

  public static final int bg_option_position = 2131232192;

  public static final int bg_order_item_variant_divider = 2131232193;

  /**
   * The last initialized field before three blank ones. Its number, 2131232194, is followed by
   * 2131232195 to 2131232197, which the static block gives to the three fields declared next.
   */
  public static final int bg_outlined = 2131232194;

  /**
   * A blank final, not a constant variable. Other classes read its number at run time instead of
   * having it copied in, reading it starts this class's static initialization, and it cannot be a
   * case label in a switch, unlike the initialized fields.
   */
  public static final int bg_outlined_dashed;

  public static final int bg_outlined_feature;

  public static final int bg_outlined_selected;

  /**
   * Jumps from 2131232197, the last of the three blank fields above, to 2131232211, skipping 13
   * numbers. Which fields the order continues with is set only by where each declaration sits.
   */
  public static final int bg_search_view_item = 2131232211;

  public static final int bg_seats = 2131232212;

  public static final int bg_select_cover = 2131232213;

  public static final int bg_select_logo = 2131232214;

  public static final int bg_settings_menu_item = 2131232215;

  public static final int bg_settings_menu_item_selected = 2131232216;

  public static final int bg_tab = 2131232217;

  public static final int bg_tab_normal = 2131232218;

  public static final int bg_tab_selected = 2131232219;

  public static final int bg_toggle_button_primary = 2131232220;

  public static final int bh = 2131232221;

  public static final int bi = 2131232222;

  public static final int bj = 2131232223;

  public static final int bl = 2131232224;

  public static final int bm = 2131232225;

  public static final int bn = 2131232226;

  public static final int bo = 2131232227;

  public static final int br = 2131232228;

  public static final int bs = 2131232229;

  public static final int bt = 2131232230;

  public static final int btn_checkbox_checked_mtrl = 2131232231;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232232;

  public static final int btn_checkbox_unchecked_mtrl = 2131232233;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232234;

  public static final int btn_radio_off_mtrl = 2131232237;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131232238;

  public static final int btn_radio_on_mtrl = 2131232239;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131232240;

  public static final int bv = 2131232241;

  public static final int bw = 2131232242;

  public static final int by = 2131232243;

  public static final int bz = 2131232244;

  public static final int ca = 2131232245;

  public static final int cc = 2131232246;

  public static final int cd = 2131232247;

  public static final int cf = 2131232248;

  public static final int cg = 2131232249;

  public static final int ch = 2131232250;

  public static final int ci = 2131232251;

  public static final int ck = 2131232252;

  public static final int cl = 2131232253;

  public static final int cm = 2131232254;

  public static final int cn = 2131232255;

  public static final int co = 2131232256;

  public static final int cr = 2131232257;

  public static final int cu = 2131232258;

  public static final int cv = 2131232259;

  public static final int cw = 2131232260;

  public static final int cx = 2131232261;

  public static final int cy = 2131232262;

  public static final int cz = 2131232263;

  public static final int de = 2131232264;

  public static final int design_fab_background = 2131232265;

  public static final int design_ic_visibility;

  public static final int design_ic_visibility_off;

  public static final int design_password_eye = 2131232268;

  public static final int design_snackbar_background = 2131232269;

  public static final int dj = 2131232270;

  public static final int dk = 2131232271;

  public static final int dm = 2131232272;

  /**
   * The trailing underscore is part of the name; callers must use do_ exactly as spelled.
   */
  public static final int do_ = 2131232273;

  public static final int dz = 2131232274;

  public static final int ec = 2131232275;

  public static final int ee = 2131232276;

  public static final int eg = 2131232277;

  public static final int er = 2131232278;

  public static final int es = 2131232279;

  public static final int et = 2131232280;

  public static final int eu = 2131232281;

  public static final int fi = 2131232282;

  public static final int fj = 2131232283;

  public static final int fk = 2131232284;

  public static final int flag_shape = 2131232285;

  public static final int fm = 2131232286;

  public static final int fo = 2131232287;

  public static final int fr = 2131232288;

  public static final int ga = 2131232289;

  public static final int gb = 2131232290;

  /**
   * gb holds 2131232290 and its suffixed forms follow at 2131232291 to 2131232295. Each is its own
   * field, so a change to gb does not carry over to any of them.
   */
  public static final int gb_eng = 2131232291;

  public static final int gb_nir = 2131232292;

  public static final int gb_sct = 2131232293;

  public static final int gb_wls = 2131232294;

  public static final int gb_zet = 2131232295;

  public static final int gd = 2131232296;

  public static final int ge = 2131232297;

  /**
   * ge holds 2131232297 and this holds 2131232302, skipping four numbers. As in every gap, no
   * field in this class holds the skipped values.
   */
  public static final int gf = 2131232302;

  public static final int gg = 2131232303;

  public static final int gh = 2131232304;

  public static final int gi = 2131232305;

  public static final int gl = 2131232306;

  public static final int gm = 2131232307;

  public static final int gn = 2131232308;

  public static final int gp = 2131232309;

  public static final int gq = 2131232310;

  public static final int gr = 2131232311;

  public static final int gs = 2131232312;

  public static final int gt = 2131232313;

  public static final int gu = 2131232314;

  public static final int gw = 2131232315;

  public static final int gy = 2131232316;

  public static final int hk = 2131232317;

  public static final int hm = 2131232318;

  public static final int hn = 2131232319;

  public static final int hr = 2131232320;

  public static final int ht = 2131232321;

  public static final int hu = 2131232322;

  /**
   * The names with the ic_ prefix start at 2131232326, three numbers after hu at 2131232322. From
   * here to ic_user the run skips often, for example from 2131232333 to 2131232339 at the next few
   * lines.
   */
  public static final int ic_arrow_back_black_24 = 2131232326;

  public static final int ic_arrow_left = 2131232328;

  public static final int ic_arrow_right = 2131232329;

  public static final int ic_arrow_up = 2131232330;

  public static final int ic_backspace = 2131232331;

  public static final int ic_backspace_normal = 2131232332;

  public static final int ic_backspace_pressed = 2131232333;

  public static final int ic_baseline_camera_alt_24 = 2131232339;

  public static final int ic_cart = 2131232352;

  public static final int ic_cart_small = 2131232353;

  public static final int ic_checked = 2131232356;

  public static final int ic_chevron_left = 2131232358;

  public static final int ic_chevron_left_text_color_secondary_inverse = 2131232359;

  public static final int ic_circle = 2131232360;

  public static final int ic_circle_pager_indicator = 2131232361;

  public static final int ic_circle_pager_indicator_normal = 2131232362;

  public static final int ic_circle_pager_indicator_selected = 2131232363;

  public static final int ic_clear = 2131232364;

  public static final int ic_clear_black_24 = 2131232365;

  public static final int ic_clock_black_24dp = 2131232366;

  public static final int ic_dec_button = 2131232368;

  public static final int ic_expand_less = 2131232371;

  public static final int ic_expand_more = 2131232372;

  public static final int ic_green = 2131232375;

  public static final int ic_inc_button = 2131232380;

  public static final int ic_keyboard_black_24dp = 2131232382;

  public static final int ic_kiosk = 2131232383;

  public static final int ic_m3_chip_check = 2131232386;

  public static final int ic_m3_chip_checked_circle = 2131232387;

  public static final int ic_m3_chip_close = 2131232388;

  public static final int ic_minus = 2131232389;

  /**
   * Blank, like ic_missing_itemimage below it; the static block gives them 2131232390 and
   * 2131232391, which fit between ic_minus at 2131232389 and ic_mtrl_checked_circle at 2131232392.
   */
  public static final int ic_missing_image;

  public static final int ic_missing_itemimage;

  public static final int ic_mtrl_checked_circle = 2131232392;

  public static final int ic_mtrl_chip_checked_black = 2131232393;

  public static final int ic_mtrl_chip_checked_circle = 2131232394;

  public static final int ic_mtrl_chip_close_circle = 2131232395;

  public static final int ic_plus = 2131232397;

  public static final int ic_related_arrowup = 2131232399;

  public static final int ic_search_black_24 = 2131232400;

  public static final int ic_settings = 2131232401;

  public static final int ic_settings_normal = 2131232402;

  public static final int ic_settings_pressed = 2131232403;

  public static final int ic_sync = 2131232408;

  public static final int ic_user = 2131232409;

  public static final int id = 2131232411;

  public static final int ie = 2131232412;

  public static final int il = 2131232413;

  public static final int im = 2131232414;

  public static final int img_cover;

  public static final int in = 2131232416;

  public static final int io = 2131232417;

  public static final int iq = 2131232418;

  public static final int ir = 2131232419;

  public static final int is = 2131232420;

  public static final int it = 2131232421;

  public static final int italy_flag_round_circle_icon = 2131232422;

  public static final int italy_flag_round_circle_icon_selected = 2131232423;

  public static final int item_image_example = 2131232424;

  public static final int je = 2131232425;

  public static final int jm = 2131232426;

  public static final int jo = 2131232427;

  public static final int jp = 2131232428;

  public static final int ke = 2131232429;

  public static final int kg = 2131232430;

  public static final int kh = 2131232431;

  public static final int ki = 2131232432;

  public static final int km = 2131232433;

  public static final int kn = 2131232434;

  public static final int kp = 2131232435;

  public static final int kr = 2131232436;

  public static final int kw = 2131232437;

  public static final int ky = 2131232438;

  public static final int kz = 2131232439;

  public static final int la = 2131232440;

  public static final int lb = 2131232441;

  public static final int lc = 2131232442;

  public static final int li = 2131232445;

  public static final int lk = 2131232446;

  public static final int logo_fenlevia = 2131232447;

  public static final int logo_restorant = 2131232448;

  public static final int lr = 2131232449;

  public static final int ls = 2131232450;

  public static final int lt = 2131232451;

  public static final int lu = 2131232452;

  public static final int lv = 2131232453;

  public static final int ly = 2131232454;

  public static final int m3_appbar_background = 2131232455;

  public static final int m3_avd_hide_password = 2131232456;

  public static final int m3_avd_show_password = 2131232457;

  public static final int m3_password_eye = 2131232458;

  public static final int m3_popupmenu_background_overlay = 2131232459;

  public static final int m3_radiobutton_ripple = 2131232460;

  public static final int m3_selection_control_ripple = 2131232461;

  public static final int m3_tabs_background = 2131232462;

  public static final int m3_tabs_line_indicator = 2131232463;

  public static final int m3_tabs_rounded_line_indicator = 2131232464;

  public static final int m3_tabs_transparent_background = 2131232465;

  public static final int ma = 2131232466;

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

  public static final int mc = 2131232477;

  public static final int md = 2131232478;

  public static final int me = 2131232479;

  public static final int mf = 2131232480;

  public static final int mg = 2131232481;

  public static final int mh = 2131232482;

  public static final int mk = 2131232483;

  public static final int ml = 2131232484;

  public static final int mm = 2131232485;

  public static final int mn = 2131232486;

  public static final int mo = 2131232487;

  public static final int mp = 2131232488;

  public static final int mq = 2131232489;

  public static final int mr = 2131232490;

  public static final int ms = 2131232491;

  public static final int mt = 2131232492;

  public static final int mtrl_bottomsheet_drag_handle = 2131232493;

  public static final int mtrl_checkbox_button = 2131232494;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131232495;

  public static final int mtrl_checkbox_button_icon = 2131232496;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232497;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232498;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232499;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232500;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232501;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232502;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131232503;

  public static final int mtrl_dialog_background = 2131232504;

  public static final int mtrl_dropdown_arrow = 2131232505;

  public static final int mtrl_ic_arrow_drop_down = 2131232506;

  public static final int mtrl_ic_arrow_drop_up = 2131232507;

  public static final int mtrl_ic_cancel = 2131232508;

  public static final int mtrl_ic_check_mark = 2131232509;

  public static final int mtrl_ic_checkbox_checked = 2131232510;

  public static final int mtrl_ic_checkbox_unchecked = 2131232511;

  public static final int mtrl_ic_error = 2131232512;

  public static final int mtrl_ic_indeterminate = 2131232513;

  public static final int mtrl_navigation_bar_item_background = 2131232514;

  public static final int mtrl_popupmenu_background = 2131232515;

  public static final int mtrl_popupmenu_background_overlay = 2131232516;

  public static final int mtrl_switch_thumb = 2131232517;

  public static final int mtrl_switch_thumb_checked = 2131232518;

  public static final int mtrl_switch_thumb_checked_pressed = 2131232519;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131232520;

  public static final int mtrl_switch_thumb_pressed = 2131232521;

  public static final int mtrl_switch_thumb_pressed_checked = 2131232522;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131232523;

  public static final int mtrl_switch_thumb_unchecked = 2131232524;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131232525;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131232526;

  public static final int mtrl_switch_track = 2131232527;

  public static final int mtrl_switch_track_decoration = 2131232528;

  public static final int mtrl_tabs_default_indicator = 2131232529;

  public static final int mu = 2131232530;

  public static final int mv = 2131232531;

  public static final int mw = 2131232532;

  public static final int mx = 2131232533;

  public static final int my = 2131232534;

  public static final int mz = 2131232535;

  public static final int na = 2131232536;

  public static final int navigation_empty_icon = 2131232537;

  public static final int nc = 2131232538;

  public static final int ne = 2131232539;

  public static final int nf = 2131232540;

  public static final int ng = 2131232541;

  public static final int ni = 2131232542;

  public static final int nl = 2131232543;

  public static final int no = 2131232544;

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

  public static final int np = 2131232557;

  public static final int nr = 2131232558;

  public static final int nu = 2131232559;

  public static final int nz = 2131232560;

  public static final int om = 2131232561;

  public static final int pa = 2131232562;

  /**
   * pa holds 2131232562 and this holds 2131232578, so 15 numbers are skipped. The entries after
   * it, up to pr, also skip one or more numbers each time.
   */
  public static final int pe = 2131232578;

  public static final int pf = 2131232579;

  public static final int pg = 2131232580;

  public static final int ph = 2131232581;

  public static final int pk = 2131232583;

  public static final int pl = 2131232584;

  public static final int pm = 2131232586;

  public static final int pn = 2131232587;

  public static final int pr = 2131232594;

  public static final int ps = 2131232596;

  public static final int pt = 2131232597;

  public static final int pw = 2131232598;

  public static final int py = 2131232599;

  public static final int qa = 2131232600;

  public static final int re = 2131232601;

  public static final int ro = 2131232602;

  public static final int rs = 2131232603;

  public static final int ru = 2131232604;

  public static final int rw = 2131232605;

  public static final int sa = 2131232606;

  public static final int sb = 2131232608;

  public static final int sc = 2131232609;

  public static final int sd = 2131232610;

  public static final int se = 2131232611;

  public static final int separetor_activation_license_item = 2131232613;

  /**
   * The two blank fields here get 2131232614 and 2131232615 from the static block, so with the
   * fields on either side they form an unbroken run from 2131232613 to 2131232616.
   */
  public static final int separetor_activation_sales_point_item;

  public static final int separetor_menu_review_orderitem;

  public static final int separetor_menu_summary_orderitem = 2131232616;

  public static final int sg = 2131232621;

  public static final int sh = 2131232622;

  public static final int si = 2131232623;

  public static final int sj = 2131232624;

  public static final int sk = 2131232625;

  public static final int sl = 2131232626;

  public static final int sm = 2131232627;

  public static final int sn = 2131232628;

  public static final int so = 2131232629;

  public static final int sr = 2131232642;

  public static final int ss = 2131232643;

  public static final int st = 2131232644;

  public static final int strike = 2131232645;

  /**
   * The widest gap: strike holds 2131232645 and this holds 2131233005, a step of 360, so 359
   * numbers between them belong to no field here.
   */
  public static final int sv = 2131233005;

  public static final int sx = 2131233006;

  public static final int sy = 2131233007;

  public static final int sz = 2131233008;

  public static final int tc = 2131233009;

  public static final int td = 2131233010;

  public static final int test_level_drawable = 2131233011;

  public static final int tf = 2131233012;

  public static final int tg = 2131233013;

  public static final int th = 2131233014;

  public static final int tj = 2131233016;

  public static final int tk = 2131233017;

  public static final int tl = 2131233018;

  public static final int tm = 2131233019;

  public static final int tn = 2131233020;

  public static final int to = 2131233021;

  public static final int tooltip_frame_dark = 2131233022;

  public static final int tooltip_frame_light = 2131233023;

  public static final int tr = 2131233024;

  public static final int tt = 2131233025;

  public static final int tv = 2131233026;

  public static final int tw = 2131233027;

  public static final int tz = 2131233028;

  public static final int ua = 2131233029;

  public static final int ug = 2131233030;

  public static final int uk_flag_round_circle_icon = 2131233031;

  public static final int uk_flag_round_circle_icon_selected = 2131233032;

  public static final int um = 2131233033;

  public static final int us = 2131233034;

  public static final int us_ca = 2131233035;

  /**
   * user holds 2131233036 and uy holds 2131233038, so 2131233037 is skipped; a short name can sit
   * next to a longer one with only a gap between.
   */
  public static final int user = 2131233036;

  public static final int uy = 2131233038;

  public static final int uz = 2131233039;

  public static final int va = 2131233040;

  public static final int vc = 2131233041;

  public static final int ve = 2131233042;

  /**
   * ve holds 2131233042 and this holds 2131233051, skipping eight numbers; the short names
   * continue upward from here to the end.
   */
  public static final int vg = 2131233051;

  public static final int vi = 2131233052;

  public static final int vn = 2131233053;

  public static final int vu = 2131233054;

  public static final int wf = 2131233055;

  public static final int ws = 2131233057;

  public static final int xk = 2131233058;

  public static final int xx;

  public static final int ye = 2131233060;

  public static final int yt = 2131233061;

  public static final int za = 2131233062;

  public static final int zm = 2131233063;

  /**
   * The last and largest value. From 2131232043 to here is a span of 1022 numbers, of which 541
   * are used. It is 16250583 below Integer.MAX_VALUE (2147483647); a literal above that limit
   * would not compile as an int.
   */
  public static final int zw = 2131233064;

  static {
    // Runs once, when the class is first initialized, and gives each of the eleven blank finals
    // its only value. Java requires each to be assigned exactly once: dropping a line here leaves
    // that field unassigned, and adding an initializer at its declaration while keeping its line
    // here makes it assigned twice; both fail to compile.
    bg_outlined_dashed = 2131232195;
    bg_outlined_feature = 2131232196;
    bg_outlined_selected = 2131232197;
    design_ic_visibility = 2131232266;
    design_ic_visibility_off = 2131232267;
    // ic_missing_image and ic_missing_itemimage are assigned next to each other here, matching the
    // order of their declarations.
    ic_missing_image = 2131232390;
    ic_missing_itemimage = 2131232391;
    img_cover = 2131232415;
    // These two assignments close the gap between separetor_activation_license_item at 2131232613
    // and separetor_menu_summary_orderitem at 2131232616.
    separetor_activation_sales_point_item = 2131232614;
    separetor_menu_review_orderitem = 2131232615;
    // The last blank field to be assigned. Before this block runs, the blank fields hold the
    // default 0, and no code in this class reads them before it.
    xx = 2131233059;
  }
}
