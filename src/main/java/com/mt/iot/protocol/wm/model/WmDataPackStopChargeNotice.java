/*
 * Decodes the terminal's stop-charge notice from a Netty buffer. It reads a little-endian trace
 * id, a gun number, an 8-byte order serial and a little-endian stop cause, in that fixed order.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * 停止充电通知消息（0x0012）（平台<-终端）
 *
 */
@Data
@ProtocolCmd(cmd = "0x0012",
    value = "WM",
    version = "2.00"
)
public class WmDataPackStopChargeNotice extends MTBaseUpProtocolData {
    /**
     * 枪口号 1~255
     */
    private byte gunNum;

    /**
     * 交易流水号 长度：8
     */
    private String orderSn;

    /**
     * 停止原因
     *
     * 0执行命令停机
     *
     * 1单次达到充电量上限
     *
     * 2单次达到充电金额上限
     *
     * 3单次达到充电时间上限
     *
     * 4单次达到充电SOC上限
     *
     * 5连接断开
     *
     * 6充满自停
     *
     * 7设备故障停止（故障类型在0x0502上报）
     *
     * 8 超时未开始充电自行停止
     */
    private short stopCause;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        // The read order here is the wire layout, so moving any read shifts every field after it.
        this.setTraceId(byteBuf.readShortLE());
        this.setGunNum(byteBuf.readByte());
        byte[] orderSnByte = new byte[8];
        byteBuf.readBytes(orderSnByte);
        // The 8 raw bytes are always consumed in full, whatever their content, before being turned
        // into a string by the helper.
        this.setOrderSn(DataPackUtil.orderSnByte2Str(orderSnByte));
        // Two bytes little-endian, so cause 7 arrives as the bytes 07 00.
        this.setStopCause(byteBuf.readShortLE());
    }
}
