/*
 * Pile-level message carrying a numeric network-join result, tagged with the join-network-type
 * business type when constructed.
 */
package com.mt.iot.model.up;

import com.mt.iot.enums.BizTypeEnum;
import com.mt.iot.model.base.ToPlatformPileBaseData;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * toString prints the inherited fields too, but equality ignores them.
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class JoinNetworkTypeToPlatform extends ToPlatformPileBaseData {

    /** 入网结果 */
    private Integer joinNetworkType;

    public JoinNetworkTypeToPlatform() {
        this.setBizType(BizTypeEnum.JOIN_NETWORK_TYPE);
    }

}
