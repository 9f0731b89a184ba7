/*
 * Fetches and saves a charging pile's OCPP settings over HTTP and reports the results through
 * single-delivery live data. Both requests run in viewModelScope through loadHttp with the shared
 * dialog model. The fetch uses the pile ID held in BleUtils.pileVo, and failures surface only as a
 * code in errorCode. A screen calls removeObservers when done, which also detaches it from the
 * shared BleUtils and disconnect streams.
 */
package com.valroto.chargingstation.ui.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valroto.chargingstation.ble.BleDisConnectNotify
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.OcppData
import com.valroto.chargingstation.enum_.CodeEnum
import com.valroto.chargingstation.ext.RmObserver
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.SingleLiveData
import com.valroto.chargingstation.util.ToastUtils

class OcppModel(var mDialogViewModel: DialogViewModel) : ViewModel(), RmObserver {
    var ocppData = SingleLiveData<OcppData>()
    var errorCode = SingleLiveData<String>()

    fun getOcpp() {
        viewModelScope.loadHttp(mDialogViewModel, { ApiManager.apiToken().getOcpp(BleUtils.pileVo?.pileID) },
            { ocppData.postValue(it.data) },
            { code, _ -> errorCode.postValue(code) })
    }

    override fun removeObservers(owner: LifecycleOwner) {
        ocppData.removeObservers(owner)
        errorCode.removeObservers(owner)
        // These two streams are shared globals that this model does not own, so only this owner's
        // observers are taken off them.
        BleUtils.ocppCallBack.removeObservers(owner)
        BleDisConnectNotify.notify.removeObservers(owner)
    }

    fun setOcpp(ocpp:OcppData){
        viewModelScope.loadHttp(mDialogViewModel, { ApiManager.apiToken().setOcpp(ocpp) },
            {
                // On success the user sees the message that CodeEnum maps from the response code,
                // and false is posted to the shared dismissDialog stream.
                val toastUtils = ToastUtils()
                toastUtils.toast(CodeEnum.getValue(it.code))
                if (mDialogViewModel!=null){
                    BleUtils.dismissDialog.postValue(false)
                }
            },
            { code, _ -> errorCode.postValue(code) })
    }
}
