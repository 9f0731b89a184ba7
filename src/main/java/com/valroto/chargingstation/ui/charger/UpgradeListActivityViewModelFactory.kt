/*
 * The factory extends NewInstanceFactory only to pass activity.mDialogViewModel into UpgradeModel,
 * which has no no-argument constructor.
 */
package com.valroto.chargingstation.ui.charger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ui.model.UpgradeModel

/**
 * Builds the UpgradeModel with the activity's DialogViewModel.
 */
class UpgradeListActivityViewModelFactory(private val activity: BleViewBindingActivity<*>) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not read. Every request is answered with an UpgradeModel, which the unchecked
     * cast passes through as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = UpgradeModel(activity.mDialogViewModel) as T
}
