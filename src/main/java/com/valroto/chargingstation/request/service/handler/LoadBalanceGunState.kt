/*
 * Parses a load-balance gun state message into WebSocketChargingVo1 and posts it to
 * LoadbalanceWsLiveData's gun state; a null result posts nothing.
 */
package com.valroto.chargingstation.request.service.handler

import com.blankj.utilcode.util.GsonUtils
import com.valroto.chargingstation.entity.WebSocketChargingVo1
import com.valroto.chargingstation.v2.handler.LoadbalanceWsLiveData

class LoadBalanceGunState : CommonMsg() {
    override fun handler(msg: String) {
        val info = GsonUtils.fromJson(msg, WebSocketChargingVo1::class.java) ?: return
        LoadbalanceWsLiveData.getGunState().postValue(info)
    }
}
