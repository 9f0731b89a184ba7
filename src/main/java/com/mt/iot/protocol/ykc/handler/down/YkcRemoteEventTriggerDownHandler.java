/*
 * Turns a remote event trigger into a pile frame; only a soft restart of the pile is handled,
 * producing one reboot frame.
 */
package com.mt.iot.protocol.ykc.handler.down;

import com.mt.iot.enums.RemoteEventTriggerTypeEnum;
import com.mt.iot.model.down.RemoteEventTriggerToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcDownHandler;
import com.mt.iot.protocol.ykc.model.base.YkcProtocol;
import com.mt.iot.protocol.ykc.model.down.YkcRemoteRebootDown;
import lombok.extern.slf4j.Slf4j;

import java.util.Arrays;
import java.util.List;

/**
 *@desc   远程触发事件
 */
@Slf4j
public class YkcRemoteEventTriggerDownHandler extends AbstractYkcDownHandler<RemoteEventTriggerToParser> {

    /**
     * Control command value placed in every reboot frame this handler sends.
     */
    private final static Byte EXECUTE_IMMEDIATELY = 1;


    public YkcRemoteEventTriggerDownHandler(YkcProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(RemoteEventTriggerToParser parser) throws DownHandleException {

        RemoteEventTriggerTypeEnum triggerTypeEnum = parser.getTriggerType();

        if(RemoteEventTriggerTypeEnum.SOFT_RESTART_PILE.equals(triggerTypeEnum)){
            // No trace id is set on the reboot frame.
            YkcRemoteRebootDown rebootDown = new YkcRemoteRebootDown();

            rebootDown.setChargingPileSn(parser.getPileId());
            rebootDown.setPileNo(parser.getPileId());
            rebootDown.setControlCmd(EXECUTE_IMMEDIATELY);

            return Arrays.asList(rebootDown);
        }

        // Every other trigger type, and a null one, returns null rather than an empty list, so
        // callers must check for null.
        return null;
    }
}
