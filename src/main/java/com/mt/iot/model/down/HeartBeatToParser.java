/*
 * Holds a heartbeat serial number and a platform system time, with the constructor presetting the
 * HEART_BEAT business type before any field is set.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

@ToString(callSuper = true)
@Data
public class HeartBeatToParser extends ToParserPileBaseData {
    private Integer hearBeatSerialNumber;
    private Long platformSystemTime;

    public HeartBeatToParser(){
        setBizType(BizTypeEnum.HEART_BEAT);
    }
}
