/*
 * Lets a holder remove the observers it registered for a LifecycleOwner.
 */
package com.valroto.chargingstation.ext

import androidx.lifecycle.LifecycleOwner

interface RmObserver {
    fun removeObservers(owner: LifecycleOwner)
}
