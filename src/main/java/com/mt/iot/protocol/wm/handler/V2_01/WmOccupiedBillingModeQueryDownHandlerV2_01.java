/*
 * Builds the occupancy billing-mode query sent to a pile, which needs only the pile serial and
 * trace ID, and returns it as a one-element list.
 */
package com.mt.iot.protocol.wm.handler.V2_01;

import com.mt.iot.model.down.OccupiedBillingModeQueryToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_01;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackOccupiedBillingModeQueryV2_01;

import java.util.Collections;
import java.util.List;

public class WmOccupiedBillingModeQueryDownHandlerV2_01 extends ProtocolDownHandler<OccupiedBillingModeQueryToParser> {

    public WmOccupiedBillingModeQueryDownHandlerV2_01(WMProtocolV2_01 protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(OccupiedBillingModeQueryToParser parser) throws DownHandleException {
        // Held as BaseProtocolData because only the common serial and trace ID setters are used.
        BaseProtocolData wmPack = new WmDataPackOccupiedBillingModeQueryV2_01();
        wmPack.setChargingPileSn(parser.getPileId());
        // The biz ID must parse as a decimal integer, and it is narrowed to short, so larger
        // values wrap.
        wmPack.setTraceId(Integer.valueOf(parser.getBizId()).shortValue());

        return Collections.singletonList(wmPack);
    }
}
