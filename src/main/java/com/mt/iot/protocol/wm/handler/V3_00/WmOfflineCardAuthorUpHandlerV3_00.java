/*
 * Converts a pile's reply to an offline card setting into one CardSetToPlatform record. It copies
 * biz id, pile id, operation type and card serial. It also picks a CardSetResultEnum from the raw
 * result code using a three-way rule.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.enums.CardSetResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CardSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardAuthorRespV3_00;

import java.util.Arrays;
import java.util.List;

/**
* 描 述: 离线卡设置结果返回
*/
public class WmOfflineCardAuthorUpHandlerV3_00 implements UpHandler<WmDataPackOfflineCardAuthorRespV3_00> {

    @Override
    public List<BizBaseData> handle(WmDataPackOfflineCardAuthorRespV3_00 wmDataPackCardAuthorRespV3Dot00) throws UpHandleException {
        String pid = wmDataPackCardAuthorRespV3Dot00.getChargingPileSn();
        CardSetToPlatform cardSetToPlatform = new CardSetToPlatform();
        cardSetToPlatform.setBizId(String.valueOf(wmDataPackCardAuthorRespV3Dot00.getTraceId()));
        cardSetToPlatform.setPileId(pid);
        cardSetToPlatform.setOperationType((int) wmDataPackCardAuthorRespV3Dot00.getOperationType());
        //0表示成功；与MODE_NOT_MATCH编码相同时直接对应，其余错误码+10后映射
        if(wmDataPackCardAuthorRespV3Dot00.getResult() == 0){
            // A raw 0 always maps to SUCCESS, whatever codes the enum's other constants hold.
            cardSetToPlatform.setResult(CardSetResultEnum.SUCCESS);
        }else {
            // This check runs before the offset below, so a raw code equal to MODE_NOT_MATCH's
            // code is never shifted by 10.
            if(wmDataPackCardAuthorRespV3Dot00.getResult() == CardSetResultEnum.MODE_NOT_MATCH.getCode()) {
                cardSetToPlatform.setResult(CardSetResultEnum.MODE_NOT_MATCH);
            } else {
                // The lookup uses the raw code plus 10 in int arithmetic; for example, a raw 2
                // that is not MODE_NOT_MATCH's code is looked up as 12.
                cardSetToPlatform.setResult(CardSetResultEnum.getCardSetResultEnum(wmDataPackCardAuthorRespV3Dot00.getResult()+10));
            }
        }
        cardSetToPlatform.setCardCode(wmDataPackCardAuthorRespV3Dot00.getCardSn());
        return Arrays.asList(cardSetToPlatform);
    }
}
