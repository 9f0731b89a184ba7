/*
 * Turns a pile's reply to a timed-charge setting into one TimedChargeSetToPlatform record.
 * Identifiers are copied from the packet, and the raw state is mapped through CvsUtil and then
 * TimedChargeSetResultEnum. The handler then reads the cached TimedChargeSetToParser for the same
 * pile and invite id. From it, it adds the operation type and the setting itself, with sentinel
 * stop values cleared. The cache comes from the constructor, so handle depends on it being set.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.enums.TimedChargeOperationEnum;
import com.mt.iot.enums.TimedChargeSetResultEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.down.TimedChargeSetToParser;
import com.mt.iot.model.up.TimedChargeSetToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackInviteChargeSetRespV3_00;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.util.CvsUtil;

import java.util.Collections;
import java.util.List;

/**
* 描 述: 启动充电设置上报
*/
public class WmInviteChargeSetUpHandlerV3_00 implements UpHandler<WmDataPackInviteChargeSetRespV3_00> {

    /**
     * Set only through the constructor and read on every handle call; a null here makes the cache
     * lookup throw NullPointerException.
     */
    private CacheUtil cacheUtil;

    @Override
    public List<BizBaseData> handle(WmDataPackInviteChargeSetRespV3_00 inviteChargeSetRespData) throws UpHandleException {
        TimedChargeSetToPlatform dataToPlatform = new TimedChargeSetToPlatform();
        // The trace id becomes the biz id as a decimal string, e.g. trace id 12 gives "12".
        dataToPlatform.setBizId(String.valueOf(inviteChargeSetRespData.getTraceId()));
        dataToPlatform.setPileId(inviteChargeSetRespData.getChargingPileSn());
        dataToPlatform.setGunCode((int) inviteChargeSetRespData.getGunNum());
        dataToPlatform.setTimerId(inviteChargeSetRespData.getInviteId());
        // The raw state is widened to int and translated by CvsUtil into the platform's result
        // code, which the enum lookup on the next line resolves.
        int tierInt = CvsUtil.cvsTimedChargeSetResult((int) (inviteChargeSetRespData.getState()));
        TimedChargeSetResultEnum tierEnum = TimedChargeSetResultEnum.getTimedChargeSetResultEnum(tierInt);
        dataToPlatform.setResult(tierEnum);

        //缓存中获取定时充电设置信息
        TimedChargeSetToParser timedChargeSetToParser = cacheUtil.getTimedChargeSet(inviteChargeSetRespData.getChargingPileSn(), null, inviteChargeSetRespData.getInviteId());
        if (timedChargeSetToParser != null && timedChargeSetToParser.getOperationType() != null) {
            // Converts between the two enum types by constant name, so valueOf throws
            // IllegalArgumentException if TimedChargeOperationEnum lacks a constant of that name.
            TimedChargeOperationEnum operationTypeEnum = TimedChargeOperationEnum.valueOf(timedChargeSetToParser.getOperationType().name());
            dataToPlatform.setOperationType(operationTypeEnum);

            //-1 与 65535 视为无效值
            if (timedChargeSetToParser.getStopChargeTime() == null ||
                    timedChargeSetToParser.getStopChargeTime().intValue() == -1 ||
                    timedChargeSetToParser.getStopChargeTime().intValue() == 65535) {
                // The three checks change the object returned by the cache in place rather than a
                // copy made here.
                timedChargeSetToParser.setStopChargeTime(null);
            }
            // Comparison is exact on doubleValue, so 65535.0 is cleared but 65535.5 is kept.
            if (timedChargeSetToParser.getStopElectricQuantity() == null ||
                    timedChargeSetToParser.getStopElectricQuantity().doubleValue() == -1.0 ||
                    timedChargeSetToParser.getStopElectricQuantity().doubleValue() == 65535.0) {
                timedChargeSetToParser.setStopElectricQuantity(null);
            }
            if (timedChargeSetToParser.getStopMoney() == null ||
                    timedChargeSetToParser.getStopMoney().doubleValue() == -1.0 ||
                    timedChargeSetToParser.getStopMoney().doubleValue() == 65535.0) {
                timedChargeSetToParser.setStopMoney(null);
            }
        }
        // May be null when the cache had no entry for this pile and invite id.
        dataToPlatform.setTimedChargeSet(timedChargeSetToParser);
        // Always exactly one record, in an immutable list.
        return Collections.singletonList(dataToPlatform);
    }

    public WmInviteChargeSetUpHandlerV3_00(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }
}
