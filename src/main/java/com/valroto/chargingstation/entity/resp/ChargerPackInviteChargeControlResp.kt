/*
 * Relays the charger's reservation-charging control reply. It casts the data, logs it as JSON and
 * posts it unchanged on BleUtils.wmDataPackInviteChargeControlRespCallBack for whatever observes
 * it.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.up.TimedChargeControlToPlatform

// 预约充电控制应答
class ChargerPackInviteChargeControlResp : Analysis(), IDataObjectParse {
    override fun decode(data: BizBaseData) {
        val chargerData: TimedChargeControlToPlatform = data as TimedChargeControlToPlatform
        LogUtils.i("预约充电控制应答:" + chargerData.toJson())
        // No result field is checked here; the observer receives every reply.
        BleUtils.wmDataPackInviteChargeControlRespCallBack.postValue(chargerData)
    }
}
