/*
 * Sets a charge station's billing model. Decode and encode mirror each other: trace id, then
 * billing version, then the charge model entries, whose layout belongs to WmService's
 * decodeWmChargeModel and encodeWmChargeModel.
 */
package com.mt.iot.protocol.wm.model.V2_10;

import com.mt.iot.datapack.bean.dto.WmChargeModelDto;
import com.mt.iot.datapack.service.WmService;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import lombok.Data;

import java.util.List;

/**
 * 0x8023, 设置充电桩计费模型
 */
@ProtocolCmd(cmd = "0x8023", value = "WM", version = "2.10")
@Data
public class WmDataPackBillingModeSetV2_10 extends MTBaseDownProtocolData {

    private short billingVersion;
    private List<WmChargeModelDto> list;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        this.setTraceId(data.readShortLE());
        // Unlike the query reply, no state byte gates this; the version always follows the trace
        // id.
        billingVersion = (short) data.readShortLE();
        list = WmService.decodeWmChargeModel(data);
    }

    @Override
    public void encode(List<Byte> result) {
        DataPackUtil.addShort(result, this.getTraceId());
        DataPackUtil.addShort(result, billingVersion);

        // This must come after the version so the entries appear in the same order that decode
        // reads them.
        WmService.encodeWmChargeModel(result, list);
    }
}
