package com.valroto.chargingstation.request.service.handler

import com.alibaba.fastjson2.JSON
import com.valroto.chargingstation.ble.BleUtils
import com.mt.iot.model.up.PileAlarmToPlatform

class Alarm : CommonMsg() {
    override fun handler(msg: String) {
        val parseObject = JSON.parseObject(
            msg,
            PileAlarmToPlatform::class.java
        )
        // Posts to the BleUtils alarm callback, so its observers also receive alarms arriving as
        // socket messages.
        BleUtils.wmDataPackAlarmCallBack.postValue(parseObject)
    }
}
