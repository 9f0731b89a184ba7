package com.mt.iot.protocol.mt.handler.V2_00;

import com.mt.iot.enums.LoginResultEnum;
import com.mt.iot.model.down.PileLoginToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.mt.MTProtocolV2_00;
import com.mt.iot.protocol.mt.model.V2_00.MTLoginDownV2_00;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MTLoginDownHandlerV2_00 extends ProtocolDownHandler<PileLoginToParser> {

    public MTLoginDownHandlerV2_00(MTProtocolV2_00 protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(PileLoginToParser data) throws DownHandleException {
        MTLoginDownV2_00 down = new MTLoginDownV2_00();
        // Without a platform time, the server clock is used.
        Long currentTime = data.getCurrentTime();
        if (currentTime != null) {
            down.setPlatformTime(new Date(currentTime));
        } else {
            down.setPlatformTime(new Date());
        }
        down.setTimingMark(1);
        // Result code 0 is sent as response 1, and any other code as 2.
        down.setLoginResp(data.getLoginResult().getCode() != 0 ? 2 : 1);
        down.setFailCause(data.getLoginResult().getCode());
        // Fail cause is the raw code, except for these two results, which get fixed causes 4 and
        // 5.
        if (LoginResultEnum.PROGRAM_TYPE_INCONSISTENT == data.getLoginResult()) {
            down.setFailCause(4);
        } else if (LoginResultEnum.TIME_OUT == data.getLoginResult()) {
            down.setFailCause(5);
        }
        down.setBillingModelId(0);
        // The default interval is 10; otherwise only the low byte is kept, so 300 becomes 44.
        if (data.getNextIntervalReport() == null) {
            down.setNextIntervalReport((short) 10);
        } else {
            down.setNextIntervalReport((short) data.getNextIntervalReport().byteValue());
        }
        down.setChargingPileSn(data.getPileId());
        return Collections.singletonList(down);
    }

}
