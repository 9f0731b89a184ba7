/*
 * ViewModel that reads and writes a charging pile's Wi-Fi and network/OCPP settings over HTTP,
 * using the pile ID from BleUtils.pileVo. Every call goes through loadHttp with the shared
 * DialogViewModel. Read results are posted to SingleLiveData fields, and failures of the OCPP and
 * remote-parameter calls post their code to errorCode. removeObservers detaches one lifecycle
 * owner from these fields and from the BLE live data.
 */
package com.valroto.chargingstation.ui.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleDisConnectNotify
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.NetWorkOcppData
import com.valroto.chargingstation.entity.WiFiModel
import com.valroto.chargingstation.entity.WifiData
import com.valroto.chargingstation.ext.RmObserver
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.SingleLiveData
import com.mt.iot.model.down.RemoteParamSetToParser

class WifiModel(var mDialogViewModel: DialogViewModel) : ViewModel(), RmObserver {

    /**
     * Filled only by wifiData; nothing is posted when that request fails.
     */
    var wifiModel = SingleLiveData<WiFiModel>()
    var ocppWifiData = SingleLiveData<NetWorkOcppData>()
    /**
     * Receives the failure code from getNetWorkOcpp, setNetWorkOcpp and setRemoteSend.
     */
    var errorCode = SingleLiveData<String>()

    /** 查询Wi-Fi */
    fun wifiData() {
        // A null pileVo sends a null pile ID; the failure lambda discards code and message.
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.apiToken().getWifi(WifiData(BleUtils.pileVo?.pileID)) },
            {
                wifiModel.postValue(it.data)
            },
            { _, msg -> })
    }

    /** 获取网络参数配置 */
    fun getNetWorkOcpp() {
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.apiToken().getNetWorkOcpp(BleUtils.pileVo?.pileID) },
            {
                // postValue lets the result be delivered from the request's coroutine without
                // running on the main thread.
                ocppWifiData.postValue(it.data)
            },
            { code, msg ->
                errorCode.postValue(code)
            })
    }

    /** 配置Wi-Fi */
    fun setWifi(model: WiFiModel) {
        // Both success and failure go unreported here, so callers learn nothing of the outcome.
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.apiToken().setWiFi(model) },
            {
            })
    }

    /** 网络参数配置 */
    fun setNetWorkOcpp(ocpp: NetWorkOcppData) {
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.apiToken().setNetWorkOcppData(ocpp) },
            {
            },
            { code, msg ->
                errorCode.postValue(code)
            })
    }

    /**
     * 远程下发参数
     */
    fun setRemoteSend(remoteSendModel: RemoteParamSetToParser) {
        // Logs the whole parameter object before the request is sent.
        LogUtils.i("更改Wifi: $remoteSendModel")
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.apiToken().remoteParamSend(remoteSendModel) },
            {
            },
            { code, msg ->
                errorCode.postValue(code)
            })
    }

    /**
     * Also clears this owner's observers on the global BleUtils and BleDisConnectNotify live data,
     * not just this model's fields.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        wifiModel.removeObservers(owner)
        ocppWifiData.removeObservers(owner)
        errorCode.removeObservers(owner)
        BleUtils.wifiCallBack.removeObservers(owner)
        BleUtils.ocppCallBack.removeObservers(owner)
        BleDisConnectNotify.notify.removeObservers(owner)
    }
}
