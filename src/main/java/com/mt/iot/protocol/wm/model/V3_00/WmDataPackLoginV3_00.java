/*
 * Decodes the uplink login message (command 0x0001). After the trace id it reads these fields in a
 * fixed order: a program id byte, the software version, a six-byte BCD login time, the usable gun
 * count, the parallel software version, the network join type and the hardware version. The class
 * only decodes, since no encode is defined here.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 登录
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x0001", value = "WM", version = "3.00")
public class WmDataPackLoginV3_00 extends MTBaseUpProtocolData {
    /**
     * 程序id
     */
    private byte procedureId;
    /**
     * 软件版本
     */
    private String softwareVersion;
    /**
     * 登录时间
     */
    private long loginTime;
    /**
     * 可用的充电枪数
     */
    private byte usableGunNum;
    /**
     * 并机的软件版本号
     */
    private String ppmSoftwareVersion;
    /**
     * 入网方式
     */
    private byte joinNetworkType;

    /**
     * 硬件版本号
     */
    private String hardwareVersion;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());

        this.setProcedureId(buf.readByte());
        // Java evaluates arguments left to right, so the first byte read becomes the first
        // argument of readBcdVersion.
        this.setSoftwareVersion(DataPackUtil.readBcdVersion(buf.readByte(), buf.readByte()));
        // The login time is a fixed six-byte BCD field that bcdBuf2Date turns into a long.
        byte[] bcd = new byte[6];
        buf.readBytes(bcd);
        this.setLoginTime(DataPackUtil.bcdBuf2Date(bcd));
        this.setUsableGunNum(buf.readByte());
        this.setPpmSoftwareVersion(DataPackUtil.readBcdVersion(buf.readByte(), buf.readByte()));
        this.setJoinNetworkType(buf.readByte());
        this.setHardwareVersion(DataPackUtil.readBcdVersion(buf.readByte(), buf.readByte()));
    }

}
