/*
 * Carries the off-peak period settings sent down under command 0x801C. Decode and encode lay out
 * the same byte sequence in the same order. Both start with a little-endian trace id and four
 * single-byte flags. The off-peak enable flag decides whether a count byte and a list of period
 * entries follow. Each entry is 13 bytes: an 8-byte id, a plan byte and four BCD time bytes.
 */
package com.mt.iot.protocol.wm.model.V2_11;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.model.dto.OffPeakHourPackageDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 平谷时段设置 0x801C
 */
@ProtocolCmd(cmd = "0x801C", value = "WM", version = "2.11")
@Data
public class WmOffPeakHourSetV2_11 extends MTBaseDownProtocolData {

    private static final Logger log = LoggerFactory.getLogger(WmOffPeakHourSetV2_11.class);

    private byte gunNum;
    private byte inviteScene;
    private byte delayEnable;
    private byte offPeakHourEnable;
    private List<OffPeakHourPackageDto> dataList;


    @Override
    protected void decode(ByteBuf bb) throws DecodeException {
        this.setTraceId(bb.readShortLE());
        this.gunNum = bb.readByte();
        this.inviteScene = bb.readByte();
        this.delayEnable = bb.readByte();
        this.offPeakHourEnable = bb.readByte();
        // A zero enable flag ends the body after the four flags, so no count byte is read and
        // dataList stays as it was, null on a fresh object.
        if (this.offPeakHourEnable == 0) {
            return;
        }

        byte inviteNum = bb.readByte();
        OffPeakHourPackageDto item;
        if (inviteNum > 0) {
            this.dataList = new ArrayList<>();

            for (int i = 0; i < inviteNum; i++) {
                item = new OffPeakHourPackageDto();
                // The id occupies a fixed 8 bytes and is converted to a string before the plan and
                // time bytes are read.
                byte[] orderByte = new byte[8];
                bb.readBytes(orderByte);
                item.setInviteId(DataPackUtil.orderSnByte2Str(orderByte));
                item.setInvitePlan(bb.readByte());
                // Each time byte is BCD: it is turned into a decimal digit string and parsed as a
                // byte, so a byte 0x23 gives 23.
                item.setStartHour(Byte.parseByte(DataPackUtil.bcdByte2Str(bb.readByte())));
                item.setStartMinutes(Byte.parseByte(DataPackUtil.bcdByte2Str(bb.readByte())));
                item.setEndHour(Byte.parseByte(DataPackUtil.bcdByte2Str(bb.readByte())));
                item.setEndMinutes(Byte.parseByte(DataPackUtil.bcdByte2Str(bb.readByte())));
                this.dataList.add(item);
            }
        }

    }

    @Override
    public void encode(List<Byte> bodyByte) {

        DataPackUtil.addShort(bodyByte, this.getTraceId());

        bodyByte.add(this.getGunNum());
        bodyByte.add(this.getInviteScene());
        bodyByte.add(this.getDelayEnable());
        bodyByte.add(this.getOffPeakHourEnable());

        // Mirrors decode: with the enable flag at zero, neither the count nor any entries are
        // written.
        if (this.getOffPeakHourEnable() == 0) {
            return;
        }

        // A null or empty list still writes a count of zero, which decode reads back as no
        // entries, leaving its dataList null.
        if (CollUtil.isEmpty(this.dataList)) {
            bodyByte.add((byte) 0);
        } else {
            bodyByte.add((byte) this.dataList.size());
            for (OffPeakHourPackageDto item : this.dataList) {
                byte[] bytes = DataPackUtil.orderSnStr2Byte(item.getInviteId());
                for (byte b : bytes) {
                    bodyByte.add(b);
                }
                bodyByte.add(item.getInvitePlan());
                // Time values go back out as BCD, the reverse of the parse in decode, so an hour
                // of 23 is sent as 0x23.
                bodyByte.add(DataPackUtil.byte2bcdByte(item.getStartHour()));
                bodyByte.add(DataPackUtil.byte2bcdByte(item.getStartMinutes()));
                bodyByte.add(DataPackUtil.byte2bcdByte(item.getEndHour()));
                bodyByte.add(DataPackUtil.byte2bcdByte(item.getEndMinutes()));
            }
        }
    }
}
