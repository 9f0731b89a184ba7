/*
 * Converts a pile's reply to a local root operation into one LocalRootOperationToPlatform record.
 * Operation type and result are copied as ints, and the tier is copied only when the reply is a
 * successful query.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.LocalRootOperationToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackLocalRootOperationRespV3_00;

import java.util.Arrays;
import java.util.List;

/**
* 描 述: 上行
*/
public class WmLocalRootOperationUpHandlerV3_00 implements UpHandler<WmDataPackLocalRootOperationRespV3_00> {
    @Override
    public List<BizBaseData> handle(WmDataPackLocalRootOperationRespV3_00 wmDataPackLocalRootOperationRespV3_00) throws UpHandleException {
        LocalRootOperationToPlatform platformDto = new LocalRootOperationToPlatform();
        platformDto.setPileId(wmDataPackLocalRootOperationRespV3_00.getChargingPileSn());
        platformDto.setBizId(String.valueOf(wmDataPackLocalRootOperationRespV3_00.getTraceId()));
        platformDto.setOperationType((int) wmDataPackLocalRootOperationRespV3_00.getOperationType());
        platformDto.setResult((int) wmDataPackLocalRootOperationRespV3_00.getResult());
        //当操作类型为查询且操作结果为成功的时候
        if (platformDto.getOperationType() == 2 && platformDto.getResult() == 0) {
            // This is the only place the packet's tier is read; in every other case the record's
            // tier keeps its default.
            platformDto.setTier((int) wmDataPackLocalRootOperationRespV3_00.getTier());
        }
        return Arrays.asList(platformDto);
    }
}
