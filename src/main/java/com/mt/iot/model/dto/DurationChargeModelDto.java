/*
 * Groups a charging model's time-interval entries with its list of time periods, each with start,
 * end and rate.
 */
package com.mt.iot.model.dto;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class DurationChargeModelDto implements Serializable {
    /**
     * 时段信息列表
     */
    private List<TimeIntervalChargeModelDto> timeIntervalChargeModelDtoList;

    /**
     * 时段列表
     */
    private List<DurationModelDto> durationModelDtoList;
}
