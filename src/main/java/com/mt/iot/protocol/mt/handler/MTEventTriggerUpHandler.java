/*
 * Maps a pile's event trigger report into one EventTriggerToPlatform record. The record carries
 * the resolved trigger type, the pile serial and the trigger id as text bizId.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.enums.EventTriggerEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.EventTriggerToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTEventTriggerUp;

import java.util.Arrays;
import java.util.List;

/**
 * @Description 主动触发事件上送
 */
public class MTEventTriggerUpHandler implements UpHandler<MTEventTriggerUp> {

    @Override
    public List<BizBaseData> handle(MTEventTriggerUp upData) throws UpHandleException {
        EventTriggerToPlatform eventTriggerToPlatform = new EventTriggerToPlatform();

        // The numeric trigger type is widened to int and resolved to an EventTriggerEnum value
        // through getEventTriggerEnum.
        eventTriggerToPlatform.setTriggerType(EventTriggerEnum.getEventTriggerEnum((int) upData.getTriggerType()));
        eventTriggerToPlatform.setPileId(upData.getChargingPileSn());
        eventTriggerToPlatform.setBizId(String.valueOf(upData.getTriggerId()));

        return Arrays.asList(eventTriggerToPlatform);
    }
}
