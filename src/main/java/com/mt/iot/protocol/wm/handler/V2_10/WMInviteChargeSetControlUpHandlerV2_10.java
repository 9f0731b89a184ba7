/*
 * Handles a pile's reply to a timed-charge set or control command. It looks up the cached platform
 * request by pile serial number, gun number and timer id. If that request was a delete, the reply
 * becomes a control message; otherwise it becomes a set message whose operation type is copied by
 * name when one is known. Both kinds carry the trace id, pile, gun, timer id, the result mapped
 * from the reply state, and the cached request, which may be null.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.mt.iot.enums.TimedChargeOperationEnum;
import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.enums.TimedChargeSetResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.model.up.TimedChargeControlToPlatform;
import com.mt.iot.model.up.TimedChargeSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeControlRespV2_10;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Collections;
import java.util.List;

public class WMInviteChargeSetControlUpHandlerV2_10 implements UpHandler<WmDataPackInviteChargeControlRespV2_10> {

    /**
     * Cache holding the timed-charge set requests that were sent down, keyed by pile, gun and
     * timer id.
     */
    private CacheUtil cacheUtil;

    public WMInviteChargeSetControlUpHandlerV2_10(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;

    }

    @Override
    public List<BizBaseData> handle(WmDataPackInviteChargeControlRespV2_10 wmDataPackInviteChargeControlRespV2_10) throws UpHandleException {
        // The gun number is turned into a decimal string to form part of the cache key.
        TimedChargeSetToParser timedChargeSetToParser = cacheUtil.getTimedChargeSet(wmDataPackInviteChargeControlRespV2_10.getChargingPileSn(), String.valueOf(wmDataPackInviteChargeControlRespV2_10.getGunNum()), wmDataPackInviteChargeControlRespV2_10.getInviteId());
        // The null checks let a reply with no cached request, or with no operation type, fall
        // through to the set message.
        if (timedChargeSetToParser != null && timedChargeSetToParser.getOperationType() != null && timedChargeSetToParser.getOperationType() == TimedChargeSetOperationEnum.DELETE) {
            TimedChargeControlToPlatform timedChargeControlToPlatform = new TimedChargeControlToPlatform();
            timedChargeControlToPlatform.setBizId(String.valueOf(wmDataPackInviteChargeControlRespV2_10.getTraceId()));
            timedChargeControlToPlatform.setPileId(wmDataPackInviteChargeControlRespV2_10.getChargingPileSn());
            timedChargeControlToPlatform.setGunCode((int) wmDataPackInviteChargeControlRespV2_10.getGunNum());
            timedChargeControlToPlatform.setTimerId(wmDataPackInviteChargeControlRespV2_10.getInviteId());
            // The numeric reply state is widened to int and mapped to the set-result enum.
            timedChargeControlToPlatform.setResult(TimedChargeSetResultEnum.getTimedChargeSetResultEnum((int) wmDataPackInviteChargeControlRespV2_10.getState()));
            timedChargeControlToPlatform.setTimedChargeSet(timedChargeSetToParser);
            return Collections.singletonList(timedChargeControlToPlatform);
        }
        TimedChargeSetToPlatform timedChargeSetToPlatform = new TimedChargeSetToPlatform();
        timedChargeSetToPlatform.setBizId(String.valueOf(wmDataPackInviteChargeControlRespV2_10.getTraceId()));
        timedChargeSetToPlatform.setPileId(wmDataPackInviteChargeControlRespV2_10.getChargingPileSn());
        timedChargeSetToPlatform.setGunCode((int) wmDataPackInviteChargeControlRespV2_10.getGunNum());
        timedChargeSetToPlatform.setTimerId(wmDataPackInviteChargeControlRespV2_10.getInviteId());
        timedChargeSetToPlatform.setResult(TimedChargeSetResultEnum.getTimedChargeSetResultEnum((int) wmDataPackInviteChargeControlRespV2_10.getState()));
        if (timedChargeSetToParser != null && timedChargeSetToParser.getOperationType() != null) {
            // The operation type is converted by constant name, so a name missing from
            // TimedChargeOperationEnum makes valueOf throw IllegalArgumentException.
            timedChargeSetToPlatform.setOperationType(TimedChargeOperationEnum.valueOf(timedChargeSetToParser.getOperationType().name()));
        }
        // When no request was cached, this field stays null and the operation type stays unset.
        timedChargeSetToPlatform.setTimedChargeSet(timedChargeSetToParser);
        return Collections.singletonList(timedChargeSetToPlatform);
    }


}
