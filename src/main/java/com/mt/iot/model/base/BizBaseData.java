package com.mt.iot.model.base;

import com.mt.iot.enums.BizTypeEnum;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

import java.io.Serializable;

/**
 * 业务基础数据，平台与协议解析之间传递的所有业务数据的根类
 */
@Data
@SuperBuilder
@NoArgsConstructor
public class BizBaseData implements Serializable {

    /**
     * 业务id，下行时作为报文流水号，上行时取自报文流水号
     */
    private String bizId;

    /**
     * 业务类型
     */
    private BizTypeEnum bizType;

    /**
     * 协议类型，即协议起始标志，如 MT、WM
     */
    private String protocolType;

    /**
     * 协议版本
     */
    private String protocolVersion;

    /**
     * 数据来源，见 DataSource
     */
    private String source;
}
