/*
 * Builds the start-charge command for a pile from a StartChargeToParser. Identifiers, gun, order,
 * stop condition, rate type and billing model are copied into one WmDataPackStartChargeV2_01,
 * which is then put in the result list once, or as many times as the repeat count asks.
 */
package com.mt.iot.protocol.wm.handler.V2_01;

import com.mt.iot.model.down.StartChargeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_01;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackStartChargeV2_01;
import com.mt.iot.util.CvsUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public class WMStartChargeDownHandlerV2_01 extends ProtocolDownHandler<StartChargeToParser> {

    private static final Logger log = LoggerFactory.getLogger(WMStartChargeDownHandlerV2_01.class);

    public WMStartChargeDownHandlerV2_01(WMProtocolV2_01 protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(StartChargeToParser parser) throws DownHandleException {
        WmDataPackStartChargeV2_01 wmPack = new WmDataPackStartChargeV2_01();
        wmPack.setTraceId(Integer.valueOf(parser.getBizId()).shortValue());
        wmPack.setChargingPileSn(parser.getPileId());
        // The gun code goes through byteValue, so only its low 8 bits survive, e.g. 257 becomes 1.
        wmPack.setGunNum(parser.getGunCode().byteValue());
        wmPack.setOrderSn(parser.getOrderCode());
        // A null, empty or whitespace-only stop code is replaced by "000000".
        if (StringUtils.isNotBlank(parser.getStopCode())) {
            wmPack.setStopCode(parser.getStopCode());
        } else {
            wmPack.setStopCode("000000");
        }
        // Each absent stop limit is sent as -1 in that field's own type: short for time, double
        // for energy and money, byte for SOC.
        wmPack.setStopChargeTime((parser.getStopChargeTime() == null ? (short) -1 : parser.getStopChargeTime().shortValue()));
        wmPack.setStopElectricQuantity(parser.getStopElectricQuantity() == null ? -1.0d : parser.getStopElectricQuantity().doubleValue());
        wmPack.setStopMoney(parser.getStopMoney() != null ? parser.getStopMoney().doubleValue() : -1.0d);
        wmPack.setStopSoc(parser.getStopSoc() != null ? parser.getStopSoc().byteValue() : -1);
        // The rate type has no null guard, so a missing rate type throws NullPointerException.
        wmPack.setBillingType(parser.getRateType().getCode().byteValue());

        wmPack.setBillingModelType(parser.getBillingModelType() == null ? 0 : parser.getBillingModelType().byteValue());
        wmPack.setWmChargeModelDtoList(CvsUtil.cvsRateModeToP(parser.getRateList()));
        wmPack.setWmDurationChargeModelDto(CvsUtil.cvsDurationChargeModelToP(parser.getDurationChargeModelDto()));

        // 按重复启动次数多次下发同一启动指令
        List<BaseProtocolData> res = new ArrayList<>();
        // Null or 0 yields one entry, and a count of 3 yields three references to the same pack
        // object, not copies; a negative count runs no loop passes and leaves the list empty.
        if (parser.getRepeatStartCmdNum() == null || parser.getRepeatStartCmdNum() == 0) {
            res.add(wmPack);
        } else {
            for (int i = 0; i < parser.getRepeatStartCmdNum(); i++) {
                res.add(wmPack);
            }
        }
        return res;
    }
}
