package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;

import io.netty.buffer.ByteBuf;

import lombok.Data;

/**
 * Upgrade package download result, command 0xA4. The body is 4 bytes.
 */
@Data
@ProtocolCmd(cmd = "0xA4", value = "MT", version = "1.00")
public class MTPileUpgradePackDownloadUp extends MTBaseUpProtocolData {
    private String softwareVersion; // 要更新的软件的版本号 Byte[2] 代表主版本号.代表子版本号
    private byte downloadResult; // 下载结果 Byte [1] 0：下载成功 1：文件 CHECKSUM 校验失败 2：文件大小不匹配 3：更新包下载失败 4：未知错误
    private byte failureCause; // 下载结果为失败的原因 Byte [1] 0: 无 1: URL 不是一个有效的地址 2: FTP 用户名/密码不正确 3: FTP 未开启被动传输模式 4：更新包文件 URL 不存在 5：无效的硬件版本 6：IP 地址无效 99: 其它原因

    @Override
    protected void decode(ByteBuf bb) throws DecodeException {
        this.softwareVersion = bb.readUnsignedByte() + "." + bb.readUnsignedByte(); // 要更新的软件版本号
        // Read signed. All listed codes, including 99, fit below 128.
        this.downloadResult = bb.readByte(); // 下载结果
        this.failureCause = bb.readByte(); // 下载失败原因
    }
}
