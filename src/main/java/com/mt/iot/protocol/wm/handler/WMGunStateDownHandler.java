/*
 * Turns a platform gun-status message for one pile into a single WM gun-state response packet. It
 * copies the pile serial, the result as the state byte, and the numeric business id as the packet
 * trace id.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.GunStatusToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackGunStateResp;

import java.util.Collections;
import java.util.List;

public class WMGunStateDownHandler extends ProtocolDownHandler<GunStatusToParser> {

    public WMGunStateDownHandler(WMProtocol dtuProtocol) {
        super(dtuProtocol);
    }

    @Override
    public List<BaseProtocolData> handle(GunStatusToParser data) throws DownHandleException {
        WmDataPackGunStateResp wmDataPackGunStateResp = new WmDataPackGunStateResp();
        // bizId must be a decimal integer string, or Integer.valueOf throws NumberFormatException;
        // shortValue keeps only the low 16 bits, so 70000 becomes 4464.
        Integer bizId = Integer.valueOf(data.getBizId());
        wmDataPackGunStateResp.setTraceId(bizId.shortValue());
        wmDataPackGunStateResp.setState(data.getResult().byteValue());
        wmDataPackGunStateResp.setChargingPileSn(data.getPileId());
        return Collections.singletonList(wmDataPackGunStateResp);
    }
}
