/*
 * Turns a gateway frame into a decoded uplink protocol object. For MT frames it first replaces the
 * frame's version with the version cached for that pile serial. It then asks the selector for a
 * class by begin-sign code, version and command, and creates it by reflection. The new object
 * decodes the body bytes, and the pile serial, command, receive time and source are copied onto it
 * from the frame. The cache and selector come in through the constructor and are only read here.
 */
package com.mt.iot.protocol.parser.impl;

import com.mt.iot.datapack.bean.dto.TcpPileDto;
import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.gateway.msg.GatewayLinkParserMsg;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.handler.PileProtocolInfoCache;
import com.mt.iot.protocol.parser.ProtocolDataParser;
import com.mt.iot.protocol.selector.ProtocolDataSelector;
import com.mt.iot.protocol.up.ProtocolDataDecoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: GatewayLinkParserMsg 解析为具体协议数据
 */
public class GatewayToProtocolData implements ProtocolDataParser {

    private static final Logger log = LoggerFactory.getLogger(GatewayToProtocolData.class);

    private final PileProtocolInfoCache pileProtocolInfoCache;

    private final ProtocolDataSelector protocolDataSelector;

    public GatewayToProtocolData(PileProtocolInfoCache pileProtocolInfoCache, ProtocolDataSelector protocolDataSelector) {
        this.pileProtocolInfoCache = pileProtocolInfoCache;
        this.protocolDataSelector = protocolDataSelector;
    }

    /**
     * 解析网关数据（GatewayLinkParserMsg）为具体协议数据
     *
     * @param gatewayLinkParserMsg
     * @return
     * @throws Exception
     */
    @Override
    public BaseProtocolData parse(GatewayLinkParserMsg gatewayLinkParserMsg) throws Exception {
        //  根据协议类型获取真实版本
        BeginSignEnum beginSignEnum = gatewayLinkParserMsg.getBeginSignEnum();
        // Only MT frames use the cached version; other begin signs keep the version carried in the
        // message. The cached version is written back into the passed message itself, so the
        // caller sees the changed version after parse returns.
        if (BeginSignEnum.MT == beginSignEnum) {
            // 根据桩编号检查内存中缓存的版本信息
            TcpPileDto tcpPileDto = pileProtocolInfoCache.getTcpPile(gatewayLinkParserMsg.getChargingPileSn());
            // With no cache entry for this pile serial, the version from the frame is used as is.
            if (tcpPileDto != null) {
                gatewayLinkParserMsg.setProtocolVersion(tcpPileDto.getVersion());
            }
        }
        // With DefaultProtocolDataSelector, a version with no exact match falls back to the
        // greatest lower registered version.
        Class<BaseProtocolData> clazz = protocolDataSelector.select(gatewayLinkParserMsg.getBeginSignEnum().getCode(),
                gatewayLinkParserMsg.getProtocolVersion(),
                gatewayLinkParserMsg.getCommand().intValue());
        if (clazz == null) {
            throw new RuntimeException("can't select Protocol class");
        }

        // newInstance needs an accessible no-argument constructor; its reflection exceptions leave
        // parse through its throws clause.
        BaseProtocolData data = clazz.newInstance();
        // The header fields are copied after fromBytes, so the frame's values replace any that
        // decoding set on these fields.
        if (data instanceof ProtocolDataDecoder) {
            ((ProtocolDataDecoder) data).fromBytes(gatewayLinkParserMsg.getBody());
            // 拷贝数据
            data.setChargingPileSn(gatewayLinkParserMsg.getChargingPileSn());
            data.setCommand(gatewayLinkParserMsg.getCommand());
            data.setReceiveTime(gatewayLinkParserMsg.getGatewayReceiveTime());
            data.setSource(gatewayLinkParserMsg.getSource());
            return data;
        } else {
            // A selected class that cannot decode is treated as an error, not as a frame to skip.
            throw new RuntimeException("Uplink data needs to implement the decode interface");
        }
    }
}
