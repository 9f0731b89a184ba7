/*
 * Parses load-balance charging data with Gson and posts it to LoadbalanceWsLiveData; a null result
 * posts nothing, and postValue keeps only the newest pending value.
 */
package com.valroto.chargingstation.request.service.handler

import com.blankj.utilcode.util.GsonUtils
import com.valroto.chargingstation.entity.WebSocketChargingData
import com.valroto.chargingstation.v2.handler.LoadbalanceWsLiveData

class LoadBalanceChargingData : CommonMsg() {
    override fun handler(msg: String) {
        val webSocketChargingData = GsonUtils.fromJson(msg, WebSocketChargingData::class.java)
            ?: return
        LoadbalanceWsLiveData.getChargingData().postValue(webSocketChargingData)
    }
}
