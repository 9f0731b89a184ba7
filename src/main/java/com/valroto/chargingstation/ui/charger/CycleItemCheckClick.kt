/*
 * Click handler for a cycle row's time toggle that flips the row's check flag and sends it to the
 * pile as a MODIFY timed-charge request.
 */
package com.valroto.chargingstation.ui.charger

import android.view.View
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.ItemAppointmentTimeBinding
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.mt.iot.enums.TimedChargeSetOperationEnum

internal class CycleItemCheckClick(
    private val activity: AppointmentChargingActivity,
    private val holder: BindingHolder<ItemAppointmentTimeBinding>,
    private val model: ChargeTimeModel,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.showWaitingMessage()
        // The activity holds check type 1 and the row position for later handling.
        activity.checkType = 1
        activity.position = holder.adapterPosition
        // The flag is flipped before sending so the request carries the new state. If the handler
        // is null, nothing is sent, but the flag stays flipped and the waiting message stays
        // shown.
        model.isCheck = !model.isCheck
        BleUtils.handler?.setTime(
            activity.viewModel,
            model,
            TimedChargeSetOperationEnum.MODIFY,
            true
        )
    }
}
