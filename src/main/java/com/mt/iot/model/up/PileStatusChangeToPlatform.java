/*
 * Holds a pile's online or offline change, with the offline reason and software version, and
 * stamps itself with the pile-status-change business type on construction.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class PileStatusChangeToPlatform extends ToPlatformPileBaseData {

    /**
     * 1:上线
     * 2:离线
     */
    private Integer type;

    /**
     * 离线原因
     * 9.手动下线: 平台或者用户人为下线
     * 10.重启关闭
     * 11.断电:检测不到电源
     * 21.其他离线原因
     * 22.管理员下线
     * 23.心跳包丢失
     */
    private Integer offlineReason;

    /**
     * 软件版本号
     */
    private String softwareVersion;

    public PileStatusChangeToPlatform(){
        // Setting the business type here means every new instance already carries it, so callers
        // need not set it themselves.
        setBizType(BizTypeEnum.PILE_STATUS_CHANGE);
    }
}
