package com.mt.iot.protocol.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;

import java.util.List;

/**
 * <p>功    述：下行处理
 */
public interface DownHandler<T extends BizBaseData> {
    /**
     * <p>描    述：将下行数据转化为需要发送给终端（桩或枪）的数据
     *
     * @param bizBaseData 业务数据 --from kafka
     * @return 需要发往终端的数据包
     */
    List<BaseProtocolData> handle(T bizBaseData) throws DownHandleException;

    /**
     * DownDataHandler calls this right after handle with its result, which may be null or empty.
     */
    void postHandle(T bizBaseData, List<BaseProtocolData> handle);

}
