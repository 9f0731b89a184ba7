/*
 * Converts a pile's version 2.11 parameter change notice into a ParamChangeNoticeToPlatform
 * record. Each changed parameter is reshaped into the DTO used for remote parameter query
 * responses. This lets the shared WMRemoteParmQueryUpHandler.cvsRemoteParam turn the index and
 * value pairs into platform parameters for this pile.
 */
package com.mt.iot.protocol.wm.handler.V2_11;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.datapack.bean.dto.WmParamChangeNoticeDto;
import com.mt.iot.datapack.bean.dto.WmRemoteParmaQueryRespDto;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.ParamChangeNoticeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.handler.WMRemoteParmQueryUpHandler;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackParamChangeNoticeRespV2_11;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WmParamChangeNoticeUpHandlerV2_11 implements UpHandler<WmDataPackParamChangeNoticeRespV2_11> {
    @Override
    public List<BizBaseData> handle(WmDataPackParamChangeNoticeRespV2_11 message) throws UpHandleException {
        List<WmParamChangeNoticeDto> list = message.getList();
        // An empty or missing list yields null rather than an empty list, so the caller gets no
        // record at all and has to handle null.
        if (CollUtil.isEmpty(list)) {
            return null;
        }
        String pileId = message.getChargingPileSn();
        ParamChangeNoticeToPlatform paramChangeNoticeToPlatform = new ParamChangeNoticeToPlatform();

        paramChangeNoticeToPlatform.setBizId(String.valueOf(message.getTraceId()));
        paramChangeNoticeToPlatform.setPileId(pileId);
        paramChangeNoticeToPlatform.setChangeSource((int) message.getChangeSource());
        // The index count is passed on as the pile reported it and is not checked against the size
        // of the list.
        paramChangeNoticeToPlatform.setIndexNum((int) (message.getIndexNum()));
        List<WmRemoteParmaQueryRespDto> wmRemoteParmaQueryRespDto = new ArrayList<>();
        list.forEach(item -> {
            WmRemoteParmaQueryRespDto wmRemoteParmaQueryRespDto1 = new WmRemoteParmaQueryRespDto();
            wmRemoteParmaQueryRespDto1.setIndex(item.getIndex());
            // Notice entries carry no state of their own, so every entry gets state 0 before it
            // goes through the query-response conversion.
            wmRemoteParmaQueryRespDto1.setState((byte) 0);
            wmRemoteParmaQueryRespDto1.setValue(item.getValue());
            wmRemoteParmaQueryRespDto.add(wmRemoteParmaQueryRespDto1);
        });
        // cvsRemoteParam receives the entries in the order the pile listed them.
        paramChangeNoticeToPlatform.setList(WMRemoteParmQueryUpHandler.cvsRemoteParam(pileId, wmRemoteParmaQueryRespDto));
        return Arrays.asList(paramChangeNoticeToPlatform);
    }
}
