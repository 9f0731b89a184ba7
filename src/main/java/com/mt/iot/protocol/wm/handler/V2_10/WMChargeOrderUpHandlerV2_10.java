/*
 * Converts a pile's charge order upload into one platform order message. Identity fields, card,
 * gun, times, meter readings, start mode and stop cause are copied or converted, followed by the
 * rate type and version, and the service and electricity fees. Per-period electricity is copied
 * into a fee list only when the packet carries a period list.
 */
package com.mt.iot.protocol.wm.handler.V2_10;

import com.mt.iot.datapack.bean.dto.WmTimePeriodDto;
import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.enums.RateTypeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.OrderFeeDto;
import com.mt.iot.model.up.PileOrderToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackChargeOrderV2_10;
import com.mt.iot.util.CvsUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class WMChargeOrderUpHandlerV2_10 implements UpHandler<WmDataPackChargeOrderV2_10> {


    public WMChargeOrderUpHandlerV2_10() {

    }

    @Override
    public List<BizBaseData> handle(WmDataPackChargeOrderV2_10 wmDataPackChargeOrderV2_10) throws UpHandleException {
        String chargingPileSn = wmDataPackChargeOrderV2_10.getChargingPileSn();
        PileOrderToPlatform pileCharge = new PileOrderToPlatform();
        pileCharge.setBizId(String.valueOf(wmDataPackChargeOrderV2_10.getTraceId()));
        pileCharge.setPileId(chargingPileSn);
        pileCharge.setOrderCode(wmDataPackChargeOrderV2_10.getOrderSn());//订单流水
        // ArrayUtils.toObject boxes the raw order bytes; a null array stays null.
        pileCharge.setOrderSnByte(ArrayUtils.toObject(wmDataPackChargeOrderV2_10.getOrderSnByte()));
        String cardCode = wmDataPackChargeOrderV2_10.getCardSn();
        // An all-F card number, in all upper case or all lower case only, is replaced by "-1";
        // mixed case such as "FfFfFfFf" passes through unchanged.
        if ("FFFFFFFF".equals(cardCode) || "ffffffff".equals(cardCode)) {
            pileCharge.setCardCode("-1");
        } else {
            pileCharge.setCardCode(wmDataPackChargeOrderV2_10.getCardSn());
        }
        pileCharge.setGunCode((int) wmDataPackChargeOrderV2_10.getGunNum());
        pileCharge.setChargeStartTime(wmDataPackChargeOrderV2_10.getStartChargeTime());
        pileCharge.setChargeEndTime(wmDataPackChargeOrderV2_10.getEndChargeTime());
        pileCharge.setChargeDuration(wmDataPackChargeOrderV2_10.getChargeTime());
        // Going through String.valueOf keeps the digits as printed before rounding half-up to two
        // places, so a reading of 12.345 becomes 12.35.
        pileCharge.setStartElect(new BigDecimal(String.valueOf(wmDataPackChargeOrderV2_10.getStartChargeDegree())).setScale(2, RoundingMode.HALF_UP));
        pileCharge.setEndElect(new BigDecimal(String.valueOf(wmDataPackChargeOrderV2_10.getEndChargeDegree())).setScale(2, RoundingMode.HALF_UP));
        // Unlike the meter readings, the charged quantity is not rescaled and keeps the scale
        // BigDecimal.valueOf gives it.
        pileCharge.setElectricity(BigDecimal.valueOf(wmDataPackChargeOrderV2_10.getChargeCapacity()));
        pileCharge.setChargeMode(CvsUtil.cvsWmChargeMode(wmDataPackChargeOrderV2_10.getStartMode()));
        // Stop cause conversion is told the WM code so CvsUtil can choose the matching mapping.
        pileCharge.setStopReason(CvsUtil.cvsStopCause(wmDataPackChargeOrderV2_10.getStopCause(), BeginSignEnum.WM.getCode()));
        byte billingType = wmDataPackChargeOrderV2_10.getBillingType();
        RateTypeEnum rateTypeEnum = RateTypeEnum.getRateTypeEnum((int) billingType);
        pileCharge.setRateType(rateTypeEnum);
        // Billing type 0 leaves the rate version null; any other type copies the packet's billing
        // version.
        if (billingType == 0) {
            pileCharge.setRateVersion(null);
        } else {
            pileCharge.setRateVersion((int) wmDataPackChargeOrderV2_10.getBillingVersion());
        }
        pileCharge.setServiceFee(BigDecimal.valueOf(wmDataPackChargeOrderV2_10.getChargeServiceTotalMoney()));
        pileCharge.setElectricityFee(BigDecimal.valueOf(wmDataPackChargeOrderV2_10.getChargeElectricTotalMoney()));
        List<WmTimePeriodDto> list = wmDataPackChargeOrderV2_10.getList();
        // The fee list stays null when the packet has no period list, so it is never set; an empty
        // period list gives an empty fee list.
        List<OrderFeeDto> feeList = null;
        if (list != null) {
            feeList = new ArrayList<>();
            for (WmTimePeriodDto wmTimePeriodDto : list) {
                OrderFeeDto orderFeeDto = new OrderFeeDto();
                // Each fee entry gets only the period index and its electricity; no amounts are
                // set per period.
                orderFeeDto.setIndex((int) wmTimePeriodDto.getTimePeriodIndex());
                orderFeeDto.setElectricity(BigDecimal.valueOf(wmTimePeriodDto.getTimePeriodElectricQuantity()));
                feeList.add(orderFeeDto);
            }
            pileCharge.setFeeList(feeList);
        }
        return Arrays.asList(pileCharge);
    }
}
