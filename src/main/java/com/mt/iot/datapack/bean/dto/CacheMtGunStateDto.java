package com.mt.iot.datapack.bean.dto;

import com.mt.iot.model.dto.PileAlarmDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 缓存充电桩上次上传的工作状态、工作模式与告警内容
 */
@Data
public class CacheMtGunStateDto implements Serializable
{
    /**
     * 工作状态
     */
    private Integer workStatus;

    /**
     * 工作模式
     */
    private Integer workMode;

    /**
     * 告警信息
     */
    private List<PileAlarmDto> alarmDataList;
}
