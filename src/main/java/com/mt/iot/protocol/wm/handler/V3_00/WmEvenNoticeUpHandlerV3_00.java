/*
 * Maps an event notice packet from a WM 3.00 pile into one EvenNoticeToPlatform record; the raw
 * event type byte is resolved to an EvenNoticeEnum by its code, and the data value is copied
 * unchanged.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.enums.EvenNoticeEnum;
import com.mt.iot.model.base.BizBaseData;
import com.mt.iot.model.up.EvenNoticeToPlatform;
import com.mt.iot.protocol.exception.UpHandleException;
import com.mt.iot.protocol.handler.UpHandler;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackEvenNoticeV3_00;

import java.util.Arrays;
import java.util.List;

public class WmEvenNoticeUpHandlerV3_00 implements UpHandler<WmDataPackEvenNoticeV3_00> {

    @Override
    public List<BizBaseData> handle(WmDataPackEvenNoticeV3_00 data) throws UpHandleException {
        EvenNoticeToPlatform toPlatform = new EvenNoticeToPlatform();
        toPlatform.setPileId(data.getChargingPileSn());
        // The trace id becomes bizId as a decimal string, the form the event notice down handler
        // parses back.
        toPlatform.setBizId(String.valueOf(data.getTraceId()));
        toPlatform.setEvenType(EvenNoticeEnum.getEnumByCode(data.getEvenType()));
        toPlatform.setDataValue(data.getDataValue());
        return Arrays.asList(toPlatform);
    }

}
