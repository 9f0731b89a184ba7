/*
 * Models the 0x8013 downstream start-charge message of WM protocol 2.10 and converts it between a
 * Netty ByteBuf and a list of bytes. decode reads the fields in a fixed order: trace id, gun
 * number, 8-byte order number, 6-byte stop code, stop time, stop energy, stop money, stop SOC and
 * billing type, then the charge-model list. encode writes the same fields back in the same order,
 * so the two methods must be changed together. For the stop limits, -1 stands for an all-ones
 * value on the wire, and both directions keep that marker.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.datapack.bean.dto.WmChargeModelDto;
import com.mt.iot.datapack.service.WmService;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import java.util.List;

@ProtocolCmd(
        cmd = "0x8013",
        version = "2.10",
        value = "WM"
)
public class WmDataPackStartChargeV2_10 extends MTBaseDownProtocolData {
    private byte gunNum;
    private String orderSn;
    private String stopCode;
    private short stopChargeTime;
    /**
     * Holds the wire value divided by 10, so a raw 123 becomes 12.3; -1 means the wire held
     * 0xFFFF.
     */
    private double stopElectricQuantity;
    private double stopMoney;
    private byte stopSoc;
    /**
     * 计费类型
     */
    private byte billingType;

    /**
     * Holds the charge-model entries that follow the billing type. WmService both decodes and
     * encodes them, so their byte layout is defined there.
     */
    private List<WmChargeModelDto> list;

    /**
     * @param buf 数据源
     * @Description: 0x8013请求启动充电 数据包解码
     */
    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        // The trace id comes first and is read as a little-endian two-byte short.
        this.setTraceId(buf.readShortLE());
        this.setGunNum(buf.readByte());
        // The order number is a fixed 8-byte block. readBytes advances the reader by exactly 8
        // before DataPackUtil.orderSnByte2Str converts the bytes.
        byte[] byte8 = new byte[8];
        buf.readBytes(byte8);
        this.setOrderSn(DataPackUtil.orderSnByte2Str(byte8));
        // The stop code always takes 6 bytes, decoded as UTF-8. trim drops leading and trailing
        // characters at or below space, zero bytes included, so a short padded code comes out
        // bare.
        this.setStopCode(String.valueOf(buf.readCharSequence(6, CharsetUtil.UTF_8)).trim());
        // Stop time is stored as the raw signed short, so a wire 0xFFFF is kept as -1, which
        // encode turns back into two 0xFF bytes.
        this.setStopChargeTime(buf.readShortLE());
        // 0xFFFF 记为 -1
        short intStopElectricQuantity = buf.readShortLE();
        // Only the all-ones marker stays -1; any other value is divided by 10, so raw 100 gives
        // 10.0. Because the short is signed, a raw 0xFFFE gives -0.2.
        if (intStopElectricQuantity == -1) {
            this.setStopElectricQuantity(-1);
        } else {
            this.setStopElectricQuantity((double) intStopElectricQuantity / 10);
        }
        // Money follows the same marker and divide-by-10 rule as energy.
        short stopMoney = buf.readShortLE();
        if (stopMoney == -1) {
            this.setStopMoney(-1);
        } else {
            this.setStopMoney((double) stopMoney / 10);
        }
        // Stop SOC and billing type are single signed bytes, stored unchanged.
        this.setStopSoc(buf.readByte());
        this.setBillingType(buf.readByte());
        // Everything after the billing type goes to WmService.decodeWmChargeModel, so this read
        // must stay last.
        this.setList(WmService.decodeWmChargeModel(buf));
    }

    /**
     * @Description: 0x8013请求启动充电 数据包组装
     */
    @Override
    public void encode(List<Byte> list) {
        // The fields are written in exactly the order decode reads them.
        DataPackUtil.addShort(list, this.getTraceId());
        list.add(this.getGunNum());
        for (byte address : DataPackUtil.orderSnStr2Byte(this.getOrderSn())) {
            list.add(address);
        }
        // getLengthStr is given width 6, matching the 6 bytes decode reads for the stop code.
        for (byte address : DataPackUtil.getLengthStr(this.getStopCode(), 6)) {
            list.add(address);
        }
        // The -1 marker is written directly as two all-ones bytes; any other value goes through
        // addShort.
        if (stopChargeTime == -1) {
            list.add((byte) 0xff);
            list.add((byte) 0xff);
        } else {
            DataPackUtil.addShort(list, stopChargeTime);
        }
        if (stopElectricQuantity == -1) {
            list.add((byte) 0xff);
            list.add((byte) 0xff);
        } else {
            // The value is scaled back by 10 and shortValue drops any fraction, so 12.3 is written
            // as 123 and 12.34 also becomes 123.
            DataPackUtil.addShort(list, Double.valueOf(this.stopElectricQuantity * 10).shortValue());
        }
        if (stopMoney == -1) {
            list.add((byte) 0xff);
            list.add((byte) 0xff);
        } else {
            DataPackUtil.addShort(list, Double.valueOf(this.stopMoney * 10).shortValue());
        }
        if (stopSoc == -1) {
            list.add((byte) 0xff);
        } else {
            list.add(this.getStopSoc());
        }
        list.add(this.getBillingType());
        // The charge-model list is appended last, mirroring decode.
        WmService.encodeWmChargeModel(list, this.list);
    }

    public void setGunNum(byte gunNum) {
        this.gunNum = gunNum;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setStopCode(String stopCode) {
        this.stopCode = stopCode;
    }

    public void setStopChargeTime(short stopChargeTime) {
        this.stopChargeTime = stopChargeTime;
    }

    public void setStopElectricQuantity(double stopElectricQuantity) {
        this.stopElectricQuantity = stopElectricQuantity;
    }

    public void setStopMoney(double stopMoney) {
        this.stopMoney = stopMoney;
    }

    public void setStopSoc(byte stopSoc) {
        this.stopSoc = stopSoc;
    }

    public void setBillingType(byte billingType) {
        this.billingType = billingType;
    }

    public void setList(List<WmChargeModelDto> list) {
        this.list = list;
    }

    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackStartChargeV2_10;
    }

    /**
     * Compares every field declared here; the inherited trace id is not compared. Doubles go
     * through Double.compare, so two NaN values count as equal and 0.0 differs from -0.0. canEqual
     * keeps the comparison symmetric with subclasses.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof WmDataPackStartChargeV2_10)) {
            return false;
        } else {
            WmDataPackStartChargeV2_10 other = (WmDataPackStartChargeV2_10) o;
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getGunNum() != other.getGunNum()) {
                return false;
            } else if (this.getStopChargeTime() != other.getStopChargeTime()) {
                return false;
            } else if (Double.compare(this.getStopElectricQuantity(), other.getStopElectricQuantity()) != 0) {
                return false;
            } else if (Double.compare(this.getStopMoney(), other.getStopMoney()) != 0) {
                return false;
            } else if (this.getStopSoc() != other.getStopSoc()) {
                return false;
            } else if (this.getBillingType() != other.getBillingType()) {
                return false;
            } else {
                // The labelled block is left early when the order numbers match, both null
                // included. Any other outcome falls through to return false.
                orderSnCheck:
                {
                    Object this$orderSn = this.getOrderSn();
                    Object other$orderSn = other.getOrderSn();
                    if (this$orderSn == null) {
                        if (other$orderSn == null) {
                            break orderSnCheck;
                        }
                    } else if (this$orderSn.equals(other$orderSn)) {
                        break orderSnCheck;
                    }

                    return false;
                }

                Object this$stopCode = this.getStopCode();
                Object other$stopCode = other.getStopCode();
                if (this$stopCode == null) {
                    if (other$stopCode != null) {
                        return false;
                    }
                } else if (!this$stopCode.equals(other$stopCode)) {
                    return false;
                }

                Object this$list = this.getList();
                Object other$list = other.getList();
                if (this$list == null) {
                    if (other$list == null) {
                        return true;
                    }
                } else if (this$list.equals(other$list)) {
                    return true;
                }

                return false;
            }
        }
    }

    /**
     * Combines the same fields with multiplier 59. Each double's 64 bits are folded to 32 by XOR
     * of the halves, and 43 stands in for a null reference, so objects that are equal get equal
     * hashes.
     */
    public int hashCode() {
        int result = 1;
        result = result * 59 + this.getGunNum();
        result = result * 59 + this.getStopChargeTime();
        long $stopElectricQuantity = Double.doubleToLongBits(this.getStopElectricQuantity());
        result = result * 59 + (int) ($stopElectricQuantity >>> 32 ^ $stopElectricQuantity);
        long $stopMoney = Double.doubleToLongBits(this.getStopMoney());
        result = result * 59 + (int) ($stopMoney >>> 32 ^ $stopMoney);
        result = result * 59 + this.getStopSoc();
        result = result * 59 + this.getBillingType();
        Object $orderSn = this.getOrderSn();
        result = result * 59 + ($orderSn == null ? 43 : $orderSn.hashCode());
        Object $stopCode = this.getStopCode();
        result = result * 59 + ($stopCode == null ? 43 : $stopCode.hashCode());
        Object $list = this.getList();
        result = result * 59 + ($list == null ? 43 : $list.hashCode());
        return result;
    }

    public String toString() {
        return "WmDataPackStartChargeV2_10(gunNum=" + this.getGunNum() + ", orderSn=" + this.getOrderSn() + ", stopCode=" + this.getStopCode() + ", stopChargeTime=" + this.getStopChargeTime() + ", stopElectricQuantity=" + this.getStopElectricQuantity() + ", stopMoney=" + this.getStopMoney() + ", stopSoc=" + this.getStopSoc() + ", billingType=" + this.getBillingType() + ", list=" + this.getList() + ")";
    }

    public byte getGunNum() {
        return this.gunNum;
    }


    public String getOrderSn() {
        return this.orderSn;
    }


    public String getStopCode() {
        return this.stopCode;
    }


    public short getStopChargeTime() {
        return this.stopChargeTime;
    }

    public double getStopElectricQuantity() {
        return this.stopElectricQuantity;
    }


    public double getStopMoney() {
        return this.stopMoney;
    }


    public byte getStopSoc() {
        return this.stopSoc;
    }

    public byte getBillingType() {
        return this.billingType;
    }


    public List<WmChargeModelDto> getList() {
        return this.list;
    }
}
