/*
 * A ViewModel that issues charging-pile, card, order, country and serial-number API requests and
 * passes each result into its own SingleLiveData field for screens to observe. Each public fetch
 * method hands loadHttp the shared viewModelScope and mDialogViewModel, a block calling
 * ApiManager.apiToken(), a block receiving the response, and a block receiving two strings on
 * failure. Some methods post the first failure string to the shared errorCode field.
 * removeObservers detaches a lifecycle owner from every field at once.
 */
package com.valroto.chargingstation.ui.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.BleDeviceModel
import com.valroto.chargingstation.entity.OrderInfoBody
import com.valroto.chargingstation.entity.OrderListModel
import com.valroto.chargingstation.entity.PileListModel
import com.valroto.chargingstation.entity.SnListData
import com.valroto.chargingstation.ext.RmObserver
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.CountryModel
import com.valroto.chargingstation.util.SingleLiveData
import com.valroto.chargingstation.util.WarrantyPileModel

/**
 * The DialogViewModel given here is passed unchanged to every loadHttp call, so all requests from
 * one MainModel share it.
 */
class MainModel(mDialogViewModel: DialogViewModel) : ViewModel(), RmObserver {
    var pileList = SingleLiveData<PileListModel?>()
    var pileDelete = SingleLiveData<Boolean>()
    var warrantyPile = SingleLiveData<WarrantyPileModel?>()
    var snListData = SingleLiveData<List<SnListData>>()
    var cardList = SingleLiveData<List<String>>()
    var orderListModel = SingleLiveData<OrderListModel>()
    var countrys = SingleLiveData<List<CountryModel?>?>()
    var checkExistByUser = SingleLiveData<Boolean>()

    /**
     * pileAdd and pileEdit both post here, so an observer of success cannot tell which request
     * produced a value.
     */
    var success = SingleLiveData<Boolean?>()
    /**
     * Receives only the first string of a failure callback; the second is ignored. Several methods
     * post here, so the value does not show which request failed.
     */
    var errorCode = SingleLiveData<String?>()
    var mDialogViewModel: DialogViewModel

    init {
        this.mDialogViewModel = mDialogViewModel
    }

    fun getCardList_2() {
        loadHttp(viewModelScope, mDialogViewModel, {
            ApiManager.apiToken().getCardList()
        }, {
            cardList.postValue(it.data)
        }, { c1, c2 ->
            errorCode.postValue(c1)
        })
    }

    /**
     * A response whose isSuccess is false posts false to BleUtils.dismissDialog instead of data.
     * The failure block is empty, so on failure neither countrys nor errorCode changes.
     */
    fun Countrys() {
        loadHttp(viewModelScope, mDialogViewModel, {
            ApiManager.apiToken().countrys()
        }, {
            if (it.isSuccess) {
                countrys.postValue(it.data)
            } else {
                BleUtils.dismissDialog.postValue(false) //关闭上架中
            }
        }, { c1: String?, c2: String? ->
        })
    }


    /**
     * Follows the same split as Countrys: data only when isSuccess is true, otherwise false to
     * BleUtils.dismissDialog, and nothing on failure.
     */
    fun WarrantyPile(pileId: String) {
        loadHttp(viewModelScope, mDialogViewModel, {
            ApiManager.apiToken().warrantyPile(pileId)
        }, {
            if (it.isSuccess) {
                warrantyPile.postValue(it.data)
            } else {
                BleUtils.dismissDialog.postValue(false) //关闭上架中
            }

        }, { c1: String?, c2: String? ->
        }
        )
    }

    fun checkExistByUser() {
        loadHttp(viewModelScope, mDialogViewModel, {
            ApiManager.apiToken().checkExistByUser()
        }, {
            checkExistByUser.postValue(it.data)
        }, { c1: String?, c2: String? ->
            errorCode.postValue(c1)
        }
        )
    }

    /**
     * Posts it.data without checking isSuccess. The failure block is empty, so a failed request
     * leaves pileList and errorCode unchanged.
     */
    fun list(content: String?) {
        loadHttp(viewModelScope, mDialogViewModel, {
            ApiManager.apiToken().pileList(content)
        }, {
            pileList.postValue(it.data)
        }, { c1: String?, c2: String? ->
        }
        )
    }

    fun orderList(request: OrderInfoBody) {
        loadHttp(viewModelScope, mDialogViewModel, {
            ApiManager.apiToken().orderList(request)
        }, {
            orderListModel.postValue(it.data)
        }, { c1: String?, c2: String? ->
            errorCode.postValue(c1)
        }
        )
    }


    /**
     * Posts isSuccess itself, so a false result also reaches success observers, unlike Countrys,
     * which skips posting data.
     */
    fun pileAdd(req: BleDeviceModel) {
        loadHttp(viewModelScope, mDialogViewModel, {
            ApiManager.apiToken().pileAdd(req)
        }, {
            success.postValue(it.isSuccess)
        }, { c1: String?, c2: String? ->
            errorCode.postValue(c1)
        })
    }

    fun pileDeleteF(pileId: String?) {
        // Only pileID is set on the request model; every other field keeps the value from
        // BleDeviceModel's no-argument constructor.
        val model = BleDeviceModel()
        model.pileID = pileId
        loadHttp(viewModelScope, mDialogViewModel, {
            ApiManager.apiToken().pileDelete(model)
        }, {
            pileDelete.postValue(it.isSuccess)
        }, { c1: String?, c2: String? ->
            errorCode.postValue(c1)
        })
    }

    /** 修改电桩名称  */
    fun pileEdit(deviceName: String, pileId: String?) {
        // The request carries just the new name and the pile id. The outcome goes to the shared
        // success field, not to a field of its own.
        val model = BleDeviceModel()
        model.pileName = deviceName
        model.pileID = pileId
        loadHttp(viewModelScope, mDialogViewModel, {
            ApiManager.apiToken().pileEdit(model)
        }, {
            success.postValue(it.isSuccess)
        }, { c1, c2 ->
            errorCode.postValue(c1)
        })
    }

    /**
     * Covers all ten SingleLiveData fields. A field added later stays attached to the owner unless
     * it is also listed here.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        pileList.removeObservers(owner)
        pileDelete.removeObservers(owner)
        warrantyPile.removeObservers(owner)
        snListData.removeObservers(owner)
        cardList.removeObservers(owner)
        orderListModel.removeObservers(owner)
        countrys.removeObservers(owner)
        success.removeObservers(owner)
        errorCode.removeObservers(owner)

        checkExistByUser.removeObservers(owner)
    }

    /**
     * On success posts the list to snListData; on failure posts the first failure string to
     * errorCode.
     */
    fun snList() {
        loadHttp(viewModelScope, mDialogViewModel, {
            ApiManager.apiToken().snList()
        }, {
            snListData.postValue(it.data)
        }, { c1: String?, c2: String? ->
            errorCode.postValue(c1)
        }
        )
    }
}
