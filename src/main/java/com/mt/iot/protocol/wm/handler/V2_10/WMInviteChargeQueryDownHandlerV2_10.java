/*
 * Builds a timed-charge query packet for one gun of a pile, carrying the trace id, the gun number
 * and the pile serial number.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.mt.iot.model.down.TimedChargeQueryToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeQueryV2_10;

import java.util.Collections;
import java.util.List;

public class WMInviteChargeQueryDownHandlerV2_10 extends ProtocolDownHandler<TimedChargeQueryToParser> {

    public WMInviteChargeQueryDownHandlerV2_10(WMProtocolV2_10 wmProtocolV2_10) {
        super(wmProtocolV2_10);
    }


    @Override
    public List<BaseProtocolData> handle(TimedChargeQueryToParser bean) throws DownHandleException {
        WmDataPackInviteChargeQueryV2_10 wmDataPackInviteChargeQueryV2_10 = new WmDataPackInviteChargeQueryV2_10();
        // The business id must parse as an integer; after the short cast, "65536" becomes 0.
        wmDataPackInviteChargeQueryV2_10.setTraceId(Integer.valueOf(bean.getBizId()).shortValue());
        // Only the low 8 bits of the gun code are kept, and a null gun code throws
        // NullPointerException.
        wmDataPackInviteChargeQueryV2_10.setGunNum(bean.getGunCode().byteValue());
        wmDataPackInviteChargeQueryV2_10.setChargingPileSn(bean.getPileId());
        return Collections.singletonList(wmDataPackInviteChargeQueryV2_10);
    }

}
