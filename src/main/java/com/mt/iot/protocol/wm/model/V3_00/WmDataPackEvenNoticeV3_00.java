/*
 * Decodes an event notice sent up from a pile. It reads a trace id, a one-byte event code and a
 * one-byte payload length, then picks a payload layout from the event code. Each known layout
 * fills a matching DTO, which is stored in dataValue. A zero-length payload, one of the two
 * skipped codes, the no-data code or any unmatched code all leave dataValue null and the payload
 * bytes unread.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.enums.EvenNoticeEnum;
import com.mt.iot.model.dto.LinkedChargeDataDto;
import com.mt.iot.model.dto.LinkedProcessDataDto;
import com.mt.iot.model.dto.MeshNetworkInfoDto;
import com.mt.iot.model.dto.NetworkConnectionStatusDto;
import com.mt.iot.model.dto.NetworkSignalDto;
import com.mt.iot.model.dto.PileDataChangeDto;
import com.mt.iot.model.dto.TempTriggerDataDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 事件通知
 *
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(value = "WM", cmd = "0x002B", version = "3.00")
public class WmDataPackEvenNoticeV3_00 extends MTBaseUpProtocolData {

    /**
     * 事件编码
     */
    private byte evenType;

    /**
     * 事件数据值
     */
    private Object dataValue;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
    	    setTraceId(in.readShortLE());
	        this.evenType = in.readByte();
	        // readByte is signed, so the length is compared as a value from -128 to 127.
	        int dataLen = in.readByte();
	        if (dataLen <= 0){
	            return;
	        }
	        // These two events carry no payload worth keeping, so decoding stops here with
	        // dataValue null.
	        if (this.evenType == EvenNoticeEnum.PILE_RECORD_REPEAT_TRIGGER.getCode() || this.evenType == EvenNoticeEnum.PILE_RTC_RENEWAL.getCode()){
	            return;
	        }

	        // The branches read a fixed sequence of fields per event type and do not use dataLen
	        // to bound or skip bytes. A code matching no branch falls through and leaves dataValue
	        // null.
	        if (this.evenType == EvenNoticeEnum.LINKED_CHARGE.getCode()){
	            LinkedChargeDataDto dataDto = new LinkedChargeDataDto();
	            dataDto.setLinkedType(in.readByte());
	            dataDto.setTriggerAction(in.readByte());
	            dataDto.setTriggerCause(in.readByte());
	            this.dataValue = dataDto;
	        }else if (this.evenType == EvenNoticeEnum.RUN_DATA_INIT_EXCEPTION.getCode()){
	            // 该事件不解析数据
	        }else if (this.evenType == EvenNoticeEnum.TEMP_TRIGGER.getCode()) {
	            TempTriggerDataDto dto = new TempTriggerDataDto();
	            dto.setTriggerType(in.readByte());
	            dto.setTempType(in.readByte());
	            dto.setCurrentPercent(in.readByte());
	            // The threshold and current value are signed little-endian shorts in tenths, so a
	            // raw 253 becomes 25.3.
	            dto.setCurrentThresholdValue(in.readShortLE()/10d);
	            dto.setCurrentValue(in.readShortLE()/10d);
	            this.dataValue = dto;
	        }else if(this.evenType== EvenNoticeEnum.PILE_DATA_CHANGE.getCode()){
	            PileDataChangeDto dto = new PileDataChangeDto();
	            dto.setChangeType(in.readByte());
	            this.dataValue = dto;
	        }else if (this.evenType == EvenNoticeEnum.NETWORK_CONNECTION_STATUS.getCode()){
	            NetworkConnectionStatusDto dto = new NetworkConnectionStatusDto();
	            dto.setNetworkingModule(in.readByte());
	            dto.setConnectionStatus(in.readByte());
	            dto.setConnectionResult(in.readByte());
	            dto.setConnectionFailCause(in.readByte());
	            this.dataValue = dto;
	        }else if (this.evenType == EvenNoticeEnum.NETWORK_SIGNAL.getCode()){
	            NetworkSignalDto dto = new NetworkSignalDto();
	            // Signal strengths are read unsigned, giving 0 to 255 rather than negative values
	            // for bytes above 127.
	            dto.setFgSignalValue(in.readUnsignedByte());
	            dto.setWifiSignalValue(in.readUnsignedByte());
	            this.dataValue = dto;
	        }else if (this.evenType == EvenNoticeEnum.MESH_NETWORK_INFO.getCode()){
	            MeshNetworkInfoDto dto = new MeshNetworkInfoDto();
	            // This payload is a single byte holding the tier value.
	            dto.setTierValue(in.readByte());
	            this.dataValue = dto;
	        }else if (this.evenType == EvenNoticeEnum.LINKED_PROCESS.getCode()){
	            LinkedProcessDataDto dto = new LinkedProcessDataDto();
	            dto.setSwitchCycleState(in.readByte());
	            dto.setSwitchIntervalTimerStatus(in.readByte());
	            this.dataValue = dto;
	        }


    }
}
