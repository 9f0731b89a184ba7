/*
 * Carries command 0x08 of version 2.00. decode reads eight bytes into a sequence number and a time
 * value. encode writes the same two fields back in the same order, so the two methods must change
 * together.
 */
package com.mt.iot.protocol.mt.model.V2_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
@ProtocolCmd(value = "MT", version = "2.00", cmd = "0x08")
@EqualsAndHashCode(callSuper = false)
public class MTCheckTimeDownV2_00 extends MTBaseDownProtocolData {

    private static final Logger log = LoggerFactory.getLogger(MTCheckTimeDownV2_00.class);

    /**
     * 校时流水号
     */
    private short checkTimeId;
    /**
     * 平台时间
     */
    private long pileTime;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        checkTimeId = data.readShortLE();
        // The time field is exactly six bytes wide, and buf2Date converts them starting at offset
        // 0.
        byte[] d = new byte[6];
        data.readBytes(d);
        pileTime = DataPackUtil.buf2Date(d, 0);
    }

    @Override
    public void encode(List<Byte> byteToList) {
        DataPackUtil.addShort(byteToList, checkTimeId);
        byte[] data = DataPackUtil.date2buf(pileTime);
        // Only the first six bytes of date2buf's result are appended, which matches the width
        // decode reads.
        for (int j = 0; j < 6; j++) {
            byteToList.add(data[j]);
        }
    }
}
