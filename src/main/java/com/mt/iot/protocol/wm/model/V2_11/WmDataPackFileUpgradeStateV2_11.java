/*
 * Decodes the 0x0034 upstream upgrade-state message of WM protocol 2.11: a two-byte little-endian
 * trace id, then a single state byte. The state is stored as a signed byte, so 0xFF becomes -1.
 * equals and hashCode depend on that byte alone.
 */
package com.mt.iot.protocol.wm.model.V2_11;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.extern.slf4j.Slf4j;

@ProtocolCmd(
        cmd = "0x0034",
        version = "2.11",
        value = "WM"
)
@Slf4j
public class WmDataPackFileUpgradeStateV2_11 extends MTBaseUpProtocolData {
    /**
     * 升级状态
     */
    private byte state;


    /**
     * @param buf 数据源
     * @Description: 0x0034升级状态报文解码
     */
    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
        // The state is the last byte read.
        this.setState(buf.readByte());
    }

    public void setState(byte state) {
        this.state = state;
    }

    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackFileUpgradeStateV2_11;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof WmDataPackFileUpgradeStateV2_11)) {
            return false;
        } else {
            WmDataPackFileUpgradeStateV2_11 other = (WmDataPackFileUpgradeStateV2_11) o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Only the state byte is compared; the trace id is ignored.
                return this.getState() == other.getState();
            }
        }
    }

    public int hashCode() {
        int result = 1;
        // With one field the hash is 59 + state, so state 2 gives 61.
        result = result * 59 + this.getState();
        return result;
    }

    public String toString() {
        return "WmDataPackFileUpgradeStateV2_11(state=" + this.getState() + ")";
    }

    public byte getState() {
        return this.state;
    }
}
