/*
 * Builds LoadBalanceViewModel with the given DialogViewModel, because the default factory can only
 * call a no-argument constructor. It returns LoadBalanceViewModel for any requested class.
 */
package com.valroto.chargingstation.ui.loadbalance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.ui.loadbalance.model.LoadBalanceViewModel

class LoadBalanceViewModelFactory(private val mDialogViewModel: DialogViewModel): ViewModelProvider.NewInstanceFactory(){
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =LoadBalanceViewModel(mDialogViewModel) as T
}
