/*
 * Turns one business record into device frames. The down-data handler maps the record to zero or
 * more protocol objects, and each one is parsed into a gateway message. That message's fields are
 * copied into EncodeData metadata and into a BusinessData, which is serialized into the frame
 * bytes. Every frame from one record carries the record's business id as its message id. Checked
 * exceptions from parsing or serialization are rethrown wrapped in RuntimeException, which ends
 * the stream.
 */
package com.mt.iot.mobile.impl;

import com.mt.iot.gateway.dto.BusinessData;
import com.mt.iot.gateway.msg.GatewayLinkParserMsg;
import com.mt.iot.gateway.service.ProtocolSerialize;
import com.mt.iot.mobile.EncodeData;
import com.mt.iot.mobile.MobileEncoder;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.ChargeProtocol;
import com.mt.iot.protocol.handler.DownDataHandler;
import com.mt.iot.protocol.handler.PileProtocolInfoCache;
import com.mt.iot.protocol.parser.GatewayParser;
import com.mt.iot.protocol.parser.impl.ProtocolDataToGateway;
import com.mt.iot.protocol.selector.DefaultDownHandlerSelector;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class MobileEncoderImpl implements MobileEncoder {

  private final DownDataHandler downDataHandler;
  private final GatewayParser gatewayParser;

  public MobileEncoderImpl(ChargeProtocol defaultChargeProtocol,
                           PileProtocolInfoCache pileProtocolInfoCache) {
    this.downDataHandler = new DownDataHandler(pileProtocolInfoCache, new DefaultDownHandlerSelector(defaultChargeProtocol));
    gatewayParser = new ProtocolDataToGateway();
  }

  @Override
  public List<EncodeData> encode(BizBaseData baseData, ChargeProtocol chargeProtocol) throws Exception {
    Collection<BaseProtocolData> baseProtocolData = downDataHandler.handle(baseData);
    // A handler with nothing to send for the record gives null, as DownDataHandler passes it on.
    if (baseProtocolData == null) {
      return new ArrayList<>();
    }
    // Read once outside the stream so every frame produced from this record gets the same message
    // id.
    String bizId = baseData.getBizId();
    return baseProtocolData.stream().map((d) -> {
      try {
        return gatewayParser.parse(d);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }).map((t) -> {
      // The parser result is cast here; any other result type fails with ClassCastException.
      GatewayLinkParserMsg c = (GatewayLinkParserMsg) t;
      EncodeData encodeData = new EncodeData();
      encodeData.setProtocol(c.getBeginSignEnum().getCode());
      encodeData.setVersion(c.getProtocolVersion());
      encodeData.setPileId(c.getChargingPileSn());
      encodeData.setCommand(c.getCommand().toString());
      encodeData.setMsgId(bizId);

      BusinessData businessData = new BusinessData();
      businessData.setBeginSign(c.getBeginSignEnum());
      // The protocol number is copied only when present, otherwise BusinessData keeps its own
      // default.
      if(c.getProtocolNum() != null){
        businessData.setProtocolNum(c.getProtocolNum());
      }
      businessData.setProtocolVersion(c.getProtocolVersion());
      businessData.setChargingPileSn(c.getChargingPileSn());
      businessData.setIsEncrypt(c.getIsEncrypt());
      businessData.setCommand(c.getCommand());
      businessData.setBody(c.getBody());
      // The length is the body's byte count, so the gateway message must carry a non-null body.
      businessData.setLength(c.getBody().length);
      encodeData.setBody(encode(businessData));
      return encodeData;
    }).collect(Collectors.toList());
  }

  private static byte[] encode(BusinessData businessData) {
    ByteBuf byteBuf = null;
    try {
      byteBuf = Unpooled.buffer();
      ProtocolSerialize.serialize(businessData, byteBuf);
      // Only the readable bytes, exactly what serialize wrote, are copied out, so the array is the
      // complete frame.
      byte[] content = new byte[byteBuf.readableBytes()];
      byteBuf.readBytes(content);
      return content;
    } catch (Exception e) {
      throw new RuntimeException(e);
    } finally {
      // The null check covers a failure before the buffer was allocated; otherwise it is always
      // released.
      if (byteBuf != null) {
        byteBuf.release();
      }
    }

  }
}
