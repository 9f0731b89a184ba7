/*
 * Builds one remote start frame carrying the order code as trade number, the pile and gun, zeroed
 * card numbers and an account balance taken from the request's stop money.
 */
package com.mt.iot.protocol.ykc.handler.down;

import com.mt.iot.model.down.StartChargeToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.ykc.handler.base.AbstractYkcDownHandler;
import com.mt.iot.protocol.ykc.model.base.YkcProtocol;
import com.mt.iot.protocol.ykc.model.down.YkcServerRemoteStartUpDown;
import lombok.extern.slf4j.Slf4j;

import java.util.Arrays;
import java.util.List;

/**
 *@desc   远程启动
 */

@Slf4j
public class YkcServerRemoteStartUpDownHandler extends AbstractYkcDownHandler<StartChargeToParser> {

    /**
     * No card data comes from the request, so the logical and physical card numbers are both sent
     * as 0.
     */
    private final static Long DEFAULT_LOGIC_CARD_NO = 0L;
    private final static Long DEFAULT_PHYSICAL_CARD_NO = DEFAULT_LOGIC_CARD_NO;
    private final static Double DEFAULT_ACCOUNT_BALANCE = 0D;



    public YkcServerRemoteStartUpDownHandler(YkcProtocol protocol) {
        super(protocol);
    }

    @Override
    public List<BaseProtocolData> handle(StartChargeToParser startChargeParser) throws DownHandleException {
        YkcServerRemoteStartUpDown serverRemoteStartUpDown = new YkcServerRemoteStartUpDown();

        serverRemoteStartUpDown.setTradeNo(startChargeParser.getOrderCode());

        serverRemoteStartUpDown.setPileNo(startChargeParser.getPileId());
        serverRemoteStartUpDown.setChargingPileSn(startChargeParser.getPileId());

        // Adds one to the business gun code, so code 1 is sent as gun 2.
        serverRemoteStartUpDown.setGunNo(ykcGunNo(startChargeParser.getGunCode()));

        serverRemoteStartUpDown.setLogicCardNo(DEFAULT_LOGIC_CARD_NO);
        serverRemoteStartUpDown.setPhysicalCardNo(DEFAULT_PHYSICAL_CARD_NO);
        // A null stop money is sent as a balance of 0; any other value, zero or negative included,
        // passes through unchanged.
        if(startChargeParser.getStopMoney() == null){
            serverRemoteStartUpDown.setAccountBalance(DEFAULT_ACCOUNT_BALANCE);
        }else {
            serverRemoteStartUpDown.setAccountBalance(startChargeParser.getStopMoney());
        }

        // Only the low 16 bits of the biz id survive, so 70000 is sent as 4464.
        serverRemoteStartUpDown.setTraceId(Integer.valueOf(startChargeParser.getBizId()).shortValue());

        return Arrays.asList(serverRemoteStartUpDown);
    }
}
