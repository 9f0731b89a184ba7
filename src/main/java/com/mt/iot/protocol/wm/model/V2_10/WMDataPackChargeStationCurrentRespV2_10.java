/*
 * Decodes the charge-station current reply: a little-endian trace id, a result byte, then an
 * unsigned 16-bit current in tenths.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

/**
 *  0x001B,充电桩电流回复
 */
@ProtocolCmd(value = "WM", cmd = "0x001B", version = "2.10")
@Data
public class WMDataPackChargeStationCurrentRespV2_10 extends MTBaseUpProtocolData {
    private byte result;

    private double currentA;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
       this.setTraceId(data.readShortLE());
       this.result=data.readByte();
       // The raw value is in tenths of an amp, so 163 becomes 16.3; the range is 0 to 6553.5.
       this.currentA= 1.0 * data.readUnsignedShortLE()/10 ;
    }


}
