/*
 * Remote parameter query message naming which parameters to read and which channel id list they
 * apply to, both kept on the pile-level base data.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.RemoteSetEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 远程参数查询
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class RemoteParamQueryToParser extends ToParserPileBaseData {

    /**
     * 参数列表
     */
    private List<RemoteSetEnum> paramList;
    /**
     * 路数id列表
     */
    private List<String> realConfigIdList;

    public RemoteParamQueryToParser() {
        // Fixes the business type at construction; equals and hashCode skip inherited fields, so
        // queries for different piles with equal lists compare equal.
        this.setBizType(BizTypeEnum.REMOTE_PARAM_QUERY);
    }

}
