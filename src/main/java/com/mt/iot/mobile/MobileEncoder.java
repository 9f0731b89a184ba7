/*
 * Contract for turning one business record into encoded frames for a given charging protocol.
 */
package com.mt.iot.mobile;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.protocol.ChargeProtocol;

import java.util.List;

/**
 * mt接入 将业务统一模型转为能让设备识别的数据
 *
 */
public interface MobileEncoder {

  List<EncodeData> encode(BizBaseData baseProtocolData, ChargeProtocol chargeProtocol) throws Exception;
}
