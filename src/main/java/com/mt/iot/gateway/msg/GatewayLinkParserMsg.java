package com.mt.iot.gateway.msg;

import lombok.Data;
import lombok.ToString;
import org.slf4j.MDC;

/**
 *  解析后的源头报文
 */
@Data
@ToString
public class GatewayLinkParserMsg extends GatewayLinkParserHead {

    /**充电枪的唯一标识*/
    private String chargingPileSn;

    /**是否加密*/
    private Integer isEncrypt;

    /**指令类型*/
    private Integer command;

    /**数据长度*/
    private Integer length;

    /**数据body*/
    private  byte[] body;

    /**消息发送方*/
    private String source;

    /**消息接收方*/
    private String type;

    /**解析完成会加上的时间*/
    private Long gatewayReceiveTime;

    /**序列号*/
    private Integer sequenceNo;

    /**登录结果*/
    private Integer loginResult;

    /**请求id，取自MDC*/
    private String requestId = MDC.get("Request-Id");

}
