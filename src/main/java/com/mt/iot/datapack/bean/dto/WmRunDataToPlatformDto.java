/*
 * Serializable Lombok bean describing one gun: its id, code, state, pile type and an untyped
 * value.
 */
package com.mt.iot.datapack.bean.dto;

import com.mt.iot.enums.PileUnitTypeBaseEnum;
import lombok.Data;

import java.io.Serializable;

/**
 * 上送平台的实时数据
 */
@Data
public class WmRunDataToPlatformDto implements Serializable {
    /**
     * 枪口id(编码)
     */
    private String gunId;
    /**
     * Boxed Integer held separately from the string gunId; it is null until set.
     */
    private Integer gunCode;

    /**
     * 枪口状态
     */
    private Integer state;
    /**
     * 桩类型：121即7KW7线（3个枪口），122即15KW15线（6个枪口），123即15KW7线（3个枪口），124即30KW15（6个枪口）
     */
    private PileUnitTypeBaseEnum pileUnitTypeBaseEnum;
    /**
     * 枪口值
     */
    private Object value;
}
