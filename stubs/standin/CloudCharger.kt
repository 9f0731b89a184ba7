// Stands in for the vendor cloud's side of the chargers and its WebSocket (Contants:
// messages/{uuid}, piles/{id}/subscribe, pileGroups/{id}/subscribe): the state the cloud keeps of
// each charger, the charger's answers to the commands the cloud passes on (settings, charging,
// cards, timers, restarts, upgrades), and the messages the app's WebSocket parsers read
// (v2/handler/ParsingData.kt, request/service/handler/*).
package standin

import com.google.gson.JsonObject
import com.mt.iot.enums.GunStatusEnum
import com.mt.iot.enums.PileAlarmStatusEnum
import com.mt.iot.enums.PileAlarmTypeEnum
import com.mt.iot.enums.RemoteEventTriggerTypeEnum
import com.mt.iot.enums.RemoteSetEnum
import com.mt.iot.enums.StartChargeResultEnum
import com.mt.iot.enums.StopReasonEnum
import com.mt.iot.enums.UpgradeRequestResultEnum
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.entity.PileParamsPo
import com.valroto.chargingstation.entity.WiFiModel
import com.valroto.chargingstation.enum_.Menu
import com.valroto.chargingstation.util.WarrantyUserInfoModel
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.EnumMap
import java.util.concurrent.ScheduledFuture
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** A charger as the cloud knows it. Its members are changed under CloudStandIn.lock. */
class CloudPile(val pileId: String, var deviceSN: String, var model: String, var versionCode: String, var protocolType: String) {
    var pileName: String = deviceSN
    var owner: String? = null
    var online = true
        internal set
    /** The cloud's id of the charger's one gun (GunListData.bizId, the bizId of charging/start). */
    val gunId = pileId + "01"
    var protocolVersion: String? = null
    var ocppVersionCode: String? = null
    val functions = arrayListOf(
        Contants.PILEVO, Contants.LAN, Contants.WIFI, Contants.FG, Contants.OPF, Contants.LB, Contants.OPFD,
        Contants.GFLD, Contants.RCB, Contants.MAC, Contants.PE, Contants.CC, Contants.CT, Contants.RCQ,
        Contants.OCPP, Contants.ZCCD, Contants.LEDLD, Contants.DBBB, Contants.STLB, Contants.S2TE
    )
    val menus = ArrayList(Menu.values().map { it.value })
    var minCurrent = 6
    var maxCurrent = 32
    var threePhase = false
    var debugSwitch = 0
    var packageSize = 239
    var electricityMeterFlag = 0
    var v2Flag = false
    var offPeakHour = false
    /** Minutes left of a delayed start, as the charger reports it in its run data. */
    var delayResidueTime = 0
    var wifiMac: String? = null
    var lan1Mac: String? = null
    var lan2Mac: String? = null
    var warrantyStartTime: Long? = null
    var warrantyEndTime: Long? = null
    var warrantyUser: WarrantyUserInfoModel? = null
    /** The charger's parameters, by the protocol's parameter type. */
    val params = EnumMap<RemoteSetEnum, String>(RemoteSetEnum::class.java).apply {
        put(RemoteSetEnum.WORK_MODE, "0")
        put(RemoteSetEnum.MAX_OUTPUT_ELECTRICITY, "16")
        put(RemoteSetEnum.LOAD_BALANC_VALUE, "")
        put(RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_MODE, "0")
        put(RemoteSetEnum.ELECTRICITY_METER_SCALE, "1")
        put(RemoteSetEnum.LED_LUMINANCE, "5")
        put(RemoteSetEnum.S2_TIMEOUT_ENABLE_FLAG, "1")
        put(RemoteSetEnum.PE_CHECK_ENABLE, "1")
        put(RemoteSetEnum.OFF_PEAK_HOUR_ENABLE, "0")
        put(RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE, "0")
        put(RemoteSetEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING, "0")
        put(RemoteSetEnum.RIPPLE_CONTROL_BOX, "0")
        put(RemoteSetEnum.NETWORK_TYPE, "1")
        // the address the charger reaches the cloud at, which WifiActivity sends with the Wi-Fi
        put(RemoteSetEnum.SERVER_ADDR, "127.0.0.1")
        put(RemoteSetEnum.SERVER_PORT, "8767")
        put(RemoteSetEnum.DHCP_ENABLED, "1")
        put(RemoteSetEnum.SECURITY_PROFILE, "0")
        put(RemoteSetEnum.ITE_AUTHENTICATION, "0")
        put(RemoteSetEnum.OCPP_PROTOCOL_VERSION, "0")
    }
    val alarms = LinkedHashMap<PileAlarmTypeEnum, PileAlarmStatusEnum>()
    val cards = ArrayList<CloudCard>()
    var single: CloudTiming? = null
    val loops = ArrayList<CloudTiming>()
    /** Installer-configurable functions by permission key. */
    val permissions = LinkedHashMap<String, CloudPermission>()

    var carPlugged = false
        internal set
    private var stopped = false
    private var restarting = false
    var charge: CloudCharge? = null
        internal set
    private var upgrade: ScheduledFuture<*>? = null
    private var cardAtReader: String? = null
    private var pendingRead: String? = null
    private var lastState: GunStatusEnum? = null

    fun gunState(): GunStatusEnum = when {
        !online || restarting -> GunStatusEnum.OFFLINE
        alarms.containsValue(PileAlarmStatusEnum.FAULT) -> GunStatusEnum.FAULT
        charge != null -> GunStatusEnum.CHARGE
        carPlugged && stopped -> GunStatusEnum.STOP
        carPlugged -> GunStatusEnum.INSERT_GUN
        else -> GunStatusEnum.FREE
    }

    fun workMode() = params[RemoteSetEnum.WORK_MODE]?.toIntOrNull() ?: 0

    // ------------------------------------------------------------------ what the cloud shows of it

    /** PileListVo, as the piles list and noGroupList give it. */
    internal fun listVo(viewer: CloudAccount): Map<String, Any?> = linkedMapOf(
        "chargerId" to pileId,
        "deviceSN" to deviceSN,
        "pileID" to pileId,
        "pileName" to pileName,
        "gunList" to listOf(linkedMapOf("bizId" to gunId, "id" to 1, "pileID" to pileId, "gunName" to "1", "gunCode" to 1, "gunType" to "AC")),
        "status" to if (online) "1" else "0",
        "mode" to MODES.getOrNull(workMode()),
        "pileVersion" to versionCode,
        "workMode" to workMode(),
        "model" to model,
        "functionList" to functions,
        "minCurrent" to minCurrent,
        "maxCurrent" to maxCurrent,
        "debugSwitch" to debugSwitch,
        "offPeakHourFlag" to (params[RemoteSetEnum.OFF_PEAK_HOUR_ENABLE]?.toIntOrNull() ?: 0),
        "alarmList" to alarms.filterValues { it != PileAlarmStatusEnum.NORMAL }.keys.map { it.code },
        "owner" to (owner == viewer.email),
        "protocolType" to protocolType,
        // the icon codes of DeviceActivity: 1 Wi-Fi, 2 4G, 3 LAN; NETWORK_TYPE: 0 LAN, 1 Wi-Fi, 2 LTE
        "joinNetworkType" to when (params[RemoteSetEnum.NETWORK_TYPE]) { "0" -> 3; "2" -> 2; else -> 1 }
    )

    internal fun paramsPo() = PileParamsPo(
        id = pileId.hashCode() and 0x7fffffff,
        chargingMode = MODES.getOrNull(workMode()) ?: "",
        electricCurrent = params[RemoteSetEnum.MAX_OUTPUT_ELECTRICITY],
        pileID = pileId,
        sendFlag = false,
        lbMaxCurrent = params[RemoteSetEnum.LOAD_BALANC_VALUE],
        photovoltaicLinkageMode = params[RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_MODE],
        electricityMeterScale = params[RemoteSetEnum.ELECTRICITY_METER_SCALE],
        ledLuminance = int(RemoteSetEnum.LED_LUMINANCE),
        offPeakHourFlag = int(RemoteSetEnum.OFF_PEAK_HOUR_ENABLE),
        s2TimeoutEnableFlag = int(RemoteSetEnum.S2_TIMEOUT_ENABLE_FLAG),
        peCheckEnable = int(RemoteSetEnum.PE_CHECK_ENABLE),
        delayFlag = int(RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE),
        singleThreePhaseAutomaticSwitchingEnable = int(RemoteSetEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING),
        photovoltaicLinkageParam = params[RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_PARAM],
        rippleControlBox = int(RemoteSetEnum.RIPPLE_CONTROL_BOX)
    )

    /** OcppData and NetWorkOcppData both read this one answer of piles/query/ocpp. */
    internal fun ocpp(): Map<String, Any?> {
        val m = linkedMapOf<String, Any?>("pileId" to pileId, "configId" to null, "sendFlag" to false)
        for ((field, type) in OCPP_FIELDS) m[field] = if (field in OCPP_INTS) int(type) else params[type]
        return m
    }

    internal fun wifi() = WiFiModel(
        configId = "", ip = params[RemoteSetEnum.SERVER_ADDR] ?: "", password = params[RemoteSetEnum.WIFF_PASSWORD] ?: "",
        pileID = pileId, port = params[RemoteSetEnum.SERVER_PORT] ?: "", ssid = params[RemoteSetEnum.WIFF_NAME] ?: "", sendFlag = false
    )

    private fun int(type: RemoteSetEnum) = params[type]?.toIntOrNull() ?: 0

    // ------------------------------------------------------------------ the charger's answers

    /**
     * Sets parameters as the charger does and answers with REMOTE_PARAM_SET: result 0 with the value
     * now in force, 1 for a value the charger refuses (which leaves the old value).
     */
    internal fun setParams(bizId: String?, values: List<Pair<RemoteSetEnum, String?>>, answer: Boolean = true) {
        val results = values.map { (type, value) ->
            val ok = accepts(type, value ?: "")
            if (ok) params[type] = value ?: ""
            linkedMapOf("dataType" to type.name, "dataValue" to params[type], "result" to if (ok) 0 else 1)
        }
        if (answer) send("REMOTE_PARAM_SET", bizId, "paramList" to results)
        announce()
    }

    private fun accepts(type: RemoteSetEnum, value: String): Boolean {
        val n = value.toIntOrNull()
        return when (type) {
            RemoteSetEnum.WORK_MODE -> n in 0..2
            RemoteSetEnum.MAX_OUTPUT_ELECTRICITY -> n != null && n in minCurrent..maxCurrent
            RemoteSetEnum.LOAD_BALANC_VALUE -> value.isEmpty() || (n != null && n in 10..300)
            RemoteSetEnum.LED_LUMINANCE -> n in 0..5
            RemoteSetEnum.S2_TIMEOUT_ENABLE_FLAG, RemoteSetEnum.PE_CHECK_ENABLE, RemoteSetEnum.OFF_PEAK_HOUR_ENABLE,
            RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE, RemoteSetEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING,
            RemoteSetEnum.RIPPLE_CONTROL_BOX, RemoteSetEnum.DHCP_ENABLED -> n in 0..1
            RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_MODE -> n in 0..2
            RemoteSetEnum.NETWORK_TYPE, RemoteSetEnum.ITE_AUTHENTICATION -> n in 0..2
            else -> true
        }
    }

    /** Answers a parameter query with REMOTE_PARAM_QUERY. */
    internal fun queryParams(bizId: String?, types: List<RemoteSetEnum>) = send("REMOTE_PARAM_QUERY", bizId,
        "paramList" to types.map { linkedMapOf("dataType" to it.name, "dataValue" to params[it], "result" to if (params.containsKey(it)) 0 else 2) })

    /** Answers the delay query with the run data of the delayed start. */
    internal fun runData(bizId: String?) = send("RUN_DATA", bizId, "dataList" to listOf(linkedMapOf(
        "gunId" to gunId, "gunCode" to 1, "state" to gunState().code, "pileUnitTypeBaseEnum" to "DELAY_RESIDUE_TIME", "value" to delayResidueTime)))

    /** Starts a charge the cloud has accepted; the charger may still refuse it. */
    internal fun startCharge(orderCode: String) {
        val refusal = when {
            workMode() == 2 -> StartChargeResultEnum.PILE_LOCK
            gunState() == GunStatusEnum.FAULT -> StartChargeResultEnum.PILE_FAULT
            else -> null
        }
        send("START_CHARGE", null, "orderCode" to orderCode, "result" to (refusal ?: StartChargeResultEnum.ACCEPT).code)
        if (refusal != null) return
        stopped = false
        val c = CloudCharge(orderCode, System.currentTimeMillis())
        charge = c
        send("GUN_STATUS", null, "status" to GunStatusEnum.START.name)
        toGroups("gunState", gunStateMsg(GunStatusEnum.START))
        lastState = GunStatusEnum.START
        c.ticks = CloudStandIn.timer?.scheduleAtFixedRate({
            try { synchronized(CloudStandIn.lock) { if (charge === c) tick() } } catch (e: Exception) { e.printStackTrace() }
        }, 300, CloudStandIn.chargeTickMs, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Ends the running charge and files its order. */
    internal fun stopCharge(reason: StopReasonEnum) {
        val c = charge ?: return
        c.ticks?.cancel(false)
        measure(c)
        charge = null
        stopped = carPlugged
        val end = System.currentTimeMillis()
        CloudStandIn.orders.add(CloudOrder(c.orderCode, pileId, gunId, "", c.begin, end, ((end - c.begin) / 1000).toInt(),
            round3(c.energy), reason.code.toString()))
        send("STOP_CHARGE", null, "orderCode" to c.orderCode, "result" to 0)
        announce()
    }

    private fun tick() {
        val c = charge ?: return
        if (lastState != GunStatusEnum.CHARGE) announce()
        measure(c)
        val phases = if (threePhase) 3 else 1
        val data = linkedMapOf<String, Any?>(
            "gunId" to gunId,
            "avoltage" to VOLTAGE, "bvoltage" to if (threePhase) VOLTAGE else 0.0, "cvoltage" to if (threePhase) VOLTAGE else 0.0,
            "acurrent" to c.current, "bcurrent" to if (threePhase) c.current else 0.0, "ccurrent" to if (threePhase) c.current else 0.0,
            "chargePower" to round2(VOLTAGE * c.current * phases / 1000),
            "chargeTime" to ((System.currentTimeMillis() - c.begin) / 60_000).toInt(),
            "temperature" to round2(25 + c.current / 4),
            "chargeElectricity" to round3(c.energy),
            "time" to System.currentTimeMillis(),
            "orderCode" to c.orderCode
        )
        send("CHARGING_DATA_SEND", null, *data.toList().toTypedArray())
        toGroups("chargingData", data)
    }

    /** Adds the energy since the last measure and settles the current the charger may draw now. */
    private fun measure(c: CloudCharge) {
        val now = System.currentTimeMillis()
        val phases = if (threePhase) 3 else 1
        c.energy += VOLTAGE * c.current * phases / 1000 * (now - c.last) / 3_600_000.0
        c.last = now
        c.current = allowedCurrent().toDouble()
    }

    private fun allowedCurrent(): Int {
        var amps = params[RemoteSetEnum.MAX_OUTPUT_ELECTRICITY]?.toIntOrNull() ?: maxCurrent
        params[RemoteSetEnum.LOAD_BALANC_VALUE]?.toIntOrNull()?.let { amps = min(amps, it) }
        val group = CloudStandIn.groups.values.firstOrNull { pileId in it.pileIds }
        if (group != null && group.loadBalanceFlag == 1 && group.maximumCurrent > 0) {
            val sharing = group.pileIds.count { CloudStandIn.chargers[it]?.charge != null }
            amps = min(amps, max(minCurrent, (group.maximumCurrent - group.reserveCurrent) / max(1, sharing)))
        }
        return amps
    }

    internal fun plug(plugged: Boolean) {
        if (!plugged) stopCharge(StopReasonEnum.ABNORMAL_DRAW)
        carPlugged = plugged
        stopped = false
        announce()
    }

    internal fun alarm(type: PileAlarmTypeEnum, status: PileAlarmStatusEnum) {
        if (status == PileAlarmStatusEnum.NORMAL) alarms.remove(type) else alarms[type] = status
        sendAlarms(listOf(type to status))
        if (status == PileAlarmStatusEnum.FAULT) stopCharge(StopReasonEnum.EMERGENCY_STOP)
        announce()
    }

    private fun sendAlarms(list: List<Pair<PileAlarmTypeEnum, PileAlarmStatusEnum>>, bizId: String? = null) = send("PILE_ALARM", bizId,
        "alarmDataList" to list.map { (type, status) ->
            linkedMapOf("gunId" to gunId, "gunCode" to 1, "alarmName" to type.name, "alarmNameStr" to type.code, "alarmStatus" to status.name)
        })

    /** A remote event: the charger answers with REMOTE_EVENT_TRIGGER, then does it. */
    internal fun trigger(bizId: String?, type: RemoteEventTriggerTypeEnum) {
        val done = when (type) {
            RemoteEventTriggerTypeEnum.CANCEL_UPGRADE -> upgrade?.let { it.cancel(false); upgrade = null; true } ?: false
            else -> true
        }
        send("REMOTE_EVENT_TRIGGER", bizId, "triggerType" to type.name, "result" to if (done) 0 else 1)
        when (type) {
            RemoteEventTriggerTypeEnum.SOFT_RESTART_PILE -> {
                stopCharge(StopReasonEnum.COMMAND_STOP)
                stopped = false
                restarting = true
                announce()
                CloudStandIn.later(CloudStandIn.restartMs) { restarting = false; announce() }
            }
            RemoteEventTriggerTypeEnum.ALARM_CALL -> sendAlarms(alarms.toList(), bizId)
            RemoteEventTriggerTypeEnum.GUN_STATE_UP -> { lastState = null; announce() }
            else -> {}
        }
    }

    /** Takes a firmware and goes through its sub-packages, then runs the new version. */
    internal fun upgrade(fw: CloudFirmware) {
        val result = when {
            upgrade != null -> UpgradeRequestResultEnum.PILE_UPGRADING
            charge != null -> UpgradeRequestResultEnum.PILE_WORKING
            else -> UpgradeRequestResultEnum.ACCEPT
        }
        sendUpgrade("UPGRADE_REQUEST", fw, "result" to result.name)
        if (result != UpgradeRequestResultEnum.ACCEPT) return
        val total = (fw.bytes.size + packageSize - 1) / packageSize
        var current = 0
        // The stub only counts sub-packages at a fixed pace of upgradeStepMs and never receives
        // the firmware bytes, whereas a real charger has to receive the image before it can
        // install it. For fw.bytes of 1000 bytes and packageSize 239, total is (1000 + 238) / 239
        // = 5, so after the fifth step versionCode takes the new version and SUCCESS is sent.
        upgrade = CloudStandIn.timer?.scheduleAtFixedRate({
            try {
                synchronized(CloudStandIn.lock) {
                    if (upgrade == null) return@synchronized
                    current++
                    sendUpgrade("SUBPACKAGE_REQUEST", fw, "subpackageTotalNum" to total, "currentSubpackageCode" to current)
                    if (current >= total) {
                        upgrade?.cancel(false)
                        upgrade = null
                        versionCode = fw.versionCode
                        sendUpgrade("SUBPACKAGE_SEND_RESULT_NOTICE", fw, "result" to "SUCCESS")
                    }
                }
            } catch (e: Exception) { e.printStackTrace() }
        }, CloudStandIn.upgradeStepMs, CloudStandIn.upgradeStepMs, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** The charger waits for a card at its reader and answers with CARD_READ. */
    internal fun readCard(configId: String?, cmdType: Int?) {
        val card = cardAtReader
        if (card != null) {
            cardAtReader = null
            cardRead(configId, cmdType, card)
            return
        }
        val waiting = configId ?: ""
        pendingRead = waiting
        CloudStandIn.later(CloudStandIn.cardReadTimeoutMs) {
            if (pendingRead == waiting) {
                pendingRead = null
                send("CARD_READ", configId, "cmdType" to cmdType, "result" to "READ_CARD_TIME_OUT")
            }
        }
    }

    internal fun presentCard(cardNo: String) {
        val waiting = pendingRead
        if (waiting == null) {
            cardAtReader = cardNo
        } else {
            pendingRead = null
            cardRead(waiting, 0, cardNo)
        }
    }

    private fun cardRead(configId: String?, cmdType: Int?, cardNo: String) {
        val repeat = cards.any { it.cardNo == cardNo }
        send("CARD_READ", configId, "cmdType" to cmdType, "result" to if (repeat) "REPEAT_CARD" else "SUCCESS", "cardCode" to cardNo)
    }

    /** Answers a white-list change on the charger with CARD_SET (operationType 1 add, 2 delete). */
    internal fun cardSet(bizId: String?, operationType: Int, cardNo: String?) =
        send("CARD_SET", bizId, "operationType" to operationType, "cardCode" to cardNo, "result" to "SUCCESS")

    /** Answers a timer change with TIMED_CHARGE_SET. */
    internal fun timedCharge(bizId: String?, timerId: String?, operation: String) =
        send("TIMED_CHARGE_SET", bizId, "timerId" to timerId, "result" to "SUCCESS", "operationType" to operation, "responseSource" to null)

    /** Sends the gun state if it changed since it was last sent. */
    internal fun announce() {
        val state = gunState()
        if (state == lastState) return
        lastState = state
        send("GUN_STATUS", null, "status" to state.name)
        toGroups("gunState", gunStateMsg(state))
    }

    /** What a socket that has just subscribed to this charger gets. */
    internal fun greet(sock: CloudSockets.Sock) {
        sock.send(message("GUN_STATUS", null, "status" to gunState().name))
    }

    internal fun greetGroup(sock: CloudSockets.Sock) {
        sock.send(CloudStandIn.gson.toJson(linkedMapOf("event" to "gunState", "msg" to gunStateMsg(gunState()))))
    }

    private fun gunStateMsg(state: GunStatusEnum) =
        linkedMapOf("gunId" to gunId, "pileId" to pileId, "state" to state.code.toString(), "workMode" to workMode())

    private fun send(bizType: String, bizId: String?, vararg fields: Pair<String, Any?>) =
        CloudSockets.toPile(pileId, null, message(bizType, bizId, *fields))

    /** Upgrade messages also reach the sockets that asked for that firmware's events. */
    private fun sendUpgrade(bizType: String, fw: CloudFirmware, vararg fields: Pair<String, Any?>) =
        CloudSockets.toPile(pileId, fw.bizId, message(bizType, null, "softwareVersion" to fw.versionCode, *fields))

    private fun message(bizType: String, bizId: String?, vararg fields: Pair<String, Any?>): String {
        val m = linkedMapOf<String, Any?>(
            "bizId" to (bizId ?: CloudStandIn.nextSerial().toString()), "bizType" to bizType, "pileId" to pileId,
            "gunId" to gunId, "gunCode" to 1, "protocolType" to protocolType
        )
        m.putAll(fields)
        return CloudStandIn.gson.toJson(m)
    }

    private fun toGroups(event: String, msg: Map<String, Any?>) = CloudSockets.toGroups(gunId, event, msg)

    companion object {
        /** WORK_MODE 0, 1, 2 by the names PileParamsPo.chargingMode and the settings carry. */
        val MODES = listOf("Controlled", "DirectCharging", "Locked")
        // Every voltage this stub reports is this fixed value, and the current is the allowed
        // limit from allowedCurrent. So power, energy and temperature in CHARGING_DATA_SEND are
        // computed from these numbers rather than read from a meter, unlike a real charger, whose
        // readings vary. For example, at 32 A on one phase a tick reports chargePower 7.36 and
        // temperature 33.0.
        private const val VOLTAGE = 230.0
        internal val OCPP_FIELDS = linkedMapOf(
            "ocppUrl" to RemoteSetEnum.OCPP_URL, "securityProfile" to RemoteSetEnum.SECURITY_PROFILE,
            "authorizationKey" to RemoteSetEnum.AUTHORIZATION_KEY, "cpoName" to RemoteSetEnum.CPO_NAME,
            "ocppProtocolVersion" to RemoteSetEnum.OCPP_PROTOCOL_VERSION, "ocppPileId" to RemoteSetEnum.OCPP_PILE_ID,
            "networkType" to RemoteSetEnum.NETWORK_TYPE, "iteApn" to RemoteSetEnum.ITE_APN, "iteUser" to RemoteSetEnum.ITE_USER,
            "itePassword" to RemoteSetEnum.ITE_PASSWORD, "iteAuthentication" to RemoteSetEnum.ITE_AUTHENTICATION,
            "dhcpEnabled" to RemoteSetEnum.DHCP_ENABLED, "localIp" to RemoteSetEnum.LOCAL_IP,
            "subnetMask" to RemoteSetEnum.SUBNET_MASK, "gateway" to RemoteSetEnum.GATEWAY, "dns" to RemoteSetEnum.DNS
        )
        private val OCPP_INTS = setOf("securityProfile", "ocppProtocolVersion", "networkType", "iteAuthentication", "dhcpEnabled")

        private fun round2(d: Double) = (d * 100).roundToInt() / 100.0
        private fun round3(d: Double) = (d * 1000).roundToInt() / 1000.0
    }
}

class CloudCharge(val orderCode: String, val begin: Long) {
    var last = begin
    var energy = 0.0
    var current = 0.0
    internal var ticks: ScheduledFuture<*>? = null
}

class CloudCard(val cardId: String, var cardNo: String, var nickName: String?, var confId: Int?)

/** A timed charge as PileTimingParamPo carries it; appointmentMode "0" is the single one. */
class CloudTiming(
    var bizId: String, var timerID: String, var appointmentMode: String,
    var startHour: String, var startMin: String, var endHour: String, var endMin: String,
    var week: IntArray, var startFlag: Int, var orderCode: String?
)

class CloudPermission(val advanced: Boolean, var scope: Int, val configurable: Boolean = true)

/** The WebSocket sessions and what each has subscribed to. */
internal object CloudSockets {
    private val sockets = ArrayList<Sock>()

    class Sock(val ws: WebSocket, val groupId: String?) {
        val piles = HashSet<String>()
        val guns = HashSet<String>()
        val upgrades = HashSet<String>()
        fun send(text: String) { ws.send(text) }
    }

    private val PILE = Regex(".*/piles/([^/]+)/subscribe")
    private val GROUP = Regex(".*/pileGroups/([^/]+)/subscribe")

    fun listener(path: String) = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(CloudStandIn.lock) {
                val sock = Sock(webSocket, GROUP.matchEntire(path)?.groupValues?.get(1))
                sockets.add(sock)
                PILE.matchEntire(path)?.groupValues?.get(1)?.let { subscribe(sock, it) }
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            synchronized(CloudStandIn.lock) {
                val sock = sockets.firstOrNull { it.ws === webSocket } ?: return
                try { receive(sock, CloudStandIn.gson.fromJson(text, JsonObject::class.java)) } catch (e: Exception) { e.printStackTrace() }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            drop(webSocket)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop(webSocket)
    }

    private fun drop(ws: WebSocket) {
        synchronized(CloudStandIn.lock) { sockets.removeAll { it.ws === ws } }
    }

    /**
     * The app's messages: {"command": subscribe|unsubscribe|heartbeat|sync, "payload": {...}} on
     * messages/{uuid}, and {"type": add|status|op|ping, "event": ..., "eventId": ...} from the load
     * balance and upgrade screens.
     */
    private fun receive(sock: Sock, m: JsonObject) {
        val payload = m.getAsJsonObject("payload")
        when (m.get("command")?.asString) {
            "subscribe" -> payload?.get("topic")?.asString?.removePrefix("device:")?.let { subscribe(sock, it) }
            "unsubscribe" -> payload?.get("content")?.asString?.removePrefix("device:")?.let { sock.piles.remove(it) }
        }
        val eventId = m.get("eventId")?.takeIf { !it.isJsonNull }?.asString ?: return
        val event = m.get("event")?.takeIf { !it.isJsonNull }?.asString
        when (m.get("type")?.asString) {
            "add" -> sock.piles.add(eventId)
            "status", "op" -> when (event) {
                "gunState", "chargingData" -> if (sock.guns.add(eventId) && sock.groupId != null)
                    CloudStandIn.chargers.values.firstOrNull { it.gunId == eventId }?.greetGroup(sock)
                else -> sock.upgrades.add(eventId)
            }
        }
    }

    private fun subscribe(sock: Sock, pileId: String) {
        if (sock.piles.add(pileId)) CloudStandIn.chargers[pileId]?.greet(sock)
    }

    fun toPile(pileId: String, firmwareId: String?, text: String) = sockets
        .filter { it.groupId == null && (pileId in it.piles || (firmwareId != null && firmwareId in it.upgrades)) }
        .forEach { it.send(text) }

    fun toGroups(gunId: String, event: String, msg: Map<String, Any?>) {
        val text = CloudStandIn.gson.toJson(linkedMapOf("event" to event, "msg" to msg))
        sockets.filter { it.groupId != null && gunId in it.guns }.forEach { it.send(text) }
    }

    fun closeAll() {
        sockets.forEach { it.ws.close(1001, "stand-in stopped") }
        sockets.clear()
    }
}
