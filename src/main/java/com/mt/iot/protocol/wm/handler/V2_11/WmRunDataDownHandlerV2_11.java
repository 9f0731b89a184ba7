/*
 * Builds the version 2.11 run-data query sent down to a pile. Each requested item in the
 * RunDataToParser becomes a WmDataUnitQueryDto holding a gun number and the unit and child-unit
 * indexes from its PileUnitTypeBaseEnum. The packet is returned as a one-element list, or as null
 * when nothing is requested.
 */
package com.mt.iot.protocol.wm.handler.V2_11;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.datapack.bean.dto.WmDataUnitQueryDto;
import com.mt.iot.datapack.bean.dto.WmRunDataToParserDto;
import com.mt.iot.model.down.RunDataToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV2_11;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackRunDataV2_11;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WmRunDataDownHandlerV2_11 extends ProtocolDownHandler<RunDataToParser> {
    private static final Logger log = LoggerFactory.getLogger(WmRunDataDownHandlerV2_11.class);

    public WmRunDataDownHandlerV2_11(WMProtocolV2_11 protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(RunDataToParser parser) throws DownHandleException {
        WmDataPackRunDataV2_11 run = new WmDataPackRunDataV2_11();
        // The header is filled before the emptiness check, so a bad bizId fails even for a request
        // with no items.
        run.setTraceId(Integer.valueOf(parser.getBizId()).shortValue());
        run.setChargingPileSn(parser.getPileId());
        List<WmRunDataToParserDto> list = parser.getDataList();
        if (CollUtil.isEmpty(list)) {
            // Returns null rather than an empty list, so no packet is produced for a request
            // without items.
            return null;
        }
        List<WmDataUnitQueryDto> dataList = new ArrayList<>();
        list.forEach(item -> {
            WmDataUnitQueryDto wmDataUnitQueryDto = new WmDataUnitQueryDto();
            // gun number 0xFF when no gun is given
            wmDataUnitQueryDto.setGunNum(item.getGunNum() == null ? (byte) 255 : item.getGunNum().byteValue());
            // A null PileUnitTypeBaseEnum on any item stops the whole conversion with a
            // NullPointerException. Both indexes are cut to their low 8 bits.
            wmDataUnitQueryDto.setDataUnit(item.getPileUnitTypeBaseEnum().getUnitIndex().byteValue());
            wmDataUnitQueryDto.setDataChildUnit(item.getPileUnitTypeBaseEnum().getUnitChildIndex().byteValue());
            dataList.add(wmDataUnitQueryDto);
        });

        run.setDataList(dataList);

        return Collections.singletonList(run);
    }

}
