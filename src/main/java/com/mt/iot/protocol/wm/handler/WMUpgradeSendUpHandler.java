/*
 * Converts a pile's reply to the firmware upgrade announcement into one UpgradeRequestToPlatform.
 * It holds the trace id as the business id, the pile serial and a result enum.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.enums.UpgradeRequestResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.UpgradeRequestToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeSendResp;

import java.util.Arrays;
import java.util.List;

/**
 * @Description 数据升级 平台发送固件给充电桩，充电桩回复响应处理
 */
public class WMUpgradeSendUpHandler implements UpHandler<WmDataPackUpgradeSendResp> {
    @Override
    public List<BizBaseData> handle(WmDataPackUpgradeSendResp upgradeSendResp)
            throws UpHandleException {
        String chargingPileSn = upgradeSendResp.getChargingPileSn();
        UpgradeRequestToPlatform upgradeRequestToPlatform = new UpgradeRequestToPlatform();
        upgradeRequestToPlatform.setBizId(String.valueOf(upgradeSendResp.getTraceId()));
        upgradeRequestToPlatform.setPileId(chargingPileSn);
        // The state code is widened to int and looked up in UpgradeRequestResultEnum, which alone
        // decides how each code maps to a result.
        upgradeRequestToPlatform.setResult(UpgradeRequestResultEnum.getUpgradeRequestResultEnum((int)upgradeSendResp.getState()));
        return Arrays.asList(upgradeRequestToPlatform);
    }
}
