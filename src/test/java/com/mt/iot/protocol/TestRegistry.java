/*
 * Hands ChargeProtocol.init() the caller's lists through overridden hooks. Every package query
 * returns one placeholder name, getClasses answers by the asked supertype, and
 * getDownHandlerInstance returns the caller's own objects. Tests can therefore compare a selection
 * with assertSame.
 */
package com.mt.iot.protocol;

import com.mt.iot.protocol.handler.ProtocolDownHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A ChargeProtocol filled from given packet classes and down handler instances instead of a package
 * scan, the way the app feeds HandlerInit's registrations in.
 */
public final class TestRegistry {

    /**
     * Only the static factory is used, so no instance is made.
     */
    private TestRegistry() {
    }

    public static ChargeProtocol of(List<Class<? extends BaseProtocolData>> packets,
                                    List<? extends ProtocolDownHandler<?>> downHandlers) throws Exception {
        // Handlers are keyed by class, so a second instance of the same class replaces the first;
        // insertion order is kept.
        Map<Class<?>, ProtocolDownHandler<?>> handlers = new LinkedHashMap<>();
        downHandlers.forEach(h -> handlers.put(h.getClass(), h));
        ChargeProtocol protocol = new ChargeProtocol("test", "0") {
            @Override
            public List<String> getDownHandlerPkg() {
                return Collections.singletonList("test");
            }

            @Override
            public List<String> getProtocolDataPkg() {
                return Collections.singletonList("test");
            }

            @Override
            public List<String> getUpHandlerPkg() {
                return Collections.singletonList("test");
            }

            @Override
            protected Set<Class<?>> getClasses(String pkg, Class<?> superClass) {
                // The package name is ignored, and only the packet and down-handler supertypes get
                // a non-empty answer.
                if (superClass == BaseProtocolData.class) {
                    return new HashSet<>(packets);
                }
                if (superClass == ProtocolDownHandler.class) {
                    // A live view of the map's keys, so each class maps back to the instance given
                    // for it.
                    return handlers.keySet();
                }
                return Collections.emptySet();
            }

            @Override
            protected ProtocolDownHandler getDownHandlerInstance(Class<ProtocolDownHandler> cls) {
                return handlers.get(cls);
            }
        };
        // init runs the overridden lookups, so it is called once the anonymous class is complete,
        // and the protocol is returned already filled.
        protocol.init();
        return protocol;
    }
}
