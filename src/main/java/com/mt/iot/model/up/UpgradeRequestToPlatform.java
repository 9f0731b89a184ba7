/*
 * Upward pile-level reply to an upgrade request, holding a software version and the result; the
 * constructor tags each new instance with the UPGRADE_REQUEST business type.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.UpgradeRequestResultEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class UpgradeRequestToPlatform extends ToPlatformPileBaseData {

    private String softwareVersion;

    private UpgradeRequestResultEnum result;

    public UpgradeRequestToPlatform() {
        this.setBizType(BizTypeEnum.UPGRADE_REQUEST);
    }
}
