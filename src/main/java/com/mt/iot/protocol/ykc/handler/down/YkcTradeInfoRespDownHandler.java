/*
 * Builds the downstream reply to a pile's trade record from a platform order message. The order
 * code and pile id are copied across, the platform result is reduced to the protocol's success or
 * fail code, and the business id becomes the short trace id, returned as a one-element list.
 */
package com.mt.iot.protocol.ykc.handler.down;

import com.mt.iot.model.down.PileOrderToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcDownHandler;
import com.mt.iot.protocol.ykc.model.base.YkcProtocol;
import com.mt.iot.protocol.ykc.model.down.YkcTradeInfoRespDown;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YkcTradeInfoRespDownHandler extends AbstractYkcDownHandler<PileOrderToParser> {
    private static final Logger log = LoggerFactory.getLogger(YkcTradeInfoRespDownHandler.class);

    public YkcTradeInfoRespDownHandler(YkcProtocol ykcProtocol) {
        super(ykcProtocol);
    }

    @Override
    public List<BaseProtocolData> handle(PileOrderToParser value) throws DownHandleException {
        YkcTradeInfoRespDown data = new YkcTradeInfoRespDown();
        data.setTradeNo(value.getOrderCode());
        data.setChargingPileSn(value.getPileId());
        // Only a result whose low byte equals the success code counts as success. Every other
        // value is sent as FAIL, and a null result throws before the check.
        if (YkcTradeInfoRespDown.ResultEnum.SUCCESS.getCode().equals(value.getResult().byteValue())) {
            data.setResult(YkcTradeInfoRespDown.ResultEnum.SUCCESS.getCode());
        } else {
            data.setResult(YkcTradeInfoRespDown.ResultEnum.FAIL.getCode());
        }
        // bizId must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
        // shortValue keeps only the low 16 bits, so 70000 becomes 4464.
        data.setTraceId(Integer.valueOf(value.getBizId()).shortValue());
        return Arrays.asList(data);
    }
}
