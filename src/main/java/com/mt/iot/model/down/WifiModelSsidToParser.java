/*
 * Request to the parser to set the WiFi provisioning mode name; adds no fields beyond the
 * inherited base data.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;

/**
 * 设置wifi配网模式名称请求数据
 */
@Data
public class WifiModelSsidToParser extends ToParserPileBaseData {

    public WifiModelSsidToParser(){
        super.setBizType(BizTypeEnum.WIFI_MODEL_SSID);
    }

}
