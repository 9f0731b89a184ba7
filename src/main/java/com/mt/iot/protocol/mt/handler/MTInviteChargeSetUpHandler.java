/*
 * Converts the pile's reply to a periodic timed-charge command into one platform message. It looks
 * up the request that MTInviteChargeSetDownHandler cached under the same pile and timer id. If
 * that request was a delete, it reports a control result; otherwise it reports a set result with
 * the operation type. Both messages carry the pile's failure cause, mapped to a result enum, and
 * the cached request, which may be null when nothing was cached.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.enums.TimedChargeOperationEnum;
import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.enums.TimedChargeSetResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.model.up.TimedChargeControlToPlatform;
import com.mt.iot.model.up.TimedChargeSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTPeriodTimingChargeControlUp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Arrays;
import java.util.List;

public class MTInviteChargeSetUpHandler implements UpHandler<MTPeriodTimingChargeControlUp> {

    private CacheUtil cacheUtil;


    public MTInviteChargeSetUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTPeriodTimingChargeControlUp data) throws UpHandleException {
        String pileId = data.getChargingPileSn();
        // The second key part is passed as null here and in the down handler's lookup partner, so
        // only pile and timer id distinguish entries.
        TimedChargeSetToParser timedChargeSet = cacheUtil.getTimedChargeSet(data.getChargingPileSn(), null, data.getTimerId());
        // This protocol reply carries no gun number, so gun code 0 is reported.
        Integer gunCode = 0;
        // A missing cache entry or a null operation type falls through to the set-result branch.
        if (timedChargeSet != null && timedChargeSet.getOperationType() != null
                && timedChargeSet.getOperationType() == TimedChargeSetOperationEnum.DELETE) {
            TimedChargeControlToPlatform timedChargeControlToPlatform = new TimedChargeControlToPlatform();
            timedChargeControlToPlatform.setPileId(pileId);
            timedChargeControlToPlatform.setGunCode(gunCode);
            timedChargeControlToPlatform.setTimerId(data.getTimerId());
            // The failure-cause byte is widened to int and mapped to a result enum; how unknown
            // codes map depends on getTimedChargeSetResultEnum.
            timedChargeControlToPlatform.setResult(TimedChargeSetResultEnum.getTimedChargeSetResultEnum((int) data.getFailureCause()));
            timedChargeControlToPlatform.setTimedChargeSet(timedChargeSet);
            return Arrays.asList(timedChargeControlToPlatform);
        } else {
            TimedChargeSetToPlatform timedChargeSetToPlatform = new TimedChargeSetToPlatform();
            timedChargeSetToPlatform.setPileId(pileId);
            timedChargeSetToPlatform.setGunCode(gunCode);
            timedChargeSetToPlatform.setTimerId(data.getTimerId());
            timedChargeSetToPlatform.setResult(TimedChargeSetResultEnum.getTimedChargeSetResultEnum((int) data.getFailureCause()));
            if (timedChargeSet != null && timedChargeSet.getOperationType() != null) {
                // Maps between the two enums by constant name; Enum.valueOf throws
                // IllegalArgumentException if TimedChargeOperationEnum has no constant with that
                // name, and the type stays unset when no request is cached.
                timedChargeSetToPlatform.setOperationType(TimedChargeOperationEnum.valueOf(timedChargeSet.getOperationType().name()));
            }
            timedChargeSetToPlatform.setTimedChargeSet(timedChargeSet);
            return Arrays.asList(timedChargeSetToPlatform);
        }

    }
}
