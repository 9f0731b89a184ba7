package com.valroto.chargingstation.request.service.handler

import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.valroto.chargingstation.ble.BleUtils
import com.mt.iot.model.up.PileAlarmToPlatform

class Alarm : CommonMsg() {
    override fun handler(msg: String) {
        val parseObject = JSON.parseObject(
            msg,
            PileAlarmToPlatform::class.java
        )
        // Sets the BleUtils alarm callback on the main thread, so its observers also receive alarms
        // arriving as socket messages, each one (postValue would keep only the newest of several).
        ThreadUtils.runOnUiThread { BleUtils.wmDataPackAlarmCallBack.value = parseObject }
    }
}
