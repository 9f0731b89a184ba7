/*
 * Returns a pile's answer to a remote parameter setting as a list of RemoteParamRespDto entries.
 * It has the same fields as the query reply, and only the REMOTE_PARAM_SET business type set by
 * the constructor differs.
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
 * 远程参数设置
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class RemoteParamSetToPlatform extends ToPlatformPileBaseData {

    /**
     * 参数列表
     */
    private List<RemoteParamRespDto> paramList;

    public RemoteParamSetToPlatform() { setBizType(BizTypeEnum.REMOTE_PARAM_SET); }
}
