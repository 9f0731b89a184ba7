/*
 * Handles a file-state notice in two steps: it posts the notice to
 * BleUtils.wmDataPackUpgradeStateNoticeCallBack, then acknowledges it with result 0.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.down.SubpackageSendResultNoticeToParser
import com.mt.iot.model.up.SubpackageSendResultNoticeToPlatform

/**
 * 文件状态通知请求
 */
class ChargerPackUpgradeStateNotice : Analysis(), IDataObjectParse {
    override fun decode(data: BizBaseData) {
        LogUtils.i("文件状态通知请求", (data as SubpackageSendResultNoticeToPlatform).toJson())
        BleUtils.wmDataPackUpgradeStateNoticeCallBack.postValue(data)
        send(SubpackageSendResultNoticeToParser().apply {
            bizId = data.bizId
            result = 0
            // The pile id comes from the notice itself, not from BleUtils.pileVo as in the charge
            // handlers.
            pileId = data.pileId
        })
    }
}
