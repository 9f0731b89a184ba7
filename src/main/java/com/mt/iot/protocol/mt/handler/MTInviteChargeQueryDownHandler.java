/*
 * Answers one timed-charge query from the platform by sending two MT query frames to the pile, one
 * for periodic timers and one for the single timer. Both frames carry the same query id, taken
 * from the business id.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.down.TimedChargeQueryToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocol;
import com.mt.iot.protocol.mt.model.MTPeriodTimingChargeQueryDown;
import com.mt.iot.protocol.mt.model.MTSingleTimedChargeQueryDown;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MTInviteChargeQueryDownHandler extends ProtocolDownHandler<TimedChargeQueryToParser> {
    private final static Logger log = LoggerFactory.getLogger(MTInviteChargeQueryDownHandler.class);

    @Override
    public List<BaseProtocolData> handle(TimedChargeQueryToParser down) throws DownHandleException {
        List<BaseProtocolData> downList = new ArrayList<>();
        MTPeriodTimingChargeQueryDown mtPeriodTimingChargeQueryDown = new MTPeriodTimingChargeQueryDown();
        // The business id must parse as an integer or a NumberFormatException escapes. shortValue
        // keeps only the low 16 bits, so 70000 becomes 4464.
        mtPeriodTimingChargeQueryDown.setQueryId((Integer.valueOf(down.getBizId())).shortValue());
        mtPeriodTimingChargeQueryDown.setChargingPileSn(down.getPileId());
        // The periodic query is listed before the single one.
        downList.add(mtPeriodTimingChargeQueryDown);
        MTSingleTimedChargeQueryDown mtSingleTimedChargeQueryDown = new MTSingleTimedChargeQueryDown();
        mtSingleTimedChargeQueryDown.setQueryId((Integer.valueOf(down.getBizId())).shortValue());
        mtSingleTimedChargeQueryDown.setChargingPileSn(down.getPileId());
        downList.add(mtSingleTimedChargeQueryDown);
        return downList;
    }


    public MTInviteChargeQueryDownHandler(MTProtocol mtProtocol) {
        super(mtProtocol);
    }
}
