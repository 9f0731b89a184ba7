package com.mt.iot.model.base;

import com.mt.iot.enums.DownBaseBusinessMsgEnum;
import lombok.Data;

import java.io.Serializable;

/**
 * 平台下发给解析器的基础业务消息（与 GwDownBaseBusinessMsg 对应），按消息类型而非业务类型区分
 */
@Data
public class ToParserBaseBusinessData implements Serializable {

    /**
     * 数据的消息类型
     */
    private DownBaseBusinessMsgEnum msgType;
}
