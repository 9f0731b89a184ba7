/*
 * Builds the downlink start-failure reply packet from an InviteFailToParser by copying gun, invite
 * id, result, pile serial and trace id, and returns it as a one-element list. The protocol passed
 * to the constructor goes to ProtocolDownHandler.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.down.InviteFailToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackInviteFailRespV3_00;

import java.util.Arrays;
import java.util.List;

/**
* 描 述: 启动失败指令
*/
public class WmInviteFailDownHandlerV3_00 extends ProtocolDownHandler<InviteFailToParser> {

    @Override
    public List<BaseProtocolData> handle(InviteFailToParser inviteFailToParser) throws DownHandleException {
        WmDataPackInviteFailRespV3_00 dataPackInviteFailRespV3_00 = new WmDataPackInviteFailRespV3_00();
        // byteValue keeps only the low 8 bits, so gun code 257 is sent as 1; a null gun code
        // throws NullPointerException.
        dataPackInviteFailRespV3_00.setGunNum(inviteFailToParser.getGunCode().byteValue());
        dataPackInviteFailRespV3_00.setInviteId(inviteFailToParser.getInviteId());
        dataPackInviteFailRespV3_00.setResult(inviteFailToParser.getResult().byteValue());
        dataPackInviteFailRespV3_00.setChargingPileSn(inviteFailToParser.getPileId());
        // bizId must parse as a decimal int or NumberFormatException is thrown; shortValue keeps
        // the low 16 bits, so "70000" becomes 4464.
        dataPackInviteFailRespV3_00.setTraceId(Integer.valueOf(inviteFailToParser.getBizId()).shortValue());
        return Arrays.asList(dataPackInviteFailRespV3_00);
    }

    public WmInviteFailDownHandlerV3_00(WMProtocolV3_00 wmProtocolV3_00) {
        super(wmProtocolV3_00);
    }
}
