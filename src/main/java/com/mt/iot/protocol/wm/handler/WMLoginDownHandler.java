/*
 * Answers a pile's login with one WM login response packet. It carries the platform login result
 * converted to the WM state code, the platform time or else the local clock, a fixed next report
 * interval, and the business id as trace id.
 */
package com.mt.iot.protocol.wm.handler;

import com.mt.iot.model.down.PileLoginToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocol;
import com.mt.iot.protocol.wm.model.WmDataPackLoginResp;
import com.mt.iot.util.CvsUtil;

import java.util.Collections;
import java.util.List;

public class WMLoginDownHandler extends ProtocolDownHandler<PileLoginToParser> {

    public WMLoginDownHandler(WMProtocol dtuProtocol) {
        super(dtuProtocol);
    }

    @Override
    public List<BaseProtocolData> handle(PileLoginToParser pileLoginToParser) throws DownHandleException {
        WmDataPackLoginResp wmDataPackLoginResp = new WmDataPackLoginResp();
        Integer bizId = Integer.valueOf(pileLoginToParser.getBizId());
        wmDataPackLoginResp.setTraceId(bizId.shortValue());
        wmDataPackLoginResp.setState(CvsUtil.cvsWmLoginState(pileLoginToParser.getLoginResult()).byteValue());
        // A null platform time falls back to System.currentTimeMillis, milliseconds since the
        // epoch, so the response always carries a time.
        Long currentTime = pileLoginToParser.getCurrentTime();
        if (currentTime != null) {
            wmDataPackLoginResp.setSystemTime(currentTime);
        } else {
            wmDataPackLoginResp.setSystemTime(System.currentTimeMillis());
        }
        // The next report interval is fixed at 10 for every pile, whatever the request holds.
        wmDataPackLoginResp.setNextIntervalReport((short) 10);
        wmDataPackLoginResp.setChargingPileSn(pileLoginToParser.getPileId());
        return Collections.singletonList(wmDataPackLoginResp);
    }


}
