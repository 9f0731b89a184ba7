/*
 * Logs a file-download data request and hands it unchanged to observers of
 * BleUtils.wmDataPackUpgradeDownloadDataCallBack. No reply is sent from here.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.up.SubpackageRequestToPlatform

/**
 * 文件下载数据请求
 */
class ChargerPackUpgradeDownloadData : Analysis(), IDataObjectParse {
    override fun decode(data: BizBaseData) {
        // The cast in this log line throws before anything is posted if another type arrives.
        LogUtils.i("文件下载数据请求", "upgradeDownloadData:${(data as SubpackageRequestToPlatform).toJson()}")
        BleUtils.wmDataPackUpgradeDownloadDataCallBack.postValue(data)
    }
}
