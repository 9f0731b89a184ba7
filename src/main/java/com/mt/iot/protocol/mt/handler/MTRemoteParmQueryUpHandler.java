/*
 * Handles a pile's reply to a max-charge-current query. It builds a MAX_OUTPUT_ELECTRICITY
 * response holding the reported current and hands it to cacheUtil.appRemoteParamResponse, keyed by
 * the pile serial and query id. The platform gets a parameter-query record only when the cache
 * returns an entry with types. That entry is the one MTRemoteParmQueryDownHandler cached, whose
 * query id is the biz id parsed to short, so "12" returns as "12".
 */
package com.mt.iot.protocol.mt.handler;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.enums.RemoteSetEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.dto.RemoteParamCacheSendDto;
import com.mt.iot.model.dto.RemoteParamRespDto;
import com.mt.iot.model.dto.RemoteParamTypeDto;
import com.mt.iot.model.up.RemoteParamQueryToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTMaxChargCurrentQueryUp;
import com.mt.iot.service.cache.CacheUtil;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MTRemoteParmQueryUpHandler implements UpHandler<MTMaxChargCurrentQueryUp> {

    private static final Logger log = LoggerFactory.getLogger(MTRemoteParmQueryUpHandler.class);


    private CacheUtil cacheUtil;

    public MTRemoteParmQueryUpHandler(CacheUtil cacheUtil) {

        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(MTMaxChargCurrentQueryUp req) throws UpHandleException {

        String pileId = req.getChargingPileSn();

        RemoteParamQueryToPlatform remoteParamQueryToPlatform = new RemoteParamQueryToPlatform();
        remoteParamQueryToPlatform.setPileId(pileId);

        RemoteParamRespDto remoteParamRespDto = new RemoteParamRespDto();
        remoteParamRespDto.setDataType(RemoteSetEnum.MAX_OUTPUT_ELECTRICITY);
        // The current is sent as its decimal string form.
        remoteParamRespDto.setDataValue(String.valueOf(req.getMaxChargCurrent()));
        // This reply carries no result field, so the result is always recorded as 0.
        remoteParamRespDto.setResult(0);

        // The reply is matched against the cached query through the query id in string form. The
        // returned entry describes the whole cached request, not just this one answer.
        RemoteParamCacheSendDto ans = cacheUtil.appRemoteParamResponse(req.getChargingPileSn(),String.valueOf(req.getQueryId()),remoteParamRespDto.getDataType(),remoteParamRespDto.getDataValue(),remoteParamRespDto.getResult());
        //如果应答没有查询的配置id就不回报
        if (ans == null||  CollUtil.isEmpty(ans.getRemoteParamTypeList())) {
            return null;
        }

        // The report contains one element per cached type, in cached order, each taken from that
        // type's stored response value.
        List<RemoteParamRespDto> paramList = ans.getRemoteParamTypeList().stream()
                .map(RemoteParamTypeDto::getResValue)
                .collect(Collectors.toList());



        // The biz id reported to the platform is the cached configId, not the pile's query id.
        remoteParamQueryToPlatform.setBizId(String.valueOf(ans.getConfigId()));
        remoteParamQueryToPlatform.setParamList(paramList);

        return Arrays.asList(remoteParamQueryToPlatform);
    }
}
