/*
 * Login-state message reporting a pile going online or offline with its software, hardware and
 * protocol versions and network link type; it is tagged by message type, not business type.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.UpBaseBusinessMsgEnum;
import com.mt.iot.model.base.ToPlatformBaseBusinessData;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class OnlineStatusToPlatformMsg extends ToPlatformBaseBusinessData {

    //int 类型（0表示离线1表示在线）
    private Integer type;

    //离线原因
    private Integer offlineCause;

    //协议版本
    private String protocolVersion;

    //软件模式
    private String softwareMode;

    //应用程序版本
    private String softwareVersion;

    //硬件版本
    private String hardwareVersion;

    //（0 为GPRS 1为以太网 2为代理）
    private Integer joinNetworkType;

    /**
     * ppm软件版本
     */
    private String ppmSoftwareVersion;


    public OnlineStatusToPlatformMsg() {
        // LOGIN_STATE covers both online and offline reports; the type field tells them apart.
        this.setMsgType(UpBaseBusinessMsgEnum.LOGIN_STATE);
    }
}
