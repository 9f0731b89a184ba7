/*
 * Turns raw bytes from a device into business records. The bytes are deserialized into gateway
 * business data and converted to a gateway parse message. A parser then builds a protocol object
 * using the pile protocol cache and the default protocol. An up-data handler turns that object
 * into records. Each record is filled by the gun or pile fill service and stamped with the frame's
 * protocol type and version.
 */
package com.mt.iot.mobile.impl;

import com.mt.iot.gateway.dto.BusinessData;
import com.mt.iot.gateway.msg.GatewayLinkParserMsg;
import com.mt.iot.gateway.service.GatewayDataService;
import com.mt.iot.gateway.service.ProtocolSerialize;
import com.mt.iot.mobile.MobileDecoder;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.base.GunBaseData;
import com.mt.iot.model.base.PileBaseData;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.ChargeProtocol;
import com.mt.iot.protocol.fill.service.GunFillService;
import com.mt.iot.protocol.fill.service.PileFillService;
import com.mt.iot.protocol.handler.PileProtocolInfoCache;
import com.mt.iot.protocol.handler.UpDataHandler;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTLoginUp;
import com.mt.iot.protocol.parser.ProtocolDataParser;
import com.mt.iot.protocol.parser.impl.GatewayToProtocolData;
import com.mt.iot.protocol.selector.DefaultProtocolDataSelector;
import com.mt.iot.protocol.selector.DefaultUpHandlerSelector;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MobileDecoderImpl implements MobileDecoder {
  // 返回数据参数填充服务
  private final PileFillService pileFillService;
  private final GunFillService gunFillService;

  private final ProtocolDataParser gatewayToProtocolDataParser;
  private final UpHandler upDataHandler;

  public MobileDecoderImpl(ChargeProtocol defaultChargeProtocol,
                           PileFillService pileFillService,
                           GunFillService gunFillService,
                           PileProtocolInfoCache pileProtocolInfoCache) {
    // The parser and the handler each get a selector built from the same default protocol, so both
    // stages work from it.
    this.gatewayToProtocolDataParser = new GatewayToProtocolData(pileProtocolInfoCache, new DefaultProtocolDataSelector(defaultChargeProtocol));
    this.upDataHandler = new UpDataHandler(new DefaultUpHandlerSelector(defaultChargeProtocol));
    this.pileFillService = pileFillService;
    this.gunFillService = gunFillService;
  }

  private GatewayLinkParserMsg getGatewayLinkParserMsg(byte[] bytes) {
    // The buffer is sized exactly to the input and released in finally, so it is freed even when
    // deserialization throws.
    ByteBuf byteBuf = Unpooled.buffer(bytes.length);
    try {
      byteBuf.writeBytes(bytes);
      BusinessData businessData = ProtocolSerialize.deSerialize(byteBuf);
      return GatewayDataService.cvsBusinessData(businessData);
    } finally {
      // 释放内存
      byteBuf.release();
    }
  }

  @Override
  public List<BizBaseData> decode(byte[] bytes) throws Exception {
    // 1.网关协议数据转网关解析请求实体
    GatewayLinkParserMsg gatewayLinkParserMsg = getGatewayLinkParserMsg(bytes);
    // 2.由网关解析请求实体转协议请求对象
    BaseProtocolData baseProtocolData = gatewayToProtocolDataParser.parse(gatewayLinkParserMsg);
    // 3.获取设备数据
    List<BizBaseData> deviceData = upDataHandler.handle(baseProtocolData);
    // A null or empty list is returned as is and the fill step is skipped.
    if (CollectionUtils.isEmpty(deviceData)) {
      return deviceData;
    }
    // 4.填充设备附加数据
    for (BizBaseData d : deviceData) {
      // The two type checks are not exclusive, so a record matching both types is filled by both
      // services.
      if (d instanceof GunBaseData) {
        gunFillService.fill((GunBaseData) d);
      }
      if (d instanceof PileBaseData) {
        pileFillService.fill((PileBaseData) d);
      }
      // Every record from one frame gets the same protocol type, taken from the frame's begin-sign
      // code.
      d.setProtocolType(gatewayLinkParserMsg.getBeginSignEnum().getCode());
      // 登录报文使用报文内上报的协议版本
      if (baseProtocolData instanceof MTLoginUp) {
        d.setProtocolVersion(((MTLoginUp) baseProtocolData).getProtocolVersion());
      } else {
        // All messages other than login take the version from the gateway header.
        d.setProtocolVersion(gatewayLinkParserMsg.getProtocolVersion());
      }
    }
    return deviceData;
  }
}
