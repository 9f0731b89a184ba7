/*
 * Platform heartbeat reply carrying its system time as six bytes. encode converts the long with
 * DataPackUtil.date2Bcdbuf, and decode reverses it with bcdBuf2Date, so the two helpers must agree
 * on layout.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

@Data
@ProtocolCmd(cmd = "0x8002", value = "WM", version = "2.00")
public class WmDataPackHearBeatResp extends MTBaseDownProtocolData {


    /**
     *   平台系统时间  yymmddhhmmss 6位
     */
    private long platformSystemTime;

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackHearBeatResp;
    }

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        //平台系统时间  yymmddhhmmss 6位
        // 时间转换 123020101113A62E
        byte[] time = new byte[6];
        buf.readBytes(time);
        this.setPlatformSystemTime(DataPackUtil.bcdBuf2Date(time));
    }

    @Override
    public void encode(List<Byte> byteList) {
        // 添加时间

        byte[] bytes = DataPackUtil.date2Bcdbuf(this.platformSystemTime);
        // Bytes are appended one at a time because the output is a List<Byte>; this keeps the
        // helper's byte order, and no trace id is written before them.
        for (byte date:bytes){
            byteList.add(date);
        }
    }
}
