/*
 * Decodes the charger's reply to a charging-reservation query: a trace id, a reservation count,
 * then that many fixed-size reservation records, each turned into a WmInviteChargeStopTypeDto. The
 * last character of each record's repeat-week string, from DataPackUtil.repeatWeekToStr, decides
 * whether the record becomes a repeating entry (type 1) or a one-off entry (type 0). Any exception
 * while reading records ends the loop, but the list built so far is still stored.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.datapack.bean.dto.WmInviteChargeStopTypeDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询充电预约 应答
 */
@ProtocolCmd(cmd = "0x0018", value = "WM", version = "3.00")
@Data
@NoArgsConstructor
public class WmDataPackInviteChargeQueryRespV3_00 extends MTBaseUpProtocolData {
    /**
     * 预约数量
     */
    private byte inviteNum;
    /**
     * Decoded reservations in wire order, skipping records whose repeat-week string ends in
     * neither "0" nor "1"; decode sets it every time, as an empty list when the count is zero.
     */
    private List<WmInviteChargeStopTypeDto> list;

    private static final Logger log = LoggerFactory.getLogger(WmDataPackInviteChargeQueryRespV3_00.class);

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        setTraceId(byteBuf.readShortLE());
        // The count is a signed byte, so a count byte of 0x80 or more is negative here: inviteNum
        // is still stored, but the loop below reads no records.
        byte inviteNum = byteBuf.readByte();
        List<WmInviteChargeStopTypeDto> list = new ArrayList<>();
        // A zero count leaves the inviteNum field at its default 0 and reads nothing further.
        if (inviteNum != 0x00) {
            this.setInviteNum(inviteNum);
            try {
                for (int i = 0; i < inviteNum; i++) {
                    // Each record is 19 bytes: an 8-byte order id, then gun, state, repeat week,
                    // BCD hour and BCD minute, then three little-endian shorts.
                    byte[] inviteOrderBcd = new byte[8];
                    byteBuf.readBytes(inviteOrderBcd);
                    String  order = DataPackUtil.orderSnByte2Str(inviteOrderBcd);
                    byte gunNum = byteBuf.readByte();
                    byte inviteState = byteBuf.readByte();
                    byte repeatWeek = byteBuf.readByte();
                    // The BCD byte is turned into a string and parsed; a non-numeric or
                    // out-of-range string throws NumberFormatException, which ends the loop
                    // through the catch below.
                    Byte startHour = Byte.valueOf(DataPackUtil.bcdByte2Str(byteBuf.readByte()));
                    Byte startMinutes = Byte.valueOf(DataPackUtil.bcdByte2Str(byteBuf.readByte()));
                    short stopChargeTime = (short) byteBuf.readShortLE();
                    short stopElectricQuantity = byteBuf.readShortLE();
                    double electricQuantity;
                    // 0xFFFF means the condition is not used and becomes -1; any other value is in
                    // tenths, so a raw 150 decodes to 15.0.
                    if (stopElectricQuantity == (short) 0xffff) {
                        electricQuantity = -1;
                    } else {
                        electricQuantity = stopElectricQuantity / 10.0;
                    }
                    short stopMoney = byteBuf.readShortLE();
                    double money;
                    if (stopMoney == (short) 0xffff) {
                        money = -1;
                    } else {
                        money = stopMoney / 10.0;
                    }
                    // A record whose string ends in "1" keeps repeatWeek; one ending in "0" leaves
                    // it unset; any other ending drops the record after its bytes have been
                    // consumed.
                    String str = DataPackUtil.repeatWeekToStr(repeatWeek);
                    String tempStr = str.substring(str.length() - 1);
                    if ("1".equals(tempStr)) {
                        WmInviteChargeStopTypeDto typeDto = new WmInviteChargeStopTypeDto();
                        typeDto.setInviteId(order);
                        typeDto.setGunNum(gunNum);
                        typeDto.setInviteState(inviteState);
                        typeDto.setRepeatWeek(repeatWeek);
                        typeDto.setInviteType((byte) 1);
                        typeDto.setStartHour(startHour);
                        typeDto.setStartMinutes(startMinutes);
                        typeDto.setStopChargeTime(stopChargeTime);
                        typeDto.setStopElectricQuantity(electricQuantity);
                        typeDto.setStopMoney(money);
                        list.add(typeDto);

                    } else if ("0".equals(tempStr)) {
                        WmInviteChargeStopTypeDto typeDto = new WmInviteChargeStopTypeDto();
                        typeDto.setInviteId(order);
                        typeDto.setGunNum(gunNum);
                        typeDto.setInviteState(inviteState);
                        typeDto.setInviteType((byte) 0);
                        typeDto.setStartHour(startHour);
                        typeDto.setStartMinutes(startMinutes);
                        typeDto.setStopChargeTime(stopChargeTime);
                        typeDto.setStopElectricQuantity(electricQuantity);
                        typeDto.setStopMoney(money);
                        list.add(typeDto);
                    }
                }
            } catch (Exception e) {
                // keep the entries parsed so far
                log.error("wmParseInviteChargeQueryResp parser err ", e);
            }

        }
        // Runs after the catch, so callers get the records decoded before an error, and an empty
        // list rather than null when nothing was read.
        this.setList(list);
    }
}
