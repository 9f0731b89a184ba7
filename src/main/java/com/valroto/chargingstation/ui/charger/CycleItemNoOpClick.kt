/*
 * Click handler that does nothing; cycle rows attach it to vTimeUncheck.
 */
package com.valroto.chargingstation.ui.charger

import android.view.View

internal object CycleItemNoOpClick : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
