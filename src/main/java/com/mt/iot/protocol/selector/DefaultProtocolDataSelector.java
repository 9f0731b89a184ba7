/*
 * Picks the decode class for a frame from ChargeProtocol's registry. A key built from begin sign
 * and command selects a map of version to class. An exact version match wins; otherwise the loop
 * falls back to a lower version. Null means no class fits, and GatewayToProtocolData turns that
 * into an exception.
 */
package com.mt.iot.protocol.selector;

import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.ChargeProtocol;

import java.util.Map;
import java.util.TreeMap;

/**
 * @Description: 默认协议数据选择器
 */
public class DefaultProtocolDataSelector implements ProtocolDataSelector {

    private final ChargeProtocol chargeProtocol;

    public DefaultProtocolDataSelector(ChargeProtocol chargeProtocol) {
        this.chargeProtocol = chargeProtocol;
    }

    @Override
    public Class<BaseProtocolData> select(String beginSign, String protocolVersion, long command) {
        // The version is not part of this key; versions are the keys of the inner map.
        String protocolDataKey = chargeProtocol.getProtocolDataCacheKey(beginSign, command);
        TreeMap<String, Class<BaseProtocolData>> classTreeMap = chargeProtocol.getProtocolDataMap().get(protocolDataKey);
        if (classTreeMap == null) {
            return null;
        }
        Class<BaseProtocolData> clazz = classTreeMap.get(protocolVersion);
        if (clazz != null) {
            return clazz;
        }
        // ChargeProtocol keeps versions in descending string order, so this returns the greatest
        // version not above the request. With "1.00" and "2.00" registered and "2.10" requested,
        // it returns "2.00".
        for (Map.Entry<String, Class<BaseProtocolData>> entry : classTreeMap.entrySet()) {
            // 协议可以向低版本兼容
            if (entry.getKey().compareTo(protocolVersion) <= 0) {
                // Versions compare as strings, character by character, so "10.00" sorts below
                // "2.00" because '1' is less than '2'.
                return entry.getValue();
            }
        }
        // Reached when every registered version is above the request, for example only "2.00"
        // registered and "1.00" requested.
        return null;
    }

}
