/*
 * Upgrade status report for the platform, tagged with the OCPP upgrade status business type when
 * it is built.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * equals ignores the base-class fields, but toString prints them.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class OcppUpgradeStatusToPlatform extends ToPlatformPileBaseData {

    //int 升级状态
    private Integer status;

    //错误类型
    private Integer failureCause;

    public OcppUpgradeStatusToPlatform() {
        this.setBizType(BizTypeEnum.OCPP_UPGRADE_STATUS_INFORM);
    }

}
