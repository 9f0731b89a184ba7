/*
 * Decodes the device's reply to an invite-charge query (command 0x0018) into a count and a list of
 * WmInviteChargeDto records. A little-endian trace id and a one-byte count come first, followed by
 * fixed-size records. Each record becomes a DTO whose inviteType comes from the last character of
 * the repeat-week string. A failure inside any record stops parsing, but the records already
 * collected are kept.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.datapack.bean.dto.WmInviteChargeDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Desc 微网预约充电查询回复 wmParseInviteChargeQueryResp
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(cmd = "0x0018", value = "WM", version = "2.10")
public class WmDataPackInviteChargeQueryRespV2_10 extends MTBaseUpProtocolData {

    private static final Logger log = LoggerFactory.getLogger(WmDataPackInviteChargeQueryRespV2_10.class);

    /**
     * 预约数量
     */
    private byte inviteNum;
    /**
     * 详细预约信息
     */
    private List<WmInviteChargeDto> list;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {

        setTraceId(buf.readShortLE());
        // The count is a signed byte, so a value of 0x80 or more is negative. In that case the
        // loop below runs zero times and the list is empty.
        byte inviteNum = buf.readByte();
        List<WmInviteChargeDto> ls = new ArrayList<>();
        // When the count is zero, inviteNum keeps its default value and the loop is skipped, but
        // setList still runs below.
        if (inviteNum != (byte)0) {
            setInviteNum(inviteNum);
            for (int i = 0; i < inviteNum; i++) {
                try {
                    /**
                     * 先读取前8个字节信息 orderId(8) gunNum(1) inviteState(1) repeatWeek(1)
                     */
                    byte[] inviteIdBytes = new byte[8];
                    // Each record is 15 bytes: an 8-byte id, then gun, state and repeat-week
                    // bytes, then four BCD bytes for start and end hour and minute. Every record's
                    // bytes are read before the type check, so a skipped record does not shift the
                    // records after it.
                    buf.readBytes(inviteIdBytes);
                    String inviteId = DataPackUtil.orderSnByte2Str(inviteIdBytes);
                    byte gunNum = buf.readByte();
                    byte inviteState = buf.readByte();
                    byte repeatWeek = buf.readByte();
                    // Byte.valueOf throws if the text from bcdByte2Str is not a number or exceeds
                    // 127. The catch below turns that into an early stop.
                    Byte startHour = Byte.valueOf(DataPackUtil.bcdByte2Str(buf.readByte()));
                    Byte startMinutes = Byte.valueOf(DataPackUtil.bcdByte2Str(buf.readByte()));
                    Byte endHour = Byte.valueOf(DataPackUtil.bcdByte2Str(buf.readByte()));
                    Byte endMinutes = Byte.valueOf(DataPackUtil.bcdByte2Str(buf.readByte()));
                    /**
                     * 解析 repeatWeek
                     */
                    String repeatWeekStr = DataPackUtil.repeatWeekToStr(repeatWeek);
                    /**
                     * 取 repeatWeek 的最后一位
                     */
                    String day = repeatWeekStr.substring(repeatWeekStr.length() - 1);
                    // A last character of "1" gives type 1 and keeps the raw repeatWeek byte. Any
                    // character other than "1" or "0" drops the record, whose bytes are already
                    // consumed. An empty repeat-week string makes substring throw, which ends
                    // parsing through the catch.
                    if ("1".equals(day)) {
                        WmInviteChargeDto dto = new WmInviteChargeDto();
                        dto.setInviteId(inviteId);
                        dto.setGunNum(gunNum);
                        dto.setInviteState(inviteState);
                        dto.setRepeatWeek(repeatWeek);
                        dto.setInviteType((byte) 1);
                        dto.setStartHour(startHour);
                        dto.setStartMinutes(startMinutes);
                        dto.setEndHour(endHour);
                        dto.setEndMinutes(endMinutes);
                        ls.add(dto);
                    } else if ("0".equals(day)) {
                        // Type 0 builds the same DTO but leaves repeatWeek unset.
                        WmInviteChargeDto dto = new WmInviteChargeDto();
                        dto.setInviteId(inviteId);
                        dto.setGunNum(gunNum);
                        dto.setInviteState(inviteState);
                        dto.setInviteType((byte) 0);
                        dto.setStartHour(startHour);
                        dto.setStartMinutes(startMinutes);
                        dto.setEndHour(endHour);
                        dto.setEndMinutes(endMinutes);
                        ls.add(dto);
                    }
                } catch (Exception e) {
                    //这里解析有误，丢弃剩余数据
                    log.error("wmParseInviteChargeQueryResp parser err ", e);
                    // Stopping here instead of continuing avoids reading the rest of the buffer
                    // from an unknown offset. The list keeps only the records parsed before the
                    // failure.
                    break;
                }
            }
        }
        // This always runs, so callers get an empty list rather than null when the count is zero
        // or negative.
        setList(ls);
    }
}
