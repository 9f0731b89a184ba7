/*
 * Each call returns a new factory object. ViewModelProvider uses a factory only when its store
 * holds no TimeModel yet, so repeated calls for one activity still yield one TimeModel.
 */
package com.valroto.chargingstation.ui.charger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ui.model.TimeModel

/**
 * Builds the TimeModel with the activity's DialogViewModel.
 */
internal fun timeModelFactory(activity: BleViewBindingActivity<*>): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        // modelClass is not read. Every request gets a TimeModel built with the activity's
        // mDialogViewModel, which the unchecked cast passes through as T.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TimeModel(activity.mDialogViewModel) as T
    }
