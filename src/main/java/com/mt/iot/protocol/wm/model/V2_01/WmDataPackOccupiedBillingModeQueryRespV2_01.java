/*
 * Decodes the terminal's reply (command 0x002D) about its current occupied-billing model. The
 * reply carries a trace id and a state byte. Only a state of 0 is followed by a version and a
 * model body.
 */
package com.mt.iot.protocol.wm.model.V2_01;

import com.mt.iot.datapack.bean.dto.WmOccupiedBillingModeDto;
import com.mt.iot.datapack.service.WmService;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import lombok.Data;

/**
 * 终端查询/上报当前套用的占位计费模型-W版
 */
@Data
@ProtocolCmd(cmd = "0x002D", value = "WM", version = "2.01")
public class WmDataPackOccupiedBillingModeQueryRespV2_01 extends MTBaseUpProtocolData {
    /**
     * 0：设置成功
     * 1：设置失败
     * 2：无套用的占位模型
     */
    private byte state;

    /**
     * 占位计费模型套用的计费模型的查询版本
     */
    private short billingVersion;
    /**
     * 计费模型详细数据
     */
    private WmOccupiedBillingModeDto wmOccupiedBillingModeDto;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        super.setTraceId(buf.readShortLE());
        state = buf.readByte();
        // For states 1 and 2, billingVersion stays 0 and wmOccupiedBillingModeDto stays null. For
        // state 0, WmService.decodeOccupiedBillingMode reads the model from the remaining bytes.
        if (state == 0) {
            this.billingVersion = buf.readShortLE();
            this.wmOccupiedBillingModeDto = WmService.decodeOccupiedBillingMode(buf);
        }
    }
}
