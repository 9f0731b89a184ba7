/*
 * Gun-level message carrying one result value; the constructor presets the GUN_STATUS business
 * type, and toString also prints inherited fields.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserGunBaseData;
import lombok.Data;
import lombok.ToString;

@ToString(callSuper = true)
@Data
public class GunStatusToParser extends ToParserGunBaseData {
    private Integer result;

    public GunStatusToParser(){
        setBizType(BizTypeEnum.GUN_STATUS);
    }
}
