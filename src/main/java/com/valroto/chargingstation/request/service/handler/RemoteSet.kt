/*
 * Parses a remote parameter set reply and hands it to a new ChargerPackRemoteParmSetResp to
 * decode; a null parse result stops here, and the @Throws matches the base method.
 */
package com.valroto.chargingstation.request.service.handler

import com.alibaba.fastjson2.JSON
import com.valroto.chargingstation.entity.resp.ChargerPackRemoteParmSetResp
import com.mt.iot.model.up.RemoteParamSetToPlatform

class RemoteSet : CommonMsg() {
    @Throws(InterruptedException::class)
    override fun handler(msg: String) {
        val isp = JSON.parseObject(
            msg,
            RemoteParamSetToPlatform::class.java
        ) ?: return
        ChargerPackRemoteParmSetResp().decode(isp)
    }
}
