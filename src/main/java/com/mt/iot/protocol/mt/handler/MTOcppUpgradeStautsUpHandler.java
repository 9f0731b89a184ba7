/*
 * Converts a pile's unsolicited upgrade-status report into one platform message. It holds the
 * status, the failure cause and the pile id, and carries no business id, so it is not tied to a
 * specific upgrade command.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.OcppUpgradeStatusToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTOcppUpgradeStatusInformUp;

import java.util.Arrays;
import java.util.List;

/**
 * 上报升级状态，上行处理
 */
public class MTOcppUpgradeStautsUpHandler implements UpHandler<MTOcppUpgradeStatusInformUp> {

    @Override
    public List<BizBaseData> handle(MTOcppUpgradeStatusInformUp data) throws UpHandleException {
        OcppUpgradeStatusToPlatform ocppUpgradeStatusToPlatform = new OcppUpgradeStatusToPlatform();
        // Both byte fields are widened to int unchanged; their meaning is interpreted on the
        // platform side.
        ocppUpgradeStatusToPlatform.setStatus((int) data.getStatus());
        ocppUpgradeStatusToPlatform.setFailureCause((int) data.getFailureCause());
        ocppUpgradeStatusToPlatform.setPileId(data.getChargingPileSn());
        return Arrays.asList(ocppUpgradeStatusToPlatform);

    }
}
