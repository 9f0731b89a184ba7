/*
 * Builds one billing-mode set packet for a pile from a platform rate-mode request, carrying the
 * trace id, the rate version, the rate list converted through CvsUtil and the pile serial number.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.mt.iot.model.down.RateModeSetToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_10;
import com.mt.iot.protocol.wm.model.WmDataPackBillingModeSet;
import com.mt.iot.util.CvsUtil;

import java.util.Collections;
import java.util.List;

public class WMBillingModeSetDownHandlerV2_10 extends ProtocolDownHandler<RateModeSetToParser> {

    public WMBillingModeSetDownHandlerV2_10(WMProtocolV2_10 wmProtocolV2_10) {
        super(wmProtocolV2_10);
    }

    @Override
    public List<BaseProtocolData> handle(RateModeSetToParser bean) throws DownHandleException {
        WmDataPackBillingModeSet wmDataPackBillingModeSet = new WmDataPackBillingModeSet();
        // The business id must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException; shortValue keeps only the low 16 bits, so "70000" becomes 4464.
        wmDataPackBillingModeSet.setTraceId(Integer.valueOf(bean.getBizId()).shortValue());
        // A null rate version throws NullPointerException here, before the packet is finished.
        wmDataPackBillingModeSet.setBillingVersion(bean.getRateVersion().shortValue());
        wmDataPackBillingModeSet.setList(CvsUtil.cvsRateModeToP(bean.getRateList()));
        wmDataPackBillingModeSet.setChargingPileSn(bean.getPileId());
        return Collections.singletonList(wmDataPackBillingModeSet);
    }


}
