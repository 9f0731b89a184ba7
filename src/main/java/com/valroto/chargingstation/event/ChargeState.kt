/*
 * Holds a pile's work status as text, converted to an integer when read.
 */
package com.valroto.chargingstation.event

/**
 * 桩设备实时状态
 */
class ChargeState(private var workStatus: String, var chargingMode: Int) {

    /**
     * Parses with toInt(), so a work status that is not a decimal integer throws
     * NumberFormatException.
     */
    fun getWorkStatus(): Int {
        return workStatus.toInt()
    }

    fun setWorkStatus(workStatus: String) {
        this.workStatus = workStatus
    }
}
