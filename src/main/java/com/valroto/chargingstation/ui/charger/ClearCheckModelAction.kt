/*
 * Callback that sets the activity's checkModel to null when invoked.
 */
package com.valroto.chargingstation.ui.charger

internal class ClearCheckModelAction(
    private val activity: AppointmentChargingActivity,
) : () -> Unit {
    override fun invoke() {
        activity.checkModel = null
    }
}
