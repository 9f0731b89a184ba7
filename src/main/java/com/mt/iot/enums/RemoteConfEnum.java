/*
 * Defines the remote configuration items as enum constants, each pairing a one-byte parameter code
 * with a Chinese description. Callers turn a received byte into a constant through
 * getRemoteConfEnum, which scans the constants in declaration order, and read the byte back with
 * getCode. The codes run from 1 to 54, with 15 absent.
 */
package com.mt.iot.enums;

public enum RemoteConfEnum {
    /**
     * The byte casts are required because the constructor takes a byte, and int literals passed as
     * method or constructor arguments are not narrowed automatically.
     */
    PILE_SN((byte) 1, "充电桩SN"),
    WORK_MODE((byte) 2, "工作模式"),
    MAX_OUTPUT_ELECTRICITY((byte) 3, "最大输出电流"),
    WIFF_NAME((byte) 4, "WIFI 名称"),
    WIFF_PASSWORD((byte) 5, "WIFI 密码"),
    SERVER_ADDR((byte) 6, "服务器地址"),
    SERVER_PORT((byte) 7, "服务器端口号"),
    LEAKAGE_CURRENT_THRESHOLD((byte) 8, "漏电流告警门限"),
    LOAD_BALANC_ENABLED((byte) 9, "负载均衡使能"),
    LOAD_BALANC_VALUE((byte) 10, "负载均衡值"),
    PHOTOVOLTAIC_LINKAGE_MODE((byte) 11, "光伏联动模式"),
    PILE_TYPE((byte) 12, "0 私桩  1 运营桩"),
    SIM_SN((byte) 13, "4G SIM卡号"),
    STATION_LB_ENABLE((byte) 14, "站级负载均衡使能  0:禁止 1:使能"),
    /**
     * No constant has code 15, because 14 is followed directly by 16, so getRemoteConfEnum throws
     * for that byte.
     */
    OFF_PEAK_HOUR_ENABLE((byte) 16, "非高峰时段充电使能 0:禁止 1:使能"),
    LED_LUMINANCE((byte) 17, "充电指示灯亮度 "),
    S2_TIMEOUT_ENABLE_FLAG((byte) 18, "S2超时使能标志  0 关闭  1 开启，默认1 开启"),
    SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING((byte) 19, "单三相自动切换使能"),
    OFF_PEAK_HOUR_DELAY_ENABLE((byte) 20, "充电延时使能"),
    DHCP_ENABLED((byte) 21, "dhcp使能"),
    OCPP_URL((byte) 22, "ocpp连接用url ws://或者wss://开头"),
    AUTHORIZATION_KEY((byte) 23, "授权密码"),
    OCPP_PROTOCOL_VERSION((byte) 24, "OCPP版本号"),
    OCPP_PILE_ID((byte) 25, "OCPP充电桩ID"),
    WIFI_MAC((byte)26, "WiFi MAC地址"),
    LAN1_MAC((byte) 27, "LAN1 MAC地址"),
    LAN2_MAC((byte) 28, "LAN2 MAC地址"),
    ITE_APN((byte) 29, "4G APN"),
    LOCAL_IP((byte)30, "WIFI设置，本地IP地址，默认值0.0.0.0"),
    SUBNET_MASK((byte)31, "WIFI设置，子网掩码，默认值0.0.0.0"),
    GATEWAY((byte)32, "WIFI设置，网关，默认值0.0.0.0"),
    DNS((byte)33, "WIFI设置，域名解析服务器地址，默认值0.0.0.0"),
    ITE_AUTHENTICATION((byte) 34, "身份验证 0 None 1 PAP 2 CHAP"),
    ITE_USER((byte) 35, "用户名"),
    ITE_PASSWORD((byte) 36, "密码"),
    NETWORK_TYPE((byte) 37, "网络类型设置，0：LAN 1：WIFI  2：LTE，默认2"),

    RIPPLE_CONTROL_BOX((byte) 38, "ripple control box使能   0 关闭 1开启，默认关闭"),
    AUTOMATIC_START_STOP_SWITCHING_MAX_NUM((byte) 39, "1小时内允许切换的最大次数默认值5，范围（3<=Byte0<=5)"),
    AUTOMATIC_START_STOP_SWITCHING_MIN_INTERVAL((byte) 40, "切换的最小间隔默认值5，范围(5<=Byte1<=15）单位为min"),
    RUN_MODEL((byte) 41, "运行模式 0:示例平台 1:OCPP 2:Modbus_tcp 3:Modbus_rtu 充电和升级过程不允许修改运行模式"),
    WIFI_MESH_SWITCH((byte) 42, "WIFI MESH开关   0:关闭 1:开启 默认0关闭"),
    LOCAL_STATION_LOAD_SWITCH((byte) 43, "本地站级负载开关  0:关闭 1:开启 默认0关闭"),
    LOCAL_STATION_LOAD_BALANCING_CAPACITY((byte) 44, "本地站级负载均衡容量  单位A，范围10~300"),
    MODBUS_RTU_ADDRESS((byte) 45, "Modbus_RTU设备地址  取值范围10~255，默认为10"),
    MESH_ID((byte) 46, "MESH ID  取值范围1~255，默认0"),
    MESH_CHANNEL((byte) 47, "MESH 信道  取值范围1~14，默认11"),

    LAN_DHCP_ENABLED((byte) 48, "LAN设置dhcp，0 关闭 1 开启，默认1开启"),
    LAN_LOCAL_IP((byte) 49, "LAN设置，本地IP地址，默认值0.0.0.0"),
    LAN_SUBNET_MASK((byte) 50, "LAN设置，子网掩码，默认值0.0.0.0"),
    LAN_GATEWAY((byte) 51, "LAN设置，网关，默认值0.0.0.0"),
    LAN_DNS((byte) 52, "LAN设置，域名解析服务器地址，默认值0.0.0.0"),
    MID_METER_ENABLE((byte) 53, "MID电表使能开关 0 关闭 1 开启 默认关闭"),

    PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER((byte) 54, "光伏联动电池允许最大放电功率 范围0~22000，默认值为50"),

    ;

    /**
     * All codes declared here are distinct, so the first match found by getRemoteConfEnum is also
     * the only one.
     */
    private byte code;

    private String name;

    RemoteConfEnum() {
    }

    RemoteConfEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Linear search over values(), which returns a fresh array on every call. For example, code 16
     * returns OFF_PEAK_HOUR_ENABLE, while 15, any byte above 54, or any negative byte matches
     * nothing.
     */
    public static RemoteConfEnum getRemoteConfEnum(byte code) {
        RemoteConfEnum[] values = RemoteConfEnum.values();
        for (RemoteConfEnum remoteConfEnum : values) {
            if (code == remoteConfEnum.getCode()) {
                return remoteConfEnum;
            }
        }
        // An unknown code fails with an unchecked exception instead of returning null, so callers
        // must either catch it or check the byte before calling.
        throw new RuntimeException("============远程参数枚举不匹配============");
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Each enum constant is a single shared instance, so changing its code here changes what
     * getRemoteConfEnum matches for every caller in the JVM.
     */
    public void setCode(byte code) {
        this.code = code;
    }

    /**
     * Also shared across the JVM, so a new name is seen by every later getName call on this
     * constant.
     */
    public void setName(String name) {
        this.name = name;
    }
}
