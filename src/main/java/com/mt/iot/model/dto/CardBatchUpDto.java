/*
 * Holds one card's number and its result code from a batch operation.
 */
package com.mt.iot.model.dto;

import java.io.Serializable;
import lombok.Data;

@Data
public class CardBatchUpDto implements Serializable {

    /**
     * 卡片号码-2*10
     */
    private String cardSn;

    /**
     * 是否成功 255成功，0失败
     */
    private Integer result;
}
