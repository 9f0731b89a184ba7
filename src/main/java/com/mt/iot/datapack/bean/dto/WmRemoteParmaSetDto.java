package com.mt.iot.datapack.bean.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 远程参数设置
 *
 */

@Data
@AllArgsConstructor
@NoArgsConstructor
public class WmRemoteParmaSetDto implements Serializable {
    /**
     * 参数索引
     */
    private byte index;
    /**
     * 预留  长度由参数类型决定
     */
    private Object value;
}
