/*
 * Reads and writes the offline-card authentication reply: a trace id, a result byte, the card
 * balance, and an optional billing model. When the billing flag byte is nonzero, a model-type byte
 * chooses between a tiered-price model list (0x00) and a duration model (0x01). Both are read and
 * written through WmService. decode and encode follow the same field order, and each branch in one
 * has a matching branch in the other.
 */
package com.mt.iot.protocol.wm.model.V2_01;

import com.mt.iot.datapack.bean.dto.WmChargeModelDto;
import com.mt.iot.datapack.bean.dto.WmDurationChargeModelDto;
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
 * 离线卡鉴权应答
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x8008", value = "WM", version = "2.01")
public class WmDataPackOfflineCardAuthenRespV2_01 extends MTBaseDownProtocolData {


    /**
     * 结果
     */
    private byte result;

    /**
     * 卡内余额
     */
    private double carSurplusMoney;

    /**
     * Nonzero means a billing model follows in the body. Zero means the message ends after this
     * byte.
     */
    private byte carBillingIdentification;

    /**
     * Only 0x00 and 0x01 carry model data. Any other value is written and read as a lone byte with
     * nothing after it.
     */
    private byte billingModelType;

    private List<WmChargeModelDto> wmChargeModelDtoList;

    private WmDurationChargeModelDto wmDurationChargeModelDto;


    public WmDataPackOfflineCardAuthenRespV2_01() {
    }

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        setTraceId(byteBuf.readShortLE());
        this.result = byteBuf.readByte();
        // The balance travels as a little-endian int in units of 1/10000. For example, a raw
        // 1234500 decodes to 123.45, and encode multiplies by 10000 to restore the int.
        this.carSurplusMoney = byteBuf.readIntLE() / 10000.0;
        this.carBillingIdentification = byteBuf.readByte();
        // When the flag is zero, billingModelType and both model fields keep their defaults, and
        // no further bytes are consumed.
        if (this.carBillingIdentification != 0x00) {
            this.billingModelType = byteBuf.readByte();
            //阶梯电价
            if (this.billingModelType == 0x00) {
                this.wmChargeModelDtoList = WmService.decodeWmChargeModel(byteBuf);
            }
            //按时长计费
            else if (this.billingModelType == 0x01) {
                this.wmDurationChargeModelDto = WmService.decodeWmDurationChargeModel(byteBuf);
            }
        }
    }

    @Override
    public void encode(List<Byte> buf) {
        DataPackUtil.addShort(buf, getTraceId());
        buf.add(this.result);
        // The product is rounded to the nearest unit, so a floating error such as 123455.9999 is
        // sent as 123456.
        DataPackUtil.addInt(buf, (int) Math.round(this.carSurplusMoney * 10000.0));
        buf.add(this.carBillingIdentification);
        if (carBillingIdentification != 0x00) {
            // The type byte is written before the model body, as decode expects to read it first
            // to choose a decoder.
            buf.add(this.billingModelType);
            //阶梯电价
            if (this.billingModelType == 0x00) {
                WmService.encodeWmChargeModel(buf, this.wmChargeModelDtoList);
            }
            //按时长计费
            else if (this.billingModelType == 0x01) {
                WmService.encodeWmDurationChargeModel(buf, this.wmDurationChargeModelDto);
            }
        }
    }


}
