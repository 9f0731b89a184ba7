/*
 * Pairs an operation type code with a list of strings in sns under LOCAL_STATION_CONFIG; toString
 * excludes inherited fields.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

import java.util.List;

@ToString
@Data
public class LocalStationConfigToParser extends ToParserPileBaseData {
    private Integer operationType;

    /**
     * The constructor never creates this list, so it stays null until a setter assigns one.
     */
    private List<String> sns;

    public LocalStationConfigToParser(){
        setBizType(BizTypeEnum.LOCAL_STATION_CONFIG);
    }
}
