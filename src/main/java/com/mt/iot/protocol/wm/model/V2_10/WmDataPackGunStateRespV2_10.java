/*
 * Holds a gun-state reply sent down to the charger, registered for command 0x8010, protocol WM,
 * version 2.10. encode writes the trace id through DataPackUtil.addShort, then one byte each for
 * gun number and state. decode reads the same three fields back in that order, taking the trace id
 * as a little-endian short.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

/**
 * 充电桩枪状态请求回复
 */
@ProtocolCmd(cmd = "0x8010", value = "WM", version = "2.10")
public class WmDataPackGunStateRespV2_10 extends MTBaseDownProtocolData {
    /**
     * 枪口号
     */
    private byte gunNum;

    /**
     * 充电桩枪口状态
     */
    private byte state;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        // 数据序号
        this.setTraceId(in.readShortLE());
        // 枪口号
        this.gunNum = in.readByte();
        // 充电桩枪口状态
        this.state = in.readByte();
    }

    /**
     * Appends to the given list in the same order decode reads, so the three steps must stay in
     * this sequence for the two to match.
     */
    @Override
    public void encode(List<Byte> out) {

        DataPackUtil.addShort(out, this.getTraceId());

        out.add(this.gunNum);

        out.add(this.state);

    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackGunStateRespV2_10;
    }

    /**
     * Equality and the hash use only gun number and state. The trace id is left out, so replies
     * carrying different trace ids compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WmDataPackGunStateRespV2_10)) return false;
        final WmDataPackGunStateRespV2_10 other = (WmDataPackGunStateRespV2_10) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getGunNum() != other.getGunNum()) return false;
        if (this.getState() != other.getState()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getGunNum();
        result = result * PRIME + this.getState();
        return result;
    }

    public byte getGunNum() {
        return this.gunNum;
    }

    public byte getState() {
        return this.state;
    }

    public void setGunNum(byte gunNum) {
        this.gunNum = gunNum;
    }

    public void setState(byte state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "WmDataPackGunStateRespV2_10(gunNum=" + this.getGunNum() + ", state=" + this.getState() + ")";
    }
}
