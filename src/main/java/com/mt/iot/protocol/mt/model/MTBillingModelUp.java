/*
 * Decodes the pile's clock from the 0x03 upstream message by reading six bytes and turning them,
 * via DataPackUtil.buf2Date, into a millisecond value stored as chargingPileSysTime.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 充电桩计费模型上行消息
 *
 * @apiNote 0x03
 **/
@EqualsAndHashCode(callSuper = false)
@Data
@ProtocolCmd(cmd = "0x03", value = "MT", version = "1.00")
public class MTBillingModelUp extends MTBaseUpProtocolData {

    /** 日志对象 */
    private static final Logger log = LoggerFactory.getLogger(MTBillingModelUp.class);

    /** 充电桩系统秒数 1-6 */
    private Date chargingPileSysTime;

    @Override
    protected void decode(ByteBuf in) throws DecodeException {
        // The six bytes are read before parsing, so the buffer advances by exactly six even when
        // the conversion fails.
        byte[] bytes = new byte[6];
        in.readBytes(bytes);

        long chargingPileSysTime = 0;
        // On any failure the value stays 0, so chargingPileSysTime becomes new Date(0), the epoch,
        // rather than null.
        try {
            chargingPileSysTime = DataPackUtil.buf2Date(bytes, 0);
        } catch (Exception e) {
            log.info("ParserBillingModel decode err", e);
        }

        this.chargingPileSysTime = new Date(chargingPileSysTime);
    }

}
