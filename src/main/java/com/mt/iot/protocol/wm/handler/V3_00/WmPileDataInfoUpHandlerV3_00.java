/*
 * Converts a pile's answer to a sensor-data query into one PileDataInfoToPlatform record. The
 * trace id and pile serial are copied, and each detail entry's type, result and value are turned
 * from raw protocol numbers into ints. When the packet carries no details, the record's data list
 * is left unset rather than set to an empty list.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.datapack.bean.dto.WmPileDataInfoDetailBeanDto;
import com.mt.iot.datapack.bean.dto.WmPileDataInfoDetailDto;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.PileDataInfoToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackPileDataInfoRespV3_00;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查询桩_传感器信息
 */
public class WmPileDataInfoUpHandlerV3_00 implements UpHandler<WmDataPackPileDataInfoRespV3_00> {
    @Override
    public List<BizBaseData> handle(WmDataPackPileDataInfoRespV3_00 dataPack) throws UpHandleException {
        PileDataInfoToPlatform data = new PileDataInfoToPlatform();
        data.setBizId(String.valueOf(dataPack.getTraceId()));
        data.setPileId(dataPack.getChargingPileSn());
        final List<WmPileDataInfoDetailDto> dataList = dataPack.getDataList();
        // CollUtil.isNotEmpty is false for both a null and an empty list, so in either case the
        // loop is skipped and no list is set.
        if (CollUtil.isNotEmpty(dataList)) {
            List<WmPileDataInfoDetailBeanDto> dataListDto = new ArrayList<>();
            for (WmPileDataInfoDetailDto detailDto : dataList) {
                WmPileDataInfoDetailBeanDto detailBeanDto = new WmPileDataInfoDetailBeanDto();
                detailBeanDto.setDataType((int) detailDto.getDataType());
                detailBeanDto.setResult((int) detailDto.getResult());
                // The value is copied only while the bean's own value is null or zero, so the
                // packet's value wins only when nothing is already stored in the bean.
                if (detailBeanDto.getValue() == null || detailBeanDto.getValue().intValue() == 0) {
                    detailBeanDto.setValue((int) detailDto.getValue());
                }
                // One bean is added per detail entry, in the packet's order, so the output list
                // has the same length as the input.
                dataListDto.add(detailBeanDto);
            }
            data.setDataList(dataListDto);
        }
        return Arrays.asList(data);
    }
}
