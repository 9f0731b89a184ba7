/*
 * Has no fields of its own and no Lombok annotations; the constructor only stamps the
 * INFORMATION_CHANGE_NOTICE business type on the inherited data.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;

public class InformationChangeNoticeToParser extends ToParserPileBaseData {

    public InformationChangeNoticeToParser(){
        setBizType(BizTypeEnum.INFORMATION_CHANGE_NOTICE);
    }
}
