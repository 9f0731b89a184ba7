/*
 * Turns a pile's reply to a cancel-upgrade command into a single remote-event-trigger record for
 * the platform. It carries the trigger type, the pile's result and the pile serial. It also
 * attaches the biz id that MTRemoteEventTriggerDownHandler cached for the same pile and trigger
 * type when it sent the command.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.enums.RemoteEventTriggerTypeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.RemoteEventTriggerToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTPileCancelUpgradeUp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MTPileCancelUpgradeUpHandler implements UpHandler<MTPileCancelUpgradeUp> {


    private CacheUtil cacheUtil;

    public MTPileCancelUpgradeUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTPileCancelUpgradeUp req) throws UpHandleException {

        RemoteEventTriggerToPlatform remoteEventTriggerToPlatform = new RemoteEventTriggerToPlatform();
        RemoteEventTriggerTypeEnum rette = RemoteEventTriggerTypeEnum.CANCEL_UPGRADE;
        remoteEventTriggerToPlatform.setTriggerType(rette);
        // The pile's cancel result is widened to int for the platform record.
        remoteEventTriggerToPlatform.setResult((int) req.getCancelResult());
        remoteEventTriggerToPlatform.setPileId(req.getChargingPileSn());
        // The key is the pile serial plus the enum name "CANCEL_UPGRADE", the same pair the down
        // handler uses in cacheUtil.setBizId.
        String bizId = cacheUtil.getBizId(req.getChargingPileSn(), rette.name());
        // A blank or missing cached id leaves bizId unset rather than setting an empty value.
        if (StringUtils.isNotBlank(bizId)) {
            remoteEventTriggerToPlatform.setBizId(bizId);
        }

        return Arrays.asList(remoteEventTriggerToPlatform);
    }

}
