/*
 * Holds a fixed table of named int identifiers as public static fields, one per name, in the
 * 32-bit form that Android lookups such as findViewById compare against. Nothing here computes or
 * calls anything; other code only reads a field and passes its value on. Every value shares the
 * high half 0x7f09, and the values rise down the list, which is sorted by name in plain ASCII
 * order. So uppercase names come first, and a digit or capital letter sorts before an underscore.
 * The values never equal those in R$layout, whose high half is 0x7f0c.
 */
package com.valroto.chargingstation;

/**
 * The fields are static but not final, so they are not compile-time constants. A switch statement
 * cannot use them as case labels, so code branching on them needs if/else chains. The first read
 * of any field initializes the whole class, assigning every value in declaration order. One copy
 * exists per class loader, shared by every reader.
 */
public final class R$id {
    /**
     * Worked value: 0x7f09000b is 2131296267 in decimal (0x7f090000 is 2131296256, plus 11), the
     * form a log or debugger shows when printing this int. It is positive because the top byte
     * 0x7f keeps the sign bit clear.
     */
    public static int IteApn = 0x7f09000b;
    public static int IteApn_iv = 0x7f09000c;
    public static int IteAuthentication = 0x7f09000d;
    public static int IteAuthentication_iv = 0x7f09000e;
    public static int ItePassword = 0x7f09000f;
    public static int ItePassword_iv = 0x7f090010;
    public static int IteUser = 0x7f090011;
    public static int IteUser_iv = 0x7f090012;
    /**
     * Values are not consecutive: LINEAR_GRADIENT is 0x7f090013 and the next field,
     * RADIAL_GRADIENT, is 0x7f090017. So an identifier can't be derived from a neighbour by adding
     * one, or from its position in the list.
     */
    public static int LINEAR_GRADIENT = 0x7f090013;
    public static int RADIAL_GRADIENT = 0x7f090017;
    public static int SWEEP_GRADIENT = 0x7f09001c;
    public static int Three_phase_load_balancing_cl = 0x7f090021;
    public static int Warranty = 0x7f090023;
    /**
     * add (0x7f09005a) comes after Warranty (0x7f090023) because every uppercase letter sorts
     * below every lowercase one in ASCII; only the relative order of two values follows the names,
     * never the size of the gap.
     */
    public static int add = 0x7f09005a;
    public static int advanced_recyclerView = 0x7f09005d;
    public static int appCompatEditText = 0x7f090065;
    public static int authorizationKey = 0x7f090069;
    public static int authorizationKey_iv = 0x7f09006a;
    public static int barcodeScannerView = 0x7f09006f;
    public static int base_recyclerView = 0x7f090071;
    public static int btn_cancel = 0x7f09007a;
    public static int btn_dialog_cancel = 0x7f09007b;
    public static int btn_ensure = 0x7f09007c;
    public static int btn_sure = 0x7f09007d;
    public static int cancel = 0x7f090080;
    public static int card = 0x7f090083;
    public static int cb_agree = 0x7f090084;
    public static int cb_ripple_control = 0x7f090085;
    /**
     * checkBox1 to checkBox6 and checkbox1 to checkbox5 are separate fields whose names differ
     * only in the case of one letter, and their values differ too: checkBox1 is 0x7f09008c while
     * checkbox1 is 0x7f090093. Picking the wrong spelling still compiles but yields a different
     * identifier.
     */
    public static int checkBox1 = 0x7f09008c;
    public static int checkBox2 = 0x7f09008d;
    public static int checkBox3 = 0x7f09008e;
    public static int checkBox4 = 0x7f09008f;
    public static int checkBox5 = 0x7f090090;
    public static int checkBox6 = 0x7f090091;
    public static int checkbox = 0x7f090092;
    public static int checkbox1 = 0x7f090093;
    public static int checkbox2 = 0x7f090094;
    public static int checkbox3 = 0x7f090095;
    public static int checkbox4 = 0x7f090096;
    public static int checkbox5 = 0x7f090097;
    public static int checkbox_delay = 0x7f090098;
    public static int checkbox_gf = 0x7f090099;
    public static int checkbox_pe = 0x7f09009a;
    public static int checkbox_s2 = 0x7f09009b;
    public static int circleProgress = 0x7f0900a3;
    public static int cl_account_cancel = 0x7f0900a6;
    public static int cl_add_account = 0x7f0900a7;
    public static int cl_authorizationKey = 0x7f0900a8;
    public static int cl_biometric = 0x7f0900a9;
    public static int cl_car_charging = 0x7f0900aa;
    public static int cl_card_delete = 0x7f0900ab;
    public static int cl_card_record = 0x7f0900ac;
    public static int cl_charging_mode = 0x7f0900ad;
    public static int cl_cpoName = 0x7f0900ae;
    public static int cl_delay = 0x7f0900af;
    public static int cl_device_sn = 0x7f0900b0;
    public static int cl_interval = 0x7f0900b1;
    public static int cl_item = 0x7f0900b2;
    public static int cl_light_mode = 0x7f0900b3;
    public static int cl_load_current = 0x7f0900b4;
    public static int cl_mail_pwd = 0x7f0900b5;
    public static int cl_num = 0x7f0900b6;
    public static int cl_ocpp_charger_id = 0x7f0900b7;
    public static int cl_ocpp_version = 0x7f0900b8;
    public static int cl_pe = 0x7f0900b9;
    public static int cl_pile_record = 0x7f0900ba;
    public static int cl_reset_password = 0x7f0900bb;
    public static int cl_restart = 0x7f0900bc;
    public static int cl_restart_card = 0x7f0900bd;
    public static int cl_ripple_control = 0x7f0900be;
    public static int cl_s2 = 0x7f0900bf;
    public static int cl_securityPrifile = 0x7f0900c0;
    public static int cl_select_biometric = 0x7f0900c1;
    public static int cl_select_country = 0x7f0900c2;
    public static int cl_start_charge = 0x7f0900c3;
    public static int cl_stop_charge = 0x7f0900c4;
    public static int cl_url = 0x7f0900c5;
    public static int cl_user_agreement = 0x7f0900c6;
    public static int cl_user_logout = 0x7f0900c7;
    public static int cl_version = 0x7f0900c8;
    public static int cl_wifi_ssid = 0x7f0900c9;
    public static int company = 0x7f0900cf;
    public static int confirm = 0x7f0900d1;
    public static int cons_time = 0x7f0900d3;
    public static int constraintLayout = 0x7f0900d4;
    public static int constraintLayout2 = 0x7f0900d5;
    public static int constraintLayout3 = 0x7f0900d6;
    public static int constraintLayout4 = 0x7f0900d7;
    public static int constraintLayout5 = 0x7f0900d8;
    public static int country_name = 0x7f0900e1;
    public static int cpoName = 0x7f0900e2;
    public static int cpoName_iv = 0x7f0900e3;
    public static int csl_current = 0x7f0900e4;
    public static int current = 0x7f0900e5;
    public static int cv_card_delete = 0x7f0900ec;
    public static int cv_confirm = 0x7f0900ed;
    public static int cv_date_end = 0x7f0900ee;
    public static int cv_date_start = 0x7f0900ef;
    public static int cv_restart = 0x7f0900f0;
    public static int cv_set_up = 0x7f0900f1;
    public static int cv_sign_in = 0x7f0900f2;
    public static int cv_sign_up = 0x7f0900f3;
    public static int cv_submit = 0x7f0900f4;
    public static int cv_time_end = 0x7f0900f5;
    public static int cv_time_start = 0x7f0900f6;
    public static int cv_version_new = 0x7f0900f7;
    /**
     * dhcpEnabled, dhcpEnabled_check and dhcpEnabled_iv take the consecutive values 0x7f090107 to
     * 0x7f090109, base name first, because a name sorts before any longer name it is a prefix of.
     */
    public static int dhcpEnabled = 0x7f090107;
    public static int dhcpEnabled_check = 0x7f090108;
    public static int dhcpEnabled_iv = 0x7f090109;
    public static int dialog = 0x7f09010a;
    public static int dialog_container = 0x7f09010c;
    public static int dialog_layout = 0x7f09010d;
    public static int dialog_list = 0x7f09010e;
    public static int dialog_list_item_tv = 0x7f09010f;
    public static int divider = 0x7f090116;
    public static int dns = 0x7f090117;
    public static int dns_iv = 0x7f090118;
    public static int dot = 0x7f090119;
    public static int empty = 0x7f090127;
    public static int end_time_tv = 0x7f09012b;
    public static int et_Postal_code = 0x7f09012e;
    public static int et_address = 0x7f09012f;
    public static int et_city = 0x7f090130;
    public static int et_code = 0x7f090131;
    public static int et_country = 0x7f090132;
    public static int et_current_limit = 0x7f090133;
    public static int et_device_name = 0x7f090134;
    public static int et_device_sn = 0x7f090135;
    public static int et_electric_limit = 0x7f090136;
    public static int et_email = 0x7f090137;
    public static int et_input_content = 0x7f090138;
    public static int et_load_current = 0x7f090139;
    public static int et_mail = 0x7f09013a;
    public static int et_ocpp_charger_id = 0x7f09013b;
    public static int et_password = 0x7f09013c;
    public static int et_password_confirm = 0x7f09013d;
    public static int et_phone = 0x7f09013e;
    public static int et_search = 0x7f09013f;
    public static int et_user_name = 0x7f090140;
    /**
     * The four et_wifi_ip fields are ordered by the spelled-out word, not by the number it names:
     * four 0x7f090141, one 0x7f090142, three 0x7f090143, two 0x7f090144. Code that walks them by
     * value meets them in that order, not one to four.
     */
    public static int et_wifi_ip_four = 0x7f090141;
    public static int et_wifi_ip_one = 0x7f090142;
    public static int et_wifi_ip_three = 0x7f090143;
    public static int et_wifi_ip_two = 0x7f090144;
    public static int et_wifi_password = 0x7f090145;
    public static int et_wifi_port = 0x7f090146;
    public static int et_wifi_ssid = 0x7f090147;
    public static int et_zipcode = 0x7f090148;
    public static int fl_led = 0x7f090159;
    public static int fl_ligth = 0x7f09015a;
    public static int fl_main = 0x7f09015b;
    public static int fl_work_model = 0x7f09015c;
    public static int gateway = 0x7f090161;
    public static int gateway_iv = 0x7f090162;
    public static int hide = 0x7f09016e;
    /**
     * imageView (0x7f09017d) and imageview (0x7f090183) are distinct. So are imageView35
     * (0x7f090180) and imageView4 (0x7f090181); 35 sorts before 4 because names are compared
     * character by character, not as numbers.
     */
    public static int imageView = 0x7f09017d;
    public static int imageView2 = 0x7f09017e;
    public static int imageView3 = 0x7f09017f;
    public static int imageView35 = 0x7f090180;
    public static int imageView4 = 0x7f090181;
    public static int imageView5 = 0x7f090182;
    public static int imageview = 0x7f090183;
    /**
     * in_title (0x7f090186) sorts before include_biometric (0x7f090187) because an underscore is
     * below the letter c in ASCII.
     */
    public static int in_title = 0x7f090186;
    /**
     * R$layout has a field of the same name holding 0x7f0c0060, while this one is 0x7f090187. The
     * two are not interchangeable, so code must name the class it means.
     */
    public static int include_biometric = 0x7f090187;
    public static int include_mail_pwd = 0x7f090188;
    public static int invisible = 0x7f09018a;
    public static int ip = 0x7f09018c;
    public static int ip_iv = 0x7f09018d;
    public static int item = 0x7f09018f;
    public static int item_country = 0x7f090190;
    public static int iv = 0x7f090192;
    /**
     * ivStart (0x7f090193) and iv_start (0x7f0901af) differ only by a capital and an underscore,
     * yet hold different values. ivStart even sorts before iv_alarm because S (0x53) is below the
     * underscore (0x5f).
     */
    public static int ivStart = 0x7f090193;
    public static int ivStop = 0x7f090194;
    public static int iv_alarm = 0x7f090195;
    public static int iv_battery_charge = 0x7f090196;
    public static int iv_biometric = 0x7f090197;
    public static int iv_blue = 0x7f090198;
    public static int iv_car_normal = 0x7f090199;
    public static int iv_card_more = 0x7f09019a;
    public static int iv_charge_idle = 0x7f09019b;
    public static int iv_cloud = 0x7f09019c;
    public static int iv_country = 0x7f09019d;
    public static int iv_end = 0x7f09019e;
    public static int iv_hide = 0x7f09019f;
    public static int iv_hide_password = 0x7f0901a0;
    public static int iv_info_edit = 0x7f0901a1;
    public static int iv_load_check = 0x7f0901a2;
    public static int iv_loading = 0x7f0901a3;
    public static int iv_main = 0x7f0901a4;
    public static int iv_ocpp_charger_id = 0x7f0901a5;
    public static int iv_ocpp_version = 0x7f0901a6;
    public static int iv_profile = 0x7f0901a7;
    public static int iv_read = 0x7f0901a8;
    public static int iv_read_write = 0x7f0901a9;
    public static int iv_record = 0x7f0901aa;
    public static int iv_right = 0x7f0901ab;
    public static int iv_scan = 0x7f0901ac;
    public static int iv_search = 0x7f0901ad;
    public static int iv_set = 0x7f0901ae;
    public static int iv_start = 0x7f0901af;
    public static int iv_state = 0x7f0901b0;
    public static int iv_switch = 0x7f0901b1;
    public static int iv_temp = 0x7f0901b2;
    public static int iv_time = 0x7f0901b3;
    public static int iv_title = 0x7f0901b4;
    public static int iv_wifi = 0x7f0901b5;
    public static int iv_wifi_click = 0x7f0901b6;
    public static int led_num = 0x7f0901bb;
    public static int led_sb = 0x7f0901bc;
    public static int light_cl = 0x7f0901c0;
    public static int light_ll = 0x7f0901c1;
    public static int linearLayout = 0x7f0901c5;
    public static int linearLayout2 = 0x7f0901c6;
    public static int linearLayout3 = 0x7f0901c7;
    public static int linearLayoutCompat = 0x7f0901c8;
    public static int linearLayoutCompat2 = 0x7f0901c9;
    public static int linearLayoutCompat3 = 0x7f0901ca;
    public static int linearLayoutCompat4 = 0x7f0901cb;
    public static int ll = 0x7f0901ce;
    public static int ll_agree = 0x7f0901cf;
    public static int ll_back = 0x7f0901d0;
    public static int ll_bind_card = 0x7f0901d1;
    public static int ll_bind_success = 0x7f0901d2;
    public static int ll_main = 0x7f0901d3;
    public static int ll_main_foot = 0x7f0901d4;
    public static int ll_profile = 0x7f0901d5;
    public static int ll_record = 0x7f0901d6;
    public static int ll_time_week = 0x7f0901d7;
    public static int load_balance_cl = 0x7f0901d8;
    public static int logo = 0x7f0901e0;
    /**
     * lteCloud (0x7f0901e1) and lte_cloud (0x7f0901e2) are adjacent but distinct values, as are
     * wifiCloud and wifi_cloud further down. Swapping one spelling for the other changes which
     * identifier is passed.
     */
    public static int lteCloud = 0x7f0901e1;
    public static int lte_cloud = 0x7f0901e2;
    public static int model = 0x7f09021d;
    public static int name = 0x7f09023e;
    public static int national_flag = 0x7f09023f;
    public static int noData = 0x7f09024a;
    public static int other_login = 0x7f090259;
    public static int oval = 0x7f09025d;
    public static int parameter_cons = 0x7f090260;
    public static int pb_progress = 0x7f090268;
    public static int pileGroup = 0x7f09026b;
    public static int progress_bar = 0x7f090288;
    public static int radio = 0x7f09028b;
    public static int read = 0x7f09028d;
    public static int read_write = 0x7f09028e;
    public static int rectangle = 0x7f09028f;
    /**
     * recyclerView (0x7f090291) and recyclerview (0x7f090292) differ only in the case of one
     * letter. base_recyclerView, advanced_recyclerView and week_recyclerView are further separate
     * fields with their own values.
     */
    public static int recyclerView = 0x7f090291;
    public static int recyclerview = 0x7f090292;
    public static int refresh = 0x7f090293;
    public static int release_time = 0x7f090294;
    public static int rl_login_type = 0x7f09029a;
    public static int rv_fault_list = 0x7f09029e;
    public static int rv_record_list = 0x7f09029f;
    public static int rv_special_time_list = 0x7f0902a0;
    public static int rv_time_cycle_list = 0x7f0902a1;
    public static int rv_time_once_list = 0x7f0902a2;
    public static int rv_time_special_list = 0x7f0902a3;
    public static int rv_time_week = 0x7f0902a4;
    public static int rv_white_list = 0x7f0902a6;
    /**
     * s2_remind (0x7f0902a7) precedes save (0x7f0902a9) because the digit 2 sorts below every
     * letter.
     */
    public static int s2_remind = 0x7f0902a7;
    public static int save = 0x7f0902a9;
    public static int securityPrifile = 0x7f0902bf;
    public static int securityPrifile_iv = 0x7f0902c0;
    public static int shapeRoundLinearlayout = 0x7f0902c4;
    public static int shapeRoundLinearlayout2 = 0x7f0902c5;
    public static int shape_id = 0x7f0902c6;
    public static int sll_add_account = 0x7f0902d0;
    public static int sll_add_cycle_time = 0x7f0902d1;
    public static int sll_add_device = 0x7f0902d2;
    public static int sll_add_once_time = 0x7f0902d3;
    public static int sll_add_special_time = 0x7f0902d4;
    public static int sll_add_white_list = 0x7f0902d5;
    public static int sll_charge_about = 0x7f0902d6;
    public static int sll_charge_fault = 0x7f0902d7;
    public static int sll_charge_setting = 0x7f0902d8;
    public static int sll_charge_upgrade = 0x7f0902d9;
    public static int sll_charge_wifi = 0x7f0902da;
    public static int sll_jurisdiction = 0x7f0902db;
    public static int sll_ocpp = 0x7f0902dc;
    public static int sll_state = 0x7f0902dd;
    public static int sll_white_list = 0x7f0902de;
    public static int sn = 0x7f0902df;
    public static int software_version = 0x7f0902e4;
    public static int sp_ocpp_version = 0x7f0902e5;
    public static int spv_charge_line = 0x7f0902ec;
    public static int sr_interval = 0x7f0902ee;
    public static int sr_num = 0x7f0902ef;
    /**
     * sr_interval and sr_num (0x7f0902ee, 0x7f0902ef) come before srl_load_current (0x7f0902f8)
     * because an underscore sorts below a lowercase l.
     */
    public static int srl_load_current = 0x7f0902f8;
    public static int srv_account = 0x7f0902fa;
    public static int srv_cloud_device = 0x7f0902fb;
    public static int srv_local_device = 0x7f0902fc;
    public static int start_time_tv = 0x7f090302;
    public static int state = 0x7f090303;
    public static int stv_completed = 0x7f090309;
    public static int stv_electric_current = 0x7f09030a;
    public static int stv_get_code = 0x7f09030b;
    public static int stv_save = 0x7f09030c;
    public static int stv_set_current = 0x7f09030d;
    public static int stv_set_load_current = 0x7f09030e;
    public static int subnetMask = 0x7f090311;
    public static int subnetMask_iv = 0x7f090312;
    public static int tabLayout = 0x7f090316;
    public static int tag_cl = 0x7f09031c;
    public static int text = 0x7f09032b;
    /**
     * textView is 0x7f090332 and textView1 is 0x7f090333. The numbered fields follow text order,
     * so textView10 through textView19 (0x7f090334 to 0x7f09033d) come before textView2.
     */
    public static int textView = 0x7f090332;
    public static int textView1 = 0x7f090333;
    public static int textView10 = 0x7f090334;
    public static int textView11 = 0x7f090335;
    public static int textView12 = 0x7f090336;
    public static int textView13 = 0x7f090337;
    public static int textView14 = 0x7f090338;
    public static int textView15 = 0x7f090339;
    public static int textView16 = 0x7f09033a;
    public static int textView17 = 0x7f09033b;
    public static int textView18 = 0x7f09033c;
    public static int textView19 = 0x7f09033d;
    /**
     * textView2 is 0x7f09033e, one above textView19. The numbers in these names give neither the
     * order nor the spacing of the values: textView25 at 0x7f090344 is followed directly by
     * textView28 at 0x7f090345.
     */
    public static int textView2 = 0x7f09033e;
    public static int textView20 = 0x7f09033f;
    public static int textView21 = 0x7f090340;
    public static int textView22 = 0x7f090341;
    public static int textView23 = 0x7f090342;
    public static int textView24 = 0x7f090343;
    public static int textView25 = 0x7f090344;
    public static int textView28 = 0x7f090345;
    public static int textView29 = 0x7f090346;
    public static int textView3 = 0x7f090347;
    public static int textView30 = 0x7f090348;
    public static int textView31 = 0x7f090349;
    public static int textView32 = 0x7f09034a;
    public static int textView33 = 0x7f09034b;
    public static int textView4 = 0x7f09034c;
    public static int textView43 = 0x7f09034d;
    public static int textView5 = 0x7f09034e;
    public static int textView59 = 0x7f09034f;
    public static int textView6 = 0x7f090350;
    public static int textView60 = 0x7f090351;
    public static int textView7 = 0x7f090352;
    public static int textView8 = 0x7f090353;
    public static int textView9 = 0x7f090354;
    public static int three_checkbox = 0x7f09035f;
    public static int time_type_tv = 0x7f090361;
    public static int timed_charging = 0x7f090362;
    public static int title = 0x7f090364;
    public static int tvForgotPassword = 0x7f090373;
    public static int tvSignUp = 0x7f090374;
    public static int tv_address = 0x7f090376;
    public static int tv_advanced_setting = 0x7f090377;
    public static int tv_agreement = 0x7f090378;
    public static int tv_alarm = 0x7f090379;
    public static int tv_biometric = 0x7f09037a;
    public static int tv_card = 0x7f09037b;
    public static int tv_card_id = 0x7f09037c;
    public static int tv_card_name = 0x7f09037d;
    public static int tv_charge_power = 0x7f09037e;
    public static int tv_charge_sn = 0x7f09037f;
    public static int tv_charge_soft = 0x7f090380;
    public static int tv_charge_time = 0x7f090381;
    public static int tv_charge_voltage = 0x7f090382;
    public static int tv_charging_mode = 0x7f090383;
    public static int tv_city = 0x7f090384;
    public static int tv_date_end = 0x7f090385;
    public static int tv_date_start = 0x7f090386;
    public static int tv_delay = 0x7f090387;
    public static int tv_device_name = 0x7f090388;
    public static int tv_device_sn = 0x7f090389;
    public static int tv_dot = 0x7f09038a;
    public static int tv_electricity = 0x7f09038b;
    public static int tv_email = 0x7f09038c;
    public static int tv_empty = 0x7f09038d;
    public static int tv_fault_name = 0x7f09038e;
    public static int tv_fault_status = 0x7f09038f;
    public static int tv_gf_num = 0x7f090390;
    public static int tv_interval = 0x7f090391;
    public static int tv_lan1_mac = 0x7f090392;
    public static int tv_lan2_mac = 0x7f090393;
    public static int tv_light_mode = 0x7f090394;
    public static int tv_loading = 0x7f090396;
    public static int tv_mail = 0x7f090397;
    public static int tv_model_remind = 0x7f090398;
    public static int tv_more = 0x7f090399;
    public static int tv_num = 0x7f09039a;
    public static int tv_ocpp_charger_id = 0x7f09039b;
    public static int tv_ocpp_version = 0x7f09039c;
    public static int tv_owner = 0x7f09039d;
    public static int tv_pe = 0x7f09039e;
    public static int tv_phone = 0x7f09039f;
    public static int tv_pile_name = 0x7f0903a0;
    public static int tv_progress = 0x7f0903a1;
    public static int tv_recharge_current = 0x7f0903a3;
    public static int tv_record_name = 0x7f0903a4;
    public static int tv_record_time = 0x7f0903a5;
    public static int tv_remind = 0x7f0903a6;
    public static int tv_right = 0x7f0903a7;
    public static int tv_ripple_control = 0x7f0903a8;
    public static int tv_rssi = 0x7f0903a9;
    public static int tv_s2 = 0x7f0903aa;
    public static int tv_sign_in = 0x7f0903ab;
    public static int tv_start_charge = 0x7f0903ac;
    public static int tv_state = 0x7f0903ad;
    public static int tv_stop = 0x7f0903ae;
    public static int tv_text = 0x7f0903af;
    /**
     * As with the Wi-Fi IP fields, the five tv_text fields run by word, not by number: five
     * 0x7f0903b0, four 0x7f0903b1, one 0x7f0903b2, three 0x7f0903b3, two 0x7f0903b4.
     */
    public static int tv_text_five = 0x7f0903b0;
    public static int tv_text_four = 0x7f0903b1;
    public static int tv_text_one = 0x7f0903b2;
    public static int tv_text_three = 0x7f0903b3;
    public static int tv_text_two = 0x7f0903b4;
    public static int tv_time = 0x7f0903b5;
    public static int tv_time_cost = 0x7f0903b6;
    public static int tv_time_end = 0x7f0903b7;
    public static int tv_time_start = 0x7f0903b8;
    public static int tv_time_week = 0x7f0903b9;
    public static int tv_title = 0x7f0903ba;
    public static int tv_total = 0x7f0903bb;
    public static int tv_total_power = 0x7f0903bc;
    public static int tv_version = 0x7f0903bd;
    public static int tv_wifi_mac = 0x7f0903be;
    public static int tv_zb = 0x7f0903bf;
    public static int tv_zip_code = 0x7f0903c0;
    public static int type = 0x7f0903c1;
    public static int typeIv = 0x7f0903c2;
    public static int unchecked = 0x7f0903c3;
    public static int upgrade = 0x7f0903c7;
    public static int url = 0x7f0903c8;
    public static int url_iv = 0x7f0903c9;
    /**
     * The sixteen fields from v_current_uncheck to v_tv_interval_uncheck hold the consecutive
     * values 0x7f0903cf through 0x7f0903de. A range test between the first and last of these
     * values matches exactly this run.
     */
    public static int v_current_uncheck = 0x7f0903cf;
    public static int v_delay_uncheck = 0x7f0903d0;
    public static int v_gfld_uncheck = 0x7f0903d1;
    public static int v_interval_uncheck = 0x7f0903d2;
    public static int v_led_uncheck = 0x7f0903d3;
    public static int v_load_current_uncheck = 0x7f0903d4;
    public static int v_model_uncheck = 0x7f0903d5;
    public static int v_num_uncheck = 0x7f0903d6;
    public static int v_pe_uncheck = 0x7f0903d7;
    public static int v_restart_uncheck = 0x7f0903d8;
    public static int v_ripple_control_uncheck = 0x7f0903d9;
    public static int v_s2_uncheck = 0x7f0903da;
    public static int v_save_uncheck = 0x7f0903db;
    public static int v_three_uncheck = 0x7f0903dc;
    public static int v_time_uncheck = 0x7f0903dd;
    public static int v_tv_interval_uncheck = 0x7f0903de;
    /**
     * version (0x7f0903df) follows the v_ fields because an underscore (0x5f) sorts below the
     * letter e (0x65).
     */
    public static int version = 0x7f0903df;
    public static int view = 0x7f0903e0;
    public static int view1 = 0x7f0903e1;
    public static int view2 = 0x7f0903e2;
    public static int view3 = 0x7f0903e3;
    public static int view_bottom = 0x7f0903e4;
    public static int view_one = 0x7f0903e6;
    public static int visible = 0x7f0903eb;
    public static int warning = 0x7f0903ed;
    public static int webView = 0x7f0903ee;
    public static int week_recyclerView = 0x7f0903ef;
    public static int wifiCloud = 0x7f0903f1;
    public static int wifi_cloud = 0x7f0903f2;
    /**
     * This holds the largest value in the table, 0x7f0903f3; IteApn at 0x7f09000b holds the
     * smallest.
     */
    public static int wifi_ll = 0x7f0903f3;

    /**
     * The only constructor is private and nothing in the class calls it, so no instance is ever
     * created and every field is reached through the class name.
     */
    private R$id() {
    }
}
