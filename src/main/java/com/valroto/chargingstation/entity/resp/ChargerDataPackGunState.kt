/*
 * Handles a gun status report from the pile: it records a changed work status, tells
 * ObserverManager about it, and always sends an acknowledgement echoing the report's ids with
 * result 0.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ble.ObserverManager
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.down.GunStatusToParser
import com.mt.iot.model.up.GunStatusToPlatform

class ChargerDataPackGunState : Analysis(), IDataObjectParse {

    override fun decode(data: BizBaseData) {
        data as GunStatusToPlatform
        LogUtils.i("充电桩状态请求:"+data.toJson())
        // Repeats of the same status do nothing; e.g. stored 1, report 1 skips, report 2 stores 2
        // and notifies with the current chargingMode.
        if (BleUtils.workStatus != data.status) {
            BleUtils.workStatus = data.status
            ObserverManager.instance
                .statusDataManage(BleUtils.workStatus, BleUtils.chargingMode)
        }
        val resp = GunStatusToParser()
        resp.bizId = data.bizId
        resp.result = 0
        resp.pileId = data.pileId
        resp.gunCode = data.gunCode
        LogUtils.i("充电桩状态应答："+resp.toJson())
        send(resp)
    }
}
