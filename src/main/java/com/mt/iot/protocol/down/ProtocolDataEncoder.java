package com.mt.iot.protocol.down;

import com.mt.iot.protocol.exception.EncodeException;

/**
 * <p>功   能：协议数据编码器
 */
public interface ProtocolDataEncoder {

    /**
     * <p>描    述：将字段压缩为可直接发往终端的字节数组
     *
     * @return 需要发送到终端的字节数组
     * @throws EncodeException 编码异常
     */
    byte[] toBytes() throws EncodeException;

}
