/*
 * Abstract base for upstream protocol data that fills itself from raw bytes.
 */
package com.mt.iot.protocol.up;

import com.mt.iot.protocol.BaseProtocolData;

public abstract class BaseUpProtocolData extends BaseProtocolData implements ProtocolDataDecoder {


}
