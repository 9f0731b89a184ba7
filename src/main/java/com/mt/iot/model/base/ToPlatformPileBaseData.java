package com.mt.iot.model.base;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

/**
 * 上报平台的桩数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@SuperBuilder
@NoArgsConstructor
public class ToPlatformPileBaseData extends PileBaseData {

    /**
     * 网关接收时间（毫秒）
     */
    private Long gatewayReceiveTime;

    /**
     * 解析器接收时间（毫秒）
     */
    private Long parserReceiveTime;
}
