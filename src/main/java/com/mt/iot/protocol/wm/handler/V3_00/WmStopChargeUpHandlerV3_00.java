/*
 * Turns a pile's stop-charge reply into one StopChargeToPlatform record. It carries the trace id
 * as the business id, the pile serial, the gun number, and the state byte mapped through
 * StopChargeResultEnum.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.enums.StopChargeResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StopChargeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackStopChargeRespV3_00;

import java.util.Arrays;
import java.util.List;

/**
 * 停止充电
 */
public class WmStopChargeUpHandlerV3_00 implements UpHandler<WmDataPackStopChargeRespV3_00> {

    @Override
    public List<BizBaseData> handle(WmDataPackStopChargeRespV3_00 dataPack) throws UpHandleException {
        String pileId = dataPack.getChargingPileSn();
        StopChargeToPlatform data = new StopChargeToPlatform();
        data.setBizId(String.valueOf(dataPack.getTraceId()));
        data.setPileId(pileId);
        // The raw state is widened to int before the lookup, so the reported result depends on how
        // StopChargeResultEnum maps each state code.
        data.setResult(StopChargeResultEnum.getStopChargeResultEnum((int) dataPack.getState()));
        data.setGunCode((int) dataPack.getGunNum());
        return Arrays.asList(data);
    }


}
