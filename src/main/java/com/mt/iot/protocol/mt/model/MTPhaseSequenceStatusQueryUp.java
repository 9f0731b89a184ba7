/*
 * Decodes the 9-byte reply to command 0x1B: a two-byte query id followed by seven single bytes
 * giving the phase-sequence mode, three line statuses, a temperature, its status and a
 * communication status. Each byte after the id is read unsigned into an int, so each of those
 * fields holds 0–255, except the temperature, which is shifted by an offset. The read order in
 * decode is the wire layout, and the getters, setters, toString, equals and hashCode all walk the
 * same eight fields.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

@ProtocolCmd(value = "MT", cmd = "0x1B", version = "1.00")
public class MTPhaseSequenceStatusQueryUp extends MTBaseUpProtocolData {
    private short queryId;
    /**
     * Int fields rather than bytes let unsigned wire values 128–255 stay positive.
     */
    private int phaseSequenceModel;
    private int l1Status;
    private int l2Status;
    private int l3Status;
    /**
     * Value after removing the wire offset of 50, ranging from -50 to 205.
     */
    private int temperature;
    private int temperatureStatus;
    private int communicationStatus;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        // Only the id is signed: bytes FF 7F give 32767, and FF FF give -1.
        this.queryId = buf.readShortLE();
        // Nine readable bytes are needed in all; with fewer, Netty throws
        // IndexOutOfBoundsException and the fields read so far keep their new values.
        this.phaseSequenceModel = buf.readUnsignedByte();
        this.l1Status = buf.readUnsignedByte();
        this.l2Status = buf.readUnsignedByte();
        this.l3Status = buf.readUnsignedByte();
        // An offset of 50 is subtracted: raw 75 gives 25, raw 0 gives -50, and raw 255 gives 205.
        this.temperature = buf.readUnsignedByte() - 50;
        this.temperatureStatus = buf.readUnsignedByte();
        this.communicationStatus = buf.readUnsignedByte();
    }

    public short getQueryId() {
        return this.queryId;
    }

    public int getPhaseSequenceModel() {
        return this.phaseSequenceModel;
    }

    public int getL1Status() {
        return this.l1Status;
    }

    public int getL2Status() {
        return this.l2Status;
    }

    public int getL3Status() {
        return this.l3Status;
    }

    public int getTemperature() {
        return this.temperature;
    }

    public int getTemperatureStatus() {
        return this.temperatureStatus;
    }

    public int getCommunicationStatus() {
        return this.communicationStatus;
    }

    public void setQueryId(short queryId) {
        this.queryId = queryId;
    }

    public void setPhaseSequenceModel(int phaseSequenceModel) {
        this.phaseSequenceModel = phaseSequenceModel;
    }

    public void setL1Status(int l1Status) {
        this.l1Status = l1Status;
    }

    public void setL2Status(int l2Status) {
        this.l2Status = l2Status;
    }

    public void setL3Status(int l3Status) {
        this.l3Status = l3Status;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTemperatureStatus(int temperatureStatus) {
        this.temperatureStatus = temperatureStatus;
    }

    public void setCommunicationStatus(int communicationStatus) {
        this.communicationStatus = communicationStatus;
    }

    @Override
    public String toString() {
        return "MTPhaseSequenceStatusQueryUp(queryId=" + this.getQueryId() + ", phaseSequenceModel=" + this.getPhaseSequenceModel() + ", l1Status=" + this.getL1Status() + ", l2Status=" + this.getL2Status() + ", l3Status=" + this.getL3Status() + ", temperature=" + this.getTemperature() + ", temperatureStatus=" + this.getTemperatureStatus() + ", communicationStatus=" + this.getCommunicationStatus() + ")";
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof MTPhaseSequenceStatusQueryUp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MTPhaseSequenceStatusQueryUp)) return false;
        final MTPhaseSequenceStatusQueryUp other = (MTPhaseSequenceStatusQueryUp) o;
        if (!other.canEqual((Object) this)) return false;
        // Every one of the eight fields must match; none is a reference, so no null handling is
        // needed.
        if (this.getQueryId() != other.getQueryId()) return false;
        if (this.getPhaseSequenceModel() != other.getPhaseSequenceModel()) return false;
        if (this.getL1Status() != other.getL1Status()) return false;
        if (this.getL2Status() != other.getL2Status()) return false;
        if (this.getL3Status() != other.getL3Status()) return false;
        if (this.getTemperature() != other.getTemperature()) return false;
        if (this.getTemperatureStatus() != other.getTemperatureStatus()) return false;
        if (this.getCommunicationStatus() != other.getCommunicationStatus()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // A negative queryId or temperature adds a negative term, and int overflow simply wraps,
        // which hashCode permits.
        result = result * PRIME + this.getQueryId();
        result = result * PRIME + this.getPhaseSequenceModel();
        result = result * PRIME + this.getL1Status();
        result = result * PRIME + this.getL2Status();
        result = result * PRIME + this.getL3Status();
        result = result * PRIME + this.getTemperature();
        result = result * PRIME + this.getTemperatureStatus();
        result = result * PRIME + this.getCommunicationStatus();
        return result;
    }
}
