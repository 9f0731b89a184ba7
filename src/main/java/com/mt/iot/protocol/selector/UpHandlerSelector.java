package com.mt.iot.protocol.selector;

import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.handler.UpHandler;

/**
 * @Description: 上行协议处理器选择器
 */
public interface UpHandlerSelector {

    /**
     * 选择上行指令处理器
     *
     * @param dataClass 数据源
     * @return
     */
    UpHandler select(Class<? extends BaseProtocolData> dataClass);

}
