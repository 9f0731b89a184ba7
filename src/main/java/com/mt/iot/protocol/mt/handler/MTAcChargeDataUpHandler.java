/*
 * Turns an AC charging-progress report from a pile into one ChargingDataSendToPlatform record. It
 * copies per-phase voltages and currents, power, time, energy, money and the order number into
 * that record. The gun temperature is not returned; it is written to the cache, keyed by the pile
 * serial and the gun code.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.ChargingDataSendToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTChargeProcessDataUp;
import com.mt.iot.service.cache.CacheUtil;

import lombok.RequiredArgsConstructor;

import java.util.Arrays;
import java.util.List;

/**
 * @Description 交流充电过程-数据上送处理
 */
@RequiredArgsConstructor
public class MTAcChargeDataUpHandler implements UpHandler<MTChargeProcessDataUp> {
    /**
     * Set through the Lombok-generated constructor. It is used only to store the gun temperature.
     */
    private final CacheUtil cacheUtil;

    @Override
    public List<BizBaseData> handle(MTChargeProcessDataUp upData) throws UpHandleException {
        String chargingPileSn = upData.getChargingPileSn();

        ChargingDataSendToPlatform chargingDataSendToPlatform = new ChargingDataSendToPlatform();
        // The same pile serial is reused below as the cache key for the temperature, so the record
        // and the cache entry refer to the same pile.
        chargingDataSendToPlatform.setPileId(chargingPileSn);
        chargingDataSendToPlatform.setGunCode((int) upData.getGunNum());
        chargingDataSendToPlatform.setAVoltage(upData.getChargeVoltageAphase());
        chargingDataSendToPlatform.setBVoltage(upData.getChargeVoltageBphase());
        chargingDataSendToPlatform.setCVoltage(upData.getChargeVoltageCphase());
        chargingDataSendToPlatform.setACurrent(upData.getChargeCurrentAphase());
        chargingDataSendToPlatform.setBCurrent(upData.getChargeCurrentBphase());
        chargingDataSendToPlatform.setCCurrent(upData.getChargeCurrentCphase());
        chargingDataSendToPlatform.setChargePower(upData.getChargePower());
        chargingDataSendToPlatform.setChargeTime(upData.getChargeTime());
        // The report's charge capacity fills the platform's chargeElectricity field.
        chargingDataSendToPlatform.setChargeElectricity(upData.getChargeCapacity());
        chargingDataSendToPlatform.setChargeMoney(upData.getChargeMoney());

        chargingDataSendToPlatform.setOrderCode(upData.getOrderSn());

        //缓存枪温度
        cacheUtil.setChargerGunTemperatureData(chargingPileSn, chargingDataSendToPlatform.getGunCode(), upData.getChargGunTemperature());

        // The list holds only the charging-data record; the temperature reaches other code only
        // through the cache.
        return Arrays.asList(chargingDataSendToPlatform);
    }
}
