/*
 * Posts true to the Wi-Fi callback when a network setup reply has ret 0, and false for any other
 * ret.
 */
package com.valroto.chargingstation.request.service.handler

import com.blankj.utilcode.util.GsonUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.WsNetWorkMsg

class NetworkConfig : CommonMsg() {
    override fun handler(msg: String) {
        val msg = GsonUtils.fromJson(msg, WsNetWorkMsg::class.java)
        BleUtils.wifiCallBack.postValue(msg.ret == 0)
    }
}
