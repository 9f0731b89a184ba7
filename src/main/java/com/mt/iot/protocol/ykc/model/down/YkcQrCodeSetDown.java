/*
 * Describes the downstream QR-code setting command, whose body is the BCD pile number, a one-byte
 * code type, a one-byte prefix length and a 73-byte ASCII prefix. It can be built whole through
 * the four-argument constructor, or from defaults through the no-arg one and then completed with
 * the Lombok setters.
 */
package com.mt.iot.protocol.ykc.model.down;

import com.mt.iot.datapack.annotation.ProtocolField;
import com.mt.iot.enums.DataTypeEnum;
import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.ykc.model.base.YkcBaseDownProtocolData;
import lombok.Data;

/**
 * 二维码设置指令(远程设置指令)
 */
@ProtocolCmd(cmd = "0xf0", value = "68", version = "1.5")
@Data
public class YkcQrCodeSetDown extends YkcBaseDownProtocolData {
    /**
     * 桩号 BCD码
     */
    @ProtocolField(dataType = DataTypeEnum.BCD, length = 7)
    private String pileNo;

    /**
     * 二维码表达类型
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte codeType;

    /**
     * 二维码前缀长度
     */
    @ProtocolField(dataType = DataTypeEnum.BIN, length = 1)
    private Byte prefixLength;

    /**
     * 二维码前缀
     */
    @ProtocolField(dataType = DataTypeEnum.ASCII, length = 73)
    private String prefix;

    /**
     * prefixLength is stored as given and is not computed from prefix; the prefix itself fills an
     * ASCII field 73 bytes long.
     */
    public YkcQrCodeSetDown(String pileNo, Byte codeType, Byte prefixLength, String prefix) {
        this.pileNo = pileNo;
        this.codeType = codeType;
        this.prefixLength = prefixLength;
        this.prefix = prefix;
    }

    /**
     * Sets codeType to 0 and prefix to a fixed template, leaving pileNo and prefixLength null
     * until they are set through the setters.
     */
    public YkcQrCodeSetDown() {
        this.codeType = (byte) 0;
        this.prefix = "https://charging.example/0000000000000000XX?pileType=multiGun&sn=";
    }
}
