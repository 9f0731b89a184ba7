/*
 * Click handler that does nothing; single-time rows attach it to vTimeUncheck.
 */
package com.valroto.chargingstation.ui.charger

import android.view.View

internal object OnceItemNoOpClick : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
