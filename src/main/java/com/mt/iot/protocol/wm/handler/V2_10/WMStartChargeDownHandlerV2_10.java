/*
 * Builds the WM V2_10 start-charge packet from a platform request. It fills in defaults for a
 * missing stop code and stop conditions and converts the rate list with CvsUtil. The packet is
 * then returned once, or repeated as many times as the request asks.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import cn.hutool.core.util.StrUtil;

import com.mt.iot.model.down.StartChargeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_10;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackStartChargeV2_10;
import com.mt.iot.util.CvsUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * 启动充电下行
 *
 */
@Slf4j
public class WMStartChargeDownHandlerV2_10 extends ProtocolDownHandler<StartChargeToParser> {

    public WMStartChargeDownHandlerV2_10(WMProtocolV2_10 pileIotProtocol) {
        super(pileIotProtocol);
    }

    @Override
    public List<BaseProtocolData> handle(StartChargeToParser data) throws DownHandleException {
        WmDataPackStartChargeV2_10 sc = new WmDataPackStartChargeV2_10();

        // The trace id is the business id parsed as an int and cut to 16 bits, as in the
        // timed-charge down handler.
        sc.setTraceId(Integer.valueOf(data.getBizId()).shortValue());
        sc.setChargingPileSn(data.getPileId());
        sc.setGunNum(data.getGunCode().byteValue());
        sc.setOrderSn(data.getOrderCode());
        // 停止充电编码
        if (StrUtil.isNotBlank(data.getStopCode())) {
            sc.setStopCode(data.getStopCode());
        } else {
            sc.setStopCode("000000");
        }
        // 停充条件, 未设置时下发 -1
        sc.setStopChargeTime(data.getStopChargeTime() == null ? (short) -1 : data.getStopChargeTime().shortValue());
        sc.setStopElectricQuantity(data.getStopElectricQuantity() == null ? -1.0 : data.getStopElectricQuantity().doubleValue());
        sc.setStopMoney(data.getStopMoney() == null ? -1.0 : data.getStopMoney().doubleValue());
        sc.setStopSoc(data.getStopSoc() == null ? (byte) -1 : data.getStopSoc().byteValue());
        sc.setBillingType(data.getRateType().getCode().byteValue());
        sc.setList(CvsUtil.cvsRateModeToP(data.getRateList()));

        List<BaseProtocolData> dataList = new ArrayList<>();

        // A null or zero repeat count sends one packet; a count of n adds the same sc instance n
        // times, so 3 gives three references to one object, and a negative count leaves the list
        // empty.
        if (data.getRepeatStartCmdNum() != null && data.getRepeatStartCmdNum() != 0) {
            for (int i = 0; i < data.getRepeatStartCmdNum(); i++) {
                dataList.add(sc);
            }
        } else {
            dataList.add(sc);
        }
        return dataList;
    }
}
