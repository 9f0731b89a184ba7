/*
 * Reads and changes a charging pile's settings over the token API, using the pile ID held in
 * BleUtils.pileVo. Each request method starts a loadHttp call in viewModelScope with the shared
 * DialogViewModel. Results go into SingleLiveData fields that the UI observes, and most failures
 * post their code to errorCode. removeObservers detaches one LifecycleOwner from these fields and
 * also from the BleUtils and BleDisConnectNotify live data.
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
import com.valroto.chargingstation.entity.RemoteEventModel
import com.valroto.chargingstation.entity.SetOpfDelay
import com.valroto.chargingstation.entity.SetPileParamsPo
import com.valroto.chargingstation.ext.RmObserver
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.SingleLiveData
import com.valroto.chargingstation.util.toJson
import com.valroto.chargingstation.util.WsUtils
import com.mt.iot.enums.RemoteEventTriggerTypeEnum
import java.util.Random

/**
 * Implements RmObserver so a screen can drop all of its observers with one call.
 */
class SetChargerModel(var mDialogViewModel: DialogViewModel) : ViewModel(), RmObserver {

    var function = SingleLiveData<List<String>>()//获取设置内有项
    var permission = SingleLiveData<PermissionDto>()//获取权限配置列表接口设置内有权限项
    var checkOffPeakHourFlagPo = SingleLiveData<Int>()//获取用电时段
    var functionError = SingleLiveData<Boolean>()
    var pileParamsPo = SingleLiveData<PileParamsPo>()//功率因数越限延迟
    var errorCode = SingleLiveData<String>()
    var success = SingleLiveData<Boolean>()//设置成功

    /**
     * 获取用电时段
     */
    fun checkOffPeakHourFlag() {
        // Uses the same getChargingParams endpoint as getChargingParams below, but forwards only
        // offPeakHourFlag. A null pile ID is passed through unchanged rather than defaulted.
        viewModelScope.loadHttp(mDialogViewModel, request = {
            ApiManager.apiToken()
                .getChargingParams(BleUtils.pileVo?.pileID)

        }, success = {
            checkOffPeakHourFlagPo.postValue(it.data?.offPeakHourFlag)

        }, error = { code, msg ->
            errorCode.postValue(code)
        })
    }

    /**
     * 获取桩设置项
     */
    fun function() {
        // On failure this posts true to functionError instead of a code to errorCode. That lets
        // the UI handle a failed settings-list load apart from other errors.
        viewModelScope.loadHttp(mDialogViewModel, request = {
            ApiManager.apiToken()
                .getFunction(Function(BleUtils.pileVo?.pileID))
        }, success = {
            function.postValue(it.data)
            LogUtils.i("", "function: ${it.data.toJson()}")

        }, error = { _, msg ->
            functionError.postValue(true)
        })
    }

    /**
     * 获取功率因数功率因素越限延迟
     */
    fun getChargingParams() {
        viewModelScope.loadHttp(mDialogViewModel, request = {
            ApiManager.apiToken()
                .getChargingParams(BleUtils.pileVo?.pileID)

        }, success = {
            if (it.data != null) {
                // The null check means observers of pileParamsPo never receive null. A response
                // without data leaves the last posted value in place.
                pileParamsPo.postValue(it.data!!)
            }

        }, error = { code, msg ->
            errorCode.postValue(code)
        })
    }

    /**
     * 权限配置列表
     */
    fun getPermissionList() {
        // A missing pile ID becomes an empty string here. Errors are swallowed, so permission is
        // simply not updated on failure.
        viewModelScope.loadHttp(mDialogViewModel, request = {
            ApiManager.apiToken()
                .getPermissionConfigList(BleUtils.pileVo?.pileID ?: "", BleUtils.productModel, BleUtils.recievedVersion)
        }, success = {
            permission.postValue(it.data)
        }, error = { _, msg ->
        })
    }


    /**
     * 功率因素越限延迟
     */
    fun opfDelay(isCheck: Boolean) {
        // The switch state becomes 1 for checked and 0 for unchecked. The success handler is
        // empty, so the UI gets no LiveData signal when the request completes.
        viewModelScope.loadHttp(mDialogViewModel, request = {
            ApiManager.apiToken()
                .opfDelay(
                    SetOpfDelay(
                        BleUtils.pileVo?.pileID ?: "",
                        WsUtils.sendWs(),
                        if (isCheck) 1 else 0
                    )
                )
        }, success = {

        }, error = { code, msg ->
            errorCode.postValue(code)
        })
    }

    /**
     * 关闭观察者
     * @param owner LifecycleOwner
     */
    override fun removeObservers(owner: LifecycleOwner) {
        function.removeObservers(owner)
        permission.removeObservers(owner)
        checkOffPeakHourFlagPo.removeObservers(owner)
        functionError.removeObservers(owner)
        pileParamsPo.removeObservers(owner)
        errorCode.removeObservers(owner)
        success.removeObservers(owner)

        // These callbacks live on BleUtils, not on this model. Clearing them here removes this
        // owner's observers from data that other screens may also watch.
        BleUtils.apply {
            wmDataPackRemoteParamQueryRespCallBack.removeObservers(owner)
            wmDataPackRemoteParamSetRespCallBack.removeObservers(owner)
            remoteEventTriggerToPlatformCallBack.removeObservers(owner)

            dismissDialog.removeObservers(owner)
        }

        // Without this step, the owner would stay subscribed to disconnect notices after leaving
        // the settings screen.
        BleDisConnectNotify.notify.removeObservers(owner)
    }

    /**
     * 设置功率因数 功率功率因素越限延迟
     *
     * @param set 功率因数 功率功率因素越限延迟
     */
    fun setChargingParams(set: SetPileParamsPo) {
        // The given parameters are sent as is. Only failures are reported, through errorCode.
        viewModelScope.loadHttp(mDialogViewModel, request = {
            ApiManager.apiToken()
                .setChargingParams(set)
        }, success = {

        }, error = { code, msg ->
            errorCode.postValue(code)
        })
    }

    /**
     * 重启桩
     *
     * @param callback Function0<Unit>
     */
    fun setRestart(callback: () -> Unit) {
        // The event ID is a random integer from 0 to 29998, sent as a string. For example, nextInt
        // returning 512 gives "512".
        viewModelScope.loadHttp(mDialogViewModel, request = {

            ApiManager.apiToken()
                .remoteEventTriggerSet(
                    RemoteEventModel(
                        (Random().nextInt(29999)).toString(),
                        BleUtils.pileVo?.pileID ?: "",
                        RemoteEventTriggerTypeEnum.SOFT_RESTART_PILE.code,
                        null
                    )
                )

        }, success = {
            BleUtils.dismissDialog.postValue(true)
            if (it.isSuccess) callback()

        }, error = { code, msg ->
            errorCode.postValue(code)
        })
    }
}
