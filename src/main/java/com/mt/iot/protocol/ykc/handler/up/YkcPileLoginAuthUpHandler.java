/*
 * Translates a pile's login message into a platform login event. It copies the pile number and
 * program version, turns the numeric trace id into the string bizId, and returns the event in a
 * one-element list.
 */
package com.mt.iot.protocol.ykc.handler.up;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.PileLoginToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcUpHandler;
import com.mt.iot.protocol.ykc.model.up.YkcPileLoginAuthUp;

import java.util.Arrays;
import java.util.List;

public class YkcPileLoginAuthUpHandler extends AbstractYkcUpHandler<YkcPileLoginAuthUp> {

    @Override
    public List<BizBaseData> handle(YkcPileLoginAuthUp value) throws UpHandleException {
        PileLoginToPlatform data = new PileLoginToPlatform();
        data.setPileId(value.getPileNo());
        data.setSoftwareVersion(value.getProgramVersion());
        data.setBizId(String.valueOf(value.getTraceId()));
        return Arrays.asList(data);
    }
}
