/*
 * Groups a type string with an optional upgrade download payload and an optional upgrade state
 * notice.
 */
package com.valroto.chargingstation.entity

import com.mt.iot.protocol.wm.model.WmDataPackUpgradeDownloadData
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeStateNotice

data class UpgradeModel(
    var type : String?,
    var alarm : WmDataPackUpgradeDownloadData?,
    var notice : WmDataPackUpgradeStateNotice?
)
