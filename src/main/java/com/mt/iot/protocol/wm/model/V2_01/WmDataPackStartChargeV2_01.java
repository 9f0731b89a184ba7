/*
 * Reads and writes the start-charge command for one gun. It carries an 8-byte order number, a
 * 6-byte stop code, and stop limits on time, energy, money and SOC. An optional billing model
 * follows only when the billing type is 0x02. Energy and money are sent as shorts in tenths, and
 * -1 stands for "no limit", sent as 0xFFFF. decode and encode must keep the same field order and
 * the same branches.
 */
package com.mt.iot.protocol.wm.model.V2_01;

import com.mt.iot.datapack.bean.dto.WmChargeModelDto;
import com.mt.iot.datapack.bean.dto.WmDurationChargeModelDto;
import com.mt.iot.datapack.service.WmService;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 开始充电设置
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x8013", value = "WM", version = "2.01")
public class WmDataPackStartChargeV2_01 extends MTBaseDownProtocolData {


    /**
     * 枪号
     */
    private byte gunNum;

    /**
     * 联网订单编号
     */
    private String orderSn;

    /**
     * 停止码
     */
    private String stopCode;

    /**
     * 停止充电时间（-1 编码为 0xFFFF）
     */
    private short stopChargeTime;

    /**
     * 停止充电电量（-1 编码为 0xFFFF）
     */
    private double stopElectricQuantity;

    /**
     * 停止充电金额（-1 编码为 0xFFFF）
     */
    private double stopMoney;

    /**
     * 停止 SOC
     */
    private byte stopSoc;
    /**
     * 计费类型
     */
    private byte billingType;
    /**
     * 计费模型类型
     */
    private byte billingModelType;


    private List<WmChargeModelDto> wmChargeModelDtoList;

    private WmDurationChargeModelDto wmDurationChargeModelDto;


    public WmDataPackStartChargeV2_01() {
    }


    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        setTraceId(byteBuf.readShortLE());
        this.gunNum = byteBuf.readByte();
        // The order number is a fixed 8-byte field. DataPackUtil converts it to and from the
        // string form.
        byte[] orderSnArr = new byte[8];
        byteBuf.readBytes(orderSnArr);
        setOrderSn(DataPackUtil.orderSnByte2Str(orderSnArr));
        // The stop code is a fixed 6-byte UTF-8 field. Surrounding spaces are trimmed, and encode
        // pads or fits it back to 6 bytes with getLengthStr.
        CharSequence stopCode = byteBuf.readCharSequence(6, CharsetUtil.UTF_8);
        this.stopCode = String.valueOf(stopCode).trim();
        // No scaling is applied to the time, so 0xFFFF reads directly as -1, which is the value
        // encode tests for.
        this.stopChargeTime = byteBuf.readShortLE();
        short electricQuanTityShort = byteBuf.readShortLE();
        // A raw 0xFFFF is read as -1, and decode keeps it as -1.0 instead of scaling it to -0.1,
        // so encode can recognise it and send 0xFFFF again.
        if (electricQuanTityShort == -1) {
            this.stopElectricQuantity = -1.0D;
        } else {
            // The field is in tenths: a raw 125 decodes to 12.5.
            this.stopElectricQuantity = (electricQuanTityShort / 10.0);
        }
        short stopMoneyShort = byteBuf.readShortLE();
        if (stopMoneyShort == -1) {
            this.stopMoney = -1.0D;
        } else {
            this.stopMoney = (stopMoneyShort / 10.0);
        }
        this.stopSoc = byteBuf.readByte();
        this.billingType = byteBuf.readByte();
        //计费模型
        if (this.billingType == 0x02) {
            this.billingModelType = byteBuf.readByte();
            //阶梯电价
            if (this.billingModelType == 0x00) {
                this.wmChargeModelDtoList = WmService.decodeWmChargeModel(byteBuf);
            }
            //按时长计费
            else if (this.billingModelType == 0x01) {
                this.wmDurationChargeModelDto = WmService.decodeWmDurationChargeModel(byteBuf);
            }
        }
    }

    @Override
    public void encode(List<Byte> buf) {
        DataPackUtil.addShort(buf, getTraceId());
        buf.add(getGunNum());
        //订单
        byte[] orderSnByte = DataPackUtil.orderSnStr2Byte(getOrderSn());
        for (byte b : orderSnByte) {
            buf.add(b);
        }
        // 停止码
        byte[] stopCodeByte = DataPackUtil.getLengthStr(this.stopCode, 6);
        for (byte b : stopCodeByte) {
            buf.add(b);
        }
        //充电时间
        if (this.stopChargeTime == -1) {
            buf.add((byte) 0xFF);
            buf.add((byte) 0xFF);
        } else {
            DataPackUtil.addShort(buf, this.stopChargeTime);
        }
        //充电电量
        if (this.stopElectricQuantity == -1.0) {
            buf.add((byte) 0xFF);
            buf.add((byte) 0xFF);
        } else {
            // shortValue truncates toward zero, so 12.5 becomes 125, while 12.57 also becomes 125.
            DataPackUtil.addShort(buf, new Double(this.stopElectricQuantity * 10).shortValue());
        }
        //充电金额
        if (this.stopMoney == -1.0) {
            buf.add((byte) 0xFF);
            buf.add((byte) 0xFF);
        } else {
            DataPackUtil.addShort(buf, new Double(this.stopMoney * 10).shortValue());
        }
        //SOC
        if (this.stopSoc == -1) {
            buf.add((byte) 0xFF);
        } else {
            buf.add(getStopSoc());
        }

        buf.add(getBillingType());
        //计费模型
        if (getBillingType() == 0x02) {
            buf.add(getBillingModelType());
            //阶梯电价
            if (getBillingModelType() == 0x00) {
                WmService.encodeWmChargeModel(buf, this.wmChargeModelDtoList);
            }
            //按时长计费
            else if (getBillingModelType() == 0x01) {
                WmService.encodeWmDurationChargeModel(buf, this.wmDurationChargeModelDto);
            }
        }

    }


}
