/*
 * Holds the downlink login reply, 13 bytes in all: a 6-byte platform time, one-byte timing mark,
 * login result and fail cause, and a 4-byte billing model id. decode and encode walk the same
 * field order, so any change to one must be mirrored in the other.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.Date;
import java.util.List;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
@ProtocolCmd(cmd = "0x02", value = "MT", version = "1.00")
public class MTLoginDown extends MTBaseDownProtocolData {

    private static final Logger log = LoggerFactory.getLogger(MTLoginDown.class);

    /**
     * 平台时间，固定6字节
     */
    private Date platformTime;
    /**
     * 计时标识
     */
    private int timingMark;
    /**
     * 登录结果
     */
    private int loginResp;
    /**
     * 失败原因
     */
    private int failCause = 0;

    /**
     * 计费模型ID
     */
    private int billingModelId;

    @Override
    protected void decode(ByteBuf binData) throws DecodeException {
        byte[] timeBytes = new byte[6];
        binData.readBytes(timeBytes);
        // If the time bytes fail to parse, the error is only logged and currTime stays 0.
        // platformTime then becomes the epoch instead of the decode failing, and the remaining
        // fields are still read.
        long currTime = 0;
        try {
            currTime = DataPackUtil.buf2Date(timeBytes, 0);
        } catch (Exception e) {
            log.info("ParserBillingModel decode err", e);
        }
        platformTime = new Date(currTime);
        // The three one-byte fields are read unsigned, so each ranges from 0 to 255.
        timingMark = binData.readUnsignedByte();
        loginResp = binData.readUnsignedByte();
        failCause = binData.readUnsignedByte();
        billingModelId = binData.readIntLE();
    }

    @Override
    public void encode(List<Byte> bin) {
        // platformTime must be set before encoding, or getTime throws. Only the first six bytes of
        // the converted time are written, to match the six decode reads.
        byte[] byteTime = DataPackUtil.date2buf(platformTime.getTime());
        for (int m = 0; m < 6; m++) {
            bin.add(byteTime[m]);
        }
        // Each cast keeps only the low 8 bits. For example, 256 is written as 0.
        bin.add((byte) timingMark);
        bin.add((byte) loginResp);
        bin.add((byte) failCause);
        // decode reads this field back with readIntLE. The loop appends however many bytes the
        // conversion returns.
        byte[] bytes = DataPackUtil.intToBytesLittle(billingModelId);
        for (int i=0;i<bytes.length;i++){
            bin.add(bytes[i]);
        }
    }
}
