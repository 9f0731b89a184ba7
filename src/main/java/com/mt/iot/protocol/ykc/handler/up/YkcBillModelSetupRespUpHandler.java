/*
 * Turns a pile's reply to a bill model setup into a platform rate-mode result, paired with the
 * bill model version cached for that pile. The cached version is read first and the entry is then
 * removed, so a later reply for the same pile finds no version unless one is cached again.
 */
package com.mt.iot.protocol.ykc.handler.up;

import com.mt.iot.enums.RateModeSetResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.RateModeSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcUpHandler;
import com.mt.iot.protocol.ykc.model.up.YkcBillModelSetupRespUp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class YkcBillModelSetupRespUpHandler extends AbstractYkcUpHandler<YkcBillModelSetupRespUp>{
    private CacheUtil cacheUtil;

    public YkcBillModelSetupRespUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(YkcBillModelSetupRespUp value) throws UpHandleException {
        String billModelVersion = cacheUtil.pileBillModel(value.getPileNo());
        RateModeSetToPlatform data = new RateModeSetToPlatform();
        data.setBizId(String.valueOf(value.getTraceId()));
        data.setPileId(value.getPileNo());
        // An empty or missing cached version leaves rateVersion unset. A non-numeric one throws
        // NumberFormatException.
        if (!StringUtils.isEmpty(billModelVersion)) {
            data.setRateVersion(Integer.valueOf(billModelVersion));
        }
        // Any result other than the success code, including null, is reported as STORAGE_FAILED.
        if (YkcBillModelSetupRespUp.ResultEnum.SUCCESS.getCode().equals(value.getResult())) {
            data.setResult(RateModeSetResultEnum.SUCCESS);
        } else {
            data.setResult(RateModeSetResultEnum.STORAGE_FAILED);
        }
        // The removal must follow the read above; swapping the two would drop the version before
        // it is used.
        cacheUtil.removePileBillModelVersion(value.getPileNo());
        return Arrays.asList(data);
    }
}
