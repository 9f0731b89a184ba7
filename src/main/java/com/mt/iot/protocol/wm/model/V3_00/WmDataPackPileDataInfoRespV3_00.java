/*
 * Decodes a reply holding a list of data items: a little-endian trace id, then a count byte, then
 * for each entry a data type byte and a result byte, followed by one unsigned value byte only when
 * the result is zero.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.datapack.bean.dto.WmPileDataInfoDetailDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取桩端信息
 */
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x000C", value = "WM", version = "3.00")
@Data
public class WmDataPackPileDataInfoRespV3_00 extends MTBaseUpProtocolData {

    private List<WmPileDataInfoDetailDto> dataList;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        this.setTraceId(data.readShortLE());
        // The count is read as a signed byte, so zero or any count above 127 skips the loop and
        // leaves dataList null.
        byte num = data.readByte();
        if (num > 0) {
            this.dataList = new ArrayList<>();
            for (int i = 0; i < num; i++) {
                WmPileDataInfoDetailDto dataInfoDetailDto = new WmPileDataInfoDetailDto();
                dataInfoDetailDto.setDataType(data.readByte());
                byte result = data.readByte();
                dataInfoDetailDto.setResult(result);
                // A nonzero result means no value byte follows, so reading one anyway would shift
                // every later entry by a byte.
                if (result == 0) {
                    dataInfoDetailDto.setValue(data.readUnsignedByte());
                }
                this.dataList.add(dataInfoDetailDto);
            }
        }
    }

}
