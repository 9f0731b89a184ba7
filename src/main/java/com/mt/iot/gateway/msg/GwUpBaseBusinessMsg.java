package com.mt.iot.gateway.msg;

import com.mt.iot.enums.UpBaseBusinessMsgEnum;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 基础数据类，网关上报到上层业务的数据
 *
 */
@Data
public class GwUpBaseBusinessMsg implements Serializable {

    /**
     * 充电桩编号,或者终端id
     */
    private String chargingPileSn;
    /**
     * 消息指令类型
     */
    private UpBaseBusinessMsgEnum msgType;
    /**
     * 消息处理时间，或者时间戳
     */
    private Date dataTime;
    /**
     * 数据源,使用那个模组上报的数据
     */
    private String dataSource;
}
