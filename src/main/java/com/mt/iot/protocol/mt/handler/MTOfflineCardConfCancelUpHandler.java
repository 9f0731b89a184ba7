/*
 * Receives the pile's reply to a card read cancel and forwards nothing. handle returns null for
 * every message, so no platform data is produced.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTWhitelistCardConfCancelUp;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mt脱机卡读取取消上行适配器
 */
public class MTOfflineCardConfCancelUpHandler implements UpHandler<MTWhitelistCardConfCancelUp> {
    private static final Logger log = LoggerFactory.getLogger(MTOfflineCardConfCancelUpHandler.class);

    @Override
    public List<BizBaseData> handle(MTWhitelistCardConfCancelUp mtWhitelistCardConfCancelUp) throws UpHandleException {
        return null;
    }

}
