/*
 * Decodes the device's reply to a reservation query into a list of WmInviteChargeDto. After a
 * little-endian trace id and a count byte, each reservation takes fourteen bytes: an eight-byte
 * id, state, repeat-week byte and four time bytes. The last character of repeatWeekToStr's output
 * decides between periodic and one-off. list is always set, and is empty when nothing parses.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.datapack.bean.dto.WmInviteChargeDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
@ProtocolCmd(cmd = "0x0018", value = "WM", version = "2.00")
public class WmDataPackInviteChargeQueryResp extends MTBaseUpProtocolData {

    /**
     * 预约条数
     */
    private byte inviteNum;

    /**
     * Holds only entries whose type character was "0" or "1", so its size can be smaller than
     * inviteNum.
     */
    private List<WmInviteChargeDto> list ;

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof WmDataPackInviteChargeQueryResp;
    }


    private static  final Logger log= LoggerFactory.getLogger(WmDataPackInviteChargeQueryResp.class);

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {

        //报文流水号
        short serialNumber = buf.readShortLE();
        this.setTraceId(serialNumber);
        //预约条数
        byte num = buf.readByte();

        List<WmInviteChargeDto> inviteDetailList = new ArrayList<>();
        if (num!=0){
            // inviteNum is only set for a non-zero count; otherwise it keeps its default of 0.
            this.setInviteNum(num);
            int count = num;
            for (int i = 0 ; i < count ; i++){
                try{
                    //预约标识
                    byte[] orderBytes =  new byte[8];
                    buf.readBytes(orderBytes);

                    String inviteId = DataPackUtil.orderSnByte2Str(orderBytes);
                    //预约状态
                    byte inviteState = buf.readByte();
                    //周期
                    byte repeatWeek = buf.readByte();
                    //起始小时
                    Byte  startHour = Byte.valueOf(DataPackUtil.bcdByte2Str(buf.readByte()));
                    //起始分钟
                    Byte  startMinutes = Byte.valueOf(DataPackUtil.bcdByte2Str(buf.readByte()));
                    //结束小时
                    Byte  endHour = Byte.valueOf(DataPackUtil.bcdByte2Str(buf.readByte()));
                    //结束分钟
                    Byte  endMinutes = Byte.valueOf(DataPackUtil.bcdByte2Str(buf.readByte()));
                    String weekStr = DataPackUtil.repeatWeekToStr(repeatWeek);
                    // Only the final character selects the type. Any other character drops the
                    // entry after its fourteen bytes were consumed, so later entries stay aligned.
                    String type = weekStr.substring(weekStr.length()-1);
                    if ("1".equals(type)){
                        // 周期预约
                        WmInviteChargeDto detail = new WmInviteChargeDto();
                        detail.setInviteId(inviteId);
                        detail.setInviteState(inviteState);
                        detail.setRepeatWeek(repeatWeek);
                        detail.setInviteType((byte) 1);
                        detail.setStartHour(startHour);
                        detail.setStartMinutes(startMinutes);
                        detail.setEndHour(endHour);
                        detail.setEndMinutes(endMinutes);
                        inviteDetailList.add(detail);
                    }else if ("0".equals(type)){
                        // 非周期预约
                        WmInviteChargeDto detail = new WmInviteChargeDto();
                        detail.setInviteId(inviteId);
                        detail.setInviteState(inviteState);
                        // One-off reservations leave repeatWeek unset in the DTO; only the
                        // periodic branch copies it.
                        detail.setInviteType((byte) 0);
                        detail.setStartHour(startHour);
                        detail.setStartMinutes(startMinutes);
                        detail.setEndHour(endHour);
                        detail.setEndMinutes(endMinutes);
                        inviteDetailList.add(detail);
                    }
                } catch (Exception e){
                    // Any exception in an entry, such as Byte.valueOf rejecting a time string or
                    // too few readable bytes, is logged and ends the loop. Entries parsed before
                    // it stay in the list, and the rest of the buffer is left unread.
                    log.error("wmParseInviteChargeQueryResp parser err ",e);
                    break;
                }
            }
        }
        this.setList(inviteDetailList);
    }
}
