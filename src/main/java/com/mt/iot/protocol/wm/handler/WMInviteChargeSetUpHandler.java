/*
 * Reports a pile's reply to an invite-charge set packet as one timed charge set result for the
 * default gun. It restores the request cached when the set packet was sent, so the platform
 * receives the original request and its operation type.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.command.ConstantData;
import com.mt.iot.enums.TimedChargeOperationEnum;
import com.mt.iot.enums.TimedChargeSetResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.model.up.TimedChargeSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeSetResp;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.CvsUtil;

import java.util.Collections;
import java.util.List;

public class WMInviteChargeSetUpHandler implements UpHandler<WmDataPackInviteChargeSetResp> {

    private CacheUtil cacheUtil;

    public WMInviteChargeSetUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(WmDataPackInviteChargeSetResp wmDataPackInviteChargeSetResp) throws UpHandleException {
        TimedChargeSetToPlatform timedChargeSetToPlatform = new TimedChargeSetToPlatform();
        timedChargeSetToPlatform.setBizId(String.valueOf(wmDataPackInviteChargeSetResp.getTraceId()));
        timedChargeSetToPlatform.setPileId(wmDataPackInviteChargeSetResp.getChargingPileSn());
        timedChargeSetToPlatform.setGunCode(ConstantData.defaultGunCode);
        timedChargeSetToPlatform.setTimerId(wmDataPackInviteChargeSetResp.getInviteId());
        // The state byte is first converted by CvsUtil.cvsTimedChargeSetResult and only then
        // mapped to the result enum, unlike the control reply, which maps the raw state.
        timedChargeSetToPlatform.setResult(TimedChargeSetResultEnum.getTimedChargeSetResultEnum(CvsUtil.cvsTimedChargeSetResult((int) wmDataPackInviteChargeSetResp.getState())));
        TimedChargeSetToParser model =
                cacheUtil.getTimedChargeSet(wmDataPackInviteChargeSetResp.getChargingPileSn(), null, wmDataPackInviteChargeSetResp.getInviteId());
        // With no cached request the operation type stays unset and null is reported as the
        // original request; the name-based enum conversion throws if a name is missing from
        // TimedChargeOperationEnum.
        if (model != null && model.getOperationType() != null) {
            timedChargeSetToPlatform.setOperationType(TimedChargeOperationEnum.valueOf(model.getOperationType().name()));
        }
        timedChargeSetToPlatform.setTimedChargeSet(model);
        return Collections.singletonList(timedChargeSetToPlatform);
    }
}
