/*
 * Turns a pile's request for one upgrade chunk into a SubpackageRequestToPlatform. It copies the
 * pile serial, software version, total chunk count and requested chunk number. The matching down
 * type, SubpackageRequestToParser, is handled by MTUpgradeDownloadDataDownHandler.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.SubpackageRequestToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTPileRequestUpgradePackSeparateUp;

import java.util.Arrays;
import java.util.List;

/**
 * 升级包下载请求_分包请求 上行处理类
 */
public class MTUpgradeDownloadDataUpHandler implements UpHandler<MTPileRequestUpgradePackSeparateUp> {

    @Override
    public List<BizBaseData> handle(MTPileRequestUpgradePackSeparateUp requestUpgradePackSeparateUp) throws UpHandleException {
        String chargingPileSn = requestUpgradePackSeparateUp.getChargingPileSn();
        SubpackageRequestToPlatform subpackageRequestToPlatform = new SubpackageRequestToPlatform();
        subpackageRequestToPlatform.setPileId(chargingPileSn);
        subpackageRequestToPlatform.setSoftwareVersion(requestUpgradePackSeparateUp.getSoftwareVersion());
        // Total and current chunk number travel together; neither is range-checked here, so a
        // chunk number above the total passes through unchanged.
        subpackageRequestToPlatform.setSubpackageTotalNum(requestUpgradePackSeparateUp.getSeparateTotalNum());
        subpackageRequestToPlatform.setCurrentSubpackageCode(requestUpgradePackSeparateUp.getSeparateSn());
        return Arrays.asList(subpackageRequestToPlatform);
    }

}
