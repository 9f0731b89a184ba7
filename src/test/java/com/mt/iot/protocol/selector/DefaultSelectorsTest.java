/*
 * Checks that the two default selectors fall back to the nearest lower registered version within a
 * protocol. Both selectors are built over a TestRegistry, one holding three versions of the same
 * WM response packet and the other three down handlers across WM and MT. The asserts try exact
 * versions, versions between registrations, versions below all of them, other protocols and
 * unknown commands. assertSame makes each check name the exact class or handler instance expected.
 */
package com.mt.iot.protocol.selector;

import com.mt.iot.model.down.TimedChargeQueryToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.ChargeProtocol;
import com.mt.iot.protocol.EmptyChargeProtocol;
import com.mt.iot.protocol.TestRegistry;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.handler.MTInviteChargeQueryDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.WMProtocolV2_10;
import com.mt.iot.protocol.wm.handler.V2_10.WMInviteChargeQueryDownHandlerV2_10;
import com.mt.iot.protocol.wm.handler.WMInviteChargeQueryDownHandler;
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeQueryRespV2_10;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackInviteChargeQueryRespV3_00;
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeQueryResp;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * A request for a version with no registration of its own is served by the nearest lower version
 * of the same protocol.
 */
public class DefaultSelectorsTest {

    /**
     * The command shared by all three registered response classes.
     */
    private static final int INVITE_QUERY_RESP = 0x0018;

    @Test
    public void packetClassFallsBackToTheNearestLowerVersion() throws Exception {
        List<Class<? extends BaseProtocolData>> packets = Arrays.asList(WmDataPackInviteChargeQueryResp.class,
                WmDataPackInviteChargeQueryRespV2_10.class, WmDataPackInviteChargeQueryRespV3_00.class);
        DefaultProtocolDataSelector selector = new DefaultProtocolDataSelector(TestRegistry.of(packets, Collections.emptyList()));

        // An exact version match returns that version's class.
        assertSame(WmDataPackInviteChargeQueryRespV2_10.class, selector.select("WM", "2.10", INVITE_QUERY_RESP));
        // 2.11 has no class of its own, so it takes the 2.10 class, the nearest below.
        assertSame(WmDataPackInviteChargeQueryRespV2_10.class, selector.select("WM", "2.11", INVITE_QUERY_RESP));
        // The unversioned class answers 2.01, so its version lies at or below 2.01 but above 1.00.
        assertSame(WmDataPackInviteChargeQueryResp.class, selector.select("WM", "2.01", INVITE_QUERY_RESP));
        // 3.10 lies above 3.00 and takes the highest class below it.
        assertSame(WmDataPackInviteChargeQueryRespV3_00.class, selector.select("WM", "3.10", INVITE_QUERY_RESP));

        // Nothing is registered at or below 1.00, so the answer is null rather than the lowest
        // class.
        assertNull(selector.select("WM", "1.00", INVITE_QUERY_RESP));
        // The version exists under WM, yet a request for MT finds nothing.
        assertNull(selector.select("MT", "2.10", INVITE_QUERY_RESP));
        // An unregistered command gives null even for a known protocol and version.
        assertNull(selector.select("WM", "2.10", 0x0099));
    }

    @Test
    public void downHandlerFallsBackToTheNearestLowerVersionOfTheSameProtocol() throws Exception {
        // The unversioned WM handler, named 200 here, is the fallback for WM versions below 2.10.
        ProtocolDownHandler<?> wm200 = new WMInviteChargeQueryDownHandler(new WMProtocol());
        ProtocolDownHandler<?> wm210 = new WMInviteChargeQueryDownHandlerV2_10(new WMProtocolV2_10());
        ProtocolDownHandler<?> mt100 = new MTInviteChargeQueryDownHandler(new MTProtocol());
        // No packet classes are listed; only the three handler instances fill the registry.
        ChargeProtocol registry = TestRegistry.of(Collections.emptyList(), Arrays.asList(wm200, wm210, mt100));
        DefaultDownHandlerSelector selector = new DefaultDownHandlerSelector(registry);

        // A handler is chosen by the down message type plus the protocol name and version carried
        // by the EmptyChargeProtocol.
        assertSame(wm210, selector.select(TimedChargeQueryToParser.class, new EmptyChargeProtocol("WM", "2.10")));
        // WM 3.00 has no handler of its own and falls back to wm210.
        assertSame(wm210, selector.select(TimedChargeQueryToParser.class, new EmptyChargeProtocol("WM", "3.00")));
        // 2.01 sits below 2.10, so the unversioned WM handler answers it.
        assertSame(wm200, selector.select(TimedChargeQueryToParser.class, new EmptyChargeProtocol("WM", "2.01")));
        // MT requests resolve only among MT handlers.
        assertSame(mt100, selector.select(TimedChargeQueryToParser.class, new EmptyChargeProtocol("MT", "2.00")));
        // "MT:1.00" sorts below "WM:1.00" but belongs to another protocol
        assertNull(selector.select(TimedChargeQueryToParser.class, new EmptyChargeProtocol("WM", "1.00")));
    }
}
