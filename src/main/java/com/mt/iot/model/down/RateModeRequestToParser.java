/*
 * Reply to a pile's rate-model request, giving the parser the rate version and a list of
 * RateModelDto entries.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import com.mt.iot.model.dto.RateModelDto;
import lombok.Data;
import lombok.ToString;

import java.util.List;

/**
 * 费率模型请求应答下发费率模型请求应答封装类
 */
@Data
@ToString(callSuper = true)
public class RateModeRequestToParser extends ToParserPileBaseData {
    /**
     * 桩上费率模型版本号
     */
    private Integer rateVersion;
    /**
     * 费率模型
     */
    private List<RateModelDto> rateList;

    /**
     * Presets RATE_MODE_REQUEST, since RATE_MODE_SET messages carry similar rate fields.
     */
    public RateModeRequestToParser() {
        this.setBizType(BizTypeEnum.RATE_MODE_REQUEST);
    }
}
