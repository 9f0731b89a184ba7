/*
 * Acknowledges a pile's upgrade state report. The platform's notice supplies the trace id, result
 * and pile serial, and handle packs them into a single WmDataPackUpgradeStateNoticeResp.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.SubpackageSendResultNoticeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeStateNoticeResp;

import java.util.Collections;
import java.util.List;

/**
 * @Description 数据升级 平台回复充电桩的升级状态通知
 */
public class WMUpgradeStateNoticeDownHandler extends ProtocolDownHandler<SubpackageSendResultNoticeToParser> {
    public WMUpgradeStateNoticeDownHandler(WMProtocol WMProtocol) {
        super(WMProtocol);
    }

    @Override
    public List<BaseProtocolData> handle(SubpackageSendResultNoticeToParser subpackageSendResultNoticeToParser)
            throws DownHandleException {
        WmDataPackUpgradeStateNoticeResp upgradeStateNoticeResp = new WmDataPackUpgradeStateNoticeResp();
        // The business id must be a decimal integer; it is narrowed to a short, so ids outside
        // -32768..32767 wrap.
        upgradeStateNoticeResp.setTraceId(Integer.valueOf(subpackageSendResultNoticeToParser.getBizId()).shortValue());
        // The result is narrowed to a byte, so only values from -128 to 127 pass unchanged (200
        // would become -56); a null result throws NullPointerException.
        upgradeStateNoticeResp.setState(subpackageSendResultNoticeToParser.getResult().byteValue());
        upgradeStateNoticeResp.setChargingPileSn(subpackageSendResultNoticeToParser.getPileId());
        return Collections.singletonList(upgradeStateNoticeResp);
    }
}
