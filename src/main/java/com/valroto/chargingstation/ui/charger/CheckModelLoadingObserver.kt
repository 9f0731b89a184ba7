/*
 * Handles the result of a load: on failure it only dismisses progress. On success, if the
 * activity's checkModel has a timeId containing the zero string below, it first sends an
 * off-peak-hour request, then always asks the BLE handler to list pile parameters.
 */
package com.valroto.chargingstation.ui.charger

import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.OffPeakHour
import kotlin.jvm.functions.Function1

internal class CheckModelLoadingObserver(
    private val activity: AppointmentChargingActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            if (activity.checkModel != null && activity.checkModel?.timeId?.contains(
                    "000000000000"
                ) == true
            ) {
                // The request carries the current pile ID and isCheck as 1 or 0, and passes a
                // callback that sets checkModel to null.
                activity.viewModel.offPeakHour(
                    OffPeakHour(
                        BleUtils.pileVo?.pileID,
                        if (activity.checkModel!!.isCheck) 1 else 0
                    ), ClearCheckModelAction(activity))
            }
            BleUtils.handler?.listPileParam(activity.viewModel, activity)
        } else {
            activity.dismissProgress()
        }
    }
}
