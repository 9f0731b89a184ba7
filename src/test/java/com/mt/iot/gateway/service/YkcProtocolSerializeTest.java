/*
 * Builds one 0x68 frame with YkcProtocolSerialize from a fixed sequence number, command and
 * seven-byte body. It checks the frame's bytes and CRC placement, parses it back, and checks that
 * a one-bit change fails parsing. CrcUtil is first pinned to CRC-16/MODBUS.
 */
package com.mt.iot.gateway.service;

import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.gateway.dto.BusinessData;
import com.mt.iot.util.CrcUtil;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/**
 * Framing of the 0x68 frames and their CRC.
 */
public class YkcProtocolSerializeTest {

    private static final byte[] BODY = {0x32, 0x01, 0x06, 0x00, 0x21, 0x35, 0x33};

    @Test
    public void crcIsCrc16Modbus() {
        // the standard check value of CRC-16/MODBUS
        assertEquals((short) 0x4B37, CrcUtil.calcCrc16("123456789".getBytes(StandardCharsets.US_ASCII)).shortValue());
    }

    @Test
    public void frameCarriesLengthSequenceAndCommandAndEndsWithTheCrcLowByteFirst() throws Exception {
        byte[] frame = frame();

        assertEquals(0x68, frame[0]);
        // The length byte counts the two sequence bytes, the zero byte and the command with the
        // body: 4 + 7 = 11. The whole frame is 2 + 11 + 2 = 15 bytes.
        assertEquals(4 + BODY.length, frame[1]);
        // Sequence 0x0105 goes low byte first as 05 01, then a zero byte, then command 0x56.
        assertArrayEquals(new byte[]{0x05, 0x01, 0x00, 0x56}, Arrays.copyOfRange(frame, 2, 6));
        assertArrayEquals(BODY, Arrays.copyOfRange(frame, 6, 6 + BODY.length));
        // the CRC covers sequence number to body
        int crc = CrcUtil.calcCrc16(Arrays.copyOfRange(frame, 2, frame.length - 2)) & 0xFFFF;
        assertEquals((byte) crc, frame[frame.length - 2]);
        assertEquals((byte) (crc >> 8), frame[frame.length - 1]);

        BusinessData read = read(frame);
        assertEquals(BeginSignEnum.YKC, read.getBeginSign());
        assertEquals(0x56, read.getCommand());
        assertEquals(Integer.valueOf(0x0105), read.getSequenceNo());
        assertArrayEquals(BODY, read.getBody());
    }

    @Test
    public void frameWithAChangedByteIsRejected() throws Exception {
        byte[] frame = frame();
        // Index 7 is the second body byte, 0x01, which becomes 0x00, so the CRC over it no longer
        // matches.
        frame[7] ^= 0x01;
        assertThrows(RuntimeException.class, () -> read(frame));
    }

    private static byte[] frame() throws Exception {
        BusinessData data = new BusinessData();
        data.setBeginSign(BeginSignEnum.YKC);
        data.setSequenceNo(0x0105);
        data.setCommand(0x56);
        data.setBody(BODY);
        ByteBuf buf = Unpooled.buffer();
        try {
            YkcProtocolSerialize.serialize(data, buf);
            byte[] frame = new byte[buf.readableBytes()];
            buf.readBytes(frame);
            return frame;
        } finally {
            buf.release();
        }
    }

    private static BusinessData read(byte[] frame) {
        ByteBuf buf = Unpooled.wrappedBuffer(frame);
        try {
            return YkcProtocolSerialize.deSerialize(buf);
        } finally {
            buf.release();
        }
    }
}
