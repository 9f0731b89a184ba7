/*
 * Wraps the charging-pile group API for a load-balancing screen, launching each request in
 * viewModelScope through loadHttp with the shared DialogViewModel. Results reach the UI three
 * ways: operateGroup, add, delete and edit post their isSuccess flag to success; the list calls
 * fill pileGroups or pileList; and pileGroupDetail and operatePile pass results to a caller's
 * callback. Because four calls share success, an observer must track which request it issued.
 */
package com.valroto.chargingstation.ui.loadbalance.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.entity.AddPileGroup
import com.valroto.chargingstation.entity.EditPile
import com.valroto.chargingstation.entity.PileGroup
import com.valroto.chargingstation.entity.PileListVo
import com.valroto.chargingstation.ext.RmObserver
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.request.loadHttp

class LoadBalanceViewModel(val mDialogViewModel: DialogViewModel) : ViewModel(), RmObserver {
    /**
     * postValue hands values to the main thread, so two posts made before it runs leave observers
     * seeing only the last value.
     */
    var success = MutableLiveData<Boolean>()
    var pileGroups = MutableLiveData<List<PileGroup>>()
    var pileList = MutableLiveData<List<PileListVo>>()

    fun operateGroup(bizId: String, state: Int) {
        viewModelScope.loadHttp(mDialogViewModel, request = { ApiManager.apiToken().operateGroup(bizId, state) }, success = { success.postValue(it.isSuccess) }, error = { _, msg -> })
    }

    /**
     * This no-argument overload lists piles into pileList instead of reporting a flag to success.
     */
    fun operateGroup() {
        viewModelScope.loadHttp(mDialogViewModel, request = { ApiManager.apiToken().operateGroup() }, success = { pileList.postValue(it.data) }, error = { _, msg -> })
    }

    fun pileGroupDetail(bizId: String, callBack: (PileGroup?) -> Unit = {}) {
        viewModelScope.loadHttp(mDialogViewModel, request = { ApiManager.apiToken().pileGroupDetail(bizId) }, success = { callBack(it.data) }, error = { _, msg -> })
    }

    fun addPileGroup(pileGroup: AddPileGroup) {
        viewModelScope.loadHttp(mDialogViewModel, request = { ApiManager.apiToken().addPileGroup(pileGroup) }, success = { success.postValue(it.isSuccess) }, error = { _, msg -> })
    }

    fun deletePileGroup(bizId: String?) {
        viewModelScope.loadHttp(mDialogViewModel, request = { ApiManager.apiToken().deletePileGroup(bizId) }, success = { success.postValue(it.isSuccess) }, error = { _, msg -> })
    }

    /**
     * Besides posting the flag, this shows the response msg as a toast.
     */
    fun editPileGroup(pileGroup: PileGroup) {
        viewModelScope.loadHttp(mDialogViewModel, request = { ApiManager.apiToken().editPileGroup(pileGroup) }, success = {
            success.postValue(it.isSuccess)
            FoxApp.instance().toast.toast(it.msg)
        }, error = { _, msg -> })
    }

    fun getPileGroup() {
        viewModelScope.loadHttp(mDialogViewModel, request = { ApiManager.apiToken().getPileGroup() }, success = {
            pileGroups.postValue(it.data)
        }, error = { _, msg -> })
    }

    /**
     * On success the callback receives errorCode as text plus the returned group; on error it
     * receives the error code and null, so callers tell outcomes apart by the group.
     */
    fun operatePile(edit: EditPile,callBack: (String, PileGroup?) -> Unit) {
        viewModelScope.loadHttp(mDialogViewModel, request = { ApiManager.apiToken().operatePile(edit) }, success = {
            callBack("${it.errorCode}", it.data)
        }, error = { code, msg ->
            callBack(code, null)
        })
    }

    /**
     * Detaches the owner from all three LiveData fields together.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        success.removeObservers(owner)
        pileGroups.removeObservers(owner)
        pileList.removeObservers(owner)
    }
}
