/*
 * Builds the platform's reply to a pile's stop-charge notice. handle takes the order code and pile
 * id from StopChargeNoticeToParser and wraps them in one MTStopChargeFinishDown frame. Unlike the
 * start-notice reply, it sets no result or mode field.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.StopChargeNoticeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTStopChargeFinishDown;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 充电停止通知响应 下行处理类
 */
public class MTStopChargeNoticeDownHandler extends ProtocolDownHandler<StopChargeNoticeToParser> {
    private static final Logger log = LoggerFactory.getLogger(MTStopChargeNoticeDownHandler.class);

    public MTStopChargeNoticeDownHandler(MTProtocol protocol) {
        // The protocol goes to the ProtocolDownHandler base; handle itself never reads it.
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(StopChargeNoticeToParser stopChargeNoticeToParser) throws DownHandleException {
        MTStopChargeFinishDown mtStopChargeFinishDown = new MTStopChargeFinishDown();
        mtStopChargeFinishDown.setOrderSn(stopChargeNoticeToParser.getOrderCode());
        mtStopChargeFinishDown.setChargingPileSn(stopChargeNoticeToParser.getPileId());
        // The reply is matched to the notice only by order code and pile id.
        return Collections.singletonList(mtStopChargeFinishDown);
    }

}
