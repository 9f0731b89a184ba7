/*
 * Decodes the 0x0012 upstream stop-charge notice of WM protocol 2.10 from a Netty ByteBuf. decode
 * reads the fields in wire order: a two-byte little-endian trace id, a one-byte gun number, an
 * 8-byte order number and a one-byte cause. equals, hashCode and toString cover only the three
 * fields declared here.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

@ProtocolCmd(
        cmd = "0x0012",
        version = "2.10",
        value = "WM"
)
public class WmDataPackStopChargeNoticeV2_10 extends MTBaseUpProtocolData {
    private byte gunNum;
    private String orderSn;

    /**
     * 停止原因
     */
    private short stopCause;

    /**
     * @param buf 数据源
     * @Description: 0x0012 停止充电通知 数据包解码
     */
    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
        this.setGunNum(buf.readByte());
        // The order number is a fixed 8-byte block turned into a string by
        // DataPackUtil.orderSnByte2Str.
        byte[] byte8 = new byte[8];
        buf.readBytes(byte8);
        this.setOrderSn(DataPackUtil.orderSnByte2Str(byte8));
        // The cause is one byte on the wire and is read unsigned, so 0x80–0xFF
        // keep their code value (0xFF gives 255).
        this.setStopCause(buf.readUnsignedByte());
    }

    public void setGunNum(byte gunNum) {
        this.gunNum = gunNum;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    /**
     * Takes a short so that the unsigned byte read in decode, 0 to 255, fits without change.
     */
    public void setStopCause(short stopCause) {
        this.stopCause = stopCause;
    }

    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackStopChargeNoticeV2_10;
    }

    /**
     * Gun number and cause are compared as primitives and the order number null-safely; the trace
     * id from decode plays no part.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof WmDataPackStopChargeNoticeV2_10)) {
            return false;
        } else {
            WmDataPackStopChargeNoticeV2_10 other = (WmDataPackStopChargeNoticeV2_10) o;
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getGunNum() != other.getGunNum()) {
                return false;
            } else if (this.getStopCause() != other.getStopCause()) {
                return false;
            } else {
                Object this$orderSn = this.getOrderSn();
                Object other$orderSn = other.getOrderSn();
                if (this$orderSn == null) {
                    if (other$orderSn != null) {
                        return false;
                    }
                } else if (!this$orderSn.equals(other$orderSn)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Uses multiplier 59 and 43 for a null order number, over the same fields equals compares.
     */
    public int hashCode() {
        int result = 1;
        result = result * 59 + this.getGunNum();
        result = result * 59 + this.getStopCause();
        Object $orderSn = this.getOrderSn();
        result = result * 59 + ($orderSn == null ? 43 : $orderSn.hashCode());
        return result;
    }

    public String toString() {
        return "WmDataPackStopChargeNoticeV2_10(gunNum=" + this.getGunNum() + ", orderSn=" + this.getOrderSn() + ", stopCause=" + this.getStopCause() + ")";
    }

    public byte getGunNum() {
        return this.gunNum;
    }

    public String getOrderSn() {
        return this.orderSn;
    }

    public short getStopCause() {
        return this.stopCause;
    }
}
