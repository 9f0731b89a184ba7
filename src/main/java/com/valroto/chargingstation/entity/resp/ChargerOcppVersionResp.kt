/*
 * Handles the charger's reply to an OCPP version query. It casts the incoming data, logs it as
 * JSON and, when the result is 0, uploads the reported version paired with the current pile ID
 * through the token API on GlobalScope. Both the success and error handlers of that upload are
 * empty.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.AppBluetoothOCPPVersion
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.up.OcppVersionToPlatform
import kotlinx.coroutines.GlobalScope

class ChargerOcppVersionResp() : Analysis(), IDataObjectParse {
    override fun decode(data: BizBaseData) {
        val chargerData = data as OcppVersionToPlatform
        LogUtils.i("OCPP版本查询应答: ${chargerData.toJson()}")
        // Any nonzero result skips the upload, so only a successful query reaches the server.
        if (chargerData.result == 0) {
            GlobalScope.loadHttp(null, {
                // If BleUtils.pileVo is not set, the pile ID passed here is null.
                val ocppVersion = AppBluetoothOCPPVersion(BleUtils.pileVo?.pileID, chargerData.version)
                ApiManager.apiToken().upConfig(ocppVersion)
            }, {}, { _, _ -> })
        }
    }
}
