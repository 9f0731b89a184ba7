/*
 * Parses a subpackage send result with Gson and posts it to the shared upgrade callback; postValue
 * keeps only the newest pending value, so results arriving close together can merge.
 */
package com.valroto.chargingstation.request.service.handler

import com.blankj.utilcode.util.GsonUtils
import com.valroto.chargingstation.ble.BleUtils
import com.mt.iot.model.up.SubpackageSendResultNoticeToPlatform

class UpgradeResult : CommonMsg() {
    override fun handler(msg: String) {
        BleUtils.wsUpgradeCallBack.postValue(
            GsonUtils.fromJson(
                msg,
                SubpackageSendResultNoticeToPlatform::class.java
            )
        )
    }
}
