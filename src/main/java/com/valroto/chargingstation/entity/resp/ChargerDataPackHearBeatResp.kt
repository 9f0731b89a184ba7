/*
 * Answers each heartbeat from the pile with a reply carrying the platform time, the echoed
 * heartbeat serial number and the known pileId, sent before it is logged.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.down.HeartBeatToParser
import com.mt.iot.model.up.HeartBeatToPlatform

class ChargerDataPackHearBeatResp : Analysis(), IDataObjectParse {

    override fun decode(data: BizBaseData) {
        data as HeartBeatToPlatform
        LogUtils.i("心跳请求:" + data.toJson())
        val heartBeatToParser = HeartBeatToParser()
        // Epoch milliseconds from the device clock.
        heartBeatToParser.platformSystemTime = System.currentTimeMillis()
        // A null serial number is not copied, so the reply keeps HeartBeatToParser's own default.
        if (data.hearBeatSerialNumber != null) {
            heartBeatToParser.hearBeatSerialNumber = data.hearBeatSerialNumber
        }
        heartBeatToParser.pileId = BleUtils.pileVo?.pileID
        send(heartBeatToParser)
        LogUtils.i("心跳回复:"+heartBeatToParser.toJson())
    }
}
