/*
 * Phase sequence detection command that decodes and encodes the same three fields in the same
 * order: the trace id, a mode byte and the detection current. The current is carried as a signed
 * short in tenths of an ampere.
 */
package com.mt.iot.protocol.wm.model.V2_11;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description : Phase sequence detection
 */
@Data
@ProtocolCmd(cmd = "0x8027", value = "WM", version = "2.11")
public class WmDataPackPboxV2_11 extends MTBaseDownProtocolData {
    private static final Logger log = LoggerFactory.getLogger(WmDataPackPboxV2_11.class);

    /**Phase sequence mode*/
    private byte phaseSequenceModel;
    /**Phase sequence detection current (A)*/
    private double currentA;

    public WmDataPackPboxV2_11() {

    }

    @Override
    protected void decode(ByteBuf data) throws DecodeException {

        setTraceId(data.readShortLE());

        setPhaseSequenceModel(data.readByte());

        // A raw little-endian value of 125 becomes 12.5 A; negative raw values give negative
        // currents.
        setCurrentA(((double) data.readShortLE()) / 10.0);
    }

    @Override
    public void encode(List<Byte> dataList) {

        DataPackUtil.addShort(dataList, getTraceId());

        dataList.add(phaseSequenceModel);
        // Scaling by 10 and then casting truncates toward zero, so 12.5 encodes as 125 and any
        // finer fraction is dropped.
        DataPackUtil.addShort(dataList, (short) (currentA * 10));
    }
}
