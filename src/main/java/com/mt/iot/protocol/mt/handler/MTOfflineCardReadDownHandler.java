/*
 * Dispatches a card read command to one of three MT messages based on cmdType and
 * cardReadSchedule. cmdType 0 starts a read with a timeout. cmdType 1 with schedule 0 cancels the
 * read, and cmdType 1 with schedule 1 deletes a whitelist card. The delete path caches the message
 * and sets a delete-type flag, both keyed by pile id and delete id; the card author up handler
 * reads these to report the pile's reply as a card read result. Any other combination is logged
 * and null is returned.
 */
package com.mt.iot.protocol.mt.handler;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.model.down.CardReadToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTWhitelistCardConfCancelDown;
import com.mt.iot.protocol.mt.model.MTWhitelistCardConfDown;
import com.mt.iot.protocol.mt.model.MTWhitelistCardDelDown;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mt脱机卡读取下行适配器
 */
public class MTOfflineCardReadDownHandler extends ProtocolDownHandler<CardReadToParser> {
    private static final Logger log = LoggerFactory.getLogger(MTOfflineCardReadDownHandler.class);

    private final CacheUtil cacheUtil;

    public MTOfflineCardReadDownHandler(MTProtocol protocol, CacheUtil cacheUtil) {
        super(protocol);
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BaseProtocolData> handle(CardReadToParser bizBaseData) throws DownHandleException {
        // Both values are unboxed when compared, so a null cmdType throws NullPointerException.
        // cardReadSchedule is only compared when cmdType is 1, so it may be null for start-read
        // requests.
        Integer cmdType = bizBaseData.getCmdType();
        Integer cardReadSchedule = bizBaseData.getCardReadSchedule();
        if (cmdType == 0) { // 开始读卡
            MTWhitelistCardConfDown whitelistCardConfDown = new MTWhitelistCardConfDown();
            whitelistCardConfDown.setConfId((short) Integer.parseInt(bizBaseData.getBizId()));
            // The byte cast wraps timeouts above 127, so 200 becomes -56. A null timeout throws
            // NullPointerException.
            whitelistCardConfDown.setTimeOut((byte)bizBaseData.getTimeOut().intValue());
            whitelistCardConfDown.setChargingPileSn(bizBaseData.getPileId());
            return Collections.singletonList(whitelistCardConfDown);
        } else if (cmdType == 1) {
            if(cardReadSchedule == 0) { // 结束读卡
                MTWhitelistCardConfCancelDown whitelistCardConfCancelDown = new MTWhitelistCardConfCancelDown();
                whitelistCardConfCancelDown.setConfId((short) Integer.parseInt(bizBaseData.getBizId()));
                whitelistCardConfCancelDown.setChargingPileSn(bizBaseData.getPileId());
                return Collections.singletonList(whitelistCardConfCancelDown);
            } else if(cardReadSchedule == 1) { // 删除卡
                MTWhitelistCardDelDown whitelistCardDelDown = new MTWhitelistCardDelDown();
                whitelistCardDelDown.setDelId((short) Integer.parseInt(bizBaseData.getBizId()));
                whitelistCardDelDown.setCardSn(bizBaseData.getCardCode());
                whitelistCardDelDown.setChargingPileSn(bizBaseData.getPileId());
                // Both cache writes happen before the message is returned for sending, and both
                // use the short-cast delete id as their key.
                cacheUtil.setMTWhitelistCardDelDown(bizBaseData.getPileId(), String.valueOf(whitelistCardDelDown.getDelId()), whitelistCardDelDown);
                // 设置删除卡缓存标志位，供删卡回复上送使用
                cacheUtil.setMTWhitelistCardDelType(bizBaseData.getPileId(), String.valueOf(whitelistCardDelDown.getDelId()));
                return Collections.singletonList(whitelistCardDelDown);
            }
        }
        // Reached for a cmdType other than 0 or 1, and for cmdType 1 with a schedule other than 0
        // or 1.
        log.info("CvsOfflineCardReadMt cmdType not exist rule  data:{}", JSON.toJSONString(bizBaseData));
        return null;
    }
}
