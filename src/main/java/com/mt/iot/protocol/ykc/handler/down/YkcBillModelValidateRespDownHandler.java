/*
 * Builds one validation reply frame from the pile id, rate version, result and biz id, filling
 * defaults where the request leaves values null.
 */
package com.mt.iot.protocol.ykc.handler.down;

import com.mt.iot.model.down.RateModeValidateToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcDownHandler;
import com.mt.iot.protocol.ykc.model.base.YkcProtocol;
import com.mt.iot.protocol.ykc.model.down.YkcBillModelValidateRespDown;
import lombok.extern.slf4j.Slf4j;

import java.util.Arrays;
import java.util.List;

/**
 *@desc   充电桩费用模型校验响应
 */

@Slf4j
public class YkcBillModelValidateRespDownHandler extends AbstractYkcDownHandler<RateModeValidateToParser> {

    private final static Short DEFAULT_MODEL_NO = 0;

    public YkcBillModelValidateRespDownHandler(YkcProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(RateModeValidateToParser parser) throws DownHandleException {

        YkcBillModelValidateRespDown resp = new YkcBillModelValidateRespDown();

        resp.setPileNo(parser.getPileId());
        resp.setChargingPileSn(parser.getPileId());

        // A null rate version is sent as model number 0 instead of failing; non-null values keep
        // their low 16 bits.
        if(parser.getRateVersion()!=null) {
            resp.setBillModelNo(parser.getRateVersion().shortValue());
        }else{
            resp.setBillModelNo(DEFAULT_MODEL_NO);
        }
        if(parser.getResult()!=null) {
            resp.setValidateResult(parser.getResult().byteValue());
        }else{
            // A null result is sent as 1.
            resp.setValidateResult((byte)1);
        }
        // Integer.valueOf then shortValue keeps the low 16 bits, so biz id 70000 is sent as 4464.
        resp.setTraceId(Integer.valueOf(parser.getBizId()).shortValue());

        return Arrays.asList(resp);
    }
}
