/*
 * Builds and parses the downlink command that sets a value-added billing rule (0x8023). Decode and
 * encode use the same field order: trace id, rule type byte, rule version short, then a
 * type-dependent body. WmService reads and writes that body. Only one of the two body fields is
 * used, chosen by billingModelType.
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

import java.util.List;

/**
 * <b>类名</b>: WmDataPackBillingModeSetV2_01 <br>
 * <b>功能说明</b>: 增值计费规则设置 <br>
 */
@Data
@ProtocolCmd(cmd = "0x8023", value = "WM", version = "2.01")
public class WmDataPackBillingModeSetV2_01 extends MTBaseDownProtocolData {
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
        // Unlike the query reply, there is no status byte, so the rule type follows the trace id
        // directly.
        setTraceId(buffer.readShortLE());
        this.billingModelType = buffer.readByte();
        this.billingVersion = buffer.readShortLE();
        // Type 0 decodes into the list and type 1 into the single duration model. Other types stop
        // after the version.
        if (billingModelType == 0) {
            wmChargeModelDtoList = WmService.decodeWmChargeModel(buffer);
        } else if (billingModelType == 1) {
            wmDurationChargeModelDto = WmService.decodeWmDurationChargeModel(buffer);
        }
    }

    @Override
    public void encode(List<Byte> data) {
        // Fields are appended in the order decode reads them, so a decoded command re-encodes with
        // the same layout.
        DataPackUtil.addShort(data, getTraceId());
        data.add(billingModelType);
        DataPackUtil.addShort(data, billingVersion);
        // Type decides which body is written, so the matching field must be set. With any other
        // type only the five header bytes are emitted.
        if (billingModelType == 0) {
            WmService.encodeWmChargeModel(data, wmChargeModelDtoList);
        } else if (billingModelType == 1) {
            WmService.encodeWmDurationChargeModel(data, wmDurationChargeModelDto);
        }
    }
}
