/*
 * Reports a pile's soft-restart result to the platform as a remote event trigger of the
 * soft-restart type, carrying the pile's result code.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.enums.RemoteEventTriggerTypeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.RemoteEventTriggerToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTSoftRestartUp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MTSoftRestartUpHandler implements UpHandler<MTSoftRestartUp> {

    private static final Logger log = LoggerFactory.getLogger(MTSoftRestartUpHandler.class);

    private CacheUtil cacheUtil;

    public MTSoftRestartUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTSoftRestartUp mtSoftRestartUp) throws UpHandleException {
        RemoteEventTriggerToPlatform remoteEventTriggerToPlatform = new RemoteEventTriggerToPlatform();

        remoteEventTriggerToPlatform.setTriggerType(RemoteEventTriggerTypeEnum.SOFT_RESTART_PILE);
        remoteEventTriggerToPlatform.setResult((int) mtSoftRestartUp.getResult());
        remoteEventTriggerToPlatform.setPileId(mtSoftRestartUp.getChargingPileSn());

        // The business id of the restart request is looked up in the cache by pile serial number
        // and the trigger type's name. When none is found, the message is sent without one.
        String biz = cacheUtil.getBizId(mtSoftRestartUp.getChargingPileSn(), RemoteEventTriggerTypeEnum.SOFT_RESTART_PILE.name());
        if (StringUtils.isNotBlank(biz)) remoteEventTriggerToPlatform.setBizId(biz);

        // Always returns exactly one message.
        return Arrays.asList(remoteEventTriggerToPlatform);
    }
}
