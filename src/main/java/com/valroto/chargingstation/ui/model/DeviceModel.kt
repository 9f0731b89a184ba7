/*
 * A ViewModel that sends HTTP requests about the charging pile currently held in BleUtils.pileVo
 * and posts each reply into a SingleLiveData field that screens observe. Every request goes
 * through viewModelScope.loadHttp with the shared DialogViewModel, a lambda that builds the API
 * call, a success handler and a failure handler that gets a code and a second value. Pile ID, gun
 * bizId, firmware version, protocol type and product model are read from BleUtils at call time,
 * not stored here. A successful version check also triggers the menu request, and removeObservers
 * detaches one owner from this model's fields and from several BleUtils callbacks.
 */
package com.valroto.chargingstation.ui.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.ble.BleDisConnectNotify
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.Function
import com.valroto.chargingstation.entity.OffPeakHour
import com.valroto.chargingstation.entity.OffPeakHourData
import com.valroto.chargingstation.entity.OpfDelay
import com.valroto.chargingstation.entity.OrderCodeVo
import com.valroto.chargingstation.entity.PileAbout
import com.valroto.chargingstation.entity.PileMacAbout
import com.valroto.chargingstation.entity.PileVersionModel
import com.valroto.chargingstation.entity.SoftwareVersionNewestModel
import com.valroto.chargingstation.enum_.CodeEnum
import com.valroto.chargingstation.ext.RmObserver
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.SingleLiveData
import com.valroto.chargingstation.util.ToastUtils
import com.valroto.chargingstation.util.toJson

/**
 * The DialogViewModel is handed to every loadHttp call, so all requests from this model share it.
 */
class DeviceModel(var mDialogViewModel: DialogViewModel) : ViewModel(), RmObserver {

    var function = SingleLiveData<List<String>>()
    /**
     * Set to true only by the failure handler of function(), so observers can tell a failed lookup
     * from an empty result.
     */
    var functionError = SingleLiveData<Boolean>()

    /**
     * 查询桩支持的功能
     */
    fun function() {
        viewModelScope.loadHttp(mDialogViewModel, {
            // The pile ID is read when the request lambda runs, so a pileVo replaced after
            // function() is called is still picked up.
            val function = Function(BleUtils.pileVo?.pileID)
            ApiManager.apiToken().getFunction(function)
        }, {
            function.postValue(it.data)
            LogUtils.i("",("function: ${it.data.toJson()}"))
        }, { _, _ ->
            functionError.postValue(true)
        })
    }

    /**
     * 查询是否需要升级
     */
    fun softwareVersionNewest() {
        // Skips the request when there is no pile ID, so the empty-string fallback below is never
        // sent.
        if (BleUtils.pileVo?.pileID.isNullOrEmpty()) return
        viewModelScope.loadHttp(mDialogViewModel, {
            ApiManager.apiToken()
                .newest(
                    BleUtils.pileVo?.pileID?:"",
                    BleUtils.recievedVersion
                )
        }, {
            LogUtils.i("softwareVersionNewest : ${it.data}")
            upGrade.postValue(it.data)
            // The menu request runs only after the version check succeeds, so a failed check
            // fetches no menus.
            getMenuList()
        }, { _, _ -> })
    }


    fun about() {
        viewModelScope.loadHttp( mDialogViewModel, {
            ApiManager.apiToken().about(BleUtils.pileVo?.pileID)
        }, {
            pileAbout.postValue(it.data)
        }, { _, _ -> })
    }


    fun createCode() {
        viewModelScope.loadHttp( mDialogViewModel, {
            // The protocol type from BleUtils goes with the pile ID, so the returned order code
            // depends on both.
            ApiManager.apiToken().createCode(BleUtils.pileVo?.pileID,BleUtils.protocolType)
        }, {
            orderCode.postValue(it.data)
        }, { _, _ -> })
    }


    /**
     * The caller learns of success only through call; on failure nothing is posted and call is not
     * invoked.
     */
    fun offPeakHour(data: OffPeakHour, call: () -> Unit) {
        viewModelScope.loadHttp( mDialogViewModel, {
            ApiManager.apiToken().offPeakHour(data)
        }, {
            call()
        }, { _, _ -> })
    }

    /**
     * 查询谷峰电价
     */
    fun offPeakHourList() {
        viewModelScope.loadHttp( mDialogViewModel, {
            ApiManager.apiToken().offPeakHour()
        }, {
            offPeakHourList.postValue(it.data)
        }, { _, _ -> })
    }




    /**
     * mac 同步
     */
    fun pileMacSync(mac: PileMacAbout) {
        // The reply is ignored whether the sync succeeds or fails.
        viewModelScope.loadHttp( mDialogViewModel, {
            ApiManager.apiToken().pileMacSync(mac)
        }, {

        }, { _, _ -> })
    }




    /**
     * 启动 / 停止
     */
    fun startCharging(orderCode: String?,appStartType: Int) {
        viewModelScope.loadHttp( mDialogViewModel, {
            // Charging starts on the bizId of the first gun in the pile's gun list; the order code
            // and start type are passed through unchanged.
            ApiManager.apiToken().startCharging((BleUtils.pileVo?.gunList ?: listOf())[0].bizId,orderCode, appStartType)
        }, {

        }, { code, _ ->
            ToastUtils().toast(CodeEnum.getValue(code))
            // The same failure code is shown as a toast text via CodeEnum and posted to errorCode,
            // which stopCharging and getAlarmList also post to.
            errorCode.postValue(code)
        })
    }

    fun stopCharging(orderCode: String?) {
        viewModelScope.loadHttp( mDialogViewModel, {
            ApiManager.apiToken().stopCharging((BleUtils.pileVo?.gunList ?: listOf())[0].bizId,orderCode)
        }, {

        }, { code, _ ->
            ToastUtils().toast(CodeEnum.getValue(code))
            errorCode.postValue(code)
        })
    }

    /**
     * 查询联网桩固件版本
     */
    fun pileVersion() {
        viewModelScope.loadHttp(mDialogViewModel, {
            ApiManager.apiToken().pileVersion(BleUtils.pileVo?.pileID)
        }, {
            pileVersionModel.postValue(it.data)
        }, { _, _ -> })
    }

    fun queryOpfDelay(id: String) {
        viewModelScope.loadHttp(mDialogViewModel, {
            // Sends the first gun's bizId, or an empty string when that bizId is null, together
            // with the given id, and ignores the reply.
            ApiManager.apiToken().queryOpfDelay(OpfDelay((BleUtils.pileVo?.gunList ?: listOf())[0].bizId ?: "", id))
        }, {

        }, { _, _ -> })
    }

    var upGrade = SingleLiveData<SoftwareVersionNewestModel>()
    var orderCode = SingleLiveData<OrderCodeVo>()

    var offPeakHourList = SingleLiveData<List<OffPeakHourData>>()

    var pileVersionModel = SingleLiveData<PileVersionModel>()
    var pileAbout = SingleLiveData<PileAbout>()

    // The property getter already occupies the JVM name getAlarmList
    @JvmName("getAlarmList_2")
    fun getAlarmList() {
        viewModelScope.loadHttp(mDialogViewModel, {
            ApiManager.apiToken()
                .getAlarmList(BleUtils.pileVo?.pileID)
        }, {
            alarmList.postValue(it.data)
        }, { code, _ ->
            errorCode.postValue(code)
        })
    }

    var alarmList = SingleLiveData<Map<String, Int>>()
    /**
     * Shared by startCharging, stopCharging and getAlarmList, so an observer cannot tell from the
     * value alone which request failed.
     */
    var errorCode = SingleLiveData<String>()


    var menus = SingleLiveData<ArrayList<String>>()


    /**
     * 获取菜单列表
     */
    fun getMenuList() {
        viewModelScope.loadHttp(mDialogViewModel, {
            // Sends the pile ID, or an empty string when there is none, with the product model and
            // the firmware version from BleUtils.
            ApiManager.apiToken().getMenuList(BleUtils.pileVo?.pileID?: "", BleUtils.productModel,BleUtils.recievedVersion)
        }, {
            menus.postValue(it.data)
        }, { _, _ -> })
    }


    /**
     * Removes the owner from every one of this model's ten SingleLiveData fields before the
     * BleUtils callbacks.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        function.removeObservers(owner)
        functionError.removeObservers(owner)
        pileAbout.removeObservers(owner)
        upGrade.removeObservers(owner)
        orderCode.removeObservers(owner)
        offPeakHourList.removeObservers(owner)
        pileVersionModel.removeObservers(owner)
        alarmList.removeObservers(owner)
        errorCode.removeObservers(owner)
        menus.removeObservers(owner)
        // These callbacks live in BleUtils and BleDisConnectNotify, not in this model, so an owner
        // that observed them would stay registered there unless it is removed here.
        BleUtils.wmOffHourPeakCallBack.removeObservers(owner)
        BleUtils.loginCallBack.removeObservers(owner)
        BleUtils.macCallBack.removeObservers(owner)
        BleUtils.loginSuccessCallback.removeObservers(owner)
        BleUtils.runDataCallBack.removeObservers(owner)
        BleUtils.wmDataPackInviteChargeControlRespCallBack.removeObservers(owner)
        BleUtils.wmDataPackInviteChargeSetRespCallBack.removeObservers(owner)
        BleUtils.wmDataPackAlarmCallBack.removeObservers(owner)
        BleUtils.startChargerResultCallBack.removeObservers(owner)
        BleDisConnectNotify.notify.removeObservers(owner)
    }

}
