/*
 * Builds one remote stop frame addressed by pile id and gun, carrying the request's biz id as
 * trace id.
 */
package com.mt.iot.protocol.ykc.handler.down;

import com.mt.iot.model.down.StopChargeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcDownHandler;
import com.mt.iot.protocol.ykc.model.base.YkcProtocol;
import com.mt.iot.protocol.ykc.model.down.YkcServerRemoteShutDownDown;
import lombok.extern.slf4j.Slf4j;

import java.util.Arrays;
import java.util.List;

/**
 *@desc   远程停充
 */

@Slf4j
public class YkcServerRemoteShutDownDownHandler extends AbstractYkcDownHandler<StopChargeToParser> {




    public YkcServerRemoteShutDownDownHandler(YkcProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(StopChargeToParser stopChargeParser) throws DownHandleException {

        YkcServerRemoteShutDownDown serverRemoteShutDownDown = new YkcServerRemoteShutDownDown();

        serverRemoteShutDownDown.setPileNo(stopChargeParser.getPileId());
        serverRemoteShutDownDown.setChargingPileSn(stopChargeParser.getPileId());

        // Business gun codes are zero-based and frame gun numbers one-based, so code 0 becomes gun
        // 1; a null gun code fails on unboxing.
        serverRemoteShutDownDown.setGunNo(ykcGunNo(stopChargeParser.getGunCode()));
        // Only the low 16 bits of the biz id are kept: 70000 becomes 4464.
        serverRemoteShutDownDown.setTraceId(Integer.valueOf(stopChargeParser.getBizId()).shortValue());

        return Arrays.asList(serverRemoteShutDownDown);
    }
}
