/*
 * Login reply to a pile, sent through the parser. It carries the login result, the system time, an
 * app URL prefix and a next-interaction code: 0 closes the link after checks, and 2 keeps it open.
 */
package com.mt.iot.model.down;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.LoginResultEnum;
import com.mt.iot.model.base.ToParserPileBaseData;
import lombok.Data;
import lombok.ToString;

/**
 * 充电桩登录应答
 */
@Data
@ToString(callSuper = true)
public class PileLoginToParser extends ToParserPileBaseData {
    /**
     * 登录结果
     */
    private LoginResultEnum loginResult;
    /**
     * 系统时间
     */
    private Long currentTime;
    /**
     * App Url 前缀
     */
    private String appUrlPrefix;
    /**
     * 下次与服务器交互周期 0表示检测完成后关闭链接，2表示检测完成不关闭链接
     */
    private Integer nextIntervalReport;

    /**
     * Presets the PILE_LOGIN business type.
     */
    public PileLoginToParser() {
        this.setBizType(BizTypeEnum.PILE_LOGIN);
    }
}
