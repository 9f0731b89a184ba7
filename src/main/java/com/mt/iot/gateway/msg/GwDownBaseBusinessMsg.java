/*
 * Base for messages the gateway sends down to business services: pile serial, message type and
 * data time, with the shown subclasses fixing the type in their constructors.
 */
package com.mt.iot.gateway.msg;

import com.mt.iot.enums.DownBaseBusinessMsgEnum;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class GwDownBaseBusinessMsg implements Serializable {

    /**充电枪的唯一标识*/
    private String chargingPileSn;

    /**数据的消息类型*/
    private DownBaseBusinessMsgEnum msgType;

    /**数据时间*/
    private Date dataTime;
}
