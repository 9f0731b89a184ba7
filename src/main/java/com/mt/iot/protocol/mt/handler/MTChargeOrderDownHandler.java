/*
 * Builds the downlink message that assigns an order number to one gun of a pile, returned as a
 * single-element list.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.PileOrderToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTChargeOrderDown;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * @Description 充电订单号下发
 */
public class MTChargeOrderDownHandler extends ProtocolDownHandler<PileOrderToParser> {

    public MTChargeOrderDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(PileOrderToParser bizData) throws DownHandleException {
        MTChargeOrderDown mtChargeOrderDown = new MTChargeOrderDown();
        // The gun code keeps only its low 8 bits when narrowed to byte.
        mtChargeOrderDown.setGunNum(bizData.getGunCode().byteValue());
        mtChargeOrderDown.setOrderSn(bizData.getOrderCode());
        // The order number is sent both as text and as bytes. The up handler turns the bytes back
        // with ArrayUtils.toObject.
        mtChargeOrderDown.setOrderSnByte(ArrayUtils.toPrimitive(bizData.getOrderSnByte()));
        mtChargeOrderDown.setChargingPileSn(bizData.getPileId());

        // Collections.singletonList is immutable, so callers cannot add further messages to the
        // result.
        return Collections.singletonList(mtChargeOrderDown);
    }
}
