/*
 * Converts a pile's finished charge order into one PileOrderToPlatform. Identifiers, card number,
 * times, meter readings, charged energy, start mode, stop reason, rate type and version, occupancy
 * totals, fees, per-period energy and duration-price energy are copied across. Numeric readings
 * become BigDecimal. Sentinel values from the pile are mapped to "-1", null or left unset, and
 * each optional list is set only when the pile sent it.
 */
package com.mt.iot.protocol.wm.handler.V2_01;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.datapack.bean.dto.WmDurationChargeModeDetailDto;
import com.mt.iot.datapack.bean.dto.WmTimePeriodDto;
import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.enums.RateTypeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.DurationChargeModeDetailDto;
import com.mt.iot.model.dto.OrderFeeDto;
import com.mt.iot.model.up.PileOrderToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackChargeOrderV2_01;
import com.mt.iot.util.CvsUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class WmChargeOrderUpHandlerV2_01 implements UpHandler<WmDataPackChargeOrderV2_01> {

    @Override
    public List<BizBaseData> handle(WmDataPackChargeOrderV2_01 wmPack) throws UpHandleException {
        String pileSn = wmPack.getChargingPileSn();
        PileOrderToPlatform toPlatform = new PileOrderToPlatform();
        toPlatform.setBizId(String.valueOf(wmPack.getTraceId()));
        toPlatform.setPileId(pileSn);
        toPlatform.setOrderCode(wmPack.getOrderSn());
        byte[] byteArray = wmPack.getOrderSnByte();
        // The raw order serial bytes are boxed into a Byte array and passed along next to the
        // string form.
        toPlatform.setOrderSnByte(ArrayUtils.toObject(byteArray));
        /*
        “卡芯片序列末4字节”为 0XFFFFFFFF 时，卡号记为 -1
        */
        String cardCode = wmPack.getCardSn();
        // Only an all-upper or all-lower case value matches; a mixed-case value such as FfFFFFFF
        // passes through unchanged.
        if ("FFFFFFFF".equals(cardCode)||"ffffffff".equals(cardCode)) {
            toPlatform.setCardCode("-1");
        } else {
            toPlatform.setCardCode(wmPack.getCardSn());
        }
        toPlatform.setGunCode((int)wmPack.getGunNum());
        toPlatform.setChargeStartTime(wmPack.getStartChargeTime());
        toPlatform.setChargeEndTime(wmPack.getEndChargeTime());
        toPlatform.setChargeDuration(wmPack.getChargeTime());

        // Going through String.valueOf keeps the decimal text the reading prints as, then rounds
        // half-up to two places, e.g. 12.345 becomes 12.35.
        toPlatform.setStartElect(new BigDecimal(String.valueOf(wmPack.getStartChargeDegree())).setScale(2, RoundingMode.HALF_UP));
        toPlatform.setEndElect(new BigDecimal(String.valueOf(wmPack.getEndChargeDegree())).setScale(2, RoundingMode.HALF_UP));
        // 充电量
        toPlatform.setElectricity(BigDecimal.valueOf(wmPack.getChargeCapacity()));

        toPlatform.setChargeMode(CvsUtil.cvsWmChargeMode(wmPack.getStartMode()));
        toPlatform.setStopReason(CvsUtil.cvsStopCause(wmPack.getStopCause(), BeginSignEnum.WM.getCode()));
        byte billingType = wmPack.getBillingType();
        // The rate type enum is looked up by the billing type code, and the version is kept only
        // when that code is non-zero.
        toPlatform.setRateType(RateTypeEnum.getRateTypeEnum((int) billingType));
        // 计费类型为 0 时无计费版本号
        if(billingType == 0) {
            toPlatform.setRateVersion(null);
        } else {
            toPlatform.setRateVersion((int)wmPack.getBillingVersion());
        }

        // 占位信息
        toPlatform.setOccupiedTotalTime(wmPack.getOccupiedTotalTime());
        toPlatform.setOccupiedTotalMoney(BigDecimal.valueOf(wmPack.getOccupiedTotalMoney()));
        // -1 marks no occupancy billing version, and the field is then left unset rather than set
        // to -1.
        if(wmPack.getOccupiedBillingVersion() != -1) {
            toPlatform.setOccupiedBillingVersion((int)wmPack.getOccupiedBillingVersion());
        }


        toPlatform.setServiceFee(BigDecimal.valueOf(wmPack.getChargeServiceTotalMoney()));
        toPlatform.setElectricityFee(BigDecimal.valueOf(wmPack.getChargeElectricTotalMoney()));

        // 订单分时数据
        List<WmTimePeriodDto> wmList = wmPack.getList();
        // A null period list leaves the fee list unset, but an empty one sets an empty fee list;
        // each entry copies only the period index and its energy.
        if (wmList != null) {
            List<OrderFeeDto> feeList = new ArrayList<>();
            for (WmTimePeriodDto wmTimePeriodDto : wmList) {
                OrderFeeDto orderFeeDto = new OrderFeeDto();
                orderFeeDto.setIndex((int) wmTimePeriodDto.getTimePeriodIndex());
                orderFeeDto.setElectricity(BigDecimal.valueOf(wmTimePeriodDto.getTimePeriodElectricQuantity()));
                feeList.add(orderFeeDto);
            }
            toPlatform.setFeeList(feeList);
        }

        // 时长电价
        toPlatform.setDurationChargeModeTotalNum((int) wmPack.getDurationChargeModeNum());
        // The total and current counts both take the same value from the pack.
        toPlatform.setDurationChargeModeNum((int) wmPack.getDurationChargeModeNum());
        List<WmDurationChargeModeDetailDto> durationChargeModeList = wmPack.getDurationChargeModeList();
        // Unlike the period list, CollUtil.isNotEmpty treats null and empty alike, so either one
        // leaves the detail list unset.
        if (CollUtil.isNotEmpty(durationChargeModeList)) {
            List<DurationChargeModeDetailDto> durationChargeModeDetailDtoList = new ArrayList<>();
            for (WmDurationChargeModeDetailDto dto : durationChargeModeList) {
                DurationChargeModeDetailDto detailDto = new DurationChargeModeDetailDto();
                detailDto.setDurationChargeModeIndex((int) dto.getDurationChargeModeIndex());
                detailDto.setDurationChargeModeElectricQuantity(BigDecimal.valueOf(dto.getDurationChargeModeElectricQuantity()));
                durationChargeModeDetailDtoList.add(detailDto);
            }
            toPlatform.setDurationChargeModeDetailDtoList(durationChargeModeDetailDtoList);

        }
        // Arrays.asList gives a fixed-size list that holds the single result.
        return Arrays.asList(toPlatform);
    }
}
