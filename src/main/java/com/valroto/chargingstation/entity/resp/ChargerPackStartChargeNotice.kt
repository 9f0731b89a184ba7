/*
 * Handles a start-charge notice from the charger: logs it, reports a failed start to observers of
 * BleUtils.startChargerResultCallBack, then answers through the inherited send. The reply combines
 * fields echoed from the notice with the pile id and order code that BleUtils holds at that
 * moment.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.enum_.ChargeStopResultWs
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.ToastUtils
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.down.StartChargeNoticeToParser
import com.mt.iot.model.up.StartChargeNoticeToPlatform

/**
 * 启动充电通知请求
 */
class ChargerPackStartChargeNotice : Analysis(), IDataObjectParse {
    /**
     * Throws ClassCastException unless data is a StartChargeNoticeToPlatform. A non-zero result
     * shows its reason and posts false; success posts nothing here.
     */
    override fun decode(data: BizBaseData) {
        LogUtils.i("启动充电通知请求:${(data as StartChargeNoticeToPlatform).toJson()}")
        data.apply {
            if (result != 0) {
                // A code with no entry in ChargeStopResultWs gives null, so no toast appears, but
                // false is still posted.
                ChargeStopResultWs.getValue(result.toInt())?.let { ToastUtils().toast(it) }
                BleUtils.startChargerResultCallBack.postValue(false)
            }
        }

        // The reply is sent whatever the notice's result was, and its result is always 0.
        send(StartChargeNoticeToParser().apply {
            startMode = (data as StartChargeNoticeToPlatform).startMode
            bizId = data.bizId
            // Null when BleUtils.pileVo is unset.
            pileId = BleUtils.pileVo?.pileID
            result = 0
            orderCode = BleUtils.orderCode
            gunCode = (data as StartChargeNoticeToPlatform).gunCode
        })
    }
}
