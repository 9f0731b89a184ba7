/*
 * Turns raw MT and WM frames into BusinessData and writes BusinessData back out as frames.
 * deSerialize reads the two-character begin sign, then hands the buffer to the matching header
 * parser. That parser reads fields in wire order, pulls the body through BusinessDataParser, and
 * validates the trailing check byte, throwing on mismatch. serialize writes the same layouts. It
 * finishes with a check byte: DataPackUtil.checkData for MT, and a BCC over every earlier byte for
 * WM.
 */
package com.mt.iot.gateway.service;

import com.alibaba.fastjson2.JSON;
import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.enums.ProtocolVersionEnum;
import com.mt.iot.gateway.dto.BusinessData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.util.CharsetUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 解析/反解析
 */
public class ProtocolSerialize {
    private static final Logger log = LoggerFactory.getLogger(ProtocolSerialize.class);
    public ProtocolSerialize() {
    }

    /**
     * The receive time is stamped before any parsing, so it is set even if a later step throws.
     */
    public static BusinessData deSerialize(ByteBuf in) {
        BusinessData businessData = new BusinessData();
        businessData.setGatewayReceiveTime(System.currentTimeMillis());
        // The first two bytes are decoded as UTF-8 and looked up as a begin-sign code.
        BeginSignEnum bs=BeginSignEnum.getBeginSignEnum(String.valueOf(in.readCharSequence(2,CharsetUtil.UTF_8)));
        businessData.setBeginSign(bs);
        // MT frames carry no protocol number or version, so fixed values are filled in here. WM
        // frames read theirs from the header.
        if (bs==BeginSignEnum.MT){
            businessData.setProtocolNum(1);
            businessData.setProtocolVersion(ProtocolVersionEnum.V_1_0.getCode());
            parsMtHead(businessData,in);
        }else if (bs==BeginSignEnum.WM) {

            parsMwHead(businessData,in);
        }
        // Any other sign returns with only the receive time and begin sign set, and the rest of
        // the buffer is left unread.
        return businessData;
    }

    public static void parsMtHead(BusinessData businessData,ByteBuf in){
        // MT layout after the sign: 32-byte serial number, 1-byte encrypt flag, 1-byte command,
        // 2-byte little-endian length, body, 1 check byte. The whole frame is 39 + N bytes for an
        // N-byte body. Padding spaces are trimmed from the serial number.
        String chargingPileSn = String.valueOf(in.readCharSequence(32, CharsetUtil.UTF_8)).trim();
        businessData.setChargingPileSn(chargingPileSn.trim());
        businessData.setIsEncrypt(in.readUnsignedByte());
        short cmd = in.readUnsignedByte();
        businessData.setCommand(cmd);
        businessData.setLength(in.readUnsignedShortLE());
        BusinessDataParser.deMtParse(in, businessData);
        byte checkCode = in.readByte();//校验码
        businessData.setCheckCode(checkCode);
        // The check byte covers only the command and the body, not the serial number or the flags.
        if (DataPackUtil.checkData((byte) cmd, businessData.getBody()) == checkCode) {
            // The log dump copies from index 0 to capacity, regardless of reader index. The copy
            // is released right after logging.
            ByteBuf copiedBuffer = in.copy(0, in.capacity());
            log.info("gateway channel receive data =======》 chargingPileSn:{},cmd:0x{},bs:{},data:{}", chargingPileSn,
                    String.format("%04x", cmd), businessData.getBeginSign().getCode(),
                    ByteBufUtil.hexDump(copiedBuffer).toUpperCase());
            copiedBuffer.release();
        } else {
            ByteBuf copiedBuffer = in.copy(0, in.capacity());
            log.error("gateway channel 数据校验失败 =======》 chargingPileSn:{},cmd:0x{},bs:{},data:{}", chargingPileSn,
                    String.format("%04x", cmd), businessData.getBeginSign().getCode(),
                    ByteBufUtil.hexDump(copiedBuffer).toUpperCase()
            );
            copiedBuffer.release();
            throw new RuntimeException("数据校验失败");
        }
    }

    public static void parsMwHead(BusinessData businessData,ByteBuf in) {
        businessData.setProtocolNum(in.readUnsignedByte());
        // Two version bytes, passed to readBcdVersion in wire order because Java evaluates
        // arguments left to right.
        businessData.setProtocolVersion(DataPackUtil.readBcdVersion(in.readByte(), in.readByte()));
        // The WM serial-number field is 28 bytes, against 32 for MT.
        String chargingPileSn = String.valueOf(in.readCharSequence(28, CharsetUtil.UTF_8)).trim();
        businessData.setChargingPileSn(chargingPileSn.trim());
        businessData.setIsEncrypt(in.readUnsignedByte());
        // The WM command is 16 bits little-endian, which allows values such as 0x8001.
        int cmd = in.readUnsignedShortLE();
        businessData.setCommand(cmd);
        businessData.setLength(in.readUnsignedShortLE());
        BusinessDataParser.deMwParse(in, businessData);
        byte checkCode = in.readByte();//校验码
        businessData.setCheckCode(checkCode);
        // The check rereads the frame from the marked reader index. It assumes the mark sits at
        // the frame start and that capacity equals the frame length. The check covers every byte
        // except the last; the last byte is then read again so the reader index ends at capacity.
        in.resetReaderIndex();
        byte[] bytes = new byte[in.capacity() - 1];
        in.readBytes(bytes);
        in.readByte();
        // BCC is computed over the sign, header and body together, unlike the MT check.
        if (DataPackUtil.bccCheck(bytes) == checkCode) {
            ByteBuf copiedBuffer = in.copy(0, in.capacity());
            log.info("gateway channel receive data =======》 chargingPileSn:{},cmd:0x{},bs:{},data:{}", chargingPileSn,
                    String.format("%04x", cmd), businessData.getBeginSign().getCode(),
                    ByteBufUtil.hexDump(copiedBuffer).toUpperCase());
            copiedBuffer.release();
        } else {
            ByteBuf copiedBuffer = in.copy(0, in.capacity());
            log.error("gateway channel checkData  =======》 chargingPileSn:{},cmd:0x{},bs:{},data:{}", chargingPileSn,
                    String.format("%04x", cmd), businessData.getBeginSign().getCode(),
                    ByteBufUtil.hexDump(copiedBuffer).toUpperCase()
            );
            copiedBuffer.release();
            throw new RuntimeException("数据校验失败");
        }
    }

    /**
     * Writes at the buffer's writer index. Any sign other than MT or WM returns the buffer
     * unchanged.
     */
    public static ByteBuf serialize(BusinessData businessData, ByteBuf in) throws Exception {
        BeginSignEnum beginSignEnum = businessData.getBeginSign();
        if (beginSignEnum == BeginSignEnum.MT) {
            in.writeCharSequence(businessData.getBeginSign().getCode(), CharsetUtil.US_ASCII);
            // The serial number is written as a fixed 32-byte field built by getLengthStr.
            in.writeBytes(DataPackUtil.getLengthStr(businessData.getChargingPileSn(), 32));
            in.writeByte(businessData.getIsEncrypt());
            in.writeByte(businessData.getCommand());
            byte[] body = businessData.getBody();
            // writeShortLE keeps only the low 16 bits, so a body must stay within 65535 bytes.
            in.writeShortLE(body.length);
            in.writeBytes(body);
            in.writeByte((int) DataPackUtil.checkData((byte) businessData.getCommand(), body));
        } else if (beginSignEnum == BeginSignEnum.WM) {
            // The mark lets the reader index return to the frame start after the BCC read below.
            // The buffer is expected to start empty, with reader and writer at 0.
            in.markReaderIndex();
            in.writeCharSequence(businessData.getBeginSign().getCode(), CharsetUtil.US_ASCII);
            in.writeByte(businessData.getProtocolNum());
            String protocolVersion = businessData.getProtocolVersion();
            // Example: "1.5" splits to ["1","5"], and each part is written as one BCD byte.
            // "1.5.0" gives three parts, and "1." gives one because split drops the trailing empty
            // string; both throw.
            String[] s = protocolVersion.split("\\.");
            if (s.length != 2) {
                throw new RuntimeException("协议版本号不符合规定 :" + JSON.toJSONString(businessData));

            }
            String s0 = s[0];
            // Parts longer than two digits cannot fit in one BCD byte, so they are rejected.
            // Non-numeric parts make Byte.valueOf throw NumberFormatException.
            if (s0.length() > 2) {
                throw new RuntimeException("协议主版本号长度不符合规定 :" + JSON.toJSONString(businessData));
            } else {
                in.writeByte((int) DataPackUtil.byte2bcdByte(Byte.valueOf(s0)));//协议主版本
            }
            String s1 = s[1];
            if (s1.length() > 2) {
                throw new RuntimeException("协议次版本号长度不符合规定 :" + JSON.toJSONString(businessData));
            } else {
                in.writeByte((int) DataPackUtil.byte2bcdByte(Byte.valueOf(s1)));//协议次版本
            }
            in.writeBytes(DataPackUtil.getLengthStr(businessData.getChargingPileSn(), 28));//:6. 28字节 ASCII 码 充电桩编号
            in.writeByte(businessData.getIsEncrypt());//:7.加密标志：1 字节
            in.writeShortLE((int) businessData.getCommand());//:8.业务指令：2字节
            byte[] body = businessData.getBody();
            in.writeShortLE(body.length);//:9.实际业务数据长度：2字节 实际业务数据的长度
            in.writeBytes(body);//:10.实际数据 N：N字节
            // Reads every byte written so far, from the sign through the body, to compute the BCC.
            // This advances the reader index.
            byte[] bytes = new byte[in.writerIndex()];
            in.readBytes(bytes);
            in.writeByte((int) DataPackUtil.bccCheck(bytes));//:11.校验码：1字节
            // Restores the reader index to the mark, so the whole frame, check byte included, is
            // readable by the caller.
            in.resetReaderIndex();
        }

        return in;
    }
}
