/*
 * Parses a remote parameter query reply with fastjson2 and lets a new
 * ChargerPackRemoteParmQueryResp decode it; a null parse result stops here.
 */
package com.valroto.chargingstation.request.service.handler

import com.alibaba.fastjson2.JSON
import com.valroto.chargingstation.entity.resp.ChargerPackRemoteParmQueryResp
import com.mt.iot.model.up.RemoteParamQueryToPlatform

class RemoteQuery : CommonMsg() {
    override fun handler(msg: String) {
        val osp = JSON.parseObject(msg, RemoteParamQueryToPlatform::class.java)
            ?: return
        ChargerPackRemoteParmQueryResp().decode(osp)
    }
}
