/*
 * Pile information query for the parser, where dataList names each item to request as a
 * PileDataInfoTypeEnum value.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.PileDataInfoTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;

import java.util.List;

/**
 * 充电桩信息查询下发到解析器对象
 */
@Data
public class PileDataInfoToParser extends ToParserPileBaseData {
    /**
     * 充电桩信息指令
     */
    private List<PileDataInfoTypeEnum> dataList;

    /**
     * Presets the PILE_DATA_INFO business type.
     */
    public PileDataInfoToParser() {
        this.setBizType(BizTypeEnum.PILE_DATA_INFO);
    }
}
