/*
 * Turns a card set request into a whitelist card delete message for the pile; only operationType 2
 * is handled. The built message is cached under the pile id and the delete id, so the up handler
 * can recover the card number when the pile replies. Add requests (1) and any other type are only
 * logged, and null is returned.
 */
package com.mt.iot.protocol.mt.handler;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.model.down.CardSetToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTWhitelistCardDelDown;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mt脱机卡授权下行处理器
 */
public class MTOfflineCardAuthorDownHandler extends ProtocolDownHandler<CardSetToParser> {
    private static final Logger log = LoggerFactory.getLogger(MTOfflineCardAuthorDownHandler.class);

    private final CacheUtil cacheUtil;

    public MTOfflineCardAuthorDownHandler(MTProtocol protocol, CacheUtil cacheUtil) {
        super(protocol);
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BaseProtocolData> handle(CardSetToParser bizBaseData) throws DownHandleException {
        Integer operationType = bizBaseData.getOperationType();
        // operationType is unboxed for the comparison, so a null value throws
        // NullPointerException.
        if (operationType == 1) { //add
            log.info("CvsOfflineCardAuthorMt not support operationType equal 1  data:{}", JSON.toJSONString(bizBaseData));
        } else if (operationType == 2) { // delete
            MTWhitelistCardDelDown whitelistCardDelDown = new MTWhitelistCardDelDown();
            whitelistCardDelDown.setDelId((short) Integer.parseInt(bizBaseData.getBizId()));
            whitelistCardDelDown.setCardSn(bizBaseData.getCardCode());
            whitelistCardDelDown.setChargingPileSn(bizBaseData.getPileId());
            // The cache key uses the delete id after the short cast, so it matches the delId the
            // pile echoes back. No delete-type flag is set here, unlike the card-read delete path.
            cacheUtil.setMTWhitelistCardDelDown(bizBaseData.getPileId(), String.valueOf(whitelistCardDelDown.getDelId()), whitelistCardDelDown);
            return Collections.singletonList(whitelistCardDelDown);
        } else {
            log.info("CvsOfflineCardAuthorMt not support operationType rule  data:{}", JSON.toJSONString(bizBaseData));
        }
        return null;
    }
}
