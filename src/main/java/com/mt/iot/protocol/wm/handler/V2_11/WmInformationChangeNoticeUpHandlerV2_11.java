/*
 * Turns a pile's version 2.11 reply to an information change notice into an
 * InformationChangeNoticeToPlatform record holding the bizId, the pile id and the operation type
 * the pile reported.
 */
package com.mt.iot.protocol.wm.handler.V2_11;

import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.InformationChangeNoticeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackInformationChangeNoticeRespV2_11;

import java.util.Arrays;
import java.util.List;

public class WmInformationChangeNoticeUpHandlerV2_11 implements UpHandler<WmDataPackInformationChangeNoticeRespV2_11> {
    @Override
    public List<BizBaseData> handle(WmDataPackInformationChangeNoticeRespV2_11 message) throws UpHandleException {
        InformationChangeNoticeToPlatform toPlatform = new InformationChangeNoticeToPlatform();
        // The trace id goes back as a decimal string, the same text form bizId has everywhere
        // else.
        toPlatform.setBizId(String.valueOf(message.getTraceId()));
        toPlatform.setPileId(message.getChargingPileSn());
        toPlatform.setOperationType((int) message.getOperationType());
        return Arrays.asList(toPlatform);
    }
}
