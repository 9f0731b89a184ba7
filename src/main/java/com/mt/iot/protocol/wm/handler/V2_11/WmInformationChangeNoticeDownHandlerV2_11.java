/*
 * Builds the version 2.11 information change notice sent down to a pile. Only the pile serial and
 * a trace id taken from the request's bizId are filled in, and the packet is returned as a
 * one-element list.
 */
package com.mt.iot.protocol.wm.handler.V2_11;

import com.mt.iot.model.down.InformationChangeNoticeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackInformationChangeNoticeV2_11;

import java.util.Collections;
import java.util.List;

public class WmInformationChangeNoticeDownHandlerV2_11 extends ProtocolDownHandler<InformationChangeNoticeToParser> {
    public WmInformationChangeNoticeDownHandlerV2_11(WMProtocolV2_11 protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(InformationChangeNoticeToParser parser) throws DownHandleException {
        WmDataPackInformationChangeNoticeV2_11 data = new WmDataPackInformationChangeNoticeV2_11();
        data.setChargingPileSn(parser.getPileId());
        // As in the other down handlers, the bizId is narrowed to a short, so values above 32767
        // wrap: 40000 becomes -25536.
        data.setTraceId(Integer.valueOf(parser.getBizId()).shortValue());
        return Collections.singletonList(data);
    }
}
