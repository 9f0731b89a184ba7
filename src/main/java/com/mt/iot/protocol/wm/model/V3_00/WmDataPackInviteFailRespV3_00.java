/*
 * Carries the platform's acknowledgement of a charger's reservation start-failure notice: trace
 * id, gun number, 8-byte reservation order id and a result byte. decode and encode handle the same
 * fields in the same order, so a message read by one is written back in the same layout by the
 * other.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

/**
 * 预约充电启动失败通知 应答
 */
@Data
@ProtocolCmd(cmd = "0x801D", value = "WM", version = "3.00")
public class WmDataPackInviteFailRespV3_00 extends MTBaseDownProtocolData {
    /**
     * 充电枪编号
     */
    private byte gunNum;
    /**
     * 预约订单号
     */
    private String inviteId;
    /**
     * 结果
     */
    private byte result;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        setTraceId((short) in.readShortLE());
        //充电枪编号
        gunNum = (byte) in.readByte();
        // 预约订单号
        byte[] by = new byte[8];
        in.readBytes(by);
        this.setInviteId(DataPackUtil.orderSnByte2Str(by));

        result = (byte) in.readByte();
    }

    @Override
    public void encode(List<Byte> byteArrayList) {
        DataPackUtil.addShort(byteArrayList, this.getTraceId());
        byteArrayList.add(this.gunNum);
        // The order id string goes back through orderSnStr2Byte, mirroring the orderSnByte2Str
        // call in decode.
        byte[] orderNoBytes = DataPackUtil.orderSnStr2Byte(this.getInviteId());
        for (byte b : orderNoBytes) {
            byteArrayList.add(b);
        }
        byteArrayList.add(this.result);
    }
}
