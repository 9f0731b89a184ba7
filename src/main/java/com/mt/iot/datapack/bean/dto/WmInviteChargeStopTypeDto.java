package com.mt.iot.datapack.bean.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据内容：约充停充类型
 */
@Data
public class WmInviteChargeStopTypeDto implements Serializable {

    /**
     * 约充码、身份证号码、预约码，和字符串类型一样
     * 身份证类型时，格式为 32 Byte 身份编码
     * 预约码类型时，格式为 32 Byte，预约码
     */
    private String inviteId;

    /**
     * 枪号，1 byte
     * 0x00：所有枪，起始枪号（二位BCD码） 终止枪号（两位BCD码）
     * 0x01~0xFF：所有枪中的某一个枪
     */
    private byte gunNum;


    /**
     * 约充状态，1 byte
     * 0x00：停止，删除预约充电。
     * 0x01：一次性约充时间段。
     * 0x02：可重复约充时间。
     * 0x03：恢复约充，可重复使用之前设置的约充。
     * 0x04：已定约充
     */
    private byte inviteState;


    /**
     * （设置可重复约充时间）重复周(转换成二进制: 0 周日, 1 周一)
     */
    private byte repeatWeek;


    /**
     * 约充类型，1 byte
     * 0x01：仅允许时间段内约充，其余时间段禁止充电。
     * 0x02：仅禁止时间段内约充，其余时间段允许充电
     */
    private byte inviteType;


    /**
     * 开始时间小时
     */
    private byte startHour;


    /**
     * 开始时间分钟
     */
    private byte startMinutes;

    /**
     * 充电停止持续时间（二进制数），1 byte 分钟
     * (0 超过指定时间停充)
     */
    private short stopChargeTime;

    /**
     * 充电停止电量（二进制），2 Byte
     * (kWh) (0 超过指定电量停充)
     */
    private double stopElectricQuantity;


    /**
     * 充电停止费用（二进制），2 Byte
     * (0.01元)(0 超过指定费用停充)
     */
    private double stopMoney;
}
