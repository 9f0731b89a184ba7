/*
 * Translates a platform start-charge request into the pile's start-charge command, copying the
 * order code, charge mode, start and end times, and pile serial number.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.StartChargeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTStartChargeDown;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MTStartChargeDownHandler extends ProtocolDownHandler<StartChargeToParser> {

    private static final Logger log = LoggerFactory.getLogger(MTStartChargeDownHandler.class);

    public MTStartChargeDownHandler(MTProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(StartChargeToParser startChargeToParser) throws DownHandleException {
        MTStartChargeDown mtStartChargeDown = new MTStartChargeDown();
        mtStartChargeDown.setOrderSn(startChargeToParser.getOrderCode());
        // The charge mode must be present, since byteValue is called on it. It is narrowed to a
        // byte, so only values from -128 to 127 arrive unchanged; 200, for example, becomes -56.
        mtStartChargeDown.setChargeMode(startChargeToParser.getChargeMode().byteValue());
        mtStartChargeDown.setStartTime(startChargeToParser.getStartTime());
        mtStartChargeDown.setEndTime(startChargeToParser.getEndTime());
        mtStartChargeDown.setChargingPileSn(startChargeToParser.getPileId());
        // Returns exactly one command, in an immutable single-element list.
        return Collections.singletonList(mtStartChargeDown);
    }

}
