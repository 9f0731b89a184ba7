/*
 * Returns a pile's answer to a remote parameter query as a list of RemoteParamRespDto entries, and
 * the one-line constructor tags it REMOTE_PARAM_QUERY. Equality covers only paramList because
 * inherited fields are excluded.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import com.mt.iot.model.dto.RemoteParamRespDto;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 远程参数查询
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class RemoteParamQueryToPlatform extends ToPlatformPileBaseData {

    /**
     * 参数列表
     */
    private List<RemoteParamRespDto> paramList;

    public RemoteParamQueryToPlatform() { setBizType(BizTypeEnum.REMOTE_PARAM_QUERY); }
}
