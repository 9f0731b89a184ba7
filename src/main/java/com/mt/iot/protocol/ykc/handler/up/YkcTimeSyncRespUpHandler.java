/*
 * Converts a pile's time-sync reply into a platform time-check message. It sends the pile's
 * reported date-time as epoch milliseconds, along with the pile number and the trace id as bizId.
 */
package com.mt.iot.protocol.ykc.handler.up;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.PileCheckTimeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcUpHandler;
import com.mt.iot.protocol.ykc.model.up.YkcTimeSyncRespUp;

import java.util.Arrays;
import java.util.List;

public class YkcTimeSyncRespUpHandler extends AbstractYkcUpHandler<YkcTimeSyncRespUp> {

    @Override
    public List<BizBaseData> handle(YkcTimeSyncRespUp value) throws UpHandleException {
        PileCheckTimeToPlatform data = new PileCheckTimeToPlatform();
        data.setPileId(value.getPileNo());
        // A null date-time throws NullPointerException here.
        data.setCurrentTime(value.getCurrentDateTime().getTime());
        data.setBizId(String.valueOf(value.getTraceId()));
        return Arrays.asList(data);
    }
}
