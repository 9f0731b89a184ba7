/*
 * Groups an occupancy billing scheme: free starting minutes, a maximum charge, and a list of time
 * bands that each carry their own hourly rate.
 */
package com.mt.iot.model.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OccupiedBillingModeDto implements Serializable {

    /**
     * 起步时间 单位:分钟
     */
    private Integer freeTime;

    /**
     * 最高收费
     */
    private Integer occupiedMaxMoney;

    /**
     * 明细集合
     */
    private List<OccupiedBillingModeDetailDto> dataList;


}
