/*
 * Login request from a charging pile to the platform, carrying its procedure id, software,
 * hardware and power-distribution module versions, serial number, model, network type and login
 * time.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.ToString;

/**
 * 充电桩发往平台数据结构(登录请求)
 */
@Data
@ToString(callSuper = true)
public class PileLoginToPlatform extends ToPlatformPileBaseData {
    /**
     * 流程 id
     */
    private Integer procedureId;
    /**
     *      充电桩软件版本
     */
    private String softwareVersion;
    /**
     *      充电桩硬件版本
     */
    private String hardwareVersion;
    /**
     *      产品序列号
     */
    private String productSerialNumber;
    /**
     *      型号
     */
    private String productModel;
    /**
     *      配电软件模块版本
     */
    private String ppmSoftwareVersion;
    /**
     * 网络类型
     */
    private Integer joinNetworkType;
    /**
     * 登录时间
     */
    private Long loginTime;


    /**
     * Uses the same business type as the login response, so a receiver needs the class, not the
     * tag, to tell request from response.
     */
    public PileLoginToPlatform() {
        setBizType(BizTypeEnum.PILE_LOGIN);
    }
}
