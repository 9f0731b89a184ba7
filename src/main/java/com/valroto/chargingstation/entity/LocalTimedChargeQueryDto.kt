/*
 * Extends the imported timed-charge query DTO with one mutable flag.
 */
package com.valroto.chargingstation.entity

import com.mt.iot.model.dto.TimedChargeQueryDto

class LocalTimedChargeQueryDto : TimedChargeQueryDto() {
    /**
     * The flag starts false for every new instance.
     */
    var sendFlag = false
}
