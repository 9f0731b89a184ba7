package com.mt.iot.protocol.mt.model.V2_00;

import com.mt.iot.datapack.bean.dto.WmSsidInfoDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@ProtocolCmd(cmd = "0xEF", value = "MT", version = "2.00")
@Data
public class MTWifiModelSsidUpV2_00 extends MTBaseUpProtocolData {

    /**
     * 查询 ID
     */
    private short queryId;
    /**
     * 查询结果
     */
    private byte result;
    /**
     * SSID 信息列表
     */
    private List<WmSsidInfoDto> ssidInfoList;

    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        queryId = buf.readShortLE();
        result = buf.readByte();
        byte ssidNum = buf.readByte();
        if (ssidNum > 0) {
            ssidInfoList = new ArrayList<>();
            for (int i = 0; i < ssidNum; i++) {
                WmSsidInfoDto ssidInfoDto = new WmSsidInfoDto();
                // SSID 名称固定 32 字节
                String ssidName = "" + buf.readCharSequence(32, CharsetUtil.UTF_8);
                ssidName = ssidName.replace("\\u0000", "");
                ssidName = ssidName.trim();
                ssidInfoDto.setSsidName(ssidName);
                ssidInfoDto.setSsidSignalValue(buf.readByte());
                ssidInfoDto.setSsidSafeMode(buf.readByte());
                ssidInfoList.add(ssidInfoDto);
            }
        }
    }
}
