package com.mt.iot.protocol.wm.model.V3_00;

import cn.hutool.core.collection.CollUtil;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地站根参数配置
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ProtocolCmd(cmd = "0x802F", value = "WM", version = "3.00")
public class WmDataPackLocalStationConfigV3_00 extends MTBaseDownProtocolData {

    /**
     * 本地站根操作类型
     * 0x02:不携带本地站列表
     */
    private byte operationType;

    /**
     * 仅当操作类型不为0x02时使用
     * 本地站列表
     */
    private List<String> sns;


    @Override
    protected void decode(ByteBuf buf) throws DecodeException {
        this.setTraceId(buf.readShortLE());
        this.operationType = buf.readByte();
        if (this.operationType == 2) {
            return;
        }
        byte num = buf.readByte();
        if (num > 0) {
            this.sns = new ArrayList<>();
            for (int i = 0; i < num; i++) {
                this.sns.add(String.valueOf(buf.readCharSequence(28, CharsetUtil.UTF_8)).replace("\\u0000", "").trim());
            }
        }
    }

    @Override
    public void encode(List<Byte> byteList) {
        DataPackUtil.addShort(byteList, this.getTraceId());
        byteList.add(this.operationType);
        if (this.operationType == 2) {
            return;
        }
        if (CollUtil.isEmpty(this.sns)) {
            byteList.add((byte) 0);
        } else {
            byteList.add((byte) this.sns.size());
            for (String sn : this.sns) {
                byte[] snBytes = DataPackUtil.getLengthStr(sn, 28);
                for (byte b : snBytes) {
                    byteList.add(b);
                }
            }
        }
    }
}
