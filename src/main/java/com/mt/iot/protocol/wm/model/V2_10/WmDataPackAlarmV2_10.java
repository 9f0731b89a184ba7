/*
 * Decodes a charge-station alarm report into a list of alarm records. After the little-endian
 * trace id, an unsigned count byte gives how many four-byte entries follow, each holding the gun
 * number, unit, sub-unit and alarm type.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.datapack.bean.dto.WmAlarmDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 0x000A 充电桩告警
 */
@ProtocolCmd(cmd = "0x000A", value = "WM", version = "2.10")
@Data
public class WmDataPackAlarmV2_10 extends MTBaseUpProtocolData {
    private int alarmNum;

    private List<WmAlarmDto> list;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        this.setTraceId(data.readShortLE());
        List<WmAlarmDto> list = new ArrayList<>();
        // The count is 0 to 255. Zero leaves an empty list rather than null, and a count of three
        // consumes twelve more bytes.
        alarmNum = data.readUnsignedByte();
        if (alarmNum > 0) {
            for (int i = 0; i < alarmNum; i++) {
                WmAlarmDto dto = new WmAlarmDto();
                // The gun number is read as a signed byte; the other three fields are read
                // unsigned.
                dto.setGunNum(data.readByte());
                dto.setAlarmUnit(data.readUnsignedByte());
                dto.setAlarmChildUnit(data.readUnsignedByte());
                dto.setAlarmType(data.readUnsignedByte());
                list.add(dto);
            }
        }
        this.list = list;
    }
}
