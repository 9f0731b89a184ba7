/*
 * Holds integer ids for three raw resource files, one public static field each.
 */
package com.valroto.chargingstation;

public final class R$raw {
    public static int debug_cas = 0x7f0f0000;
    public static int line_one = 0x7f0f0001;
    public static int line_two = 0x7f0f0002;

    private R$raw() {
    }
}
