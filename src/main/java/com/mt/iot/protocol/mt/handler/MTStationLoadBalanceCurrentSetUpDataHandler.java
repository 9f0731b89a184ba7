/*
 * Converts a pile's answer to a load-balance current setting into one
 * StationLoadBalanceCurrentSetToPlatform. handle copies the pile serial, result and current, and
 * turns the numeric query id back into a string business id.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.StationLoadBalanceCurrentSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTLbChargeStationCurrentUp;

import java.util.Arrays;
import java.util.List;

/**
 * 设置站点负载均衡车辆最大可分配电流 上行指令
 */
public class MTStationLoadBalanceCurrentSetUpDataHandler implements UpHandler<MTLbChargeStationCurrentUp> {
    @Override
    public List<BizBaseData> handle(MTLbChargeStationCurrentUp upData) throws UpHandleException {
        String chargingPileSn = upData.getChargingPileSn();
        StationLoadBalanceCurrentSetToPlatform stationLoadBalanceCurrentUp = new StationLoadBalanceCurrentSetToPlatform();
        // String.valueOf renders the query id in decimal, so a query id of 12 becomes the business
        // id "12", the same form the down handler parses.
        stationLoadBalanceCurrentUp.setBizId(String.valueOf(upData.getQueryId()));
        stationLoadBalanceCurrentUp.setResult((int) upData.getResult());
        stationLoadBalanceCurrentUp.setCurrent(upData.getCurrentA());
        stationLoadBalanceCurrentUp.setPileId(chargingPileSn);
        return Arrays.asList(stationLoadBalanceCurrentUp);
    }
}
