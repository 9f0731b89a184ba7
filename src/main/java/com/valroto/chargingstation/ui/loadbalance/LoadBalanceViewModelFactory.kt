package com.valroto.chargingstation.ui.loadbalance

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valroto.chargingstation.ui.loadbalance.model.LoadBalanceViewModel

class LoadBalanceViewModelFactory(private val context: Context): ViewModelProvider.NewInstanceFactory(){
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =LoadBalanceViewModel(context) as T
}
