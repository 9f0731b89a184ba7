/*
 * Decodes the charger's notice that a reservation could not start: trace id, gun number, a 6-byte
 * BCD execution time turned into a long by DataPackUtil.bcdBuf2Date, the 8-byte reservation order
 * id and a failure-cause byte.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * 预约充电启动失败通知（预约充电无法启动）
 */
@Data
@ProtocolCmd(cmd = "0x001D", value = "WM", version = "3.00")
public class WmDataPackInviteFailV3_00 extends MTBaseUpProtocolData {
    /**
     * 充电枪编号
     */
    private byte gunNum;
    /**
     *  命令执行时间
     */
    private long loginTime;
    /**
     * 预约订单号
     */
    private String inviteId;
    /**
     * 规划失败原因
     */
    private byte failCause;


    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        // 平台事务处理序列号
        setTraceId(byteBuf.readShortLE());
        //充电枪编号
        this.setGunNum(byteBuf.readByte());
        // 命令执行时间
        byte[] logByte = new byte[6];
        byteBuf.readBytes(logByte);
        // The six BCD bytes are stored in loginTime, which holds the command execution time.
        this.setLoginTime(DataPackUtil.bcdBuf2Date(logByte));

        // 预约订单号
        byte[] by = new byte[8];
        byteBuf.readBytes(by);
        this.setInviteId(DataPackUtil.orderSnByte2Str(by));
        // 规划失败原因
        failCause = byteBuf.readByte();
    }
}
