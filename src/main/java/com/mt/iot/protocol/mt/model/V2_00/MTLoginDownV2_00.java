/*
 * Holds the login reply for command 0x02 of version 2.00. decode and encode walk the same 15-byte
 * layout in the same order: six time bytes, three single bytes, an int, then a short. Any change
 * to one method must be mirrored in the other.
 */
package com.mt.iot.protocol.mt.model.V2_00;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseDownProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * <ul>
 *     <li>平台时间 HEX 6字节</li>
 *     <li>钟表计时标志 HEX 1字节</li>
 *     <li>充电桩登陆响应 HEX 1字节</li>
 *     <li>失败原因 HEX 1字节</li>
 *     <li>计费模型编号 LE 4字节</li>
 *     <li>下次间隔上报 LE 2字节</li>
 * </ul>
 */
@Data
@ProtocolCmd(value = "MT", version = "2.00", cmd = "0x02")
@EqualsAndHashCode(callSuper = false)
public class MTLoginDownV2_00 extends MTBaseDownProtocolData {

    private static final Logger log = LoggerFactory.getLogger(MTLoginDownV2_00.class);

    /**
     * 平台时间
     */
    private Date platformTime;
    /**
     * 钟表计时标志
     */
    private int timingMark;
    /**
     * 充电桩登入应答
     */
    private int loginResp;
    /**
     * 失败原因
     */
    private int failCause = 0;
    /**
     * 计费模型编号
     */
    private int billingModelId;
    /**
     * 下一间隔上报
     */
    private short nextIntervalReport;


    @Override
    protected void decode(ByteBuf data) throws DecodeException {
        byte[] d = new byte[6];
        data.readBytes(d);
        // Starts at 0, so if buf2Date throws, the error is only logged and platformTime becomes
        // the epoch, new Date(0). The remaining fields are still decoded.
        long cdate = 0;
        try {
            cdate = DataPackUtil.buf2Date(d, 0);
        } catch (Exception ex) {
            log.info("ParserBillingModel decode err", ex);
        }
        this.platformTime = new Date(cdate);
        // readUnsignedByte returns 0 to 255 as an int, so the wire byte 0xFF is stored as 255, not
        // -1.
        this.timingMark = data.readUnsignedByte();
        this.loginResp = data.readUnsignedByte();
        this.failCause = data.readUnsignedByte();
        this.billingModelId = data.readIntLE();
        this.nextIntervalReport = data.readShortLE();
    }

    @Override
    public void encode(List<Byte> byteToList) {
        // platformTime must be set before encoding because getTime() is called on it, and only six
        // bytes of the converted date are written.
        byte[] data = DataPackUtil.date2buf(platformTime.getTime());
        for (int j = 0; j < 6; j++) {
            byteToList.add(data[j]);
        }
        // Each cast keeps only the low eight bits, so a field holding 300 is sent as 44.
        byteToList.add((byte) this.timingMark);
        byteToList.add((byte) this.loginResp);
        byteToList.add((byte) this.failCause);
        byte[] b = DataPackUtil.intToBytesLittle(this.billingModelId);
        for (int j = 0; j < b.length; j++) {
            byteToList.add(b[j]);
        }
        DataPackUtil.addShort(byteToList, this.nextIntervalReport);
    }
}
