/*
 * Maps a pile's bill model request into a platform rate-mode request. It carries only the pile
 * number and the trace id, rendered as a decimal-string bizId, and is returned as a one-element
 * list.
 */
package com.mt.iot.protocol.ykc.handler.up;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.RateModeRequestToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcUpHandler;
import com.mt.iot.protocol.ykc.model.up.YkcBillModelUp;

import java.util.Arrays;
import java.util.List;

public class YkcBillModelUpHandler extends AbstractYkcUpHandler<YkcBillModelUp> {

    @Override
    public List<BizBaseData> handle(YkcBillModelUp value) throws UpHandleException {
        RateModeRequestToPlatform data = new RateModeRequestToPlatform();
        data.setBizId(String.valueOf(value.getTraceId()));
        data.setPileId(value.getPileNo());
        return Arrays.asList(data);
    }
}
