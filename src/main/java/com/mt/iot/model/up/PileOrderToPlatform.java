package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.RateTypeEnum;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import com.mt.iot.model.dto.DurationChargeModeDetailDto;
import com.mt.iot.model.dto.OrderFeeDto;
import lombok.Data;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.List;

/**
 * 充电订单数据
 */
@Data
@ToString(callSuper = true)
public class PileOrderToPlatform extends ToPlatformGunBaseData  {
    /**
     * 订单号
     */
    private String orderCode;
    /**
     * 订单流水号字节
     */
    private Byte [] orderSnByte;
    /**
     * 远程启动唯一标识
     */
    private String timerId;
    /**
     * 刷卡号
     */
    private String cardCode;
    /**
     * 开始充电时间，时间戳
     */
    private Long chargeStartTime;
    /**
     * 结束充电时间，时间戳
     */
    private Long chargeEndTime;
    /**
     * 充电时长 单位: min
     */
    private Integer chargeDuration;
    /**
     * 初始电量
     */
    private BigDecimal startElect;
    /**
     * 截至电量
     */
    private BigDecimal endElect;
    /**
     * 充电量
     */
    private BigDecimal electricity;
    /**
     * 开始soc %soc
     */
    private Integer startSoc;
    /**
     * 结束soc (soc != 100, 则为人为停止充电) %soc
     */
    private Integer endSoc;
    /**
     * 充电方式, 1:恒压限流/2:恒功率限流/3:阶梯式充电(启动),4:按时长充电,5:充满即停,6:按金额充电,7:按电量充电
     */
    private Integer chargeMode;
    /**
     * 结束原因，0:用户手动停止,1: 插头已拔出(触发工况), 2:BMS通信超时,
     * 3:分段充电方式切换,4: BMS充讯错误, 5:电池过压,6:电池过温,7: 电池不匹配
     * 8: 桩急停,9: 电池绝缘故障,10:输出短路告警,11:枪电子锁故障, 12: 枪超温
     * 13: 充电过压,14: 充电过流, 15:达到SOC控制条件, 16:达到电池总电压条件, 17:达到单体电池电压条件
     * 18:剩余金额不足, 19:通信故障,20:直流表启动前数据异常,21:直流表停止后数据异常
     * 22:直流表数据异常,23:电子锁异常，24:桩开始状态未知的情况,25:门禁
     * 26: 计费单元断线,27: 红外防夹,28：预约
     */
    private Integer stopReason;
    /**
     * 计费策略 1:方案一-电量，2:方案一-分时段，3:方案二-电量，4:方案二-分时段
     */
    private RateTypeEnum rateType;
    /**
     * 占位总时长 (单位: min)
     */
    private Integer occupiedTotalTime;
    /**
     * 占位总金额 (单位: 元)
     */
    private BigDecimal occupiedTotalMoney;
    /**
     * 占位阶段对应的计费策略版本号
     */
    private Integer occupiedBillingVersion;
    /**
     * 充电阶段对应的计费策略版本号
     */
    private Integer rateVersion;
    /**
     * 服务费
     */
    private BigDecimal serviceFee;
    /**
     * 电费
     */
    private BigDecimal electricityFee;
    /**
     * 拓展费用信息
     */
    private List<OrderFeeDto> feeList;

    /**
     * 按时长充电模式总数
     */
    private Integer durationChargeModeTotalNum;

    /**
     * 按时长充电模式序号
     */
    private Integer durationChargeModeNum;

    /**
     * 按时长充电模式明细
     */
    private List<DurationChargeModeDetailDto> durationChargeModeDetailDtoList;

    /**
     * This is the only constructor, so every order message starts tagged with the pile-order
     * business type before any field is filled, and no caller has to set it.
     */
    public PileOrderToPlatform() {
        // equals and hashCode from @Data compare only the fields declared in this class and leave
        // out inherited ones such as this business type. toString adds the inherited fields
        // through callSuper.
        setBizType(BizTypeEnum.PILE_ORDER);
    }
}
