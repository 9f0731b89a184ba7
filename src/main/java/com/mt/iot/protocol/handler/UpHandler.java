package com.mt.iot.protocol.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.UpHandleException;

import java.util.List;

/**
 * <p>功    述：上行数据处理
 */
public interface UpHandler<T extends BaseProtocolData> {
    /**
     * <p>描    述：将上行数据转化为业务平台数据
     *
     * @param baseProtocolData 上行协议数据， 来自接收层
     * @return 平台数据 -- 发送到kafka 以供平台处理
     */
    default List<BizBaseData> handle(T baseProtocolData) throws UpHandleException {
        // Returns null by default. UpDataHandler hands that null back to its caller unchanged.
        return null;
    }
}
