/*
 * Builds the downlink command that sends a pile an upgrade package URL. The platform's business id
 * is parsed and sent as the data id. MTOcppUpgradeUpHandler reports this id back to match the
 * pile's acknowledgement to the command.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.OcppUpgradeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTOcppUpgradeDown;

import java.util.Collections;
import java.util.List;

/**
 * 发送升级包链接指令，下行处理
 */
public class MTOcppUpgradeDownHandler extends ProtocolDownHandler<OcppUpgradeToParser> {

    public MTOcppUpgradeDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(OcppUpgradeToParser data) throws DownHandleException {
        MTOcppUpgradeDown down = new MTOcppUpgradeDown();
        // The business id must be numeric; the cast keeps the low 16 bits, so ids over 32767 reach
        // the pile wrapped or negative.
        int bizId = Integer.parseInt(data.getBizId());
        down.setDataId((short) bizId);
        down.setFileUrl(data.getFileUrl());
        down.setChargingPileSn(data.getPileId());
        return Collections.singletonList(down);

    }
}
