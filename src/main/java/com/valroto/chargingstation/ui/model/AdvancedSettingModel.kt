/*
 * Backs an advanced-settings screen for a charging pile: it fetches the pile's function list, then
 * its permission config, and reads or writes charging parameters over HTTP through loadHttp, which
 * is given the shared DialogViewModel. Each request takes the pile ID from the shared
 * BleUtils.pileVo state and publishes its outcome on a SingleLiveData field that the screen
 * observes. The permission request is chained after the function list, so the permission field is
 * only ever filled after a successful function() call. removeObservers detaches a lifecycle owner
 * from these fields and from several BLE live-data channels.
 */
package com.valroto.chargingstation.ui.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleDisConnectNotify
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.Function
import com.valroto.chargingstation.entity.PermissionDto
import com.valroto.chargingstation.entity.PileParamsPo
import com.valroto.chargingstation.entity.SetPileParamsPo
import com.valroto.chargingstation.ext.RmObserver
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.SingleLiveData
import com.valroto.chargingstation.util.toJson

/**
 * 高级设置
 */
class AdvancedSettingModel(var mDialogViewModel: DialogViewModel) : ViewModel(), RmObserver {

    var function: SingleLiveData<List<String>> = SingleLiveData()
    var permission: SingleLiveData<PermissionDto> = SingleLiveData()
    /**
     * Set to true whenever function() fails; in that case getPermissionList is not run, so
     * permission gets no value.
     */
    var functionError: SingleLiveData<Boolean> = SingleLiveData()
    var pileParamsPo: SingleLiveData<PileParamsPo> = SingleLiveData()
    /**
     * Carries the error code from a failed getChargingParams or setChargingParams call, so one
     * observer handles failures of both.
     */
    var errorCode: SingleLiveData<String> = SingleLiveData()
    var success: SingleLiveData<Boolean> = SingleLiveData()

    /**
     * Only called from function() on success. A null pileVo sends an empty pile ID, and the error
     * branch does nothing, so a failed request leaves permission without a new value.
     */
    private fun getPermissionList() {
        viewModelScope.loadHttp(
                mDialogViewModel = mDialogViewModel,
                request = {
                    ApiManager.apiToken().getPermissionConfigList(
                            BleUtils.pileVo?.pileID ?: "",
                            BleUtils.productModel,
                            BleUtils.recievedVersion
                    )
                },
                success = {
                    permission.postValue(it.data)
                },
                error = { _, msg ->

                }
        )

    }


    /**
     * Posts the list, logs it as JSON, then starts the permission request.
     */
    fun function() {
        viewModelScope.loadHttp(
                mDialogViewModel = mDialogViewModel,
                request = {
                    ApiManager.apiToken().getFunction(
                            Function(BleUtils.pileVo?.pileID)
                    )
                },
                success = {
                    function.postValue(it.data)
                    LogUtils.i("function: ${it.data.toJson()}")
                    getPermissionList()
                },
                error = { _, msg ->
                    functionError.postValue(true)
                }
        )
    }


    /**
     * A response with null data posts nothing, so observers receive neither a value nor an error.
     */
    fun getChargingParams() {
        viewModelScope.loadHttp(
                mDialogViewModel = mDialogViewModel,
                request = {
                    ApiManager.apiToken().getChargingParams(
                            BleUtils.pileVo?.pileID
                    )
                },
                success = {
                    if (it.data != null) {
                        pileParamsPo.postValue(it.data!!)
                    }
                },
                error = { code, msg ->
                    errorCode.postValue(code)
                }
        )
    }


    /**
     * The success branch is empty; observers hear only about failures, through errorCode.
     */
    fun setChargingParams(set: SetPileParamsPo) {
        viewModelScope.loadHttp(
                mDialogViewModel = mDialogViewModel,
                request = {
                    ApiManager.apiToken().setChargingParams(
                            set
                    )
                },
                success = {
                },
                error = { code, msg ->
                    errorCode.postValue(code)
                }
        )
    }

    override fun removeObservers(owner: LifecycleOwner) {
        function.removeObservers(owner)
        functionError.removeObservers(owner)
        permission.removeObservers(owner)
        pileParamsPo.removeObservers(owner)
        errorCode.removeObservers(owner)
        success.removeObservers(owner)
        // Also clears this owner from the BleUtils and BleDisConnectNotify channels, so the screen
        // stops receiving BLE parameter, event, dialog and disconnect updates along with this
        // model's own fields.
        BleUtils.wmDataPackRemoteParamQueryRespCallBack.removeObservers(owner)
        BleUtils.wmDataPackRemoteParamSetRespCallBack.removeObservers(owner)
        BleUtils.remoteEventTriggerToPlatformCallBack.removeObservers(owner)
        BleUtils.dismissDialog.removeObservers(owner)
        BleDisConnectNotify.notify.removeObservers(owner)
    }

}
