/*
 * Pile fault-alarm message for the parser, whose status is 0 for normal or 1 for alarm.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

/**
 * 充电桩故障告警数据信息
 */
@Data
@ToString(callSuper = true)
public class PileAlarmToParser extends ToParserPileBaseData {
    /**
     * 告警状态 0 正常 1 告警
     */
    private Integer status;

    /**
     * Presets the PILE_ALARM business type.
     */
    public PileAlarmToParser() {
        this.setBizType(BizTypeEnum.PILE_ALARM);
    }
}
