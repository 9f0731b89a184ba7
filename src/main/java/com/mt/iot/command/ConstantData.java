/*
 * Shared constants for the charger protocol code: a default MAC, names of the LAN1, LAN2 and Wi-Fi
 * MAC fields, gun-number defaults and a consumer thread count held as a string.
 */
package com.mt.iot.command;

public class ConstantData
{
    public static final String DEFAULT_MAC = "00:00:00:00:00:00";
    public static final String LAN1_MAC = "lan1Mac";
    public static final String LAN2_MAC = "lan2Mac";
    public static final String WIFI_MAC = "wifiMac";
    public static final Integer protocolType = 1;
    public static final Integer defaultGunCode = 0;
    public static final Integer defaultPileGunCode = -1;
    public static final String KAFKA_CONSUMER_THREAD_NUM = "4";
}
