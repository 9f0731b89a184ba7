package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x0007", value = "WM", version = "3.00")
@Data
public class WmDataPackOfflineCardQueryRespV3_00 extends MTBaseUpProtocolData {

    private byte state;

    private byte cardTotalNum;

    private byte totalPackageNum;

    private byte subcontractSerialNumber;

    private byte num;

    private List<String> cardSns;
    
    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        this.setTraceId(data.readShortLE());
        this.setState(data.readByte());
        this.cardTotalNum = data.readByte();
        this.totalPackageNum = data.readByte();
        this.subcontractSerialNumber = data.readByte();
        short num = data.readUnsignedByte();
        this.setNum((byte) num);
        List<String> cardSns = new ArrayList<>();
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                cardSns.add(String.valueOf(data.readCharSequence(32, CharsetUtil.UTF_8)).replace("\\u0000", "").trim());
            }
        }
        this.setCardSns(cardSns);
    }
    
}
