/*
 * Logs a start-charge message as JSON. Nothing is posted or sent.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.up.StartChargeToPlatform

/**
 * 启动充电
 */
class ChargerStartChargeResp : Analysis(), IDataObjectParse {
    override fun decode(data: BizBaseData) {
        // Any other BizBaseData type makes this cast throw.
        LogUtils.i("启动充电：${(data as StartChargeToPlatform).toJson()}")
    }

}
