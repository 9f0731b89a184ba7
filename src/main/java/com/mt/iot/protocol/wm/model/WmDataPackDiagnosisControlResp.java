/*
 * Decodes the device's reply to a diagnosis control command. It reads, in wire order, a
 * little-endian trace id, an eight-byte little-endian diagnosis number and a one-byte receipt
 * state.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

@Data
@ProtocolCmd(cmd = "0x0025", value = "WM", version = "2.00")
public class WmDataPackDiagnosisControlResp extends MTBaseUpProtocolData  {

    /**
     * 诊断编号
     */
    private long diagnosisNumber;

    /**
     * 收到诊断状态  0 正常收到   1 未知状态
     */
    private byte state;

    /**
     * Restricts the equals generated by Lombok to instances of this class.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackDiagnosisControlResp;
    }

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        //报文流水号
        this.setTraceId(buf.readShortLE());
        //诊断编号
        diagnosisNumber =  buf.readLongLE();
        //收到诊断状态  0 正常收到   1 未知状态
        state = buf.readByte();
    }
}
