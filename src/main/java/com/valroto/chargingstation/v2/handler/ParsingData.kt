/*
 * Routes incoming WebSocket message strings to handler objects looked up in one of two fixed
 * tables. parsing keys newWsMap by the top-level "bizType" field and passes each handler the whole
 * message. loadBalanceParsing keys loadBalanceParsingMap by "event" and passes the "msg" string.
 * Each table's handlers are created once and reused for every message. A key with no table entry
 * is ignored.
 */
package com.valroto.chargingstation.v2.handler

import com.valroto.ampere.request.service.handler.CardConfig
import com.valroto.ampere.request.service.handler.CardRead
import com.valroto.chargingstation.event.WebSocketEvent
import com.valroto.chargingstation.request.service.handler.Alarm
import com.valroto.chargingstation.request.service.handler.CancelUpgrade
import com.valroto.chargingstation.request.service.handler.ChargingData
import com.valroto.chargingstation.request.service.handler.CommonMsg
import com.valroto.chargingstation.request.service.handler.DelayResidueTime
import com.valroto.chargingstation.request.service.handler.GunState
import com.valroto.chargingstation.request.service.handler.LoadBalanceChargingData
import com.valroto.chargingstation.request.service.handler.LoadBalanceGunState
import com.valroto.chargingstation.request.service.handler.RemoteQuery
import com.valroto.chargingstation.request.service.handler.RemoteSet
import com.valroto.chargingstation.request.service.handler.StartCharging
import com.valroto.chargingstation.request.service.handler.TimedCharge
import com.valroto.chargingstation.request.service.handler.UpgradeDownload
import com.valroto.chargingstation.request.service.handler.UpgradeProcess
import com.valroto.chargingstation.request.service.handler.UpgradeResult
import org.json.JSONObject

/**
 * Several keys map to separate instances of the same class, such as TimedCharge for two keys and
 * StartCharging for four. A handler receives only the message text, so any per-key difference has
 * to come from the message itself.
 */
private val newWsMap = mapOf<String, CommonMsg>(
    "CARD_READ" to CardRead(),  //刷卡结果读取
    "CARD_SET" to CardConfig(),  //充电卡权限配置
    "GUN_STATUS" to GunState(),  //枪线状态
    "REMOTE_PARAM_SET" to RemoteSet(),  //参数设置
    "REMOTE_PARAM_QUERY" to RemoteQuery(),  //参数查询
    "CHARGING_DATA_SEND" to ChargingData(),  //充电数据发送
    "TIMED_CHARGE_CONTROL" to TimedCharge(), //预约充电参数指令下发
    "TIMED_CHARGE_SET" to TimedCharge(), //预约充电参数指令下发
    "START_CHARGE_NOTICE" to StartCharging(), //启动充电通知
    "START_CHARGE" to StartCharging(), //启动充电
    "STOP_CHARGE" to StartCharging(), //停止充电
    "SUBPACKAGE_REQUEST" to UpgradeProcess(),
    "SUBPACKAGE_SEND_RESULT_NOTICE" to UpgradeResult(),
    "UPGRADE_REQUEST" to UpgradeDownload(),
    "START_CHARGING_EVENT" to StartCharging(),
    "RUN_DATA" to DelayResidueTime(),
    "REMOTE_EVENT_TRIGGER" to CancelUpgrade(),
    "PILE_ALARM" to Alarm(),
)

fun parsing(webSocketEvent: WebSocketEvent) {
    // The substring test skips JSON parsing when "bizType" appears nowhere in the text. If it
    // appears only inside a value or a nested object, has() is false and the tag is null. Text
    // that is not a JSON object makes the JSONObject constructor throw, and nothing here catches
    // that.
    val tag = if (webSocketEvent.message.contains("bizType")) {
        (JSONObject(webSocketEvent.message)).let {
            when {
                it.has("bizType") -> it.getString("bizType")
                else -> null
            }
        }
    } else {
        null
    }
    // For example, {"bizType":"GUN_STATUS"} gives the tag GUN_STATUS, and GunState receives the
    // full raw message string.
    if (tag.isNullOrEmpty()) return
    newWsMap[tag]?.handler(webSocketEvent.message)
}

private val loadBalanceParsingMap = mapOf<String, CommonMsg>(
    "gunState" to LoadBalanceGunState(),
    "chargingData" to LoadBalanceChargingData(),
)

fun getLoadBalanceParsingMap() = loadBalanceParsingMap

/**
 * Returns the same map instance that parsing uses, not a copy.
 */
fun getNewWsMap() = newWsMap

fun loadBalanceParsing(webSocketEvent: WebSocketEvent) {
    val message = JSONObject(webSocketEvent.message)
    // getString throws JSONException when "event" or "msg" is missing. These lines run outside the
    // try, so only exceptions thrown by handlers are caught.
    val type = message.getString("event")
    val data = message.getString("msg")
    if (type.isEmpty()) return
    try {
        // For example, {"event":"gunState","msg":"..."} sends only the "msg" text to
        // LoadBalanceGunState. An event with no table entry does nothing.
        loadBalanceParsingMap[type]?.handler(data)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
