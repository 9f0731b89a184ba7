package com.mt.iot.protocol.selector;

import com.mt.iot.protocol.BaseProtocolData;

/**
 * @Description: 协议数据（ProtocolData）选择器
 */
public interface ProtocolDataSelector {

    /**
     * 选择协议数据类
     *
     * @param beginSign       起始标识
     * @param protocolVersion 协议版本号
     * @param command         命令码
     * @return
     */
    Class<BaseProtocolData> select(String beginSign, String protocolVersion, long command);

}
