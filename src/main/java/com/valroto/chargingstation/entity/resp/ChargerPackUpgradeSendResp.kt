/*
 * Passes a file-download reply on to observers of BleUtils.upgradeRequestToPlatformCallBack after
 * logging it.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.up.UpgradeRequestToPlatform

/**
 * 文件下载应答
 */
class ChargerPackUpgradeSendResp : Analysis(), IDataObjectParse {
    override fun decode(data: BizBaseData) {
        // Logging comes before the cast, so data of the wrong type is still logged and then throws
        // on the next line.
        LogUtils.i("文件下载应答", "upgradeSendResp:${data.toJson()}")
        BleUtils.upgradeRequestToPlatformCallBack.postValue(data as UpgradeRequestToPlatform)
    }

}
