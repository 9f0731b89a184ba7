/*
 * Builds a single WM invite-charge query packet asking a pile for its timed charging schedules.
 * Only the trace id and the pile serial are filled; the trace id carries the business id so that a
 * reply's trace id can map back to it.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.TimedChargeQueryToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeQuery;

import java.util.Collections;
import java.util.List;

public class WMInviteChargeQueryDownHandler extends ProtocolDownHandler<TimedChargeQueryToParser> {

    public WMInviteChargeQueryDownHandler(WMProtocol dtuProtocol) {
        super(dtuProtocol);
    }

    @Override
    public List<BaseProtocolData> handle(TimedChargeQueryToParser t2p) throws DownHandleException {
        WmDataPackInviteChargeQuery wmDataPackInviteChargeQuery = new WmDataPackInviteChargeQuery();
        // A non-numeric bizId throws NumberFormatException, and values outside the short range
        // wrap, for example 40000 becomes -25536.
        wmDataPackInviteChargeQuery.setTraceId(Integer.valueOf(t2p.getBizId()).shortValue());
        wmDataPackInviteChargeQuery.setChargingPileSn(t2p.getPileId());
        return Collections.singletonList(wmDataPackInviteChargeQuery);
    }
}
