package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 离线卡鉴权
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x0008", value = "WM", version = "3.00")
public class WmDataPackOfflineCardAuthenV3_00 extends MTBaseUpProtocolData {
    /**
     * 充电枪编号
     */
    private byte gunNum;
    /**
     * 卡号
     */
    private String cardSn;


    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
        this.setGunNum(buf.readByte());
        this.setCardSn(String.valueOf(buf.readCharSequence(32, CharsetUtil.UTF_8)).replace("\\u0000", "").trim());
    }

}
