/*
 * Turns a platform remote-event-trigger request into one frame for the pile, either a
 * cancel-upgrade command or a soft-restart command. Before building the frame it caches the
 * request's biz id under the pile id and trigger type name. Up handlers such as
 * MTPileCancelUpgradeUpHandler read it back from there to tag the pile's answer. A null trigger
 * type or any other type yields null.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.enums.RemoteEventTriggerTypeEnum;
import com.mt.iot.model.down.RemoteEventTriggerToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTPlatformCancelUpgradeDown;
import com.mt.iot.protocol.mt.model.MTSoftRestartDown;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MTRemoteEventTriggerDownHandler extends ProtocolDownHandler<RemoteEventTriggerToParser> {


    private CacheUtil cacheUtil;

    public MTRemoteEventTriggerDownHandler(final MTProtocol mtProtocol, CacheUtil cacheUtil) {
        super(mtProtocol);
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BaseProtocolData> handle(RemoteEventTriggerToParser req) throws DownHandleException {
        RemoteEventTriggerTypeEnum rette = req.getTriggerType();

        // A null trigger type returns before anything is cached.
        if (rette == null) {
            return null;
        }
        // The biz id is cached for every non-blank id, even when the trigger type turns out to
        // build no frame below.
        if (StringUtils.isNotBlank(req.getBizId())) {
            cacheUtil.setBizId(req.getPileId(), rette.name(), req.getBizId());
        }
        if (rette == RemoteEventTriggerTypeEnum.CANCEL_UPGRADE) {
            MTPlatformCancelUpgradeDown mtPlatformCancelUpgradeDown = new MTPlatformCancelUpgradeDown();
            mtPlatformCancelUpgradeDown.setSoftwareVersion(req.getSoftwareVersion());
            mtPlatformCancelUpgradeDown.setChargingPileSn(req.getPileId());
            return Collections.singletonList(mtPlatformCancelUpgradeDown);
        } else if (rette == RemoteEventTriggerTypeEnum.SOFT_RESTART_PILE) {
            MTSoftRestartDown mtSoftRestartDown = new MTSoftRestartDown();

            // The biz id must be a decimal number: it is parsed to int and then narrowed to short,
            // so "70000" becomes 4464 (70000 - 65536). A null or non-numeric id throws
            // NumberFormatException.
            mtSoftRestartDown.setSetId((short) Integer.parseInt(req.getBizId()));
            mtSoftRestartDown.setChargingPileSn(req.getPileId());
            return Collections.singletonList(mtSoftRestartDown);
        }


        // Trigger types other than cancel-upgrade and soft-restart produce no frame.
        return null;
    }


}
