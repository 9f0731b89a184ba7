/*
 * Decodes a charge-order report frame from a Netty buffer into this up-link message, registered
 * through its ProtocolCmd annotation for command 0x0019, protocol WM, version 2.10. decode reads a
 * fixed 46-byte part first: trace id, gun, order number, stop cause, start mode, card, BCD start
 * and end times, duration, three meter values and the billing flag. Only when the billing flag is
 * non-zero does it go on to read the fee totals, the billing model data and a list of per-period
 * energy entries. Integer wire values are scaled into doubles as they are read. The hand-written
 * equals, hashCode and toString use only the fields declared here, and Lombok's @Data supplies the
 * getters and setters.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.datapack.bean.dto.WmTimePeriodDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 充电订单的信息
 * 充电订单信息上报
 */
@ProtocolCmd(cmd = "0x0019", value = "WM", version = "2.10")
@Data
public class WmDataPackChargeOrderV2_10 extends MTBaseUpProtocolData {

    /**
     * 枪口号 枪口号：1-8
     */
    private byte gunNum;


    /**
     * 充电订单号：平台产生的8字节充电订单号
     */
    private String orderSn;
    /**
     * Holds the raw 8 bytes of the order number next to its string form orderSn. decode stores the
     * same array it read, and equals, hashCode and toString compare, hash and print it by content
     * through java.util.Arrays.
     */
    private byte[] orderSnByte;


    /**
     * 中止原因码
     */
    private int stopCause;

    /**
     * 启动充电方式
     */
    private int startMode;


    /**
     * 停止充电刷卡类型：
     * 0-普通卡，1-VIP卡
     */
    private byte chargeCardType;

    /**
     * 停止充电刷卡卡号
     */
    private String cardSn;

    /**
     * 充电开始时间（带精确到秒的时分）
     */
    private long startChargeTime;


    /**
     * 充电结束时间（带精确到秒的时分）
     */
    private long endChargeTime;


    /**
     * 充电总时间(分钟)
     */
    private int chargeTime;


    /**
     * 充电开始度数抄表底码
     */
    private double startChargeDegree;

    /**
     * 充电结束度数抄表底码
     */
    private double endChargeDegree;


    /**
     * 充电量（度）
     */
    private double chargeCapacity;


    /**
     * 贵司终端软件版本身否有订单计费模型的上报
     * 0-无，1-有
     */
    private byte billingType;


    /**
     * 服务费总费用
     */
    private double chargeServiceTotalMoney;

    /**
     * 充电电费总费用
     */
    private double chargeElectricTotalMoney;


    /**
     * 本次充电使用的计费模型的版本号
     */
    private short billingVersion;

    /**
     * 计费模型计费的时段数: 1-24 (24个时段)
     */
    private byte billingTimePeriodNum;

    /**
     * 充电订单的时段 1-24(时段号)
     */
    private byte chargeTimePeriodNum;


    /**
     * 充电时段列表
     * <p>
     * 时段列表内容为：1个字节表示时段号,2个字节表示当前时段内充电的电量(单位:0.01度)
     */
    private List<WmTimePeriodDto> list;

    /**
     * Reads fields strictly in wire order, so moving or removing any read shifts every later
     * field; multi-byte numbers use the little-endian readers. If the buffer has fewer bytes than
     * the layout needs, Netty's read methods throw IndexOutOfBoundsException, which is not a
     * DecodeException. For example, with billing data and 2 periods, decode consumes 46 + 12 + 2 ×
     * 3 = 64 bytes.
     */
    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        // 数据序号 2
        this.setTraceId(in.readShortLE());
        // 枪口号
        this.gunNum = in.readByte();

        // 充电订单号：平台产生的8字节充电订单号
        byte[] orderSnByte = new byte[8];
        // readBytes fills the whole array and advances the reader index by 8, so the next read
        // starts at the stop cause. The same array is then converted by
        // DataPackUtil.orderSnByte2Str and also kept as orderSnByte.
        in.readBytes(orderSnByte);
        this.orderSn = DataPackUtil.orderSnByte2Str(orderSnByte);
        this.orderSnByte = orderSnByte;

        // 中止原因码
        this.stopCause = in.readUnsignedShortLE();
        // 启动充电方式
        //  0-未能识别，1-刷卡，2-后台控制，3-vin码认证，4-即插即充
        this.startMode = in.readUnsignedByte();

        // 停止充电刷卡类型：0-普通卡，1-VIP卡
        this.chargeCardType = in.readByte();

        // 停止充电刷卡卡号
        byte[] cardSnByte = new byte[4];
        // The 4 card bytes are turned into text by DataPackUtil.bytes2hex. Nothing checks the card
        // type before this read, so these 4 bytes are consumed for every order.
        in.readBytes(cardSnByte);
        this.cardSn = DataPackUtil.bytes2hex(cardSnByte);

        // 充电开始时间（带精确到秒的时分）
        byte[] timeBCD6 = new byte[6];
        // The start time is a 6-byte BCD field that DataPackUtil.bcdBuf2Date converts into the
        // long kept in startChargeTime. The end time below uses the same conversion with its own
        // array.
        in.readBytes(timeBCD6);
        this.startChargeTime = DataPackUtil.bcdBuf2Date(timeBCD6);

        // 充电结束时间（带精确到秒的时分）
        byte[] timeBCD6End = new byte[6];
        in.readBytes(timeBCD6End);
        this.endChargeTime = DataPackUtil.bcdBuf2Date(timeBCD6End);

        // 充电总时间(分钟)
        this.chargeTime = in.readUnsignedShortLE();

        // 充电开始度数抄表底码
        this.startChargeDegree = in.readUnsignedIntLE() * 1.0 / 100;

        // 充电结束度数抄表底码
        this.endChargeDegree = in.readUnsignedIntLE() * 1.0 / 100;

        // 充电量（度）
        this.chargeCapacity = in.readUnsignedIntLE() * 1.0 / 100;

        // 贵司终端软件版本身否有订单计费模型的上报 0-无，1-有
        this.billingType = in.readByte();

        // The billing flag gates the 12-byte fee block and the period list. When the flag is 0,
        // decode returns here: both money totals, billingVersion and both period counts stay 0,
        // and list stays null, which equals, hashCode (43 for null) and toString all handle. The
        // three meter readings above are unsigned 32-bit values divided by 100, so 123456 becomes
        // 1234.56 kWh.
        if (this.billingType != 0) {
            // Money is divided by 1000, not by the 100 used for energy, so an unsigned value of
            // 12345 becomes 12.345. readUnsignedIntLE returns a long, so values above 2^31 stay
            // positive before scaling.
            this.chargeServiceTotalMoney = in.readUnsignedIntLE() * 1.0 / 1000;

            // The electricity fee total uses the same 4-byte unsigned little-endian encoding and
            // the same division by 1000 as the service fee.
            this.chargeElectricTotalMoney = in.readUnsignedIntLE() * 1.0 / 1000;

            // 本次充电使用的计费模型的版本号
            this.billingVersion = in.readShortLE();

            // 计费模型计费的时段数: 1-24  (24个时段)
            this.billingTimePeriodNum = in.readByte();

            // 充电订单的时段 1-24(时段号)
            this.chargeTimePeriodNum = in.readByte();

            // Only chargeTimePeriodNum drives the loop; billingTimePeriodNum is stored but never
            // used to size or check the list. Each entry takes 3 bytes: a signed index byte, then
            // an unsigned little-endian 16-bit quantity divided by 100. For example, bytes 05 F4
            // 01 give period 5 with 500 / 100 = 5.0 kWh.
            List<WmTimePeriodDto> list = new ArrayList<>();
            // The count is a signed byte, so wire values 0 to 127 give that many entries, while
            // values of 128 or more read as negative and produce no entries. A count of 0 gives an
            // empty, non-null list.
            for (int i = 0; i < this.chargeTimePeriodNum; i++) {
                WmTimePeriodDto dto = new WmTimePeriodDto();

                // 时段号
                dto.setTimePeriodIndex(in.readByte());

                // 当前时段内充电的电量(单位:0.01度)
                dto.setTimePeriodElectricQuantity(in.readUnsignedShortLE() * 1.0 / 100);

                list.add(dto);
            }
            // The list is assigned only after every entry has been read, so if a short buffer
            // throws mid-loop, the field keeps its previous value.
            this.list = list;

        }

    }

    /**
     * Part of the two-way check in equals: both objects must accept each other, which keeps equals
     * symmetric when a subclass narrows equality.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackChargeOrderV2_10;
    }

    /**
     * Compares only the fields declared in this class. The inherited trace id takes no part, so
     * two reports that differ only in trace id are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WmDataPackChargeOrderV2_10)) return false;
        final WmDataPackChargeOrderV2_10 other = (WmDataPackChargeOrderV2_10) o;
        // Asking the other object, not this one, lets a subclass that overrides canEqual refuse
        // equality with this type.
        if (!other.canEqual((Object) this)) return false;
        if (this.getGunNum() != other.getGunNum()) return false;
        if (this.getStopCause() != other.getStopCause()) return false;
        if (this.getStartMode() != other.getStartMode()) return false;
        if (this.getChargeCardType() != other.getChargeCardType()) return false;
        if (this.getStartChargeTime() != other.getStartChargeTime()) return false;
        if (this.getEndChargeTime() != other.getEndChargeTime()) return false;
        if (this.getChargeTime() != other.getChargeTime()) return false;
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // matching the doubleToLongBits values used in hashCode.
        if (Double.compare(this.getStartChargeDegree(), other.getStartChargeDegree()) != 0) return false;
        if (Double.compare(this.getEndChargeDegree(), other.getEndChargeDegree()) != 0) return false;
        if (Double.compare(this.getChargeCapacity(), other.getChargeCapacity()) != 0) return false;
        if (this.getBillingType() != other.getBillingType()) return false;
        if (Double.compare(this.getChargeServiceTotalMoney(), other.getChargeServiceTotalMoney()) != 0) return false;
        if (Double.compare(this.getChargeElectricTotalMoney(), other.getChargeElectricTotalMoney()) != 0) return false;
        if (this.getBillingVersion() != other.getBillingVersion()) return false;
        if (this.getBillingTimePeriodNum() != other.getBillingTimePeriodNum()) return false;
        if (this.getChargeTimePeriodNum() != other.getChargeTimePeriodNum()) return false;
        final Object this$orderSn = this.getOrderSn();
        final Object other$orderSn = other.getOrderSn();
        if (this$orderSn == null ? other$orderSn != null : !this$orderSn.equals(other$orderSn)) return false;
        // Arrays.equals compares the byte arrays by content; plain equals would match only the
        // same array instance.
        if (!java.util.Arrays.equals(this.getOrderSnByte(), other.getOrderSnByte())) return false;
        final Object this$cardSn = this.getCardSn();
        final Object other$cardSn = other.getCardSn();
        if (this$cardSn == null ? other$cardSn != null : !this$cardSn.equals(other$cardSn)) return false;
        final Object this$list = this.getList();
        final Object other$list = other.getList();
        if (this$list == null ? other$list != null : !this$list.equals(other$list)) return false;
        return true;
    }

    /**
     * Mixes the same fields that equals compares, in a fixed order with multiplier 59, so objects
     * that are equal always produce equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getGunNum();
        result = result * PRIME + this.getStopCause();
        result = result * PRIME + this.getStartMode();
        result = result * PRIME + this.getChargeCardType();
        final long $startChargeTime = this.getStartChargeTime();
        // Folds a long into an int by XOR-ing its high 32 bits into its low 32 bits, so both
        // halves of the time affect the hash.
        result = result * PRIME + (int) ($startChargeTime ^ ($startChargeTime >>> 32));
        final long $endChargeTime = this.getEndChargeTime();
        result = result * PRIME + (int) ($endChargeTime ^ ($endChargeTime >>> 32));
        result = result * PRIME + this.getChargeTime();
        // Each double is first turned into its bit pattern with doubleToLongBits, then folded the
        // same way as the times.
        final long $startChargeDegree = Double.doubleToLongBits(this.getStartChargeDegree());
        result = result * PRIME + (int) ($startChargeDegree ^ ($startChargeDegree >>> 32));
        final long $endChargeDegree = Double.doubleToLongBits(this.getEndChargeDegree());
        result = result * PRIME + (int) ($endChargeDegree ^ ($endChargeDegree >>> 32));
        final long $chargeCapacity = Double.doubleToLongBits(this.getChargeCapacity());
        result = result * PRIME + (int) ($chargeCapacity ^ ($chargeCapacity >>> 32));
        result = result * PRIME + this.getBillingType();
        final long $chargeServiceTotalMoney = Double.doubleToLongBits(this.getChargeServiceTotalMoney());
        result = result * PRIME + (int) ($chargeServiceTotalMoney ^ ($chargeServiceTotalMoney >>> 32));
        final long $chargeElectricTotalMoney = Double.doubleToLongBits(this.getChargeElectricTotalMoney());
        result = result * PRIME + (int) ($chargeElectricTotalMoney ^ ($chargeElectricTotalMoney >>> 32));
        result = result * PRIME + this.getBillingVersion();
        result = result * PRIME + this.getBillingTimePeriodNum();
        result = result * PRIME + this.getChargeTimePeriodNum();
        final Object $orderSn = this.getOrderSn();
        // A null reference adds the constant 43 instead of calling hashCode on it.
        result = result * PRIME + ($orderSn == null ? 43 : $orderSn.hashCode());
        result = result * PRIME + java.util.Arrays.hashCode(this.getOrderSnByte());
        final Object $cardSn = this.getCardSn();
        result = result * PRIME + ($cardSn == null ? 43 : $cardSn.hashCode());
        final Object $list = this.getList();
        result = result * PRIME + ($list == null ? 43 : $list.hashCode());
        return result;
    }

    /**
     * Lists every field declared here and prints orderSnByte through Arrays.toString as signed
     * decimal bytes. The inherited trace id is left out.
     */
    @Override
    public String toString() {
        return "WmDataPackChargeOrderV2_10(gunNum=" + this.getGunNum() + ", orderSn=" + this.getOrderSn() + ", orderSnByte=" + java.util.Arrays.toString(this.getOrderSnByte()) + ", stopCause=" + this.getStopCause() + ", startMode=" + this.getStartMode() + ", chargeCardType=" + this.getChargeCardType() + ", cardSn=" + this.getCardSn() + ", startChargeTime=" + this.getStartChargeTime() + ", endChargeTime=" + this.getEndChargeTime() + ", chargeTime=" + this.getChargeTime() + ", startChargeDegree=" + this.getStartChargeDegree() + ", endChargeDegree=" + this.getEndChargeDegree() + ", chargeCapacity=" + this.getChargeCapacity() + ", billingType=" + this.getBillingType() + ", chargeServiceTotalMoney=" + this.getChargeServiceTotalMoney() + ", chargeElectricTotalMoney=" + this.getChargeElectricTotalMoney() + ", billingVersion=" + this.getBillingVersion() + ", billingTimePeriodNum=" + this.getBillingTimePeriodNum() + ", chargeTimePeriodNum=" + this.getChargeTimePeriodNum() + ", list=" + this.getList() + ")";
    }
}
