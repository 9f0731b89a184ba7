/*
 * Builds the reply packet for a pile's gun state report from a platform request, carrying the
 * trace id, the gun number, the result state and the pile serial number.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.mt.iot.model.down.GunStatusToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackGunStateRespV2_10;

import java.util.Collections;
import java.util.List;

public class WMGunStateDownHandlerV2_10 extends ProtocolDownHandler<GunStatusToParser> {

    public WMGunStateDownHandlerV2_10(WMProtocolV2_10 wmProtocolV2_10) {
        super(wmProtocolV2_10);
    }


    @Override
    public List<BaseProtocolData> handle(GunStatusToParser bean) throws DownHandleException {
        WmDataPackGunStateRespV2_10 wmDataPackGunStateRespV2_10 = new WmDataPackGunStateRespV2_10();
        // The business id must be an integer string, and the cast keeps only its low 16 bits.
        wmDataPackGunStateRespV2_10.setTraceId(Integer.valueOf(bean.getBizId()).shortValue());
        // byteValue keeps only the low 8 bits of the gun code and result, so 300 becomes 44; a
        // null value throws NullPointerException.
        wmDataPackGunStateRespV2_10.setGunNum(bean.getGunCode().byteValue());
        wmDataPackGunStateRespV2_10.setState(bean.getResult().byteValue());
        wmDataPackGunStateRespV2_10.setChargingPileSn(bean.getPileId());
        return Collections.singletonList(wmDataPackGunStateRespV2_10);
    }


}
