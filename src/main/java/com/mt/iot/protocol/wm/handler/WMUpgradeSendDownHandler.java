/*
 * Maps the platform's upgrade request into the packet that announces a firmware upgrade to a pile,
 * returned as one WmDataPackUpgradeSend. The packet carries the software version, number of
 * chunks, chunk size, CRC32 value and total byte count, plus the trace id and pile serial. The
 * constructor only passes the WMProtocol to the base handler.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.UpgradeRequestToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeSend;

import java.util.Collections;
import java.util.List;

/**
 * @Description 数据升级 平台下发固件升级信息给充电桩
 */
public class WMUpgradeSendDownHandler extends ProtocolDownHandler<UpgradeRequestToParser> {
    public WMUpgradeSendDownHandler(WMProtocol WMProtocol) {
        super(WMProtocol);
    }

    @Override
    public List<BaseProtocolData> handle(UpgradeRequestToParser upgradeRequestToParser)
            throws DownHandleException {
        WmDataPackUpgradeSend upgradeSend = new WmDataPackUpgradeSend();
        // A non-numeric business id throws NumberFormatException, and larger values keep only
        // their low 16 bits, e.g. "70000" gives 4464.
        upgradeSend.setTraceId(Integer.valueOf(upgradeRequestToParser.getBizId()).shortValue());
        upgradeSend.setChargingPileSn(upgradeRequestToParser.getPileId());
        upgradeSend.setSoftwareVersion(upgradeRequestToParser.getSoftwareVersion());
        upgradeSend.setSeparateTotalNum(upgradeRequestToParser.getSeparateTotalNum());
        upgradeSend.setSeparateSize(upgradeRequestToParser.getSeparateSize());
        upgradeSend.setCrc32CheckValue(upgradeRequestToParser.getCrc32CheckValue());
        upgradeSend.setTotalPackByteNum(upgradeRequestToParser.getPackSize());
        return Collections.singletonList(upgradeSend);
    }
}
