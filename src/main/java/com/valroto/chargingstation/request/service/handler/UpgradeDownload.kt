/*
 * Parses an upgrade request and posts it to the upgrade callback, which also carries subpackage
 * requests, send results and remote events, told apart by type.
 */
package com.valroto.chargingstation.request.service.handler

import com.alibaba.fastjson2.JSON
import com.valroto.chargingstation.ble.BleUtils
import com.mt.iot.model.up.UpgradeRequestToPlatform

class UpgradeDownload : CommonMsg() {
    override fun handler(msg: String) {
        BleUtils.wsUpgradeCallBack.postValue(
            JSON.parseObject(
                msg,
                UpgradeRequestToPlatform::class.java
            )
        )
    }
}
