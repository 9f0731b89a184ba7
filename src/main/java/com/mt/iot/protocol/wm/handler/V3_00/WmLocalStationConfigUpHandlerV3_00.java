/*
 * Converts a pile's reply to a local networking station setting into one
 * LocalStationConfigToPlatform record. The reply carries a result for each station serial. Each
 * packet entry becomes a WmLocalStationConfigDetailBeanDto holding the serial and the result
 * widened to int, kept in packet order.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.datapack.bean.dto.WmLocalStationConfigDetailBeanDto;
import com.mt.iot.datapack.bean.dto.WmLocalStationConfigDetailDto;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.LocalStationConfigToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackLocalStationConfigRespV3_00;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
* 描 述: 本地组网站设置反馈上报
*/
public class WmLocalStationConfigUpHandlerV3_00 implements UpHandler<WmDataPackLocalStationConfigRespV3_00> {

    @Override
    public List<BizBaseData> handle(WmDataPackLocalStationConfigRespV3_00 wmDataPackLocalStationConfigRespV3_00) throws UpHandleException {
        LocalStationConfigToPlatform platformDto = new LocalStationConfigToPlatform();
        platformDto.setPileId(wmDataPackLocalStationConfigRespV3_00.getChargingPileSn());
        platformDto.setBizId(String.valueOf(wmDataPackLocalStationConfigRespV3_00.getTraceId()));
        platformDto.setOperationType((int) wmDataPackLocalStationConfigRespV3_00.getOperationType());
        //数据实体
        List<WmLocalStationConfigDetailBeanDto> beans = new ArrayList<>();
        List<WmLocalStationConfigDetailDto> detailList = wmDataPackLocalStationConfigRespV3_00.getDataList();
        // CollUtil.isNotEmpty is false for both null and empty lists, so either case skips the
        // loop and leaves an empty result list.
        if (CollUtil.isNotEmpty(detailList)) {
            for (WmLocalStationConfigDetailDto detail : detailList) {
                WmLocalStationConfigDetailBeanDto bean = new WmLocalStationConfigDetailBeanDto();
                bean.setSn(detail.getSn());
                // The per-serial result is widened to int without mapping, e.g. a byte 1 stays 1.
                bean.setResult((int) detail.getResult());
                beans.add(bean);
            }
        }
        // With three packet entries the list holds three beans in the same order.
        platformDto.setDataList(beans);
        return Arrays.asList(platformDto);
    }
}
