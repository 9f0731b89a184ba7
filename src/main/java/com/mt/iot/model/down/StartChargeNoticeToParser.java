/*
 * Notice of a charge start outcome for a gun, carrying a result code, an order code and the start
 * mode as nullable boxed or string fields.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserGunBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 启动充电通知
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class StartChargeNoticeToParser extends ToParserGunBaseData {

    /**
     * 启动充电结果
     */
    private Integer result;
    /**
     * 订单号
     */
    private String orderCode;
    /**
     * 启动充电的方式
     */
    private Integer startMode;

    public StartChargeNoticeToParser() {
        // Tags the instance with the start-charge-notice business type; the result and mode are
        // left unset.
        this.setBizType(BizTypeEnum.START_CHARGE_NOTICE);
    }

}
