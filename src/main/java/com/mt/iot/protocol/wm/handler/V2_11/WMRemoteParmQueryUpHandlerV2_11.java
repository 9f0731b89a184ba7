/*
 * Adapts the version 2.11 remote parameter query response to the unversioned
 * WmDataPackRemoteParmQueryResp model and hands it to the static WMRemoteParmQueryUpHandler.apply.
 * That one method then does the conversion into platform records and builds the returned list.
 */
package com.mt.iot.protocol.wm.handler.V2_11;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.handler.WMRemoteParmQueryUpHandler;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackRemoteParmQueryRespV2_11;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmQueryResp;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WMRemoteParmQueryUpHandlerV2_11 implements UpHandler<WmDataPackRemoteParmQueryRespV2_11> {

    private static final Logger log = LoggerFactory.getLogger(WMRemoteParmQueryUpHandlerV2_11.class);

    @Override
    public List<BizBaseData> handle(WmDataPackRemoteParmQueryRespV2_11 message) throws UpHandleException {
        // The index count, parameter list and every header field are copied one to one. A field
        // the 2.11 packet has but that is not copied here never reaches apply.
        WmDataPackRemoteParmQueryResp v2 = new WmDataPackRemoteParmQueryResp();
        v2.setIndexNum(message.getIndexNum());
        v2.setList(message.getList());
        v2.setChargingPileSn(message.getChargingPileSn());
        v2.setTraceId(message.getTraceId());
        v2.setReceiveTime(message.getReceiveTime());
        v2.setCommand(message.getCommand());
        v2.setPtlVersion(message.getPtlVersion());
        v2.setSource(message.getSource());
        return WMRemoteParmQueryUpHandler.apply(v2);
    }
}
