/*
 * Carries the offline card authentication response (command 0x8008) down to the device. The
 * payload is the trace id, gun number, a 32-byte card number field, result, card balance and
 * billing flag, then an eight-byte order number. A charge model list follows only when the billing
 * flag is non-zero. Both directions hand that list to WmService's decodeWmChargeModel and
 * encodeWmChargeModel.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.datapack.bean.dto.WmChargeModelDto;
import com.mt.iot.datapack.service.WmService;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 离线卡鉴权响应
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x8008", value = "WM", version = "3.00")
public class WmDataPackOfflineCardAuthenRespV3_00 extends MTBaseDownProtocolData {
    /**
     * 充电枪编号
     */
    private byte gunNum;
    /**
     * 卡内部卡号
     */
    private String cardSn;
    private byte result;
    /**
     * 卡内余额
     */
    private double carSurplusMoney;
    /**
     * 卡计费标识
     */
    private byte carBillingIdentification;
    /**
     * 订单号 8个字节
     */
    private String orderSn;

    /**
     * 计费模型，仅当卡计费标识不为0时携带
     */
    private List<WmChargeModelDto> list;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());

        this.gunNum = buf.readByte();
        // The card number occupies a fixed 32-byte field.
        buf.skipBytes(32);
        this.result = buf.readByte();
        // The balance is an unsigned four-byte little-endian integer in units of 1/10000, so a raw
        // 123457 decodes to 12.3457.
        this.carSurplusMoney = buf.readUnsignedIntLE() * 1.0 / 10000.0;
        this.carBillingIdentification = buf.readByte();

        byte[] order = new byte[8];
        buf.readBytes(order);
        this.orderSn = DataPackUtil.orderSnByte2Str(order);

        // The charge model is present only when the billing flag is non-zero, and a zero flag ends
        // the payload after the order number.
        if (carBillingIdentification != 0) {
            this.list = WmService.decodeWmChargeModel(buf);
        }

    }

    @Override
    public void encode(List<Byte> byteList) {
        DataPackUtil.addShort(byteList, this.getTraceId());

        byteList.add(this.gunNum);
        // The card number is written into a fixed 32-byte field through getLengthStr, which
        // matches the 32 bytes the decoder skips.
        byte[] cardSnBytes = DataPackUtil.getLengthStr(cardSn, 32);
        for (byte b : cardSnBytes) {
            byteList.add(b);
        }
        byteList.add(this.result);
        // Scaled by 10000 and rounded, so 12.34567 is sent as 123457 and 0.29 as 2900.
        DataPackUtil.addInt(byteList, (int) Math.round(this.carSurplusMoney * 10000.0));
        byteList.add(this.carBillingIdentification);
        byte[] orderSnByte = DataPackUtil.orderSnStr2Byte(this.orderSn);
        for (byte b : orderSnByte) {
            byteList.add(b);
        }

        if (carBillingIdentification != 0) {
            WmService.encodeWmChargeModel(byteList, this.list);
        }
    }

}
