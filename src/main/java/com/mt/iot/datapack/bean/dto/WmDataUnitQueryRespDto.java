package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据单元查询返回结果
 */
@Data
public class WmDataUnitQueryRespDto implements Serializable {

    /**
     * 数据单元状态, 00H 成功, 01H 抢占, 02H, 充电, 03H 数据单元编号不支持抢占
     */
    private byte state;

    /**
     * 枪号
     */
    private byte gunNum;

    /**
     * 负载单元(数据单元的网关组)
     */
    private byte dataUnit;

    /**
     * 数据单元(负载单元的网关)
     */
    private byte dataChildUnit;

    /**
     * 本组数据单元负载(负载为充电枪时,值为版本号)
     */
    private Object value;
}
