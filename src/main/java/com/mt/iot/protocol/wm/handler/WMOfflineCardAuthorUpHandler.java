/*
 * Maps a pile's reply to a whitelist card authorization into one CardSetToPlatform record, turning
 * the raw result byte into a CardSetResultEnum.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.enums.CardSetResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CardSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardAuthorResp;

import java.util.Arrays;
import java.util.List;

/**
 * 平台请求白名单卡授权回复
 */
public class WMOfflineCardAuthorUpHandler implements UpHandler<WmDataPackOfflineCardAuthorResp> {
    @Override
    public List<BizBaseData> handle(WmDataPackOfflineCardAuthorResp from) throws UpHandleException {
        String chargingPileSn = from.getChargingPileSn();

        CardSetToPlatform to = new CardSetToPlatform();
        to.setBizId(String.valueOf(from.getTraceId()));
        to.setPileId(chargingPileSn);
        // The operation type byte is sign-extended when widened, so 0xFF arrives as -1.
        to.setOperationType((int) from.getOperationType());
        // A zero result is success. Any other result is shifted by 0x0A before the enum lookup, so
        // device result 0x01 looks up code 11 and 0x03 looks up 13.
        if (from.getResult() == 0x00) {
            to.setResult(CardSetResultEnum.SUCCESS);
        } else {
            to.setResult(CardSetResultEnum.getCardSetResultEnum(from.getResult() + 0x0A));
        }
        to.setCardCode(from.getCardSn());

        return Arrays.asList(to);
    }

}
