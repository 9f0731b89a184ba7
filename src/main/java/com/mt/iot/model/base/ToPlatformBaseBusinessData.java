package com.mt.iot.model.base;

import com.mt.iot.enums.UpBaseBusinessMsgEnum;
import lombok.Data;

import java.io.Serializable;

/**
 * 上报平台的基础业务消息（与 GwUpBaseBusinessMsg 对应），按消息类型而非业务类型区分
 */
@Data
public class ToPlatformBaseBusinessData implements Serializable {

    /**
     * 消息指令类型
     */
    private UpBaseBusinessMsgEnum msgType;
}
