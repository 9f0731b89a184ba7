package com.mt.iot.protocol.mt.handler.ble;

import com.valroto.common.biz.enums.app.AppointmentModelEnum;
import com.mt.iot.enums.TimedChargeSetOperationEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTStartChargeDown;
import com.mt.iot.service.cache.CacheUtil;

import java.util.List;

public class MTStartChargeDown_UpHandler implements UpHandler<MTStartChargeDown> {

    private CacheUtil cacheUtil;

    public MTStartChargeDown_UpHandler(CacheUtil cacheUtil) {

        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTStartChargeDown data) throws UpHandleException {
        //App-BLE 立即充电 返回 缓存数据
        TimedChargeSetToParser chargeSetToParser=new TimedChargeSetToParser();
        // An immediate charge is cached as a single-mode ADD timer with start flag 1, using the
        // order serial as the timer id.
        chargeSetToParser.setPileId(data.getChargingPileSn());
        chargeSetToParser.setGunCode(0);
        chargeSetToParser.setTimerId(data.getOrderSn());
        chargeSetToParser.setAppointmentMode(AppointmentModelEnum.SINGLE.getCode());//单次
        chargeSetToParser.setOperationType(TimedChargeSetOperationEnum.ADD);
        chargeSetToParser.setStartFlag(1);
        // Start and end times must be "HH:mm" text, or the index 1 access throws
        // ArrayIndexOutOfBoundsException; "08:30" gives hour "08" and minute "30".
        String[] startTime=data.getStartTime().split(":");
        chargeSetToParser.setStartHour(startTime[0]);
        chargeSetToParser.setStartMin(startTime[1]);
        String[] endTime=data.getEndTime().split(":");
        chargeSetToParser.setEndHour(endTime[0]);
        chargeSetToParser.setEndMin(endTime[1]);
        cacheUtil.setDelOneTimedChargeId(chargeSetToParser);
        return null;
    }
}
