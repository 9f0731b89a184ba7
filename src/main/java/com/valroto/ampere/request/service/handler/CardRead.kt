/*
 * Parses a card read reply, skips it when its bizId matches the last handled one, and otherwise
 * logs it and posts it to the BLE read callback.
 */
package com.valroto.ampere.request.service.handler

import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.request.service.handler.CommonMsg
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.up.CardReadToPlatform

class CardRead : CommonMsg() {

    override fun handler(msg: String) {
        val cardReadToPlatform = JSON.parseObject(msg, CardReadToPlatform::class.java)
        if (BleUtils.cardBizId != null && cardReadToPlatform.bizId == BleUtils.cardBizId) {
            return
        }
        // A reply with a null bizId never matches the stored value, so it is never skipped.
        BleUtils.cardBizId = cardReadToPlatform.bizId ?: ""
        LogUtils.i("卡读卡应答:" + cardReadToPlatform.toJson())
        BleUtils.wmDataPackOfflineCardReadRespCallBack.postValue(cardReadToPlatform)
    }
}
