/*
 * Notice to the platform that pile parameters changed, giving where the change came from and the
 * changed entries.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import com.mt.iot.model.dto.RemoteParamRespDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

//参数变更通知
@Data
@EqualsAndHashCode(callSuper = false)
public class ParamChangeNoticeToPlatform extends ToPlatformPileBaseData {

    //int 1009修改来源，0=EMSP 1= 充电桩屏幕 2= 控制板
    private Integer changeSource;

    //本次修改条数1-n
    private Integer indexNum;

    /**
     * Changed parameter entries; indexNum reports how many were changed.
     */
    private List<RemoteParamRespDto> list;

    public ParamChangeNoticeToPlatform() {
        this.setBizType(BizTypeEnum.PARAM_CHANGE_NOTICE);
    }

}
