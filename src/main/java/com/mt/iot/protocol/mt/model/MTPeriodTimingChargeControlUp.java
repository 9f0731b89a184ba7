/*
 * Holds the reply to command 0x37: decode pulls a timer identifier and two status bytes from a
 * Netty buffer, and the other methods expose, print and compare those three values. The read order
 * in decode is the wire layout.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

@ProtocolCmd(value = "MT", cmd = "0x37", version = "1.00")
public class MTPeriodTimingChargeControlUp extends MTBaseUpProtocolData {
    /**
     * Decimal text of a signed 64-bit value, so an id with its top bit set shows a minus sign.
     */
    private String timerId;
    private byte result;
    private byte failureCause;
    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        // Consumes 8 bytes least significant first, so 2A 00 00 00 00 00 00 00 becomes "42". The
        // body is 10 bytes; with fewer, Netty throws IndexOutOfBoundsException and any fields
        // already read stay assigned.
        this.timerId = String.valueOf(buf.readLongLE());
        // Both status bytes stay signed, so wire values 0x80–0xFF read as -128 to -1.
        this.result = buf.readByte();
        this.failureCause = buf.readByte();
    }

    public String getTimerId() {
        return this.timerId;
    }

    public byte getResult() {
        return this.result;
    }

    public byte getFailureCause() {
        return this.failureCause;
    }

    public void setTimerId(String timerId) {
        this.timerId = timerId;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    public void setFailureCause(byte failureCause) {
        this.failureCause = failureCause;
    }

    @Override
    public String toString() {
        return "MTPeriodTimingChargeControlUp(timerId=" + this.getTimerId() + ", result=" + this.getResult() + ", failureCause=" + this.getFailureCause() + ")";
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof MTPeriodTimingChargeControlUp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MTPeriodTimingChargeControlUp)) return false;
        final MTPeriodTimingChargeControlUp other = (MTPeriodTimingChargeControlUp) o;
        // canEqual is asked of the other object so that equality stays symmetric with a subclass
        // that narrows it.
        if (!other.canEqual((Object) this)) return false;
        if (this.getResult() != other.getResult()) return false;
        if (this.getFailureCause() != other.getFailureCause()) return false;
        final Object this$timerId = this.getTimerId();
        final Object other$timerId = other.getTimerId();
        if (this$timerId == null ? other$timerId != null : !this$timerId.equals(other$timerId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getResult();
        result = result * PRIME + this.getFailureCause();
        final Object $timerId = this.getTimerId();
        result = result * PRIME + ($timerId == null ? 43 : $timerId.hashCode());
        return result;
    }
}
