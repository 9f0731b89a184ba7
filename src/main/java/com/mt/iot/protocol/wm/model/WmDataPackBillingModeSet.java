/*
 * Holds the down-link 0x8023 message that sets a billing model. It carries a trace id, the billing
 * model version and a list of charge-model rates. decode and encode handle these in the same
 * order, and WmService converts the rate list in both directions.
 */
package com.mt.iot.protocol.wm.model;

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
 * 0x8023 计费模型设置
 */
@Data
@ProtocolCmd(cmd = "0x8023", value = "WM", version = "2.00")
public class WmDataPackBillingModeSet extends MTBaseDownProtocolData {

    /**
     * 计费模型版本
     */
    private short billingVersion;

    /**
     * 费率信息
     */
    private List<WmChargeModelDto> list;


    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        setTraceId(buf.readShortLE());
        billingVersion  = buf.readShortLE();
        this.list = WmService.decodeWmChargeModel(buf);
    }

    @Override
    public void encode(List<Byte> list) {
        DataPackUtil.addShort(list, getTraceId());
        DataPackUtil.addShort(list, billingVersion);
        // this.list is the rate field. The bare name list here is the output byte list, because
        // the parameter shadows the field.
        WmService.encodeWmChargeModel(list, this.list);
    }

}
