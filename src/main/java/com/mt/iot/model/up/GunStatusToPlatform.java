/*
 * Gun-level message holding a single status enum. The constructor tags each new instance with the
 * gun-status business type.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.GunStatusEnum;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * toString includes the inherited fields, but equals ignores them.
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class GunStatusToPlatform extends ToPlatformGunBaseData {
    private GunStatusEnum status;

    public GunStatusToPlatform() {
        this.setBizType(BizTypeEnum.GUN_STATUS);
    }
}
