/*
 * Builds one time sync frame whose clock value comes from the request's current time, with the biz
 * id as trace id.
 */
package com.mt.iot.protocol.ykc.handler.down;

import com.mt.iot.model.down.PileCheckTimeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcDownHandler;
import com.mt.iot.protocol.ykc.model.base.YkcProtocol;
import com.mt.iot.protocol.ykc.model.down.YkcTimeSyncDown;
import lombok.extern.slf4j.Slf4j;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 *@desc   对时
 */
@Slf4j
public class YkcTimeSyncDownHandler extends AbstractYkcDownHandler<PileCheckTimeToParser>{

    public YkcTimeSyncDownHandler(YkcProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(PileCheckTimeToParser timeCheckBizParser) throws DownHandleException {

        YkcTimeSyncDown timeSyncDown = new YkcTimeSyncDown();

        timeSyncDown.setPileNo(timeCheckBizParser.getPileId());
        timeSyncDown.setChargingPileSn(timeCheckBizParser.getPileId());
        // Date(long) reads milliseconds since the epoch, so 1000 means one second after it; the
        // request must supply milliseconds.
        timeSyncDown.setCurrentDateTime(new Date(timeCheckBizParser.getCurrentTime()));
        // Only the low 16 bits of the biz id are kept: 70000 becomes 4464.
        timeSyncDown.setTraceId(Integer.valueOf(timeCheckBizParser.getBizId()).shortValue());

        return Arrays.asList(timeSyncDown);
    }

}
