/*
 * Builds the login reply that also sets the pile's clock. The platform time comes from the
 * request's current time in milliseconds, or the local clock when that is null. The login result
 * code drives both the response flag and the failure cause.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.PileLoginToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTLoginDown;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 充电桩连接平台系统后，由平台系统授时，下行处理
 */
public class MTLoginDownHandler extends ProtocolDownHandler<PileLoginToParser> {

    private static final Logger log = LoggerFactory.getLogger(MTLoginDownHandler.class);

    public MTLoginDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(PileLoginToParser data) throws DownHandleException {

        MTLoginDown loginDown = new MTLoginDown();
        Long currentTime = data.getCurrentTime();
        // When no time is supplied, the reply is stamped with this server's clock at the moment
        // the reply is built.
        if (currentTime != null) {
            loginDown.setPlatformTime(new Date(currentTime));
        } else {
            loginDown.setPlatformTime(new Date());
        }
        loginDown.setTimingMark(1);//服务器返回授时标志均为1
        //登录响应标志 1：登录成功,2：鉴权失败
        loginDown.setLoginResp(data.getLoginResult().getCode() == 0 ? 1 : 2);
        // The raw result code is sent as the failure cause, so a successful login carries cause 0
        // alongside response flag 1.
        loginDown.setFailCause(data.getLoginResult().getCode());
        loginDown.setBillingModelId(0);//时间段的计费模型ID
        loginDown.setChargingPileSn(data.getPileId());
        return Collections.singletonList(loginDown);
    }
}
