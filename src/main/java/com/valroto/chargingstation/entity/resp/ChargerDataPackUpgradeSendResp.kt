/*
 * Accepts upgrade-send replies but ignores them: decode does nothing, so no observer or answer
 * follows.
 */
package com.valroto.chargingstation.entity.resp

import com.valroto.chargingstation.ext.Analysis
import com.valroto.chargingstation.ext.IDataObjectParse
import com.mt.iot.model.base.BizBaseData

class ChargerDataPackUpgradeSendResp : Analysis(), IDataObjectParse {

    override fun decode(data: BizBaseData) {
    }
}
