/*
 * Turns a socket charging-data message into display values: it records the order code, takes the
 * largest of the three phase voltages and currents, shows a negative power as "0" and formats the
 * charge time as HH:MM, then passes them all to the charger observers.
 */
package com.valroto.chargingstation.request.service.handler

import com.blankj.utilcode.util.GsonUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ble.ObserverManager
import com.valroto.chargingstation.entity.RunChargerData
import com.valroto.chargingstation.entity.WebSocketChargingData
import com.valroto.chargingstation.util.Utils

class ChargingData : CommonMsg() {
    override fun handler(msg: String) {
        // A message that Gson parses to null ends here, so the order code and display are left
        // unchanged.
        val webSocketChargingData = GsonUtils.fromJson(msg, WebSocketChargingData::class.java) ?: return
        BleUtils.orderCode = webSocketChargingData.orderCode
        // chargeTime is split by 60 into hours and minutes, for example 125 gives 2 and 5, shown
        // as "02:05"; a value below 60 keeps all of it as minutes.
        val chargeTimeH = if (webSocketChargingData.chargeTime < 60) 0 else
            webSocketChargingData.chargeTime / 60
        var chargeTimeM = if (chargeTimeH == 0) webSocketChargingData.chargeTime else
            webSocketChargingData.chargeTime % 60
        // A negative chargeTime falls into the under-60 branch as negative minutes, so this clamp
        // makes it "00:00".
        chargeTimeM = if (chargeTimeM < 0) 0 else chargeTimeM
        ObserverManager.instance.chargerManager(
            RunChargerData(
                Utils.chargeMax(
                    webSocketChargingData.avoltage, webSocketChargingData.bvoltage, webSocketChargingData.cvoltage
                ),
                Utils.chargeMax(
                    webSocketChargingData.acurrent, webSocketChargingData.bcurrent, webSocketChargingData.ccurrent
                ),
                if (webSocketChargingData.chargePower < 0) "0" else webSocketChargingData.chargePower.toString(),
                "${if (chargeTimeH < 10) "0$chargeTimeH" else chargeTimeH}:${if (chargeTimeM < 10) "0$chargeTimeM" else chargeTimeM}"
            )
        )
    }
}
