package com.mt.iot.gateway.msg;

import com.mt.iot.enums.GwToGwMsgCodeEnum;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 基础消息类
 *
 */
@Data
public class GwToGwBaseMsg implements Serializable {

    /**
     * 充电桩编号,或者终端id，如充电枪的sn
     */
    private String chargingPileSn;
    /**
     * 消息指令类型
     */
    private GwToGwMsgCodeEnum msgType;
    /**
     * 消息处理时间，或者时间戳
     */
    private Date dataTime;
}
