/*
 * Builds a downlink gateway message from a protocol object. The object is encoded to bytes first,
 * and a login result is recorded when it is one of the four login reply types. Begin sign, command
 * and the fallback version come from the class's ProtocolCmd annotation, while the pile serial and
 * an optional version come from the object. Frame count, encryption flag, timestamp and source are
 * set to fixed values.
 */
package com.mt.iot.protocol.parser.impl;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.command.DataSource;
import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.gateway.msg.GatewayLinkParserMsg;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.down.ProtocolDataEncoder;
import com.mt.iot.protocol.mt.model.MTLoginDown;
import com.mt.iot.protocol.mt.model.V2_00.MTLoginDownV2_00;
import com.mt.iot.protocol.parser.GatewayParser;
import com.mt.iot.protocol.wm.model.WmDataPackLoginResp;
import com.mt.iot.protocol.ykc.model.down.YkcLoginRespDown;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 解析具体协议为网关数据（GatewayLinkParserMsg）
 */
public class ProtocolDataToGateway implements GatewayParser {

    @Override
    public GatewayLinkParserMsg parse(BaseProtocolData data) throws Exception {
        GatewayLinkParserMsg gatewayLinkParserMsg = new GatewayLinkParserMsg();
        // Objects that cannot encode are rejected, and their JSON form goes into the exception
        // message.
        if (!(data instanceof ProtocolDataEncoder)) {
            throw new RuntimeException(" Encode not implemented of DownData, " + JSON.toJSONString(data));
        }
        // Encoding runs before any header is filled in, so an encoding failure returns no message
        // at all.
        byte[] encodeBytes = ((ProtocolDataEncoder) data).toBytes();

        if (data instanceof MTLoginDown) {
            gatewayLinkParserMsg.setLoginResult(((MTLoginDown) data).getLoginResp());
        } else if (data instanceof MTLoginDownV2_00) {
            gatewayLinkParserMsg.setLoginResult(((MTLoginDownV2_00) data).getLoginResp());
        } else if (data instanceof WmDataPackLoginResp) {
            gatewayLinkParserMsg.setLoginResult((int) ((WmDataPackLoginResp) data).getState());
        } else if (data instanceof YkcLoginRespDown) {
            // YKC uses the opposite convention: a result of 1 becomes login result 0, and any
            // other value becomes 1. The other login types pass their value through, with the WM
            // state widened to int.
            if (((YkcLoginRespDown) data).getResult() == 1) {
                gatewayLinkParserMsg.setLoginResult(0);
            } else {
                gatewayLinkParserMsg.setLoginResult(1);
            }
        }

        // Every class encoded here must carry ProtocolCmd; getAnnotation returns null for a class
        // without it.
        ProtocolCmd protocolCmd = data.getClass().getAnnotation(ProtocolCmd.class);
        String beginSign = protocolCmd.value();
        String cmd = protocolCmd.cmd();
        String chargingPileSn = data.getChargingPileSn();
        // 构建 GatewayLinkParserMsg 对象
        gatewayLinkParserMsg.setBeginSignEnum(BeginSignEnum.getBeginSignEnum(beginSign));
        String version = data.getPtlVersion();
        // A blank version on the object falls back to the version declared in the annotation.
        gatewayLinkParserMsg.setProtocolVersion(StringUtils.isBlank(version) ? protocolCmd.version() : version);
        // Integer.decode reads the hex form, so a cmd of "0xEF" becomes 239.
        gatewayLinkParserMsg.setCommand(Integer.decode(cmd));
        // 默认只有一帧
        gatewayLinkParserMsg.setProtocolNum(1);
        gatewayLinkParserMsg.setChargingPileSn(chargingPileSn);
        // 默认是加密的
        gatewayLinkParserMsg.setIsEncrypt(1);
        gatewayLinkParserMsg.setBody(encodeBytes);
        // The timestamp is the time this message is built, not a receive time.
        gatewayLinkParserMsg.setGatewayReceiveTime(System.currentTimeMillis());
        gatewayLinkParserMsg.setSource(DataSource.NETWORK.getCode());
        return gatewayLinkParserMsg;
    }
}
