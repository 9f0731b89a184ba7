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
import com.mt.iot.protocol.ykc.model.down.YkcTimeSyncDown;
import com.mt.iot.protocol.ykc.model.up.YkcTimeSyncRespUp;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * A down packet's encoding is read back by its decoding.
 */
public class DownPacketRoundTripTest {

    private static final String PILE = "PILE0001";

    @Test
    public void wmDownPacketsComeBackFromTheirFrameAsTheSamePacket() throws Exception {
        List<Class<? extends BaseProtocolData>> packets = Arrays.asList(
                WmDataPackBillingModeQuery.class, WmDataPackInviteChargeQuery.class, WmDataPackOfflineCardQuery.class,
                WmDataPackWifiModelSsidV3_00.class, WmDataPackOfflineCardQueryV3_00.class,
                WmDataPackOccupiedBillingModeQueryV2_01.class, WmDataPackInviteChargeQueryV2_10.class);
        GatewayToProtocolData parser = new GatewayToProtocolData(pileId -> null,
                new DefaultProtocolDataSelector(TestRegistry.of(packets, Collections.emptyList())));

        for (Class<? extends BaseProtocolData> type : packets) {
            BaseProtocolData sent = type.newInstance();
            sent.setTraceId((short) 0x8123);
            sent.setChargingPileSn(PILE);
            if (sent instanceof WmDataPackInviteChargeQueryV2_10) {
                ((WmDataPackInviteChargeQueryV2_10) sent).setGunNum((byte) 2);
            }
            GatewayLinkParserMsg msg = new ProtocolDataToGateway().parse(sent);

            BaseProtocolData read = parser.parse(GatewayDataService.cvsBusinessData(readFrame(frame(msg))));

            assertSame(type, read.getClass());
            assertEquals(type.getSimpleName(), sent.getTraceId(), read.getTraceId());
            assertEquals(PILE, read.getChargingPileSn());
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
        sent.setList(new ArrayList<>(Arrays.asList((byte) 5, (byte) 1, (byte) 3)));

        byte[] body = sent.toBytes();
        assertArrayEquals(new byte[]{7, 0, 3, 1, 3, 5}, body);

        WmDataPackRemoteParmQuery read = new WmDataPackRemoteParmQuery();
        read.fromBytes(body);
        assertEquals(7, read.getTraceId());
        assertEquals(Arrays.asList((byte) 1, (byte) 3, (byte) 5), read.getList());
    }

    @Test
    public void ykcTimeIsSentAsCp56Time2aInPileTimeAndReadBackToTheSameInstant() throws Exception {
        // 2024-03-05 06:07:09.123 UTC, sent as the pile's 14:07:09.123 (UTC+8)
        Date time = new Date(1709618829123L);
        byte[] body = new YkcTimeSyncDown("32010600213533", time).toBytes();

        assertArrayEquals(new byte[]{0x32, 0x01, 0x06, 0x00, 0x21, 0x35, 0x33}, Arrays.copyOfRange(body, 0, 7));
        // milliseconds of the minute (9123) low byte first, minute, hour, day, month, year - 2000
        assertArrayEquals(new byte[]{(byte) 0xA3, 0x23, 7, 14, 5, 3, 24}, Arrays.copyOfRange(body, 7, 14));

        YkcTimeSyncRespUp read = new YkcTimeSyncRespUp();
        read.fromBytes(body);
        assertEquals("32010600213533", read.getPileNo());
        assertEquals(time, read.getCurrentDateTime());
    }

    private static byte[] frame(GatewayLinkParserMsg msg) throws Exception {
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
        ByteBuf buf = Unpooled.wrappedBuffer(frame);
        try {
            return ProtocolSerialize.deSerialize(buf);
        } finally {
            buf.release();
        }
    }
}
