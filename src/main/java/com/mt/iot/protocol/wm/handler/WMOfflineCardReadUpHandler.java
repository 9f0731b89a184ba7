/*
 * Maps a pile's answer to a card-read command into one CardReadToPlatform record with the command
 * type, result enum and card serial.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.enums.CardReadResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CardReadToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardReadResp;

import java.util.Arrays;
import java.util.List;

/**
 * 终端回应平台命令
 */
public class WMOfflineCardReadUpHandler implements UpHandler<WmDataPackOfflineCardReadResp> {
    @Override
    public List<BizBaseData> handle(WmDataPackOfflineCardReadResp from) throws UpHandleException {
        String chargingPileSn = from.getChargingPileSn();

        CardReadToPlatform to = new CardReadToPlatform();
        to.setBizId(String.valueOf(from.getTraceId()));
        to.setPileId(chargingPileSn);
        to.setCmdType((int) from.getCmdType());
        // The raw result byte, sign-extended to int, is looked up directly in CardReadResultEnum
        // with no offset. The whitelist authorization reply instead adds 0x0A to nonzero results.
        to.setResult(CardReadResultEnum.getCardReadResultEnum((int) from.getResult()));
        to.setCardCode(from.getCardSn());

        return Arrays.asList(to);
    }

}
