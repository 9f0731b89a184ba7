/*
 * Decodes the up-link 0x0019 charge order. The fixed part holds gun, order number, stop cause,
 * start mode, card, start and end times, and meter readings and energy. An optional part holds
 * billing totals and per-period energy. decode reads every field strictly in wire order from a
 * little-endian buffer, so each read depends on all the earlier widths being right.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.datapack.bean.dto.WmTimePeriodDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 0x0019 充电订单
 *
 */
@Data
@ProtocolCmd(cmd = "0x0019", value = "WM", version = "2.00")
public class WmDataPackChargeOrder extends MTBaseUpProtocolData {

    /**
     * 枪号
     */
    private byte gunNum;

    /**
     * 订单编号
     */
    private String orderSn;

    /**
     * 订单编号字节
     */
    private byte[] orderSnByte;

    /**
     * 停止充电原因
     */
    private int stopCause;

    /**
     * 开始方式
     */
    private int startMode;

    /**
     * 充电卡类型
     */
    private byte chargeCardType;

    /**
     * 卡号
     * //这里的卡号都只用后8位
     */
    private String cardSn;

    /**
     * 开始充电时间
     */
    private long startChargeTime;

    /**
     * 结束充电时间
     */
    private long endChargeTime;

    /**
     * 充电时间
     */
    private int chargeTime;

    /**
     * 开始充电电能表读数
     */
    private double startChargeDegree;

    /**
     * 结束充电电能表读数
     */
    private double endChargeDegree;

    /**
     * 充电量
     */
    private double chargeCapacity;

    /**
     * 计费类型
     */
    private byte billingType;

    /**
     * 充电服务总费用
     */
    private double chargeServiceTotalMoney;

    /**
     * 充电电费总费用
     */
    private double chargeElectricTotalMoney;

    /**
     * 计费模型版本
     */
    private short billingVersion;

    /**
     * 计费时段数
     */
    private byte billingTimePeriodNum;

    /**
     * 充电时段数
     */
    private byte chargeTimePeriodNum;

    /**
     * 费率信息
     */
    private List<WmTimePeriodDto> list;



    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        setTraceId(buf.readShortLE());
        gunNum = buf.readByte();
        // The 8 order-number bytes are kept both as text and unchanged in orderSnByte. The 0x8019
        // reply's encode can write such raw bytes back as they are.
        byte[] tmpByte = new byte[8];
        buf.readBytes(tmpByte);
        this.orderSn = DataPackUtil.orderSnByte2Str(tmpByte);
        this.orderSnByte = tmpByte;
        // Stop cause and start mode are read unsigned into ints, so 0xFFFF gives 65535 rather than
        // -1.
        stopCause = buf.readUnsignedShortLE();
        startMode = buf.readUnsignedByte();
        chargeCardType = buf.readByte();
        tmpByte  = new byte[4];
        buf.readBytes(tmpByte);
        cardSn = DataPackUtil.bytes2hex(tmpByte);
        tmpByte = new byte[6];
        buf.readBytes(tmpByte);
        startChargeTime = DataPackUtil.bcdBuf2Date(tmpByte);
        tmpByte = new byte[6];
        buf.readBytes(tmpByte);
        endChargeTime = DataPackUtil.bcdBuf2Date(tmpByte);
        chargeTime = buf.readUnsignedShortLE();
        // Meter readings and energy are unsigned 32-bit counts in hundredths: a raw 12345 becomes
        // 123.45.
        startChargeDegree = buf.readUnsignedIntLE() * 1.0 / 100.0;
        endChargeDegree = buf.readUnsignedIntLE() * 1.0 / 100.0;
        chargeCapacity = buf.readUnsignedIntLE() * 1.0 / 100.0;
        billingType = buf.readByte();
        // With billing type 0 nothing more is read. list stays null, and the totals, version and
        // period counts stay zero.
        if (billingType == 0) return;

        // Money totals are in thousandths: a raw 56789 becomes 56.789.
        chargeServiceTotalMoney = buf.readUnsignedIntLE() * 1.0 / 1000.0;
        chargeElectricTotalMoney = buf.readUnsignedIntLE() * 1.0 / 1000.0;
        billingVersion = buf.readShortLE();
        billingTimePeriodNum = buf.readByte();
        chargeTimePeriodNum = buf.readByte();
        List<WmTimePeriodDto> tmp = new ArrayList<>();

        // chargeTimePeriodNum alone sets how many entries are read. It is a signed byte, so a
        // value of 0x80 or more is negative and no entries are read.
        for (int i = 0; i<chargeTimePeriodNum; i++) {
            WmTimePeriodDto timePeriodDto = new WmTimePeriodDto();
            timePeriodDto.setTimePeriodIndex(buf.readByte());
            // Each entry is a one-byte period index and an unsigned 16-bit energy in hundredths,
            // so a raw 250 becomes 2.5.
            timePeriodDto.setTimePeriodElectricQuantity(buf.readUnsignedShortLE()*1.0/100.0);
            tmp.add(timePeriodDto);
        }
        this.list = tmp;
    }

}
