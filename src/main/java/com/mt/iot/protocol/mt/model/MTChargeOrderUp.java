/*
 * Decodes the upstream end-of-charge bill message (cmd 0x12) from a Netty ByteBuf into this
 * object's fields. Each read advances the buffer's reader index, so the fields must be read in
 * exactly this order and with these widths. Money and energy values arrive as little-endian
 * unsigned integers and are scaled into doubles. A failed time parse is logged and leaves that
 * time at the epoch instead of aborting the decode.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.Date;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 【充电结束后内部账单上报】
 */
@Data
@ProtocolCmd(value = "MT", version = "1.00", cmd = "0x12")
public class MTChargeOrderUp extends MTBaseUpProtocolData {

    /**
     * Used only to log time-parse failures in decode.
     */
    private static final Logger log = LoggerFactory.getLogger(MTChargeOrderUp.class);

    private byte gunNum;
    private String orderSn;
    /**
     * Holds the same 8-byte array that orderSn was decoded from, so the raw order number stays
     * available.
     */
    private byte[] orderSnByte;
    private byte startMode;
    private String chargeCardSn;
    private Date startChargeTime;
    private Date endChargeTime;
    private int chargeTime;
    private long startChargeDegree;
    private long endChargeDegree;
    private double chargeCapacity;
    private int stopCause;
    private int startSoc;
    private int endSoc;

    /**
     * Read as a signed little-endian int, unlike the unsigned money fields.
     */
    private int billingModeId;
    private double chargeTotalMoney;
    private double chargeServiceTotalMoney;
    private double chargeElectricTotalMoney;
    private double sharpElectricQuantity;
    private double sharpService;
    private double sharpElectricCharge;
    private double peakElectricQuantity;
    private double peakService;
    private double peakElectricCharge;
    private double flatElectricQuantity;
    private double flatService;
    private double flatElectricCharge;
    private double troughElectricQuantity;
    private double troughService;
    private double troughElectricCharge;

    /**
     * Consumes 97 bytes from the reader index onward; a shorter buffer makes Netty's read methods
     * throw IndexOutOfBoundsException partway through.
     */
    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        // 枪号
        this.gunNum = buf.readByte();
        // 订单编号
        byte[] bytes = new byte[8];
        buf.readBytes(bytes);
        this.orderSn = DataPackUtil.readOrderSn(bytes);
        this.orderSnByte = bytes;
        // 启动方式
        this.startMode = buf.readByte();
        // 充电卡号
        bytes = new byte[4];
        buf.readBytes(bytes);
        this.chargeCardSn = DataPackUtil.bytes2hex(bytes);
        long startTimestamp = 0L, endTimestamp = 0L;
        // 开始交易时间
        byte[] startBuf = new byte[6];
        // Both 6-byte time fields are read before either is parsed, so the buffer stays aligned
        // for the fields after them even if parsing fails.
        buf.readBytes(startBuf);
        // 结束交易时间
        byte[] endBuf = new byte[6];
        buf.readBytes(endBuf);
        // 解析失败时时间保持为 0
        try {
            startTimestamp = DataPackUtil.buf2Date(startBuf, 0);
            endTimestamp = DataPackUtil.buf2Date(endBuf, 0);
        } catch (Exception e) {
            // The exception is swallowed at info level and decoding carries on with the remaining
            // fields.
            log.info("ParserBillingModel decode err", e);
        }
        Date startChargeTime = new Date(startTimestamp);
        Date endChargeTime = new Date(endTimestamp);
        this.startChargeTime = startChargeTime;
        this.endChargeTime = endChargeTime;
        // 充电时长
        this.chargeTime = buf.readUnsignedShortLE();
        // 起始电表读数
        this.startChargeDegree = (1L * buf.readUnsignedIntLE());
        // 结束电表读数
        this.endChargeDegree = (1L * buf.readUnsignedIntLE());
        // 充电量(小端数) 2位小数
        this.chargeCapacity = buf.readUnsignedShortLE() * 1.0d / 100;
        // 停止原因
        this.stopCause = buf.readUnsignedByte();
        // 起始SOC
        this.startSoc = buf.readUnsignedByte();
        // 结束SOC
        this.endSoc = buf.readUnsignedByte();
        // 计费模型编号
        this.billingModeId = buf.readIntLE();
        // 金额(小端数) 4位小数, 电量(小端数) 2位小数
        this.chargeTotalMoney = buf.readUnsignedIntLE() * 1.0d / 10000;
        // For example, a raw value of 123456 becomes 12.3456.
        this.chargeServiceTotalMoney = buf.readUnsignedIntLE() * 1.0d / 10000;
        this.chargeElectricTotalMoney = buf.readUnsignedIntLE() * 1.0d / 10000;
        // Each of the sharp, peak, flat and trough bands is read in that order as quantity (2
        // bytes, /100), then service fee (4 bytes, /10000), then electricity charge (4 bytes,
        // /10000); a raw quantity of 1550 becomes 15.5.
        this.sharpElectricQuantity = buf.readUnsignedShortLE() * 1.0d / 100;
        this.sharpService = buf.readUnsignedIntLE() * 1.0d / 10000;
        this.sharpElectricCharge = buf.readUnsignedIntLE() * 1.0d / 10000;
        this.peakElectricQuantity = buf.readUnsignedShortLE() * 1.0d / 100;
        this.peakService = buf.readUnsignedIntLE() * 1.0d / 10000;
        this.peakElectricCharge = buf.readUnsignedIntLE() * 1.0d / 10000;
        this.flatElectricQuantity = buf.readUnsignedShortLE() * 1.0d / 100;
        this.flatService = buf.readUnsignedIntLE() * 1.0d / 10000;
        this.flatElectricCharge = buf.readUnsignedIntLE() * 1.0d / 10000;
        this.troughElectricQuantity = buf.readUnsignedShortLE() * 1.0d / 100;
        this.troughService = buf.readUnsignedIntLE() * 1.0d / 10000;
        // This is the last read, which leaves the reader index just past the 97-byte body.
        this.troughElectricCharge = buf.readUnsignedIntLE() * 1.0d / 10000;
    }


}
