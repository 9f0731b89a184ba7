/*
 * Builds the start-charge command sent down to a pile from the platform's start request, writing
 * sentinel values for any stop condition that was not given. The same pack may be returned several
 * times, once for each repeat the request asks for.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.StartChargeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackStartCharge;
import com.mt.iot.util.CvsUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public class WMStartChargeDownHandler extends ProtocolDownHandler<StartChargeToParser> {
    private static final Logger log = LoggerFactory.getLogger(WMStartChargeDownHandler.class);

    @Override
    public List<BaseProtocolData> handle(StartChargeToParser start) throws DownHandleException {
        WmDataPackStartCharge pack = new WmDataPackStartCharge();
        // bizId must be decimal text, and values outside the short range wrap, e.g. 40000 becomes
        // -25536.
        pack.setTraceId(Integer.valueOf(start.getBizId()).shortValue());
        pack.setChargingPileSn(start.getPileId());
        pack.setGunNum(start.getGunCode().byteValue());
        pack.setOrderSn(start.getOrderCode());
        if (StringUtils.isNotBlank(start.getStopCode())) {
            pack.setStopCode(start.getStopCode());
        } else {
            pack.setStopCode("000000");
        }
        // -1 is written for each absent stop limit, and present values are narrowed to short,
        // double and byte.
        pack.setStopChargeTime(start.getStopChargeTime() == null ? (short) -1 : start.getStopChargeTime().shortValue());
        pack.setStopElectricQuantity(start.getStopElectricQuantity() == null ? -1 : start.getStopElectricQuantity().doubleValue());
        pack.setStopMoney(start.getStopMoney() != null ? start.getStopMoney().doubleValue() : -1);
        pack.setStopSoc(start.getStopSoc() != null ? start.getStopSoc().byteValue() : -1);
        pack.setBillingType(start.getRateType().getCode().byteValue());
        pack.setList(CvsUtil.cvsRateModeToP(start.getRateList()));
        List<BaseProtocolData> list = new ArrayList<>();
        // With a count of 3 the list holds the same pack object three times. A null or 0 count
        // gives one copy, and a negative count gives an empty list.
        if(start.getRepeatStartCmdNum() != null && start.getRepeatStartCmdNum() != 0) {
            for (int i = 0; i < start.getRepeatStartCmdNum(); i++) {
                list.add(pack);
            }
        } else {
            list.add(pack);
        }
        return list;
    }

    public WMStartChargeDownHandler(WMProtocol protocol) {
        super(protocol);
    }
}
