/*
 * Turns a platform-side reply to a start-charge notice into one down frame for the pile. handle
 * copies the order code, pile id, start mode and result from StartChargeNoticeToParser onto a new
 * MTStartChargeFinishDown and returns it alone in a list. No state is kept between calls.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.StartChargeNoticeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTStartChargeFinishDown;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 充电开始通知响应 下行处理类
 */
public class MTStartChargeNoticeDownHandler extends ProtocolDownHandler<StartChargeNoticeToParser> {

    private static final Logger log = LoggerFactory.getLogger(MTStartChargeNoticeDownHandler.class);

    public MTStartChargeNoticeDownHandler(MTProtocol protocol) {
        // The protocol goes to the ProtocolDownHandler base; handle itself never reads it.
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(StartChargeNoticeToParser doRequest) throws DownHandleException {
        MTStartChargeFinishDown startChargeFinishDown = new MTStartChargeFinishDown();
        startChargeFinishDown.setOrderSn(doRequest.getOrderCode());
        // byteValue keeps only the low 8 bits, so a mode of 300 would go out as 44. A null start
        // mode throws NullPointerException here, before any frame is returned.
        startChargeFinishDown.setChargeMode(doRequest.getStartMode().byteValue());
        // The result is narrowed the same way, and a null result fails the same way.
        startChargeFinishDown.setStartResult(doRequest.getResult().byteValue());
        startChargeFinishDown.setChargingPileSn(doRequest.getPileId());
        return Collections.singletonList(startChargeFinishDown);
    }
}
