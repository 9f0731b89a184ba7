/*
 * Lists integer ids for the app's styles and themes, for APIs that take a style resource id.
 */
package com.valroto.chargingstation;

public final class R$style {
    /**
     * Unlike the mipmap table, these values have gaps (for example 0x7f110000 then 0x7f11000a), so
     * no style id can be computed from another.
     */
    public static int ActivityAnimation = 0x7f110000;
    public static int AppTheme = 0x7f11000a;
    public static int CustomBottomSheet = 0x7f110117;
    public static int CustomBottomSheetDialog = 0x7f110118;
    public static int CustomDialog = 0x7f110119;
    public static int EditTextLoginStyle = 0x7f11011a;
    public static int EditTextSearchStyle = 0x7f11011b;
    public static int K12DialogStyle = 0x7f11011d;
    public static int TabTextStyle = 0x7f11017e;
    public static int Theme_SwiftK = 0x7f11025a;
    public static int bottom_dialogAnim = 0x7f110420;
    public static int common_dialog = 0x7f110421;
    public static int default_animation = 0x7f110423;
    public static int loadingDialog = 0x7f110424;
    public static int share_dialog = 0x7f110427;

    private R$style() {
    }
}
