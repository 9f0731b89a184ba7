/*
 * Status report sent up to the business layer when a device logs in or out, carrying version and
 * network details next to the inherited device id, time and source.
 */
package com.mt.iot.gateway.msg;

import com.mt.iot.enums.UpBaseBusinessMsgEnum;
import lombok.Data;

/**
 * 基础上线消息类
 *
 */
@Data
public class GwUpBaseOnlineStatusMsg extends GwUpBaseBusinessMsg {

    public GwUpBaseOnlineStatusMsg() {
        // Every new instance starts as a login-state report, though the inherited setter can still
        // change the type afterwards.
        this.setMsgType(UpBaseBusinessMsgEnum.LOGIN_STATE);
    }

    /**
     * 包起始标识
     */
    private String beginSign;

    /**
     * 上线类型
     */
    private Integer type;

    /**
     * 下线原因
     */
    private Integer offlineCause;

    /**
     * 协议版本
     */
    private String protocolVersion;

    /**
     * 主程序软件版本号
     */
    private String softwareVersion;

    /**
     * 主程序硬件版本号
     */
    private String hardwareVersion;

    /**
     * GPRS 数据中心入网方式
     */
    private Integer joinNetworkType;

    /***ppm模组软件版本号*/
    private String ppmSoftwareVersion;
}
