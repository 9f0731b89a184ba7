/*
 * Gateway-to-gateway login notice that adds the sender's address to the base message fields.
 */
package com.mt.iot.gateway.msg;

import com.mt.iot.enums.GwToGwMsgCodeEnum;
import lombok.Data;

/**
 * 请求发送数据的客户端的地址
 */
@Data
public class GwToGwLoginNoticeMsg extends GwToGwBaseMsg {

    public GwToGwLoginNoticeMsg() {
        // Presets the type code so each new instance is a login notice.
        this.setMsgType(GwToGwMsgCodeEnum.LOGIN_NOTICE);
    }

    /***发送端地址*/
    private String sendAddress;


}
