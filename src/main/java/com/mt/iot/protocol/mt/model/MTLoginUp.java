/*
 * Decodes an uplink login request. Three one-byte pairs become major.minor version strings, and an
 * 8-byte serial number and a 16-byte model name are read as UTF-8 text. Only when the protocol
 * version reads exactly 2.00 are a one-byte id and a 6-byte login time read after them. Any
 * failure while reading, including a buffer that is too short, is logged and rethrown as
 * DecodeException, so the decode never returns a partial result silently.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
@ProtocolCmd(cmd = "0x01" , value = "MT" , version = "1.00")
public class MTLoginUp extends MTBaseUpProtocolData {

    private static final Logger log = LoggerFactory.getLogger(MTLoginUp.class);
    /**
     * 协议版本号
     */
    private String protocolVersion;
    /**
     * 软件版本号
     */
    private String softwareVersion;
    /**
     * 硬件版本号
     */
    private String hardwareVersion;
    /**
     * 产品序列号，8字节
     */
    private String productSerialNumber;
    /**
     * 产品型号
     */
    private String productModel;
    /**
     * 交易流水号
     */
    private byte procedureId;

    /**
     * 充电器登录时间，毫秒，协议版本2.00才有
     */
    private long loginTime;

    @Override
    protected void decode(ByteBuf binData) throws DecodeException {
        try {
            // 协议版本号，如 0x01 0x00 显示为 1.00
            short protocolM = binData.readUnsignedByte();
            // A minor below 10 gets a leading zero, so bytes 1 and 5 give 1.05 rather than 1.5.
            // Minors from 10 to 255 print as they are, so 1 and 100 give 1.100.
            short protocolS = binData.readUnsignedByte();
            if (protocolS < 10) {
                protocolVersion =  protocolM  + "." + "0" + protocolS;
            } else {
                protocolVersion =  protocolM  + "." + protocolS;
            }

            //软件版本号
            short softwareVersionMain = binData.readUnsignedByte();
            short softwareVersionSlave = binData.readUnsignedByte();
            if (softwareVersionSlave < 10) {
                softwareVersion =  softwareVersionMain  + "." + "0" + softwareVersionSlave;
            } else {
                softwareVersion =  softwareVersionMain  + "." + softwareVersionSlave;
            }
            //硬件版本号
            short hardwareVersionMain = binData.readUnsignedByte();
            short hardwareVersionSlave = binData.readUnsignedByte();
            if (hardwareVersionSlave < 10) {
                hardwareVersion =  hardwareVersionMain  + "." + "0" + hardwareVersionSlave;
            } else {
                hardwareVersion =  hardwareVersionMain  + "." + hardwareVersionSlave;
            }
            // 产品序列号，8字节
            byte[] protuctBuf = new byte[8];
            binData.readBytes(protuctBuf);
            // trim drops NUL or space padding from the fixed-width field. The model name below is
            // handled the same way.
            productSerialNumber = new String(protuctBuf, "UTF-8").trim();

            // 产品型号
            byte[] productModelBuf = new byte[16];
            binData.readBytes(productModelBuf);
            productModel = new String(productModelBuf, "UTF-8").trim();
            // This is an exact string match, so only major 2 with minor 0 reads the extra 7 bytes.
            // Any other version leaves procedureId and loginTime untouched and leaves those bytes
            // unread.
            if ("2.00".equals(protocolVersion)) {
                // 交易流水号
                procedureId = binData.readByte();
                // 充电器登录时间，毫秒
                byte[] timeBuf = new byte[6];
                binData.readBytes(timeBuf);
                // The time is stored as whatever buf2Date returns for the six bytes. Unlike in the
                // login reply, a parse error here aborts the decode.
                loginTime = DataPackUtil.buf2Date(timeBuf, 0);
            }

        } catch (Exception e) {
            log.error("decode err ", e);
            // The wrapping gives callers one exception type, whether the cause is a buffer
            // underrun, a charset error or a time parse error.
            throw new DecodeException(e);
        }
    }
}
