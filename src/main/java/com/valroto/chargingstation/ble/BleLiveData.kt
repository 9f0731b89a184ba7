/*
 * Collects one observable holder per BLE response or event type, so each reply decoded from the
 * pile can be posted to its own channel. Screens observe the field matching the request they sent.
 * All holders are read-only properties, so the same holder stays attached for the object's whole
 * lifetime and observers never need to resubscribe. Each instance owns its own set of holders,
 * unlike the single shared disconnect signal object.
 */
package com.valroto.chargingstation.ble

import com.valroto.chargingstation.entity.PileMac
import com.valroto.chargingstation.util.SingleLiveData
import com.mt.iot.datapack.bean.dto.WmRunDataToPlatformDto
import com.mt.iot.model.base.ToPlatformPileBaseData
import com.mt.iot.model.dto.RemoteParamRespDto
import com.mt.iot.model.up.CardQueryToPlatform
import com.mt.iot.model.up.CardReadToPlatform
import com.mt.iot.model.up.CardSetToPlatform
import com.mt.iot.model.up.PileAlarmToPlatform
import com.mt.iot.model.up.RemoteEventTriggerToPlatform
import com.mt.iot.model.up.SubpackageRequestToPlatform
import com.mt.iot.model.up.SubpackageSendResultNoticeToPlatform
import com.mt.iot.model.up.TimedChargeControlToPlatform
import com.mt.iot.model.up.TimedChargeQueryToPlatform
import com.mt.iot.model.up.TimedChargeSetToPlatform
import com.mt.iot.model.up.UpgradeRequestToPlatform

/**
 * Subclasses inherit every holder, so a subclass instance can be observed and posted to through
 * these same fields.
 */
open class BleLiveData {
    /**
     * Created only on first access through Kotlin's lazy, which synchronizes initialization by
     * default; every other holder here is built when the object is constructed.
     */
    val loginCallBack: SingleLiveData<Boolean> by lazy {
        SingleLiveData<Boolean>()
    }

    /**
     * Lazy like the login holder above; the set response below is created eagerly even though it
     * carries the same list type.
     */
    val wmDataPackRemoteParamQueryRespCallBack: SingleLiveData<MutableList<RemoteParamRespDto>> by lazy {
        SingleLiveData<MutableList<RemoteParamRespDto>>()
    }

    /**
     * Carries the same list element type as the query response, so observers tell set replies from
     * query replies only by which field they watch.
     */
    val wmDataPackRemoteParamSetRespCallBack: SingleLiveData<MutableList<RemoteParamRespDto>> =
        SingleLiveData()


    // 离线卡片查询
    val wmDataPackOfflineCardQueryRespCallBack: SingleLiveData<CardQueryToPlatform> =
        SingleLiveData()

    // 离线卡片读取
    val wmDataPackOfflineCardReadRespCallBack: SingleLiveData<CardReadToPlatform> = SingleLiveData()

    // 离线卡片授权
    val wmDataPackOfflineCardAuthorRespCallBack: SingleLiveData<CardSetToPlatform> =
        SingleLiveData()

    // 设置wifi
    val wifiCallBack: SingleLiveData<Boolean> = SingleLiveData()

    // 预约充电查询单次
    val wmDataPackInviteChargeQuerySingeRespCallBack: SingleLiveData<TimedChargeQueryToPlatform> =
        SingleLiveData()

    // 预约充电查询循环
    val wmDataPackInviteChargeQueryCycleRespCallBack: SingleLiveData<TimedChargeQueryToPlatform> =
        SingleLiveData()

    // 预约充电控制
    val wmDataPackInviteChargeControlRespCallBack: SingleLiveData<TimedChargeControlToPlatform> =
        SingleLiveData()

    // 预约充电设置
    val wmDataPackInviteChargeSetRespCallBack: SingleLiveData<TimedChargeSetToPlatform> =
        SingleLiveData()

    // 告警回调
    val wmDataPackAlarmCallBack: SingleLiveData<PileAlarmToPlatform> = SingleLiveData()

    // apk下载
    val wmDataPackUpgradeDownloadDataCallBack: SingleLiveData<SubpackageRequestToPlatform> =
        SingleLiveData()

    //apk update
    val wmDataPackUpgradeStateNoticeCallBack: SingleLiveData<SubpackageSendResultNoticeToPlatform> =
        SingleLiveData()

    //apk update
    val upgradeRequestToPlatformCallBack: SingleLiveData<UpgradeRequestToPlatform> =
        SingleLiveData()

    //离峰错峰
    val wmOffHourPeakCallBack: SingleLiveData<Int> = SingleLiveData()

    //OCPP
    val ocppCallBack: SingleLiveData<RemoteParamRespDto> = SingleLiveData()

    /**
     * Carries pile-triggered remote events in the same way as the other response holders.
     */
    val remoteEventTriggerToPlatformCallBack: SingleLiveData<RemoteEventTriggerToPlatform> =
        SingleLiveData()


    // 设置桩MAC回调
    val macCallBack: SingleLiveData<PileMac> = SingleLiveData()


    /**
     * Typed as Any, so observers get no structured payload without casting and usually treat any
     * post as the signal itself.
     */
    val loginSuccessCallback: SingleLiveData<Any> = SingleLiveData()

    // 实时数据回调
    val runDataCallBack: SingleLiveData<WmRunDataToPlatformDto> = SingleLiveData()

    // 启动充电回调
    val startChargerResultCallBack: SingleLiveData<Boolean> = SingleLiveData()
    /**
     * Holds a plain Boolean flag for dismissing a dialog rather than decoded pile data.
     */
    val dismissDialog: SingleLiveData<Boolean> = SingleLiveData()

    /**
     * Declared with the base data type, so any subtype can be posted and observers must check the
     * concrete type.
     */
    val wsUpgradeCallBack: SingleLiveData<ToPlatformPileBaseData> = SingleLiveData()

    /**
     * Carries a Boolean flag for ending a refresh, separate from the dialog flag above.
     */
    val dismissRefresh: SingleLiveData<Boolean> = SingleLiveData()

}
