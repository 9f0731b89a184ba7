/*
 * Converts a pile's bill model check into a platform rate-mode validation message. The message
 * carries the pile number, the trace id as bizId, and the pile's model number as the rate version.
 */
package com.mt.iot.protocol.ykc.handler.up;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.RateModeValidateToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcUpHandler;
import com.mt.iot.protocol.ykc.model.up.YkcBillModelValidateUp;

import java.util.Arrays;
import java.util.List;

public class YkcBillModelValidateUpHandler extends AbstractYkcUpHandler<YkcBillModelValidateUp> {
    /**
     * Rate version reported when the pile sends no model number.
     */
    private static final Short DEFAULT_MODEL_NO = (short) 0x00;

    @Override
    public List<BizBaseData> handle(YkcBillModelValidateUp value) throws UpHandleException {
        RateModeValidateToPlatform data = new RateModeValidateToPlatform();
        data.setBizId(String.valueOf(value.getTraceId()));
        data.setPileId(value.getPileNo());
        // A null model number becomes rate version 0. A present one is widened with intValue, so a
        // short 5 gives 5.
        if (value.getBillModelNo() != null) {
            data.setRateVersion(value.getBillModelNo().intValue());
        } else {
            data.setRateVersion(DEFAULT_MODEL_NO.intValue());
        }
        return Arrays.asList(data);
    }
}
