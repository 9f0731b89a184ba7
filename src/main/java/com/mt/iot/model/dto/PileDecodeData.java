/*
 * Pairs a decoded frame's begin sign and protocol version strings with its PileBaseData body;
 * Lombok @Data generates accessors and equality.
 */
package com.mt.iot.model.dto;

import com.mt.iot.model.base.PileBaseData;
import lombok.Data;

import java.io.Serializable;

@Data
public class PileDecodeData implements Serializable {
    private String beginSign;
    private String protocolVersion;
    private PileBaseData pileBaseData;
}
