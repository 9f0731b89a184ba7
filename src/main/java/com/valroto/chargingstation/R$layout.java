/*
 * Holds a second table of named int identifiers as public static fields with no logic, in the form
 * that Android layout inflation such as setContentView or LayoutInflater.inflate takes. Every
 * value shares the high half 0x7f0c, so none equals a value in R$id. As in R$id, the values rise
 * down the list in ASCII order of the names, and other code only reads them.
 */
package com.valroto.chargingstation;

/**
 * As in R$id, the fields are static but not final. They can't serve as switch case labels, and
 * reading any one of them initializes the whole class.
 */
public final class R$layout {
    /**
     * Worked value: 0x7f0c001c is 2131492892 in decimal (0x7f0c0000 is 2131492864, plus 28).
     */
    public static int activity_add_device = 0x7f0c001c;
    public static int activity_add_device_and_select_country = 0x7f0c001d;
    public static int activity_add_sub_account = 0x7f0c001e;
    public static int activity_advanced_setting = 0x7f0c001f;
    public static int activity_appointment_charging = 0x7f0c0020;
    public static int activity_authorization = 0x7f0c0021;
    public static int activity_authorization_select = 0x7f0c0022;
    public static int activity_biometric = 0x7f0c0023;
    public static int activity_ble_white_list = 0x7f0c0024;
    public static int activity_bltactivity = 0x7f0c0025;
    public static int activity_choose_time = 0x7f0c0026;
    public static int activity_edit_user = 0x7f0c0028;
    public static int activity_error_login = 0x7f0c0029;
    public static int activity_fault = 0x7f0c002a;
    public static int activity_forgot_password = 0x7f0c002b;
    public static int activity_launcher_welcome = 0x7f0c002c;
    public static int activity_load_balance = 0x7f0c002d;
    public static int activity_load_balance_detail = 0x7f0c002e;
    public static int activity_login = 0x7f0c002f;
    public static int activity_main = 0x7f0c0030;
    public static int activity_ocpp = 0x7f0c0031;
    public static int activity_register = 0x7f0c0032;
    public static int activity_reset_password = 0x7f0c0033;
    public static int activity_scan = 0x7f0c0034;
    public static int activity_select_country = 0x7f0c0035;
    public static int activity_set = 0x7f0c0036;
    public static int activity_three = 0x7f0c0037;
    public static int activity_upgrade_detail = 0x7f0c0038;
    public static int activity_upgrade_list = 0x7f0c0039;
    public static int activity_webview = 0x7f0c003a;
    public static int activity_wifi = 0x7f0c003b;
    public static int bottom_dialog = 0x7f0c003c;
    public static int dialog_add_card = 0x7f0c004f;
    public static int dialog_authorization = 0x7f0c0050;
    public static int dialog_basic = 0x7f0c0051;
    public static int dialog_charge_about = 0x7f0c0052;
    public static int dialog_charge_more = 0x7f0c0053;
    public static int dialog_delete_card = 0x7f0c0054;
    public static int dialog_input = 0x7f0c0055;
    public static int dialog_loadbalance_model = 0x7f0c0056;
    public static int dialog_loading_http = 0x7f0c0057;
    public static int dialog_login_more = 0x7f0c0058;
    public static int dialog_set = 0x7f0c0059;
    public static int dialog_text = 0x7f0c005a;
    public static int dialog_turn_on = 0x7f0c005b;
    public static int fragment_main = 0x7f0c005d;
    public static int fragment_profile = 0x7f0c005e;
    public static int fragment_record = 0x7f0c005f;
    /**
     * This shares its name with R$id.include_biometric but holds 0x7f0c0060 instead of 0x7f090187,
     * so the class prefix decides which identifier is used.
     */
    public static int include_biometric = 0x7f0c0060;
    public static int include_login_mail_pwd = 0x7f0c0061;
    public static int item_account_list = 0x7f0c0063;
    public static int item_add_device_select_country = 0x7f0c0064;
    public static int item_appointment_time = 0x7f0c0065;
    public static int item_authorization = 0x7f0c0066;
    public static int item_device_list = 0x7f0c0067;
    public static int item_dialog_list2 = 0x7f0c0068;
    public static int item_fault_list = 0x7f0c0069;
    public static int item_load_balance = 0x7f0c006a;
    public static int item_load_balance_detail = 0x7f0c006b;
    public static int item_record_list = 0x7f0c006c;
    public static int item_select_country = 0x7f0c006d;
    public static int item_select_pile = 0x7f0c006e;
    public static int item_special_time = 0x7f0c006f;
    public static int item_spinner_popup = 0x7f0c0070;
    public static int item_time_week = 0x7f0c0071;
    public static int item_white_list = 0x7f0c0072;
    public static int layout_ble_details_card = 0x7f0c0074;
    public static int list_dialog = 0x7f0c0075;
    public static int load_balance_model = 0x7f0c0076;
    public static int lte_incloud = 0x7f0c0077;
    /**
     * The values jump from lte_incloud at 0x7f0c0077 to top_bar at 0x7f0c00f4, so a field's
     * position in this list says nothing about the gap between its value and its neighbour's.
     */
    public static int top_bar = 0x7f0c00f4;
    public static int upgrade_item = 0x7f0c00f5;
    public static int view_tab_item = 0x7f0c00f7;
    public static int wifi_incloud = 0x7f0c00f8;
    public static int xpopup_spinner_layout = 0x7f0c00fb;

    /**
     * The private, uncalled constructor means no instance exists; every field is read through the
     * class name.
     */
    private R$layout() {
    }
}
