/*
 * Checks that packets survive their own encoding. The first test sends each WM down packet through
 * ProtocolDataToGateway and frames it with ProtocolSerialize. It then reads the frame back and
 * lets GatewayToProtocolData choose the packet class by command, so the registry, the selector and
 * both converters run together. The other tests call toBytes and fromBytes directly on single
 * packets and compare fixed byte layouts. Those layouts include multi-byte fields read low byte
 * first and pile and trade numbers packed two decimal digits per byte.
 */
package com.mt.iot.protocol;

import com.mt.iot.gateway.dto.BusinessData;
import com.mt.iot.gateway.msg.GatewayLinkParserMsg;
import com.mt.iot.gateway.service.GatewayDataService;
import com.mt.iot.gateway.service.ProtocolSerialize;
import com.mt.iot.protocol.parser.impl.GatewayToProtocolData;
import com.mt.iot.protocol.parser.impl.ProtocolDataToGateway;
import com.mt.iot.protocol.selector.DefaultProtocolDataSelector;
import com.mt.iot.protocol.wm.model.V2_01.WmDataPackOccupiedBillingModeQueryV2_01;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeQueryV2_10;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardQueryV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackWifiModelSsidV3_00;
import com.mt.iot.protocol.wm.model.WmDataPackBillingModeQuery;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeQuery;
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardQuery;
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmQuery;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.WMProtocolV2_01;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.handler.V2_01.WMOfflineCardAuthenDownHandlerV2_01;
import com.mt.iot.protocol.wm.handler.V3_00.WmOfflineCardAuthenDownHandlerV3_00;
import com.mt.iot.protocol.wm.handler.WMOfflineCardAuthenDownHandler;
import com.mt.iot.enums.CardAuthResultEnum;
import com.mt.iot.model.down.CardAuthToParser;
import com.mt.iot.protocol.down.BaseDownProtocolData;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.ykc.model.down.YkcRemoteUpdateDown;
import com.mt.iot.protocol.ykc.model.down.YkcTimeSyncDown;
import com.mt.iot.protocol.ykc.model.up.YkcChargeHandshakeUp;
import com.mt.iot.protocol.ykc.model.up.YkcChargeStageBmsInfoUp;
import com.mt.iot.protocol.ykc.model.up.YkcChargeStageChargerStopUp;
import com.mt.iot.protocol.ykc.model.up.YkcEndChargeUp;
import com.mt.iot.protocol.ykc.model.up.YkcPileApplyStartChargeUp;
import com.mt.iot.protocol.ykc.model.up.YkcTimeSyncRespUp;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * A down packet's encoding is read back by its decoding; up packets read each field whole.
 */
public class DownPacketRoundTripTest {

    /**
     * Serves as the serial set on each sent packet, the serial expected on each read one, and the
     * pile id of the card authorisation.
     */
    private static final String PILE = "PILE0001";

    @Test
    public void wmDownPacketsComeBackFromTheirFrameAsTheSamePacket() throws Exception {
        // This one list feeds both the registry and the loop, so every class sent is also a class
        // the selector is able to return.
        List<Class<? extends BaseProtocolData>> packets = Arrays.asList(
                WmDataPackBillingModeQuery.class, WmDataPackInviteChargeQuery.class, WmDataPackOfflineCardQuery.class,
                WmDataPackWifiModelSsidV3_00.class, WmDataPackOfflineCardQueryV3_00.class,
                WmDataPackOccupiedBillingModeQueryV2_01.class, WmDataPackInviteChargeQueryV2_10.class);
        // The lambda answers null for every pile id; the class of each read packet comes from the
        // selector over the same listed classes.
        GatewayToProtocolData parser = new GatewayToProtocolData(pileId -> null,
                new DefaultProtocolDataSelector(TestRegistry.of(packets, Collections.emptyList())));

        for (Class<? extends BaseProtocolData> type : packets) {
            // newInstance needs a public no-argument constructor on each listed class.
            BaseProtocolData sent = type.newInstance();
            // 0x8123 sets the top bit, so as a short it is negative (33059 - 65536 = -32477); the
            // round trip must keep all sixteen bits.
            sent.setTraceId((short) 0x8123);
            sent.setChargingPileSn(PILE);
            // Only this class carries a gun number, and the loop later checks that it comes back
            // as 2.
            if (sent instanceof WmDataPackInviteChargeQueryV2_10) {
                ((WmDataPackInviteChargeQueryV2_10) sent).setGunNum((byte) 2);
            }
            GatewayLinkParserMsg msg = new ProtocolDataToGateway().parse(sent);

            // frame serializes the message's gateway form to bytes, readFrame deserializes them
            // into BusinessData, and cvsBusinessData turns that back into a message for the
            // parser.
            BaseProtocolData read = parser.parse(GatewayDataService.cvsBusinessData(readFrame(frame(msg))));

            // assertSame fails if the selector picked another version of the same packet instead
            // of the exact class sent.
            assertSame(type, read.getClass());
            // The class's simple name is the failure message, so a broken packet is named in the
            // report.
            assertEquals(type.getSimpleName(), sent.getTraceId(), read.getTraceId());
            assertEquals(PILE, read.getChargingPileSn());
            // The command read back must be the one the encoder wrote into the message.
            assertEquals(msg.getCommand().intValue(), read.getCommand());
            if (read instanceof WmDataPackInviteChargeQueryV2_10) {
                assertEquals(2, ((WmDataPackInviteChargeQueryV2_10) read).getGunNum());
            }
        }
    }

    @Test
    public void remoteParamQuerySendsItsIndexesCountedAndSorted() throws Exception {
        WmDataPackRemoteParmQuery sent = new WmDataPackRemoteParmQuery();
        sent.setTraceId((short) 7);
        // The indexes are given unsorted in a mutable list to show that the encoder orders them.
        sent.setList(new ArrayList<>(Arrays.asList((byte) 5, (byte) 1, (byte) 3)));

        byte[] body = sent.toBytes();
        // Trace id 7 as two bytes, low first (7, 0), then the count 3, then the indexes in
        // ascending order 1, 3, 5.
        assertArrayEquals(new byte[]{7, 0, 3, 1, 3, 5}, body);

        WmDataPackRemoteParmQuery read = new WmDataPackRemoteParmQuery();
        read.fromBytes(body);
        assertEquals(7, read.getTraceId());
        // Decoding keeps the sorted order from the wire, not the order that was set.
        assertEquals(Arrays.asList((byte) 1, (byte) 3, (byte) 5), read.getList());
    }

    @Test
    public void ykcTimeIsSentAsCp56Time2aInPileTimeAndReadBackToTheSameInstant() throws Exception {
        // 2024-03-05 06:07:09.123 UTC, sent as the pile's 14:07:09.123 (UTC+8)
        Date time = new Date(1709618829123L);
        // 9 seconds and 123 ms into the minute is 9123 = 0x23A3, which is why the time bytes begin
        // A3 23.
        byte[] body = new YkcTimeSyncDown("32010600213533", time).toBytes();

        // The fourteen-digit pile number fills seven bytes, each byte holding two digits as its
        // two hex digits.
        assertArrayEquals(new byte[]{0x32, 0x01, 0x06, 0x00, 0x21, 0x35, 0x33}, Arrays.copyOfRange(body, 0, 7));
        // milliseconds of the minute (9123) low byte first, minute, hour, day, month, year - 2000
        assertArrayEquals(new byte[]{(byte) 0xA3, 0x23, 7, 14, 5, 3, 24}, Arrays.copyOfRange(body, 7, 14));

        YkcTimeSyncRespUp read = new YkcTimeSyncRespUp();
        read.fromBytes(body);
        assertEquals("32010600213533", read.getPileNo());
        // Date equality is exact to the millisecond, so the local pile time written on send must
        // map back to the same instant on read.
        assertEquals(time, read.getCurrentDateTime());
    }

    @Test
    public void offlineCardAuthRepliesCarryTheWholeBalance() throws Exception {
        CardAuthToParser auth = new CardAuthToParser();
        auth.setBizId("7");
        auth.setPileId(PILE);
        auth.setGunCode(1);
        auth.setCardSn("C0001");
        auth.setOrderSn("2403051407090001");
        auth.setResult(CardAuthResultEnum.ACCEPT);
        // 300.5 is exact as a binary double, so the check below can use a tolerance of zero.
        auth.setCarSurplusMoney(300.5);
        auth.setCardRateIdentification(0);
        // Each of the three WM versions has its handler built with its own protocol object.
        List<ProtocolDownHandler<CardAuthToParser>> handlers = Arrays.asList(new WMOfflineCardAuthenDownHandler(new WMProtocol()),
                new WMOfflineCardAuthenDownHandlerV2_01(new WMProtocolV2_01()), new WmOfflineCardAuthenDownHandlerV3_00(new WMProtocolV3_00()));
        for (ProtocolDownHandler<CardAuthToParser> handler : handlers) {
            // Only the first packet that each handler returns is checked.
            BaseDownProtocolData sent = (BaseDownProtocolData) handler.handle(auth).get(0);
            // A fresh instance of the same class decodes the bytes, so that class needs a
            // no-argument constructor.
            BaseDownProtocolData read = sent.getClass().newInstance();
            read.fromBytes(sent.toBytes());
            // The getter is looked up by name on each concrete class, because the three packets
            // are held only as BaseDownProtocolData.
            assertEquals(sent.getClass().getSimpleName(), 300.5, (double) read.getClass().getMethod("getCarSurplusMoney").invoke(read), 0);
        }
    }

    @Test
    public void ykcFieldsWiderThanAShortAreReadAndSentWhole() throws Exception {
        YkcChargeHandshakeUp handshake = new YkcChargeHandshakeUp();
        // BMS protocol version 1.1.0 in three bytes, then battery type 3
        handshake.fromBytes(body(80, 24, 0x01, 0x01, 0x00, 0x03));
        // The bytes 01 01 00 at offset 24, read as three bytes low first, give 0x000101 = 257; the
        // battery type then comes from offset 27.
        assertEquals(Integer.valueOf(0x0101), handshake.getBmsProtocolVersion());
        assertEquals(Byte.valueOf((byte) 3), handshake.getBmsBatteryType());

        // Sixteen bytes, two digits each, give the 32-digit trade number.
        int[] trade = {0x32, 0x01, 0x06, 0x00, 0x21, 0x35, 0x33, 0x01, 0x24, 0x03, 0x05, 0x14, 0x07, 0x09, 0x00, 0x01};
        YkcChargeStageBmsInfoUp bmsInfo = new YkcChargeStageBmsInfoUp();
        bmsInfo.fromBytes(body(80, 0, trade));
        assertEquals("32010600213533012403051407090001", bmsInfo.getTradeNo());
        YkcChargeStageChargerStopUp stop = new YkcChargeStageChargerStopUp();
        // The same bytes must give the same trade number to a second packet type that starts with
        // that field.
        stop.fromBytes(body(80, 0, trade));
        assertEquals("32010600213533012403051407090001", stop.getTradeNo());

        // the eight-byte start number, low byte first; the VIN follows the 16-byte password
        byte[] apply = body(80, 10, 1, 2, 3, 4, 5, 6, 7, 8);
        // The start number fills offsets 10 to 17 and the password 18 to 33, so the 17 ASCII
        // characters of the VIN start at 34.
        System.arraycopy("LSVAU2180N2183294".getBytes(StandardCharsets.US_ASCII), 0, apply, 34, 17);
        YkcPileApplyStartChargeUp start = new YkcPileApplyStartChargeUp();
        start.fromBytes(apply);
        // Bytes 1 to 8, read low byte first, give 0x0807060504030201 as one long.
        assertEquals(Long.valueOf(0x0807060504030201L), start.getStartNo());
        assertEquals("LSVAU2180N2183294", start.getVin());

        YkcEndChargeUp end = new YkcEndChargeUp();
        // At offset 35, the bytes 00 00 01 00 read low first give 0x00010000 = 65536, which no
        // 16-bit field could hold.
        end.fromBytes(body(40, 35, 0x00, 0x00, 0x01, 0x00));
        assertEquals(Integer.valueOf(65536), end.getPileEnergyChargerNo());

        byte[] update = new YkcRemoteUpdateDown("32010600213533", (byte) 1, "0150", "10.0.0.1", (short) 21, "u", "p", "/f.bin", (byte) 1, (byte) 5).toBytes();
        // The packet is a fixed 94 bytes, even though the strings passed here are short.
        assertEquals(94, update.length);
        // The pile number takes bytes 0 to 6 and the byte 1 sits at 7, so "0150" is packed into
        // bytes 8 and 9.
        assertArrayEquals(new byte[]{0x01, 0x50}, Arrays.copyOfRange(update, 8, 10));
        assertEquals('1', update[10]);
    }

    /** [size] zero bytes with [bytes] written from [at]. */
    private static byte[] body(int size, int at, int... bytes) {
        // Bytes outside the written range stay zero; at plus the count of bytes must not pass
        // size, or the array index throws.
        byte[] body = new byte[size];
        for (int i = 0; i < bytes.length; i++) {
            body[at + i] = (byte) bytes[i];
        }
        return body;
    }

    private static byte[] frame(GatewayLinkParserMsg msg) throws Exception {
        // The heap buffer grows as serialize writes; its bytes are copied into a plain array
        // before the finally block releases it.
        ByteBuf buf = Unpooled.buffer();
        try {
            ProtocolSerialize.serialize(GatewayDataService.cvsGatewayLinkParserMsg(msg), buf);
            byte[] frame = new byte[buf.readableBytes()];
            buf.readBytes(frame);
            return frame;
        } finally {
            buf.release();
        }
    }

    private static BusinessData readFrame(byte[] frame) {
        // The wrapped buffer reads the array in place, and the finally block releases it whether
        // deserializing succeeds or throws.
        ByteBuf buf = Unpooled.wrappedBuffer(frame);
        try {
            return ProtocolSerialize.deSerialize(buf);
        } finally {
            buf.release();
        }
    }
}
