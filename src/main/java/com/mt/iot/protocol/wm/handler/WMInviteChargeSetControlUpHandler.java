/*
 * Handles a pile's reply to an invite-charge control packet by restoring the schedule request
 * cached when it was sent, keyed by pile serial and invite id. If that cached request was a
 * delete, the reply is reported as a timed charge control result. In every other case, including
 * when nothing is cached, it is reported as a timed charge set result marked as coming from a
 * control response. Both forms use the default gun and carry the cached request along.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.command.ConstantData;
import com.mt.iot.enums.ResponseSourceEnum;
import com.mt.iot.enums.TimedChargeOperationEnum;
import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.enums.TimedChargeSetResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.model.up.TimedChargeControlToPlatform;
import com.mt.iot.model.up.TimedChargeSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeControlResp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Collections;
import java.util.List;

public class WMInviteChargeSetControlUpHandler implements UpHandler<WmDataPackInviteChargeControlResp> {

    private CacheUtil cacheUtil;

    public WMInviteChargeSetControlUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(WmDataPackInviteChargeControlResp wmDataPackInviteChargeControlResp) throws UpHandleException {
        // The middle lookup argument is null, so the cached entry is found by pile serial and
        // invite id only.
        TimedChargeSetToParser model =
                cacheUtil.getTimedChargeSet(wmDataPackInviteChargeControlResp.getChargingPileSn(), null, wmDataPackInviteChargeControlResp.getInviteId());
        if (model != null && model.getOperationType() != null && model.getOperationType() == TimedChargeSetOperationEnum.DELETE) {
            TimedChargeControlToPlatform timedChargeControlToPlatform = new TimedChargeControlToPlatform();
            timedChargeControlToPlatform.setBizId(String.valueOf(wmDataPackInviteChargeControlResp.getTraceId()));
            timedChargeControlToPlatform.setPileId(wmDataPackInviteChargeControlResp.getChargingPileSn());
            timedChargeControlToPlatform.setGunCode(ConstantData.defaultGunCode);
            timedChargeControlToPlatform.setTimerId(wmDataPackInviteChargeControlResp.getInviteId());
            // The raw state byte is mapped to the result enum directly, without the CvsUtil
            // conversion that the set-response handler applies.
            timedChargeControlToPlatform.setResult(TimedChargeSetResultEnum.getTimedChargeSetResultEnum((int) wmDataPackInviteChargeControlResp.getState()));
            timedChargeControlToPlatform.setTimedChargeSet(model);
            return Collections.singletonList(timedChargeControlToPlatform);
        } else {
            TimedChargeSetToPlatform timedChargeSetToPlatform = new TimedChargeSetToPlatform();
            timedChargeSetToPlatform.setBizId(String.valueOf(wmDataPackInviteChargeControlResp.getTraceId()));
            timedChargeSetToPlatform.setPileId(wmDataPackInviteChargeControlResp.getChargingPileSn());
            timedChargeSetToPlatform.setGunCode(ConstantData.defaultGunCode);
            timedChargeSetToPlatform.setTimerId(wmDataPackInviteChargeControlResp.getInviteId());
            timedChargeSetToPlatform.setResult(TimedChargeSetResultEnum.getTimedChargeSetResultEnum((int) wmDataPackInviteChargeControlResp.getState()));
            if (model != null && model.getOperationType() != null) {
                // Converts between the two operation enums by constant name, so every
                // TimedChargeSetOperationEnum name reaching here must also exist in
                // TimedChargeOperationEnum, or valueOf throws IllegalArgumentException.
                timedChargeSetToPlatform.setOperationType(TimedChargeOperationEnum.valueOf(model.getOperationType().name()));
            }
            timedChargeSetToPlatform.setResponseSource(ResponseSourceEnum.CONTROL);
            // model may be null here; then no operation type is set and the cached request is
            // reported as null.
            timedChargeSetToPlatform.setTimedChargeSet(model);
            return Collections.singletonList(timedChargeSetToPlatform);
        }
    }
}
