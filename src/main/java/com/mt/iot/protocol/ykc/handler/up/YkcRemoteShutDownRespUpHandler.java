/*
 * Turns a pile's reply to a remote stop-charge command into a platform stop-charge result for the
 * given pile and gun. The result is chosen from the pile's success flag and failure reason, and
 * the trace id becomes bizId.
 */
package com.mt.iot.protocol.ykc.handler.up;

import com.mt.iot.enums.StopChargeResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StopChargeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcUpHandler;
import com.mt.iot.protocol.ykc.model.up.YkcRemoteShutDownRespUp;

import java.util.Arrays;
import java.util.List;

public class YkcRemoteShutDownRespUpHandler extends AbstractYkcUpHandler<YkcRemoteShutDownRespUp> {
    private static Integer DEFAULT_CHARGE_MODE = 2;

    @Override
    public List<BizBaseData> handle(YkcRemoteShutDownRespUp value) throws UpHandleException {
        StopChargeToPlatform data = new StopChargeToPlatform();
        data.setPileId(value.getPileNo());
        data.setGunCode(bizGunCode(value.getGunNo()));
        data.setResult(mapBizResultEnum(value.getResult(), value.getFailureReason()));
        data.setBizId(String.valueOf(value.getTraceId()));
        return Arrays.asList(data);
    }

    /**
     * Success wins whatever the failure reason. Otherwise the reason selects EQUIPMENT_NO_MISMATCH
     * or NOT_ON_CHARGE, and any other reason, null included, gives FAIL; for example, a failed
     * result with the not-charging reason maps to NOT_ON_CHARGE.
     */
    private StopChargeResultEnum mapBizResultEnum(Byte result, Byte failureReason) {
        if (YkcRemoteShutDownRespUp.ResultEnum.SUCCESS.getCode().equals(result)) {
            return StopChargeResultEnum.ACCEPT;
        } else if (YkcRemoteShutDownRespUp.FailReasonEnum.EQUIPMENT_NO_MISMATCH.getCode().equals(failureReason)) {
            return StopChargeResultEnum.EQUIPMENT_NO_MISMATCH;
        } else if (YkcRemoteShutDownRespUp.FailReasonEnum.NOT_ON_CHARGE.getCode().equals(failureReason)) {
            return StopChargeResultEnum.NOT_ON_CHARGE;
        }
        return StopChargeResultEnum.FAIL;
    }
}
