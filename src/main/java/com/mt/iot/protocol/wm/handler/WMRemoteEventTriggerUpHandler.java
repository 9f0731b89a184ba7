/*
 * Converts a pile's reply to a remote event trigger into one RemoteEventTriggerToPlatform record
 * and restores the trigger type enum from its code.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.enums.RemoteEventTriggerTypeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.RemoteEventTriggerToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteEventTriggerResp;

import java.util.Arrays;
import java.util.List;

/**
 * 远程触发终端事件回复
 */
public class WMRemoteEventTriggerUpHandler implements UpHandler<WmDataPackRemoteEventTriggerResp> {
    @Override
    public List<BizBaseData> handle(WmDataPackRemoteEventTriggerResp from) throws UpHandleException {
        String chargingPileSn = from.getChargingPileSn();

        RemoteEventTriggerToPlatform to = new RemoteEventTriggerToPlatform();
        to.setBizId(String.valueOf(from.getTraceId()));
        to.setPileId(chargingPileSn);

        // The byte is sign-extended, so codes 0x80 and above reach the lookup as negative numbers;
        // for example, 0x81 becomes -127.
        to.setTriggerType(RemoteEventTriggerTypeEnum.getRemoteEventTriggerTypeEnum((int) from.getTriggerType()));
        // The result is passed on as a plain integer, not mapped to an enum as in the card-read
        // and whitelist replies.
        to.setResult((int) from.getResult());

        return Arrays.asList(to);
    }

}
