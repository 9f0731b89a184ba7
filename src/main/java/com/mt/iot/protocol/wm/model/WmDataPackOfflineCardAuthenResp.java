/*
 * Carries the answer to an offline card authentication: trace id, result code, card balance and a
 * billing flag, followed by the station rate list only when that flag is nonzero. Parsing and
 * writing of that list is handed to WmService. decode and encode must test the flag the same way
 * so both sides agree on whether the list bytes are present.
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
 * 离线卡认证响应
 */
@ProtocolCmd(cmd = "0x8008", value = "WM", version = "2.00")
@Data
public class WmDataPackOfflineCardAuthenResp extends MTBaseDownProtocolData {
    /**
     * 结果
     * 00：准许充电相同逻辑卡空闲
     * 01：禁止不存在
     * 02：禁止无效
     * 03：禁止未开户/开户失败
     * 04：禁止余额不足
     * 05：禁止挂失
     * 06：禁止时段限制
     */
    private byte result;
    /**
     * 车主卡余额
     */
    private double carSurplusMoney;
    /**
     * 车主计费标识
     * 00：未分组;
     * 01：有分组信息
     * ►	有分组信息:
     * a) 电站费率信息
     * b) 电站放电费率信息
     */
    private byte carBillingIdentification;
    /**
     * a) 电站费率信息
     */
    private List<WmChargeModelDto> list;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        setTraceId(in.readShortLE());
        this.result = in.readByte();
        // The wire value is an unsigned 4-byte little-endian count of ten-thousandths; a raw
        // 123456 yields 12.3456.
        this.carSurplusMoney = in.readUnsignedIntLE() * 1.0 / 10000;
        this.carBillingIdentification = in.readByte();
        if (carBillingIdentification != 0) {
            this.list = WmService.decodeWmChargeModel(in);
        }
    }

    @Override
    public void encode(List<Byte> out) {
        DataPackUtil.addShort(out, getTraceId());
        out.add(this.result);
        // This scales back by 10000 and rounds, so 2999.9999 becomes 3000.
        DataPackUtil.addInt(out, (int) Math.round(this.carSurplusMoney * 10000));
        out.add(this.carBillingIdentification);
        // Any nonzero flag, not just 01, makes the list be written.
        if (carBillingIdentification != 0) {
            WmService.encodeWmChargeModel(out, this.list);
        }

    }
}
