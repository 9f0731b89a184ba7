/*
 * Turns a platform request for real-time data into query commands for the pile. It scans the
 * requested unit types once and sets two flags: one for the phase-sequence and protector-status
 * group, and one for the delayed-charging total and remaining times. Each set flag adds exactly
 * one query, with the phase-status query first, however many items of that group were requested.
 * Items outside both groups are ignored.
 */
package com.mt.iot.protocol.mt.handler;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.datapack.bean.dto.WmRunDataToParserDto;
import com.mt.iot.enums.ConfItemEnum;
import com.mt.iot.enums.PileUnitTypeBaseEnum;
import com.mt.iot.model.down.RunDataToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTPhaseSequenceStatusQueryDown;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 实时数据处理器
 */
public class MTRunDataDownHandler extends ProtocolDownHandler<RunDataToParser> {
    private static final Logger log = LoggerFactory.getLogger(MTRunDataDownHandler.class);

    public MTRunDataDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(RunDataToParser runDataToParser) throws DownHandleException {
        List<WmRunDataToParserDto> wmRunDataToParserDtos = runDataToParser.getDataList();
        // An empty or null data list sends nothing and returns null.
        if (CollUtil.isEmpty(wmRunDataToParserDtos)) {
            return null;
        }

        List<BaseProtocolData> down = new ArrayList<>();
        // 三合一相序和保护器状态查询 P_BOX_PHASE_SEQUENCE_MODEL 三合一相序 P_BOX_TEMPERATURE 单三相外部电流 P_BOX_L1_STATUS 单三相外部 L1 相位状态 P_BOX_L2_STATUS 单三相外部 L2 相位状态 P_BOX_L3_STATUS 单三相外部 L3 相位状态 P_BOX_TEMPERATURE_STATUS 单三相外部温度状态 P_BOX_COMMUNICATION_STATUS 单三相外部通讯状态
        Boolean phase = Boolean.FALSE;
        // 远程设置-峰谷电价预约充电 DELAY_TOTAL_TIME  预约总时长 DELAY_RESIDUE_TIME  预约剩余时长
        Boolean delay = Boolean.FALSE;
        for (WmRunDataToParserDto item : wmRunDataToParserDtos) {
            if (PileUnitTypeBaseEnum.P_BOX_PHASE_SEQUENCE_MODEL == item.getPileUnitTypeBaseEnum() ||
                    PileUnitTypeBaseEnum.P_BOX_TEMPERATURE == item.getPileUnitTypeBaseEnum() ||
                    PileUnitTypeBaseEnum.P_BOX_L1_STATUS == item.getPileUnitTypeBaseEnum() ||
                    PileUnitTypeBaseEnum.P_BOX_L2_STATUS == item.getPileUnitTypeBaseEnum() ||
                    PileUnitTypeBaseEnum.P_BOX_L3_STATUS == item.getPileUnitTypeBaseEnum() ||
                    PileUnitTypeBaseEnum.P_BOX_TEMPERATURE_STATUS == item.getPileUnitTypeBaseEnum() ||
                    PileUnitTypeBaseEnum.P_BOX_COMMUNICATION_STATUS == item.getPileUnitTypeBaseEnum()
            ) {
                phase = Boolean.TRUE;
            }

            if (PileUnitTypeBaseEnum.DELAY_TOTAL_TIME == item.getPileUnitTypeBaseEnum() ||
                    PileUnitTypeBaseEnum.DELAY_RESIDUE_TIME == item.getPileUnitTypeBaseEnum()) {
                delay = Boolean.TRUE;
            }
        }

        if (Boolean.TRUE.equals(phase)) {
            // 三合一相序和保护器状态查询
            MTPhaseSequenceStatusQueryDown mTPhaseSequenceStatusQueryDown = new MTPhaseSequenceStatusQueryDown();
            mTPhaseSequenceStatusQueryDown.setChargingPileSn(runDataToParser.getPileId());
            // The business id must be a decimal integer or parseInt throws. The value is then
            // narrowed to a short, so 40000 becomes -25536.
            mTPhaseSequenceStatusQueryDown.setQueryId((short) Integer.parseInt(runDataToParser.getBizId()));
            down.add(mTPhaseSequenceStatusQueryDown);
        }

        if (Boolean.TRUE.equals(delay)) {
            // 查询峰谷电价预约充电参数
            BaseProtocolData fixedValueConfQuery = MTRemoteParmQueryDownHandler.getDataPackPileFixedValueConfQuery(runDataToParser.getBizId(),
                    ConfItemEnum.OFF_PEAK_HOUR_DELAY_ENABLE);
            fixedValueConfQuery.setChargingPileSn(runDataToParser.getPileId());
            down.add(fixedValueConfQuery);
        }

        // Returns null rather than an empty list when no requested type belongs to either group.
        if (CollUtil.isNotEmpty(down)) return down;

        return null;
    }
}
