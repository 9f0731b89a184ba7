/*
 * Decodes the 0x0033 upstream upgrade-response message of WM protocol 2.11: a two-byte
 * little-endian trace id followed by a one-byte result. The result is kept as a signed byte, so
 * wire values 0x80 to 0xFF are stored negative. equals and hashCode use only that byte.
 */
package com.mt.iot.protocol.wm.model.V2_11;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.extern.slf4j.Slf4j;

@ProtocolCmd(
        cmd = "0x0033",
        version = "2.11",
        value = "WM"
)
@Slf4j
public class WmDataPackFileUpgradeRespV2_11 extends MTBaseUpProtocolData {
    /**
     * 升级请求应答结果
     */
    private byte result;

    /**
     * @param buf 数据源
     * @Description: 0x0033升级应答报文解码
     */
    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
        // The result byte follows the trace id directly and nothing is read after it.
        this.setResult(buf.readByte());
    }

    public void setResult(byte result) {
        this.result = result;
    }

    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackFileUpgradeRespV2_11;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof WmDataPackFileUpgradeRespV2_11)) {
            return false;
        } else {
            WmDataPackFileUpgradeRespV2_11 other = (WmDataPackFileUpgradeRespV2_11) o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                // The trace id read in decode is not compared.
                return this.getResult() == other.getResult();
            }
        }
    }

    public int hashCode() {
        int result = 1;
        // With one field the hash is 59 + result, so a result of 1 gives 60.
        result = result * 59 + this.getResult();
        return result;
    }

    public String toString() {
        return "WmDataPackFileUpgradeRespV2_11(result=" + this.getResult() + ")";
    }

    public byte getResult() {
        return this.result;
    }
}
