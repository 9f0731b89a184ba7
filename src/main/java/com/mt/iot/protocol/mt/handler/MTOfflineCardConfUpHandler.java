/*
 * Converts the pile's card read result into two platform records for the same card and confId. The
 * first is a card read result with cmdType 0, the second a card set result with operationType 1.
 * Both are derived from the single confResult byte, and the list order is fixed: read first, then
 * set.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.enums.CardSetResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CardReadToPlatform;
import com.mt.iot.model.up.CardSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTWhitelistCardConfUp;
import com.mt.iot.util.CvsUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mt脱机卡读取结果上行适配器
 */
public class MTOfflineCardConfUpHandler implements UpHandler<MTWhitelistCardConfUp> {
    private static final Logger log = LoggerFactory.getLogger(MTOfflineCardConfUpHandler.class);

    @Override
    public List<BizBaseData> handle(MTWhitelistCardConfUp mtWhitelistCardConfUp) throws UpHandleException {
        List<BizBaseData> result = new ArrayList<>();

        CardReadToPlatform cardReadToPlatform = new CardReadToPlatform();
        cardReadToPlatform.setPileId(mtWhitelistCardConfUp.getChargingPileSn());
        // cmdType 0 is the same value the read down handler treats as a start-read command.
        cardReadToPlatform.setCmdType(0);
        cardReadToPlatform.setCardCode(mtWhitelistCardConfUp.getCardSn());
        cardReadToPlatform.setBizId(String.valueOf(mtWhitelistCardConfUp.getConfId()));
        // The same raw code goes through two separate mappings, CvsUtil for the read result and
        // CardSetResultEnum for the set result.
        byte confResult = mtWhitelistCardConfUp.getConfResult();
        cardReadToPlatform.setResult(CvsUtil.cvsMtCardReadResultEnum((int)confResult));
        result.add(cardReadToPlatform);

        CardSetToPlatform cardSetToPlatform = new CardSetToPlatform();
        cardSetToPlatform.setBizId(String.valueOf(mtWhitelistCardConfUp.getConfId()));
        cardSetToPlatform.setPileId(mtWhitelistCardConfUp.getChargingPileSn());
        cardSetToPlatform.setCardCode(mtWhitelistCardConfUp.getCardSn());
        cardSetToPlatform.setOperationType(1);
        cardSetToPlatform.setResult(CardSetResultEnum.getCardSetResultEnum((int)confResult));
        result.add(cardSetToPlatform);

        return result;
    }

}
