/*
 * Carries a charge-station current value in both directions: decode reads the trace id and an
 * unsigned tenths value, and encode writes the trace id and the value times ten as shorts through
 * DataPackUtil.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

/**
 *  0x801B,充电桩电流
 */
@ProtocolCmd(value = "WM", cmd = "0x801B", version = "2.10")
@Data
public class WMDataPackChargeStationCurrentV2_10 extends MTBaseDownProtocolData {
    private double value;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
       this.setTraceId(data.readShortLE());
       this.value= 1.0 * data.readUnsignedShortLE()/10 ;
    }


    @Override
    public void encode(List<Byte> result) {
        DataPackUtil.addShort(result, this.getTraceId());
        // The cast truncates, so 16.37 is sent as 163. Above 3276.7 the short goes negative, but
        // decode reads the same bits back as unsigned.
        DataPackUtil.addShort(result, (short) (this.value*10));
    }
}
