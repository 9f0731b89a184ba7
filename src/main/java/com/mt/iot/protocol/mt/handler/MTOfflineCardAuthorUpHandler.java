/*
 * Maps a pile's whitelist card delete reply to one platform record. Two cache entries are read,
 * both keyed by pile id and delete id: the delete-type flag, written only by the card-read delete
 * path, and the cached delete message. If the flag is set, the reply is reported as a card read
 * result with cmdType 1; otherwise it is reported as a card set result with operationType 2. The
 * cached message supplies the card number. A delete result of 0 maps to success and anything else
 * to failure.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.enums.CardReadResultEnum;
import com.mt.iot.enums.CardSetResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CardReadToPlatform;
import com.mt.iot.model.up.CardSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTWhitelistCardDelDown;
import com.mt.iot.protocol.mt.model.MTWhitelistCardDelUp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MTOfflineCardAuthorUpHandler implements UpHandler<MTWhitelistCardDelUp> {
    private static final Logger log = LoggerFactory.getLogger(MTOfflineCardAuthorUpHandler.class);

    private CacheUtil cacheUtil;

    public MTOfflineCardAuthorUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTWhitelistCardDelUp mtWhitelistCardDelUp) throws UpHandleException {
        String pileId = mtWhitelistCardDelUp.getChargingPileSn();
        // The delete id is turned into a decimal string, the same form the down handlers used as
        // the cache key.
        boolean canReadCard = cacheUtil.getMTWhitelistCardDelType(pileId, String.valueOf(mtWhitelistCardDelUp.getDelId()));
        MTWhitelistCardDelDown whitelistCardDelDown = cacheUtil.getMTWhitelistCardDelDown(pileId, String.valueOf(mtWhitelistCardDelUp.getDelId()));
        if(!canReadCard) {
            CardSetToPlatform cardSetToPlatform = new CardSetToPlatform();
            cardSetToPlatform.setBizId(String.valueOf(mtWhitelistCardDelUp.getDelId()));
            cardSetToPlatform.setPileId(pileId);
            cardSetToPlatform.setOperationType(2);//暂不予支持添加卡
            // The card code is filled only while the cached delete message is still present;
            // otherwise it stays unset.
            if(whitelistCardDelDown != null) {
                cardSetToPlatform.setCardCode(whitelistCardDelDown.getCardSn());
            }
            // Any non-zero delete result is reported as OTHER_REASON; no finer mapping is made.
            if (mtWhitelistCardDelUp.getDelResult() == 0 ) {
                cardSetToPlatform.setResult(CardSetResultEnum.SUCCESS);
            } else {
                cardSetToPlatform.setResult(CardSetResultEnum.OTHER_REASON);
            }
            return Arrays.asList(cardSetToPlatform);
        } else {
            CardReadToPlatform cardReadToPlatform = new CardReadToPlatform();
            cardReadToPlatform.setBizId(String.valueOf(mtWhitelistCardDelUp.getDelId()));
            cardReadToPlatform.setPileId(pileId);
            // cmdType 1 matches the cmdType on the card-read delete request, so the platform sees
            // the reply under the same command type.
            cardReadToPlatform.setCmdType(1);
            if(whitelistCardDelDown != null) {
                cardReadToPlatform.setCardCode(whitelistCardDelDown.getCardSn());
            }
            if(mtWhitelistCardDelUp.getDelResult() == 0 ) {
                cardReadToPlatform.setResult(CardReadResultEnum.SUCCESS);
            } else {
                cardReadToPlatform.setResult(CardReadResultEnum.FAIL);
            }
            return Arrays.asList(cardReadToPlatform);
        }
    }
}
