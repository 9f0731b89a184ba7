/*
 * Reports a pile's answer to an upgrade command as one UpgradeRequestToPlatform. It carries the
 * pile serial, the software version and a result looked up from the failure cause.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.enums.UpgradeRequestResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.UpgradeRequestToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTPileUpgradeUp;

import java.util.Arrays;
import java.util.List;

/**
 * 升级请求 上行处理类
 */
public class MTUpgradeSendUpHandler implements UpHandler<MTPileUpgradeUp> {

    @Override
    public List<BizBaseData> handle(MTPileUpgradeUp pileUpgradeUp) throws UpHandleException {
        String chargingPileSn = pileUpgradeUp.getChargingPileSn();
        UpgradeRequestToPlatform upgradeRequestToPlatform = new UpgradeRequestToPlatform();
        upgradeRequestToPlatform.setPileId(chargingPileSn);
        upgradeRequestToPlatform.setSoftwareVersion(pileUpgradeUp.getSoftwareVersion());
        // The failure cause is cast to int and looked up in UpgradeRequestResultEnum; what an
        // unknown code yields is decided there, not in this handler.
        upgradeRequestToPlatform.setResult(
                UpgradeRequestResultEnum.getUpgradeRequestResultEnum((int) pileUpgradeUp.getFailureCause()));
        return Arrays.asList(upgradeRequestToPlatform);
    }

}
