/*
 * Carries command 0x18, a setting sent towards the device: a two-byte set id, a phase-sequence
 * mode byte and a current stored in tenths on the wire. decode scales the raw current down by 10
 * and encode scales it back up, so these two methods must change together.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

@ProtocolCmd(value = "MT", cmd = "0x18", version = "1.00")
public class MTPhaseSequenceSetDown extends MTBaseDownProtocolData {
    private short setId;
    private byte phaseSequenceModel;
    /**
     * Scaled value; the wire holds it multiplied by 10 as a 16-bit integer.
     */
    private double currentA;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setId = buf.readShortLE();
        this.phaseSequenceModel = buf.readByte();
        // The unsigned read gives 0–65535, so currentA ranges 0.0–6553.5; raw bytes A0 00 (160)
        // give 16.0.
        this.currentA = buf.readUnsignedShortLE() * 1D / 10D;
    }

    @Override
    public void encode(List<Byte> receiver) {
        DataPackUtil.addShort(receiver, this.setId);
        receiver.add(this.phaseSequenceModel);
        // Multiplying by 10 and casting truncates toward zero, so 16.09 goes out as 160. The cast
        // goes through int, then short: 4000.0 becomes 40000, stored as short -25536, whose bits
        // the unsigned read turns back into 40000, so values up to 6553.5 round-trip.
        DataPackUtil.addShort(receiver, (short) (this.currentA * 10));
    }

    public short getSetId() {
        return this.setId;
    }

    public byte getPhaseSequenceModel() {
        return this.phaseSequenceModel;
    }

    public double getCurrentA() {
        return this.currentA;
    }

    public void setSetId(short setId) {
        this.setId = setId;
    }

    public void setPhaseSequenceModel(byte phaseSequenceModel) {
        this.phaseSequenceModel = phaseSequenceModel;
    }

    public void setCurrentA(double currentA) {
        this.currentA = currentA;
    }

    @Override
    public String toString() {
        return "MTPhaseSequenceSetDown(setId=" + this.getSetId() + ", phaseSequenceModel=" + this.getPhaseSequenceModel() + ", currentA=" + this.getCurrentA() + ")";
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof MTPhaseSequenceSetDown;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MTPhaseSequenceSetDown)) return false;
        final MTPhaseSequenceSetDown other = (MTPhaseSequenceSetDown) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getSetId() != other.getSetId()) return false;
        if (this.getPhaseSequenceModel() != other.getPhaseSequenceModel()) return false;
        if (Double.compare(this.getCurrentA(), other.getCurrentA()) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getSetId();
        result = result * PRIME + this.getPhaseSequenceModel();
        final long $currentA = Double.doubleToLongBits(this.getCurrentA());
        result = result * PRIME + (int) ($currentA >>> 32 ^ $currentA);
        return result;
    }
}
