/*
 * Handles a pile's reply to a charge-mode configuration. It builds a WORK_MODE response from the
 * pile's result and the work mode that was cached for this pile and conf id. It then passes the
 * response to cacheUtil.appRemoteParamResponse. The platform gets a parameter-set record only when
 * the cache returns an entry with types, and that record lists every cached type's stored response
 * value.
 */
package com.mt.iot.protocol.mt.handler;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.enums.RemoteSetEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.RemoteParamCacheSendDto;
import com.mt.iot.model.dto.RemoteParamRespDto;
import com.mt.iot.model.dto.RemoteParamTypeDto;
import com.mt.iot.model.up.RemoteParamSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTChargModeConfUp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MTRemoteParmSetChargModeUpHandler implements UpHandler<MTChargModeConfUp> {

    private static final Logger log = LoggerFactory.getLogger(MTRemoteParmSetChargModeUpHandler.class);


    private CacheUtil cacheUtil;

    public MTRemoteParmSetChargModeUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTChargModeConfUp req) throws UpHandleException {

        String pileId = req.getChargingPileSn();

        RemoteParamSetToPlatform remoteParamSetToPlatform = new RemoteParamSetToPlatform();
        remoteParamSetToPlatform.setPileId(pileId);
        // The conf id is set as the biz id first so that the work-mode lookup below can use it as
        // its key; it is replaced with the cached configId before returning.
        remoteParamSetToPlatform.setBizId(String.valueOf(req.getConfId()));


        RemoteParamRespDto remoteParamRespDto = new RemoteParamRespDto();
        remoteParamRespDto.setDataType(RemoteSetEnum.WORK_MODE);
        // The pile's result is widened to int.
        remoteParamRespDto.setResult((int) req.getConfResult());
        // The reply does not carry the mode itself. The value comes from the cache under the pile
        // id and conf id, and a missing entry leaves the data value null.
        Integer mtworkMode = cacheUtil.getMtWorkeMode(pileId, String.valueOf(remoteParamSetToPlatform.getBizId()));
        remoteParamRespDto.setDataValue(mtworkMode == null ? null : mtworkMode.toString());

        // The same conf id string keys the merge, so the lookup and the merge refer to one cached
        // request.
        RemoteParamCacheSendDto ans = cacheUtil.appRemoteParamResponse(req.getChargingPileSn(), String.valueOf(req.getConfId()), remoteParamRespDto.getDataType(), remoteParamRespDto.getDataValue(), remoteParamRespDto.getResult());
        //如果应答没有查询的配置id就不回报
        if (ans == null || CollUtil.isEmpty(ans.getRemoteParamTypeList())) {
            return null;
        }

        // One element per cached type, in cached order, taken from each type's stored response
        // value.
        List<RemoteParamRespDto> paramList = ans.getRemoteParamTypeList().stream()
                .map(RemoteParamTypeDto::getResValue)
                .collect(Collectors.toList());


        // Reports the cached configId, which overwrites the pile's conf id set earlier.
        remoteParamSetToPlatform.setBizId(String.valueOf(ans.getConfigId()));
        remoteParamSetToPlatform.setParamList(paramList);

        return Arrays.asList(remoteParamSetToPlatform);
    }


}
