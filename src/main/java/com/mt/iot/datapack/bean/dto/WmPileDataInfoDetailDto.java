package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

/*
 * @Description 测试桩数据信息
 **/
@Data
public class WmPileDataInfoDetailDto implements Serializable {
    /**
     * 数据类型
     */
    private byte dataType;
    /**
     * 对应测试参数结果
     */
    private byte result;
    /**
     * 数据值
     */
    private short value;
}
