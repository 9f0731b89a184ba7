/*
 * Decodes the 3-byte reply to command 0x19, a little-endian two-byte set id followed by one result
 * byte, with value-based equality over both.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

@ProtocolCmd(value = "MT", cmd = "0x19", version = "1.00")
public class MTPhaseSequenceSetUp extends MTBaseUpProtocolData {
    private short setId;
    private byte result;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        // Signed little-endian read: bytes 01 00 give 1, and FF FF give -1.
        this.setId = buf.readShortLE();
        // Kept as a signed byte, so wire values 0x80–0xFF appear as -128 to -1.
        this.result = buf.readByte();
    }

    public short getSetId() {
        return this.setId;
    }

    public byte getResult() {
        return this.result;
    }

    public void setSetId(short setId) {
        this.setId = setId;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "MTPhaseSequenceSetUp(setId=" + this.getSetId() + ", result=" + this.getResult() + ")";
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof MTPhaseSequenceSetUp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MTPhaseSequenceSetUp)) return false;
        final MTPhaseSequenceSetUp other = (MTPhaseSequenceSetUp) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getSetId() != other.getSetId()) return false;
        if (this.getResult() != other.getResult()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Fields are folded in declaration order with multiplier 59, starting from 1: setId 1 and
        // result 0 give (1 × 59 + 1) × 59 + 0 = 3540.
        result = result * PRIME + this.getSetId();
        result = result * PRIME + this.getResult();
        return result;
    }
}
