/*
 * Turns a pile's login packet into one PileLoginToPlatform record. It copies pile id, procedure
 * id, software, ppm software and hardware versions, network type and login time, and uses the
 * trace id as a decimal-string biz id.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.PileLoginToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackLoginV3_00;

import java.util.Arrays;
import java.util.List;

/**
 * 描 述: 登录上报处理器
 */
public class WmLoginUpHandlerV3_00 implements UpHandler<WmDataPackLoginV3_00> {

    @Override
    public List<BizBaseData> handle(WmDataPackLoginV3_00 wmDataPackLoginV3_00) throws UpHandleException {
        String pid = wmDataPackLoginV3_00.getChargingPileSn();
        PileLoginToPlatform userDto = new PileLoginToPlatform();
        userDto.setPileId(pid);
        userDto.setBizId(String.valueOf(wmDataPackLoginV3_00.getTraceId()));
        // The procedure id and the network type two lines below are only widened to int, not
        // mapped to any enum.
        userDto.setProcedureId((int) wmDataPackLoginV3_00.getProcedureId());
        userDto.setSoftwareVersion(wmDataPackLoginV3_00.getSoftwareVersion());
        userDto.setPpmSoftwareVersion(wmDataPackLoginV3_00.getPpmSoftwareVersion());
        userDto.setJoinNetworkType((int) wmDataPackLoginV3_00.getJoinNetworkType());
        userDto.setHardwareVersion(wmDataPackLoginV3_00.getHardwareVersion());
        // The login time is passed through as the packet holds it.
        userDto.setLoginTime(wmDataPackLoginV3_00.getLoginTime());
        return Arrays.asList(userDto);
    }
}
