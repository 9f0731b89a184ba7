/*
 * Reports a pile's answer to a remote reboot as a platform remote-event result of type
 * SOFT_RESTART_PILE, with the pile number and the trace id as bizId carried over.
 */
package com.mt.iot.protocol.ykc.handler.up;

import com.mt.iot.enums.RemoteEventTriggerTypeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.RemoteEventTriggerToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcUpHandler;
import com.mt.iot.protocol.ykc.model.up.YkcRemoteRebootRespUp;

import java.util.Arrays;
import java.util.List;

public class YkcRemoteRebootRespUpHandler extends AbstractYkcUpHandler<YkcRemoteRebootRespUp> {

    @Override
    public List<BizBaseData> handle(YkcRemoteRebootRespUp value) throws UpHandleException {
        RemoteEventTriggerToPlatform data = new RemoteEventTriggerToPlatform();
        data.setBizId(String.valueOf(value.getTraceId()));
        data.setPileId(value.getPileNo());
        data.setTriggerType(RemoteEventTriggerTypeEnum.SOFT_RESTART_PILE);
        // The result is flattened to an integer: 0 when the pile returns the success code, and 1
        // for any other code or a null result.
        if (YkcRemoteRebootRespUp.ResultEnum.SUCCESS.getCode().equals(value.getResult())) {
            data.setResult(0);
        } else {
            data.setResult(1);
        }
        return Arrays.asList(data);
    }
}
