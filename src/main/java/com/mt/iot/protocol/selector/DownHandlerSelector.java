package com.mt.iot.protocol.selector;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.protocol.ChargeProtocol;
import com.mt.iot.protocol.handler.DownHandler;

/**
 * @Description: 下行协议处理器选择器
 */
public interface DownHandlerSelector {

    /**
     * 选择下行指令处理器
     *
     * @param bizDataClass  业务层数据类型
     * @param chargeProtocol 协议信息，多协议时使用， null 将取默认协议
     * @return
     */
    DownHandler select(Class<? extends BizBaseData> bizDataClass, ChargeProtocol chargeProtocol);

}
