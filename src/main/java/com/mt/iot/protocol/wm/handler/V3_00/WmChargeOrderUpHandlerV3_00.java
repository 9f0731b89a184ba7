/*
 * Translates a finished-charge order packet from a WM 3.00 pile into one PileOrderToPlatform
 * record. Identifiers and times are copied as they are, and meter readings become BigDecimal. The
 * start mode and stop cause are converted through CvsUtil, the stop cause together with the WM
 * begin sign code. The billing type picks the rate type and decides whether a rate version is
 * sent. When the packet has a time-period list, the electricity for each period becomes the
 * record's fee list.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.datapack.bean.dto.WmTimePeriodDto;
import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.enums.RateTypeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.OrderFeeDto;
import com.mt.iot.model.up.PileOrderToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackChargeOrderV3_00;
import com.mt.iot.util.CvsUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class WmChargeOrderUpHandlerV3_00 implements UpHandler<WmDataPackChargeOrderV3_00> {

    @Override
    public List<BizBaseData> handle(WmDataPackChargeOrderV3_00 data) throws UpHandleException {
        String chargingPileSn = data.getChargingPileSn();
        PileOrderToPlatform parser = new PileOrderToPlatform();

        parser.setBizId(String.valueOf(data.getTraceId()));
        parser.setPileId(chargingPileSn);
        parser.setOrderCode(data.getOrderSn());
        parser.setOrderSnByte(ArrayUtils.toObject(data.getOrderSnByte()));
        parser.setTimerId(data.getInviteId());
        String cardCode = data.getCardSn();
        // A card number made only of F characters, in upper or lower case, is sent as "-1"; any
        // other value, including null, is passed through unchanged.
        if ("FFFFFFFF".equals(cardCode) || "ffffffff".equals(cardCode)) {
            parser.setCardCode("-1");
        } else {
            parser.setCardCode(data.getCardSn());
        }
        parser.setGunCode((int) data.getGunNum());
        parser.setChargeStartTime(data.getStartChargeTime());
        parser.setChargeEndTime(data.getEndChargeTime());
        parser.setChargeDuration(data.getChargeTime());

        // Concatenating with "" gives the reading's own decimal string, so rounding starts from
        // that text: a reading of 12.345 becomes 12.35 under HALF_UP, while the charge capacity
        // below is not rounded at all.
        BigDecimal startChargeDegree = new BigDecimal(data.getStartChargeDegree() + "");
        startChargeDegree = startChargeDegree.setScale(2, RoundingMode.HALF_UP);
        BigDecimal endChargeDegree = new BigDecimal(data.getEndChargeDegree() + "");
        endChargeDegree = endChargeDegree.setScale(2, RoundingMode.HALF_UP);

        parser.setStartElect(startChargeDegree);
        parser.setEndElect(endChargeDegree);
        parser.setElectricity(BigDecimal.valueOf(data.getChargeCapacity()));
        parser.setChargeMode(CvsUtil.cvsWmChargeMode(data.getStartMode()));
        parser.setStopReason(CvsUtil.cvsStopCause(data.getStopCause(), BeginSignEnum.WM.getCode()));
        // 计费类型为 0 时不带费率版本
        byte billingType = data.getBillingType();
        parser.setRateType(RateTypeEnum.getRateTypeEnum(billingType));


        if (billingType == 0) {
            parser.setRateVersion(null);
        } else {
            parser.setRateVersion((int)data.getBillingVersion());
        }

        parser.setServiceFee(BigDecimal.valueOf(data.getChargeServiceTotalMoney()));
        parser.setElectricityFee(BigDecimal.valueOf(data.getChargeElectricTotalMoney()));

        List<WmTimePeriodDto> list = data.getList();
        // A null list leaves the fee list unset, while an empty list yields an empty fee list;
        // each entry gets only its period index and that period's electricity.
        if (list != null) {
            List<OrderFeeDto> feeLists =  new ArrayList<>();

            for (WmTimePeriodDto feeDto : list) {
                OrderFeeDto orderFeeDto = new OrderFeeDto();
                orderFeeDto.setIndex((int) feeDto.getTimePeriodIndex());
                orderFeeDto.setElectricity(BigDecimal.valueOf(feeDto.getTimePeriodElectricQuantity()));
                feeLists.add(orderFeeDto);
            }
            parser.setFeeList(feeLists);
        }
        return Arrays.asList(parser);
    }
}
