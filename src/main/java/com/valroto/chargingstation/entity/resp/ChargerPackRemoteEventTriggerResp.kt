/*
 * Handles the platform's reply to a remote event trigger. It drops a reply whose bizId equals the
 * last one stored in BleUtils, records the new id, and then either shows a failure toast or posts
 * the reply to remoteEventTriggerToPlatformCallBack for observers.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.up.RemoteEventTriggerToPlatform

/**
 *  远程事件触发应答
 *
 */
class ChargerPackRemoteEventTriggerResp:Analysis(),IDataObjectParse {
    override fun decode(data: BizBaseData) {
        LogUtils.i("远程事件触发应答", "list:" + data.toJson())
        val toDto: RemoteEventTriggerToPlatform = data as RemoteEventTriggerToPlatform

        //检查是否已处理
        if (BleUtils.remoteEventTriggerId == toDto.bizId) return
        BleUtils.remoteEventTriggerId = toDto.bizId

        val result = toDto.result
        // Only a result of exactly 0 counts as success; a null or any other code shows the failure
        // toast.
        if (result == null || result != 0) {
            FoxApp.instance().toast.toast(FoxApp.instance().getString(R.string.Failed))
        } else {
            BleUtils.remoteEventTriggerToPlatformCallBack.postValue(toDto)
        }
    }
}
