/*
 * Carries the 0x50 MT down command: encode appends the order number bytes, the charge mode byte
 * and two time fields of two bytes each, and decode reads the same layout back into the fields.
 * Each time is held as text of two colon-separated numbers.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@ProtocolCmd(cmd = "0x50", value = "MT", version = "1.00")
@Data
public class MTStartChargeDown extends MTBaseDownProtocolData {

    /**
     * 1-8 订单号
     */
    private String orderSn;

    /**
     * 9 充电方式
     */
    private Byte chargeMode;

    /**
     * 10-11 开始时间
     */
    private String startTime;

    /**
     * 12-13 结束时间
     */
    private String endTime;

    @Override
    public void encode(List<Byte> dataList) {
        dataList.addAll(DataPackUtil.parserOrderSn(orderSn));

        dataList.add(chargeMode);

        // A blank time is replaced by "0:0" in the field itself, so the object keeps that value
        // after encoding and two zero bytes are written.
        if (StringUtils.isBlank(startTime)) {
            startTime = "0:0";
        }
        // Each part goes through Byte.parseByte, so "8:30" writes 8 then 30. A part that is not a
        // number, or lies outside -128..127, throws NumberFormatException. A count of parts other
        // than two, such as "8:30:00", writes two zero bytes.
        String[] dts = startTime.split("\\:");
        if (dts.length == 2) {
            dataList.add(Byte.parseByte(dts[0]));
            dataList.add(Byte.parseByte(dts[1]));
        } else {
            dataList.add((byte) 0);
            dataList.add((byte) 0);
        }
        if (StringUtils.isBlank(endTime)) {
            endTime = "0:0";
        }
        String[] det = endTime.split("\\:");
        if (det.length == 2) {
            dataList.add(Byte.parseByte(det[0]));
            dataList.add(Byte.parseByte(det[1]));
        } else {
            dataList.add((byte) 0);
            dataList.add((byte) 0);
        }
    }

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        byte[] b = new byte[8];
        data.readBytes(b);

        this.orderSn = DataPackUtil.readOrderSn(b);
        this.chargeMode = data.readByte();
        // Bytes are read as signed values left to right, so bytes 8 and 30 become "8:30", which
        // encode accepts again.
        this.startTime = data.readByte() + ":" + data.readByte();
        this.endTime = data.readByte() + ":" + data.readByte();
    }
}
