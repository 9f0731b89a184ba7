package com.mt.iot.protocol.mt.handler.ble;

import com.valroto.common.biz.enums.app.AppointmentModelEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTSingleTimingChargeDelDown;
import com.mt.iot.service.cache.CacheUtil;

import java.util.List;

public class MTSingleTimingChargeDelDown_UpHandler implements UpHandler<MTSingleTimingChargeDelDown> {

    private CacheUtil cacheUtil;

    public MTSingleTimingChargeDelDown_UpHandler(CacheUtil cacheUtil) {

        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTSingleTimingChargeDelDown data) throws UpHandleException {
        //App-BLE 删除定时充电 返回 缓存数据
        TimedChargeSetToParser timedChargeSetToParser = new TimedChargeSetToParser();
        // Only the pile, gun 0 and single mode are set, with no timer id; the record is cached
        // instead of forwarded, so null is returned.
        timedChargeSetToParser.setPileId(data.getChargingPileSn());
        timedChargeSetToParser.setGunCode(0);
        timedChargeSetToParser.setAppointmentMode(AppointmentModelEnum.SINGLE.getCode());//单次
        cacheUtil.setDelOneTimedChargeId(timedChargeSetToParser);
        return null;
    }
}
