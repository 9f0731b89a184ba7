/*
 * Header fields shared by parsed gateway frames: the begin sign, a protocol number that defaults
 * to ConstantData.protocolType on construction, and a version and check code that start null until
 * set.
 */
package com.mt.iot.gateway.msg;

import com.mt.iot.command.ConstantData;
import com.mt.iot.enums.BeginSignEnum;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

@Data
@ToString
public  class GatewayLinkParserHead implements Serializable {

    /**协议数据标识*/
    private BeginSignEnum beginSignEnum;

    /**协议编号*/
    private Integer protocolNum = ConstantData.protocolType;


    /**协议版本*/
    private String protocolVersion = null;

    /**校验码*/
    private Integer checkCode = null;

}
