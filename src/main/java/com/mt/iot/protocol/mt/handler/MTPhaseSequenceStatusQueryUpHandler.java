/*
 * Turns a phase sequence status query reply into one run-data record for the platform, with
 * queryId echoed as bizId. The record holds seven metric entries in a fixed order: phase sequence
 * mode, temperature, L1, L2 and L3 status, temperature status, and communication status. Every
 * entry uses the default pile gun code and state 0, and its value is copied straight from the
 * reply.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.command.ConstantData;
import com.mt.iot.datapack.bean.dto.WmRunDataToPlatformDto;
import com.mt.iot.enums.PileUnitTypeBaseEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.RunDataToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTPhaseSequenceStatusQueryUp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * mt相序状态查询上行适配器
 */
public class MTPhaseSequenceStatusQueryUpHandler implements UpHandler<MTPhaseSequenceStatusQueryUp> {

    @Override
    public List<BizBaseData> handle(MTPhaseSequenceStatusQueryUp mtPhaseSequenceStatusQueryUp) throws UpHandleException {
        RunDataToPlatform runDataToPlatform = new RunDataToPlatform();
        runDataToPlatform.setBizId(String.valueOf(mtPhaseSequenceStatusQueryUp.getQueryId()));
        runDataToPlatform.setPileId(mtPhaseSequenceStatusQueryUp.getChargingPileSn());

        // Each entry is identified by its PileUnitTypeBaseEnum, not by its position in the list.
        List<WmRunDataToPlatformDto> dataList = new ArrayList<>();
        WmRunDataToPlatformDto dto = new WmRunDataToPlatformDto();
        dto.setGunCode(ConstantData.defaultPileGunCode); //使用默认枪口号
        dto.setPileUnitTypeBaseEnum(PileUnitTypeBaseEnum.P_BOX_PHASE_SEQUENCE_MODEL);
        // State is fixed at 0 for every entry whatever the reported value; the actual status
        // travels only in value.
        dto.setState(0);
        // Values are copied without scaling or conversion, so the platform receives the pile's raw
        // readings.
        dto.setValue(mtPhaseSequenceStatusQueryUp.getPhaseSequenceModel());
        dataList.add(dto);

        WmRunDataToPlatformDto dto2 = new WmRunDataToPlatformDto();
        dto2.setGunCode(ConstantData.defaultPileGunCode); //使用默认枪口号
        dto2.setPileUnitTypeBaseEnum(PileUnitTypeBaseEnum.P_BOX_TEMPERATURE);
        dto2.setState(0);
        dto2.setValue(mtPhaseSequenceStatusQueryUp.getTemperature());
        dataList.add(dto2);

        WmRunDataToPlatformDto dto3 = new WmRunDataToPlatformDto();
        dto3.setGunCode(ConstantData.defaultPileGunCode); //使用默认枪口号
        dto3.setPileUnitTypeBaseEnum(PileUnitTypeBaseEnum.P_BOX_L1_STATUS);
        dto3.setState(0);
        dto3.setValue(mtPhaseSequenceStatusQueryUp.getL1Status());
        dataList.add(dto3);

        WmRunDataToPlatformDto dto4 = new WmRunDataToPlatformDto();
        dto4.setGunCode(ConstantData.defaultPileGunCode); //使用默认枪口号
        dto4.setPileUnitTypeBaseEnum(PileUnitTypeBaseEnum.P_BOX_L2_STATUS);
        dto4.setState(0);
        dto4.setValue(mtPhaseSequenceStatusQueryUp.getL2Status());
        dataList.add(dto4);

        WmRunDataToPlatformDto dto5 = new WmRunDataToPlatformDto();
        dto5.setGunCode(ConstantData.defaultPileGunCode); //使用默认枪口号
        dto5.setPileUnitTypeBaseEnum(PileUnitTypeBaseEnum.P_BOX_L3_STATUS);
        dto5.setState(0);
        dto5.setValue(mtPhaseSequenceStatusQueryUp.getL3Status());
        dataList.add(dto5);

        WmRunDataToPlatformDto dto6 = new WmRunDataToPlatformDto();
        dto6.setGunCode(ConstantData.defaultPileGunCode); //使用默认枪口号
        dto6.setPileUnitTypeBaseEnum(PileUnitTypeBaseEnum.P_BOX_TEMPERATURE_STATUS);
        dto6.setState(0);
        dto6.setValue(mtPhaseSequenceStatusQueryUp.getTemperatureStatus());
        dataList.add(dto6);

        WmRunDataToPlatformDto dto7 = new WmRunDataToPlatformDto();
        dto7.setGunCode(ConstantData.defaultPileGunCode); //使用默认枪口号
        dto7.setPileUnitTypeBaseEnum(PileUnitTypeBaseEnum.P_BOX_COMMUNICATION_STATUS);
        dto7.setState(0);
        dto7.setValue(mtPhaseSequenceStatusQueryUp.getCommunicationStatus());
        dataList.add(dto7);

        // The list is attached only after all seven entries are built, so the record always
        // carries exactly seven entries.
        runDataToPlatform.setDataList(dataList);
        return Arrays.asList(runDataToPlatform);
    }
}
