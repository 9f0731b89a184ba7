package com.mt.iot.protocol.mt.handler.V2_00;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.CheckTimeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.V2_00.MTCheckTimeUpV2_00;

import java.util.Arrays;
import java.util.List;

/**
 * Maps a pile-side time-check message to a CheckTimeToPlatform.
 */
public class MTCheckTimeUpHandlerV2_00 implements UpHandler<MTCheckTimeUpV2_00> {


    @Override
    public List<BizBaseData> handle(MTCheckTimeUpV2_00 up) throws UpHandleException {
        CheckTimeToPlatform data = new CheckTimeToPlatform();
        data.setPileTime(up.getPileTime());
        data.setPileId(up.getChargingPileSn());
        // The id is turned back into decimal text, the same form the down handler parses into a
        // short.
        data.setBizId(String.valueOf(up.getCheckTimeId()));
        return Arrays.asList(data);
    }

}
