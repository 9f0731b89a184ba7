/*
 * Carries an invite-charging time window sent down to the device under command 0x8016. The fields
 * are a trace id, an 8-byte invite id, a plan byte, then start and end hour and minute. decode and
 * encode walk the same field order, 15 bytes in all, so a change to one side must be mirrored in
 * the other.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

/**
 * 发送邀请充电设置
 */
@ProtocolCmd(cmd = "0x8016", value = "WM", version = "2.00")
@Data
public class WmDataPackInviteChargeSet extends MTBaseDownProtocolData {
    /**
     * Takes eight bytes on the wire, turned into a string by orderSnByte2Str and back by
     * orderSnStr2Byte.
     */
    private String inviteId;
    /**
     * 邀请方案  1：单位是小时
     */
    private byte invitePlan;
    /**
     * 起始时   需要转byte
     */
    private byte startHour;
    /**
     * 起始分钟   需要转byte
     */
    private byte startMinutes;
    /**
     * 结束时   需要转byte
     */
    private byte endHour;
    /**
     * 结束分钟   需要转byte
     */
    private byte endMinutes;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        setTraceId(in.readShortLE());
        byte[] inviteIdBuf = new byte[8];
        in.readBytes(inviteIdBuf);
        setInviteId(DataPackUtil.orderSnByte2Str(inviteIdBuf));
        this.invitePlan = in.readByte();
        // The BCD byte is rendered as its digit string and parsed, so the field holds the decimal
        // value; a string that is not a number makes Byte.parseByte throw NumberFormatException.
        this.startHour = Byte.parseByte(DataPackUtil.bcdByte2Str(in.readByte()));
        this.startMinutes = Byte.parseByte(DataPackUtil.bcdByte2Str(in.readByte()));
        this.endHour = Byte.parseByte(DataPackUtil.bcdByte2Str(in.readByte()));
        this.endMinutes = Byte.parseByte(DataPackUtil.bcdByte2Str(in.readByte()));
    }

    @Override
    public void encode(List<Byte> out) {
        DataPackUtil.addShort(out, getTraceId());
        for (byte b : DataPackUtil.orderSnStr2Byte(getInviteId())) {
            out.add(b);
        }
        out.add(getInvitePlan());
        out.add(DataPackUtil.byte2bcdByte(getStartHour()));
        out.add(DataPackUtil.byte2bcdByte(getStartMinutes()));
        out.add(DataPackUtil.byte2bcdByte(getEndHour()));
        out.add(DataPackUtil.byte2bcdByte(getEndMinutes()));

    }
}
