/*
 * Peak and off-peak time configuration report, sent per gun rather than per pile, with an
 * effectiveness flag and the configuration itself.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import com.mt.iot.model.down.OffPeakHourToParser;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

//峰谷时间配置查询上报协议 bizType ("OFF_PEAK_HOUR")
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class OffPeakHourToPlatform extends ToPlatformGunBaseData {

    //0未生效(默认) 1已生效
    private Integer result;

    /**
     * Reuses the downward configuration type, so both directions share one schema.
     */
    private OffPeakHourToParser offPeakHourToParser;

    public OffPeakHourToPlatform() {
        this.setBizType(BizTypeEnum.OFF_PEAK_HOUR);
    }

}
