/*
 * Start-charge command for a gun: an order code and charge mode, a start and end time, a stop
 * code, stop values for duration, energy, money and SOC, then the billing data as a rate type, a
 * model type, a rate list or a duration-based model, and a repeat start count.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.RateTypeEnum;
import com.mt.iot.model.base.ToParserGunBaseData;
import com.mt.iot.model.dto.DurationChargeModelDto;
import com.mt.iot.model.dto.RateModelDto;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 启动充电
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class StartChargeToParser extends ToParserGunBaseData {

    /**
     * 订单号
     */
    private String orderCode;
    /**
     * 充电方式
     */
    private Integer chargeMode;
    /**
     * 开始充电时间
     */
    private String startTime;
    /**
     * 结束充电时间
     */
    private String endTime;
    /**
     * 停止代码
     */
    private String stopCode;
    /**
     * 充电时长
     */
    private Integer stopChargeTime;
    /**
     * 充电电量
     */
    private Double stopElectricQuantity;
    /**
     * 充电金额
     */
    private Double stopMoney;
    /**
     * 停止时soc
     */
    private Integer stopSoc;
    /**
     * 费率类型
     */
    private RateTypeEnum rateType;
    /**
     * 计费模式类型
     */
    private Integer billingModelType;
    /**
     * 费率
     */
    private List<RateModelDto> rateList;
    /**
     * 按时长计费模型
     */
    private DurationChargeModelDto durationChargeModelDto;
    /**
     * 重复启动次数
     */
    private Integer repeatStartCmdNum;

    public StartChargeToParser() {
        // Only the business type is preset here; every other field, the rate list and duration
        // model included, starts null, so readers of this object cannot assume any billing data is
        // present.
        this.setBizType(BizTypeEnum.START_CHARGE);
    }

}
