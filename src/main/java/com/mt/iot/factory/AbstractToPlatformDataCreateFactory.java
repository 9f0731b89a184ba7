package com.mt.iot.factory;

import com.mt.iot.model.base.ToParserGunBaseData;
import com.mt.iot.model.base.ToParserPileBaseData;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import com.mt.iot.model.base.ToPlatformPileBaseData;

/**
 * 充电桩/充电枪数据包装抽象工厂
 */
public interface AbstractToPlatformDataCreateFactory {
    /**
     * 包装充电枪基础数据
     *
     * @param bizId                业务通信ID
     * @param clazz                充电枪数据类
     * @param gunId                充电枪ID
     * @param gatewayReceiveTime   网关消息接收时间戳
     * @param parserReceiveTime    消息解析模块消息接收时间戳
     * @param protocolType         协议类型
     * @param protocolVersion      协议版本
     * @param <T>                  泛型
     * @return {@link ToPlatformGunBaseData}
     */
    <T extends ToPlatformGunBaseData> T gunDataCreate(String bizId, Class<T> clazz, String gunId, Long gatewayReceiveTime, Long parserReceiveTime, String protocolType, String protocolVersion);

    /**
     * 包装充电枪基础数据
     *
     * @param data                 {@link ToParserGunBaseData}
     * @param clazz                {@link ToPlatformGunBaseData}
     * @param gatewayReceiveTime   网关消息接收时间戳
     * @param parserReceiveTime    消息解析模块消息接收时间戳
     * @param protocolType         协议类型
     * @param protocolVersion      协议版本
     * @param <T>                  泛型
     * @return {@link ToPlatformGunBaseData}
     */
    <T extends ToPlatformGunBaseData> T gunDataCreate(ToParserGunBaseData data, Class<T> clazz, Long gatewayReceiveTime, Long parserReceiveTime, String protocolType, String protocolVersion);

    /**
     * 包装充电桩基础数据
     *
     * @param bizId                业务通信ID
     * @param clazz                充电桩数据类
     * @param pileId               充电桩ID
     * @param gatewayReceiveTime   网关消息接收时间戳
     * @param parserReceiveTime    消息解析模块消息接收时间戳
     * @param protocolType         协议类型
     * @param protocolVersion      协议版本
     * @param <T>                  泛型
     * @return {@link ToPlatformPileBaseData}
     */
    <T extends ToPlatformPileBaseData> T pileDataCreate(String bizId, Class<T> clazz, String pileId, Long gatewayReceiveTime, Long parserReceiveTime, String protocolType, String protocolVersion);

    /**
     * 包装充电桩基础数据
     *
     * @param data                 {@link ToParserPileBaseData}
     * @param clazz                {@link ToPlatformPileBaseData}
     * @param gatewayReceiveTime   网关消息接收时间戳
     * @param parserReceiveTime    消息解析模块消息接收时间戳
     * @param protocolType         协议类型
     * @param protocolVersion      协议版本
     * @param <T>                  泛型
     * @return {@link ToPlatformPileBaseData}
     */
    <T extends ToPlatformPileBaseData> T pileDataCreate(ToParserPileBaseData data, Class<T> clazz, Long gatewayReceiveTime, Long parserReceiveTime, String protocolType, String protocolVersion);
}
