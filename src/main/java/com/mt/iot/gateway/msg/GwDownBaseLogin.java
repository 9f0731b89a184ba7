/*
 * Downstream login message that adds a login check result.
 */
package com.mt.iot.gateway.msg;

import com.mt.iot.enums.DownBaseBusinessMsgEnum;
import lombok.Data;

/**
 * 服务（网关）下发服务（业务）--登入消息
 *
 */
@Data
public class GwDownBaseLogin extends GwDownBaseBusinessMsg {


    /**
     * Presets the LOGIN type, so senders only fill the pile serial, time and result.
     */
    public GwDownBaseLogin() {
        this.setMsgType(DownBaseBusinessMsgEnum.LOGIN);
    }
    /**登入的校验结果*/
    private  Integer result;
}
