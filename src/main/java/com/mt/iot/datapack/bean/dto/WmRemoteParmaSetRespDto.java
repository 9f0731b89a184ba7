package com.mt.iot.datapack.bean.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 远程参数设置 应答
 *
 */

@Data
@AllArgsConstructor
@NoArgsConstructor
public class WmRemoteParmaSetRespDto implements Serializable {
    /**
     * 参数索引
     */
    private byte index;
    /**
     * 参数查询结果 00-超时，无应答；01-有应答，但未找到对应参数；02-有应答，找到对应参数
     */
    private byte state;

    /**
     * 预留  长度由参数类型决定
     */
    private Object value;

}
