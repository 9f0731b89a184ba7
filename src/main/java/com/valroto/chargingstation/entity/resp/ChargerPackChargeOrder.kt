/*
 * Uploads a finished charging order from the pile to the server and, only after the server accepts
 * it, acknowledges it back to the pile. The pile's PileOrderToPlatform is copied into an
 * OrderUploadRequest, which also takes the pile ID, gun and protocol type from BleUtils. It is
 * posted on GlobalScope. On success, a PileOrderToParser that echoes the order's identifiers with
 * result 0 goes back through send from Analysis. On failure nothing is sent to the pile, and the
 * error handler is empty.
 */
package com.valroto.chargingstation.entity.resp

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.OrderUploadRequest
import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.toJson
import com.mt.iot.model.base.BizBaseData
import com.mt.iot.model.down.PileOrderToParser
import com.mt.iot.model.up.PileOrderToPlatform
import kotlinx.coroutines.GlobalScope

class ChargerPackChargeOrder : Analysis(), IDataObjectParse {
    override fun decode(data: BizBaseData) {
        val chargerData = data as PileOrderToPlatform
        LogUtils.i("充电订单上送请求:" + chargerData.toJson())

        val request = OrderUploadRequest()
        request.orderNo = chargerData.orderCode
        request.mode = chargerData.chargeMode.toInt()
        // Card code and stop reason are sent as their string form.
        request.cardNo = chargerData.cardCode.toString()
        request.pileID = BleUtils.pileVo?.pileID
        request.beginTime = chargerData.chargeStartTime
        request.endTime = chargerData.chargeEndTime
        request.energyPower = chargerData.electricity.toDouble()
        request.duration = chargerData.chargeDuration
        request.stopReason = "${chargerData.stopReason}"
        // The gun ID always comes from the first gun of the stored pile, not from
        // chargerData.gunCode.
        request.gunID = BleUtils.pileVo?.gunList.orEmpty()[0].bizId
        request.protocolType = BleUtils.protocolType

        LogUtils.i("订单上送：" + request.toJson())

        GlobalScope.loadHttp(null, {
            ApiManager.apiToken().orderUpload(request)
        }, {
            // The acknowledgement is built only on success, so a rejected upload leaves the pile
            // unanswered.
            if (it.isSuccess) {
                val parseContent = PileOrderToParser()
                parseContent.orderCode = chargerData.orderCode
                parseContent.bizId = chargerData.bizId
                parseContent.result = 0
                parseContent.pileId = chargerData.pileId
                parseContent.gunCode = chargerData.gunCode
                // The reply copies the order code, bizId, pile, gun and orderSnByte from the
                // request so the pile can match it to the order it sent.
                parseContent.orderSnByte = chargerData.orderSnByte
                send(parseContent)
                LogUtils.i("订单上送回复：$parseContent")
            }
        }, { _, _ -> })
    }
}
