/*
 * Handles the pile's reply to a max-charge-current setting and turns it into a platform response
 * once the batch is complete. It recovers the requested current from the value the downlink
 * handler cached, then records this result with appRemoteParamResponse. It returns null until the
 * cache hands back a collected batch, and then returns one message that carries every cached
 * result.
 */
package com.mt.iot.protocol.mt.handler;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.enums.RemoteSetEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.RemoteParamCacheSendDto;
import com.mt.iot.model.dto.RemoteParamRespDto;
import com.mt.iot.model.up.RemoteParamSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTMaxChargCurrentConfUp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**远程设置最大输出电流上行解析**/
public class MTRemoteParmSetMaxChargCurrentUpHandler implements UpHandler<MTMaxChargCurrentConfUp> {
    private static final Logger log = LoggerFactory.getLogger(MTRemoteParmSetMaxChargCurrentUpHandler.class);

    private CacheUtil cacheUtil;

    @Override
    public List<BizBaseData> handle(MTMaxChargCurrentConfUp data)  throws UpHandleException {
        String pileId = data.getChargingPileSn();

        RemoteParamSetToPlatform remoteParamSetToPlatform = new RemoteParamSetToPlatform();
        remoteParamSetToPlatform.setPileId(pileId);
        // Starts as the reply frame's confId, which serves as the cache key for the value lookup
        // below.
        remoteParamSetToPlatform.setBizId(String.valueOf(data.getConfId()));

        RemoteParamRespDto remoteParamResp = new RemoteParamRespDto();
        remoteParamResp.setDataType(RemoteSetEnum.MAX_OUTPUT_ELECTRICITY);
        remoteParamResp.setResult((int)data.getConfResult());
        // Looks up the value cached under pile id and confId when the frame was sent; if none is
        // found, the reported value is null.
        Integer maxChargCurrent = cacheUtil.getMtMaxChargCurrent(pileId, String.valueOf(remoteParamSetToPlatform.getBizId()));
        remoteParamResp.setDataValue(maxChargCurrent == null ? null : maxChargCurrent.toString());

        RemoteParamCacheSendDto cacheSendDto = cacheUtil.appRemoteParamResponse(data.getChargingPileSn(), String.valueOf(data.getConfId()),
                remoteParamResp.getDataType(), remoteParamResp.getDataValue(), remoteParamResp.getResult());
        // A null result or an empty type list means no platform message is produced for this
        // reply.
        if (cacheSendDto == null || CollUtil.isEmpty(cacheSendDto.getRemoteParamTypeList())) {
            return null;
        }

        List<RemoteParamRespDto> resValueList = cacheSendDto.getRemoteParamTypeList().stream().map(dto -> dto.getResValue()).collect(Collectors.toList());
        // bizId is replaced by the configId returned by the cache, so the platform sees the batch
        // id rather than this frame's confId.
        remoteParamSetToPlatform.setBizId(String.valueOf(cacheSendDto.getConfigId()));
        remoteParamSetToPlatform.setParamList(resValueList);
        return Arrays.asList(remoteParamSetToPlatform);
    }

    public MTRemoteParmSetMaxChargCurrentUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }
}
