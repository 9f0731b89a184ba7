package com.mt.iot.protocol.mt.handler.ble;

import com.valroto.common.biz.enums.app.AppointmentModelEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTPeriodTimingChargeControlDown;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.CvsUtil;
import com.mt.iot.util.DataPackUtil;

import java.util.List;

/**
 * Turns an App-BLE periodic timed-charge command into a TimedChargeSetToParser and caches it;
 * nothing is forwarded, so null is returned.
 */
public class MTPeriodTimingChargeControlDown_UpHandler implements UpHandler<MTPeriodTimingChargeControlDown> {

    private CacheUtil cacheUtil;

    public MTPeriodTimingChargeControlDown_UpHandler(CacheUtil cacheUtil) {

        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTPeriodTimingChargeControlDown data) throws UpHandleException {
        TimedChargeSetToParser timedChargeSetToParser = new TimedChargeSetToParser();
        timedChargeSetToParser.setPileId(data.getChargingPileSn());
        // Gun 0 and loop mode are fixed for every command.
        timedChargeSetToParser.setGunCode(0);
        timedChargeSetToParser.setTimerId(data.getTimerId());
        timedChargeSetToParser.setAppointmentMode(AppointmentModelEnum.LOOP.getCode());//循环
        timedChargeSetToParser.setStartHour(String.valueOf(data.getStartHour()));
        timedChargeSetToParser.setEndHour(String.valueOf(data.getEndHour()));
        timedChargeSetToParser.setStartMin(String.valueOf(data.getStartMinutes()));
        timedChargeSetToParser.setEndMin(String.valueOf(data.getEndMinutes()));
        List<Integer> repeatWeeks=DataPackUtil.readRepeatWeek(data.getRepeatWeek());
        //重复日期表示
        for (Integer repeatWeek : repeatWeeks) {
            if (repeatWeek==1){
                timedChargeSetToParser.setMondayStart(1);
            }else if (repeatWeek==2){
                timedChargeSetToParser.setTuesdayStart(1);
            }else if (repeatWeek==3){
                timedChargeSetToParser.setWednesdayStart(1);
            }else if (repeatWeek==4){
                timedChargeSetToParser.setThursdayStart(1);
            }else if (repeatWeek==5){
                timedChargeSetToParser.setFridayStart(1);
            }else if (repeatWeek==6){
                timedChargeSetToParser.setSaturdayStart(1);
            }else if (repeatWeek==7){
                timedChargeSetToParser.setSundayStart(1);
            }
        }
        // Status and control codes are widened to int, and CvsUtil converts the control code to an
        // operation type.
        timedChargeSetToParser.setStartFlag((int)data.getStatusCode());
        timedChargeSetToParser.setOperationType(CvsUtil.cvsToMtTimedChargeSetOperation((int)data.getControlCode()));
        //App-BLE 周期性定时充电控制 返回 缓存数据
        cacheUtil.setTimedChargeSet(timedChargeSetToParser);
        return null;
    }
}
