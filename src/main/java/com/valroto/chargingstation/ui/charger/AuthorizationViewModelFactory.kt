/*
 * The factory extends NewInstanceFactory only to pass activity.mDialogViewModel into
 * AuthorizationModel, which has no no-argument constructor.
 */
package com.valroto.chargingstation.ui.charger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ui.model.AuthorizationModel

/**
 * Builds the AuthorizationModel with the activity's DialogViewModel.
 */
class AuthorizationViewModelFactory(private val activity: BleViewBindingActivity<*>) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not read. Every request is answered with an AuthorizationModel, which the
     * unchecked cast passes through as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = AuthorizationModel(activity.mDialogViewModel) as T
}
