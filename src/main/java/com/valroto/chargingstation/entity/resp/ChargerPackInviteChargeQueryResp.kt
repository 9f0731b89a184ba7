/*
 * Relays the charger's reservation-charging query reply to one of two BleUtils callbacks, chosen
 * by appointmentModel. The single-reservation callback gets replies with a model of 0, and the
 * weekly-cycle callback gets all other replies.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.up.TimedChargeQueryToPlatform

// 预约充电查询应答
class ChargerPackInviteChargeQueryResp : Analysis(), IDataObjectParse {
    override fun decode(data: BizBaseData) {
        val chargerData: TimedChargeQueryToPlatform = data as TimedChargeQueryToPlatform
        LogUtils.i("预约充电查询应答:" + chargerData.toJson())
        // A null appointmentModel fails this test and goes to the cycle callback, as does any
        // value other than 0.
        if (chargerData.appointmentModel != null && chargerData.appointmentModel == 0) {
            //预约单况
            BleUtils.wmDataPackInviteChargeQuerySingeRespCallBack.postValue(chargerData)
        } else {
            //预约周况
            BleUtils.wmDataPackInviteChargeQueryCycleRespCallBack.postValue(chargerData)

        }
    }

}
