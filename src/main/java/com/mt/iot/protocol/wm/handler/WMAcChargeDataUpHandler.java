/*
 * Converts an uploaded WM AC charging-data packet into a single ChargingDataSendToPlatform record.
 * The handler copies the pile, gun, order, tariff version, per-phase voltage and current, power,
 * energy, time and money fields across one to one.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.ChargingDataSendToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackAcChargeData;

import java.util.Arrays;
import java.util.List;

public class WMAcChargeDataUpHandler implements UpHandler<WmDataPackAcChargeData> {


  @Override
  public List<BizBaseData> handle(WmDataPackAcChargeData data) throws UpHandleException {
    String pileId = data.getChargingPileSn();
    ChargingDataSendToPlatform ht = new ChargingDataSendToPlatform();
    // The numeric trace id becomes the text bizId; down handlers parse it back with
    // Integer.valueOf.
    ht.setBizId(String.valueOf(data.getTraceId()));
    ht.setPileId(pileId);
    // Gun number and billing version widen to int with their sign kept, so a byte value of -1
    // stays -1.
    ht.setGunCode((int) data.getGunNum());
    ht.setOrderCode(data.getOrderSn());
    ht.setRateVersion((int) data.getBillingVersion());
    ht.setAVoltage(data.getAV());
    ht.setBVoltage(data.getBV());
    ht.setCVoltage(data.getCV());
    ht.setACurrent(data.getAA());
    ht.setBCurrent(data.getBA());
    ht.setCCurrent(data.getCA());
    ht.setChargePower(data.getChargePower());
    ht.setChargeElectricity(data.getChargeCapacity());
    ht.setChargeTime(data.getChargeTime());
    ht.setChargeMoney(data.getChargeMoney());
    // The result is a fixed-size list holding exactly one record.
    return Arrays.asList(ht);
  }

}
