/*
 * Decodes an alarm frame: a little-endian trace id, an alarm count, then one four-byte record per
 * alarm, built into WmAlarmDto objects.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.datapack.bean.dto.WmAlarmDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 告警数据帧
 */
@ProtocolCmd(cmd = "0x000A", value = "WM", version = "2.00")
@Data
@EqualsAndHashCode(callSuper = false)
public class WmDataPackAlarm extends MTBaseUpProtocolData {


    private int alarmNum;//告警总个数
    private List<WmAlarmDto> list;//告警信息


    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        setTraceId(byteBuf.readShortLE());
        List<WmAlarmDto> list = new ArrayList<>();
        // The count is an unsigned byte, 0 to 255, so the buffer must hold four more bytes per
        // alarm; a count of 3 needs 12.
        alarmNum = byteBuf.readUnsignedByte();
        if (alarmNum > 0) {
            for (int i = 0; i < alarmNum; i++) {
                WmAlarmDto wmAlarmDto = new WmAlarmDto();
                wmAlarmDto.setGunNum(byteBuf.readByte());
                wmAlarmDto.setAlarmUnit(byteBuf.readUnsignedByte());
                wmAlarmDto.setAlarmChildUnit(byteBuf.readUnsignedByte());
                wmAlarmDto.setAlarmType(byteBuf.readUnsignedByte());
                list.add(wmAlarmDto);
            }
        }

        // The list is assigned even when the count is zero, so after decode it is empty rather
        // than null.
        this.list = list;
    }
}
