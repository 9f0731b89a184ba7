package com.valroto.chargingstation.request.service.handler

import com.alibaba.fastjson2.JSON
import com.valroto.chargingstation.enum_.ChargeStopResultWs
import com.mt.iot.model.up.StartChargeNoticeToPlatform

class StartCharging : CommonMsg() {
    override fun handler(msg: String) {
        val osp = JSON.parseObject(
            msg,
            StartChargeNoticeToPlatform::class.java
        )
        // Only a non-zero result is looked up in ChargeStopResultWs. A result of 0 ends here.
        if (osp.result != 0) {
            ChargeStopResultWs.getValue(osp.result.toInt())
        }
    }
}
