/*
 * Builds the down command that sets a station's load-balance current limit. handle copies the
 * current and pile id into one MTLbChargeStationCurrentDown and turns the string business id into
 * the frame's numeric query id.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.StationLoadBalanceCurrentSetToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTLbChargeStationCurrentDown;

import java.util.Collections;
import java.util.List;

/**
 * 设置站点负载均衡车辆最大可分配电流 下行指令
 */
public class MTStationLoadBalanceCurrentSetDownHandler extends ProtocolDownHandler<StationLoadBalanceCurrentSetToParser> {

    public MTStationLoadBalanceCurrentSetDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(StationLoadBalanceCurrentSetToParser stationLoadBalanceCurrentSet) throws DownHandleException {
        MTLbChargeStationCurrentDown chargeStationCurrentDown = new MTLbChargeStationCurrentDown();
        // bizId must be a decimal int string, or parseInt throws NumberFormatException. The short
        // cast keeps only the low 16 bits, so 70000 becomes 4464 and 40000 becomes -25536.
        chargeStationCurrentDown.setQueryId((short) Integer.parseInt(stationLoadBalanceCurrentSet.getBizId()));
        chargeStationCurrentDown.setValue(stationLoadBalanceCurrentSet.getCurrent());
        chargeStationCurrentDown.setChargingPileSn(stationLoadBalanceCurrentSet.getPileId());
        return Collections.singletonList(chargeStationCurrentDown);
    }
}
