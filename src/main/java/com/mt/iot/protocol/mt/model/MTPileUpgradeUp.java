package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * Reply to an upgrade request, command 0xA1. The body is 4 bytes.
 */
@Data
@ProtocolCmd(cmd = "0xA1", value = "MT", version = "1.00")
public class MTPileUpgradeUp extends MTBaseUpProtocolData {
    private String softwareVersion; // 要更新的软件的版本号 Byte[2] 代表主版本号.代表子版本号
    private byte requestResult; // 请求更新结果 Byte[1] 00H：请求成功 01H：超出更新请求次数上限 02H：版本号无效 03H：与当前版本同版本号 04H：其它原因
    private byte failureCause; // 请求结果失败原因 Byte [1] 如果下载结果不为成功，根据以下值来定位原因，0 表示成功

    @Override
    protected void decode(ByteBuf bb) throws DecodeException {
        this.softwareVersion = bb.readUnsignedByte() + "." + bb.readUnsignedByte(); // 要更新的软件版本号
        // Read signed. 0 means success, and codes 1 to 4 are failures.
        this.requestResult = bb.readByte(); // 请求结果
        this.failureCause = bb.readByte(); // 请求失败原因
    }
}
