/*
 * Runs HTTP requests for a charging pile's timing parameters, order codes and off-peak hours, each
 * through loadHttp on viewModelScope with the shared DialogViewModel. Results and failure codes
 * are posted to SingleLiveData fields that a screen observes. The pile ID is read from
 * BleUtils.pileVo at call time, so that object should be set before these requests run.
 * removeObservers detaches a lifecycle owner from every field and from four BLE response callbacks
 * held in BleUtils.
 */
package com.valroto.chargingstation.ui.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.valroto.chargingstation.entity.OffPeakHour
import com.valroto.chargingstation.entity.OffPeakHourData
import com.valroto.chargingstation.entity.OrderCodeVo
import com.valroto.chargingstation.entity.PileTimingParamPo
import com.valroto.chargingstation.entity.PileTimingParamVo
import com.valroto.chargingstation.ext.RmObserver
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.SingleLiveData

/**
 * Implements RmObserver so the host can drop all of this model's observers in one call.
 */
class TimeModel(mDialogViewModel: DialogViewModel) : ViewModel(), RmObserver {
    var mDialogViewModel: DialogViewModel
    var pileTimeVo: SingleLiveData<PileTimingParamVo> = SingleLiveData()
    var orderCode: SingleLiveData<OrderCodeVo> = SingleLiveData()
    var offPeakHourList: SingleLiveData<List<OffPeakHourData>> = SingleLiveData()
    var errorCode: SingleLiveData<String> = SingleLiveData()
    /**
     * Both addPileParam and updatePileParam post here, so an observer cannot tell which request
     * produced the value.
     */
    var success: SingleLiveData<Boolean> = SingleLiveData()

    init {
        this.mDialogViewModel = mDialogViewModel
    }

    /**
     * If BleUtils.pileVo is null, a null pile ID is passed to the API.
     */
    fun listPileParam() = loadHttp(
        viewModelScope, mDialogViewModel,
        call = {
            ApiManager.apiToken().listPileParam(BleUtils.pileVo?.pileID)
        }, success = {
            pileTimeVo.postValue(it.data)
        },
        fail = { code, _ ->
            errorCode.postValue(code)
        })

    /**
     * Failures are ignored here, so orderCode emits only on success and errorCode never changes.
     */
    fun createCode() = loadHttp(
        viewModelScope, mDialogViewModel,
        call = {
            ApiManager.apiToken().createCode(BleUtils.pileVo?.pileID, BleUtils.protocolType)
        }, success = {
            orderCode.postValue(it.data)
        },
        fail = { _, _ ->
        })

    fun addPileParam(po: PileTimingParamPo) = loadHttp(
        viewModelScope, mDialogViewModel,
        call = {
            ApiManager.apiToken().addPileParam(po)
        }, success = {
            success.postValue(it.isSuccess)
        },
        fail = { code, _ ->
            errorCode.postValue(code)
        })

    fun updatePileParam(po: PileTimingParamPo) = loadHttp(
        viewModelScope, mDialogViewModel,
        call = {
            ApiManager.apiToken().updatePileParam(po)
        }, success = {
            success.postValue(it.isSuccess)
        },
        fail = { code, _ ->
            errorCode.postValue(code)
        })

    /**
     * A successful delete posts nothing, so callers get a signal only when it fails, through
     * errorCode.
     */
    fun deletePileParam(po: ChargeTimeModel) = loadHttp(
        viewModelScope, mDialogViewModel,
        call = {
            ApiManager.apiToken().deletePileParam(po)
        }, success = {
        },
        fail = { code, _ ->
            errorCode.postValue(code)
        })

    /**
     * Failures are silent, so offPeakHourList simply keeps its previous value.
     */
    fun offPeakHourList() = loadHttp(
        viewModelScope, mDialogViewModel,
        call = {
            ApiManager.apiToken().offPeakHour()
        }, success = {
            offPeakHourList.postValue(it.data)
        },
        fail = { _, _ ->
        })

    /**
     * The call callback runs only on success, and a failure gives the caller no notice.
     */
    fun offPeakHour(data: OffPeakHour, call: () -> Unit) = loadHttp(
        viewModelScope, mDialogViewModel,
        call = {
            ApiManager.apiToken().offPeakHour(data)
        }, success = {
            call()
        },
        fail = { _, _ ->
        })

    /**
     * Also detaches the owner from four BLE response callbacks in BleUtils, which are not fields
     * of this model.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        pileTimeVo.removeObservers(owner)
        orderCode.removeObservers(owner)
        offPeakHourList.removeObservers(owner)
        errorCode.removeObservers(owner)
        success.removeObservers(owner)
        BleUtils.wmDataPackInviteChargeQuerySingeRespCallBack.removeObservers(owner)
        BleUtils.wmDataPackInviteChargeQueryCycleRespCallBack.removeObservers(owner)
        BleUtils.wmDataPackInviteChargeControlRespCallBack.removeObservers(owner)
        BleUtils.wmDataPackInviteChargeSetRespCallBack.removeObservers(owner)
    }
}
