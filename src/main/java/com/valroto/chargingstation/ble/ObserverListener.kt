/*
 * These callbacks deliver charger run data and gun status, and both have empty default bodies, so
 * implementers override only what they need.
 */
package com.valroto.chargingstation.ble

import com.valroto.chargingstation.entity.RunChargerData
import com.valroto.chargingstation.enum_.ChargerModel
import com.mt.iot.enums.GunStatusEnum

interface ObserverListener {

    fun chargerManager(data: RunChargerData) {

    }

    fun statusDataManage(workStatus: GunStatusEnum, chargingMode: ChargerModel) {

    }
}
