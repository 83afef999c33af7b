/*
 * Holds named int constants whose values rise from 2132017152 at the top to 2132018535 at the
 * bottom, so the listing is sorted by value and no two fields share a number. Most fields are
 * compile-time constants set where they are declared. Twenty-three are blank finals that get their
 * numbers only when the static block at the end runs during class initialization. The two kinds
 * reach callers differently: javac copies the first kind into each caller's compiled code, and
 * that kind may appear in switch case labels. The second kind is read from this class at run time
 * and may not appear in case labels.
 */
package app.resources2;

/**
 * Declared final, so no subclass can add or shadow fields. With no constructor written, Java
 * supplies a public no-argument one, but an instance carries no state because every field is
 * static, so callers go through the class name.
 */
public final class StringResources {

  /**
   * Holds 2132017152, the smallest value here, and each later field holds a larger number than the
   * one before it. The capitalised names come first because uppercase letters precede lowercase
   * ones in ASCII, and the remaining names mostly follow that character order.
   */
  public static final int ComandiErrorCommunicationTimeout = 2132017152;

  public static final int ComandiErrorOrderClosed = 2132017153;

  public static final int ComandiErrorOrderInPayment = 2132017154;

  public static final int ComandiErrorOrderInvalid = 2132017155;

  public static final int ComandiErrorOrderNotFound = 2132017156;

  public static final int ComandiErrorOrderPaid = 2132017157;

  /**
   * Ends the seven consecutive values 2132017152 to 2132017158. The next field continues at
   * 2132017159 with no gap, so a change of name prefix leaves no mark in the numbering.
   */
  public static final int ComandiErrorSavingOrder = 2132017158;

  /**
   * From here to abc_toolbar_collapse_description the values step by exactly one, 2132017159
   * through 2132017185: 27 fields on 27 numbers. A field placed inside this run would push its
   * neighbours' values up if the order is to stay strictly ascending.
   */
  public static final int abc_action_bar_home_description = 2132017159;

  public static final int abc_action_bar_up_description = 2132017160;

  public static final int abc_action_menu_overflow_description = 2132017161;

  public static final int abc_action_mode_done = 2132017162;

  public static final int abc_activity_chooser_view_see_all = 2132017163;

  public static final int abc_activitychooserview_choose_application = 2132017164;

  public static final int abc_capital_off = 2132017165;

  public static final int abc_capital_on = 2132017166;

  public static final int abc_menu_alt_shortcut_label = 2132017167;

  public static final int abc_menu_ctrl_shortcut_label = 2132017168;

  public static final int abc_menu_delete_shortcut_label = 2132017169;

  public static final int abc_menu_enter_shortcut_label = 2132017170;

  public static final int abc_menu_function_shortcut_label = 2132017171;

  public static final int abc_menu_meta_shortcut_label = 2132017172;

  public static final int abc_menu_shift_shortcut_label = 2132017173;

  public static final int abc_menu_space_shortcut_label = 2132017174;

  public static final int abc_menu_sym_shortcut_label = 2132017175;

  public static final int abc_prepend_shortcut_label = 2132017176;

  public static final int abc_search_hint = 2132017177;

  public static final int abc_searchview_description_clear = 2132017178;

  public static final int abc_searchview_description_query = 2132017179;

  public static final int abc_searchview_description_search = 2132017180;

  public static final int abc_searchview_description_submit = 2132017181;

  public static final int abc_searchview_description_voice = 2132017182;

  public static final int abc_shareactionprovider_share_with = 2132017183;

  public static final int abc_shareactionprovider_share_with_application = 2132017184;

  public static final int abc_toolbar_collapse_description = 2132017185;

  /**
   * Jumps from 2132017185 to 2132017200, so no field holds the fourteen values 2132017186 through
   * 2132017199. A field added between abc_toolbar_collapse_description and this one can take any
   * of them without renumbering anything.
   */
  public static final int amount = 2132017200;

  /**
   * No field holds 2132017201 or 2132017202, so amount and this field differ by three rather than
   * one.
   */
  public static final int appbar_scrolling_view_behavior = 2132017203;

  public static final int applied_campaign = 2132017204;

  public static final int applied_promo = 2132017205;

  public static final int authentication_account_type = 2132017206;

  /**
   * 2132017207 is held by no field between authentication_account_type and this one. Likewise
   * 2132017210 is skipped before bill_item_header_totale.
   */
  public static final int bank_check = 2132017208;

  public static final int bank_transfer = 2132017209;

  public static final int bill_item_header_totale = 2132017211;

  public static final int bottom_sheet_behavior = 2132017212;

  /**
   * Skips 2132017213 and 2132017214 after bottom_sheet_behavior.
   */
  public static final int bottomsheet_action_expand_halfway = 2132017215;

  /**
   * Skips the 27 values 2132017216 through 2132017242 after the previous field, the widest gap so
   * far.
   */
  public static final int cash = 2132017243;

  /**
   * The camel-case names sort after plain cash because names are compared character by character
   * and cash is a prefix of them. cash_card comes after them because '_' (95) is greater than 'I'
   * (73) in ASCII.
   */
  public static final int cashInfinityBankNoteDispensable = 2132017244;

  public static final int cashInfinityCashChange = 2132017245;

  public static final int cashInfinityCashChangeDelivered = 2132017246;

  public static final int cashInfinityCashChangeMissed = 2132017247;

  public static final int cashInfinityCashDispensable = 2132017248;

  public static final int cashInfinityCashTot = 2132017249;

  public static final int cashInfinityCashTotTitle = 2132017250;

  public static final int cashInfinityCoinDispensable = 2132017251;

  public static final int cashInfinityCollectBankNote = 2132017252;

  public static final int cashInfinityCollectCoin = 2132017253;

  public static final int cashInfinityCollectCoinLevels = 2132017254;

  public static final int cashInfinityEventDispensedChangeInconsistencyAlert = 2132017255;

  public static final int cashInfinityPrintInventory = 2132017256;

  public static final int cash_card = 2132017257;

  public static final int cash_flow_reason_internal_use = 2132017258;

  public static final int cash_flow_reason_payout = 2132017259;

  public static final int cash_flow_reason_supplier_payment = 2132017260;

  public static final int cash_flow_reason_supply = 2132017261;

  public static final int cash_flow_reason_theft = 2132017262;

  public static final int cash_flow_reason_withdrawal = 2132017263;

  /**
   * Position follows value, not name. This f-prefixed pair, at 2132017264 and 2132017265, comes
   * before the c-prefixed field at 2132017266, so scanning alphabetically for these names will not
   * find them here.
   */
  public static final int fenlevia_e_printer_server_address = 2132017264;

  public static final int fenlevia_server_address = 2132017265;

  public static final int cerved_server = 2132017266;

  public static final int change = 2132017267;

  public static final int character_counter_content_description = 2132017268;

  public static final int character_counter_overflowed_content_description = 2132017269;

  public static final int character_counter_pattern = 2132017270;

  /**
   * 2132017271 is held by no field, so character_counter_pattern at 2132017270 and this field
   * differ by two.
   */
  public static final int clear_text_end_icon_content_description = 2132017272;

  /**
   * The lowercase comandi_ names sit apart from the capitalised Comandi ones at the top because
   * the case of the first letter decides their place in ASCII order. Their 18 values run without a
   * gap, 2132017273 through 2132017290.
   */
  public static final int comandi_OrderCourse = 2132017273;

  public static final int comandi_OrderPieces = 2132017274;

  public static final int comandi_OrderPiecesNegative = 2132017275;

  public static final int comandi_OrderTable = 2132017276;

  public static final int comandi_StartCourse = 2132017277;

  public static final int comandi_WaitCourse = 2132017278;

  public static final int comandi_busy_table = 2132017279;

  public static final int comandi_free_table = 2132017280;

  public static final int comandi_in_payment_table = 2132017281;

  public static final int comandi_in_service_table = 2132017282;

  public static final int comandi_move_order_print = 2132017283;

  public static final int comandi_move_order_print_first = 2132017284;

  public static final int comandi_move_order_to_print = 2132017285;

  public static final int comandi_order_course = 2132017286;

  public static final int comandi_paid_table = 2132017287;

  public static final int comandi_reprint = 2132017288;

  public static final int comandi_waiting_for_bill_table = 2132017289;

  public static final int comandi_waiting_table = 2132017290;

  /**
   * Skips the seven values 2132017291 through 2132017297.
   */
  public static final int credit_card = 2132017298;

  public static final int credit_note = 2132017299;

  public static final int credit_note_document = 2132017300;

  /**
   * Skips the 21 values 2132017301 through 2132017321 after credit_note_document.
   */
  public static final int custom_payment = 2132017322;

  public static final int daily_report = 2132017323;

  /**
   * 2132017324 and 2132017325 are held by no field.
   */
  public static final int deferred = 2132017326;

  public static final int delivery_mode_delivery = 2132017327;

  public static final int delivery_mode_other = 2132017328;

  public static final int delivery_mode_pick_up = 2132017329;

  public static final int delivery_mode_table = 2132017330;

  public static final int department_sales_type = 2132017331;

  public static final int department_sales_type_goods = 2132017332;

  public static final int department_sales_type_services = 2132017333;

  /**
   * Skips 2132017334 and 2132017335 after the department_sales_type fields.
   */
  public static final int device_id = 2132017336;

  public static final int dialog_bill_item_refund = 2132017337;

  /**
   * Declared without a value; the static block assigns it 2132017338. With no initializer it is
   * not a constant variable, so no switch case label or annotation element can use it. Callers
   * read it from this class at run time, and the first such read starts class initialization.
   * Leaving its assignment out of the block, or assigning it twice, fails compilation under Java's
   * definite-assignment rule for blank finals.
   */
  public static final int dialog_cant_print_empty_bill;

  /**
   * Initialized at declaration with 2132017340 and placed between two blank finals. It alone among
   * these neighbours is a constant variable, usable as a case label. 2132017339, between it and
   * the field above, is held by no field.
   */
  public static final int dialog_device_block = 2132017340;

  /**
   * First of seven blank finals on alternating lines that get 2132017342 through 2132017348 from
   * the static block, in the same order as they are declared. 2132017341 stays unheld between
   * dialog_device_block and this field.
   */
  public static final int dialog_invalid_bill_exempt_fidelity_payment;

  public static final int dialog_invalid_bill_exempt_subtotal;

  public static final int dialog_invalid_bill_item_price;

  public static final int dialog_invalid_bill_item_quantity;

  public static final int dialog_invalid_bill_item_total;

  public static final int dialog_invalid_bill_subtotal;

  /**
   * Last of that blank-final run. The static block gives it 2132017348, one below
   * dialog_license_expired's 2132017349, so the ascending sequence holds even though the value is
   * written far below.
   */
  public static final int dialog_invalid_bill_total;

  public static final int dialog_license_expired = 2132017349;

  public static final int dialog_license_expired_activation_required = 2132017350;

  public static final int dialog_license_is_goint_to_expire = 2132017351;

  /**
   * Skips 2132017352 and 2132017353 after dialog_license_is_goint_to_expire.
   */
  public static final int dialog_payment_ereceipt_choose_type = 2132017354;

  /**
   * 2132017355 is held by no field. 2132017358, further on, is skipped the same way before
   * dialog_printer_e_receipt_settings_title.
   */
  public static final int dialog_payment_ereceipt_email = 2132017356;

  public static final int dialog_payment_ereceipt_type = 2132017357;

  public static final int dialog_printer_e_receipt_settings_title = 2132017359;

  public static final int dialog_select_suffix_prefix_new_numbering = 2132017360;

  public static final int discount_customer = 2132017361;

  public static final int discount_fidelity_circuit = 2132017362;

  public static final int discount_organization = 2132017363;

  public static final int discount_percentage_variation = 2132017364;

  public static final int discount_variation = 2132017365;

  /**
   * From here 27 fields run without a gap, 2132017366 through 2132017392, across both the
   * document_order and document_orders names. The singular prefix sorts first because '_' after
   * "order" is less than 's' in ASCII.
   */
  public static final int document_order_creation_value_unlimited = 2132017366;

  public static final int document_order_filter_all = 2132017367;

  public static final int document_order_filter_all_orders = 2132017368;

  public static final int document_order_filter_dialog_title = 2132017369;

  public static final int document_order_filter_payment_already_paid = 2132017370;

  public static final int document_order_filter_payment_on_delivery = 2132017371;

  public static final int document_order_filter_time_select_day = 2132017372;

  public static final int document_order_filter_time_today = 2132017373;

  public static final int document_order_filter_time_tomorrow = 2132017374;

  public static final int document_order_other_actions_dialog_title = 2132017375;

  public static final int document_order_reject_dialog_edit_text = 2132017376;

  public static final int document_order_reject_dialog_label = 2132017377;

  public static final int document_order_reject_dialog_label_button_reject = 2132017378;

  public static final int document_order_reject_dialog_title = 2132017379;

  public static final int document_order_setting_cancel_order = 2132017380;

  public static final int document_order_setting_confirm_text_cancel_table = 2132017381;

  public static final int document_order_setting_dialog_confirm_title = 2132017382;

  public static final int document_order_setting_dialog_title = 2132017383;

  public static final int document_order_setting_move_to_table = 2132017384;

  public static final int document_order_setting_print_pre_bill = 2132017385;

  public static final int document_order_setting_re_print_order_ticket = 2132017386;

  public static final int document_orders_delivery_channel = 2132017387;

  public static final int document_orders_detail_due_date = 2132017388;

  public static final int document_orders_detail_shipping_address = 2132017389;

  public static final int document_orders_details_notpaid = 2132017390;

  public static final int document_orders_details_paid = 2132017391;

  public static final int document_orders_details_prepaid = 2132017392;

  /**
   * Continues straight on from 2132017392 with 2132017393 and 2132017394.
   */
  public static final int drawer_model_glory_ci_10 = 2132017393;

  public static final int drawer_model_glory_ci_5 = 2132017394;

  public static final int drawer_payment_change = 2132017395;

  /**
   * Blank final set to 2132017396 in the static block. Code that must branch on this value cannot
   * name it in a switch case label, because a case label needs a constant expression, so it has to
   * compare with if-else instead.
   */
  public static final int drawer_payment_dialog_failure_info;

  public static final int drawer_payment_dialog_not_enough_change_info;

  /**
   * Third of three adjacent blank finals, 2132017396 through 2132017398, all assigned in the
   * static block in declaration order.
   */
  public static final int drawer_payment_dialog_not_enough_change_info_vne;

  /**
   * Returns to declared values at 2132017399, one above the 2132017398 that the static block gives
   * the blank final just above.
   */
  public static final int drawer_payment_inserted = 2132017399;

  public static final int drawer_payment_missing_change = 2132017400;

  public static final int drawer_payment_paid = 2132017401;

  /**
   * Blank-final pair that gets 2132017402 and 2132017403 from the static block, between
   * drawer_payment_paid at 2132017401 and e_invoice_status_failure at 2132017404.
   */
  public static final int drawer_withdrawal_failure;

  public static final int drawer_withdrawal_failure_amount;

  public static final int e_invoice_status_failure = 2132017404;

  public static final int e_invoice_status_in_progress = 2132017405;

  public static final int e_invoice_status_success = 2132017406;

  public static final int eat_in = 2132017407;

  public static final int error_556_debit_card_buy_limit = 2132017408;

  /**
   * Skips the nine values 2132017409 through 2132017417 after error_556_debit_card_buy_limit.
   */
  public static final int error_empty_value = 2132017418;

  /**
   * 2132017419 is held by no field. The error_http_ names then run without a gap from 2132017420
   * to 2132017431.
   */
  public static final int error_http_bad_method = 2132017420;

  public static final int error_http_bad_request = 2132017421;

  public static final int error_http_conflict = 2132017422;

  public static final int error_http_forbidden = 2132017423;

  public static final int error_http_gateway_timeout = 2132017424;

  public static final int error_http_gone = 2132017425;

  public static final int error_http_internal_error = 2132017426;

  public static final int error_http_no_content = 2132017427;

  public static final int error_http_not_found = 2132017428;

  public static final int error_http_ok = 2132017429;

  public static final int error_http_service_unreachable = 2132017430;

  public static final int error_http_unauthorized = 2132017431;

  public static final int error_icon_content_description = 2132017432;

  /**
   * 2132017433 is skipped between error_icon_content_description and this field.
   */
  public static final int exposed_dropdown_menu_content_description = 2132017434;

  /**
   * Ten external_workflow_status_ fields hold the consecutive values 2132017435 through
   * 2132017444. They are ordered by the letters after the prefix (accepted, canceled, …), which
   * here agrees with value order.
   */
  public static final int external_workflow_status_accepted = 2132017435;

  public static final int external_workflow_status_canceled = 2132017436;

  public static final int external_workflow_status_completed = 2132017437;

  public static final int external_workflow_status_delivering = 2132017438;

  public static final int external_workflow_status_processing = 2132017439;

  public static final int external_workflow_status_ready = 2132017440;

  public static final int external_workflow_status_rejected = 2132017441;

  public static final int external_workflow_status_requested = 2132017442;

  public static final int external_workflow_status_shipped = 2132017443;

  public static final int external_workflow_status_shipping = 2132017444;

  public static final int fab_transformation_scrim_behavior = 2132017445;

  public static final int fab_transformation_sheet_behavior = 2132017446;

  /**
   * Skips 2132017447 through 2132017449. The double underscore still sorts this name first among
   * the fidelity names, because '_' (95) is less than 'c' (99) in ASCII.
   */
  public static final int fidelity__card_customer_anonymous = 2132017450;

  public static final int fidelity_customer_birthday = 2132017452;

  public static final int fidelity_customer_card_number = 2132017453;

  public static final int fidelity_customer_identifier_circuit = 2132017455;

  public static final int fidelity_customer_loyalty_device = 2132017456;

  public static final int fidelity_customer_name = 2132017457;

  public static final int fidelity_customer_recharge = 2132017458;

  public static final int fidelity_customer_sex = 2132017459;

  public static final int fidelity_customer_street = 2132017460;

  public static final int fidelity_customer_username = 2132017461;

  public static final int fidelity_dashboard_other_balances = 2132017462;

  /**
   * Skips the eight values 2132017463 through 2132017470 after fidelity_dashboard_other_balances.
   */
  public static final int fidelity_premi = 2132017471;

  public static final int fidelity_prepaid_dialog_loyalty = 2132017472;

  /**
   * 2132017473 through 2132017476 are held by no field before this one, and 2132017478 through
   * 2132017480 after it.
   */
  public static final int fidelitycard = 2132017477;

  public static final int gainsight_api_key = 2132017481;

  public static final int hide_bottom_view_on_scroll_behavior = 2132017483;

  /**
   * Skips the seven values 2132017484 through 2132017490.
   */
  public static final int icon_content_description = 2132017491;

  /**
   * id_error_10 precedes id_error_2 and id_error_200 because names compare character by character:
   * '1' is less than '2', and "id_error_2" is a prefix of "id_error_200", so it comes first. The
   * 21 values still rise by one, 2132017492 to 2132017512, so the number inside a name does not
   * predict its value.
   */
  public static final int id_error_10 = 2132017492;

  public static final int id_error_2 = 2132017493;

  public static final int id_error_200 = 2132017494;

  public static final int id_error_202 = 2132017495;

  public static final int id_error_203 = 2132017496;

  public static final int id_error_204 = 2132017497;

  public static final int id_error_205 = 2132017498;

  public static final int id_error_206 = 2132017499;

  public static final int id_error_207 = 2132017500;

  public static final int id_error_208 = 2132017501;

  public static final int id_error_209 = 2132017502;

  public static final int id_error_210 = 2132017503;

  public static final int id_error_211 = 2132017504;

  public static final int id_error_212 = 2132017505;

  public static final int id_error_213 = 2132017506;

  public static final int id_error_215 = 2132017507;

  public static final int id_error_216 = 2132017508;

  public static final int id_error_217 = 2132017509;

  public static final int id_error_218 = 2132017510;

  public static final int id_error_219 = 2132017511;

  /**
   * Comes last among the id_error_ fields although 5 is numerically small, because the character
   * '5' sorts after '2'. Its 2132017512 is the top of that run.
   */
  public static final int id_error_5 = 2132017512;

  public static final int info_dialog = 2132017513;

  /**
   * Declared values and blank finals interleave here: 2132017513 at declaration, this field
   * 2132017514 from the static block, then 2132017515 at declaration again. Class initialization
   * ends before any outside caller can read this field, so callers see the same values either way.
   * Only the declared neighbours, though, can appear in case labels.
   */
  public static final int info_dialog_fidelity_generic_error;

  public static final int info_dialog_msg_barcode_format_error = 2132017515;

  /**
   * Starts four blank finals on alternating lines that get 2132017516 through 2132017519 from the
   * static block. They sit between the declared 2132017515 above and 2132017520 below.
   */
  public static final int info_dialog_msg_max_bill_reached;

  public static final int info_dialog_msg_print_double_copy_error;

  public static final int info_dialog_msg_print_tallon_error;

  public static final int info_dialog_msg_printer_card_command_fail;

  /**
   * Back to declared values: 2132017520 through 2132017540 are 21 consecutive constants. They end
   * just before the two blank finals that the static block sets to 2132017541 and 2132017542.
   */
  public static final int info_dialog_msg_printer_command_fail = 2132017520;

  public static final int info_dialog_msg_printer_credit_note_not_cashed = 2132017521;

  public static final int info_dialog_msg_printer_default_printer_missing = 2132017522;

  public static final int info_dialog_msg_printer_demo_enabled = 2132017523;

  public static final int info_dialog_msg_printer_department_mapping_missing = 2132017524;

  public static final int info_dialog_msg_printer_fidelity_wrong_department = 2132017525;

  public static final int info_dialog_msg_printer_invalid_change_type = 2132017526;

  public static final int info_dialog_msg_printer_network_error = 2132017527;

  public static final int info_dialog_msg_printer_not_cashed_mixed_goods_and_services = 2132017528;

  public static final int info_dialog_msg_printer_not_cashed_payment_exceed_goods = 2132017529;

  public static final int info_dialog_msg_printer_not_cashed_payment_exceed_services = 2132017530;

  public static final int info_dialog_msg_printer_not_cashed_payment_with_exempt = 2132017531;

  public static final int info_dialog_msg_printer_operation_not_supported = 2132017532;

  public static final int info_dialog_msg_printer_paper_end = 2132017533;

  public static final int info_dialog_msg_printer_payment_mapping_missing = 2132017534;

  public static final int info_dialog_msg_printer_printer_model_unknow = 2132017535;

  public static final int info_dialog_msg_printer_printer_not_found = 2132017536;

  public static final int info_dialog_msg_printer_refund_sequence_wrong = 2132017537;

  public static final int info_dialog_msg_printer_sales_type_missing = 2132017538;

  public static final int info_dialog_msg_printer_service_with_ventilazione = 2132017539;

  public static final int info_dialog_msg_printer_tickets_exceed_total = 2132017540;

  /**
   * Blank final set to 2132017541. It is the last field of the info_dialog_msg_ prefix, because
   * "msg_t" sorts after "msg_printer_…" ('t' follows 'p').
   */
  public static final int info_dialog_msg_transaction_error;

  public static final int info_dialog_nice_card_generic_error;

  /**
   * Skips the 13 values 2132017543 through 2132017555 after the blank final above.
   */
  public static final int item_not_exists = 2132017556;

  public static final int item_view_role_description = 2132017557;

  /**
   * Skips the 17 values 2132017558 through 2132017574.
   */
  public static final int material_clock_display_divider = 2132017575;

  public static final int material_clock_toggle_content_description = 2132017576;

  /**
   * 2132017577 is held by no field. 2132017582 through 2132017586 are skipped a few fields further
   * on.
   */
  public static final int material_hour_selection = 2132017578;

  public static final int material_hour_suffix = 2132017579;

  public static final int material_minute_selection = 2132017580;

  public static final int material_minute_suffix = 2132017581;

  public static final int material_slider_range_end = 2132017587;

  public static final int material_slider_range_start = 2132017588;

  /**
   * 2132017589 is skipped between material_slider_range_start and this field.
   */
  public static final int material_timepicker_am = 2132017590;

  public static final int material_timepicker_clock_mode_description = 2132017591;

  public static final int material_timepicker_hour = 2132017592;

  public static final int material_timepicker_minute = 2132017593;

  public static final int material_timepicker_pm = 2132017594;

  public static final int material_timepicker_select_time = 2132017595;

  public static final int material_timepicker_text_input_mode_description = 2132017596;

  public static final int menu = 2132017597;

  /**
   * Skips 2132017598 through 2132017600 after menu.
   */
  public static final int modifier = 2132017601;

  /**
   * This run, 2132017602 through 2132017626, sits between modifier and the mtrl_ names, although
   * its first letter sorts after 'm'. The listing places fields by value, not by name.
   */
  public static final int talrotix = 2132017602;

  public static final int talrotix__string_authenticator_scanned_deleted_with_reason = 2132017603;

  public static final int talrotix_authenticator_creation_double_id = 2132017604;

  public static final int talrotix_authenticator_creation_missing_card_number = 2132017605;

  public static final int talrotix_authenticator_creation_missing_circuit = 2132017606;

  public static final int talrotix_authenticator_creation_missing_type = 2132017607;

  public static final int talrotix_authenticator_creation_missing_wallet = 2132017608;

  public static final int talrotix_authenticator_scanned_no_wallet = 2132017609;

  public static final int talrotix_authenticators_empty_placeholder = 2132017610;

  public static final int talrotix_authenticators_generic_error = 2132017611;

  public static final int talrotix_bad_input_error = 2132017612;

  public static final int talrotix_card_title = 2132017613;

  public static final int talrotix_empty_body_response_string_authenticator = 2132017614;

  public static final int talrotix_empty_body_response_string_authenticator_scanned = 2132017615;

  public static final int talrotix_empty_body_response_string_circuit = 2132017616;

  public static final int talrotix_empty_circuits = 2132017617;

  public static final int talrotix_nfc_connection_error_authenticator_scanned = 2132017618;

  public static final int talrotix_nfc_not_available_authenticator_scanned = 2132017619;

  public static final int talrotix_receiver_wallet_not_found = 2132017620;

  public static final int talrotix_sender_wallet_not_found = 2132017621;

  public static final int talrotix_threshold_out_of_bound_authenticator = 2132017622;

  public static final int talrotix_threshold_out_of_bound_circuit = 2132017623;

  public static final int talrotix_threshold_out_of_bound_message = 2132017624;

  public static final int talrotix_threshold_out_of_bound_wallet = 2132017625;

  public static final int talrotix_unknown_error_type = 2132017626;

  public static final int mtrl_badge_numberless_content_description = 2132017627;

  /**
   * Skips the eleven values 2132017628 through 2132017638 after
   * mtrl_badge_numberless_content_description.
   */
  public static final int mtrl_chip_close_icon_content_description = 2132017639;

  public static final int mtrl_exceed_max_badge_number_content_description = 2132017640;

  public static final int mtrl_exceed_max_badge_number_suffix = 2132017641;

  public static final int mtrl_picker_a11y_next_month = 2132017642;

  public static final int mtrl_picker_a11y_prev_month = 2132017643;

  public static final int mtrl_picker_announce_current_selection = 2132017645;

  /**
   * Within the mtrl_picker_ run, single numbers are skipped at 2132017644, 2132017646, 2132017653,
   * 2132017658, 2132017667 and 2132017674. Neighbouring names here therefore differ by one or two.
   */
  public static final int mtrl_picker_cancel = 2132017647;

  public static final int mtrl_picker_confirm = 2132017648;

  public static final int mtrl_picker_date_header_selected = 2132017649;

  public static final int mtrl_picker_date_header_title = 2132017650;

  public static final int mtrl_picker_date_header_unselected = 2132017651;

  public static final int mtrl_picker_day_of_week_column_header = 2132017652;

  public static final int mtrl_picker_invalid_format = 2132017654;

  public static final int mtrl_picker_invalid_format_example = 2132017655;

  public static final int mtrl_picker_invalid_format_use = 2132017656;

  public static final int mtrl_picker_invalid_range = 2132017657;

  public static final int mtrl_picker_navigate_to_year_description = 2132017659;

  public static final int mtrl_picker_out_of_range = 2132017660;

  public static final int mtrl_picker_range_header_only_end_selected = 2132017661;

  public static final int mtrl_picker_range_header_only_start_selected = 2132017662;

  public static final int mtrl_picker_range_header_selected = 2132017663;

  public static final int mtrl_picker_range_header_title = 2132017664;

  public static final int mtrl_picker_range_header_unselected = 2132017665;

  public static final int mtrl_picker_save = 2132017666;

  public static final int mtrl_picker_text_input_date_hint = 2132017668;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2132017669;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2132017670;

  public static final int mtrl_picker_text_input_day_abbr = 2132017671;

  public static final int mtrl_picker_text_input_month_abbr = 2132017672;

  public static final int mtrl_picker_text_input_year_abbr = 2132017673;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132017675;

  public static final int mtrl_picker_toggle_to_day_selection = 2132017676;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2132017677;

  public static final int mtrl_picker_toggle_to_year_selection = 2132017678;

  /**
   * Skips the ten values 2132017679 through 2132017688 after mtrl_picker_toggle_to_year_selection.
   */
  public static final int next_reservation = 2132017689;

  public static final int next_reservation_dialog_confirm = 2132017690;

  public static final int next_reservation_dialog_title = 2132017691;

  public static final int nice_card_balance = 2132017692;

  /**
   * Skips the six values 2132017693 through 2132017698.
   */
  public static final int open_order_with_reservation_confirm_guests_dialog_title = 2132017699;

  public static final int open_order_with_reservation_dialog_dont_bring_to_table = 2132017700;

  public static final int open_order_with_reservation_subtitle_dialog = 2132017701;

  public static final int operator_name = 2132017702;

  /**
   * Skips 2132017703 through 2132017706. 2132017708 is skipped before order_table as well.
   */
  public static final int order_identifier = 2132017707;

  public static final int order_table = 2132017709;

  public static final int order_tag_line_description = 2132017710;

  public static final int order_tag_line_shared = 2132017711;

  public static final int order_tag_summary_title = 2132017712;

  public static final int order_tags_empty_label = 2132017713;

  public static final int order_ticket = 2132017714;

  /**
   * 2132017715 is held by no field before this one, and 2132017717 through 2132017719 are skipped
   * after it.
   */
  public static final int other = 2132017716;

  public static final int parked_bill_tallon_policy_always = 2132017720;

  public static final int parked_bill_tallon_policy_ask = 2132017721;

  public static final int parked_bill_tallon_policy_never = 2132017722;

  public static final int password_toggle_content_description = 2132017723;

  public static final int path_password_eye = 2132017724;

  public static final int path_password_eye_mask_strike_through = 2132017725;

  public static final int path_password_eye_mask_visible = 2132017726;

  public static final int path_password_strike_through = 2132017727;

  /**
   * Skips the 21 values 2132017728 through 2132017748 after path_password_strike_through.
   */
  public static final int payment_change_type_cash = 2132017749;

  public static final int payment_change_type_none = 2132017750;

  public static final int payment_change_type_voucher = 2132017751;

  /**
   * Blank final that the static block sets to 2132017759. It is followed by one more, at
   * 2132017760, before declared values resume.
   */
  public static final int payment_dialog_msg_pay_atm_error;

  public static final int payment_dialog_msg_pay_atm_error_pax;

  /**
   * Declared at 2132017761, directly after the two blank finals whose values come from the static
   * block.
   */
  public static final int payment_error_amounts = 2132017761;

  /**
   * Skips the six values 2132017762 through 2132017767.
   */
  public static final int payment_pay_desk = 2132017768;

  public static final int payment_pay_desk_not_available = 2132017769;

  public static final int payment_qr_poste = 2132017773;

  public static final int payment_select_change_type = 2132017774;

  /**
   * Skips the seven values 2132017775 through 2132017781. 2132017783 through 2132017786 are
   * skipped before the next field.
   */
  public static final int paypal = 2132017782;

  public static final int poste_pay = 2132017787;

  public static final int prepayment_status_authorized = 2132017788;

  public static final int prepayment_status_failed = 2132017789;

  public static final int prepayment_status_paid = 2132017790;

  public static final int prepayment_status_refunded = 2132017791;

  public static final int prepayment_status_waiting = 2132017792;

  /**
   * Skips the twelve values 2132017793 through 2132017804. From here the printer_ names run
   * without a gap to 2132017826.
   */
  public static final int printer_bill_bill_name = 2132017805;

  public static final int printer_bill_change = 2132017806;

  public static final int printer_bill_discout_percentage_variation = 2132017807;

  public static final int printer_bill_discout_variation = 2132017808;

  public static final int printer_bill_double_copy_deferred_payment = 2132017809;

  public static final int printer_bill_invoice_number = 2132017810;

  public static final int printer_bill_invoice_operator_copy = 2132017811;

  public static final int printer_bill_invoice_rate = 2132017812;

  public static final int printer_bill_invoice_taxable = 2132017813;

  public static final int printer_bill_invoice_vat = 2132017814;

  public static final int printer_bill_organization_info = 2132017815;

  public static final int printer_bill_phone_number = 2132017816;

  public static final int printer_bill_return = 2132017817;

  public static final int printer_bill_signature = 2132017818;

  public static final int printer_bill_subtotal = 2132017819;

  public static final int printer_bill_tax_number = 2132017820;

  public static final int printer_bill_total = 2132017821;

  public static final int printer_bill_vat_number = 2132017822;

  public static final int printer_cover = 2132017823;

  public static final int printer_credit_note_refund = 2132017824;

  public static final int printer_credit_note_refund_number = 2132017825;

  public static final int printer_discout_modifier = 2132017826;

  /**
   * 2132017827 is held by no field between printer_discout_modifier and this field.
   */
  public static final int printer_invoice_organization_cf_number = 2132017828;

  public static final int printer_invoice_organization_city = 2132017829;

  public static final int printer_invoice_organization_email = 2132017830;

  public static final int printer_invoice_organization_vat_number = 2132017831;

  public static final int printer_invoice_split_payment_info = 2132017832;

  public static final int printer_invoice_split_payment_total = 2132017833;

  public static final int printer_model_axon_rt_10 = 2132017836;

  /**
   * The printer_model_ fields leave wide gaps. Skipped before this one are 2132017837 through
   * 2132017845; before the next, 2132017847 and 2132017848; before the one after, 2132017850
   * through 2132017853.
   */
  public static final int printer_model_custom_rt_10 = 2132017846;

  public static final int printer_model_epson_ereceipt = 2132017849;

  public static final int printer_model_epson_rt_10 = 2132017854;

  /**
   * Skips the 23 values 2132017855 through 2132017877. 2132017879 is skipped before
   * printer_organization_cf_number.
   */
  public static final int printer_model_rch_rt_10 = 2132017878;

  public static final int printer_organization_cf_number = 2132017880;

  public static final int printer_receipt_discout_modifier = 2132017881;

  public static final int printer_receipt_discout_variation = 2132017882;

  public static final int printer_receipt_discout_variation_for_fidelity = 2132017883;

  public static final int printer_receipt_name = 2132017884;

  public static final int printer_settings_e_receipt_info = 2132017885;

  public static final int printer_settings_e_receipt_info_body = 2132017886;

  public static final int printer_settings_e_receipt_info_subject = 2132017887;

  public static final int printer_settings_e_receipt_send_email = 2132017888;

  public static final int printer_settings_ereceipt_error = 2132017889;

  public static final int printer_surcharge_modifier = 2132017890;

  /**
   * The procedure_step_ fields fill 27 consecutive values, 2132017891 through 2132017917. One of
   * them is a blank final, so the run mixes both kinds of field.
   */
  public static final int procedure_step_cashmatic = 2132017891;

  public static final int procedure_step_close_bill = 2132017892;

  public static final int procedure_step_ep = 2132017893;

  public static final int procedure_step_ep_get_result = 2132017894;

  public static final int procedure_step_ep_payment_device = 2132017895;

  public static final int procedure_step_error_qr_poste = 2132017896;

  /**
   * Blank final in the middle of the procedure_step_ run. The static block sets it to 2132017897,
   * one above the declared 2132017896 and one below 2132017898, so both neighbours are case-label
   * constants while this field is not.
   */
  public static final int procedure_step_error_transaction_aborted_by_user;

  public static final int procedure_step_pay_atm_or_card = 2132017898;

  public static final int procedure_step_pay_discount_dramelor = 2132017899;

  public static final int procedure_step_pay_fidelity = 2132017900;

  public static final int procedure_step_pay_talrotix = 2132017901;

  /**
   * Here names are not in alphabetical order: pay_ with a t-prefixed suffix precedes pay_dramelor,
   * and pay_point_dramelor follows. Values still ascend by one from 2132017901 to 2132017903,
   * confirming that the listing orders by value.
   */
  public static final int procedure_step_pay_dramelor = 2132017902;

  public static final int procedure_step_pay_point_dramelor = 2132017903;

  public static final int procedure_step_print = 2132017904;

  public static final int procedure_step_print_bill = 2132017905;

  public static final int procedure_step_print_close_bill = 2132017906;

  public static final int procedure_step_print_payment_receipt = 2132017907;

  public static final int procedure_step_print_present_bill = 2132017908;

  public static final int procedure_step_promo = 2132017909;

  public static final int procedure_step_receipt_show_ereceipt_url = 2132017910;

  public static final int procedure_step_reload_discount_dramelor = 2132017911;

  public static final int procedure_step_reload_fidelity = 2132017912;

  /**
   * The reload_ names show the same pattern: value order 2132017913, 2132017914, 2132017915,
   * 2132017916 does not match alphabetical order of their suffixes.
   */
  public static final int procedure_step_reload_talrotix = 2132017913;

  public static final int procedure_step_reload_dramelor = 2132017914;

  public static final int procedure_step_reload_points_fidelity = 2132017915;

  public static final int procedure_step_reload_points_dramelor = 2132017916;

  public static final int procedure_step_setup = 2132017917;

  public static final int promo = 2132017918;

  /**
   * Skips the seven values 2132017919 through 2132017925 after promo.
   */
  public static final int receipt_details_sent_to = 2132017926;

  /**
   * The reconciliation fields hold 57 consecutive values, 2132017927 through 2132017983, with no
   * gap. A new name in this range needs a value outside it or renumbering of every later field in
   * the run.
   */
  public static final int reconciliation = 2132017927;

  public static final int reconciliation_bills_amount = 2132017928;

  public static final int reconciliation_bills_canceled_amount = 2132017929;

  public static final int reconciliation_bills_canceled_count = 2132017930;

  public static final int reconciliation_bills_count = 2132017931;

  public static final int reconciliation_canceled = 2132017932;

  public static final int reconciliation_canceled_amount = 2132017933;

  public static final int reconciliation_canceled_count = 2132017934;

  public static final int reconciliation_cash_amount = 2132017935;

  public static final int reconciliation_count = 2132017936;

  public static final int reconciliation_credit_note_amount = 2132017937;

  public static final int reconciliation_credit_note_count = 2132017938;

  public static final int reconciliation_date = 2132017939;

  public static final int reconciliation_deferred_receipts_amount = 2132017940;

  public static final int reconciliation_deffered_invoice_payment = 2132017941;

  public static final int reconciliation_discount_on_payment_amount = 2132017942;

  public static final int reconciliation_electronic_payments_amount = 2132017943;

  public static final int reconciliation_fees_bill = 2132017944;

  public static final int reconciliation_fees_bill_canceled = 2132017945;

  public static final int reconciliation_fees_canceled = 2132017946;

  public static final int reconciliation_fees_credit_note = 2132017947;

  public static final int reconciliation_fees_deferred = 2132017948;

  public static final int reconciliation_fees_deferred_receipts = 2132017949;

  public static final int reconciliation_fees_invoice = 2132017950;

  public static final int reconciliation_fees_invoice_canceled = 2132017951;

  public static final int reconciliation_fees_receipt = 2132017952;

  public static final int reconciliation_fees_total = 2132017953;

  public static final int reconciliation_fidelity_payment = 2132017954;

  public static final int reconciliation_first_invoice = 2132017955;

  public static final int reconciliation_invoice_amount = 2132017956;

  public static final int reconciliation_invoice_count = 2132017957;

  public static final int reconciliation_invoice_from_receipt_amount = 2132017958;

  public static final int reconciliation_invoices_canceled_amount = 2132017959;

  public static final int reconciliation_invoices_canceled_count = 2132017960;

  public static final int reconciliation_last_invoice = 2132017961;

  public static final int reconciliation_payments_report = 2132017962;

  public static final int reconciliation_printer = 2132017963;

  public static final int reconciliation_receipt_amount = 2132017964;

  public static final int reconciliation_receipt_count = 2132017965;

  public static final int reconciliation_reference_date = 2132017966;

  public static final int reconciliation_report = 2132017967;

  public static final int reconciliation_sales_account = 2132017968;

  public static final int reconciliation_serial_number = 2132017969;

  public static final int reconciliation_tax_canceled = 2132017970;

  public static final int reconciliation_tax_credit_note = 2132017971;

  public static final int reconciliation_tax_invoice = 2132017972;

  public static final int reconciliation_tax_invoice_value = 2132017973;

  public static final int reconciliation_tax_receipt = 2132017974;

  public static final int reconciliation_tickets_amount = 2132017975;

  public static final int reconciliation_tickets_count = 2132017976;

  public static final int reconciliation_uncollected_amount = 2132017977;

  public static final int reconciliation_workshift_close_inserted_import = 2132017978;

  public static final int reconciliation_workshift_final_deposit = 2132017979;

  public static final int reconciliation_workshift_initial_deposit = 2132017980;

  public static final int reconciliation_workshift_movements = 2132017981;

  public static final int reconciliation_workshift_report = 2132017982;

  public static final int reconciliation_workshift_sales = 2132017983;

  /**
   * Skips 2132017984 through 2132017986. The reservation fields then fill another 57 consecutive
   * values, 2132017987 through 2132018043.
   */
  public static final int reservation = 2132017987;

  public static final int reservation_associate = 2132017988;

  public static final int reservation_associate_to_tables = 2132017989;

  public static final int reservation_disassociate = 2132017990;

  public static final int reservation_empty_list = 2132017991;

  public static final int reservation_expired = 2132017992;

  public static final int reservation_filter_long_description_expired = 2132017993;

  public static final int reservation_filter_long_description_orange = 2132017994;

  public static final int reservation_filter_long_description_yellow = 2132017995;

  public static final int reservation_filter_table_busy_with_res_expired = 2132017996;

  public static final int reservation_filter_table_busy_with_res_incoming = 2132017997;

  public static final int reservation_filter_table_busy_with_res_to_follow = 2132017998;

  public static final int reservation_filter_table_free_with_res_expired = 2132017999;

  public static final int reservation_filter_table_free_with_res_incoming = 2132018000;

  public static final int reservation_filter_table_free_with_res_to_follow = 2132018001;

  public static final int reservation_filter_table_no_reservation = 2132018002;

  public static final int reservation_filter_table_reservation_expired = 2132018003;

  public static final int reservation_filter_table_reservation_incoming = 2132018004;

  public static final int reservation_filter_table_reservation_to_follow = 2132018005;

  public static final int reservation_incoming = 2132018006;

  public static final int reservation_on_table_dialog_title = 2132018007;

  public static final int reservation_on_table_dialog_title_title = 2132018008;

  public static final int reservation_on_table_empty_list = 2132018009;

  public static final int reservation_risto_bring_to_table = 2132018010;

  public static final int reservation_risto_dialog_expand_list = 2132018011;

  public static final int reservation_risto_dialog_to_follow = 2132018012;

  public static final int reservation_risto_fragment_all = 2132018013;

  public static final int reservation_risto_fragment_to_follow_label = 2132018014;

  public static final int reservation_risto_not_present_description = 2132018015;

  public static final int reservation_risto_not_present_ok = 2132018016;

  public static final int reservation_risto_not_present_title = 2132018017;

  public static final int reservation_risto_settings_expired_alert_message = 2132018018;

  public static final int reservation_risto_settings_label_expired = 2132018019;

  public static final int reservation_risto_settings_label_expired_date = 2132018020;

  public static final int reservation_risto_settings_label_follow = 2132018021;

  public static final int reservation_risto_settings_label_follow_date = 2132018022;

  public static final int reservation_risto_settings_label_incoming = 2132018023;

  public static final int reservation_risto_settings_label_incoming_date = 2132018024;

  public static final int reservation_risto_settings_minutes = 2132018025;

  public static final int reservation_risto_settings_orange_alert_message = 2132018026;

  public static final int reservation_risto_settings_subtitle = 2132018027;

  public static final int reservation_risto_settings_title = 2132018028;

  public static final int reservation_risto_settings_yellow_alert_message = 2132018029;

  public static final int reservation_setting_expired_long_description = 2132018030;

  public static final int reservation_setting_incoming_long_description = 2132018031;

  public static final int reservation_setting_to_follow_long_description = 2132018032;

  public static final int reservation_settings_expired_start = 2132018033;

  public static final int reservation_settings_hours = 2132018034;

  public static final int reservation_settings_minutes = 2132018035;

  public static final int reservation_settings_orange_start = 2132018036;

  public static final int reservation_table_planning_dialog_confirm = 2132018037;

  public static final int reservation_table_planning_dialog_list_title = 2132018038;

  public static final int reservation_table_planning_dialog_title = 2132018039;

  public static final int reservation_to_associate_dialog_title = 2132018040;

  public static final int reservation_to_associate_empty_list = 2132018041;

  public static final int reservation_to_follow = 2132018042;

  public static final int reservation_warning_cant_bring_to_table = 2132018043;

  /**
   * Continues at 2132018044 directly after the reservation run, with riba_30 before riba_60 in
   * both name and value order.
   */
  public static final int riba_30 = 2132018044;

  public static final int riba_60 = 2132018045;

  public static final int rounding = 2132018046;

  public static final int sales_point_id = 2132018047;

  public static final int sdi_status_in_progress = 2132018048;

  public static final int sdi_status_rejected_from_agyo = 2132018049;

  public static final int sdi_status_rejected_from_sdi = 2132018050;

  public static final int sdi_status_scheduled = 2132018051;

  public static final int sdi_status_sdi_timeout = 2132018052;

  public static final int sdi_status_success = 2132018053;

  public static final int sdi_status_waiting_for_response = 2132018054;

  /**
   * 2132018055 is held by no field between sdi_status_waiting_for_response and this field.
   */
  public static final int search_menu_title = 2132018056;

  /**
   * Skips 2132018057 through 2132018061 after search_menu_title.
   */
  public static final int settings_cash_operator = 2132018062;

  public static final int settings_cash_operator_administrator = 2132018063;

  /**
   * Skips the six values 2132018064 through 2132018069.
   */
  public static final int settings_device_id_label = 2132018070;

  /**
   * Skips the 72 values 2132018071 through 2132018142, the widest gap in the class.
   */
  public static final int settings_payment_device_print_ticket_on_pos = 2132018143;

  /**
   * Skips the 65 values 2132018144 through 2132018208.
   */
  public static final int sign_in_failure_message_format = 2132018209;

  /**
   * 2132018210 is held by no field here, and 2132018213 is skipped after subtotal.
   */
  public static final int status_bar_notification_info_overflow = 2132018211;

  public static final int subtotal = 2132018212;

  /**
   * Starts the longest unbroken run: 290 fields on consecutive values 2132018214 through
   * 2132018503, ending at the last field before surcharge_percentage_variation.
   */
  public static final int sumup_app_certificate_error = 2132018214;

  public static final int sumup_app_outdated = 2132018215;

  public static final int sumup_app_update_required_title = 2132018216;

  public static final int sumup_autoreceipt_btn_stop = 2132018217;

  public static final int sumup_autoreceipt_customer_credentials_error = 2132018218;

  public static final int sumup_autoreceipt_keypoint_customers = 2132018219;

  public static final int sumup_autoreceipt_keypoint_email_phone = 2132018220;

  public static final int sumup_autoreceipt_keypoint_merchants = 2132018221;

  public static final int sumup_autoreceipt_keypoint_share = 2132018222;

  public static final int sumup_autoreceipt_label_sent = 2132018223;

  public static final int sumup_autoreceipt_label_subscribe_toggle = 2132018224;

  public static final int sumup_autoreceipt_off_text = 2132018225;

  public static final int sumup_autoreceipt_on_text = 2132018226;

  public static final int sumup_autoreceipt_privacy_policy_link = 2132018227;

  public static final int sumup_autoreceipt_privacy_policy_text = 2132018228;

  public static final int sumup_autoreceipt_see_privacy_policy = 2132018229;

  public static final int sumup_autoreceipt_send_text = 2132018230;

  public static final int sumup_autoreceipt_stop_alert_body = 2132018231;

  public static final int sumup_autoreceipt_stop_alert_btn_cancel = 2132018232;

  public static final int sumup_autoreceipt_stop_alert_btn_destructive = 2132018233;

  public static final int sumup_autoreceipt_stop_alert_title = 2132018234;

  public static final int sumup_autoreceipt_stop_toast_error_subtitle = 2132018235;

  public static final int sumup_autoreceipt_stop_toast_error_title = 2132018236;

  public static final int sumup_autoreceipt_stop_toast_success_subtitle = 2132018237;

  public static final int sumup_autoreceipt_subtitle_label_sent = 2132018238;

  public static final int sumup_autoreceipt_text = 2132018239;

  public static final int sumup_autoreceipt_title_label_sent = 2132018240;

  public static final int sumup_bluetooth_permission_request_text = 2132018241;

  public static final int sumup_bt_reset_air_message = 2132018242;

  public static final int sumup_bt_reset_instructions_message = 2132018243;

  public static final int sumup_bt_reset_instructions_title = 2132018244;

  public static final int sumup_bt_reset_mobile_description = 2132018245;

  public static final int sumup_bt_reset_option_phone = 2132018246;

  public static final int sumup_bt_reset_option_reader = 2132018247;

  public static final int sumup_bt_reset_option_tablet = 2132018248;

  public static final int sumup_btn_call_support = 2132018249;

  public static final int sumup_btn_cancel = 2132018250;

  public static final int sumup_btn_connect = 2132018251;

  public static final int sumup_btn_dismiss = 2132018252;

  public static final int sumup_btn_done = 2132018253;

  public static final int sumup_btn_edit = 2132018254;

  public static final int sumup_btn_later = 2132018255;

  public static final int sumup_btn_next = 2132018256;

  public static final int sumup_btn_no = 2132018257;

  public static final int sumup_btn_ok = 2132018258;

  public static final int sumup_btn_previous = 2132018259;

  public static final int sumup_btn_proceed = 2132018260;

  public static final int sumup_btn_rescan = 2132018261;

  public static final int sumup_btn_retry = 2132018262;

  public static final int sumup_btn_send = 2132018263;

  public static final int sumup_btn_send_to_mobile = 2132018264;

  public static final int sumup_btn_skip = 2132018265;

  public static final int sumup_btn_update = 2132018266;

  public static final int sumup_btn_yes = 2132018267;

  /**
   * Follows the _btn_ names because "btn" and "button" share 'b' and then differ at 't' (116)
   * against 'u' (117).
   */
  public static final int sumup_button_retry = 2132018268;

  public static final int sumup_camera_permission_request_text = 2132018269;

  public static final int sumup_cancel_pending_payment_message = 2132018270;

  public static final int sumup_cancel_pending_payment_title = 2132018271;

  public static final int sumup_card_checkout_cvv_hint = 2132018272;

  public static final int sumup_card_checkout_expiry_date_label = 2132018273;

  public static final int sumup_card_checkout_expiry_month_hint = 2132018274;

  public static final int sumup_card_checkout_expiry_year_hint = 2132018275;

  public static final int sumup_card_checkout_insert_and_turn_on_card_reader = 2132018276;

  public static final int sumup_card_checkout_security_code = 2132018277;

  public static final int sumup_card_reader_battery_level = 2132018278;

  public static final int sumup_card_reader_battery_level_label = 2132018279;

  public static final int sumup_card_reader_battery_level_percentage = 2132018280;

  public static final int sumup_card_reader_battery_text = 2132018281;

  public static final int sumup_card_reader_connect_button_text = 2132018282;

  public static final int sumup_card_reader_error_dialog_header = 2132018283;

  public static final int sumup_card_reader_error_dialog_positive = 2132018284;

  public static final int sumup_card_reader_error_dialog_title = 2132018285;

  public static final int sumup_card_reader_last_digits_text = 2132018286;

  public static final int sumup_card_reader_low_battery = 2132018287;

  public static final int sumup_card_reader_not_saved_body = 2132018288;

  public static final int sumup_card_reader_not_saved_title = 2132018289;

  public static final int sumup_card_reader_not_saved_title_br = 2132018290;

  public static final int sumup_card_reader_serial_number_text = 2132018291;

  public static final int sumup_card_reader_setting_enable_generic = 2132018292;

  public static final int sumup_card_reader_setting_enable_generic_br = 2132018293;

  public static final int sumup_card_reader_setting_enable_subtitle = 2132018294;

  public static final int sumup_card_reader_setting_switch_card_readers = 2132018295;

  public static final int sumup_card_reader_software_version_text = 2132018296;

  public static final int sumup_checking_firmware_info = 2132018297;

  public static final int sumup_checkout_connecting_bt = 2132018298;

  public static final int sumup_checkout_power_on_reader = 2132018299;

  public static final int sumup_confirm_pairing_air = 2132018300;

  public static final int sumup_confirm_pairing_air_ios = 2132018301;

  public static final int sumup_connection_lost = 2132018302;

  public static final int sumup_contacts_permission_request_title = 2132018303;

  public static final int sumup_downloading_firmware = 2132018304;

  public static final int sumup_elv_legal_text = 2132018305;

  public static final int sumup_elv_legal_text_short = 2132018306;

  public static final int sumup_err_no_recent_geo_location_received = 2132018307;

  public static final int sumup_error = 2132018308;

  public static final int sumup_error_cannot_send_email = 2132018309;

  public static final int sumup_error_cash_payment_cannot_save_message = 2132018310;

  public static final int sumup_error_cash_payment_cannot_save_title = 2132018311;

  public static final int sumup_error_io = 2132018312;

  public static final int sumup_error_payment_method_required = 2132018313;

  public static final int sumup_error_payment_method_required_desc = 2132018314;

  public static final int sumup_error_system_webview_exception = 2132018315;

  public static final int sumup_error_unexpected_response = 2132018316;

  public static final int sumup_external_storage_permission_request_text = 2132018317;

  public static final int sumup_failed_transaction = 2132018318;

  public static final int sumup_firmware_update_canceled = 2132018319;

  public static final int sumup_fragment_send_receipt = 2132018320;

  public static final int sumup_geolocation_unavailable_title = 2132018321;

  public static final int sumup_grant_usb_permission = 2132018322;

  public static final int sumup_help = 2132018323;

  public static final int sumup_home_card_acceptance_cta_button_title = 2132018324;

  public static final int sumup_home_card_acceptance_dismiss_button_title = 2132018325;

  public static final int sumup_home_card_acceptance_subtitle = 2132018326;

  public static final int sumup_home_card_acceptance_title = 2132018327;

  public static final int sumup_identity_login_error_generic_message = 2132018328;

  public static final int sumup_identity_login_error_session_expired_message = 2132018329;

  public static final int sumup_identity_login_location_permission_denied_message = 2132018330;

  public static final int sumup_identity_migration_to_auth_login_message_content = 2132018331;

  public static final int sumup_identity_migration_to_auth_login_message_title = 2132018332;

  public static final int sumup_installment_cancelled = 2132018333;

  public static final int sumup_intent_send_email_title = 2132018334;

  public static final int sumup_intent_send_sms_title = 2132018335;

  /**
   * The three items_ fields come in name order, many, none, one, at 2132018336 through 2132018338.
   * That is not the order of any count they might suggest.
   */
  public static final int sumup_items_many = 2132018336;

  public static final int sumup_items_none = 2132018337;

  public static final int sumup_items_one = 2132018338;

  public static final int sumup_l10n_app_processing = 2132018339;

  public static final int sumup_l10n_card_checkout_card_number = 2132018340;

  public static final int sumup_l10n_card_checkout_checking_device = 2132018341;

  public static final int sumup_l10n_err_card_payment_expired = 2132018342;

  public static final int sumup_l10n_order_hint_custom_item = 2132018343;

  public static final int sumup_l10n_payment_failure = 2132018344;

  public static final int sumup_l10n_phone_number_confirmation_invalid_for_country = 2132018345;

  public static final int sumup_l10n_phone_number_confirmation_outside_of_country = 2132018346;

  public static final int sumup_l10n_print_failed_cover_open = 2132018347;

  public static final int sumup_l10n_print_failed_generic = 2132018348;

  public static final int sumup_l10n_print_failed_image_unavailable = 2132018349;

  public static final int sumup_l10n_print_failed_paper_empty = 2132018350;

  public static final int sumup_l10n_print_failed_printer_offline = 2132018351;

  public static final int sumup_label_external_storage = 2132018352;

  public static final int sumup_location_permission_request_text = 2132018353;

  public static final int sumup_location_permission_request_title = 2132018354;

  public static final int sumup_login_btn_forgot_password = 2132018355;

  public static final int sumup_login_btn_log_in = 2132018356;

  public static final int sumup_login_btn_title = 2132018357;

  public static final int sumup_login_error_email_invalid = 2132018358;

  public static final int sumup_login_error_email_missing = 2132018359;

  public static final int sumup_login_error_password_missing = 2132018360;

  public static final int sumup_login_error_shelves_not_loaded = 2132018361;

  public static final int sumup_login_failed_message = 2132018362;

  public static final int sumup_login_failed_title = 2132018363;

  public static final int sumup_login_hint_email = 2132018364;

  public static final int sumup_login_hint_password = 2132018365;

  public static final int sumup_login_session_expired = 2132018366;

  public static final int sumup_menu_wifi_settings = 2132018367;

  public static final int sumup_merchant_activation_code = 2132018368;

  public static final int sumup_merchant_activation_code_title = 2132018369;

  public static final int sumup_multi_line_navigation_content_separator = 2132018370;

  public static final int sumup_navigation_payment_methods = 2132018371;

  public static final int sumup_navigation_payment_methods_multiple_options = 2132018372;

  public static final int sumup_nearby_devices_permission_request_text = 2132018373;

  public static final int sumup_nearby_devices_permission_request_title = 2132018374;

  public static final int sumup_no_account_question = 2132018375;

  public static final int sumup_no_air_usb_device = 2132018376;

  public static final int sumup_no_usb_device = 2132018377;

  public static final int sumup_no_web_browser = 2132018378;

  public static final int sumup_order_charge = 2132018379;

  public static final int sumup_pairing_in_notification_bar = 2132018380;

  public static final int sumup_pax_setup_add_terminal = 2132018381;

  public static final int sumup_payment_setting_card_reader = 2132018382;

  public static final int sumup_payment_to_title = 2132018383;

  public static final int sumup_permission_explanation_continue = 2132018384;

  public static final int sumup_phone = 2132018385;

  public static final int sumup_picture_provider_authority = 2132018386;

  public static final int sumup_pin_valid_letters_and_digits = 2132018387;

  public static final int sumup_pin_valid_only_digits = 2132018388;

  public static final int sumup_please_wait = 2132018389;

  public static final int sumup_please_wait_connecting = 2132018390;

  public static final int sumup_pp_btn_fw_abort = 2132018391;

  public static final int sumup_pp_setup_air_no_btle = 2132018392;

  public static final int sumup_pp_setup_charge_batteries = 2132018393;

  public static final int sumup_pp_setup_check_power = 2132018394;

  public static final int sumup_pp_setup_connected = 2132018395;

  public static final int sumup_pp_setup_connection_failed = 2132018396;

  public static final int sumup_pp_setup_connection_failed_no_support = 2132018397;

  public static final int sumup_pp_setup_do_firmware_update_now_mandatory = 2132018398;

  public static final int sumup_pp_setup_firmware_cancel_sure = 2132018399;

  public static final int sumup_pp_setup_firmware_update_do_now = 2132018400;

  public static final int sumup_pp_setup_firmware_update_installing = 2132018401;

  public static final int sumup_pp_setup_firmware_update_minutes_remaining = 2132018402;

  public static final int sumup_pp_setup_firmware_update_one_minute_remaining = 2132018403;

  public static final int sumup_pp_setup_help_additional_steps = 2132018404;

  public static final int sumup_pp_setup_help_air_reset = 2132018405;

  public static final int sumup_pp_setup_help_bt_toggle_button = 2132018406;

  public static final int sumup_pp_setup_help_bt_toggle_header = 2132018407;

  public static final int sumup_pp_setup_help_give_up = 2132018408;

  public static final int sumup_pp_setup_help_optional_support = 2132018409;

  public static final int sumup_pp_setup_help_pin_plus_replace_batteries = 2132018410;

  public static final int sumup_pp_setup_help_reboot_device = 2132018411;

  public static final int sumup_pp_setup_multiple_devices = 2132018412;

  public static final int sumup_pp_setup_searching = 2132018413;

  public static final int sumup_pp_setup_select_bt_device = 2132018414;

  public static final int sumup_pp_setup_text_firmware_update_failed = 2132018415;

  public static final int sumup_pp_setup_text_firmware_update_ongoing = 2132018416;

  public static final int sumup_print = 2132018417;

  public static final int sumup_print_autoprint_receipts = 2132018418;

  public static final int sumup_print_failed_bluetooth_disabled = 2132018419;

  public static final int sumup_print_failed_no_cash_drawer = 2132018420;

  public static final int sumup_print_no_printers_found = 2132018421;

  public static final int sumup_print_open_cash_drawer = 2132018422;

  public static final int sumup_print_open_drawer_automatically = 2132018423;

  public static final int sumup_print_searching_printers = 2132018424;

  public static final int sumup_print_select_printer = 2132018425;

  public static final int sumup_print_test_page = 2132018426;

  public static final int sumup_printer_available = 2132018427;

  public static final int sumup_printer_settings_copies_label = 2132018428;

  public static final int sumup_printer_settings_disabled = 2132018429;

  public static final int sumup_printer_settings_none_paired = 2132018430;

  public static final int sumup_printer_settings_toggle_label = 2132018431;

  public static final int sumup_printer_unavailable = 2132018432;

  public static final int sumup_reader_attribute_unknown = 2132018433;

  public static final int sumup_reader_connecting_text = 2132018434;

  public static final int sumup_reader_connecting_title = 2132018435;

  public static final int sumup_reader_home_item_status_update = 2132018436;

  public static final int sumup_reader_module_auth_login = 2132018437;

  public static final int sumup_reader_module_bypass_ssl = 2132018438;

  public static final int sumup_reader_module_feature_no_scan_before_reconnect = 2132018439;

  public static final int sumup_reader_module_keep_ble_alive = 2132018440;

  public static final int sumup_reader_module_solo_ul_reader = 2132018441;

  public static final int sumup_reader_not_found_message = 2132018442;

  public static final int sumup_reader_off_and_unplugged_message = 2132018443;

  public static final int sumup_reader_off_and_unplugged_title = 2132018444;

  public static final int sumup_reader_payment = 2132018445;

  public static final int sumup_reader_payment_cancelled = 2132018446;

  public static final int sumup_receipt_contacts_permission_request_text = 2132018447;

  public static final int sumup_receipt_email_text = 2132018448;

  public static final int sumup_receipt_field_customer_email = 2132018449;

  public static final int sumup_receipt_field_customer_phone = 2132018450;

  public static final int sumup_receipt_field_email_address = 2132018451;

  public static final int sumup_receipt_field_mobile_number = 2132018452;

  public static final int sumup_receipt_request_failed = 2132018453;

  public static final int sumup_receipt_sms_text = 2132018454;

  public static final int sumup_receipt_title_send_receipt = 2132018455;

  public static final int sumup_receipt_title_send_to_mobile = 2132018456;

  public static final int sumup_reset_reader_confirmation_message = 2132018457;

  public static final int sumup_reset_reader_confirmation_title = 2132018458;

  public static final int sumup_reset_reader_title = 2132018459;

  public static final int sumup_saved_reader_home_item_status_is_inactive = 2132018460;

  public static final int sumup_saved_reader_home_item_status_is_ready = 2132018461;

  public static final int sumup_select_an_option = 2132018462;

  public static final int sumup_send_receipt_email_field_label = 2132018463;

  public static final int sumup_send_receipt_phone_number_label = 2132018464;

  public static final int sumup_service_unavailable_message = 2132018465;

  public static final int sumup_service_unavailable_title = 2132018466;

  public static final int sumup_setting_image_folder = 2132018467;

  public static final int sumup_sign_up = 2132018468;

  public static final int sumup_signature_btn_close_legal_page = 2132018469;

  public static final int sumup_signature_in_parcelados = 2132018470;

  public static final int sumup_signature_sign_here = 2132018471;

  public static final int sumup_signature_try_again_button_title = 2132018472;

  public static final int sumup_sms_error_failed = 2132018473;

  public static final int sumup_solo_app_update_message = 2132018474;

  public static final int sumup_successful_transaction = 2132018475;

  public static final int sumup_tablet = 2132018476;

  public static final int sumup_tipping = 2132018477;

  public static final int sumup_tipping_signature_including_tip_hint = 2132018478;

  public static final int sumup_transaction_cancelled_card_not_charged = 2132018479;

  public static final int sumup_transaction_cancelled_generic = 2132018480;

  public static final int sumup_transaction_cancelled_reader_error = 2132018481;

  public static final int sumup_transaction_cancelled_reader_error_detail = 2132018482;

  public static final int sumup_transaction_connection_lost = 2132018483;

  public static final int sumup_transaction_failed_generic = 2132018484;

  public static final int sumup_transaction_message_checking_status = 2132018485;

  public static final int sumup_transaction_not_processed_desc = 2132018486;

  public static final int sumup_transaction_not_processed_details = 2132018487;

  public static final int sumup_transaction_unexpected_response = 2132018488;

  public static final int sumup_tx_cancel_on_solo = 2132018489;

  public static final int sumup_tx_cancel_please_wait = 2132018490;

  public static final int sumup_tx_cancel_power_off = 2132018491;

  public static final int sumup_update_now = 2132018492;

  public static final int sumup_update_solo_message = 2132018493;

  public static final int sumup_update_solo_title = 2132018494;

  public static final int sumup_url_production_api = 2132018495;

  public static final int sumup_url_production_auth = 2132018496;

  public static final int sumup_url_production_dashboard = 2132018497;

  public static final int sumup_url_production_emv = 2132018498;

  public static final int sumup_url_production_hardware_mobile_edge = 2132018499;

  public static final int sumup_url_production_receipts = 2132018500;

  public static final int sumup_verification_camera_permission_request_title = 2132018501;

  public static final int sumup_verify_phone_number = 2132018502;

  public static final int sumup_waiting_reader_action = 2132018503;

  /**
   * Continues at 2132018504 right after the long run above ends at 2132018503.
   */
  public static final int surcharge_percentage_variation = 2132018504;

  public static final int surcharge_variation = 2132018505;

  /**
   * 2132018506 is held by no field. After this field 2132018508 and 2132018509 are skipped, then
   * 2132018511 and 2132018512.
   */
  public static final int take_away = 2132018507;

  public static final int ticket = 2132018510;

  public static final int totem_order_placeholder = 2132018513;

  /**
   * Skips 2132018514 through 2132018517. The next field skips 2132018519 through 2132018523.
   */
  public static final int ts_wallet_address = 2132018518;

  public static final int version = 2132018524;

  /**
   * Skips 2132018525 and 2132018526. 2132018528 is skipped before weight, and 2132018530 and
   * 2132018531 after it.
   */
  public static final int voucher_goods = 2132018527;

  public static final int weight = 2132018529;

  public static final int zxing_app_name = 2132018532;

  public static final int zxing_button_ok = 2132018533;

  public static final int zxing_msg_camera_framework_bug = 2132018534;

  /**
   * Holds 2132018535, the largest value, which is 1383 above the smallest. An int literal may not
   * exceed 2147483647, so values added above this one have 15465112 numbers of room before such a
   * literal no longer compiles.
   */
  public static final int zxing_msg_default_status = 2132018535;

  static {
    // Runs once, as part of class initialization, and assigns each of the 23 blank finals in
    // declaration order. No assignment reads another field, so reordering these lines would not
    // change any value. Other threads that touch the class meanwhile wait on the JVM's
    // class-initialization lock, so they cannot see these fields still at their default 0.
    dialog_cant_print_empty_bill = 2132017338;
    dialog_invalid_bill_exempt_fidelity_payment = 2132017342;
    dialog_invalid_bill_exempt_subtotal = 2132017343;
    dialog_invalid_bill_item_price = 2132017344;
    dialog_invalid_bill_item_quantity = 2132017345;
    dialog_invalid_bill_item_total = 2132017346;
    dialog_invalid_bill_subtotal = 2132017347;
    dialog_invalid_bill_total = 2132017348;
    // Assigns 2132017396 to 2132017398 to the three adjacent blank finals, in the same ascending
    // order as their declarations. That lets each assignment be matched to its declaration by a
    // straight scan of both lists.
    drawer_payment_dialog_failure_info = 2132017396;
    drawer_payment_dialog_not_enough_change_info = 2132017397;
    drawer_payment_dialog_not_enough_change_info_vne = 2132017398;
    drawer_withdrawal_failure = 2132017402;
    drawer_withdrawal_failure_amount = 2132017403;
    // From here the block fills the info_dialog_ blank finals: 2132017514 and then 2132017516
    // through 2132017519. Each fits into the place its declaration holds among the declared
    // values.
    info_dialog_fidelity_generic_error = 2132017514;
    info_dialog_msg_max_bill_reached = 2132017516;
    info_dialog_msg_print_double_copy_error = 2132017517;
    info_dialog_msg_print_tallon_error = 2132017518;
    info_dialog_msg_printer_card_command_fail = 2132017519;
    info_dialog_msg_transaction_error = 2132017541;
    info_dialog_nice_card_generic_error = 2132017542;
    // The two payment_dialog_ values, 2132017759 and 2132017760, sit just below the declared
    // payment_error_amounts at 2132017761.
    payment_dialog_msg_pay_atm_error = 2132017759;
    payment_dialog_msg_pay_atm_error_pax = 2132017760;
    // Last assignment in the block. When the block finishes, class initialization completes and
    // every blank final holds its number. A new blank-final field needs one matching line here, or
    // the class no longer compiles.
    procedure_step_error_transaction_aborted_by_user = 2132017897;
  }
}
