/*
 * Decodes a diagnosis report from the device: an eight-byte little-endian diagnosis number
 * followed by length-prefixed UTF-8 text. Unlike the control reply, no trace id is read first.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.nio.charset.StandardCharsets;

@Data
@ProtocolCmd(cmd = "0x0026", value = "WM", version = "2.00")
public class WmDataPackDiagnosisInformation extends MTBaseUpProtocolData {
    /**
     * 诊断编号
     */
    private long diagnosisNumber;

    /**
     * 诊断内容
     */
    private String diagnosisContent;

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackDiagnosisInformation;
    }

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        //诊断编号
        diagnosisNumber =  buf.readLongLE();
        //诊断内容
        short lenNum = buf.readUnsignedByte();
        byte[] byteArray = new byte[lenNum];
        buf.readBytes(byteArray);
        diagnosisContent = new String(byteArray, StandardCharsets.UTF_8);
    }
}
