package com.mt.iot.enums;

/**
 * 预约充电操作类型。上报时按常量名由 TimedChargeSetOperationEnum 转换而来，常量名须与之一致。
 */
public enum TimedChargeOperationEnum {
    /** 删除 */
    DELETE,
    /** 修改 */
    MODIFY,
    /** 新增 */
    ADD
}
