/*
 * Maps each one-byte configuration item code of a charging pile to the byte length of its value
 * and a display name. Codes run 0 to 38 without gaps, plus the deprecated 100 and 101, so every
 * code is unique. getData turns a code read from a frame back into its item, and getLength then
 * gives the size of that item's value. The setters change the shared constants, so a change is
 * seen by every later lookup.
 */
package com.mt.iot.enums;

/**
 * @description: (桩表参数配置项枚举)
 */
public enum ConfItemEnum {

    /** 漏电流告警门限 */
    LEAKAGE_CURRENT_ALARM_THRESHOLD_LIMIT((byte) 0, (byte) 2, "漏电流告警门限"),
    /** 用户负载均衡参数 */
    USER_LOAD_BALANCING_PARAMETERS((byte) 1, (byte) 3, "用户负载均衡参数"),
    /** 光伏联动模式 */
    PHOTOVOLTAIC_LINKAGE_MODE((byte) 2, (byte) 1, "光伏联动模式"),
    /** 站用负载均衡使能 */
    STATION_LB_ENABLE((byte) 3, (byte) 1, "站用负载均衡使能"),
    /** OCPP设置，ocpp连接用url,与充电桩ip不是同一种 */
    OCPP_URL((byte) 4, (byte) 128, "OCPP设置，ocpp连接用url,与充电桩ip不是同一种"),
    /** OCPP设置，安全协议，取值范围0、1、2、3 */
    SECURITY_PROFILE((byte) 5, (byte) 1, "OCPP设置，安全协议，取值范围0，1，2，3"),
    /** OCPP设置，授权密码，当securityProfile为1，2时有效 */
    AUTHORIZATION_KEY((byte) 6, (byte) 40, "OCPP设置，授权密码，当securityProfile为1，2时有效"),
    /** OCPP设置，运营商名称 */
    CPO_NAME((byte) 7,(byte) 32, "OCPP设置，运营商名称"),
    /** 网络类型设置，1：WIFI  2：LTE，默认1 */
    NETWORK_TYPE((byte) 8, (byte) 1, "网络类型设置，1：WIFI  2：LTE，默认1"),
    /** 4G设置，接入点名称 */
    ITE_APN((byte) 9,(byte) 32, "4G设置，接入点名称"),
    /** 4G设置，用户名 */
    ITE_USER((byte) 10,(byte) 32, "4G设置，用户名"),
    /** 4G设置，密码 */
    ITE_PASSWORD((byte) 11,(byte) 32, "4G设置，密码"),
    /** 4G设置，0：None  1：PAP  2：CHAP */
    ITE_AUTHENTICATION((byte) 12, (byte) 1, "4G设置，0：None  1：PAP  2：CHAP"),
    /** WIFI设置，0：Disabled  1：Enabled ，默认值1 */
    DHCP_ENABLED((byte) 13, (byte) 1, "WIFI设置，0：Disabled  1：Enabled ，默认值1"),
    /** WIFI设置，本地IP地址，默认值0.0.0.0 */
    LOCAL_IP((byte) 14,(byte) 16, "WIFI设置，本地IP地址，默认值0.0.0.0 "),
    /** WIFI设置，子网掩码，默认值0.0.0.0 */
    SUBNET_MASK((byte) 15,(byte) 16, "WIFI设置，子网掩码，默认值0.0.0.0"),
    /** WIFI设置，网关，默认值0.0.0.0 */
    GATEWAY((byte) 16,(byte) 16, "WIFI设置，网关，默认值0.0.0.0"),
    /** WIFI设置，域名解析服务器地址，默认值0.0.0.0 */
    DNS((byte) 17,(byte) 16, "WIFI设置，域名解析服务器地址，默认值0.0.0.0"),
    /** 4G SIM卡唯一卡号 */
    SIM_SN((byte) 18,(byte) 24, "4G SIM卡唯一卡号"),
    /** 充电数据帧上送周期，单位“秒”，默认30s */
    CHARGE_DATA_FRAME_PERIOD((byte) 19,(byte) 1, "充电数据帧上送周期，单位“秒”，默认30s"),
    /** 非高峰时段充电使能 0:禁止 1:使能 */
    OFF_PEAK_HOUR_ENABLE((byte) 20,(byte) 1, "非高峰时段充电使能 0:禁止 1:使能"),
    /** 外接电表CT变比 */
    CT_VARIABLE_RATIO((byte) 21,(byte) 2, "外接电表CT变比"),
    /** LED灯亮度比 */
    LED_LUMINANCE((byte) 22,(byte) 1, "LED灯亮度比"),
    /** S2超时使能标志  0 关闭  1 开启，默认1 开启 */
    S2_TIMEOUT_ENABLE_FLAG((byte)23, (byte) 1, "S2超时使能标志  0 关闭  1 开启，默认1 开启"),
    /** OCPP版本号*/
    OCPP_PROTOCOL_VERSION((byte)24, (byte) 1, "OCPP版本号"),
    /** 非高峰时段充电延时设置 */
    OFF_PEAK_HOUR_DELAY_ENABLE((byte) 25, (byte) 5, "非高峰时段充电延时设置"),
    /** 通讯模块MAC地址*/
    MAC_ADDRESS((byte) 26, (byte) 51, "通讯模块MAC地址"),
    /** 单三相自动切换使能*/
    SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING((byte) 27, (byte) 1, "单三相自动切换使能"),
    /** ocppid*/
    OCPP_PILE_ID((byte) 28, (byte) 25, "OCPP充电桩ID"),
    /** pe检测使能*/
    PE_CHECK_ENABLE((byte) 29, (byte) 1, "PE检测使能"),
    /** manual network type*/
    MANUAL_NETWORK_TYPE((byte) 30, (byte) 1, "manual network type   0 LAN 1 WIFI 2 LTE 3 离线 4 自动， 默认4 自动"),
    /** ripple control box使能*/
    RIPPLE_CONTROL_BOX((byte) 31, (byte) 1, "ripple control box使能   0 关闭 1开启，默认关闭"),
    /** 光伏联动切换参数设置*/
    PHOTOVOLTAIC_LINKAGE_PARAM((byte) 32, (byte) 2, "光伏联动切换参数设置   Byte0:1小时内允许动作的最大次数,Byte1:动作的最小间隔"),
    /** 单三相切换硬件检测*/
    SINGLE_THREE_PHASE_HARDWARE_CHECK((byte) 33, (byte) 1, "单三相切换硬件检测"),
    /** 外接电表数据上送频率*/
    METER_DATA_UP_FREQUENCY((byte) 34, (byte) 1, "外接电表数据上送频率"),
    /** 电子锁配置*/
    ELECTRONIC_LOCK((byte) 35, (byte) 1, "电子锁配置"),
    /** 光伏联动电池允许最大放电功率*/
    PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER((byte) 36, (byte) 2, "光伏联动电池允许最大放电功率 范围0~22000，默认值为50"),
    /** MID电表使能开关*/
    MID_METER_ENABLE((byte) 37, (byte) 1, "MID电表使能开关 0 关闭 1 开启 默认关闭"),
    /** ocpp模式外部电表上送频率*/
    OCPP_METER_DATA_UP_FREQUENCY((byte) 38, (byte) 1, "ocpp模式外部电表上送频率,值范围:（0,5~255）0表示关闭，1-4无效均认为0，单位秒，默认关闭"),
    /** 漏电流告警门限上限 */
    @Deprecated
    LEAKAGE_CURRENT_ALARM_THRESHOLD_UPPER_LIMIT((byte) 100, (byte) 2, "漏电流告警门限上限"),
    /** 漏电流告警门限下限 */
    @Deprecated
    LEAKAGE_CURRENT_ALARM_THRESHOLD_LOWER_LIMIT((byte) 101, (byte) 2, "漏电流告警门限下限");


    /** 编码 */
    private byte code;
    /** 长度 */
    private byte length;
    /** 名称 */
    private String name;


    /**
     * Not used by any constant; it would leave code and length at 0 and name null.
     */
    ConfItemEnum() {
    }

    /**
     * Lengths are held as signed bytes. The (byte) 128 given for OCPP_URL therefore reads back as
     * -128 from getLength, and 128 is recovered with getLength() & 0xFF.
     */
    ConfItemEnum(byte code, byte length, String name) {
        this.code = code;
        this.length = length;
        this.name = name;
    }


    /**
     * Scans values() in declaration order and returns the first item whose code matches, or null
     * when none does. Because codes are unique, the first match is the only one. For example,
     * getData((byte) 24) returns OCPP_PROTOCOL_VERSION, while getData((byte) 39) returns null,
     * since nothing is declared between 38 and 100.
     */
    public static ConfItemEnum getData(byte code) {
        for (ConfItemEnum cd : ConfItemEnum.values()) {
            if (code == cd.getCode()) {
                return cd;
            }
        }
        return null;
    }


    public byte getCode() {
        return code;
    }

    public byte getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    /**
     * Changes the constant itself for the whole program. getData then matches the new code and no
     * longer matches the old one.
     */
    public void setCode(byte code) {
        this.code = code;
    }

    public void setLength(byte length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }
}
