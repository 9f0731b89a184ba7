/*
 * Decodes the reply to a billing-model request: a little-endian trace id, a state byte and, on
 * success, the billing version and charge models.
 */
package com.mt.iot.protocol.wm.model;

import com.mt.iot.datapack.bean.dto.WmChargeModelDto;
import com.mt.iot.datapack.service.WmService;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 计费模型数据请求回应帧
 *
 * @version 2.00
 */
@ProtocolCmd(cmd = "0x0024", value = "WM", version = "2.00")
@Data
@EqualsAndHashCode(callSuper = false)
public class WmDataPackBillingModeQueryResp extends MTBaseUpProtocolData {


    private byte state;
    private short billingVersion;
    private List<WmChargeModelDto> list;




    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        setTraceId(byteBuf.readShortLE());
        this.state = byteBuf.readByte();
        // Only state 0 reads further bytes; for any other state, billingVersion stays 0 and list
        // stays null.
        if (this.state == 0) {
            this.billingVersion = byteBuf.readShortLE();
            // Parsing of the charge models is handed to WmService, reading from the current buffer
            // position.
            this.list = WmService.decodeWmChargeModel(byteBuf);
        }

    }

}
