/*
 * Parses and writes YKC frames. A frame is a 1-byte header, a 1-byte length, a 2-byte
 * little-endian sequence number, an encrypt flag, a command, the body and a 2-byte CRC16. The
 * length counts the sequence number through the body, and the CRC covers exactly those bytes.
 * deSerialize fills BusinessData with fixed protocol number 2 and version "1.5" after verifying
 * the CRC. serialize rebuilds the same layout from BusinessData.
 */
package com.mt.iot.gateway.service;

import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.gateway.dto.BusinessData;
import com.mt.iot.util.CrcUtil;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 解析/反解析
 */
public class YkcProtocolSerialize {
    private static final Logger log = LoggerFactory.getLogger(YkcProtocolSerialize.class);
    private static final Integer FIXED_LENGTH = 4;//流水号2 加密标志1 命令字1

    /**
     * crc校验计算
     */
    private static void crcCheck(byte[] data, byte[] check) {
        // The computed CRC is turned into two bytes by getIntegerBytes and compared byte by byte
        // with the received pair. Any difference throws.
        Short crc16 = CrcUtil.calcCrc16(data);
        byte[] shortToBytesLittle = DataPackUtil.getIntegerBytes(crc16, 2);
        for (int i = 0; i < 2; i++) {
            if (shortToBytesLittle[i] != check[i]) {
                throw new RuntimeException("CRC数据校验失败");
            }
        }
    }

    public static BusinessData deSerialize(ByteBuf in) {
        BusinessData businessData = new BusinessData();
        businessData.setGatewayReceiveTime(System.currentTimeMillis());
        Byte bs = in.readByte();
        // The begin-sign code is parsed as a hex byte. A mismatch throws, with the reader index
        // already one byte past the header.
        if (Byte.valueOf(BeginSignEnum.YKC.getCode(),16).equals(bs) ) {
            int length = Byte.toUnsignedInt(in.readByte()); // 数据长度：流水号+加密标志+命令字+数据体
            Short flowCode = in.readShortLE();     //序列号
            byte rsv = in.readByte();              //加密标志
            byte cmd = in.readByte();              //命令字
            // Example: length 13 gives a 9-byte body. A length below 4 makes the array size
            // negative, and Java throws NegativeArraySizeException.
            byte[] body = new byte[length - FIXED_LENGTH]; //数据体长度 = 数据长度 - 固定长度
            in.readBytes(body);
            byte[] crcByte = new byte[2];
            in.readBytes(crcByte);
            byte[] copy = new byte[length];
            // getBytes uses an absolute index and does not move the reader, so this assumes the
            // frame starts at index 0. It copies the length bytes after the header and length
            // byte.
            in.getBytes(2, copy);
            crcCheck(copy, crcByte);
            businessData.setBeginSign(BeginSignEnum.YKC);
            businessData.setProtocolNum(2);
            businessData.setProtocolVersion("1.5");
            // YKC headers carry no serial number, so it is left null.
            businessData.setChargingPileSn(null);
            businessData.setIsEncrypt(rsv);
            businessData.setCommand(cmd);
            businessData.setLength(length - FIXED_LENGTH);
            businessData.setSequenceNo(flowCode.intValue());
            businessData.setBody(body);
        }else{
            throw new RuntimeException("非云快充1.5版本协议指令");
        }
        return businessData;
    }


    public static ByteBuf serialize(BusinessData businessData, ByteBuf in) throws Exception {
        BeginSignEnum bs = businessData.getBeginSign();
        if (BeginSignEnum.YKC.equals(bs)) { //云快充帧头
            in.writeByte(Byte.valueOf(BeginSignEnum.YKC.getCode(),16));
            byte[] body = businessData.getBody();
            int length =FIXED_LENGTH + businessData.getBody().length;
            // byteValue keeps only the low 8 bits, so length must stay within 255, which allows a
            // body of at most 251 bytes.
            in.writeByte(Integer.valueOf(length).byteValue()); // 数据长度：流水号+加密标志+命令字+数据体
            //获取流水号
            if (businessData.getSequenceNo()==null){
                in.writeShortLE(0);
            }else {
                in.writeShortLE(businessData.getSequenceNo());
            }
            // The encrypt flag is always written as 0, and businessData's encrypt value is not
            // used here.
            in.writeByte(0);
            in.writeByte(businessData.getCommand());     //命令字
            in.writeBytes(body);
            byte[] copy = new byte[length];
            // As in deSerialize, the CRC input is read from absolute index 2, so the frame must be
            // written from the buffer's start.
            in.getBytes(2, copy);
            in.writeBytes(DataPackUtil.shortToBytesLittle(CrcUtil.calcCrc16(copy).shortValue()));//crc
        } else {
            throw new RuntimeException("非云快充1.5版本协议指令");
        }
        return in;
    }
}
