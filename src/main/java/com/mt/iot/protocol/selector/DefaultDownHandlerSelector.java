package com.mt.iot.protocol.selector;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.protocol.ChargeProtocol;
import com.mt.iot.protocol.handler.DownHandler;
import com.mt.iot.protocol.handler.ProtocolDownHandler;

import java.util.Map;
import java.util.TreeMap;

/**
 * @Description: 默认下行指令处理器选择器
 */
public class DefaultDownHandlerSelector implements DownHandlerSelector {

    private final ChargeProtocol chargeProtocol;

    public DefaultDownHandlerSelector(ChargeProtocol chargeProtocol) {
        this.chargeProtocol = chargeProtocol;
    }

    @Override
    public DownHandler select(Class<? extends BizBaseData> bizDataClass, ChargeProtocol chargeProtocol) {
        // A null protocol falls back to the default one for building the key.
        if (chargeProtocol == null) {
            chargeProtocol = this.chargeProtocol;
        }
        // 处理器表取自默认协议
        TreeMap<String, ProtocolDownHandler> downHandlerTreeMap = this.chargeProtocol.getDownHandlerMap().get(bizDataClass);
        if (downHandlerTreeMap == null) {
            return null;
        }
        // The key comes from the passed protocol, while the table it is looked up in comes from
        // the default protocol.
        String downHandlerCacheKey = chargeProtocol.getDownHandlerCacheKey(chargeProtocol.getProtocol(), chargeProtocol.getVersion());
        ProtocolDownHandler handler = downHandlerTreeMap.get(downHandlerCacheKey);

        if (handler != null) {
            return handler;
        }
        // ChargeProtocol keeps the keys in descending string order. This returns the first key that
        // starts with the protocol name and sorts at or below the requested key, which is the
        // nearest such key.
        for (Map.Entry<String, ProtocolDownHandler> entry : downHandlerTreeMap.entrySet()) {
            if (!entry.getKey().startsWith(chargeProtocol.getProtocol())) {
                continue;
            }

            if (entry.getKey().compareTo(downHandlerCacheKey) <= 0) {
                return entry.getValue();
            }
        }
        return null;
    }
}
