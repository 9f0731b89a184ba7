/*
 * Turns JSON strings into business objects in two passes. The first pass reads the text as
 * BizBaseData only to get its biz type. That type's parser class then drives a second, full parse
 * of the same text. parse also fills the pile id and gun number from the gun id for gun data,
 * while parseObject returns the second-pass result untouched.
 */
package com.mt.iot.protocol.parser.impl;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.base.GunBaseData;
import com.mt.iot.model.base.PileBaseData;
import com.mt.iot.protocol.converter.GunIdConverter;
import com.mt.iot.protocol.parser.BizDataParser;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: String 类型数据解析为业务层 BizBaseData 子类
 */
public class StringToBizData implements BizDataParser {

    private static final Logger log = LoggerFactory.getLogger(StringToBizData.class);

    private final GunIdConverter gunConverter;

    public StringToBizData(GunIdConverter gunConverter) {
        this.gunConverter = gunConverter;
    }

    /**
     * String 类型数据解析为业务层 BizBaseData 子类
     *
     * @param data 下行数据
     * @return 业务层对象
     */
    @Override
    public BizBaseData parse(String data) throws Exception {
        // The result is cast to PileBaseData, so the biz type's parser class must be a
        // PileBaseData subtype or a ClassCastException is thrown.
        BizBaseData bizBaseData = (PileBaseData) JSON.parseObject(data, JSON.parseObject(data, BizBaseData.class).getBizType().getToParserClass());
        if (bizBaseData instanceof GunBaseData) {
            GunBaseData gunData = (GunBaseData) bizBaseData;
            // A blank gun id leaves the pile id and gun number as they were parsed.
            if (StringUtils.isNotBlank(gunData.getGunId())) {
                gunConverter.fillPileIdAndGunNumByGunId(gunData);
            }
        }
        return bizBaseData;
    }

    @Override
    public BizBaseData parseObject(String data) throws Exception {
        return JSON.parseObject(data, JSON.parseObject(data, BizBaseData.class).getBizType().getToParserClass());
    }
}
