/*
 * Pairs an invite id with a result code for a gun under INVITE_FAIL; toString omits inherited
 * fields because callSuper is not set.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserGunBaseData;
import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class InviteFailToParser extends ToParserGunBaseData {

    private String inviteId;

    private Integer result;

    public InviteFailToParser(){
        setBizType(BizTypeEnum.INVITE_FAIL);
    }
}
