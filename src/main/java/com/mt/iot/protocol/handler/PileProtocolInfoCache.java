package com.mt.iot.protocol.handler;

import com.mt.iot.datapack.bean.dto.TcpPileDto;

/**
 * <p>功    述：桩协议信息缓存--下行可能要用到桩的信息
 */
public interface PileProtocolInfoCache {

    /**
     * <p>描    述：根据桩标识获取对应的协议信息缓存
     *
     * @param pileId 桩标识
     * @return 协议信息
     */
    TcpPileDto getTcpPile(String pileId);

}
