/*
 * Forwards a pile's load-balance measurement report to the platform. handle copies the three phase
 * voltages, three phase currents, total power, current electricity and pile serial from
 * MTLbInformationUp into one StationLoadBalanceToPlatform. handle itself applies no scaling or
 * checks.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StationLoadBalanceToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTLbInformationUp;

import java.util.Arrays;
import java.util.List;

public class MTStationLoadBalanceUpHandler implements UpHandler<MTLbInformationUp> {
    @Override
    public List<BizBaseData> handle(MTLbInformationUp deviceChargeInfoUp) throws UpHandleException {
        String chargingPileSn = deviceChargeInfoUp.getChargingPileSn();
        StationLoadBalanceToPlatform loadBalanceInfo = new StationLoadBalanceToPlatform();
        // Phases are copied pairwise, getAV to the A voltage and getAA to the A current, and so on
        // for B and C. Swapping a getter here would silently mislabel a phase.
        loadBalanceInfo.setAVoltage(deviceChargeInfoUp.getAV());
        loadBalanceInfo.setBVoltage(deviceChargeInfoUp.getBV());
        loadBalanceInfo.setCVoltage(deviceChargeInfoUp.getCV());
        loadBalanceInfo.setACurrent(deviceChargeInfoUp.getAA());
        loadBalanceInfo.setBCurrent(deviceChargeInfoUp.getBA());
        loadBalanceInfo.setCCurrent(deviceChargeInfoUp.getCA());
        loadBalanceInfo.setChargePower(deviceChargeInfoUp.getTotalPower());
        loadBalanceInfo.setChargeElectricity(deviceChargeInfoUp.getCurrentElectricity());
        loadBalanceInfo.setPileId(chargingPileSn);
        return Arrays.asList(loadBalanceInfo);
    }
}
