/*
 * Builds the downlink event-trigger message for one pile from a platform request. The message
 * carries a trigger id, a result code and the pile serial, returned as a single-element list.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.EventTriggerToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTEventTriggerDown;

import java.util.Collections;
import java.util.List;

/**
 * @Description 主动触发事件下发
 */
public class MTEventTriggerDownHandler extends ProtocolDownHandler<EventTriggerToParser> {

    public MTEventTriggerDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(EventTriggerToParser bizData) throws DownHandleException {
        MTEventTriggerDown mtEventTriggerDown = new MTEventTriggerDown();
        // bizId must parse as an int. Narrowing it to short wraps values beyond -32768..32767.
        mtEventTriggerDown.setTriggerId((short) Integer.parseInt(bizData.getBizId()));
        // The result code keeps only its low 8 bits.
        mtEventTriggerDown.setResult(bizData.getResult().byteValue());
        mtEventTriggerDown.setChargingPileSn(bizData.getPileId());

        return Collections.singletonList(mtEventTriggerDown);
    }
}
