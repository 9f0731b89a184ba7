/*
 * Answers a pile's request to download a firmware chunk by turning it into a
 * SubpackageRequestToPlatform that names the wanted chunk number. The total chunk count is not in
 * the packet, so it is read from CacheUtil with the pile serial. That count must therefore be
 * cached for the pile before its chunk requests arrive.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.SubpackageRequestToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeDownloadData;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Arrays;
import java.util.List;

/**
 * @Description 数据升级 充电桩请求平台下载固件，平台回复响应处理
 */
public class WMUpgradeDownloadDataUpHandler implements UpHandler<WmDataPackUpgradeDownloadData> {
    /**
     * Source of per-pile upgrade data, supplied by the constructor and read on every request.
     */
    private CacheUtil cacheUtil;

    public WMUpgradeDownloadDataUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(WmDataPackUpgradeDownloadData upgradeDownloadData)
            throws UpHandleException {
        String chargingPileSn = upgradeDownloadData.getChargingPileSn();
        SubpackageRequestToPlatform subpackageRequestToPlatform = new SubpackageRequestToPlatform();
        subpackageRequestToPlatform.setBizId(String.valueOf(upgradeDownloadData.getTraceId()));
        subpackageRequestToPlatform.setPileId(chargingPileSn);
        subpackageRequestToPlatform.setCurrentSubpackageCode(upgradeDownloadData.getSeparateSn());
        subpackageRequestToPlatform.setSubpackageTotalNum(cacheUtil.getSubpackageTotalNum(chargingPileSn));
        return Arrays.asList(subpackageRequestToPlatform);
    }
}
