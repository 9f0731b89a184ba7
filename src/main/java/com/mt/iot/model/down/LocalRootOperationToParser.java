/*
 * Carries a single operation type code under the preset LOCAL_ROOT_OPERATION business type;
 * toString lists only this class's field, not inherited ones.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class LocalRootOperationToParser extends ToParserPileBaseData {
    private Integer operationType;

    public LocalRootOperationToParser(){
        setBizType(BizTypeEnum.LOCAL_ROOT_OPERATION);
    }
}
