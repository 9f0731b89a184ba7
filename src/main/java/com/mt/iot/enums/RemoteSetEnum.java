/*
 * Enumerates the remote setting items, each pairing an Integer code with a Chinese description,
 * and finds a constant from its code through getEnumByCode. Items with the same name use different
 * numbers than RemoteConfEnum: OCPP_URL is 17 here but 22 there, and 17 there is LED_LUMINANCE. A
 * code from one enum is therefore not valid in the other. Codes run from 1 to 63, with 9, 15, 44
 * and 45 absent.
 */
package com.mt.iot.enums;

import java.util.Objects;

public enum RemoteSetEnum {
    PILE_SN(1, "充电桩SN"),
    WORK_MODE(2, "工作模式"),
    MAX_OUTPUT_ELECTRICITY(3, "最大输出电流"),
    WIFF_NAME(4, "WIFI 名称"),
    WIFF_PASSWORD(5, "WIFI 密码"),
    SERVER_ADDR(6, "服务器地址"),
    SERVER_PORT(7, "服务器端口号"),
    LEAKAGE_CURRENT_THRESHOLD(8, "漏电流告警门限"),
    /**
     * Code 9 is skipped, so getEnumByCode returns null for it.
     */
    LOAD_BALANC_VALUE(10, "负载均衡值"),
    PHOTOVOLTAIC_LINKAGE_MODE(11, "光伏联动模式"),
    PILE_TYPE(12, "桩类型"),
    SIM_SN(13, "4G SIM卡号"),
    STATION_LB_ENABLE(14, "站级负载均衡使能"),
    OFF_PEAK_HOUR_ENABLE(16, "非高峰时段充电使能"),
    OCPP_URL(17, "ocpp连接用url"),
    SECURITY_PROFILE(18, "安全协议"),
    AUTHORIZATION_KEY(19, "授权密码"),
    CPO_NAME(20, "运营商名称"),
    NETWORK_TYPE(21, "网络类型设置，0：LAN 1：WIFI  2：LTE，默认2"),
    ITE_APN(22, "接入点名称"),
    ITE_USER(23, "用户名"),
    ITE_PASSWORD(24, "密码"),
    ITE_AUTHENTICATION(25, "身份验证 0 None 1 PAP 2 CHAP"),
    DHCP_ENABLED(26, "DHCP启用 0 Disabled 1 Enabled"),
    LOCAL_IP(27, "4G 本地IP地址"),
    SUBNET_MASK(28, "子网掩码"),
    GATEWAY(29, "网关"),
    DNS(30, "域名解析服务器地址"),
    CHARGE_DATA_FRAME_PERIOD(31, "充电数据帧上送周期，单位“秒”，默认30s"),
    ELECTRICITY_METER_SCALE(32, "电表变比"),
    LED_LUMINANCE(33, "LED灯亮度比"),
    S2_TIMEOUT_ENABLE_FLAG(34, "S2超时使能标志  0 关闭  1 开启，默认1 开启"),
    OFF_PEAK_HOUR_DELAY_ENABLE(35, "非高峰时段充电延时设置"),
    MAC_ADDRESS(36, "通讯模块MAC地址"),
    OCPP_PROTOCOL_VERSION(37, "OCPP版本号"),
    OCPP_PILE_ID(38, "OCPP充电桩ID"),
    SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING(39, "单三相自动切换使能"),

    MANUAL_NETWORK_TYPE(40, "manual network type   0 LAN 1 WIFI 2 LTE 3 离线 4 自动， 默认4 自动"),

    RIPPLE_CONTROL_BOX(41, "ripple control box使能   0 关闭 1开启，默认关闭"),

    PHOTOVOLTAIC_LINKAGE_PARAM(42, "光伏联动切换参数设置   Byte0:1小时内允许动作的最大次数,Byte1:动作的最小间隔"),

    SINGLE_THREE_PHASE_HARDWARE_CHECK(43, "单三相切换硬件检测"),

    /**
     * Codes 44 and 45 fall between these two constants and have no entry, so lookups for them
     * return null.
     */
    RUN_MODEL(46, "运行模式 0:示例平台 1:OCPP 2:Modbus_tcp 3:Modbus_rtu 充电和升级过程不允许修改运行模式"),
    WIFI_MESH_SWITCH(47, "WIFI MESH开关   0:关闭 1:开启 默认0关闭"),
    LOCAL_STATION_LOAD_SWITCH(48, "本地站级负载开关  0:关闭 1:开启 默认0关闭"),
    LOCAL_STATION_LOAD_BALANCING_CAPACITY(49, "本地站级负载均衡容量  单位A，范围10~300"),
    PE_CHECK_ENABLE(50, "PE检测使能"),
    MODBUS_RTU_ADDRESS(51, "Modbus_RTU设备地址  取值范围10~255，默认为10"),
    MESH_ID(52, "MESH ID  取值范围1~255，默认0"),
    MESH_CHANNEL(53, "MESH 信道  取值范围1~14，默认11"),

    LAN_DHCP_ENABLED(54, "LAN设置dhcp，0 关闭 1 开启，默认1开启"),
    LAN_LOCAL_IP(55, "LAN设置，本地IP地址，默认值0.0.0.0"),
    LAN_SUBNET_MASK(56, "LAN设置，子网掩码，默认值0.0.0.0"),
    LAN_GATEWAY(57, "LAN设置，网关，默认值0.0.0.0"),
    LAN_DNS(58, "LAN设置，域名解析服务器地址，默认值0.0.0.0"),

    METER_DATA_UP_FREQUENCY(59, "外接电表数据上送频率"),

    ELECTRONIC_LOCK(60, "电子锁配置"),
    PHOTOVOLTAIC_LINKAGE_BATTERY_MAX_POWER(61, "光伏联动电池允许最大放电功率 范围0~22000，默认值为50"),

    MID_METER_ENABLE((62), "MID电表使能开关 0 关闭 1 开启 默认关闭"),

    OCPP_METER_DATA_UP_FREQUENCY((63), "ocpp模式外部电表上送频率,值范围:（0,5~255）0表示关闭，1-4无效均认为0，单位秒，默认关闭"),

    ;

    private Integer code;
    private String desc;

    RemoteSetEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Objects.equals compares boxed values with equals, so a null code matches nothing and yields
     * null instead of throwing. Unknown codes such as 44 also give null, so callers must check the
     * result before using it.
     */
    public static RemoteSetEnum getEnumByCode(Integer code) {
        for (RemoteSetEnum value : RemoteSetEnum.values()) {
            if (Objects.equals(value.getCode(), code)) {
                return value;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Enum constants are shared singletons, so a new code here changes what getEnumByCode matches
     * for every caller in the JVM.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
