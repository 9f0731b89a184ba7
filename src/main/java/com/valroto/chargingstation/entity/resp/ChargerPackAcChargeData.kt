/*
 * Turns a live AC charging data packet into display values for observers. It first stores the
 * order code and gun code in BleUtils. It then takes the largest of the three phase voltages and
 * of the three phase currents, formats the power and builds an hours:minutes string from
 * chargeTime. All of these go in one RunChargerData to ObserverManager.chargerManager.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ble.ObserverManager
import com.valroto.chargingstation.entity.RunChargerData
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.Utils
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.up.ChargingDataSendToPlatform
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ChargerPackAcChargeData : Analysis(), IDataObjectParse {

    override fun decode(data: BizBaseData) {
        val chargerData = data as ChargingDataSendToPlatform
        LogUtils.i("交流桩充电数据请求:$chargerData")
        // These globals are overwritten on every packet, so they always hold the most recent order
        // and gun.
        BleUtils.orderCode = chargerData.orderCode
        BleUtils.gunNum = chargerData.gunCode

        var hour = 0
        if (chargerData.chargeTime >= 60) {
            hour = chargerData.chargeTime / 60
        }
        // When chargeTime is under 60, hour stays 0 and minute is the full value. For example 45
        // gives "00:45", and 125 gives hour 2, minute 5, so "02:05".
        var minute = chargerData.chargeTime
        if (hour != 0) {
            minute %= 60
        }
        ObserverManager.instance.chargerManager(
            RunChargerData(
                Utils.chargeMax(
                    chargerData.aVoltage.toDouble(),
                    chargerData.bVoltage.toDouble(),
                    chargerData.cVoltage.toDouble()
                ),
                Utils.chargeMax(
                    chargerData.aCurrent.toDouble(),
                    chargerData.bCurrent.toDouble(),
                    chargerData.cCurrent.toDouble()
                ),
                DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(chargerData.chargePower.toDouble()),
                "${if (hour < 10) "0${hour}" else hour}:${if (minute >= 10 && minute >= 0) minute else "0${minute}"}"
            )
        )
    }
}
