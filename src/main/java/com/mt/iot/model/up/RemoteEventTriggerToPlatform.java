/*
 * Tells the platform how a pile answered a remote event trigger. triggerType names the requested
 * event (software update, fault upload, QR code or strategy version), and result holds the receipt
 * outcome as a raw Integer.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.enums.RemoteEventTriggerTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 远程事件触发
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class RemoteEventTriggerToPlatform extends ToPlatformPileBaseData {

    /**
     * 触发类型
     * 0终端请求充电桩软件更新
     * 1终端请求充电桩上传故障信息
     * 2终端请求充电桩交互二维码
     * 3终端请求充电桩上传策略版本
     */
    private RemoteEventTriggerTypeEnum triggerType;

    /**
     * 接收结果
     */
    private Integer result;


    /**
     * The business type is fixed to REMOTE_EVENT_TRIGGER at construction.
     */
    public RemoteEventTriggerToPlatform() {
        setBizType(BizTypeEnum.REMOTE_EVENT_TRIGGER);
    }
}
