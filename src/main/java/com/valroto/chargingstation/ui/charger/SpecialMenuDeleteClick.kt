/*
 * Confirm action for deleting a special schedule. It dismisses the dialog and stores the row
 * position and check type 4 on the activity. It then shows a waiting message and sends a DELETE
 * timed-charge request for the specialAdapter item at that position.
 */
package com.valroto.chargingstation.ui.charger

import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.mt.iot.enums.TimedChargeSetOperationEnum

internal class SpecialMenuDeleteClick(
    private val dialog: TextDialog,
    private val activity: AppointmentChargingActivity,
    private val position: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        dialog.dismissAllowingStateLoss()
        activity.position = position
        activity.checkType = 4
        activity.showWaitingMessage()
        BleUtils.handler?.setTime(
            activity.viewModel,
            activity.specialAdapter.data[position] as ChargeTimeModel,
            TimedChargeSetOperationEnum.DELETE,
            true
        )
    }
}
