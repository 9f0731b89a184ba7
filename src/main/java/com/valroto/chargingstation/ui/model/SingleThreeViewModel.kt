/*
 * Loads and saves a charging pile's charging parameters over HTTP and exposes the results as
 * single-delivery live data. Each call runs in viewModelScope through loadHttp with the shared
 * dialog model, and a failure posts only its code to errorCode. The read uses the pile ID from
 * BleUtils.pileVo. removeObservers detaches an owner from this model's streams and from the shared
 * remote-parameter-set response callback in BleUtils.
 */
package com.valroto.chargingstation.ui.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.PileParamsPo
import com.valroto.chargingstation.entity.SetPileParamsPo
import com.valroto.chargingstation.ext.RmObserver
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.SingleLiveData

class SingleThreeViewModel(var mDialogViewModel: DialogViewModel) : ViewModel(), RmObserver {
    var pileParamsPo = SingleLiveData<PileParamsPo>()
    var errorCode = SingleLiveData<String>()
    var success = SingleLiveData<Boolean>()
    /**
     * A response with null data posts nothing, so observers keep whatever value they already had.
     */
    fun getChargingParams() {
        viewModelScope.loadHttp(mDialogViewModel, { ApiManager.apiToken().getChargingParams(BleUtils.pileVo?.pileID) },
            { if (it.data != null) pileParamsPo.postValue(it.data!!) },
            { code, _ -> errorCode.postValue(code) })
    }

    override fun removeObservers(owner: LifecycleOwner) {
        LogUtils.i("111111112222")
        pileParamsPo.removeObservers(owner)
        errorCode.removeObservers(owner)
        success.removeObservers(owner)
        BleUtils.wmDataPackRemoteParamSetRespCallBack.removeObservers(owner)
    }

    /**
     * Nothing is posted when the save succeeds, so only failures reach observers, through
     * errorCode.
     */
    fun setChargingParams(set: SetPileParamsPo) {
        viewModelScope.loadHttp(mDialogViewModel, { ApiManager.apiToken().setChargingParams(set) },
            { },
            { code, _ -> errorCode.postValue(code) })
    }

}
