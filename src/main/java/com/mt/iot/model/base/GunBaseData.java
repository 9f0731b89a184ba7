package com.mt.iot.model.base;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

/**
 * 枪业务基础数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@SuperBuilder
@NoArgsConstructor
public class GunBaseData extends PileBaseData {

    /**
     * 枪编号
     */
    private Integer gunCode;

    /**
     * 充电枪id
     */
    private String gunId;
}
