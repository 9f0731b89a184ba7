/*
 * Downstream message for deleting an offline pile.
 */
package com.mt.iot.gateway.msg;

import com.mt.iot.enums.DownBaseBusinessMsgEnum;
import lombok.Data;

/**
 * 服务（网关）下发服务（业务）--删除离线桩消息
 *
 */
@Data
public class GwDownBaseDelPile extends GwDownBaseBusinessMsg {


    /**
     * The type is preset to DEL_PILE_OFFLINE, though a later setMsgType call would overwrite it.
     */
    public GwDownBaseDelPile() {
        this.setMsgType(DownBaseBusinessMsgEnum.DEL_PILE_OFFLINE);
    }

}
