/*
 * Builds the occupancy billing-mode set command for a pile from an OccupiedBillingModeSetToParser.
 * It copies the enable flag, billing version, pile serial and trace ID, and converts the occupancy
 * billing model through CvsUtil into one WmDataPackOccupiedBillingModeSetV2_01.
 */
package com.mt.iot.protocol.wm.handler.V2_01;

import com.mt.iot.model.down.OccupiedBillingModeSetToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_01;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackOccupiedBillingModeSetV2_01;
import com.mt.iot.util.CvsUtil;

import java.util.Collections;
import java.util.List;

public class WmOccupiedBillingModeSetDownHandlerV2_01 extends ProtocolDownHandler<OccupiedBillingModeSetToParser> {

    public WmOccupiedBillingModeSetDownHandlerV2_01(WMProtocolV2_01 protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(OccupiedBillingModeSetToParser parser) throws DownHandleException {
        WmDataPackOccupiedBillingModeSetV2_01 wmPack = new WmDataPackOccupiedBillingModeSetV2_01();
        // The enable flag and billing version have no null guard, so both must be present, since
        // calling byteValue or shortValue on null throws NullPointerException; the version is
        // narrowed to short.
        wmPack.setBillingEnable(parser.getBillingEnable().byteValue());
        wmPack.setBillingVersion(parser.getBillingVersion().shortValue());
        wmPack.setWmOccupiedBillingModeDto(CvsUtil.cvsOccupiedBillingModeToP(parser.getOccupiedBillingModeDto()));
        wmPack.setChargingPileSn(parser.getPileId());
        wmPack.setTraceId(Integer.valueOf(parser.getBizId()).shortValue());
        return Collections.singletonList(wmPack);
    }
}
