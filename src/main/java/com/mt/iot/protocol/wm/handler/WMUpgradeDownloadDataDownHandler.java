/*
 * Builds the downlink packet that carries one firmware chunk to a pile, returned as a single
 * WmDataPackUpgradeDownloadDataResp. The platform's subpackage request supplies the trace id, pile
 * serial, chunk number, CRC32 value, chunk length and chunk bytes. The constructor only hands the
 * WMProtocol to the base handler.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.SubpackageRequestToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeDownloadDataResp;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * @Description 数据升级 平台发送固件，分包响应处理
 */
public class WMUpgradeDownloadDataDownHandler extends ProtocolDownHandler<SubpackageRequestToParser> {
    public WMUpgradeDownloadDataDownHandler(WMProtocol WMProtocol) {
        super(WMProtocol);
    }

    @Override
    public List<BaseProtocolData> handle(SubpackageRequestToParser upgradeSubpackageRequestToParser)
            throws DownHandleException {
        WmDataPackUpgradeDownloadDataResp upgradeSendResp = new WmDataPackUpgradeDownloadDataResp();
        // The business id must parse as a decimal int, or Integer.valueOf throws
        // NumberFormatException; the int is then cut to its low 16 bits, so "70000" becomes trace
        // id 4464.
        upgradeSendResp.setTraceId(Integer.valueOf(upgradeSubpackageRequestToParser.getBizId()).shortValue());
        upgradeSendResp.setChargingPileSn(upgradeSubpackageRequestToParser.getPileId());
        upgradeSendResp.setSeparateSn(upgradeSubpackageRequestToParser.getCurrentSubpackageCode());
        upgradeSendResp.setCrc32CheckValue(upgradeSubpackageRequestToParser.getCrc32CheckValue());
        upgradeSendResp.setSeparateDataLength(upgradeSubpackageRequestToParser.getSubpackageDataLength());
        // The chunk is held as a wrapper array and is unboxed here into the primitive array the
        // packet field takes.
        upgradeSendResp.setSeparateData(ArrayUtils.toPrimitive(upgradeSubpackageRequestToParser.getSubpackageData()));
        return Collections.singletonList(upgradeSendResp);
    }
}
