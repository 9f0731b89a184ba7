/*
 * Relays the charger's timed-charging set reply to the wmDataPackInviteChargeSetRespCallBack
 * observer, dropping a reply whose timerId equals the last one posted.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.up.TimedChargeSetToPlatform

// 定时充电设置应答
class ChargerPackInviteChargeSetResp() : Analysis(), IDataObjectParse {
    override fun decode(data: BizBaseData) {
        val chargerData: TimedChargeSetToPlatform = data as TimedChargeSetToPlatform
        LogUtils.i("定时充电设置应答:" + chargerData.toJson())
        // Skip a repeated answer for the timer that was already handled
        if (BleUtils.timerId != null && BleUtils.timerId == chargerData.timerId) return
        // The ID is stored before posting so that the same ID arriving next returns early. A null
        // timerId never matches the null check, so such replies are always posted.
        BleUtils.timerId = chargerData.timerId
        BleUtils.wmDataPackInviteChargeSetRespCallBack.postValue(chargerData)
    }
}
