/*
 * Maps a pile's CT current reply into one CtCurrentToPlatform record with the current value, the
 * pile serial and the query id.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CtCurrentToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTCtCurrentUp;

import java.util.Arrays;
import java.util.List;

/**
 * @Description CT采样电流获取应答
 */
public class MTCtCurrentUpHandler implements UpHandler<MTCtCurrentUp> {

    @Override
    public List<BizBaseData> handle(MTCtCurrentUp upData) throws UpHandleException {
        CtCurrentToPlatform ctCurrentToPlatform = new CtCurrentToPlatform();

        ctCurrentToPlatform.setCtCurrent(upData.getCtCurrent());
        ctCurrentToPlatform.setPileId(upData.getChargingPileSn());
        // String.valueOf gives the decimal text of the query id, matching the bizId form that
        // MTCtCurrentDownHandler parsed.
        ctCurrentToPlatform.setBizId(String.valueOf(upData.getQueryId()));

        return Arrays.asList(ctCurrentToPlatform);
    }
}
