/*
 * Converts a pile's finished trade record into a platform order. Times become epoch milliseconds,
 * meter and energy readings become BigDecimal, and the four tariff-period amounts are both summed
 * into the electricity fee and listed as fee entries indexed 1 to 4. A single order is returned in
 * a one-element list.
 */
package com.mt.iot.protocol.ykc.handler.up;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.OrderFeeDto;
import com.mt.iot.model.up.PileOrderToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcUpHandler;
import com.mt.iot.protocol.ykc.model.up.YkcTradeInfoUp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YkcTradeInfoUpHandler extends AbstractYkcUpHandler<YkcTradeInfoUp> {
    /**
     * Charge mode set on every order built here.
     */
    private static Integer DEFAULT_CHARGE_MODE = 2;

    @Override
    public List<BizBaseData> handle(YkcTradeInfoUp value) throws UpHandleException {
        PileOrderToPlatform data = new PileOrderToPlatform();
        data.setOrderCode(value.getTradeNo());
        data.setPileId(value.getPileNo());
        data.setGunCode(bizGunCode(value.getGunNo()));
        data.setChargeStartTime(value.getStartTime().getTime());
        data.setChargeEndTime(value.getEndTime().getTime());
        // Gives whole minutes, truncated: 150000 ms between start and end gives 2, and an end
        // 150000 ms before the start gives -2.
        data.setChargeDuration(Long.valueOf((value.getEndTime().getTime() - value.getStartTime().getTime())/60000).intValue());
        // BigDecimal.valueOf uses the double's shortest decimal form, so 0.1 stays 0.1,
        // as in the fee fields below.
        data.setStartElect(BigDecimal.valueOf(value.getMeterStartValue().doubleValue()));
        data.setEndElect(BigDecimal.valueOf(value.getMeterEndValue().doubleValue()));
        data.setElectricity(BigDecimal.valueOf(value.getElectricityConsumption().doubleValue()));
        data.setChargeMode(DEFAULT_CHARGE_MODE);
        // The stop-reason byte is read as unsigned before scaling, so 0x41 gives 6500 and 0xFF
        // gives 25500 rather than a negative number.
        data.setStopReason(Byte.toUnsignedInt(value.getStopReason())*100);
        data.setBizId(String.valueOf(value.getTraceId()));
        // The fee is the sum of the sharp, peak, flat and valley amounts, so 1.2 + 3.4 + 0 + 0.5
        // gives 5.1.
        data.setElectricityFee(BigDecimal.valueOf(value.getPointAmount().doubleValue())
                .add(BigDecimal.valueOf(value.getPeakAmount().doubleValue()))
                .add(BigDecimal.valueOf(value.getFlatAmount().doubleValue()))
                .add(BigDecimal.valueOf(value.getValleyAmount().doubleValue())));
        List<OrderFeeDto> feeList = new ArrayList<>();
        // 尖
        OrderFeeDto sharpFee = new OrderFeeDto();
        // Indexes 1 to 4 follow the sharp, peak, flat, valley order. Each entry pairs that
        // period's energy with its amount, and the same amount also feeds the total above.
        sharpFee.setIndex(1);
        sharpFee.setElectricity(BigDecimal.valueOf(value.getPointPowerConsume().doubleValue()));
        sharpFee.setElectricityAmount(BigDecimal.valueOf(value.getPointAmount().doubleValue()));
        feeList.add(sharpFee);
        // 峰
        OrderFeeDto peakFee = new OrderFeeDto();
        peakFee.setIndex(2);
        peakFee.setElectricity(BigDecimal.valueOf(value.getPeakPowerConsume().doubleValue()));
        peakFee.setElectricityAmount(BigDecimal.valueOf(value.getPeakAmount().doubleValue()));
        feeList.add(peakFee);
        // 平
        OrderFeeDto flatFee = new OrderFeeDto();
        flatFee.setIndex(3);
        flatFee.setElectricity(BigDecimal.valueOf(value.getFlatPowerConsume().doubleValue()));
        flatFee.setElectricityAmount(BigDecimal.valueOf(value.getFlatAmount().doubleValue()));
        feeList.add(flatFee);
        // 谷
        OrderFeeDto valleyFee = new OrderFeeDto();
        valleyFee.setIndex(4);
        valleyFee.setElectricity(BigDecimal.valueOf(value.getValleyPowerConsume().doubleValue()));
        valleyFee.setElectricityAmount(BigDecimal.valueOf(value.getValleyAmount().doubleValue()));
        feeList.add(valleyFee);
        // feeList always holds exactly four entries in index order, even when a period's energy
        // and amount are zero.
        data.setFeeList(feeList);
        return Arrays.asList(data);
    }
}
