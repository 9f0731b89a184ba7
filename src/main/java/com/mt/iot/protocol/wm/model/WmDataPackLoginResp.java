/*
 * Login reply sent down to the device: trace id, a state byte, the system time packed as 6 BCD
 * bytes, and a 2-byte report interval, 11 bytes in all. encode writes the same fields in the order
 * decode reads them.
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
 * 登录请求响应
 */
@ProtocolCmd(cmd = "0x8001", value = "WM", version = "2.00")
@Data
public class WmDataPackLoginResp extends MTBaseDownProtocolData {
    private byte state;
    /**
     * 系统时间（BCD码）
     */
    private long systemTime;
    /**
     * 下一次应答
     */
    private short nextIntervalReport;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        setTraceId(in.readShortLE());
        this.state = in.readByte();
        byte[] timeBuf = new byte[6];
        in.readBytes(timeBuf);
        setSystemTime(DataPackUtil.bcdBuf2Date(timeBuf));
        // Read little-endian; encode writes it with addShort, the same helper used for the trace
        // id.
        nextIntervalReport = in.readShortLE();
    }


    @Override
    public void encode(List<Byte> out) {
        DataPackUtil.addShort(out, getTraceId());
        out.add(state);
        // date2Bcdbuf supplies the 6-byte BCD form that decode reads back with bcdBuf2Date.
        for (byte b : DataPackUtil.date2Bcdbuf(this.systemTime)) {
            out.add(b);
        }
        DataPackUtil.addShort(out, nextIntervalReport);
    }
}
