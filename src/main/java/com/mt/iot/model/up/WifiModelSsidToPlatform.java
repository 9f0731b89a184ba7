/*
 * Upward pile-level message carrying a list of SSID info entries plus an integer result; the
 * constructor tags each new instance with WIFI_MODEL_SSID.
 */
package com.mt.iot.model.up;

import com.mt.iot.datapack.bean.dto.WmSsidInfoDto;
import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class WifiModelSsidToPlatform extends ToPlatformPileBaseData {
    private Integer result;

    private List<WmSsidInfoDto> ssidInfoList;

    public WifiModelSsidToPlatform() {
        this.setBizType(BizTypeEnum.WIFI_MODEL_SSID);
    }
}
