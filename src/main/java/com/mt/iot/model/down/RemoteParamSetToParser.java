/*
 * Remote parameter set message pairing a list of parameter DTOs with a channel id list; both lists
 * are plain fields and stay null until set.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import com.mt.iot.model.dto.RemoteParamSetDto;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 远程参数设置
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class RemoteParamSetToParser extends ToParserPileBaseData {

    /**
     * 参数设置
     */
    private List<RemoteParamSetDto> paramList;
    /**
     * 路数id
     */
    private List<String> realConfigIdList;

    public RemoteParamSetToParser() {
        // The constructor only presets the business type; the parameter and id lists are left for
        // the caller to fill.
        this.setBizType(BizTypeEnum.REMOTE_PARAM_SET);
    }

}
