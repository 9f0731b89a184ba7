/*
 * Declares the contract for BLE data subscribers: add and remove must be implemented, while the
 * two update callbacks default to empty bodies.
 */
package com.valroto.chargingstation.ble

import com.valroto.chargingstation.entity.RunChargerData
import com.valroto.chargingstation.enum_.ChargerModel
import com.mt.iot.enums.GunStatusEnum

/**
 * Implementers override only the callbacks they care about, because unhandled updates fall through
 * to the empty defaults.
 */
interface BleListener {

    /**
     *添加数据监听
     */
    fun add(observerListener: ObserverListener)

    /**
     * 移除数据监听
     */
    fun remove(observerListener: ObserverListener)


    /**
     *  当前充电信息
     */
    fun chargerManager(data: RunChargerData) {}

    /**
     *  当前工作状态
     */
    fun statusDataManage(workStatus: GunStatusEnum, chargingMode: ChargerModel) {}


}
