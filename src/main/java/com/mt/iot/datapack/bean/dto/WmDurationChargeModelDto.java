package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：计费模式-分时段
 */
@Data
public class WmDurationChargeModelDto implements Serializable {

    /**
     * 计费版本（31 Byte）+单位长度（1 Byte）+计费台数（2 Byte）+24小时计费策略（72 Byte）
     */
    private List<WmTimeIntervalChargeModelDto> wmTimeIntervalChargeModelDtoList;

    /**
     * 计费时段（2 Byte）+24 小时计费策略（36 Byte）
     */
    private List<WmDurationModelDto> wmDurationModelDtoList;
}
