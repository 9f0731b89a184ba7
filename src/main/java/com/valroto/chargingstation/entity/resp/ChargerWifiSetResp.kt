/*
 * Accepts any BizBaseData and ignores it, with no reply and no state change.
 */
package com.valroto.chargingstation.entity.resp

import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.mt.iot.model.base.BizBaseData

class ChargerWifiSetResp : Analysis(),IDataObjectParse {
    override fun decode(data: BizBaseData) {
    }

}
