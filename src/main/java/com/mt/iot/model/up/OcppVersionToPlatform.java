/*
 * Carries a pile's OCPP version and a result code to the platform; the constructor presets the
 * business type, so callers set only these two fields.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

//充电桩的OCPP版本上报协议
//bizType ("OCPP_VERSION")
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class OcppVersionToPlatform extends ToPlatformPileBaseData {

    private Integer result;

    private String version;

    public OcppVersionToPlatform() {
        this.setBizType(BizTypeEnum.OCPP_VERSION);
    }

}
