/*
 * Converts the pile's reply to a WM V2_10 timed-charge set packet into one
 * TimedChargeSetToPlatform. Ids are copied across, the raw state goes through CvsUtil to pick a
 * TimedChargeSetResultEnum, and a TimedChargeSetToParser is looked up by pile SN, gun number and
 * invite id so that it and its operation type can be attached.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.mt.iot.enums.TimedChargeOperationEnum;
import com.mt.iot.enums.TimedChargeSetResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.model.up.TimedChargeSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeSetRespV2_10;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.CvsUtil;

import java.util.Collections;
import java.util.List;

/**
 * 定时充电设置应答上行
 *
 */
public class WMInviteChargeSetUpHandlerV2_10 implements UpHandler<WmDataPackInviteChargeSetRespV2_10> {

    private CacheUtil cacheUtil;

    public WMInviteChargeSetUpHandlerV2_10(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(WmDataPackInviteChargeSetRespV2_10 data) throws UpHandleException {
        TimedChargeSetToPlatform toPlatform = new TimedChargeSetToPlatform();
        toPlatform.setBizId(String.valueOf(data.getTraceId()));
        toPlatform.setPileId(data.getChargingPileSn());
        toPlatform.setGunCode((int) data.getGunNum());
        toPlatform.setTimerId(data.getInviteId());

        // 设置结果
        int result = CvsUtil.cvsTimedChargeSetResult((int) data.getState());
        toPlatform.setResult(TimedChargeSetResultEnum.getTimedChargeSetResultEnum(result));

        // The gun number is turned into its decimal string for the lookup, so gun 1 gives key part
        // "1"; if nothing is found, the operation type stays unset and null is attached.
        TimedChargeSetToParser timedChargeSetToParser = cacheUtil.getTimedChargeSet(data.getChargingPileSn(), String.valueOf(data.getGunNum()), data.getInviteId());
        if (timedChargeSetToParser != null && timedChargeSetToParser.getOperationType() != null) {
            String operationType = timedChargeSetToParser.getOperationType().name();
            // Maps between the two enums by constant name, so valueOf throws
            // IllegalArgumentException if TimedChargeOperationEnum has no constant with that name.
            toPlatform.setOperationType(TimedChargeOperationEnum.valueOf(operationType));
        }
        toPlatform.setTimedChargeSet(timedChargeSetToParser);
        return Collections.singletonList(toPlatform);
    }
}
