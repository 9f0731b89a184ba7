/*
 * Maps a pile's reply to a start-charge command onto one of two platform messages, chosen by the
 * charge mode byte. Mode 0 produces a StartChargeToPlatform whose result comes from CvsUtil. Mode
 * 1 produces a TimedChargeSetToPlatform whose result is picked from the failure cause. That
 * message is then filled in from the timed-charge request held in the injected CacheUtil, found by
 * pile id and order serial. Any other mode yields null.
 */
package com.mt.iot.protocol.mt.handler;

import com.mt.iot.command.ConstantData;
import com.mt.iot.enums.BeginSignEnum;
import com.mt.iot.enums.TimedChargeOperationEnum;
import com.mt.iot.enums.TimedChargeSetResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.model.up.StartChargeToPlatform;
import com.mt.iot.model.up.TimedChargeSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.mt.model.MTStartChargeUp;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.CvsUtil;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 充电开始响应 上行处理类
 */
public class MTStartChargeUpHandler implements UpHandler<MTStartChargeUp> {

    private static final Logger log = LoggerFactory.getLogger(MTStartChargeUpHandler.class);
    /**
     * Used only in the mode 1 branch to fetch the stored timed-charge request matching this reply;
     * set once by the constructor.
     */
    private CacheUtil cacheUtil;

    @Override
    public List<BizBaseData> handle(MTStartChargeUp startChargeUp) throws UpHandleException {
        String chargingPileSn = startChargeUp.getChargingPileSn();
        byte chargeMode = startChargeUp.getChargeMode();
        // Only modes 0 and 1 are handled; a mode of 2, for example, skips both branches and handle
        // returns null.
        if (chargeMode == 0) {
            StartChargeToPlatform startCharge = new StartChargeToPlatform();
            startCharge.setPileId(chargingPileSn);
            startCharge.setGunCode(ConstantData.defaultGunCode);
            // The failure cause and the MT begin-sign code both go to CvsUtil, whose return value
            // becomes the start result.
            startCharge.setResult(CvsUtil.cvsStartChargeResultEnum((int) startChargeUp.getFailureCause(), BeginSignEnum.MT.getCode()));
            startCharge.setOrderCode(startChargeUp.getOrderSn());
            startCharge.setChargeMode((int) chargeMode);
            return Arrays.asList(startCharge);
        } else if (chargeMode == 1) {
            TimedChargeSetToPlatform timedChargeSetToPlatform = new TimedChargeSetToPlatform();
            // This branch sets gun code 0 directly instead of ConstantData.defaultGunCode.
            timedChargeSetToPlatform.setGunCode(0);
            timedChargeSetToPlatform.setPileId(chargingPileSn);
            // The order serial becomes the timer id, which also serves as the key for the cache
            // lookup below.
            timedChargeSetToPlatform.setTimerId(startChargeUp.getOrderSn());
            byte failureCause = startChargeUp.getFailureCause();
            // Causes 0 to 5 each map to one result constant; any other byte, such as 6 or a
            // negative value, leaves the result unset while the message is still returned.
            if (failureCause == 0) {
                timedChargeSetToPlatform.setResult(TimedChargeSetResultEnum.SUCCESS);
            } else if (failureCause == 1) {
                timedChargeSetToPlatform.setResult(TimedChargeSetResultEnum.PILE_FAULT);
            } else if (failureCause == 2) {
                timedChargeSetToPlatform.setResult(TimedChargeSetResultEnum.PILE_NOT_CONNECT);
            } else if (failureCause == 3) {
                timedChargeSetToPlatform.setResult(TimedChargeSetResultEnum.ILLEGAL_TIMING);
            } else if (failureCause == 4) {
                timedChargeSetToPlatform.setResult(TimedChargeSetResultEnum.NOT_CONTROL_MODEL);
            } else if (failureCause == 5) {
                timedChargeSetToPlatform.setResult(TimedChargeSetResultEnum.OTHER);
            }
            // Pile id and timer id are read back from the message just built; the middle argument
            // is passed as null.
            TimedChargeSetToParser timedChargeSet = cacheUtil.getTimedChargeSet(timedChargeSetToPlatform.getPileId(), null, timedChargeSetToPlatform.getTimerId());
            // The operation type is carried across by constant name. valueOf throws
            // IllegalArgumentException if the cached type's name is missing from
            // TimedChargeOperationEnum. A null type leaves the operation type unset.
            if (timedChargeSet.getOperationType() != null)
                timedChargeSetToPlatform.setOperationType(TimedChargeOperationEnum.valueOf(timedChargeSet.getOperationType().name()));
            // The cached request object is attached to the outgoing message as a whole, next to
            // the result.
            timedChargeSetToPlatform.setTimedChargeSet(timedChargeSet);
            return Arrays.asList(timedChargeSetToPlatform);
        }
        return null;
    }

    public MTStartChargeUpHandler(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

}
