/*
 * Carries a short down message: decode reads a little-endian trace id, then one byte each for
 * cmdType and timeOut, and encode writes those same three values back in that order.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 离线卡读取
 */
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x8005", value = "WM", version = "3.00")
@Data
public class WmDataPackOfflineCardReadV3_00 extends MTBaseDownProtocolData {

    private byte cmdType;

    private byte timeOut;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        this.setTraceId(data.readShortLE());
        this.cmdType = data.readByte();
        this.timeOut = data.readByte();

    }

    @Override
    public void encode(List<Byte> datas) {
        // Writing order must match decode, since swapping the two byte fields would swap cmdType
        // and timeOut for the reader.
        DataPackUtil.addShort(datas, this.getTraceId());
        datas.add(this.cmdType);
        datas.add(this.timeOut);
    }



}
