package com.valroto.chargingstation.request.service.handler

import com.alibaba.fastjson2.JSON
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.enum_.ChargeStopResultWs
import com.valroto.chargingstation.util.ToastUtils
import com.mt.iot.model.up.StartChargeNoticeToPlatform

class StartCharging : CommonMsg() {
    override fun handler(msg: String) {
        val osp = JSON.parseObject(
            msg,
            StartChargeNoticeToPlatform::class.java
        )
        // A non-zero result shows its reason from ChargeStopResultWs, if it has one, and ends the
        // wait for the start. A result of 0 ends here.
        if (osp.result != 0) {
            ChargeStopResultWs.getValue(osp.result.toInt())?.let { ToastUtils().toast(it) }
            BleUtils.startChargerResultCallBack.postValue(false)
        }
    }
}
