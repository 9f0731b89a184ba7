/*
 * Decodes upstream command 0x07 of version 2.00. It reads a little-endian short sequence number,
 * then six bytes that buf2Date turns into the long kept in pileTime, eight bytes in all.
 */
package com.mt.iot.protocol.mt.model.V2_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
@ProtocolCmd(value = "MT", version = "2.00", cmd = "0x07")
@EqualsAndHashCode(callSuper = false)
public class MTCheckTimeUpV2_00 extends MTBaseUpProtocolData {

    private static final Logger log = LoggerFactory.getLogger(MTCheckTimeUpV2_00.class);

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
        // Copying the fixed six-byte window first also moves the buffer's reader index past the
        // whole time field.
        byte[] d = new byte[6];
        data.readBytes(d);
        pileTime = DataPackUtil.buf2Date(d, 0);
    }
}
