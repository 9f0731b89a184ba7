/*
 * Answers a start-charge notice with result 0 and records its gun code in shared BleUtils state.
 * Unlike the notice handler, it takes the order code from the notice, not from BleUtils.
 */
package com.valroto.chargingstation.entity.resp

import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.down.StartChargeNoticeToParser
import com.mt.iot.model.up.StartChargeNoticeToPlatform

/**
 * 启动充电
 */
class ChargerPackStartChargeResp : Analysis(),IDataObjectParse {
    override fun decode(data: BizBaseData) {
        val res = data as StartChargeNoticeToPlatform
        // This overwrites the value left by any earlier notice.
        BleUtils.gunNum = res.gunCode

        send(StartChargeNoticeToParser().apply{
            bizId = res.bizId
            result = 0
            gunCode = res.gunCode
            orderCode = res.orderCode
            // The start mode is always replied as 0 and is not copied from the notice.
            startMode = 0
        })
    }
}
