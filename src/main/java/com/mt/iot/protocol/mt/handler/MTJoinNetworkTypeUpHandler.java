/*
 * Maps the pile's network-join-type answer into one platform message. It carries the type as an
 * int, the pile id, and the echoed query id as the business id.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.JoinNetworkTypeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTJoinNetworkTypeUp;

import java.util.Arrays;
import java.util.List;

/**
 * 物联网卡入网类型查询/响应，上行处理
 */
public class MTJoinNetworkTypeUpHandler implements UpHandler<MTJoinNetworkTypeUp> {

    @Override
    public List<BizBaseData> handle(MTJoinNetworkTypeUp data) throws UpHandleException {
        JoinNetworkTypeToPlatform joinNetworkTypeToPlatform = new JoinNetworkTypeToPlatform();
        // The byte-sized type is widened to int without translation; what each value means is left
        // to the platform.
        joinNetworkTypeToPlatform.setJoinNetworkType((int) data.getJoinNetworkType());
        joinNetworkTypeToPlatform.setPileId(data.getChargingPileSn());
        // The query id is a short, so a business id larger than 16 bits comes back in its
        // truncated form, not as originally sent.
        joinNetworkTypeToPlatform.setBizId(String.valueOf(data.getQueryId()));
        return Arrays.asList(joinNetworkTypeToPlatform);
    }
}
