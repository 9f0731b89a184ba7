/*
 * Protocol upgrade result for the platform, typed as an OCPP upgrade by its constructor.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

//协议升级 boolean 1成功， 0失败
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class OcppUpgradeToPlatform extends ToPlatformPileBaseData {

    /**
     * Integer, so it stays null until the result is filled in.
     */
    private Integer result;

    public OcppUpgradeToPlatform() {
        this.setBizType(BizTypeEnum.OCPP_UPGRADE);
    }

}
