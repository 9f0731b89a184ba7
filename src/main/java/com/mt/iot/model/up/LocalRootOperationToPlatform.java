/*
 * Pile-level message reporting a local root operation's type, result and tier as integers. The
 * constructor tags it with the local-root-operation business type.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class LocalRootOperationToPlatform extends ToPlatformPileBaseData {

    /** 操作类型 */
    private Integer operationType;

    /** 操作结果 */
    private Integer result;

    /** TIER */
    private Integer tier;

    public LocalRootOperationToPlatform() {
        setBizType(BizTypeEnum.LOCAL_ROOT_OPERATION);
    }

}
