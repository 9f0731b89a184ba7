/*
 * Turns a pile's firmware upgrade state report into one SubpackageSendResultNoticeToPlatform for
 * the platform, keyed by the trace id and pile serial.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.enums.SubpackageSendResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.SubpackageSendResultNoticeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeStateNotice;
import com.mt.iot.util.CvsUtil;

import java.util.Arrays;
import java.util.List;

/**
 * @Description 数据升级 充电桩上报固件升级状态处理
 */
public class WMUpgradeStateNoticeUpHandler implements UpHandler<WmDataPackUpgradeStateNotice> {
    @Override
    public List<BizBaseData> handle(WmDataPackUpgradeStateNotice upgradeSendResp)
            throws UpHandleException {
        String chargingPileSn = upgradeSendResp.getChargingPileSn();
        SubpackageSendResultNoticeToPlatform upgradeStateResultResp = new SubpackageSendResultNoticeToPlatform();
        upgradeStateResultResp.setBizId(String.valueOf(upgradeSendResp.getTraceId()));
        upgradeStateResultResp.setPileId(chargingPileSn);
        // The raw state is first passed through CvsUtil.cvsUpgradeState. The converted value, not
        // the raw state, is what the SubpackageSendResultEnum lookup receives, so dropping this
        // step would change which enum each code yields.
        int result = CvsUtil.cvsUpgradeState((int)upgradeSendResp.getState());
        upgradeStateResultResp.setResult(SubpackageSendResultEnum.getSubpackageSendResultEnum(result));
        return Arrays.asList(upgradeStateResultResp);
    }
}
