/*
 * Maps each mipmap image resource name to its integer resource id, so code can refer to images by
 * fields such as R$mipmap.icon_scan rather than raw numbers. The class has no behaviour. It is a
 * static table of public ints, read wherever code passes a mipmap id to an API such as
 * ImageView.setImageResource. The fields are not final, so the Java compiler does not treat them
 * as constants: they cannot appear as switch case labels and are read at run time.
 */
package com.valroto.chargingstation;

/**
 * Every value shares the upper bits 0x7f0d, and the low 16 bits rise by one per field in name
 * order, from 0x0000 for addpile to 0x0073 for xh4. In the Android resource id layout, 0x7f marks
 * this app's package and 0x0d the resource type. Adding or renaming an image can shift every later
 * id, so ids must not be saved and compared across installs.
 */
public final class R$mipmap {
    /**
     * The fields are public and mutable. Code should read them and never assign them, because an
     * assignment would redirect every later lookup of that image for the whole process.
     */
    public static int addpile = 0x7f0d0000;
    public static int alarm = 0x7f0d0001;
    public static int app_logo = 0x7f0d0002;
    public static int banshou = 0x7f0d0003;
    public static int bluetooth = 0x7f0d0004;
    /**
     * char_bat1 to char_bat5 hold consecutive ids 0x7f0d0005 to 0x7f0d0009. Code that picks one by
     * level should index a list of these fields rather than add an offset to char_bat1, because
     * the ids can shift when images are added.
     */
    public static int char_bat1 = 0x7f0d0005;
    public static int char_bat2 = 0x7f0d0006;
    public static int char_bat3 = 0x7f0d0007;
    public static int char_bat4 = 0x7f0d0008;
    public static int char_bat5 = 0x7f0d0009;
    public static int cloud = 0x7f0d000a;
    public static int copp = 0x7f0d000b;
    public static int dialog = 0x7f0d000c;
    public static int dianbiao = 0x7f0d000d;
    public static int dianzhan = 0x7f0d000e;
    public static int fangzi = 0x7f0d000f;
    public static int guide_page = 0x7f0d0010;
    public static int guojia_gth_icon1 = 0x7f0d0011;
    public static int ic_launcher = 0x7f0d0012;
    public static int ic_launcher_foxswitch = 0x7f0d0013;
    public static int ic_launcher_round = 0x7f0d0014;
    public static int icon_arrow_back = 0x7f0d0015;
    public static int icon_arrow_down = 0x7f0d0016;
    public static int icon_arrow_right = 0x7f0d0017;
    public static int icon_bat_charging = 0x7f0d0018;
    public static int icon_bat_dot = 0x7f0d0019;
    public static int icon_bind_card = 0x7f0d001a;
    public static int icon_bind_card_success = 0x7f0d001b;
    public static int icon_biometric_login = 0x7f0d001c;
    public static int icon_calendar = 0x7f0d001d;
    public static int icon_car_charging = 0x7f0d001e;
    public static int icon_car_idle = 0x7f0d001f;
    public static int icon_card_delete = 0x7f0d0020;
    public static int icon_charge_about = 0x7f0d0021;
    public static int icon_charge_blue = 0x7f0d0022;
    public static int icon_charge_cloud = 0x7f0d0023;
    public static int icon_charge_fault = 0x7f0d0024;
    public static int icon_charge_idle = 0x7f0d0025;
    public static int icon_charge_power = 0x7f0d0026;
    public static int icon_charge_setting = 0x7f0d0027;
    public static int icon_charge_start = 0x7f0d0028;
    public static int icon_charge_stop = 0x7f0d0029;
    public static int icon_charge_time = 0x7f0d002a;
    public static int icon_charge_voltage = 0x7f0d002b;
    public static int icon_charge_wifi = 0x7f0d002c;
    public static int icon_charging_bg = 0x7f0d002d;
    public static int icon_check_checked = 0x7f0d002e;
    public static int icon_check_unckecked = 0x7f0d002f;
    public static int icon_checked = 0x7f0d0030;
    public static int icon_close = 0x7f0d0031;
    public static int icon_default_head = 0x7f0d0032;
    public static int icon_fault = 0x7f0d0033;
    public static int icon_fg = 0x7f0d0034;
    public static int icon_footer_main_check = 0x7f0d0035;
    public static int icon_footer_main_normal = 0x7f0d0036;
    public static int icon_footer_profile_check = 0x7f0d0037;
    public static int icon_footer_profile_normal = 0x7f0d0038;
    public static int icon_footer_record_check = 0x7f0d0039;
    public static int icon_footer_record_normal = 0x7f0d003a;
    public static int icon_info_edit = 0x7f0d003b;
    public static int icon_lan = 0x7f0d003c;
    public static int icon_launcher_welcome_bg = 0x7f0d003d;
    public static int icon_launcher_welcome_logo = 0x7f0d003e;
    public static int icon_locking = 0x7f0d003f;
    public static int icon_login_logo = 0x7f0d0040;
    public static int icon_main_add = 0x7f0d0041;
    public static int icon_main_blue = 0x7f0d0042;
    public static int icon_main_cloud = 0x7f0d0043;
    public static int icon_main_delete = 0x7f0d0044;
    public static int icon_main_edit = 0x7f0d0045;
    public static int icon_main_search = 0x7f0d0046;
    public static int icon_more = 0x7f0d0047;
    public static int icon_password_hide = 0x7f0d0048;
    public static int icon_password_show = 0x7f0d0049;
    public static int icon_recharge_current = 0x7f0d004a;
    public static int icon_scan = 0x7f0d004b;
    public static int icon_select_country_false = 0x7f0d004c;
    public static int icon_select_country_true = 0x7f0d004d;
    public static int icon_set = 0x7f0d004e;
    public static int icon_standby = 0x7f0d004f;
    public static int icon_start_charge_bg = 0x7f0d0050;
    public static int icon_stop_charge_bg = 0x7f0d0051;
    public static int icon_time_circle = 0x7f0d0052;
    public static int icon_uncheck = 0x7f0d0053;
    public static int icon_white_card = 0x7f0d0054;
    public static int icon_white_list = 0x7f0d0055;
    public static int icon_wifi = 0x7f0d0056;
    public static int icons_left_back = 0x7f0d0057;
    public static int jg = 0x7f0d0058;
    public static int led_thumb = 0x7f0d0059;
    public static int light = 0x7f0d005a;
    /**
     * load_1 to load_9 run from 0x7f0d005b to 0x7f0d0063, in step with their sorted names only
     * because the suffixes are single digits. A load_10 placed by the same sorted order would fall
     * between load_1 and load_2 and break any offset arithmetic.
     */
    public static int load_1 = 0x7f0d005b;
    public static int load_2 = 0x7f0d005c;
    public static int load_3 = 0x7f0d005d;
    public static int load_4 = 0x7f0d005e;
    public static int load_5 = 0x7f0d005f;
    public static int load_6 = 0x7f0d0060;
    public static int load_7 = 0x7f0d0061;
    public static int load_8 = 0x7f0d0062;
    public static int load_9 = 0x7f0d0063;
    public static int login_bg = 0x7f0d0064;
    public static int pic_china = 0x7f0d0065;
    public static int pic_eu = 0x7f0d0066;
    public static int pic_uk = 0x7f0d0067;
    public static int qc = 0x7f0d0068;
    public static int qt_gj = 0x7f0d0069;
    public static int setting_icon = 0x7f0d006a;
    public static int shanchu = 0x7f0d006b;
    public static int shibai_pic = 0x7f0d006c;
    public static int tianjia = 0x7f0d006d;
    public static int upgroud = 0x7f0d006e;
    public static int wancheng_pic = 0x7f0d006f;
    public static int xh1 = 0x7f0d0070;
    public static int xh2 = 0x7f0d0071;
    public static int xh3 = 0x7f0d0072;
    public static int xh4 = 0x7f0d0073;

    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * fields.
     */
    private R$mipmap() {
    }
}
