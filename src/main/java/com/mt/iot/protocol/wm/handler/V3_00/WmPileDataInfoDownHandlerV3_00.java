/*
 * Builds the outgoing query for a pile's sensor data. The request's business id, pile id and list
 * of wanted data types are packed into one WmDataPackPileDataInfoV3_00, using the WM V3.00
 * protocol given to the constructor.
 */
package com.mt.iot.protocol.wm.handler.V3_00;

import com.mt.iot.enums.PileDataInfoTypeEnum;
import com.mt.iot.model.down.PileDataInfoToParser;
import com.mt.iot.protocol.BaseProtocolData;
import com.mt.iot.protocol.exception.DownHandleException;
import com.mt.iot.protocol.handler.ProtocolDownHandler;
import com.mt.iot.protocol.wm.WMProtocolV3_00;
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackPileDataInfoV3_00;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 查询桩_传感器信息
 */
public class WmPileDataInfoDownHandlerV3_00 extends ProtocolDownHandler<PileDataInfoToParser> {
    @Override
    public List<BaseProtocolData> handle(PileDataInfoToParser pileDataInfoToParser) throws DownHandleException {
        WmDataPackPileDataInfoV3_00 dataPack = new WmDataPackPileDataInfoV3_00();
        // The business id must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException. shortValue keeps only the low 16 bits, so 70000 becomes 4464.
        dataPack.setTraceId(Integer.valueOf(pileDataInfoToParser.getBizId()).shortValue());
        dataPack.setChargingPileSn(pileDataInfoToParser.getPileId());
        // Each requested type is reduced to the low byte of its code, in request order. A null
        // list makes stream() throw.
        dataPack.setDataList(pileDataInfoToParser.getDataList().stream().map((PileDataInfoTypeEnum pdite) -> pdite.getCode().byteValue()).collect(Collectors.toList()));
        return Collections.singletonList(dataPack);
    }

    public WmPileDataInfoDownHandlerV3_00(WMProtocolV3_00 protocol) {
        super(protocol);
    }
}
