package com.mt.iot.protocol.parser;

import com.mt.iot.model.base.BizBaseData;

/**
 * @Description: 将 String 类型数据解析为业务层 BizBaseData 子类
 */
public interface BizDataParser {

    /**
     * String 类型数据解析为业务层 BizBaseData 子类，
     *
     * @param data
     * @return
     */
    BizBaseData parse(String data) throws Exception;

    /**
     * String 类型数据解析为业务层 BizBaseData 子类，不做处理
     *
     * @param data
     * @return
     * @throws Exception
     */
    BizBaseData parseObject(String data) throws Exception;
}
