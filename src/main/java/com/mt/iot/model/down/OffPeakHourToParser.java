/*
 * Gun-level message bundling an invite scene code, two enable values and a list of off-peak hour
 * objects under the preset OFF_PEAK_HOUR business type.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserGunBaseData;
import com.mt.iot.model.dto.OffPeakHourDto;
import lombok.Data;
import lombok.ToString;

import java.util.List;

@ToString(callSuper = true)
@Data
public class OffPeakHourToParser extends ToParserGunBaseData {
    private Integer inviteScene;
    private Integer delayEnable;
    private Integer offPeakHourEnable;
    /**
     * The constructor leaves this list null, so callers must assign it before use.
     */
    private List<OffPeakHourDto> dataList;

    public OffPeakHourToParser(){
        setBizType(BizTypeEnum.OFF_PEAK_HOUR);
    }
}
