/*
 * Decodes a heartbeat from the pile, whose payload is six bytes of time. DataPackUtil.bcdBuf2Date
 * turns them into a long, stored as the pile's system time.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

/**
 * 心跳包
 */
@Data
@ProtocolCmd(cmd = "0x0002", value = "WM", version = "2.00")
public class WmDataPackHearBeat extends MTBaseUpProtocolData {
    /**
     * 充电箱的系统当前时间
     */
    private long pileSystemTime;

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackHearBeat;
    }


    @Override
    protected void decode(ByteBuf buf) throws DecodeException {

        // 时间转换 123020101113A62E
        byte[] time = new byte[6];
        // Exactly six bytes are consumed; readBytes throws if fewer remain, so a short heartbeat
        // fails instead of giving a partial time.
        buf.readBytes(time);
        long  date = DataPackUtil.bcdBuf2Date(time);
        this.setPileSystemTime(date);
    }
}
