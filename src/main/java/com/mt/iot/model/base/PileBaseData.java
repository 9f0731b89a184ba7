package com.mt.iot.model.base;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

/**
 * 桩业务基础数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@SuperBuilder
@NoArgsConstructor
public class PileBaseData extends BizBaseData {

    /**
     * 充电桩编号
     */
    private String pileId;

    /**
     * 运营商（租户）id
     */
    private String orgId;

    /**
     * 站点id
     */
    private String stationId;
}
