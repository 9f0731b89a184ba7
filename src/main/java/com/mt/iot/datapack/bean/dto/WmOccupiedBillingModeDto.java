package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 占位计费模型
 *
 */
@Data
public class WmOccupiedBillingModeDto implements Serializable {
    /**
     * 免费时间
     */
    private short freeTime;
    /**
     * 占位费上限
     */
    private short occupiedMaxMoney;
    /**
     * 占位计费明细
     */
    private List<WmOccupiedBillingModeDetailDto> dataList;
}
