/*
 * Decodes the body of the WM version 2.01 charge-order packet (command 0x0019) into the fields
 * above by reading the ByteBuf strictly in order, mostly as little-endian integers scaled to
 * decimals. A fixed header carries the order, card, times and energy readings. Only a non-zero
 * billingType is followed by an occupied-billing and fee section that ends with two count-prefixed
 * lists. Lombok's @Data supplies the accessors.
 */
package com.mt.iot.protocol.wm.model.V2_01;

import com.mt.iot.datapack.bean.dto.WmDurationChargeModeDetailDto;
import com.mt.iot.datapack.bean.dto.WmTimePeriodDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
@ProtocolCmd(cmd = "0x0019", value = "WM", version = "2.01")
public class WmDataPackChargeOrderV2_01 extends MTBaseUpProtocolData {
    /**
     * 枪号
     */
    private byte gunNum;
    /**
     * 订单号
     */
    private String orderSn;
    /**
     * 订单号（字节数组）
     */
    private byte[] orderSnByte;
    /**
     * 结束原因
     */
    private int stopCause;
    /**
     * 启动充电模式
     */
    private int startMode;
    /**
     * 卡类型
     */
    private byte chargeCardType;
    /**
     * 卡号
     */
    private String cardSn;
    /**
     * 充电开始时间
     */
    private long startChargeTime;
    /**
     * 充电结束时间
     */
    private long endChargeTime;
    /**
     * 充电时长
     */
    private int chargeTime;
    /**
     * 开始电量，单位：度
     */
    private double startChargeDegree;
    /**
     * 结束电量，单位：度
     */
    private double endChargeDegree;
    /**
     * 充电电量，单位：度
     */
    private double chargeCapacity;
    /**
     * 占位计费模式标识
     * 0：未使用内置占位计费
     * 1：已使用内置占位计费
     */
    private byte billingType;
    /**
     * 历史占位计费合计时长
     */
    private int occupiedTotalTime;
    /**
     * 历史占位计费合计金额
     */
    private double occupiedTotalMoney;
    /**
     * 历史占位计费合计金额对应的计费版本标识
     */
    private short occupiedBillingVersion;
    /**
     * 当前订单的服务费合计金额
     */
    private double chargeServiceTotalMoney;
    /**
     * 当前订单的电费合计金额
     */
    private double chargeElectricTotalMoney;
    /**
     * 计费模型套用的计费模型的查询版本
     */
    private short billingVersion;
    /**
     * 计费模型套用的默认时间段费率组个数
     */
    private byte billingTimePeriodNum;
    /**
     * 当前订单使用的时间段费率组个数
     */
    private byte chargeTimePeriodNum;
    /**
     * 当前订单使用的时间段费率组列表信息
     */
    private List<WmTimePeriodDto> list;
    /**
     * 计费模型套用的持续时长费率组总个数
     */
    private byte durationChargeModeTotalNum;

    /**
     * 当前订单使用的持续时长费率组个数
     */
    private byte durationChargeModeNum;

    /**
     * 当前订单使用的持续时长费率组列表信息
     */
    private List<WmDurationChargeModeDetailDto> durationChargeModeList;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        // Each field is read at the next buffer position, so changing any width or the order of
        // reads shifts every field after it.
        super.setTraceId(buf.readShortLE());
        gunNum = buf.readByte();
        // The order number is a fixed 8 bytes; the same array is kept as the raw form next to the
        // converted string.
        byte[] bytes = new byte[8];
        buf.readBytes(bytes);
        orderSn = DataPackUtil.orderSnByte2Str(bytes);
        orderSnByte = bytes;
        // Unsigned little-endian reads widen into int, so values from 0 to 65535 stay
        // non-negative.
        stopCause = buf.readUnsignedShortLE();
        startMode = buf.readUnsignedByte();
        chargeCardType = buf.readByte();
        byte[] cardSnBytes = new byte[4];
        buf.readBytes(cardSnBytes);
        cardSn = DataPackUtil.bytes2hex(cardSnBytes);
        // Start and end times are 6-byte BCD fields that DataPackUtil.bcdBuf2Date turns into a
        // long.
        byte[] startTime = new byte[6];
        buf.readBytes(startTime);
        startChargeTime = DataPackUtil.bcdBuf2Date(startTime);
        byte[] endTime = new byte[6];
        buf.readBytes(endTime);
        endChargeTime = DataPackUtil.bcdBuf2Date(endTime);
        this.chargeTime = buf.readUnsignedShortLE();
        // Energy values are unsigned 32-bit counts in hundredths of a kWh; the 1.0d factor forces
        // floating division, so a raw 12345 gives 123.45 rather than a truncated 123.
        this.startChargeDegree = buf.readUnsignedIntLE() * 1.0d / 100;
        this.endChargeDegree = buf.readUnsignedIntLE() * 1.0d / 100;
        this.chargeCapacity = buf.readUnsignedIntLE() * 1.0d / 100;
        billingType = buf.readByte();
        // When billingType is 0, no further bytes are read: the money and version fields stay 0,
        // and list and durationChargeModeList stay null.
        if (billingType != 0) {
            occupiedTotalTime = buf.readUnsignedShortLE();
            // The occupied amount is an unsigned 2-byte count in hundredths, so 655.35 is the
            // largest value it can hold.
            occupiedTotalMoney = buf.readUnsignedShortLE() * 1.0d / 100;
            occupiedBillingVersion = buf.readShortLE();
            // The service and electricity totals use thousandths, so a raw 1500 gives 1.5.
            chargeServiceTotalMoney = buf.readUnsignedIntLE() * 1.0d / 1000;
            chargeElectricTotalMoney = buf.readUnsignedIntLE() * 1.0d / 1000;
            billingVersion = buf.readShortLE();
            billingTimePeriodNum = buf.readByte();
            // The loop reads chargeTimePeriodNum entries, not billingTimePeriodNum. Each entry is
            // 3 bytes: a 1-byte index and an unsigned 2-byte quantity in hundredths.
            chargeTimePeriodNum = buf.readByte();
            List<WmTimePeriodDto> list = new ArrayList<>();
            for (int i = 0; i < chargeTimePeriodNum; i++) {
                WmTimePeriodDto timePeriodDto = new WmTimePeriodDto();
                timePeriodDto.setTimePeriodIndex(buf.readByte());
                timePeriodDto.setTimePeriodElectricQuantity(buf.readUnsignedShortLE() * 1.0d / 100);
                list.add(timePeriodDto);
            }
            this.list = list;

            // The duration block follows the time-period entries directly and uses the same 3-byte
            // entry layout, counted by durationChargeModeNum.
            durationChargeModeTotalNum = buf.readByte();
            durationChargeModeNum = buf.readByte();
            List<WmDurationChargeModeDetailDto> durationChargeModeList = new ArrayList<>();
            for (int i = 0; i < durationChargeModeNum; i++) {
                WmDurationChargeModeDetailDto wmDurationChargeModeDetailDto = new WmDurationChargeModeDetailDto();
                wmDurationChargeModeDetailDto.setDurationChargeModeIndex(buf.readByte());
                wmDurationChargeModeDetailDto.setDurationChargeModeElectricQuantity(buf.readUnsignedShortLE() * 1.0d / 100);
                durationChargeModeList.add(wmDurationChargeModeDetailDto);
            }
            this.durationChargeModeList = durationChargeModeList;
        }
    }
}
