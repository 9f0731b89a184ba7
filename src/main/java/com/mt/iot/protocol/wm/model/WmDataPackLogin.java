/*
 * Decodes a device login request in fixed order: trace id, procedure byte, two BCD version bytes,
 * a 6-byte BCD device time and the usable gun count, 12 bytes in all. Only decode is provided, so
 * this type is read from the wire but never written.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

/**
 * 登录请求
 */
@ProtocolCmd(cmd = "0x0001", value = "WM", version = "2.00")
@Data
public class WmDataPackLogin extends MTBaseUpProtocolData {
    /**
     * 0、启动登录 1、断开重连登录
     */
    private byte procedureId;
    /**
     * 软件版本号
     */
    private String softwareVersion;
    /**
     * 设备时间
     */
    private long loginTime;
    /**
     * 可用枪数
     */
    private byte usableGunNum;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        //交互序列号 trace_id
        setTraceId(in.readShortLE());
        //0、启动登录/  1、断开重连登录
        setProcedureId(in.readByte());
        // Both version bytes must be read before the call, in this order, since readBcdVersion
        // takes them as its two separate arguments.
        byte v1=in.readByte();
        byte v2=in.readByte();
        //软件版本号，2字节
        setSoftwareVersion(DataPackUtil.readBcdVersion(v1, v2));
        byte[] timeBuf = new byte[6];
        in.readBytes(timeBuf);
        setLoginTime(DataPackUtil.bcdBuf2Date(timeBuf));
        setUsableGunNum(in.readByte());
    }
}
