/*
 * Wraps the reply to a photovoltaic linkage parameter set in a one-item RemoteParamRespDto list
 * and posts it to the remote parameter set callback, so its observers see the result.
 */
package com.valroto.chargingstation.request.service.handler

import com.blankj.utilcode.util.GsonUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.SetMsg
import com.mt.iot.enums.RemoteSetEnum
import com.mt.iot.model.dto.RemoteParamRespDto

class PhotoVoltaicLinkageParam : CommonMsg() {
    override fun handler(msg: String) {
        val parseObject = GsonUtils.fromJson(msg, SetMsg::class.java)
        val remoteParamRespDtos = arrayListOf<RemoteParamRespDto>()
        val remoteParamRespDto = RemoteParamRespDto()
        // The reply gives only a result code, so the value is fixed at "0" and only result tells
        // success.
        remoteParamRespDto.dataValue = "0"
        remoteParamRespDto.result = parseObject.ret
        remoteParamRespDto.dataType = RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_PARAM
        remoteParamRespDtos.add(remoteParamRespDto)
        BleUtils.wmDataPackRemoteParamSetRespCallBack.postValue(remoteParamRespDtos)
    }
}
