package com.mt.iot.protocol.down;

import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.up.ProtocolDataDecoder;

/**
 * 功   能：协议数据
 */
public abstract class BaseDownProtocolData extends BaseProtocolData implements ProtocolDataEncoder, ProtocolDataDecoder {

}
