package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 参数变化通知
 *
 */
@Data
public class WmParamChangeNoticeDto implements Serializable {
    /**
     * 参数索引
     */
    private byte index;
    /**
     * 参数值
     */
    private Object value;
}
