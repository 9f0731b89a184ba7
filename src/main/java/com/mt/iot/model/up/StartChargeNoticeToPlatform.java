package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformGunBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 应答启动充电
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class StartChargeNoticeToPlatform extends ToPlatformGunBaseData {

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 启动结果
     * 0：成功
     * 1：失败
     * 2：设备故障
     * 3：设备忙
     */
    private Integer result;

    /**
     * 计费模型版本
     */
    private Integer rateVersion;

    /**
     * 充电模式
     * 0充满自停
     * 1按金额充电
     * 2按电量充电
     * 3按SOC充电
     */
    private Integer chargeMode;

    /**
     * 刷卡卡号
     * （刷卡卡号和二维码交易流水号填充至对应域，通过交易流水号判断充电订单来源）
     */
    private String cardCode;

    /**
     * 停充原因单号
     */
    private String stopCode;

    /**
     * 实际启动方式
     * 0插枪即充
     * 1启动后充电
     */
    private Integer startMode;

    /**
     * 编号
     * 定时充电编号
     */
    private String timerId;

    /**
     * Shares its description with the start charge reply, so this biz type is what separates the
     * notice from that message. Equality covers only fields declared here, not inherited ones.
     */
    public StartChargeNoticeToPlatform() {
        setBizType(BizTypeEnum.START_CHARGE_NOTICE);
    }
}
