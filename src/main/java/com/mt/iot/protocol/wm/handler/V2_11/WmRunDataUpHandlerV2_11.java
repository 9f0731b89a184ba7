/*
 * Turns a pile's version 2.11 run-data response into one RunDataToPlatform record. Each returned
 * data unit becomes a WmRunDataToPlatformDto. Its gun number is mapped to a platform gun id
 * through CacheUtil, and its unit and child-unit pair is resolved back to a PileUnitTypeBaseEnum.
 * That is the reverse of how WmRunDataDownHandlerV2_11 takes those indexes from the enum when it
 * builds the query.
 */
package com.mt.iot.protocol.wm.handler.V2_11;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.datapack.bean.dto.WmDataUnitQueryRespDto;
import com.mt.iot.datapack.bean.dto.WmRunDataToPlatformDto;
import com.mt.iot.enums.PileUnitTypeBaseEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.RunDataToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackRunDataRespV2_11;
import com.mt.iot.service.cache.CacheUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WmRunDataUpHandlerV2_11 implements UpHandler<WmDataPackRunDataRespV2_11> {
    /**
     * Cache used only to look up gun ids for the pile's gun numbers.
     */
    private CacheUtil cacheUtil;

    public WmRunDataUpHandlerV2_11(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    @Override
    public List<BizBaseData> handle(WmDataPackRunDataRespV2_11 message) throws UpHandleException {
        String pileId = message.getChargingPileSn();
        RunDataToPlatform runDataToPlatform = new RunDataToPlatform();
        runDataToPlatform.setBizId(String.valueOf(message.getTraceId()));
        runDataToPlatform.setPileId(pileId);
        List<WmDataUnitQueryRespDto> dataUnitQueryRespDtoList = message.getDatas();
        // When the pile returns no data, the record is still returned with only bizId and pile id
        // set.
        if (CollUtil.isNotEmpty(dataUnitQueryRespDtoList)) {
            List<WmRunDataToPlatformDto> runDataDto = new ArrayList<WmRunDataToPlatformDto>();
            dataUnitQueryRespDtoList.forEach(e -> {
                WmRunDataToPlatformDto wmRunDataToPlatformDto = new WmRunDataToPlatformDto();
                wmRunDataToPlatformDto.setGunCode((int) e.getGunNum());
                // Uses the gun code set just above, so the lookup key is the pile serial plus that
                // int gun number.
                wmRunDataToPlatformDto.setGunId(cacheUtil.getGunId(pileId, wmRunDataToPlatformDto.getGunCode()));
                wmRunDataToPlatformDto.setState((int) e.getState());
                // The enum lookup takes both indexes as ints, and this handler does not check the
                // result for null.
                PileUnitTypeBaseEnum pileUnitTypeBaseEnum = PileUnitTypeBaseEnum.getPileUnitTypeBaseEnum((int) e.getDataUnit(), (int) e.getDataChildUnit());
                wmRunDataToPlatformDto.setPileUnitTypeBaseEnum(pileUnitTypeBaseEnum);
                wmRunDataToPlatformDto.setValue(e.getValue());
                runDataDto.add(wmRunDataToPlatformDto);
            });
            runDataToPlatform.setDataList(runDataDto);
        }
        // Always a one-element list, unlike the down handler, which can return null.
        return Collections.singletonList(runDataToPlatform);
    }
}
