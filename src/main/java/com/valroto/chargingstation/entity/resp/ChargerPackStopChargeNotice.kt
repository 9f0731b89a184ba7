/*
 * Handles a stop-charge notice by logging it, saving its gun code in BleUtils.gunNum and replying
 * with result 0. The reply echoes the notice's ids and adds the pile id held in BleUtils.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.down.StopChargeNoticeToParser
import com.mt.iot.model.up.StopChargeNoticeToPlatform

/**
 * 停止充电通知请求
 */
class ChargerPackStopChargeNotice : Analysis(), IDataObjectParse {
    override fun decode(data: BizBaseData) {
        LogUtils.i("停止充电通知请求:${(data as StopChargeNoticeToPlatform).toJson()}")
        BleUtils.gunNum = data.gunCode
        send(StopChargeNoticeToParser().apply{
            bizId = data.bizId
            result = 0
            gunCode = data.gunCode
            orderCode = data.orderCode
            // Null when no BleUtils.pileVo has been set, because of the safe call.
            pileId = BleUtils.pileVo?.pileID

        })
    }


}
