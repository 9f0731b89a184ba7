package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x8006", value = "WM", version = "3.00")
@Data
public class WmDataPackOfflineCardAuthorV3_00 extends MTBaseDownProtocolData {

    private byte operationType;

    private String cardSn;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        this.setTraceId(data.readShortLE());
        this.operationType = data.readByte();
        this.setCardSn(String.valueOf(data.readCharSequence(32, CharsetUtil.UTF_8)).replace("\\u0000", "").trim());
    }
    

    @Override
    public void encode(List<Byte> datas) {
        DataPackUtil.addShort(datas, this.getTraceId());
        datas.add(this.operationType);
        byte[] value =  DataPackUtil.getLengthStr(this.cardSn,32);
        for (byte datum : value) {
            datas.add(datum);
        }
    }



}
