/*
 * Converts a pile's OCPP version answer into one platform message. It holds the version text, the
 * pile id and the echoed query id as the business id.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.OcppVersionToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTOcppVersionUp;

import java.util.Arrays;
import java.util.List;

/**
 * 平台下发OCPP版本指令，上行处理
 */
public class MTOcppVersionUpHandler implements UpHandler<MTOcppVersionUp> {

    @Override
    public List<BizBaseData> handle(MTOcppVersionUp data) throws UpHandleException {
        OcppVersionToPlatform ocppVersionToPlatform = new OcppVersionToPlatform();
        ocppVersionToPlatform.setVersion(data.getVersion());
        // The result is always set to 0, because this reply holds no result field of its own.
        ocppVersionToPlatform.setResult(0);
        ocppVersionToPlatform.setPileId(data.getChargingPileSn());
        ocppVersionToPlatform.setBizId(String.valueOf(data.getQueryId()));
        return Arrays.asList(ocppVersionToPlatform);
    }
}
