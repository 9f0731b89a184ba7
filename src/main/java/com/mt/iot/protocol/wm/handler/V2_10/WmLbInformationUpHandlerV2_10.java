/*
 * Copies a WM V2_10 load-balance report field by field into a StationLoadBalanceToPlatform: phase
 * A, B and C voltage and current, total power, current electricity and the pile SN. No value is
 * converted or checked, and each report yields exactly one result.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StationLoadBalanceToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackLbInformationV2_10;

import java.util.Arrays;
import java.util.List;

/**
 * 负荷均衡相关信息上报
 *
 */

public class WmLbInformationUpHandlerV2_10 implements UpHandler<WmDataPackLbInformationV2_10> {

    @Override
    public List<BizBaseData> handle(WmDataPackLbInformationV2_10 data) throws UpHandleException {
        String pileId = data.getChargingPileSn();
        StationLoadBalanceToPlatform toPlatform = new StationLoadBalanceToPlatform();
        toPlatform.setAVoltage(data.getAV());
        toPlatform.setBVoltage(data.getBV());
        toPlatform.setCVoltage(data.getCV());
        toPlatform.setACurrent(data.getAA());
        toPlatform.setBCurrent(data.getBA());
        toPlatform.setCCurrent(data.getCA());
        toPlatform.setChargePower(data.getTotalPower());
        toPlatform.setChargeElectricity(data.getCurrentElectricity());
        toPlatform.setPileId(pileId);
        return Arrays.asList(toPlatform);
    }
}
