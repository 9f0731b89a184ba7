/*
 * Holds the down-link invite-charge set request (command 0x8016) with gun, scene, invite id, plan,
 * and a start and end time. encode writes the trace id, gun, scene, the id bytes from
 * orderSnStr2Byte, plan and four BCD time bytes. decode reads the same fields in that order and
 * turns each BCD byte back into a number through its text form.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Desc 微网预约充电设置请求
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(cmd="0x8016",value="WM", version = "2.10")
public class WmDataPackInviteChargeSetV2_10 extends MTBaseDownProtocolData {

    /**
     * 充电枪编号
     */
    private byte gunNum;
    /**
     * 预约场景
     */
    private byte inviteScene;
    /**
     * 预约编号
     */
    private String inviteId;
    /**
     * 预约计划
     */
    private byte invitePlan;
    /**
     * 开始时间 小时
     */
    private byte startHour;
    /**
     * 开始 分钟
     */
    private byte startMinutes;
    /**
     * 结束时间 小时
     */
    private byte endHour;
    /**
     * 结束 分钟
     */
    private byte endMinutes;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {

        setTraceId(buf.readShortLE());
        // These fields are assigned directly rather than through setters. With Lombok's @Data the
        // effect is the same.
        gunNum = buf.readByte();
        inviteScene = buf.readByte();
        byte[] snArry = new byte[8];
        buf.readBytes(snArry);
        setInviteId(DataPackUtil.orderSnByte2Str(snArry));
        invitePlan = buf.readByte();
        // Byte.parseByte throws NumberFormatException if the BCD text is not a number below 128.
        // Nothing in this method catches it, so it leaves decode.
        startHour = Byte.parseByte(DataPackUtil.bcdByte2Str(buf.readByte()));
        startMinutes = Byte.parseByte(DataPackUtil.bcdByte2Str(buf.readByte()));
        endHour = Byte.parseByte(DataPackUtil.bcdByte2Str(buf.readByte()));
        endMinutes = Byte.parseByte(DataPackUtil.bcdByte2Str(buf.readByte()));
    }

    @Override
    public void encode(List<Byte> buf) {
        DataPackUtil.addShort(buf, getTraceId());
        buf.add(getGunNum());
        buf.add(getInviteScene());
        // Every byte returned for the id is appended, but decode reads exactly 8. The id must
        // therefore convert to 8 bytes for the packet to decode back to the same fields.
        byte[] bArry = DataPackUtil.orderSnStr2Byte(getInviteId());
        for (byte b : bArry) {
            buf.add(b);
        }
        buf.add(getInvitePlan());
        // Each hour or minute value goes out as one BCD byte, matching the four reads in decode.
        buf.add(DataPackUtil.byte2bcdByte(getStartHour()));
        buf.add(DataPackUtil.byte2bcdByte(getStartMinutes()));
        buf.add(DataPackUtil.byte2bcdByte(getEndHour()));
        buf.add(DataPackUtil.byte2bcdByte(getEndMinutes()));
    }
}
