/*
 * Stores the gun status from a socket message in BleUtils.workStatus, then passes that status with
 * the current charging mode to the observers.
 */
package com.valroto.chargingstation.request.service.handler

import com.alibaba.fastjson2.JSON
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ble.ObserverManager
import com.mt.iot.model.up.GunStatusToPlatform

class GunState : CommonMsg() {
    override fun handler(msg: String) {
        val parseObject = JSON.parseObject(
            msg,
            GunStatusToPlatform::class.java
        )
        BleUtils.workStatus = parseObject.status
        ObserverManager.instance.statusDataManage(BleUtils.workStatus, BleUtils.chargingMode)
    }
}
