/*
 * Builds the version 2.11 parameter change notice sent down to a pile. It fills only the pile
 * serial and a trace id taken from the request's bizId, and returns the packet as a one-element
 * list.
 */
package com.mt.iot.protocol.wm.handler.V2_11;

import com.mt.iot.model.down.ParamChangeNoticeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackParamChangeNoticeV2_11;

import java.util.Collections;
import java.util.List;

public class WmParamChangeNoticeDownHandlerV2_11 extends ProtocolDownHandler<ParamChangeNoticeToParser> {
    public WmParamChangeNoticeDownHandlerV2_11(WMProtocolV2_11 protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(ParamChangeNoticeToParser parser) throws DownHandleException {
        WmDataPackParamChangeNoticeV2_11 wmDataPackParamChangeNoticeV2_11 = new WmDataPackParamChangeNoticeV2_11();
        wmDataPackParamChangeNoticeV2_11.setChargingPileSn(parser.getPileId());
        // The bizId must be numeric. It is narrowed to a short, so only its low 16 bits reach the
        // pile, and 70000 goes out as 4464.
        wmDataPackParamChangeNoticeV2_11.setTraceId(Integer.valueOf(parser.getBizId()).shortValue());
        return Collections.singletonList(wmDataPackParamChangeNoticeV2_11);
    }
}
