/*
 * Handles an alarm report from the pile: logs it, hands it to the alarm observers on the UI
 * thread, then answers the pile. Any other data type makes the cast throw.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.down.PileAlarmToParser
import com.mt.iot.model.up.PileAlarmToPlatform

class ChargerDataPackAlarm : Analysis(), IDataObjectParse {

    override fun decode(data: BizBaseData) {
        data as PileAlarmToPlatform
        LogUtils.i("告警状态应答:" + data.toJson())

        // Each alarm reaches the observers: postValue would keep only the newest of several.
        ThreadUtils.runOnUiThread { BleUtils.wmDataPackAlarmCallBack.value = data }

        // The answer echoes the report's bizId with status 0; pileId is null while BleUtils.pileVo
        // is null.
        PileAlarmToParser().apply {
            pileId = BleUtils.pileVo?.pileID
            status = 0
            bizId = data.bizId
            BleUtils.send(FoxApp.instance().iotInit.encode(this))
        }
    }
}
