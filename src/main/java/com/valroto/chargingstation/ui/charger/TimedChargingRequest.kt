package com.valroto.chargingstation.ui.charger

import com.valroto.chargingstation.ble.BleUtils

/**
 * Before the appointment screen opens over the network, the pile's off-peak flag is fetched; its
 * observer in SetActivity stores the flag and opens AppointmentChargingActivity. With softRestart
 * the pile is restarted instead.
 */
internal fun timedChargingRequest(softRestart: Boolean, activity: SetActivity) {
    if (softRestart) {
        BleUtils.handler?.setRestart(activity.viewModel) {}
    } else {
        activity.viewModel.checkOffPeakHourFlag()
    }
}
