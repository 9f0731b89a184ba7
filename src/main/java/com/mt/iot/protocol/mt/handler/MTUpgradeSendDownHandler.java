/*
 * Builds the command that opens a pile firmware upgrade. handle copies the software version, chunk
 * count, CRC-32 value, total package size and pile id into one MTPileUpgradeDown. No chunk data
 * travels in this frame; chunk data is sent by MTUpgradeDownloadDataDownHandler.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.UpgradeRequestToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTPileUpgradeDown;

import java.util.Collections;
import java.util.List;

/**
 * 升级请求 下行处理类
 */
public class MTUpgradeSendDownHandler extends ProtocolDownHandler<UpgradeRequestToParser> {

    public MTUpgradeSendDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(UpgradeRequestToParser upgradeRequest) throws DownHandleException {
        MTPileUpgradeDown pileUpgradeDown = new MTPileUpgradeDown();
        pileUpgradeDown.setSoftwareVersion(upgradeRequest.getSoftwareVersion());
        pileUpgradeDown.setSeparateTotalNum(upgradeRequest.getSeparateTotalNum());
        pileUpgradeDown.setCrc32CheckValue(upgradeRequest.getCrc32CheckValue());
        // The request's pack size becomes the frame's total byte count; it is not checked against
        // the chunk count here.
        pileUpgradeDown.setTotalPackByteNum(upgradeRequest.getPackSize());
        pileUpgradeDown.setChargingPileSn(upgradeRequest.getPileId());
        return Collections.singletonList(pileUpgradeDown);
    }

}
