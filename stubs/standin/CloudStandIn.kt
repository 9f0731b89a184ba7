// Stands in for the vendor's cloud, which can't be had here: its HTTP API (request/ApiService.kt)
// and its WebSocket (Contants: messages/{uuid}, piles/{id}/subscribe, pileGroups/{id}/subscribe),
// one small server on a port of this machine. This file holds the start/stop and seeding API and
// the cloud's own records; CloudApi.kt answers the HTTP endpoints, CloudCharger.kt keeps the
// chargers as the cloud sees them and talks over the WebSocket.
package standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mt.iot.enums.PileAlarmStatusEnum
import com.mt.iot.enums.PileAlarmTypeEnum
import com.valroto.chargingstation.entity.OffPeakHourData
import okhttp3.mockwebserver.MockWebServer
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The cloud stand-in. Tests point the app at it by storing "127.0.0.1:" + start() as the app's URL.
 * Every record lives in memory until stop().
 */
object CloudStandIn {
    internal val gson: Gson = GsonBuilder().create()
    internal val lock = Any()

    private var server: MockWebServer? = null
    private val serverLog = Logger.getLogger(MockWebServer::class.java.name)
    internal var timer: ScheduledExecutorService? = null

    /** Access tokens live this long; the app refreshes them 30 s before the end. */
    @JvmStatic var tokenLifetimeMs = 2 * 60 * 60 * 1000L
    /** The period of the charging data a charging charger sends. */
    @JvmStatic var chargeTickMs = 2000L
    /** The time the charger takes for one firmware sub-package. */
    @JvmStatic var upgradeStepMs = 100L
    /** How long a charger waits for a card at its reader. */
    @JvmStatic var cardReadTimeoutMs = 10_000L
    /** How long a soft restart keeps a charger offline. */
    @JvmStatic var restartMs = 1000L
    /** The newest app version per platform (null: the version the app reports is the newest). */
    @JvmStatic val appLastVersions = HashMap<String, String>()
    @JvmStatic var appForceUpdate = false
    @JvmStatic val appUpdateLogs = ArrayList<String>()
    /** The off-peak hours dictionary (p/basic/v1/dict/offPeakHour). */
    @JvmStatic val offPeakHours = ArrayList<OffPeakHourData>()

    internal val accounts = LinkedHashMap<String, CloudAccount>()          // by email, lower case
    internal val sessions = HashMap<String, CloudSession>()                // by access token
    internal val captchas = HashMap<String, String>()                 // by email, lower case
    internal val chargers = LinkedHashMap<String, CloudPile>()          // by pile id
    internal val firmwares = ArrayList<CloudFirmware>()
    internal val orders = ArrayList<CloudOrder>()
    internal val orderCodes = HashMap<String, String>()               // issued order code -> pile id
    internal val groups = LinkedHashMap<String, CloudGroup>()              // by bizId
    internal val uploads = ArrayList<String>()                        // collapse and raw BLE data the app posts
    private var serial = 0

    /** Starts the server on [port] (0: any free port) and returns the port. */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0): Int {
        stop()
        timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "cloud-stand-in").apply { isDaemon = true } }
        serverLog.level = Level.WARNING
        val s = MockWebServer()
        s.setDispatcher(CloudApi())
        s.start(port)
        server = s
        return s.port
    }

    /** Stops the server and forgets every record. */
    @JvmStatic
    fun stop() {
        synchronized(lock) { CloudSockets.closeAll() }
        server?.shutdown()
        server = null
        timer?.shutdownNow()
        timer = null
        synchronized(lock) {
            accounts.clear(); sessions.clear(); captchas.clear(); chargers.clear(); firmwares.clear()
            orders.clear(); orderCodes.clear(); groups.clear(); uploads.clear()
            appLastVersions.clear(); appUpdateLogs.clear(); appForceUpdate = false
            offPeakHours.clear()
            // the app's three off-peak slots (AppointmentChargingUtils.createSpecialTimeModel)
            offPeakHours.add(OffPeakHourData("1100000000000011", "00:30", "07:30", WEEK, 1, "en"))
            offPeakHours.add(OffPeakHourData("1100000000000022", "23:00", "06:00", WEEK, 2, "en"))
            offPeakHours.add(OffPeakHourData("1100000000000033", "13:00", "16:00", WEEK, 3, "en"))
        }
    }

    /** An account that can log in; userType 11 is an installer, 10 an app user. */
    @JvmStatic
    @JvmOverloads
    fun seedAccount(email: String, password: String, userType: Int = 10): CloudAccount = synchronized(lock) {
        CloudAccount(email, password, userType, nextId("U")).also { accounts[email.lowercase()] = it }
    }

    /**
     * A charger the cloud knows. With an owner it is already on that account's list; without one,
     * pileAdd binds it by its serial number. online: connected to the cloud (the cloud path).
     */
    @JvmStatic
    @JvmOverloads
    fun seedPile(
        pileId: String,
        deviceSN: String,
        ownerEmail: String? = null,
        online: Boolean = true,
        model: String = "AC22",
        versionCode: String = "1.0.0",
        protocolType: String = "WM"
    ): CloudPile = synchronized(lock) {
        CloudPile(pileId, deviceSN, model, versionCode, protocolType).also {
            it.owner = ownerEmail?.lowercase()
            it.online = online
            chargers[pileId] = it
        }
    }

    /** A firmware file for a charger model, served for download and offered by newest. */
    @JvmStatic
    @JvmOverloads
    fun addFirmware(model: String, versionCode: String, size: Int = 4096, mandatory: Boolean = false): CloudFirmware =
        synchronized(lock) {
            val fileName = "$model-$versionCode.bin"
            CloudFirmware(nextId("F"), model, versionCode, fileName, firmwareBytes(fileName, size), mandatory,
                System.currentTimeMillis(), arrayListOf("Firmware $versionCode for $model")).also { firmwares.add(it) }
        }

    /** The captcha last mailed to [email] (what the user reads from the mail). */
    @JvmStatic
    fun captchaFor(email: String): String? = synchronized(lock) { captchas[email.lowercase()] }

    @JvmStatic fun account(email: String): CloudAccount? = synchronized(lock) { accounts[email.lowercase()] }
    @JvmStatic fun pile(pileId: String): CloudPile? = synchronized(lock) { chargers[pileId] }
    @JvmStatic fun orders(): List<CloudOrder> = synchronized(lock) { ArrayList(orders) }
    @JvmStatic fun groups(): List<CloudGroup> = synchronized(lock) { ArrayList(groups.values) }

    /** The car is plugged into the charger's gun. */
    @JvmStatic fun plugIn(pileId: String) = synchronized(lock) { chargers.getValue(pileId).plug(true) }
    /** The car is unplugged; a running charge ends. */
    @JvmStatic fun unplug(pileId: String) = synchronized(lock) { chargers.getValue(pileId).plug(false) }
    /** A card is held at the charger's reader. */
    @JvmStatic fun presentCard(pileId: String, cardNo: String) = synchronized(lock) { chargers.getValue(pileId).presentCard(cardNo) }
    /** The charger reports an alarm (ALARM or FAULT) or its end (NORMAL). */
    @JvmStatic fun alarm(pileId: String, type: PileAlarmTypeEnum, status: PileAlarmStatusEnum) =
        synchronized(lock) { chargers.getValue(pileId).alarm(type, status) }
    /** The charger comes online or drops off the cloud. */
    @JvmStatic fun setOnline(pileId: String, online: Boolean) = synchronized(lock) {
        chargers.getValue(pileId).let { it.online = online; it.announce() }
    }

    /** Runs [block] under the stand-in's lock after [delayMs]. */
    internal fun later(delayMs: Long, block: () -> Unit) =
        timer?.schedule({ try { synchronized(lock) { block() } } catch (e: Exception) { e.printStackTrace() } }, delayMs, TimeUnit.MILLISECONDS)

    internal fun nextId(prefix: String) = synchronized(lock) { prefix + (System.currentTimeMillis() % 100_000_000) + "%04d".format(++serial) }
    internal fun nextSerial() = synchronized(lock) { ++serial }

    internal fun token() = UUID.randomUUID().toString().replace("-", "")

    internal fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray())
        .joinToString("") { "%02x".format(it.toInt() and 0xff) }

    internal fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    /** Bytes of a firmware file: a SHA-256 chain seeded with its name, so each file is its own. */
    private fun firmwareBytes(name: String, size: Int): ByteArray {
        val out = ByteArray(size)
        var block = name.toByteArray()
        var i = 0
        while (i < size) {
            block = MessageDigest.getInstance("SHA-256").digest(block)
            val n = minOf(block.size, size - i)
            System.arraycopy(block, 0, out, i, n)
            i += n
        }
        return out
    }

    private val WEEK = arrayOf("1", "2", "3", "4", "5", "6", "7")

    /** The start command: [port] [email password [pileId serial]] */
    @JvmStatic
    fun main(args: Array<String>) {
        val port = start(args.getOrNull(0)?.toInt() ?: 0)
        if (args.size >= 3) seedAccount(args[1], args[2])
        if (args.size >= 5) seedPile(args[3], args[4], args[1])
        println("cloud stand-in on 127.0.0.1:$port")
        Thread.currentThread().join()
    }

    init {
        stop()
    }
}

class CloudAccount(email: String, var password: String, var userType: Int, val userID: String) {
    val email = email.lowercase()
    var phone: String? = null
    var address: String? = null
    var city: String? = null
    var zipCode: String? = null
    /** The accounts this one has granted its chargers to. */
    val subs = ArrayList<CloudSubGrant>()

    /** The app sends the MD5 of the password; a password kept as typed matches through its MD5. */
    fun passwordMatches(given: String?) = given != null && (given == password || given.equals(CloudStandIn.md5(password), true))
}

class CloudSubGrant(val id: Int, val email: String, val grantTime: String)

class CloudSession(val email: String, val accessToken: String, val refreshToken: String, var expiresTime: Long)

class CloudFirmware(
    val bizId: String, val model: String, val versionCode: String, val fileName: String,
    val bytes: ByteArray, val mandatory: Boolean, val createTime: Long, val updateLog: ArrayList<String>
)

class CloudOrder(
    val orderCode: String, val pileId: String, val gunId: String?, val cardNo: String,
    val beginTime: Long, var endTime: Long, var duration: Int, var energyPower: Double, var stopReason: String
) {
    val orderID = CloudStandIn.nextId("O")
}

class CloudGroup(val bizId: String, var groupName: String, var reserveCurrent: Int, var loadBalanceFlag: Int, val owner: String) {
    var groupScale = 1.0
    var maximumCurrent = 0
    var threePhaseFlag = 0
    var remark: String? = null
    val sort = CloudStandIn.nextSerial()
    val pileIds = ArrayList<String>()
}
