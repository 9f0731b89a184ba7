/*
 * Gun-level message reporting a failed invite reply, with a login time, an invite id and a numeric
 * failure cause. The constructor tags it with the invite-fail business type.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

// 邀请应答失败
@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class InviteFailToPlatform extends ToPlatformGunBaseData {

    /** 登陆时间 */
    private Long loginTime;

    /** 交易流水号 */
    private String inviteId;

    /** 失败原因 */
    private Integer failCause;

    public InviteFailToPlatform() {
        this.setBizType(BizTypeEnum.INVITE_FAIL);
    }
}
