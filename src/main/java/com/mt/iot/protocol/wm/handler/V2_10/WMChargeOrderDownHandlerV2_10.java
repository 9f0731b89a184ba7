/*
 * Builds the packet that answers a pile's charge order upload. It echoes the trace id, gun, order
 * code and raw order bytes from the platform request, with the state always set to 0.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.mt.iot.model.down.PileOrderToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackChargeOrderRespV2_10;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class WMChargeOrderDownHandlerV2_10 extends ProtocolDownHandler<PileOrderToParser> {


    public WMChargeOrderDownHandlerV2_10(WMProtocolV2_10 wmProtocolV2_10) {
        super(wmProtocolV2_10);
    }


    @Override
    public List<BaseProtocolData> handle(PileOrderToParser bean) throws DownHandleException {
        WmDataPackChargeOrderRespV2_10 WmDataPackChargeOrderRespV2_10 = new WmDataPackChargeOrderRespV2_10();
        // The business id must parse as an integer; only its low 16 bits survive the short cast.
        WmDataPackChargeOrderRespV2_10.setTraceId(Integer.valueOf(bean.getBizId()).shortValue());
        // byteValue keeps only the low 8 bits of the gun code, and a null gun code throws
        // NullPointerException.
        WmDataPackChargeOrderRespV2_10.setGunNum(bean.getGunCode().byteValue());
        WmDataPackChargeOrderRespV2_10.setOrderSn(bean.getOrderCode());//订单流水
        // ArrayUtils.toPrimitive turns the boxed Byte array into byte[]; a null array gives null,
        // and a null element throws NullPointerException.
        WmDataPackChargeOrderRespV2_10.setOrderSnByte(ArrayUtils.toPrimitive(bean.getOrderSnByte()));
        // The reply state is fixed at 0 whatever the request holds.
        WmDataPackChargeOrderRespV2_10.setState((byte) 0);
        WmDataPackChargeOrderRespV2_10.setChargingPileSn(bean.getPileId());
        return Collections.singletonList(WmDataPackChargeOrderRespV2_10);
    }


}
