/*
 * Carries only a protocol name and version, for use as a lookup key, as DownDataHandler does when
 * selecting a handler. Each of the three package getters throws RuntimeException("not support"),
 * so it cannot be used to scan packages.
 */
package com.mt.iot.protocol;

import java.util.List;

public class EmptyChargeProtocol extends ChargeProtocol {

    public EmptyChargeProtocol(String protocol, String version) {
        super(protocol, version);
    }

    /**
     * 指定下行处理器的包路径
     *
     * @return 下行处理器的包路径
     */
    @Override
    public List<String> getDownHandlerPkg() {
        throw new RuntimeException("not support");
    }

    /**
     * 协议数据包路径
     *
     * @return 协议数据包路径
     */
    @Override
    public List<String> getProtocolDataPkg() {
        throw new RuntimeException("not support");
    }


    /**
     * 指定上行处理器的包路径
     *
     * @return 上行处理器的包路径
     */
    @Override
    public List<String> getUpHandlerPkg() {
        throw new RuntimeException("not support");
    }
}
