/*
 * Converts a finished charging order reported by a pile into one PileOrderToPlatform record. It
 * carries ids, gun, start mode, card, times, meter readings, energy, stop reason, SOC, billing
 * model and fees. Card numbers made of all F's are replaced with -1, and meter readings are
 * rounded to two decimals.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.PileOrderToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTChargeOrderUp;
import com.mt.iot.util.CvsUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * @Description 充电订单上送信息处理
 */
public class MTChargeOrderUpHandler implements UpHandler<MTChargeOrderUp> {

    @Override
    public List<BizBaseData> handle(MTChargeOrderUp upData) throws UpHandleException {
        String chargingPileSn = upData.getChargingPileSn();

        PileOrderToPlatform pileOrderToPlatform = new PileOrderToPlatform();

        // The message's trace id is used as the text bizId.
        pileOrderToPlatform.setBizId(String.valueOf(upData.getTraceId()));
        pileOrderToPlatform.setPileId(chargingPileSn);
        pileOrderToPlatform.setOrderCode(upData.getOrderSn());
        pileOrderToPlatform.setGunCode((int) upData.getGunNum());
        // The raw order-number bytes are boxed into Byte[], the reverse of the toPrimitive call in
        // MTChargeOrderDownHandler.
        pileOrderToPlatform.setOrderSnByte(ArrayUtils.toObject(upData.getOrderSnByte()));

        pileOrderToPlatform.setChargeMode((int) upData.getStartMode());
        String chargeCardSn = upData.getChargeCardSn();
        // An all-F card number in either letter case becomes card code -1. Any other value,
        // including null or mixed case, is passed through unchanged.
        if ("FFFFFFFF".equals(chargeCardSn) || "ffffffff".equals(chargeCardSn)) {
            pileOrderToPlatform.setCardCode("-1");
        } else {
            pileOrderToPlatform.setCardCode(chargeCardSn);
        }

        pileOrderToPlatform.setChargeStartTime(upData.getStartChargeTime().getTime());
        pileOrderToPlatform.setChargeEndTime(upData.getEndChargeTime().getTime());
        pileOrderToPlatform.setChargeDuration(upData.getChargeTime());
        // Going through String.valueOf builds the BigDecimal from the printed decimal form, not
        // the exact binary value. It is then rounded half-up to 2 places: 12.345 becomes 12.35.
        pileOrderToPlatform.setStartElect(new BigDecimal(String.valueOf(upData.getStartChargeDegree())).setScale(2, RoundingMode.HALF_UP));
        pileOrderToPlatform.setEndElect(new BigDecimal(String.valueOf(upData.getEndChargeDegree())).setScale(2, RoundingMode.HALF_UP));
        // Energy here and both fees below are converted without rounding or rescaling, unlike the
        // meter readings.
        pileOrderToPlatform.setElectricity(BigDecimal.valueOf(upData.getChargeCapacity()));
        // CvsUtil turns the pile's stop cause into the platform stop reason, given the MT code
        // from BeginSignEnum as well.
        pileOrderToPlatform.setStopReason(CvsUtil.cvsStopCause(upData.getStopCause(), BeginSignEnum.MT.getCode()));
        pileOrderToPlatform.setStartSoc(upData.getStartSoc());
        pileOrderToPlatform.setEndSoc(upData.getEndSoc());
        // The billing model id is stored as the rate version.
        pileOrderToPlatform.setRateVersion(upData.getBillingModeId());
        pileOrderToPlatform.setServiceFee(BigDecimal.valueOf(upData.getChargeServiceTotalMoney()));
        pileOrderToPlatform.setElectricityFee(BigDecimal.valueOf(upData.getChargeElectricTotalMoney()));

        return Arrays.asList(pileOrderToPlatform);
    }
}
