/*
 * Decodes the charger's reply to a plug-and-charge command, registered for command 0x0017,
 * protocol WM, version 2.10. decode reads 12 bytes in order: a 2-byte little-endian trace id, the
 * gun number, an 8-byte order (token) number converted to text by DataPackUtil.orderSnByte2Str,
 * and a one-byte state. Fields are set through the setters. equals, hashCode and toString use only
 * the gun number, state and token string, not the trace id.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

/**
 * 即插即充命令回复
 */
@ProtocolCmd(cmd = "0x0017", value = "WM", version = "2.10")
public class WmDataPackInviteChargeControlRespV2_10 extends MTBaseUpProtocolData {
    /**
     * 枪口号
     */
    private byte gunNum;
    /**
     * 充电订单号(即令牌号）
     */
    private String inviteId;

    /**
     * 即插即充状态
     * 0-开启成功
     * 1-关闭成功
     * 2-失败
     */
    private byte state;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        // 数据序号
        this.setTraceId(in.readShortLE());
        // 枪口号
        this.setGunNum(in.readByte());

        // 充电订单号(即令牌号）
        byte[] inviteIdByte = new byte[8];
        // Exactly 8 bytes are taken for the token whatever their content. Only the converted
        // string is kept, not the raw array.
        in.readBytes(inviteIdByte);
        this.setInviteId(DataPackUtil.orderSnByte2Str(inviteIdByte));

        // The state byte is stored as read with no range check, so values outside the documented
        // 0, 1 and 2 pass through unchanged.
        this.setState(in.readByte());
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackInviteChargeControlRespV2_10;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WmDataPackInviteChargeControlRespV2_10)) return false;
        final WmDataPackInviteChargeControlRespV2_10 other = (WmDataPackInviteChargeControlRespV2_10) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getGunNum() != other.getGunNum()) return false;
        if (this.getState() != other.getState()) return false;
        final Object this$inviteId = this.getInviteId();
        final Object other$inviteId = other.getInviteId();
        if (this$inviteId == null ? other$inviteId != null : !this$inviteId.equals(other$inviteId)) return false;
        return true;
    }

    /**
     * Combines gun number, state and token with multiplier 59, adding 43 for a null token; these
     * are the same fields equals compares, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getGunNum();
        result = result * PRIME + this.getState();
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

    public byte getState() {
        return this.state;
    }

    public void setGunNum(byte gunNum) {
        this.gunNum = gunNum;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public void setState(byte state) {

        this.state = state;
    }

    @Override
    public String toString() {
        return "WmDataPackInviteChargeControlRespV2_10(gunNum=" + this.getGunNum() + ", inviteId=" + this.getInviteId() + ", state=" + this.getState() + ")";
    }
}
