/*
 * Fetches a charging pile's configurable permission list and submits permission configuration
 * changes through the token API, delivering results as single-delivery live data.
 * getPermissionList reads the pile ID, product model and received version from shared BleUtils
 * state, so that state must be filled in before calling; its data lands on permission.
 * getPermissionConfig reports back through confirm on success and through BleUtils.dismissDialog
 * on failure. removeObservers detaches a lifecycle owner from these streams and from shared BLE
 * notifications.
 */
package com.valroto.chargingstation.ui.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.ble.BleDisConnectNotify
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.ConfigurableFunctions
import com.valroto.chargingstation.entity.PermissionListDto
import com.valroto.chargingstation.ext.RmObserver
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.SingleLiveData

class AuthorizationModel(var mDialogViewModel: DialogViewModel) : ViewModel(),
    RmObserver {
    var permission = SingleLiveData<ConfigurableFunctions>()
    var confirm = SingleLiveData<Boolean>()

    fun getPermissionConfig(data: PermissionListDto) {
        // On success the server message is toasted before confirm gets true; on error the shared
        // dismissDialog gets false and confirm is never posted.
        this.viewModelScope.loadHttp(mDialogViewModel, request = {
            ApiManager.apiToken().getPermissionConfig(data)
        }, success = {
            FoxApp.instance().toast.toast(it.msg)
            confirm.postValue(true)
        }, error = { _, msg ->
            BleUtils.dismissDialog.postValue(false)
        }
        )
    }

    fun getPermissionList() {
        this.viewModelScope.loadHttp(mDialogViewModel, request = {
            ApiManager.apiToken().getPermissionList(
                BleUtils.pileVo?.pileID ?: "", BleUtils.productModel,
                BleUtils.recievedVersion
            )
        }, success = {
            permission.postValue(it.data)
        }, error = { _, msg ->
        })
    }

    /**
     * Also clears the owner from the global dismissDialog and disconnect streams, which this
     * ViewModel does not own.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        permission.removeObservers(owner)
        confirm.removeObservers(owner)
        BleUtils.dismissDialog.removeObservers(owner)
        BleDisConnectNotify.notify.removeObservers(owner)
    }
}
