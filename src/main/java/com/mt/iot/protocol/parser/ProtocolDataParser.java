package com.mt.iot.protocol.parser;

import com.mt.iot.gateway.msg.GatewayLinkParserMsg;
import com.mt.iot.protocol.BaseProtocolData;

/**
 * @Description: GatewayLinkParserMsg 数据解析为具体协议数据对象
 */
public interface ProtocolDataParser {

    /**
     * 网关数据源解析为实体
     *
     * @param gatewayLinkParserMsg 网络协议
     */
    BaseProtocolData parse(GatewayLinkParserMsg gatewayLinkParserMsg) throws Exception;

}
