/*
 * Envelope for business messages: a protocol-head sign, the pile serial, a message type and a JSON
 * string payload, built either empty with setters or all at once.
 */
package com.mt.iot.gateway.msg;

import com.mt.iot.enums.BaseBusinesMsgTypeEnum;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
public class BaseBusinesMsg implements Serializable {
    /**协议头*/
    private String beginSign;

    /**跟充电设备相关的唯一id*/
    private String chargingPileSn;

    /**数据的消息类型*/
    private BaseBusinesMsgTypeEnum baseBusinesMsgTypeEnum;
    /**数据本身，为json格式*/
    private String dataObject;

    /**
     * Assigns all four fields in declaration order, as an alternative to the no-argument
     * constructor plus setters.
     */
    public BaseBusinesMsg(String beginSign, String chargingPileSn, BaseBusinesMsgTypeEnum baseBusinesMsgTypeEnum, String dataObject) {
        this.beginSign = beginSign;
        this.chargingPileSn = chargingPileSn;
        this.baseBusinesMsgTypeEnum = baseBusinesMsgTypeEnum;
        this.dataObject = dataObject;
    }
}
