/*
 * Sends commands to the charging pile over Bluetooth: FoxApp's iotInit encodes a PileBaseData, and
 * BleUtils.send transmits the result. send runs on the caller's thread and lets exceptions
 * propagate.
 */
package com.valroto.chargingstation.ext

import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.ble.BleUtils
import com.mt.iot.model.base.PileBaseData
import android.os.Handler
import android.os.Looper

open class Analysis {

    /*执行发送给桩的指令*/
    fun send(pileBaseData: PileBaseData) {
        val list = FoxApp.instance().iotInit.encode(pileBaseData)
        BleUtils.send(list)
    }

    /**
     * Runs the same encode and send on the main looper after delay ms; any exception there is only
     * printed, never returned.
     */
    fun sendForDelay(parser: PileBaseData, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                val list = FoxApp.instance().iotInit.encode(parser)
                BleUtils.send(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, delay)
    }
}
