package com.mt.iot.datapack.annotation;

import com.mt.iot.enums.DataTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 解析字段长度字段含义
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtocolField
{
    /**
     * 获取协议字段长度
     * @return 字段长度
     */
    int length();

    /**
     * 获取协议字段类型
     * @return 字段类型
     */
    DataTypeEnum dataType();

    /**
     * 获取数字类型字段的精度
     * @return 数字类型字段精度
     */
    int scale() default 0;
}
