/*
 * Turns one WM 3.00 AC charging-data packet from a pile into a single ChargingDataSendToPlatform
 * record for the platform. It copies identifiers, per-phase voltages and currents, and the running
 * totals field by field, and keeps no state, so each call depends only on its packet.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.ChargingDataSendToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackAcChargeDataV3_00;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class WmAcChargeDataUpHandlerV3_00 implements UpHandler<WmDataPackAcChargeDataV3_00> {


    @Override
    public List<BizBaseData> handle(WmDataPackAcChargeDataV3_00 dataPack) throws UpHandleException {

        String chargingPileSn = dataPack.getChargingPileSn();

        ChargingDataSendToPlatform data = new ChargingDataSendToPlatform();
        // The trace id is carried over as its decimal string, the same form the other up handlers
        // here use for bizId.
        data.setBizId(String.valueOf(dataPack.getTraceId()));

        data.setPileId(chargingPileSn);
        data.setGunCode((int) dataPack.getGunNum());
        data.setOrderCode(dataPack.getOrderSn());

        data.setRateVersion((int) dataPack.getBillingVersion());

        data.setAVoltage(dataPack.getAV());
        data.setBVoltage(dataPack.getBV());
        data.setCVoltage(dataPack.getCV());

        data.setACurrent(dataPack.getAA());
        data.setBCurrent(dataPack.getBA());
        data.setCCurrent(dataPack.getCA());

        data.setChargePower(dataPack.getChargePower());
        data.setChargeElectricity(dataPack.getChargeCapacity());
        data.setChargeTime(dataPack.getChargeTime());
        // Both money totals are wrapped with BigDecimal.valueOf and are not rounded, so they keep
        // whatever precision the packet carries.
        data.setChargeElectricTotalMoney(BigDecimal.valueOf(dataPack.getChargeElectricTotalMoney()));
        data.setChargeServiceTotalMoney(BigDecimal.valueOf(dataPack.getChargeServiceTotalMoney()));

        return Arrays.asList(data);
    }

}
