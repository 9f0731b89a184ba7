/*
 * Builds the request listing which data type bytes to query: encode writes the trace id, a count
 * byte and then each item byte, and decode reads the same layout back into dataList.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取桩端信息
 */
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x800C", value = "WM", version = "3.00")
@Data
public class WmDataPackPileDataInfoV3_00 extends MTBaseDownProtocolData {

    private List<Byte> dataList;

    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        this.setTraceId(data.readShortLE());
        // The signed count makes zero or values above 127 leave dataList null rather than empty.
        byte num = data.readByte();
        if (num > 0) {
            this.dataList = new ArrayList<>();
            for (int i = 0; i < num; i++) {
                this.dataList.add(data.readByte());
            }
        }
    }

    @Override
    public void encode(List<Byte> datas) {
        DataPackUtil.addShort(datas, this.getTraceId());
        // A null or empty list still writes a zero count byte, so the reader always finds the
        // count field after the trace id.
        if (CollUtil.isEmpty(this.dataList)) {
            datas.add((byte) 0);
        } else {
            datas.add((byte) this.dataList.size());
            datas.addAll(this.dataList);
        }
    }


}
