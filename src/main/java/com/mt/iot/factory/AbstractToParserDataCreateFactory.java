package com.mt.iot.factory;

import com.mt.iot.model.base.ToParserGunBaseData;
import com.mt.iot.model.base.ToParserPileBaseData;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import com.mt.iot.model.base.ToPlatformPileBaseData;

/**
 * 充电桩数据包装抽象工厂
 */
public interface AbstractToParserDataCreateFactory {
    /**
     * 包装充电桩基础数据
     *
     * @param bizId  业务通信ID
     * @param clazz  充电桩基础数据类
     * @param pileId 充电桩ID
     */
    <T extends ToParserPileBaseData> T pileDataCreate(String bizId, Class<T> clazz, String pileId);

    /**
     * 包装充电桩基础数据
     *
     * @param data  {@link ToPlatformPileBaseData}
     * @param clazz {@link ToParserPileBaseData}
     * @return {@link ToParserPileBaseData}
     */
    <T extends ToParserPileBaseData> T pileDataCreate(ToPlatformPileBaseData data, Class<T> clazz);

    /**
     * 包装充电枪基础数据
     *
     * @param bizId 业务通信ID
     * @param clazz 充电枪基础数据类
     * @param gunId 充电枪ID
     */
    <T extends ToParserGunBaseData> T gunDataCreate(String bizId, Class<T> clazz, String gunId);

    /**
     * 包装充电枪基础数据
     * @param data {@link ToPlatformGunBaseData}
     * @param clazz {@link ToParserGunBaseData}
     * @return {@link ToParserGunBaseData}
     */
    <T extends ToParserGunBaseData> T gunDataCreate(ToPlatformGunBaseData data,Class<T> clazz);
}
