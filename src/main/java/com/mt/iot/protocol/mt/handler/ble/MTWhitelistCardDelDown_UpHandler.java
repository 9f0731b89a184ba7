package com.mt.iot.protocol.mt.handler.ble;

import com.mt.iot.command.DataSource;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.CardSetToParser;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTWhitelistCardDelDown;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * App主动删除白名单卡
 */
public class MTWhitelistCardDelDown_UpHandler implements UpHandler<MTWhitelistCardDelDown> {
    private static final Logger log = LoggerFactory.getLogger(MTWhitelistCardDelDown_UpHandler.class);

    @Override
    public List<BizBaseData> handle(MTWhitelistCardDelDown data) throws UpHandleException {
        // Unlike the caching App-BLE handlers, this one forwards a card request with APP_BLE as
        // its source and the trace id as its biz id.
        CardSetToParser cardSetToParser=new CardSetToParser();
        cardSetToParser.setOperationType(2);
        cardSetToParser.setCardCode(data.getCardSn());
        cardSetToParser.setPileId(data.getChargingPileSn());
        cardSetToParser.setBizId(String.valueOf(data.getTraceId()));
        cardSetToParser.setSource(DataSource.APP_BLE.getCode());
        return Arrays.asList(cardSetToParser);
    }
}
