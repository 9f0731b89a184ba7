/*
 * Converts the pile's acknowledgement of an upgrade-URL command into one platform message. It
 * holds the pile id, the echoed data id as the business id, and the result as an int.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.OcppUpgradeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTOcppUpgradeUp;

import java.util.Arrays;
import java.util.List;

/**
 * 发送升级包链接指令，上行处理
 */
public class MTOcppUpgradeUpHandler implements UpHandler<MTOcppUpgradeUp> {

    @Override
    public List<BizBaseData> handle(MTOcppUpgradeUp data) throws UpHandleException {
        OcppUpgradeToPlatform ocppUpgradeToPlatform = new OcppUpgradeToPlatform();
        ocppUpgradeToPlatform.setPileId(data.getChargingPileSn());
        // The data id is the short that MTOcppUpgradeDownHandler sent, so it matches the original
        // business id only when that id fit in 16 bits.
        ocppUpgradeToPlatform.setBizId(String.valueOf(data.getDataId()));
        ocppUpgradeToPlatform.setResult((int) data.getUpgradeResult());
        return Arrays.asList(ocppUpgradeToPlatform);
    }
}
