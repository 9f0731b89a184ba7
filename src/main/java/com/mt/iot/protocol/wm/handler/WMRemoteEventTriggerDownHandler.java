/*
 * Builds the WM remote-event-trigger packet for a pile from the platform request. It carries the
 * trace id, trigger type and pile serial.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.RemoteEventTriggerToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteEventTrigger;

import java.util.Collections;
import java.util.List;

/**
 * 平台请求远程触发事件
 */
public class WMRemoteEventTriggerDownHandler extends ProtocolDownHandler<RemoteEventTriggerToParser> {
    @Override
    public List<BaseProtocolData> handle(RemoteEventTriggerToParser from) throws DownHandleException {
        WmDataPackRemoteEventTrigger to = new WmDataPackRemoteEventTrigger();

        // The decimal business id is parsed and only its low 16 bits are kept.
        to.setTraceId(Integer.valueOf(from.getBizId()).shortValue());
        // The trigger type enum's numeric code is narrowed to one byte. The reply handler maps
        // that byte back through RemoteEventTriggerTypeEnum.
        to.setTriggerType(from.getTriggerType().getCode().byteValue());
        to.setChargingPileSn(from.getPileId());
        return Collections.singletonList(to);
    }

    public WMRemoteEventTriggerDownHandler(WMProtocol wmProtocol) {
        super(wmProtocol);
    }
}
