/*
 * Serializes a BusinessData through ProtocolSerialize into a byte array, checks the byte layout of
 * WM and MT frames, and parses the bytes back with deSerialize to compare the fields. Every frame
 * uses the same pile number and three-byte body. data() builds the input, frame() and read() move
 * it through Netty buffers, and xor() recomputes the check code over a half-open byte range.
 */
package com.mt.iot.gateway.service;

import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.gateway.dto.BusinessData;
import com.mt.iot.protocol.mt.MTProtocol;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/**
 * Framing and check codes of the MT and WM frames.
 */
public class ProtocolSerializeTest {

    private static final String PILE = "PILE0001";
    private static final byte[] BODY = {0x11, 0x22, (byte) 0x93};

    @Test
    public void wmFrameHasItsHeaderFieldsInOrderAndEndsWithTheXorOfAllBytes() throws Exception {
        byte[] frame = frame(data(BeginSignEnum.WM, "2.10", 0x8018));

        // Sign, protocol number, version, 28-byte pile number, one byte, command, length,
        // three-byte body and check code make 42 bytes, so the body sits at 38 to 40 and the check
        // at 41.
        assertEquals(2 + 1 + 2 + 28 + 1 + 2 + 2 + BODY.length + 1, frame.length);
        assertEquals("WM", new String(frame, 0, 2, StandardCharsets.US_ASCII));
        assertEquals(1, frame[2]);
        // version "2.10" as two BCD bytes
        assertEquals(0x02, frame[3]);
        assertEquals(0x10, frame[4]);
        // pile number zero-padded to 28 bytes
        assertEquals(PILE, new String(frame, 5, PILE.length(), StandardCharsets.UTF_8));
        assertArrayEquals(new byte[28 - PILE.length()], Arrays.copyOfRange(frame, 5 + PILE.length(), 33));
        // data() sets both protocolNum and isEncrypt to 1, so this byte and frame[2] are not told
        // apart by value.
        assertEquals(1, frame[33]);
        // command and body length, little-endian
        assertArrayEquals(new byte[]{0x18, (byte) 0x80, 3, 0}, Arrays.copyOfRange(frame, 34, 38));
        assertArrayEquals(BODY, Arrays.copyOfRange(frame, 38, 41));
        // Covers every byte before the check, the sign included.
        assertEquals(xor(frame, 0, frame.length - 1), frame[frame.length - 1]);
    }

    @Test
    public void wmFrameReadsBackToTheSameHeaderAndBody() throws Exception {
        BusinessData read = read(frame(data(BeginSignEnum.WM, "2.10", 0x8018)));

        assertEquals(BeginSignEnum.WM, read.getBeginSign());
        assertEquals(1, read.getProtocolNum());
        assertEquals("2.10", read.getProtocolVersion());
        assertEquals(PILE, read.getChargingPileSn());
        assertEquals(0x8018, read.getCommand());
        assertArrayEquals(BODY, read.getBody());
    }

    @Test
    public void mtFrameChecksCommandLengthAndBodyAndReadsBackAtTheMtBaseVersion() throws Exception {
        byte[] frame = frame(data(BeginSignEnum.MT, null, 0x06));

        // Sign, 32 bytes from index 2 to 33, one byte at 34, command at 35, length at 36 and 37,
        // body at 38 to 40 and check at 41 make 42 bytes.
        assertEquals(2 + 32 + 1 + 1 + 2 + BODY.length + 1, frame.length);
        assertEquals("MT", new String(frame, 0, 2, StandardCharsets.US_ASCII));
        assertEquals(0x06, frame[35]);
        assertArrayEquals(new byte[]{3, 0}, Arrays.copyOfRange(frame, 36, 38));
        // the check code covers command, length and body only
        assertEquals(xor(frame, 35, frame.length - 1), frame[frame.length - 1]);

        BusinessData read = read(frame);
        assertEquals(BeginSignEnum.MT, read.getBeginSign());
        // MT headers carry no version; they resolve at the version MT packets are registered under
        assertEquals(MTProtocol.PROTOCOL_VERSION, read.getProtocolVersion());
        assertEquals(PILE, read.getChargingPileSn());
        assertEquals(0x06, read.getCommand());
        assertArrayEquals(BODY, read.getBody());
    }

    @Test
    public void frameWithAChangedByteIsRejected() throws Exception {
        for (BeginSignEnum sign : new BeginSignEnum[]{BeginSignEnum.WM, BeginSignEnum.MT}) {
            byte[] frame = frame(data(sign, "2.10", 0x06));
            // Flips the low bit of the last body byte, which both check codes cover, so the XOR no
            // longer matches.
            frame[frame.length - 2] ^= 0x01;
            // The sign's code labels a failure, showing which framing let the change through.
            assertThrows(sign.getCode(), RuntimeException.class, () -> read(frame));
        }
    }

    private static BusinessData data(BeginSignEnum sign, String version, int command) {
        BusinessData data = new BusinessData();
        data.setBeginSign(sign);
        data.setProtocolNum(1);
        data.setProtocolVersion(version);
        data.setChargingPileSn(PILE);
        data.setIsEncrypt(1);
        data.setCommand(command);
        data.setBody(BODY);
        return data;
    }

    /**
     * Copies the readable bytes out before releasing the heap buffer, so the array outlives it.
     */
    private static byte[] frame(BusinessData data) throws Exception {
        ByteBuf buf = Unpooled.buffer();
        try {
            ProtocolSerialize.serialize(data, buf);
            byte[] frame = new byte[buf.readableBytes()];
            buf.readBytes(frame);
            return frame;
        } finally {
            buf.release();
        }
    }

    private static BusinessData read(byte[] frame) {
        // Released in finally whether deSerialize returns or throws, as in the rejection test.
        ByteBuf buf = Unpooled.wrappedBuffer(frame);
        try {
            return ProtocolSerialize.deSerialize(buf);
        } finally {
            buf.release();
        }
    }

    /**
     * XOR of the bytes from index from up to but not including to. For the WM frame, 0 to 41 is
     * everything but the check byte.
     */
    private static byte xor(byte[] bytes, int from, int to) {
        byte x = 0;
        for (int i = from; i < to; i++) {
            x ^= bytes[i];
        }
        return x;
    }
}
