/*
 * Pile-level request for one upgrade-package chunk, given by software version, total chunk count
 * and current chunk index, and tagged with the subpackage-request business type.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality ignores the inherited base fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString(callSuper = true)
public class SubpackageRequestToPlatform extends ToPlatformPileBaseData {
    /**
     * 软件版本号
     */
    private String softwareVersion;
    /**
     * 升级包总包数
     */
    private Integer subpackageTotalNum;
    /**
     * 当前包序
     */
    private Integer currentSubpackageCode;

    public SubpackageRequestToPlatform(){
        setBizType(BizTypeEnum.SUBPACKAGE_REQUEST);
    }
}
