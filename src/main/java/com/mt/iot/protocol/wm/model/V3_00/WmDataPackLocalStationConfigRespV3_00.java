package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.datapack.bean.dto.WmLocalStationConfigDetailDto;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地站根参数配置响应
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x002F", value = "WM", version = "3.00")
public class WmDataPackLocalStationConfigRespV3_00 extends MTBaseUpProtocolData {

    /**
     * 本地站根操作类型
     */
    private byte operationType;
    /**
     * 本地站列表
     */
    private List<WmLocalStationConfigDetailDto> dataList;


    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
        this.operationType = buf.readByte();
        byte num = buf.readByte();
        if (num > 0) {
            this.dataList = new ArrayList<>();
            for (int i = 0; i < num; i++) {
                WmLocalStationConfigDetailDto dto = new WmLocalStationConfigDetailDto();
                dto.setSn(String.valueOf(buf.readCharSequence(28, CharsetUtil.UTF_8)).replace("\\u0000", "").trim());
                dto.setResult(buf.readByte());
                this.dataList.add(dto);
            }
        }
    }


}
