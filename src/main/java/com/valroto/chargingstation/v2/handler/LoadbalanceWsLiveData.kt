/*
 * Holds two process-wide SingleLiveData streams, for load-balance gun state and charging data,
 * which are exposed only through getters so that all callers share the same instances.
 */
package com.valroto.chargingstation.v2.handler

import com.valroto.chargingstation.entity.WebSocketChargingData
import com.valroto.chargingstation.entity.WebSocketChargingVo1
import com.valroto.chargingstation.util.SingleLiveData

object LoadbalanceWsLiveData {
    private val gunState = SingleLiveData<WebSocketChargingVo1>()
    private val chargingData = SingleLiveData<WebSocketChargingData>()

    fun getChargingData(): SingleLiveData<WebSocketChargingData> {
        return chargingData
    }

    fun getGunState(): SingleLiveData<WebSocketChargingVo1> {
        return gunState
    }
}
