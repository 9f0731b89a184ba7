/*
 * Decodes an upstream login packet by reading fixed-width fields from the buffer in wire order,
 * fifteen bytes in all, and storing each one through its setter.
 */
package com.mt.iot.protocol.wm.model.V2_11;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * @Description : Login
 */
@Data
@ProtocolCmd(cmd = "0x0001", value = "WM", version = "2.11")
public class WmDataPackLoginV2_11 extends MTBaseUpProtocolData {

    //Process identifier
    private byte procedureId;
    //Software version
    private String softwareVersion;
    //Login time
    private long loginTime;
    //Number of guns available
    private byte usableGunNum;
    //PPM software version
    private String ppmSoftwareVersion;
    //Network join type
    private byte  joinNetworkType;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {

        // The trace id is read as a little-endian two-byte value, and every later read depends on
        // the buffer position this leaves.
        setTraceId(data.readShortLE());
        setProcedureId(data.readByte());
        // Java evaluates arguments left to right, so the first byte read here becomes the first
        // argument to readBcdVersion.
        setSoftwareVersion(DataPackUtil.readBcdVersion(data.readByte(), data.readByte()));

        byte[] bytes = new byte[6];
        data.readBytes(bytes);

        setLoginTime(DataPackUtil.bcdBuf2Date(bytes));
        setUsableGunNum(data.readByte());

        setPpmSoftwareVersion(DataPackUtil.readBcdVersion(data.readByte(), data.readByte()));

        setJoinNetworkType(data.readByte());
    }
}
