/*
 * Loads the alarm list for the pile held in BleUtils.pileVo and publishes it as a map on
 * alarmList, with failures published as their error code on errorCode. The pile ID is passed
 * through unchanged, so it is null when no pile has been set.
 */
package com.valroto.chargingstation.ui.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valroto.chargingstation.ble.BleDisConnectNotify
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ext.RmObserver
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.SingleLiveData

class FaultModel(var mDialogViewModel: DialogViewModel) : ViewModel(), RmObserver {
    var alarmList = SingleLiveData<Map<String, Int>>()
    var errorCode = SingleLiveData<String>()

    fun getAlarmList() {
        this.viewModelScope.loadHttp(mDialogViewModel, request = {
            ApiManager.apiToken().getAlarmList(BleUtils.pileVo?.pileID)
        }, success = {
            alarmList.postValue(it.data)
        }, error = { code, msg ->
            errorCode.postValue(code)
        })
    }

    /**
     * Also detaches the owner from the global alarm callback and disconnect streams, which outlive
     * this ViewModel.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        alarmList.removeObservers(owner)
        errorCode.removeObservers(owner)
        BleUtils.wmDataPackAlarmCallBack.removeObservers(owner)
        BleDisConnectNotify.notify.removeObservers(owner)
    }
}
