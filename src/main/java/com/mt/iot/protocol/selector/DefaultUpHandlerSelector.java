/*
 * Finds the uplink handler for a decoded data class by a direct lookup in ChargeProtocol's handler
 * map, with no version fallback.
 */
package com.mt.iot.protocol.selector;

import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.ChargeProtocol;
import com.mt.iot.protocol.handler.UpHandler;

/**
 * @Description: 默认上行处理器选择器
 */
public class DefaultUpHandlerSelector implements UpHandlerSelector {

    private final ChargeProtocol chargeProtocol;

    public DefaultUpHandlerSelector(ChargeProtocol chargeProtocol) {
        this.chargeProtocol = chargeProtocol;
    }

    @Override
    public UpHandler select(Class<? extends BaseProtocolData> dataClass) {
        // The key is the exact class, so a class with no entry of its own gets null even when its
        // superclass is registered.
        return chargeProtocol.getUpHandlerMap().get(dataClass);
    }

}
