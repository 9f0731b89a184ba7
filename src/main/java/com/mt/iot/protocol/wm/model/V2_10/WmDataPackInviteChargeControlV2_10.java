/*
 * Carries the plug-and-charge control command down to a charger, registered for command 0x8017,
 * protocol WM, version 2.10. encode appends the trace id, the gun number, the token converted by
 * DataPackUtil.orderSnStr2Byte and the control byte. decode reads the same fields in the same
 * order, taking a little-endian trace id and a fixed 8-byte token turned back into text by
 * orderSnByte2Str.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

/**
 * 即插即充控制
 */
@ProtocolCmd(cmd = "0x8017", value = "WM", version = "2.10")
public class WmDataPackInviteChargeControlV2_10 extends MTBaseDownProtocolData {
    /**
     * 枪口号
     */
    private byte gunNum;

    /**
     * 即插即充指令内容
     * 充电订单号(即令牌号）
     */
    private String inviteId;

    /**
     * 控制字节
     * 0-开启即插即充
     * 1-关闭即插即充
     */
    private byte controlCode;

    /**
     * Reads the same layout that encode writes. The token is always read as exactly 8 bytes, and
     * the control code follows immediately after it.
     */
    @Override
    protected void decode(ByteBuf in) throws DecodeException {

        this.setTraceId(in.readShortLE());
        this.gunNum = in.readByte();

        // 充电订单号(即令牌号）
        byte[] inviteIdByte = new byte[8];
        in.readBytes(inviteIdByte);
        this.setInviteId(DataPackUtil.orderSnByte2Str(inviteIdByte));

        this.controlCode = in.readByte();

    }

    /**
     * Writes as many token bytes as orderSnStr2Byte returns, while decode reads exactly 8. The two
     * layouts line up only when that conversion yields 8 bytes.
     */
    @Override
    public void encode(List<Byte> out) {

        // The trace id goes first through DataPackUtil.addShort, matching the 2-byte short that
        // decode reads first.
        DataPackUtil.addShort(out, this.getTraceId());

        out.add(this.gunNum);

        // Each converted byte is boxed and appended one at a time, in the order the array holds
        // them, so the token keeps its byte order on the wire.
        byte[] inviteIdByte = DataPackUtil.orderSnStr2Byte(this.getInviteId());
        for (byte b : inviteIdByte) {
            out.add(b);
        }

        // The control code must stay last: decode reads it after the 8 token bytes, so placing it
        // earlier would shift every field after it.
        out.add(this.getControlCode());

    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackInviteChargeControlV2_10;
    }

    /**
     * Only gun number, control code and token string count toward equality. The inherited trace id
     * is left out of both equals and hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WmDataPackInviteChargeControlV2_10)) return false;
        final WmDataPackInviteChargeControlV2_10 other = (WmDataPackInviteChargeControlV2_10) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getGunNum() != other.getGunNum()) return false;
        if (this.getControlCode() != other.getControlCode()) return false;
        final Object this$inviteId = this.getInviteId();
        final Object other$inviteId = other.getInviteId();
        if (this$inviteId == null ? other$inviteId != null : !this$inviteId.equals(other$inviteId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getGunNum();
        result = result * PRIME + this.getControlCode();
        final Object $inviteId = this.getInviteId();
        result = result * PRIME + ($inviteId == null ? 43 : $inviteId.hashCode());
        return result;
    }

    public byte getGunNum() {
        return this.gunNum;
    }

    public String getInviteId() {
        return this.inviteId;
    }

    public byte getControlCode() {
        return this.controlCode;
    }

    public void setGunNum(byte gunNum) {
        this.gunNum = gunNum;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public void setControlCode(byte controlCode) {
        this.controlCode = controlCode;
    }

    @Override
    public String toString() {
        return "WmDataPackInviteChargeControlV2_10(gunNum=" + this.getGunNum() + ", inviteId=" + this.getInviteId() + ", controlCode=" + this.getControlCode() + ")";
    }
}
