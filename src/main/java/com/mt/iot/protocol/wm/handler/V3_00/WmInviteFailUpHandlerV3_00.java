/*
 * Turns a pile's start-failure report into one InviteFailToPlatform record. It copies login time,
 * invite id, failure cause, gun and pile id, and uses the trace id as a decimal-string biz id.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.InviteFailToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackInviteFailV3_00;

import java.util.Arrays;
import java.util.List;

/**
* 描 述: 启动失败上报
*/
public class WmInviteFailUpHandlerV3_00 implements UpHandler<WmDataPackInviteFailV3_00> {

    @Override
    public List<BizBaseData> handle(WmDataPackInviteFailV3_00 dataPackInviteFailV3_00) throws UpHandleException {
        InviteFailToPlatform inviteFailToPlatform = new InviteFailToPlatform();
        inviteFailToPlatform.setLoginTime(dataPackInviteFailV3_00.getLoginTime());
        inviteFailToPlatform.setInviteId(dataPackInviteFailV3_00.getInviteId());
        // The failure cause is only widened to int; the raw code is not mapped to any enum.
        inviteFailToPlatform.setFailCause((int) dataPackInviteFailV3_00.getFailCause());
        inviteFailToPlatform.setGunCode((int) dataPackInviteFailV3_00.getGunNum());
        inviteFailToPlatform.setPileId(dataPackInviteFailV3_00.getChargingPileSn());
        // For example, trace id 7 becomes biz id "7".
        inviteFailToPlatform.setBizId(String.valueOf(dataPackInviteFailV3_00.getTraceId()));
        return Arrays.asList(inviteFailToPlatform);
    }
}
