/*
 * Decodes the device's reply to a value-added billing rule query (command 0x0024). It reads a
 * little-endian trace id and a status byte. Only a zero status carries a billing rule, whose type
 * byte picks the body format.
 */
package com.mt.iot.protocol.wm.model.V2_01;

import com.mt.iot.datapack.bean.dto.WmChargeModelDto;
import com.mt.iot.datapack.bean.dto.WmDurationChargeModelDto;
import com.mt.iot.datapack.service.WmService;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

/**
 * <b>类名</b>: WmDataPackBillingModeQueryRespV2_01 <br>
 * <b>功能说明</b>: 增值计费规则查询回复 <br>
 */
@Data
@ProtocolCmd(cmd = "0x0024", value = "WM", version = "2.01")
public class WmDataPackBillingModeQueryRespV2_01 extends MTBaseUpProtocolData {

    /**
     * Reply status. Any value other than 0 ends decoding, leaving the type and version at 0 and
     * both body fields null.
     */
    private byte state;
    // 模式类型
    private byte billingModelType;
    // 模式版本
    private short billingVersion;
    // 报文内容包含多个计费模式对象
    private List<WmChargeModelDto> wmChargeModelDtoList;
    // 报文内容仅包含一个时段计费模式对象
    private WmDurationChargeModelDto wmDurationChargeModelDto;

    @Override
    protected void decode(ByteBuf buffer) throws DecodeException {
        setTraceId(buffer.readShortLE());
        this.state = buffer.readByte();

        // Type and version are read only after the status, so a non-zero status skips the rest of
        // the buffer.
        if (this.state == 0) {
            this.billingModelType = buffer.readByte();
            this.billingVersion = buffer.readShortLE();
            // Type 0 fills only the model list and type 1 fills only the duration model. Any other
            // type reads nothing further and leaves both null.
            if (billingModelType == 0) {
                wmChargeModelDtoList = WmService.decodeWmChargeModel(buffer);
            } else if (billingModelType == 1) {
                wmDurationChargeModelDto = WmService.decodeWmDurationChargeModel(buffer);
            }
        }
    }
}
