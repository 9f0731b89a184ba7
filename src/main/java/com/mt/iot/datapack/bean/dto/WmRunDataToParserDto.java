/*
 * Serializable Lombok bean pairing a gun number with the pile unit type.
 */
package com.mt.iot.datapack.bean.dto;

import com.mt.iot.enums.PileUnitTypeBaseEnum;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description 计算新的枪状态时所需数据
 **/
@Data
public class WmRunDataToParserDto implements Serializable {

    /**
     * Boxed Integer, so it stays null until set.
     */
    private Integer gunNum;
    /**
     * 桩类型：121即7KW7线（3个枪口），122即15KW15线（6个枪口），123即15KW7线（3个枪口），124即30KW15（6个枪口）
     */
    private PileUnitTypeBaseEnum pileUnitTypeBaseEnum;
}
