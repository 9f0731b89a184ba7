package com.mt.iot.protocol.mt.handler.V2_00;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.datapack.bean.dto.NetworkConnectionStatusDto;
import com.mt.iot.enums.EvenNoticeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.EvenNoticeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.V2_00.MTNetworkConnectionStatusUpV2_00;

import java.util.Arrays;
import java.util.List;

/**
 * Reports a pile's network connection status to the platform as a generic event notice.
 */
public class MTNetworkConnectionStatusUpHandlerV2_00 implements UpHandler<MTNetworkConnectionStatusUpV2_00> {

    @Override
    public List<BizBaseData> handle(MTNetworkConnectionStatusUpV2_00 up) throws UpHandleException {
        NetworkConnectionStatusDto data = new NetworkConnectionStatusDto();
        data.setNetworkingModule(up.getNetworkingModule()); // 联网模块
        data.setConnectionStatus(up.getConnectionStatus()); // 连接状态
        data.setConnectionResult(up.getConnectionResult()); // 连接结果
        data.setConnectionFailCause(up.getConnectionFailCause()); // 连接失败原因
        // The four status fields travel as one JSON string in the data value, tagged with the
        // event type that identifies this layout.
        EvenNoticeToPlatform to = new EvenNoticeToPlatform();
        to.setEvenType(EvenNoticeEnum.NETWORK_CONNECTION_STATUS);
        to.setDataValue(JSON.toJSONString(data));
        to.setPileId(up.getChargingPileSn());
        to.setBizId(String.valueOf(up.getQueryId()));
        return Arrays.asList(to);
    }

}
