/*
 * Registers, for each upstream platform message class, the IDataObjectParse instance paired with
 * it, so a caller holding a message's Class can look up its counterpart. The whole file is one
 * read-only top-level map, built once when the file's top-level declarations are first used. Every
 * lookup after that receives the same instance rather than a new one. Twenty-three classes are
 * registered, covering login, heartbeat, alarm, card, gun status, charging, timed-charge, order,
 * remote-parameter, upgrade, OCPP version and run-data messages.
 */
package com.valroto.chargingstation.enum_

import com.valroto.chargingstation.entity.resp.ChargerDataPackAlarm
import com.valroto.chargingstation.entity.resp.ChargerDataPackGunState
import com.valroto.chargingstation.entity.resp.ChargerDataPackHearBeatResp
import com.valroto.chargingstation.entity.resp.ChargerDataPackOfflineCardAuthorResp
import com.valroto.chargingstation.entity.resp.ChargerDataPackOfflineCardQueryResp
import com.valroto.chargingstation.entity.resp.ChargerDataPackOfflineCardReadResp
import com.valroto.chargingstation.entity.resp.ChargerLoginResp
import com.valroto.chargingstation.entity.resp.ChargerOcppVersionResp
import com.valroto.chargingstation.entity.resp.ChargerPackAcChargeData
import com.valroto.chargingstation.entity.resp.ChargerPackChargeOrder
import com.valroto.chargingstation.entity.resp.ChargerPackInviteChargeControlResp
import com.valroto.chargingstation.entity.resp.ChargerPackInviteChargeQueryResp
import com.valroto.chargingstation.entity.resp.ChargerPackInviteChargeSetResp
import com.valroto.chargingstation.entity.resp.ChargerPackRemoteEventTriggerResp
import com.valroto.chargingstation.entity.resp.ChargerPackRemoteParmQueryResp
import com.valroto.chargingstation.entity.resp.ChargerPackRemoteParmSetResp
import com.valroto.chargingstation.entity.resp.ChargerPackStartChargeNotice
import com.valroto.chargingstation.entity.resp.ChargerPackStopChargeNotice
import com.valroto.chargingstation.entity.resp.ChargerPackUpgradeDownloadData
import com.valroto.chargingstation.entity.resp.ChargerPackUpgradeSendResp
import com.valroto.chargingstation.entity.resp.ChargerPackUpgradeStateNotice
import com.valroto.chargingstation.entity.resp.ChargerRunDataResp
import com.valroto.chargingstation.entity.resp.ChargerStartChargeResp
import com.valroto.chargingstation.ext.IDataObjectParse
import com.mt.iot.model.up.CardQueryToPlatform
import com.mt.iot.model.up.CardReadToPlatform
import com.mt.iot.model.up.CardSetToPlatform
import com.mt.iot.model.up.ChargingDataSendToPlatform
import com.mt.iot.model.up.GunStatusToPlatform
import com.mt.iot.model.up.HeartBeatToPlatform
import com.mt.iot.model.up.OcppVersionToPlatform
import com.mt.iot.model.up.PileAlarmToPlatform
import com.mt.iot.model.up.PileLoginToPlatform
import com.mt.iot.model.up.PileOrderToPlatform
import com.mt.iot.model.up.RemoteEventTriggerToPlatform
import com.mt.iot.model.up.RemoteParamQueryToPlatform
import com.mt.iot.model.up.RemoteParamSetToPlatform
import com.mt.iot.model.up.RunDataToPlatform
import com.mt.iot.model.up.StartChargeNoticeToPlatform
import com.mt.iot.model.up.StartChargeToPlatform
import com.mt.iot.model.up.StopChargeNoticeToPlatform
import com.mt.iot.model.up.SubpackageRequestToPlatform
import com.mt.iot.model.up.SubpackageSendResultNoticeToPlatform
import com.mt.iot.model.up.TimedChargeControlToPlatform
import com.mt.iot.model.up.TimedChargeQueryToPlatform
import com.mt.iot.model.up.TimedChargeSetToPlatform
import com.mt.iot.model.up.UpgradeRequestToPlatform

/**
 * Keys are exact Class objects, so get() matches only the precise runtime class: a subclass or an
 * unregistered message type yields null, which callers must handle. Because mapOf builds a
 * LinkedHashMap, iteration follows the declared order. If a key were listed twice, the later pair
 * would silently replace the earlier one. Each value is constructed once here, so any state such
 * an instance holds is shared by every caller that retrieves it. For example, two lookups of
 * HeartBeatToPlatform::class.java return the identical ChargerDataPackHearBeatResp object.
 */
val CHARGE_ENUM_MAP: Map<Class<*>, IDataObjectParse> = mapOf(
    PileLoginToPlatform::class.java to ChargerLoginResp(),
    HeartBeatToPlatform::class.java to ChargerDataPackHearBeatResp(),
    PileAlarmToPlatform::class.java to ChargerDataPackAlarm(),
    CardReadToPlatform::class.java to ChargerDataPackOfflineCardReadResp(),
    CardSetToPlatform::class.java to ChargerDataPackOfflineCardAuthorResp(),
    CardQueryToPlatform::class.java to ChargerDataPackOfflineCardQueryResp(),
    GunStatusToPlatform::class.java to ChargerDataPackGunState(),
    StartChargeNoticeToPlatform::class.java to ChargerPackStartChargeNotice(),
    StopChargeNoticeToPlatform::class.java to ChargerPackStopChargeNotice(),
    StartChargeToPlatform::class.java to ChargerStartChargeResp(),
    ChargingDataSendToPlatform::class.java to ChargerPackAcChargeData(),
    TimedChargeSetToPlatform::class.java to ChargerPackInviteChargeSetResp(),
    TimedChargeControlToPlatform::class.java to ChargerPackInviteChargeControlResp(),
    TimedChargeQueryToPlatform::class.java to ChargerPackInviteChargeQueryResp(),
    PileOrderToPlatform::class.java to ChargerPackChargeOrder(),
    RemoteEventTriggerToPlatform::class.java to ChargerPackRemoteEventTriggerResp(),
    RemoteParamSetToPlatform::class.java to ChargerPackRemoteParmSetResp(),
    RemoteParamQueryToPlatform::class.java to ChargerPackRemoteParmQueryResp(),
    UpgradeRequestToPlatform::class.java to ChargerPackUpgradeSendResp(),
    SubpackageRequestToPlatform::class.java to ChargerPackUpgradeDownloadData(),
    SubpackageSendResultNoticeToPlatform::class.java to ChargerPackUpgradeStateNotice(),
    OcppVersionToPlatform::class.java to ChargerOcppVersionResp(),
    RunDataToPlatform::class.java to ChargerRunDataResp(),
)
