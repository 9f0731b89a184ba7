/*
 * Turns a pile's reply to a WiFi and server configuration command into one remote-parameter
 * message for the platform. The reply carries only a result code. The four reported values (router
 * SSID, router password, server address and server port) are therefore read back from the down
 * command cached under the pile and configuration id, and each is paired with that same result.
 * Each pair is passed to CacheUtil, and the platform parameter entries it returns are merged into
 * a single message. That message's business id comes from the cache rather than from the reply.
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
import com.mt.iot.protocol.mt.model.MTWiffParmConfDown;
import com.mt.iot.protocol.mt.model.MTWiffParmConfUp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MTRemoteParmSetWiffParmUpHandler implements UpHandler<MTWiffParmConfUp> {

    private static final Logger log = LoggerFactory.getLogger(MTRemoteParmSetWiffParmUpHandler.class);

    /**
     * Source of both the cached down command and the pending remote-parameter requests.
     */
    private final CacheUtil cacheUtil;

    public MTRemoteParmSetWiffParmUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTWiffParmConfUp mtWiffParmConfUp) throws UpHandleException {
        String pileId = mtWiffParmConfUp.getChargingPileSn();
        RemoteParamSetToPlatform remoteParamSetToPlatform = new RemoteParamSetToPlatform();
        remoteParamSetToPlatform.setPileId(pileId);

        List<RemoteParamRespDto> remoteParamRespDtos = new ArrayList<>();
        remoteParamSetToPlatform.setBizId(String.valueOf(mtWiffParmConfUp.getConfId()));
        // If nothing is cached under this pile and id, all four responses are still sent, but with
        // no value.
        MTWiffParmConfDown mTWiffParmConfDown= cacheUtil.getMTWiffParmConfDown(pileId, String.valueOf(remoteParamSetToPlatform.getBizId()));

        RemoteParamRespDto remoteParamRespDto = new RemoteParamRespDto();
        // 1、路由器名称
        remoteParamRespDto.setDataType(RemoteSetEnum.WIFF_NAME);
        remoteParamRespDto.setResult((int) mtWiffParmConfUp.getConfResult());
        // A blank SSID, password or address is left unset rather than sent as empty text.
        if (mTWiffParmConfDown != null && StringUtils.isNotBlank(mTWiffParmConfDown.getRouterSsid())) {
            remoteParamRespDto.setDataValue(mTWiffParmConfDown.getRouterSsid());
        }
        remoteParamRespDtos.add(remoteParamRespDto);

        // 2、路由器密码
        remoteParamRespDto = new RemoteParamRespDto();
        remoteParamRespDto.setDataType(RemoteSetEnum.WIFF_PASSWORD);
        remoteParamRespDto.setResult((int) mtWiffParmConfUp.getConfResult());
        if (mTWiffParmConfDown != null && StringUtils.isNotBlank(mTWiffParmConfDown.getRouterPassword())) {
            remoteParamRespDto.setDataValue(mTWiffParmConfDown.getRouterPassword());
        }
        remoteParamRespDtos.add(remoteParamRespDto);

        // 3、服务器地址
        remoteParamRespDto = new RemoteParamRespDto();
        remoteParamRespDto.setDataType(RemoteSetEnum.SERVER_ADDR);
        remoteParamRespDto.setResult((int) mtWiffParmConfUp.getConfResult());
        if (mTWiffParmConfDown != null && StringUtils.isNotBlank(mTWiffParmConfDown.getIpAddr())) {
            remoteParamRespDto.setDataValue(mTWiffParmConfDown.getIpAddr());
        }
        remoteParamRespDtos.add(remoteParamRespDto);

        // 4、服务器端口
        remoteParamRespDto = new RemoteParamRespDto();
        remoteParamRespDto.setDataType(RemoteSetEnum.SERVER_PORT);
        remoteParamRespDto.setResult((int) mtWiffParmConfUp.getConfResult());
        // The port has no blank check: whenever the down command exists, its port is sent as text.
        if (mTWiffParmConfDown != null) {
            remoteParamRespDto.setDataValue(String.valueOf(mTWiffParmConfDown.getProt()));
        }
        remoteParamRespDtos.add(remoteParamRespDto);

        // 远程参数集合转换为平台参数应答集合
        List<RemoteParamRespDto> params = new ArrayList<>();
        String remoteSetBizId = null;

        for (RemoteParamRespDto item : remoteParamRespDtos) {
            // 远程参数设置通用缓存类 获取平台参数类型
            RemoteParamCacheSendDto remoteParamCacheSendDto = cacheUtil.appRemoteParamResponse(pileId,
                    String.valueOf(mtWiffParmConfUp.getConfId()), item.getDataType(), item.getDataValue(), item.getResult());
            // A response the cache does not match, or one that maps to no platform parameter
            // types, contributes nothing.
            if (remoteParamCacheSendDto == null || CollUtil.isEmpty(remoteParamCacheSendDto.getRemoteParamTypeList()))
                continue;
            params.addAll(remoteParamCacheSendDto.getRemoteParamTypeList().stream().map(RemoteParamTypeDto::getResValue).collect(Collectors.toList()));
            // The business id comes from the first match whose configuration id is not blank;
            // later matches do not change it.
            if (StringUtils.isBlank(remoteSetBizId))
                remoteSetBizId = remoteParamCacheSendDto.getConfigId();
        }

        // When none of the four responses matched, the handler returns null rather than an empty
        // list, so no message reaches the platform.
        if (CollUtil.isEmpty(params)) return null; // 无可上报的参数

        // Replaces the reply's configuration id, set earlier, with the id found in the cache. This
        // can be null if every match had a blank id.
        remoteParamSetToPlatform.setBizId(remoteSetBizId);
        remoteParamSetToPlatform.setParamList(params);

        return Arrays.asList(remoteParamSetToPlatform);
    }
}
