/*
 * Turns an offline card-read reply from a pile into one CardReadToPlatform record. The record
 * carries the trace id, pile serial, command type and card serial, plus a result looked up in
 * CardReadResultEnum.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.enums.CardReadResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CardReadToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardReadRespV3_00;

import java.util.Arrays;
import java.util.List;

/**
 * 离线刷卡
 */
public class WmOfflineCardReadUpHandlerV3_00 implements UpHandler<WmDataPackOfflineCardReadRespV3_00> {
    @Override
    public List<BizBaseData> handle(WmDataPackOfflineCardReadRespV3_00 dataPack) throws UpHandleException {
        String pileId = dataPack.getChargingPileSn();
        //离线
        CardReadToPlatform data = new CardReadToPlatform();
        // The numeric trace id is carried over as its decimal text, so a trace id of 15 becomes
        // the business id "15".
        data.setBizId(String.valueOf(dataPack.getTraceId()));
        data.setPileId(pileId);
        data.setCmdType((int) dataPack.getCmdType());
        // The raw result is widened to int before the lookup, so the record's result depends
        // entirely on how CardReadResultEnum maps that code.
        data.setResult(CardReadResultEnum.getCardReadResultEnum((int) dataPack.getResult()));
        data.setCardCode(dataPack.getCardSn());
        return Arrays.asList(data);
    }
}
