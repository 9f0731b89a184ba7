/*
 * Holds integer ids for two XML resources, one public static field each.
 */
package com.valroto.chargingstation;

public final class R$xml {
    public static int file_paths_public = 0x7f130000;
    public static int network_security_config = 0x7f130001;

    private R$xml() {
    }
}
