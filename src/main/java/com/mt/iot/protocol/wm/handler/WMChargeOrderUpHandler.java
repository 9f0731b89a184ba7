/*
 * Converts an uploaded WM charge order into one PileOrderToPlatform record. The handler copies
 * identifiers, times and energy readings, normalises the card number, and maps start mode, stop
 * cause and billing type through CvsUtil and the enums. When the packet carries time periods, it
 * also builds a per-period energy list. WMChargeOrderDownHandler sends the acknowledgement that
 * carries the same order bytes back.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.datapack.bean.dto.WmTimePeriodDto;
import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.enums.RateTypeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.OrderFeeDto;
import com.mt.iot.model.up.PileOrderToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.WmDataPackChargeOrder;
import com.mt.iot.util.CvsUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class WMChargeOrderUpHandler implements UpHandler<WmDataPackChargeOrder> {


  @Override
  public List<BizBaseData> handle(WmDataPackChargeOrder data) throws UpHandleException {
    String pileCode = data.getChargingPileSn();
    PileOrderToPlatform resToPlatform = new PileOrderToPlatform();
    resToPlatform.setBizId(String.valueOf(data.getTraceId()));
    resToPlatform.setPileId(pileCode);
    resToPlatform.setOrderCode(data.getOrderSn());
    // Primitive byte[] is boxed to Byte[] so the down handler can unbox it again.
    resToPlatform.setOrderSnByte(ArrayUtils.toObject(data.getOrderSnByte()));
    String cardSn = data.getCardSn();
    // An all-F card number in all uppercase or all lowercase becomes "-1". Mixed case such as
    // "FFffFFff" is not matched and passes through unchanged.
    if("FFFFFFFF".equals(cardSn) || "ffffffff".equals(cardSn)){
      resToPlatform.setCardCode("-1");
    }else {
      resToPlatform.setCardCode(data.getCardSn());
    }

    resToPlatform.setGunCode((int) data.getGunNum());
    resToPlatform.setChargeStartTime(data.getStartChargeTime());
    resToPlatform.setChargeEndTime(data.getEndChargeTime());
    resToPlatform.setChargeDuration(data.getChargeTime());
    // The degree reading goes through its decimal text before rounding to 2 places HALF_UP. That
    // keeps 12.345 at 12.35 instead of rounding a binary approximation.
    resToPlatform.setStartElect(new BigDecimal(String.valueOf(data.getStartChargeDegree())).setScale(2, RoundingMode.HALF_UP));
    resToPlatform.setEndElect(new BigDecimal(String.valueOf(data.getEndChargeDegree())).setScale(2, RoundingMode.HALF_UP));
    // Capacity is converted without rescaling, so it keeps whatever precision its text form has.
    resToPlatform.setElectricity(BigDecimal.valueOf(data.getChargeCapacity()));
    resToPlatform.setChargeMode(CvsUtil.cvsWmChargeMode(data.getStartMode()));
    // The WM begin sign tells CvsUtil which protocol's stop-cause codes to decode.
    resToPlatform.setStopReason(CvsUtil.cvsStopCause(data.getStopCause(), BeginSignEnum.WM.getCode()));
    byte rateType = data.getBillingType();
    resToPlatform.setRateType(RateTypeEnum.getRateTypeEnum((int) rateType));
    // Billing type 0x00 sends a null rate version; any other type sends the packet's billing
    // version widened to int.
    if (rateType == 0x00) {
      resToPlatform.setRateVersion(null);
    } else {
      resToPlatform.setRateVersion((int) data.getBillingVersion());
    }
    resToPlatform.setServiceFee(BigDecimal.valueOf(data.getChargeServiceTotalMoney()));
    resToPlatform.setElectricityFee(BigDecimal.valueOf(data.getChargeElectricTotalMoney()));
    //电费集合
    List<WmTimePeriodDto> list = data.getList();
    // A null period list leaves feeList unset, whereas an empty list sets an empty feeList.
    if (list != null) {

      List<OrderFeeDto> feeList = new ArrayList<>();
      for (WmTimePeriodDto dto : list) {
        OrderFeeDto feeDto = new OrderFeeDto();
        // Only the period index and its energy are copied; the fee amounts per period are not
        // filled in.
        feeDto.setIndex((int) dto.getTimePeriodIndex());
        feeDto.setElectricity(BigDecimal.valueOf(dto.getTimePeriodElectricQuantity()));
        feeList.add(feeDto);
      }
      resToPlatform.setFeeList(feeList);
    }

    return Arrays.asList(resToPlatform);
  }

}
