/*
 * Confirm action for deleting a cycle schedule. It dismisses the dialog and stores the row
 * position and check type 3 on the activity. It then shows a waiting message and sends a DELETE
 * timed-charge request for the cycleAdapter item at that position.
 */
package com.valroto.chargingstation.ui.charger

import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.mt.iot.enums.TimedChargeSetOperationEnum

internal class CycleMenuDeleteClick(
    private val dialog: TextDialog,
    private val activity: AppointmentChargingActivity,
    private val position: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        dialog.dismissAllowingStateLoss()
        activity.position = position
        activity.checkType = 3
        activity.showWaitingMessage()
        BleUtils.handler?.setTime(
            activity.viewModel,
            activity.cycleAdapter.data[position] as ChargeTimeModel,
            TimedChargeSetOperationEnum.DELETE,
            true
        )
    }
}
