/*
 * Carries the 0x8C MT down command, which cancels a whitelist card configuration by its two-byte
 * configuration ID and holds nothing else.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.List;

import lombok.Data;

/*
   0X8C白名单卡配置取消
 */
@ProtocolCmd(cmd = "0x8C", value = "MT", version = "1.00")
@Data
public class MTWhitelistCardConfCancelDown extends MTBaseDownProtocolData {

    /**
     * 配置ID
     */
    private short confId;

    @Override
    public void encode(List<Byte> dataList) {
        DataPackUtil.addShort(dataList, this.confId);
    }

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        // The ID is read little-endian, so bytes 0x01 0x02 give 0x0201 (513). Because short is
        // signed, a value above 32767 comes back negative.
        this.confId = data.readShortLE();
    }
}
