/*
 * Timed-charge schedule sent down to the parser, typed TIMED_CHARGE_SET by its constructor,
 * holding an appointment's time window, weekday flags, enable and update flags, an operation type
 * and stop limits.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.model.base.ToParserGunBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class TimedChargeSetToParser extends ToParserGunBaseData {
    public TimedChargeSetToParser(){
        this.setBizType(BizTypeEnum.TIMED_CHARGE_SET);
    }

    private Integer inviteScene;
    private String timerId;//预约id
    private String appointmentMode; //预约方式
    /**
     * Hour and minute are held as separate strings, and nothing here checks their range.
     */
    private String startHour;//开始时
    private String endHour;//结束时
    private String startMin;//开始分
    private String endMin;//结束分
    /**
     * Seven separate weekday fields, Monday through Sunday, each an Integer.
     */
    private Integer mondayStart;
    private Integer tuesdayStart;
    private Integer wednesdayStart;
    private Integer thursdayStart;
    private Integer fridayStart;
    private Integer saturdayStart;
    private Integer sundayStart;
    private Integer startFlag;//启用标识
    private TimedChargeSetOperationEnum operationType;
    private Integer updateType;//更新标识
    private Integer stopChargeTime;//停止充电时间
    private Double stopElectricQuantity;
    private Double stopMoney;

}
