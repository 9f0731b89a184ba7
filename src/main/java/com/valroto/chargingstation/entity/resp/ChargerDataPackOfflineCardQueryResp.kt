/*
 * Hands the pile's card query reply to observers via postValue, unless its bizId equals the last
 * card reply's bizId.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.up.CardQueryToPlatform

class ChargerDataPackOfflineCardQueryResp : Analysis(), IDataObjectParse {

    override fun decode(data: BizBaseData) {
        data as CardQueryToPlatform
        // Skip a reply that was already handled
        if (BleUtils.cardBizId != null && data.bizId == BleUtils.cardBizId) {
            return
        }
        // Recording the id before posting means a resend of the same reply, e.g. bizId 5 twice,
        // reaches observers once.
        BleUtils.cardBizId = data.bizId ?: ""
        LogUtils.i("卡查询应答:"+data.toJson())
        BleUtils.wmDataPackOfflineCardQueryRespCallBack.postValue(data)
    }
}
