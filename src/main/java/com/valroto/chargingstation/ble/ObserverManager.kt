/*
 * A lazily created, process-wide singleton keeps a list of ObserverListener objects and forwards
 * each chargerManager and statusDataManage call to every listener in the order they were added.
 * Adding the same listener twice makes it receive each call twice, and remove drops only one
 * occurrence.
 */
package com.valroto.chargingstation.ble

import com.valroto.chargingstation.entity.RunChargerData
import com.valroto.chargingstation.enum_.ChargerModel
import com.mt.iot.enums.GunStatusEnum

class ObserverManager : BleListener {

    companion object {
        val instance: ObserverManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ObserverManager()
        }
    }

    private val list = mutableListOf<ObserverListener>()

    override fun add(observerListener: ObserverListener) {
        list.add(observerListener)
    }

    override fun chargerManager(data: RunChargerData) {
        list.forEach {
            it.chargerManager(data)
        }
    }

    override fun remove(observerListener: ObserverListener) {
        list.remove(observerListener)
    }

    override fun statusDataManage(
        workStatus: GunStatusEnum,
        chargingMode: ChargerModel,
    ) {
        list.forEach {
            it.statusDataManage(workStatus, chargingMode)
        }
    }
}
