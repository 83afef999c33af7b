/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * state and no logic. The names group the values by prefix into themes such as dialogs, order and
 * table states, reservation screens, HTTP errors, payment kinds, loyalty data and numbered errors.
 * Each field is public, static and final with a literal initializer, so each is a compile-time
 * constant. The Java compiler copies the number into every class that uses it, so changing a value
 * here only reaches callers once they are recompiled. The same property lets these constants serve
 * directly as switch case labels.
 */
package app.resources;

/**
 * The class is final, so it cannot be subclassed, and its members are read as
 * StringResources.name. Within most prefix groups the values rise with the character order of the
 * full names, while the declaration order often runs the other way. The line a field sits on
 * therefore says nothing about its value.
 */
public final class StringResources {

    public static final int info_dialog = 2132017513;
    /**
     * The three license dialog entries take adjacent values in name order, but they are declared
     * in reverse: dialog_license_expired is 2132017349, dialog_license_expired_activation_required
     * is 2132017350 and dialog_license_is_goint_to_expire is 2132017351.
     */
    public static final int dialog_license_is_goint_to_expire = 2132017351;
    public static final int dialog_license_expired_activation_required = 2132017350;
    public static final int dialog_license_expired = 2132017349;
    /**
     * The seven ComandiError constants fill the consecutive range 2132017152 to 2132017158 in
     * character order of their names: CommunicationTimeout 2132017152, OrderClosed 2132017153,
     * OrderInPayment 2132017154, OrderInvalid 2132017155, OrderNotFound 2132017156, OrderPaid
     * 2132017157, SavingOrder 2132017158. OrderInPayment sorts before OrderInvalid because
     * uppercase 'P' precedes lowercase 'v'.
     */
    public static final int ComandiErrorOrderNotFound = 2132017156;
    public static final int ComandiErrorOrderInvalid = 2132017155;
    public static final int ComandiErrorOrderClosed = 2132017153;
    public static final int ComandiErrorCommunicationTimeout = 2132017152;
    public static final int ComandiErrorOrderPaid = 2132017157;
    public static final int ComandiErrorOrderInPayment = 2132017154;
    public static final int ComandiErrorSavingOrder = 2132017158;
    /**
     * The seven table-state constants lie between 2132017279 and 2132017290 but are not
     * contiguous: 2132017283 to 2132017286 and 2132017288 belong to no field in this class.
     * comandi_waiting_for_bill_table (2132017289) sits below comandi_waiting_table (2132017290)
     * because, after the shared comandi_waiting_ prefix, 'f' sorts before 't'.
     */
    public static final int comandi_busy_table = 2132017279;
    public static final int comandi_free_table = 2132017280;
    public static final int comandi_waiting_table = 2132017290;
    public static final int comandi_paid_table = 2132017287;
    public static final int comandi_in_payment_table = 2132017281;
    public static final int comandi_in_service_table = 2132017282;
    public static final int comandi_waiting_for_bill_table = 2132017289;
    /**
     * This entry is 2132017603, right after the bare talrotix entry (2132017602) and below every
     * talrotix_authenticator entry, since an underscore sorts before any lowercase letter. The
     * whole talrotix group rises in name order from 2132017602 to 2132017626, with 2132017613 used
     * by no field.
     */
    public static final int talrotix__string_authenticator_scanned_deleted_with_reason = 2132017603;
    /**
     * The four threshold entries sort as authenticator 2132017622, circuit 2132017623, message
     * 2132017624 and wallet 2132017625. Their declaration order (wallet, circuit, authenticator,
     * then message further down) does not match their values.
     */
    public static final int talrotix_threshold_out_of_bound_wallet = 2132017625;
    public static final int talrotix_threshold_out_of_bound_circuit = 2132017623;
    public static final int talrotix_threshold_out_of_bound_authenticator = 2132017622;
    public static final int talrotix_unknown_error_type = 2132017626;
    public static final int talrotix_receiver_wallet_not_found = 2132017620;
    public static final int talrotix_bad_input_error = 2132017612;
    public static final int talrotix_sender_wallet_not_found = 2132017621;
    public static final int talrotix_threshold_out_of_bound_message = 2132017624;
    /**
     * From here to the double_id entry the declarations run down one value at a time, from
     * 2132017608 for the missing_wallet entry to 2132017604 for double_id. This is the reverse of
     * their alphabetical order.
     */
    public static final int talrotix_authenticator_creation_missing_wallet = 2132017608;
    public static final int talrotix_authenticator_creation_missing_type = 2132017607;
    public static final int talrotix_authenticator_creation_missing_circuit = 2132017606;
    public static final int talrotix_authenticator_creation_missing_card_number = 2132017605;
    public static final int talrotix_authenticator_creation_double_id = 2132017604;
    public static final int talrotix = 2132017602;
    public static final int talrotix_empty_circuits = 2132017617;
    public static final int talrotix_nfc_connection_error_authenticator_scanned = 2132017618;
    public static final int talrotix_nfc_not_available_authenticator_scanned = 2132017619;
    public static final int talrotix_authenticator_scanned_no_wallet = 2132017609;
    public static final int talrotix_empty_body_response_string_authenticator_scanned = 2132017615;
    public static final int talrotix_empty_body_response_string_circuit = 2132017616;
    public static final int talrotix_empty_body_response_string_authenticator = 2132017614;
    public static final int talrotix_authenticators_generic_error = 2132017611;
    public static final int talrotix_authenticators_empty_placeholder = 2132017610;
    public static final int custom_payment = 2132017322;
    /**
     * The twelve error_http constants are declared in alphabetical order and take the consecutive
     * values 2132017420 to 2132017431. For this group, declaration order and value order agree:
     * bad_method is the lowest and unauthorized the highest.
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
    /**
     * printer_settings_e_receipt_send_email (2132017888) is lower than
     * printer_settings_ereceipt_error (2132017889), although it is declared after it. After the
     * common printer_settings_e prefix, the underscore sorts before the letter 'r'.
     */
    public static final int printer_settings_e_receipt_info = 2132017885;
    public static final int printer_settings_e_receipt_info_body = 2132017886;
    public static final int printer_settings_e_receipt_info_subject = 2132017887;
    public static final int printer_settings_ereceipt_error = 2132017889;
    public static final int printer_settings_e_receipt_send_email = 2132017888;
    public static final int next_reservation = 2132017689;
    public static final int error_empty_value = 2132017418;
    public static final int sales_point_id = 2132018047;
    public static final int error_556_debit_card_buy_limit = 2132017408;
    /**
     * The reconciliation entries do not form one block. reconciliation_payments_report is
     * 2132017962 and reconciliation_report is 2132017967. The six workshift entries run from
     * 2132017978 to 2132017983 in name order: close_inserted_import, final_deposit,
     * initial_deposit, movements, report, sales.
     */
    public static final int reconciliation_payments_report = 2132017962;
    public static final int reconciliation_workshift_report = 2132017982;
    public static final int reconciliation_report = 2132017967;
    public static final int reconciliation_workshift_initial_deposit = 2132017980;
    public static final int reconciliation_workshift_final_deposit = 2132017979;
    public static final int reconciliation_workshift_close_inserted_import = 2132017978;
    public static final int reconciliation_workshift_movements = 2132017981;
    public static final int reconciliation_workshift_sales = 2132017983;
    public static final int settings_cash_operator = 2132018062;
    public static final int settings_cash_operator_administrator = 2132018063;
    public static final int dialog_device_block = 2132017340;
    public static final int dialog_printer_e_receipt_settings_title = 2132017359;
    public static final int dialog_payment_ereceipt_type = 2132017357;
    public static final int dialog_payment_ereceipt_choose_type = 2132017354;
    public static final int dialog_payment_ereceipt_email = 2132017356;
    public static final int item_not_exists = 2132017556;
    public static final int settings_device_id_label = 2132018070;
    /**
     * The reservation entries span 2132017987 to 2132018043, and each value follows the full
     * name's alphabetical place in that span. That is why reservation_risto_bring_to_table is
     * 2132018010 while the nearby reservation_warning_cant_bring_to_table is 2132018043.
     */
    public static final int reservation_risto_bring_to_table = 2132018010;
    public static final int reservation_risto_dialog_to_follow = 2132018012;
    public static final int reservation_warning_cant_bring_to_table = 2132018043;
    public static final int reservation_incoming = 2132018006;
    public static final int reservation_to_follow = 2132018042;
    public static final int reservation_expired = 2132017992;
    /**
     * The bare reservation entry holds the lowest value of its block, 2132017987.
     * reservation_associate_to_tables (2132017989) lies between reservation_associate (2132017988)
     * and reservation_disassociate (2132017990), even though it is declared after both.
     */
    public static final int reservation = 2132017987;
    public static final int reservation_associate = 2132017988;
    public static final int reservation_disassociate = 2132017990;
    public static final int reservation_associate_to_tables = 2132017989;
    public static final int reservation_empty_list = 2132017991;
    public static final int reservation_to_associate_dialog_title = 2132018040;
    public static final int reservation_to_associate_empty_list = 2132018041;
    /**
     * From here to the end of the reservation block, each declaration has a lower value than the
     * one before, which is reverse alphabetical order. For example, the planning dialog title is
     * 2132018039, its list title 2132018038 and its confirm entry 2132018037. Values already taken
     * by the earlier reservation lines are skipped, such as 2132018010 and 2132018012.
     */
    public static final int reservation_table_planning_dialog_title = 2132018039;
    public static final int reservation_table_planning_dialog_list_title = 2132018038;
    public static final int reservation_table_planning_dialog_confirm = 2132018037;
    public static final int reservation_settings_orange_start = 2132018036;
    public static final int reservation_settings_minutes = 2132018035;
    public static final int reservation_settings_hours = 2132018034;
    public static final int reservation_settings_expired_start = 2132018033;
    public static final int reservation_setting_to_follow_long_description = 2132018032;
    public static final int reservation_setting_incoming_long_description = 2132018031;
    public static final int reservation_setting_expired_long_description = 2132018030;
    public static final int reservation_risto_settings_yellow_alert_message = 2132018029;
    public static final int reservation_risto_settings_title = 2132018028;
    public static final int reservation_risto_settings_subtitle = 2132018027;
    public static final int reservation_risto_settings_orange_alert_message = 2132018026;
    public static final int reservation_risto_settings_minutes = 2132018025;
    public static final int reservation_risto_settings_label_incoming_date = 2132018024;
    public static final int reservation_risto_settings_label_incoming = 2132018023;
    public static final int reservation_risto_settings_label_follow_date = 2132018022;
    public static final int reservation_risto_settings_label_follow = 2132018021;
    public static final int reservation_risto_settings_label_expired_date = 2132018020;
    public static final int reservation_risto_settings_label_expired = 2132018019;
    public static final int reservation_risto_settings_expired_alert_message = 2132018018;
    public static final int reservation_risto_not_present_title = 2132018017;
    public static final int reservation_risto_not_present_ok = 2132018016;
    public static final int reservation_risto_not_present_description = 2132018015;
    public static final int reservation_risto_fragment_to_follow_label = 2132018014;
    public static final int reservation_risto_fragment_all = 2132018013;
    public static final int reservation_risto_dialog_expand_list = 2132018011;
    public static final int reservation_on_table_empty_list = 2132018009;
    public static final int reservation_on_table_dialog_title_title = 2132018008;
    public static final int reservation_on_table_dialog_title = 2132018007;
    public static final int reservation_filter_table_reservation_to_follow = 2132018005;
    public static final int reservation_filter_table_reservation_incoming = 2132018004;
    public static final int reservation_filter_table_reservation_expired = 2132018003;
    public static final int reservation_filter_table_no_reservation = 2132018002;
    public static final int reservation_filter_table_free_with_res_to_follow = 2132018001;
    public static final int reservation_filter_table_free_with_res_incoming = 2132018000;
    public static final int reservation_filter_table_free_with_res_expired = 2132017999;
    public static final int reservation_filter_table_busy_with_res_to_follow = 2132017998;
    public static final int reservation_filter_table_busy_with_res_incoming = 2132017997;
    public static final int reservation_filter_table_busy_with_res_expired = 2132017996;
    public static final int reservation_filter_long_description_yellow = 2132017995;
    public static final int reservation_filter_long_description_orange = 2132017994;
    public static final int reservation_filter_long_description_expired = 2132017993;
    /**
     * The three parked-bill policy choices are declared in value order, 2132017720 to 2132017722,
     * matching the alphabetical order always, ask, never.
     */
    public static final int parked_bill_tallon_policy_always = 2132017720;
    public static final int parked_bill_tallon_policy_ask = 2132017721;
    public static final int parked_bill_tallon_policy_never = 2132017722;
    public static final int open_order_with_reservation_subtitle_dialog = 2132017701;
    public static final int open_order_with_reservation_dialog_dont_bring_to_table = 2132017700;
    public static final int open_order_with_reservation_confirm_guests_dialog_title = 2132017699;
    public static final int order_ticket = 2132017714;
    public static final int next_reservation_dialog_title = 2132017691;
    public static final int next_reservation_dialog_confirm = 2132017690;
    /**
     * The document_order_setting entries fill 2132017380 to 2132017386. cancel_order holds the
     * lowest value because "cancel" sorts first, even though it is declared fourth.
     * re_print_order_ticket holds the highest.
     */
    public static final int document_order_setting_re_print_order_ticket = 2132017386;
    public static final int document_order_setting_print_pre_bill = 2132017385;
    public static final int document_order_setting_move_to_table = 2132017384;
    public static final int document_order_setting_cancel_order = 2132017380;
    public static final int document_order_setting_dialog_title = 2132017383;
    public static final int document_order_setting_dialog_confirm_title = 2132017382;
    public static final int document_order_setting_confirm_text_cancel_table = 2132017381;
    public static final int document_order_reject_dialog_title = 2132017379;
    public static final int document_order_reject_dialog_label_button_reject = 2132017378;
    public static final int document_order_reject_dialog_label = 2132017377;
    public static final int document_order_reject_dialog_edit_text = 2132017376;
    public static final int document_order_other_actions_dialog_title = 2132017375;
    /**
     * select_day (2132017372) is lower than today (2132017373) and tomorrow (2132017374),
     * following the name order select, today, tomorrow rather than the declared order.
     */
    public static final int document_order_filter_time_today = 2132017373;
    public static final int document_order_filter_time_tomorrow = 2132017374;
    public static final int document_order_filter_time_select_day = 2132017372;
    public static final int document_order_filter_payment_on_delivery = 2132017371;
    public static final int document_order_filter_payment_already_paid = 2132017370;
    public static final int document_order_filter_dialog_title = 2132017369;
    public static final int document_order_filter_all = 2132017367;
    public static final int document_order_filter_all_orders = 2132017368;
    public static final int dialog_bill_item_refund = 2132017337;
    public static final int document_order_creation_value_unlimited = 2132017366;
    public static final int document_orders_detail_shipping_address = 2132017389;
    public static final int document_orders_details_prepaid = 2132017392;
    public static final int document_orders_details_paid = 2132017391;
    public static final int document_orders_details_notpaid = 2132017390;
    public static final int document_orders_detail_due_date = 2132017388;
    /**
     * department_sales_type itself is 2132017331, and its goods and services entries follow at
     * 2132017332 and 2132017333. This is the reverse of their declared order.
     */
    public static final int department_sales_type_services = 2132017333;
    public static final int department_sales_type_goods = 2132017332;
    public static final int department_sales_type = 2132017331;
    /**
     * The five prepayment statuses are declared in descending value order, 2132017792 down to
     * 2132017788. In value terms they run alphabetically from authorized to waiting.
     */
    public static final int prepayment_status_waiting = 2132017792;
    public static final int prepayment_status_refunded = 2132017791;
    public static final int prepayment_status_paid = 2132017790;
    public static final int prepayment_status_failed = 2132017789;
    public static final int prepayment_status_authorized = 2132017788;
    /**
     * The ten external workflow statuses span 2132017435 to 2132017444 and are declared in
     * descending value order. The one exception is ready (2132017440) and rejected (2132017441),
     * which appear in ascending order.
     */
    public static final int external_workflow_status_shipping = 2132017444;
    public static final int external_workflow_status_shipped = 2132017443;
    public static final int external_workflow_status_requested = 2132017442;
    public static final int external_workflow_status_ready = 2132017440;
    public static final int external_workflow_status_rejected = 2132017441;
    public static final int external_workflow_status_processing = 2132017439;
    public static final int external_workflow_status_delivering = 2132017438;
    public static final int external_workflow_status_completed = 2132017437;
    public static final int external_workflow_status_canceled = 2132017436;
    public static final int external_workflow_status_accepted = 2132017435;
    /**
     * The four delivery modes are declared from 2132017330 down to 2132017327, so delivery has the
     * lowest value and table the highest.
     */
    public static final int delivery_mode_table = 2132017330;
    public static final int delivery_mode_pick_up = 2132017329;
    public static final int delivery_mode_other = 2132017328;
    public static final int delivery_mode_delivery = 2132017327;
    /**
     * document_orders_delivery_channel is declared here beside the delivery modes, but its value,
     * 2132017387, sits just below document_orders_detail_due_date (2132017388). Values follow
     * names, not the place a field is declared.
     */
    public static final int document_orders_delivery_channel = 2132017387;
    /**
     * The six cash flow reasons are declared from 2132017263 down to 2132017258. cash_card, at
     * 2132017257, follows directly below them.
     */
    public static final int cash_flow_reason_withdrawal = 2132017263;
    public static final int cash_flow_reason_theft = 2132017262;
    public static final int cash_flow_reason_supply = 2132017261;
    public static final int cash_flow_reason_supplier_payment = 2132017260;
    public static final int cash_flow_reason_payout = 2132017259;
    public static final int cash_flow_reason_internal_use = 2132017258;
    public static final int cash_card = 2132017257;
    /**
     * The entries from cash down to voucher_goods share no prefix and their values are scattered,
     * from 2132017208 for bank_check to 2132018527 for voucher_goods. Unrelated constants fall in
     * between, so no value range picks out exactly this set.
     */
    public static final int cash = 2132017243;
    public static final int authentication_account_type = 2132017206;
    public static final int bank_transfer = 2132017209;
    public static final int bank_check = 2132017208;
    public static final int credit_card = 2132017298;
    public static final int credit_note = 2132017299;
    public static final int deferred = 2132017326;
    /**
     * riba_30 (2132018044) is lower than riba_60 (2132018045) because the digit 3 sorts before 6.
     */
    public static final int riba_60 = 2132018045;
    public static final int riba_30 = 2132018044;
    public static final int poste_pay = 2132017787;
    public static final int paypal = 2132017782;
    public static final int other = 2132017716;
    /**
     * fidelitycard has no underscore after "fidelity", so it sorts after every fidelity_ name.
     * That is why its value, 2132017477, lies above the whole fidelity_customer group.
     */
    public static final int fidelitycard = 2132017477;
    public static final int voucher_goods = 2132018527;
    /**
     * These fields hold only int identifiers. No address, key or server text is stored in this
     * class, so changing such a setting does not touch these numbers.
     */
    public static final int ts_wallet_address = 2132018518;
    public static final int cerved_server = 2132017266;
    /**
     * fenlevia_e_printer_server_address (2132017264) is one below fenlevia_server_address
     * (2132017265), since 'e' sorts before 's' after the shared prefix.
     */
    public static final int fenlevia_e_printer_server_address = 2132017264;
    public static final int fenlevia_server_address = 2132017265;
    public static final int gainsight_api_key = 2132017481;
    /**
     * The fidelity entries take values from 2132017450 to 2132017461 in name order, with the
     * double-underscore entry lowest and fidelity_customer_username highest. 2132017451,
     * 2132017453 and 2132017454 are used by no field here.
     */
    public static final int fidelity_customer_sex = 2132017459;
    public static final int fidelity_customer_recharge = 2132017458;
    public static final int fidelity_customer_username = 2132017461;
    public static final int fidelity_customer_loyalty_device = 2132017456;
    /**
     * The double underscore is part of the name, as in the talrotix entry above.
     */
    public static final int fidelity__card_customer_anonymous = 2132017450;
    public static final int fidelity_customer_street = 2132017460;
    public static final int fidelity_customer_identifier_circuit = 2132017455;
    public static final int fidelity_customer_birthday = 2132017452;
    public static final int fidelity_customer_name = 2132017457;
    public static final int weight = 2132018529;
    public static final int status_bar_notification_info_overflow = 2132018211;
    public static final int device_id = 2132017336;
    public static final int version = 2132018524;
    public static final int search_menu_title = 2132018056;
    public static final int subtotal = 2132018212;
    public static final int ticket = 2132018510;
    /**
     * The twenty-seven abc_ constants are declared in alphabetical order and hold the consecutive
     * values 2132017159 to 2132017185, so each is exactly one above the line before it.
     * abc_activity_chooser_view_see_all (2132017163) precedes
     * abc_activitychooserview_choose_application (2132017164) because '_' sorts before 'c'.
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
     * The id_error constants are ordered by their suffix as text, not as a number: "10" comes
     * before "2", "2" before "200", and "5" comes last. This gives id_error_10 2132017492,
     * id_error_2 2132017493, id_error_200 2132017494 and id_error_5 2132017512. There is no
     * id_error_201 or id_error_214, yet the values stay consecutive across those gaps, as
     * id_error_213 (2132017506) is followed by id_error_215 (2132017507).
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
    public static final int id_error_5 = 2132017512;
}
