/*
 * Carries a start-charge command (0x8013) with its stop conditions and billing segments: decode
 * reads it from a ByteBuf, and encode appends the same fields in the same order to a byte list.
 * The fixed part is 25 bytes: trace id, gun, 8-byte order number, 6-byte stop code, three 2-byte
 * limits (minutes, energy in tenths, money in tenths), SOC byte and billing type. The billing
 * segments follow, and WmService handles them in both directions.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.datapack.bean.dto.WmChargeModelDto;
import com.mt.iot.datapack.service.WmService;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 充电桩业务数据包 - 启动充电
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@ProtocolCmd(cmd = "0x8013", value = "WM", version = "2.00")
public class WmDataPackStartCharge extends MTBaseDownProtocolData {

    /**
     * 充电枪编号
     */
    private byte gunNum;

    /**
     * 充电订单
     */
    private String orderSn;

    /**
     * 停机码
     */
    private String stopCode;

    /**
     * 停机条件 - 充电时间
     * 单位：分钟
     */
    private short stopChargeTime;

    /**
     * 停机条件 - 充电电量
     * 单位：度
     */
    private double stopElectricQuantity;

    /**
     * 停机条件 - 充电金额
     * 单位：元
     */
    private double stopMoney;

    /**
     * 停机条件 - SOC
     * 单位：%
     */
    private byte stopSoc;


    /*
     * -- 计费信息 --
     */

    /**
     * 账单模型
     */
    private byte billingType;

    /**
     * 账单模型段落数
     *
     * @see com.mt.iot.datapack.bean.dto.WmChargeModelDto
     */
    private List<WmChargeModelDto> list;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
        this.gunNum = buf.readByte();
        byte[] orderSnByte = new byte[8];
        buf.readBytes(orderSnByte);
        this.setOrderSn(DataPackUtil.orderSnByte2Str(orderSnByte));
        // The stop code takes exactly 6 bytes; trim strips padding characters at or below space,
        // such as spaces or NULs, so short codes come back without filler.
        stopCode = String.valueOf(buf.readCharSequence(6, CharsetUtil.UTF_8)).trim();
        stopChargeTime = buf.readShortLE();
        short electricQuantityTmp = buf.readShortLE();
        // A raw 0xFFFF reads as -1 and marks the limit as unset; any other value is in tenths, so
        // raw 125 gives 12.5.
        if (electricQuantityTmp == -1) {
            stopElectricQuantity = -1;
        } else {
            stopElectricQuantity = electricQuantityTmp / 10.0;
        }
        // Money follows the same rule: raw 0xFFFF keeps -1, and raw 300 becomes 30.0.
        short moneyTmp = buf.readShortLE();
        if (moneyTmp == -1) {
            stopMoney = -1;
        } else {
            stopMoney = moneyTmp / 10.0;
        }
        this.stopSoc = buf.readByte();
        this.billingType = buf.readByte();
        this.list = WmService.decodeWmChargeModel(buf);
    }

    @Override
    public void encode(List<Byte> dataContent) {
        DataPackUtil.addShort(dataContent, this.getTraceId());
        dataContent.add(this.getGunNum());
        byte[] orderSnByte = DataPackUtil.orderSnStr2Byte(this.getOrderSn());
        for (byte b : orderSnByte) {
            dataContent.add(b);
        }
        // The stop code is forced into a 6-byte field to match the fixed width decode reads.
        byte[] stopCodeByte = DataPackUtil.getLengthStr(this.stopCode, 6);
        for (byte b : stopCodeByte) {
            dataContent.add(b);
        }
        // -1 means the stop condition is not set and is sent as 0xFF bytes
        if (stopChargeTime == (short) 0xffff) {
            dataContent.add((byte) 0xff);
            dataContent.add((byte) 0xff);
        } else {
            DataPackUtil.addShort(dataContent, this.stopChargeTime);
        }
        // Other amounts are scaled by 10 and truncated to a short, so 12.5 sends 125 and 12.34
        // sends 123; only exactly -1.0 produces the unset marker.
        if (stopElectricQuantity == -1.0) {
            dataContent.add((byte) 0xff);
            dataContent.add((byte) 0xff);
        } else {
            DataPackUtil.addShort(dataContent, Double.valueOf(stopElectricQuantity * 10).shortValue());
        }
        if (stopMoney == -1.0) {
            dataContent.add((byte) 0xff);
            dataContent.add((byte) 0xff);
        } else {
            DataPackUtil.addShort(dataContent, Double.valueOf(stopMoney * 10).shortValue());
        }
        if (stopSoc == (byte) 0xFF) {
            dataContent.add((byte) 0xFF);
        } else {
            dataContent.add(this.getStopSoc());
        }
        // Billing type must come before the segments, since decode reads it right before handing
        // the buffer to WmService.decodeWmChargeModel.
        dataContent.add(this.getBillingType());

        WmService.encodeWmChargeModel(dataContent, this.list);
    }
}
