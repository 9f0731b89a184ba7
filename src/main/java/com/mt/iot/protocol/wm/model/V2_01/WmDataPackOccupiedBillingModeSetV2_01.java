/*
 * Reads and writes the occupied-pile billing-mode setting message. The body is a trace id, then an
 * enable byte, and, only when that byte is nonzero, a billing version and a billing model whose
 * bytes WmService reads and writes. decode and encode walk the same fields in the same order, so
 * they must be changed together.
 */
package com.mt.iot.protocol.wm.model.V2_01;

import com.mt.iot.datapack.bean.dto.WmOccupiedBillingModeDto;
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
 * 占桩计费模型设置
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x802C", value = "WM", version = "2.01")
public class WmDataPackOccupiedBillingModeSetV2_01 extends MTBaseDownProtocolData {


    private byte billingEnable;

    private short billingVersion;

    private WmOccupiedBillingModeDto wmOccupiedBillingModeDto;


    public WmDataPackOccupiedBillingModeSetV2_01() {
    }


    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        setTraceId(byteBuf.readShortLE());
        this.billingEnable = byteBuf.readByte();
        // A zero enable byte ends the body here, so billingVersion and the model keep their
        // defaults, and encode likewise writes nothing after the enable byte.
        if (this.billingEnable != 0x00) {
            this.billingVersion = byteBuf.readShortLE();
            this.wmOccupiedBillingModeDto = WmService.decodeOccupiedBillingMode(byteBuf);
        }
    }

    @Override
    public void encode(List<Byte> buf) {
        DataPackUtil.addShort(buf, getTraceId());
        buf.add(billingEnable);
        // This branch must test the same byte as decode, or a receiver would read a version and
        // model that were never sent, or miss ones that were.
        if (billingEnable != 0x00) {
            DataPackUtil.addShort(buf, billingVersion);
            WmService.encodeOccupiedBillingMode(buf, wmOccupiedBillingModeDto);
        }
    }


}
