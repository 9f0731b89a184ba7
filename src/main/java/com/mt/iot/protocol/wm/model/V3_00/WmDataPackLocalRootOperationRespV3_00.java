/*
 * Decodes the charger's reply to a local root operation: trace id, operation type, result, and a
 * tier byte that is only present in one case.
 */
package com.mt.iot.protocol.wm.model.V3_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * 本地Root操作应答
 */
@ProtocolCmd(cmd = "0x0040", value = "WM", version = "3.00")
@Data
public class WmDataPackLocalRootOperationRespV3_00 extends MTBaseUpProtocolData {

    /**
     * 操作类型
     */
    private byte operationType;

    /**
     * 操作结果
     */
    private byte result;

    /**
     * 操作类型为2、结果为0x00时才有Tier数据
     */
    private byte tier;


    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        //平台事务处理序列号
        setTraceId(in.readShortLE());
        //操作类型
        operationType = in.readByte();
        //操作结果
        result = in.readByte();
        // The tier byte is read only for operation type 2 with result 0x00; otherwise no byte is
        // consumed and tier stays 0, the same value as a real tier of 0.
        if(operationType == 2 && result == 0x00){
            tier = in.readByte();
        }
    }

}
