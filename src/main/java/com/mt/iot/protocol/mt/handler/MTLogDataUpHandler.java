/*
 * Wraps a log upload from a pile into one platform message holding the pile id and the log text
 * unchanged.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.PileLogDataToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTLogDataUp;

import java.util.Arrays;
import java.util.List;

/**
 * 上传日志，上行处理
 */
public class MTLogDataUpHandler implements UpHandler<MTLogDataUp> {

    @Override
    public List<BizBaseData> handle(MTLogDataUp data) throws UpHandleException {
        PileLogDataToPlatform pileLogDataToPlatform = new PileLogDataToPlatform();
        pileLogDataToPlatform.setPileId(data.getChargingPileSn());
        // The log text is passed through as received, with no parsing or size check.
        pileLogDataToPlatform.setLogInfo(data.getLogInfo());
        return Arrays.asList(pileLogDataToPlatform);

    }
}
