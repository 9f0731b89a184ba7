/*
 * Decodes the 0x0029 upstream information-change notice response of WM protocol 2.11. The body is
 * a two-byte little-endian trace id followed by one operation-type byte. Equality and hashing rest
 * on the operation type alone.
 */
package com.mt.iot.protocol.wm.model.V2_11;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.extern.slf4j.Slf4j;

@ProtocolCmd(
        cmd = "0x0029",
        version = "2.11",
        value = "WM"
)
@Slf4j
public class WmDataPackInformationChangeNoticeRespV2_11 extends MTBaseUpProtocolData {

    /**
     * Holds a signed byte read straight from the wire, so values from 0x80 up are stored negative.
     */
    private byte operationType;

    /**
     * @param buf 数据源
     * @Description: 0x0029 信息变更通知应答 数据包解码
     */
    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
        // The operation type is the last byte read from the body.
        this.setOperationType(buf.readByte());
    }

    public void setOperationType(byte operationType) {
        this.operationType = operationType;
    }

    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackInformationChangeNoticeRespV2_11;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof WmDataPackInformationChangeNoticeRespV2_11)) {
            return false;
        } else {
            WmDataPackInformationChangeNoticeRespV2_11 other = (WmDataPackInformationChangeNoticeRespV2_11) o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                // The trace id read in decode is not part of the comparison.
                return this.getOperationType() == other.getOperationType();
            }
        }
    }

    public int hashCode() {
        int result = 1;
        // With one field the hash is 59 + operationType, so a type of 3 gives 62.
        result = result * 59 + this.getOperationType();
        return result;
    }

    public String toString() {
        return "WmDataPackInformationChangeNoticeRespV2_11(operationType=" + this.getOperationType() + ")";
    }

    public byte getOperationType() {
        return this.operationType;
    }
}
