/*
 * Pile-level timed-charge query reply holding a station-wide appointment mode code and a list of
 * per-entry query DTOs, tagged on construction.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import com.mt.iot.model.dto.TimedChargeQueryDto;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * The setter keeps the given list reference, and equality and toString walk its elements.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper = true)
public class TimedChargeQueryToPlatform extends ToPlatformPileBaseData {
    /**
     * 整站预约模式
     */
    private Integer appointmentModel;
    /**
     * 定时预约信息
     */
    private List<TimedChargeQueryDto> dataList;

    public TimedChargeQueryToPlatform(){
        setBizType(BizTypeEnum.TIMED_CHARGE_QUERY);
    }
}
