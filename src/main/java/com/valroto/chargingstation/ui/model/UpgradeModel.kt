/*
 * ViewModel for a charging pile's upgrade screen. Each method sends one HTTP call through loadHttp
 * on viewModelScope and posts the result into a SingleLiveData field that the UI observes. Every
 * request reads the pile ID from BleUtils.pileVo, so that object should be set before any call.
 * removeObservers detaches an owner from this model's fields and from two shared BLE streams.
 */
package com.valroto.chargingstation.ui.model

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valroto.chargingstation.ble.BleDisConnectNotify
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.PackageSizeModel
import com.valroto.chargingstation.entity.PackageSizeModelVo
import com.valroto.chargingstation.entity.PileVersionModel
import com.valroto.chargingstation.entity.RemoteEventModel
import com.valroto.chargingstation.entity.SoftwareVersionNewestModel
import com.valroto.chargingstation.entity.UpgradeWs
import com.valroto.chargingstation.ext.RmObserver
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.SingleLiveData
import com.mt.iot.enums.RemoteEventTriggerTypeEnum
import java.util.Random

/**
 * The dialog view model passed in is handed to every loadHttp call.
 */
class UpgradeModel(var mDialogViewModel: DialogViewModel) : ViewModel(), RmObserver {
    /**
     * Holds the newest software version returned by upgradeList.
     */
    var upGrade = SingleLiveData<SoftwareVersionNewestModel>()
    var pileVersionModel = SingleLiveData<PileVersionModel>()
    var pageSize = SingleLiveData<PackageSizeModelVo>()
    /**
     * Shared failure channel: getPackageSize, upgrade and cancelUpgrade post the server's error
     * code here.
     */
    var errorCode = SingleLiveData<String>()

    @SuppressLint("SuspiciousIndentation")
    fun pileVersion() {

        // Only success posts a value; on failure the error is dropped, so pileVersionModel keeps
        // its previous value.
        viewModelScope.loadHttp(
            mDialogViewModel = mDialogViewModel,
            request = { ApiManager.apiToken().pileVersion(BleUtils.pileVo?.pileID) },
            success = {
                pileVersionModel.postValue(it.data)
            },
            error = { _: String, msg: String ->
            }
        )

    }

    /**
     * Wraps the pile ID in a PackageSizeModel and posts the returned size to pageSize.
     */
    fun getPackageSize() {

        viewModelScope.loadHttp(
            mDialogViewModel = mDialogViewModel,
            request = {
                ApiManager.apiToken()
                    .getPackageSize(PackageSizeModel(BleUtils.pileVo?.pileID))
            },
            success = {
                pageSize.postValue(it.data)
            },
            error = { code: String, msg: String ->
                errorCode.postValue(code)
            }
        )

    }

    /**
     * Besides its own four fields, this also removes the owner from BleDisConnectNotify.notify and
     * BleUtils.wsUpgradeCallBack, which live outside this model.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        upGrade.removeObservers(owner)
        pileVersionModel.removeObservers(owner)
        errorCode.removeObservers(owner)
        pageSize.removeObservers(owner)
        BleDisConnectNotify.notify.removeObservers(owner)
        BleUtils.wsUpgradeCallBack.removeObservers(owner)
    }

    /**
     * Sends the pile ID twice, the version in BleUtils.recievedVersion, and bizId. A successful
     * call posts nothing; only a failure shows up, through errorCode.
     */
    fun upgrade(bizId: String) {

        viewModelScope.loadHttp(
            mDialogViewModel = mDialogViewModel,
            request = {
                ApiManager.apiToken().upgrade(
                    UpgradeWs(
                        BleUtils.pileVo?.pileID,
                        BleUtils.pileVo?.pileID,
                        BleUtils.recievedVersion,
                        bizId
                    )
                )
            },
            success = {
            },
            error = { code: String, msg: String ->
                errorCode.postValue(code)

            }
        )

    }

    /**
     * Asks the cloud to cancel the pile's upgrade; the pile's answer comes back over the WebSocket
     * as RemoteEventTriggerToPlatform.
     */
    fun cancelUpgrade() {
        // The event id is Random().nextInt(29999) as text, a value from 0 to 29998. A missing pile
        // ID is sent as an empty string.
        viewModelScope.loadHttp(mDialogViewModel, request = {
            ApiManager.apiToken().remoteEventTriggerSet(
                RemoteEventModel(
                    (Random().nextInt(29999)).toString(),
                    BleUtils.pileVo?.pileID ?: "",
                    RemoteEventTriggerTypeEnum.CANCEL_UPGRADE.code,
                    null
                )
            )
        }, success = {
        }, error = { code, _ ->
            errorCode.postValue(code)
        })
    }

    fun upgradeList() {
        // Sends no request when pileVo or its pileID is null, or when the ID is empty. In that
        // case nothing is posted to upGrade or errorCode.
        BleUtils.pileVo?.pileID?.let {
            if (it.isNotEmpty()) {
                // A failure here is ignored, so upGrade is left unchanged.
                viewModelScope.loadHttp(
                    mDialogViewModel = mDialogViewModel,
                    request = {
                        ApiManager.apiToken()
                            .newest(BleUtils.pileVo?.pileID ?: "", BleUtils.recievedVersion)
                    },
                    success = {

                        upGrade.postValue(it.data)
                    },
                    error = { _: String, msg: String ->
                    }
                )
            }
        }


    }

}
