/*
 * Converts the pile's reply to a one-off timed-charge delete into one control-result message for
 * the platform. The reply holds only the pile and the operation id. The deleted timer id is
 * therefore read from the cache entry that MTInviteChargeSetDownHandler set with
 * setDelOneTimedChargeId, and that id is then used to fetch the cached original request, which is
 * attached when present.
 */
package com.mt.iot.protocol.mt.handler;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.enums.TimedChargeSetResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.model.up.TimedChargeControlToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTSingleTimingChargeDelUp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * 删除一次性定时充电,上行处理
 */
public class MTInviteSingleDelUpHandler implements UpHandler<MTSingleTimingChargeDelUp> {

    private static final Logger log = LoggerFactory.getLogger(MTInviteSingleDelUpHandler.class);

    private CacheUtil cacheUtil;

    public MTInviteSingleDelUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTSingleTimingChargeDelUp data) throws UpHandleException {
        String pileId = data.getChargingPileSn();
        // The timer id may be null or blank if nothing was cached for this pile, and the message
        // is still sent with it.
        String delOneTimedChargeId = cacheUtil.getDelOneTimedChargeId(data.getChargingPileSn(), null);
        TimedChargeControlToPlatform timedChargeControlToPlatform = new TimedChargeControlToPlatform();
        // The operation id is the 16-bit value the down handler derived from the business id, so
        // the bizId reported back is its truncated form.
        timedChargeControlToPlatform.setBizId(String.valueOf(data.getOperationId()));
        timedChargeControlToPlatform.setPileId(pileId);
        timedChargeControlToPlatform.setGunCode(0);
        timedChargeControlToPlatform.setTimerId(delOneTimedChargeId);
        // Only result 0 counts as success; every other code is reported as OTHER, with no finer
        // distinction.
        if (data.getOperationResult() == 0) {
            timedChargeControlToPlatform.setResult(TimedChargeSetResultEnum.SUCCESS);
        } else {
            timedChargeControlToPlatform.setResult(TimedChargeSetResultEnum.OTHER);
        }
        // The second lookup needs a non-blank timer id, and a miss simply leaves the cached
        // request unset on the message.
        if (StringUtils.isNotBlank(delOneTimedChargeId)) {
            log.info("mtInviteSingleDelUpHandler data pileId:{},delOneTimedChargeId:{}", data.getChargingPileSn(), delOneTimedChargeId);
            TimedChargeSetToParser timedChargeSet = cacheUtil.getTimedChargeSet(data.getChargingPileSn(), null, delOneTimedChargeId);
            if (timedChargeSet != null) {
                log.info("mtInviteSingleDelUpHandler data cache pileId:{},delOneTimedChargeId:{},timedChargeSet:{}", data.getChargingPileSn(), delOneTimedChargeId, JSON.toJSONString(timedChargeSet));
                timedChargeControlToPlatform.setTimedChargeSet(timedChargeSet);
            }
        }
        return Arrays.asList(timedChargeControlToPlatform);
    }
}
