/*
 * Carries command 0x1A, a query sent towards the device whose only payload is a two-byte query id;
 * decode reads it little-endian and encode appends it through DataPackUtil.addShort.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

@ProtocolCmd(value = "MT", cmd = "0x1A", version = "1.00")
public class MTPhaseSequenceStatusQueryDown extends MTBaseDownProtocolData {
    private short queryId;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        // Signed read: bytes 10 00 give 16, while a high byte of 0x80 or more gives a negative id.
        this.queryId = buf.readShortLE();
    }

    @Override
    public void encode(List<Byte> receiver) {
        // The byte order here comes from DataPackUtil and must agree with the little-endian read
        // in decode for an encode-then-decode round trip to preserve queryId.
        DataPackUtil.addShort(receiver, this.queryId);
    }

    public short getQueryId() {
        return this.queryId;
    }

    public void setQueryId(short queryId) {
        this.queryId = queryId;
    }

    @Override
    public String toString() {
        return "MTPhaseSequenceStatusQueryDown(queryId=" + this.getQueryId() + ")";
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof MTPhaseSequenceStatusQueryDown;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MTPhaseSequenceStatusQueryDown)) return false;
        final MTPhaseSequenceStatusQueryDown other = (MTPhaseSequenceStatusQueryDown) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getQueryId() != other.getQueryId()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // The short is widened to int with its sign, so queryId -1 hashes to 59 × 1 − 1 = 58.
        result = result * PRIME + this.getQueryId();
        return result;
    }
}
