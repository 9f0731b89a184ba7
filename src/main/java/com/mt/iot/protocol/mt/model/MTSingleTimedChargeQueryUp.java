/*
 * Decodes the 0x39 reply to a timed-charge query: the query ID, a schedule status byte, then the
 * start and end times. Only decode is defined here, and each read relies on the ones before it
 * having consumed their bytes.
 */
package com.mt.iot.protocol.mt.model;

import com.mt.iot.protocol.annotation.ProtocolCmd;
import com.mt.iot.protocol.exception.DecodeException;
import com.mt.iot.protocol.mt.MTBaseUpProtocolData;
import com.mt.iot.util.DataPackUtil;

import io.netty.buffer.ByteBuf;

import java.util.Date;

import lombok.Data;

@Data
@ProtocolCmd(cmd = "0x39", version = "1.00", value = "MT")
public class MTSingleTimedChargeQueryUp extends MTBaseUpProtocolData {

  /**
   * 查询 ID（对应下行中的 ID）
   */
  private short queryId;

  /**
   * 定时启动排程状态
   */
  private byte timingStatus;

  /**
   * 充电定时排程起始时间
   */
  private Date timingChargeStartTime;

  /**
   * 充电定时排程截止时间
   */
  private Date timingChargeEndTime;

  @Override
  protected void decode(ByteBuf buf) throws DecodeException {
    queryId = buf.readShortLE();
    // Read as a signed byte, so raw values above 127 come out negative.
    timingStatus = buf.readByte();
    timingChargeStartTime = DataPackUtil.getDate(buf);
    // Start is read before end; swapping these lines would swap the two times.
    timingChargeEndTime = DataPackUtil.getDate(buf);
  }
}
