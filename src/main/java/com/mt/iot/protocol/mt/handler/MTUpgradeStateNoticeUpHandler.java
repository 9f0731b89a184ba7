/*
 * Forwards a pile's upgrade-state notice as one SubpackageSendResultNoticeToPlatform. handle
 * copies the pile serial and software version, then derives the result in two steps. First
 * CvsUtil.cvsUpgradeState converts the pile's failure cause, then its return value is looked up in
 * SubpackageSendResultEnum.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.enums.SubpackageSendResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.SubpackageSendResultNoticeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTPileUpgradePackDownloadUp;
import com.mt.iot.util.CvsUtil;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 升级状态通知请求 上行处理类
 */
public class MTUpgradeStateNoticeUpHandler implements UpHandler<MTPileUpgradePackDownloadUp> {

    private static final Logger log = LoggerFactory.getLogger(MTUpgradeStateNoticeUpHandler.class);

    @Override
    public List<BizBaseData> handle(MTPileUpgradePackDownloadUp pileUpgradePackDownloadUp)
            throws UpHandleException {
        String chargingPileSn = pileUpgradePackDownloadUp.getChargingPileSn();
        SubpackageSendResultNoticeToPlatform subpackageSendResultNoticeToPlatform
                = new SubpackageSendResultNoticeToPlatform();
        subpackageSendResultNoticeToPlatform.setPileId(chargingPileSn);
        subpackageSendResultNoticeToPlatform.setSoftwareVersion(
                pileUpgradePackDownloadUp.getSoftwareVersion());
        // Order matters: the raw cause is converted first, and only the converted value reaches
        // the enum lookup. Passing the raw cause straight to getSubpackageSendResultEnum would
        // skip that conversion.
        subpackageSendResultNoticeToPlatform.setResult(
                SubpackageSendResultEnum.getSubpackageSendResultEnum(CvsUtil.cvsUpgradeState(
                        (int) pileUpgradePackDownloadUp.getFailureCause())));
        return Arrays.asList(subpackageSendResultNoticeToPlatform);
    }

}
