package com.mt.iot.protocol.parser;

import com.mt.iot.gateway.msg.GatewayLinkParserMsg;
import com.mt.iot.protocol.BaseProtocolData;

/**
 * @Description: 编码数据重新解析为对应的网关数据（GatewayLinkParserMsg）
 */
public interface GatewayParser {

    /**
     * 编码数据重新解析为对应的网关数据（GatewayLinkParserMsg）
     *
     * @param protocolData 编码数据, 继承与 {@link com.mt.iot.protocol.BaseProtocolData}
     * @return 网关数据
     */
    GatewayLinkParserMsg parse(BaseProtocolData protocolData) throws Exception;
}
