/*
 * Decodes the reply to a billing-model query. The trace id and state byte always come first. Only
 * a zero state is followed by the billing version and the charge model entries, which
 * WmService.decodeWmChargeModel reads from the rest of the buffer.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.datapack.bean.dto.WmChargeModelDto;
import com.mt.iot.datapack.service.WmService;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

/**
 * 0x0024,查询充电桩计费模型回复
 */
@ProtocolCmd(cmd = "0x0024", value = "WM", version = "2.10")
@Data
public class WmDataPackBillingModeQueryRespV2_10 extends MTBaseUpProtocolData {
    /*
     * 为0时才带有计费模型数据
     */
    private byte state;

    private short billingVersion;
    private List<WmChargeModelDto> list;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        this.setTraceId(data.readShortLE());
        state = data.readByte();
        // For any non-zero state, billingVersion and list are left untouched, so on a new instance
        // list stays null.
        if (state == (byte) 0x00) {
            billingVersion = (short) data.readShortLE();
            list = WmService.decodeWmChargeModel(data);
        }
    }
}
