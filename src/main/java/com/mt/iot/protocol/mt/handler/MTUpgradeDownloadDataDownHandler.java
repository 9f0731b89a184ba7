/*
 * Sends one firmware upgrade chunk down to a pile. handle copies the software version, chunk
 * number, CRC-32 value, chunk length, chunk data and pile id from SubpackageRequestToParser into
 * one MTPlatformSendUpgradePackSeparateDown. Length and CRC are taken as supplied and are not
 * recomputed from the data here.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.SubpackageRequestToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTPlatformSendUpgradePackSeparateDown;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 升级包下载响应 下行处理类
 */
public class MTUpgradeDownloadDataDownHandler extends ProtocolDownHandler<SubpackageRequestToParser> {

    public MTUpgradeDownloadDataDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(SubpackageRequestToParser subpackageRequestResponse) throws DownHandleException {
        MTPlatformSendUpgradePackSeparateDown upgradePackSeparateDown = new MTPlatformSendUpgradePackSeparateDown();
        upgradePackSeparateDown.setSoftwareVersion(subpackageRequestResponse.getSoftwareVersion());
        // The chunk number from the request is sent back unchanged, so the pile can match this
        // data to the chunk it asked for.
        upgradePackSeparateDown.setSeparateSn(subpackageRequestResponse.getCurrentSubpackageCode());
        upgradePackSeparateDown.setCrc32CheckValue(subpackageRequestResponse.getCrc32CheckValue());
        upgradePackSeparateDown.setSeparateDataLength(subpackageRequestResponse.getSubpackageDataLength());
        // ArrayUtils.toPrimitive unboxes the wrapper array into a primitive array. A null array
        // gives null, and a null element throws NullPointerException.
        upgradePackSeparateDown.setSeparateData(ArrayUtils.toPrimitive(subpackageRequestResponse.getSubpackageData()));
        upgradePackSeparateDown.setChargingPileSn(subpackageRequestResponse.getPileId());
        return Collections.singletonList(upgradePackSeparateDown);
    }

}
