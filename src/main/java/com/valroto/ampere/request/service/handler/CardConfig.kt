/*
 * Parses a card authorization configuration reply, skips it if its bizId matches the last handled
 * one, maps operationType 2 to 3 and posts it to the BLE response callback.
 */
package com.valroto.ampere.request.service.handler

import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.request.service.handler.CommonMsg
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.up.CardSetToPlatform

class CardConfig : CommonMsg() {

    override fun handler(msg: String) {
        val cardSetToPlatform = JSON.parseObject(msg, CardSetToPlatform::class.java)
        //相同bizId的应答只处理一次
        if (BleUtils.cardBizId != null && cardSetToPlatform.bizId == BleUtils.cardBizId) {
            return
        }
        BleUtils.cardBizId = cardSetToPlatform.bizId ?: ""
        LogUtils.i("卡授权配置应答:" + cardSetToPlatform.toJson())
        //操作类型为2时，返回字段改为3
        if (cardSetToPlatform.operationType == 2) {
            cardSetToPlatform.operationType = 3
        }
        BleUtils.wmDataPackOfflineCardAuthorRespCallBack.postValue(cardSetToPlatform)
    }
}
