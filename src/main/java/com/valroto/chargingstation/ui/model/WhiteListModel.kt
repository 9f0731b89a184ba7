/*
 * Wraps the charging-pile whitelist HTTP calls so a screen can observe their results. Each public
 * method starts a request through loadHttp on viewModelScope, with mDialogViewModel passed along,
 * and posts the result into one of the SingleLiveData fields. whiteList and whitelistSync both
 * publish to whitelistSync. whiteAdd and whiteDelete share whiteBind. removeObservers detaches a
 * screen from these fields and from shared BleUtils and BleDisConnectNotify streams.
 */
package com.valroto.chargingstation.ui.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valroto.chargingstation.ble.BleDisConnectNotify
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.WhiteBindData
import com.valroto.chargingstation.entity.WhiteCardRead
import com.valroto.chargingstation.entity.WhiteCardRequest
import com.valroto.chargingstation.entity.WhiteCardRequestSync
import com.valroto.chargingstation.entity.WhitelistSyncRequest
import com.valroto.chargingstation.ext.RmObserver
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.SingleLiveData

class WhiteListModel(var mDialogViewModel: DialogViewModel) : ViewModel(), RmObserver {
    var whitelistSync = SingleLiveData<List<WhiteCardRequestSync>>()
    var whiteBind = SingleLiveData<WhiteBindData>()
    var errorCode = SingleLiveData<String>()
    /**
     * This also detaches the owner from the shared BLE callback streams, so it must run when the
     * screen goes away, or the owner stays attached to them.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        whitelistSync.removeObservers(owner)
        whiteBind.removeObservers(owner)
        errorCode.removeObservers(owner)
        BleUtils.wmDataPackOfflineCardQueryRespCallBack.removeObservers(owner)
        BleUtils.wmDataPackOfflineCardAuthorRespCallBack.removeObservers(owner)
        BleDisConnectNotify.notify.removeObservers(owner)
    }

    /**
     * The sendFlag value is copied unchanged into every row built from the response.
     */
    fun whiteList(sendFlag: Boolean) {
        viewModelScope.loadHttp(mDialogViewModel, {
            ApiManager.apiToken().whiteList(
                BleUtils.pileVo?.pileID
            )
        }, {
            val datas = mutableListOf<WhiteCardRequestSync>()
            // If data is null, an empty list is still posted.
            it.data?.forEach { whiteCardRequest ->
                datas.add(
                    WhiteCardRequestSync(
                        whiteCardRequest.cardId,
                        BleUtils.pileVo?.pileID,
                        whiteCardRequest.cardNo, whiteCardRequest.nickName, sendFlag
                    )
                )
            }
            whitelistSync.postValue(datas)

        }) { _, _ -> }
    }

    /**
     * The first WhiteBindData argument is 0 here and 1 in whiteDelete, so the single whiteBind
     * observer can tell which request returned.
     */
    fun whiteAdd(req: WhiteCardRequest) {
        viewModelScope.loadHttp(mDialogViewModel, {
            ApiManager.apiToken().whiteBind(
                req
            )
        }, { whiteBind.postValue(WhiteBindData(0, it)) }) { _, _ -> }
    }

    fun whiteDelete(req: WhiteCardRequest) {
        viewModelScope.loadHttp(mDialogViewModel, {
            ApiManager.apiToken().whiteUnBind(
                req
            )
        }, { whiteBind.postValue(WhiteBindData(1, it)) }) { _, _ -> }
    }

    /**
     * This is the only method whose failure callback forwards anything. The code goes to
     * errorCode, and on success false is posted to BleUtils.dismissDialog.
     */
    fun whiteConfig(whiteCardRead: WhiteCardRead) {
        viewModelScope.loadHttp(mDialogViewModel, {
            ApiManager.apiToken().whiteConfig(
                whiteCardRead
            )
        },
            { BleUtils.dismissDialog.postValue(false) }, { code, msg ->
                errorCode.postValue(code)
            })
    }

    /**
     * Results land in the same whitelistSync field as whiteList's, so observers cannot tell the
     * two sources apart. Null data becomes an empty list.
     */
    fun whitelistSync(req: WhitelistSyncRequest) {
        viewModelScope.loadHttp(mDialogViewModel, {
            ApiManager.apiToken().whitelistSync(
                req
            )
        }, { whitelistSync.postValue(it.data ?: emptyList()) }) { _, _ -> }
    }
}
