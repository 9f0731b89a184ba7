package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 功能描述：前端展示配置失败 SN详情
 */
@Data
public class WmLocalStationConfigDetailBeanDto implements Serializable {

    /**
     * 枪编号
     */
    private String sn;

    /**
     * 返回结果码
     */
    private Integer result;
}
