package com.mt.iot.command;

/**
 * 数据来源，报文及业务数据的 source 取值
 */
public enum DataSource {
    /** App 经蓝牙转发的数据 */
    APP_BLE("APP_BLE"),
    /** 桩经蓝牙上报的数据 */
    BLUETOOTH("BLUETOOTH"),
    /** 网络（网关）下发/上报的数据 */
    NETWORK("NETWORK");

    private String code;

    DataSource(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
