/*
 * Carries downstream command 0x32 with router settings. decode and encode walk one 72-byte layout:
 * a 2-byte ID, a 32-byte SSID, a 32-byte password, four IPv4 octets and a 2-byte port.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;
import lombok.Data;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ProtocolCmd(value = "MT", version = "1.00", cmd = "0x32")
@Data
public class MTWiffParmConfDown extends MTBaseDownProtocolData {
    /**
     * 下发的ID号
     */
    private short confId;

    /**
     * 路由器SSID
     */
    private String routerSsid;

    /**
     * 路由器密码
     */
    private String routerPassword;

    /**
     * IP地址,4字节，无符号，正常IPV4
     */
    private String ipAddr;

    /**
     * 端口号
     */
    private short prot;

    @Override
    protected void decode(ByteBuf byteBuf) throws DecodeException {
        confId = byteBuf.readShortLE();

        // The 32 bytes are decoded as UTF-8 and trimmed; String.trim strips every character up to
        // U+0020, so trailing NUL padding goes too.
        routerSsid = String.valueOf(byteBuf.readCharSequence(32, CharsetUtil.UTF_8)).trim();

        routerPassword = String.valueOf(byteBuf.readCharSequence(32, CharsetUtil.UTF_8)).trim();

        StringBuffer sb = new StringBuffer();
        // Each octet is read unsigned, so 0xC0 prints as 192 and not -64.
        sb.append(byteBuf.readUnsignedByte()).append(".").append(byteBuf.readUnsignedByte()).append(".").append(byteBuf.readUnsignedByte()).append(".").append(byteBuf.readUnsignedByte());
        ipAddr = sb.toString();

        prot = byteBuf.readShortLE();

    }

    @Override
    public void encode(List<Byte> list) {
        DataPackUtil.addShort(list, confId);
        byte[] routerSsid=DataPackUtil.getLengthStr(this.routerSsid, 32);
        byte zero = 0;
        for (int i = 0; i < routerSsid.length; i++) {
            list.add(routerSsid[i]);
        }

        // A null or blank password becomes an empty string, so the helper never gets null and
        // still pads the field to 32 bytes.
        if(StringUtils.isBlank(routerPassword)) routerPassword="";
            byte[] routerPassword=DataPackUtil.getLengthStr(this.routerPassword,32);
            for (byte b : routerPassword) {
                list.add(b);
            }

        String[] ipAddr_arr=ipAddr.split("\\.");
        // An address that does not split into exactly four parts is sent as 0.0.0.0. Each part is
        // cast to byte, so 255 goes out as 0xFF. A non-numeric part makes parseInt throw.
        if(ipAddr_arr.length==4) {
            list.add((byte) Integer.parseInt(ipAddr_arr[0]));
            list.add((byte) Integer.parseInt(ipAddr_arr[1]));
            list.add((byte) Integer.parseInt(ipAddr_arr[2]));
            list.add((byte) Integer.parseInt(ipAddr_arr[3]));
        }else{
            list.add(zero);
            list.add(zero);
            list.add(zero);
            list.add(zero);
        }
        DataPackUtil.addShort(list,prot);
    }
}
