/*
 * Handles a pile's reply to a remote start-charge command by emitting two platform messages from
 * one frame. The first is a start-charge result for the pile and gun with a detailed outcome code.
 * The second is a start-charge notice that also carries the trade number and a simple 0/1 outcome.
 * Both use the trace id as bizId, and the list always holds the result first and the notice
 * second.
 */
package com.mt.iot.protocol.ykc.handler.up;

import com.mt.iot.enums.StartChargeResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StartChargeNoticeToPlatform;
import com.mt.iot.model.up.StartChargeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcUpHandler;
import com.mt.iot.protocol.ykc.model.up.YkcRemoteStartUpRespUp;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YkcServerRemoteStartUpRespUpHandler extends AbstractYkcUpHandler<YkcRemoteStartUpRespUp> {
    private static final Logger log = LoggerFactory.getLogger(YkcServerRemoteStartUpRespUpHandler.class);

    @Override
    public List<BizBaseData> handle(YkcRemoteStartUpRespUp value) throws UpHandleException {
        // A growable list is needed because two messages are appended, unlike the one-element
        // Arrays.asList lists used elsewhere.
        List<BizBaseData> resultList = new ArrayList<>();
        StartChargeToPlatform data = new StartChargeToPlatform();
        data.setPileId(value.getPileNo());
        data.setGunCode(bizGunCode(value.getGunNo()));
        data.setResult(mapBizResultEnum(value.getResult(), value.getFailureReason()));
        data.setBizId(String.valueOf(value.getTraceId()));
        resultList.add(data);

        StartChargeNoticeToPlatform startChargeNoticeToPlatform = new StartChargeNoticeToPlatform();
        startChargeNoticeToPlatform.setPileId(value.getPileNo());
        startChargeNoticeToPlatform.setGunCode(bizGunCode(value.getGunNo()));
        startChargeNoticeToPlatform.setOrderCode(value.getTradeNo());
        // The notice reduces the outcome to 0 for the success code and 1 otherwise, independent of
        // the detailed code from mapBizResultEnum.
        if (YkcRemoteStartUpRespUp.ResultEnum.SUCCESS.getCode().equals(value.getResult())) {
            startChargeNoticeToPlatform.setResult(0);
        } else {
            startChargeNoticeToPlatform.setResult(1);
        }
        // Start mode is always 0 for notices built here.
        startChargeNoticeToPlatform.setStartMode(0);
        startChargeNoticeToPlatform.setBizId(String.valueOf(value.getTraceId()));
        resultList.add(startChargeNoticeToPlatform);
        return resultList;
    }

    /**
     * Returns a StartChargeResultEnum code. Success overrides any failure reason; otherwise the
     * reasons are tested in order and the first match wins, so a failed result with the
     * equipment-fault reason yields PILE_FAULT's code and the unloaded reason yields
     * PILE_NOT_CONNECT's. Unknown or null reasons fall through to OTHER.
     */
    private Integer mapBizResultEnum(Byte result, Byte failureReason) {
        if (YkcRemoteStartUpRespUp.ResultEnum.SUCCESS.getCode().equals(result)) {
            return StartChargeResultEnum.ACCEPT.getCode();
        } else if (YkcRemoteStartUpRespUp.FailReasonEnum.EQUIPMENT_NO_MISMATCH.getCode().equals(failureReason)) {
            return StartChargeResultEnum.EQUIPMENT_NO_MISMATCH.getCode();
        } else if (YkcRemoteStartUpRespUp.FailReasonEnum.ON_CHARGE.getCode().equals(failureReason)) {
            return StartChargeResultEnum.PILE_IS_CHARGING.getCode();
        } else if (YkcRemoteStartUpRespUp.FailReasonEnum.EQUIPMENT_FAULT.getCode().equals(failureReason)) {
            return StartChargeResultEnum.PILE_FAULT.getCode();
        } else if (YkcRemoteStartUpRespUp.FailReasonEnum.EQUIPMENT_OFFLINE.getCode().equals(failureReason)) {
            return StartChargeResultEnum.EQUIPMENT_OFFLINE.getCode();
        } else if (YkcRemoteStartUpRespUp.FailReasonEnum.UNLOADED.getCode().equals(failureReason)) {
            return StartChargeResultEnum.PILE_NOT_CONNECT.getCode();
        }
        return StartChargeResultEnum.OTHER.getCode();
    }
}
