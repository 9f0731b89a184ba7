/*
 * Decodes the 3-byte reply to command 0xA8: two unsigned bytes are joined into dotted version
 * text, followed by one result byte. equals and hashCode compare the result byte and the version
 * text, treating null safely.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

@ProtocolCmd(value = "MT", cmd = "0xA8", version = "1.00")
public class MTPileCancelUpgradeUp extends MTBaseUpProtocolData {
    /**
     * Text rather than a number, so "1.1" and "1.10" are distinct values.
     */
    private String softwareVersion;
    private byte cancelResult;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        // Java evaluates the operands left to right, so the first wire byte becomes the part
        // before the dot: bytes 01 0A give "1.10", and bytes 01 01 give "1.1". Each part is 0–255,
        // with no zero padding.
        this.softwareVersion = String.valueOf(buf.readUnsignedByte()) + "." + String.valueOf(buf.readUnsignedByte());
        // Signed byte: wire values 0x80–0xFF read as -128 to -1.
        this.cancelResult = buf.readByte();
    }

    public String getSoftwareVersion() {
        return this.softwareVersion;
    }

    public byte getCancelResult() {
        return this.cancelResult;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setCancelResult(byte cancelResult) {
        this.cancelResult = cancelResult;
    }

    @Override
    public String toString() {
        return "MTPileCancelUpgradeUp(softwareVersion=" + this.getSoftwareVersion() + ", cancelResult=" + this.getCancelResult() + ")";
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof MTPileCancelUpgradeUp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MTPileCancelUpgradeUp)) return false;
        final MTPileCancelUpgradeUp other = (MTPileCancelUpgradeUp) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getCancelResult() != other.getCancelResult()) return false;
        final Object this$softwareVersion = this.getSoftwareVersion();
        final Object other$softwareVersion = other.getSoftwareVersion();
        if (this$softwareVersion == null ? other$softwareVersion != null : !this$softwareVersion.equals(other$softwareVersion))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCancelResult();
        final Object $softwareVersion = this.getSoftwareVersion();
        // A null version contributes the fixed 43, so a version cleared through the setter still
        // hashes without error.
        result = result * PRIME + ($softwareVersion == null ? 43 : $softwareVersion.hashCode());
        return result;
    }
}
