/*
 * Result of a phase sequence correction reported to the platform; the constructor tags it with the
 * phase sequence set business type, and toString includes the base fields.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

//相序修正
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class PhaseSequenceSetToPlatform extends ToPlatformPileBaseData {

    //0表示成功，其他表示失败
    private Integer result;

    public PhaseSequenceSetToPlatform() {
        this.setBizType(BizTypeEnum.PHASE_SEQUENCE_SET);
    }

}
