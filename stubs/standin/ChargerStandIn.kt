// Stands in for the charger, the device the app reaches over Bluetooth LE, which can't be had
// here: the chargers in range, each on its own MAC address, that the FastBle stand-in
// (com.clj.fastble.BleTransport) scans, connects to, subscribes to and writes to. Each reads every
// frame the app writes with the project's own com.mt.iot codec and answers with the frames the
// charger sends back, and reports on its own what a charger does (gun state, meter readings,
// charge records, alarms). This file holds the link, the framing and what the charger keeps;
// ChargerWm.kt and ChargerMt.kt answer the commands of each protocol.
package standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import com.clj.fastble.BleManager
import com.clj.fastble.BleTransport
import com.clj.fastble.data.BleDevice
import com.mt.iot.enums.BeginSignEnum
import com.mt.iot.enums.GunStatusEnum
import com.mt.iot.enums.PileAlarmStatusEnum
import com.mt.iot.enums.PileAlarmTypeEnum
import com.mt.iot.enums.StopReasonEnum
import com.mt.iot.gateway.dto.BusinessData
import com.mt.iot.gateway.service.ProtocolSerialize
import com.mt.iot.protocol.BaseProtocolData
import com.mt.iot.protocol.ChargeProtocol
import com.mt.iot.protocol.ComposeChargeProtocol
import com.mt.iot.protocol.selector.DefaultProtocolDataSelector
import com.mt.iot.protocol.selector.HandlerInit
import com.mt.iot.protocol.up.ProtocolDataDecoder
import com.mt.iot.util.DataPackUtil
import io.netty.buffer.ByteBuf
import io.netty.buffer.Unpooled
import java.io.ByteArrayOutputStream
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.function.Consumer
import java.util.zip.CRC32

/**
 * The charger stand-in. protocol and version are what the charger speaks: "MT" with "1.00" or
 * "2.00", "WM" with "2.00", "2.10", "2.11" or "3.00". serial is the name it advertises (the
 * deviceSN the app's pile list matches a scan against) and the pile number in its frames.
 */
class ChargerStandIn @JvmOverloads constructor(
    val protocol: String = "WM",
    val version: String = "3.00",
    val serial: String = "EVC0000001",
    val mac: String = "C0:FF:EE:00:00:01"
) : BleTransport {
    /** Firmware versions it reports; an upgrade replaces softwareVersion at the next restart. */
    var softwareVersion = "1.00"
    var hardwareVersion = "1.00"
    var ppmVersion = "1.00"
    var ocppVersion = "1.06"
    var model = "AC22"

    /** A car is plugged into the gun; changing it reports the new gun state. */
    var carPlugged = false
        @Synchronized set(value) {
            field = value
            if (!value) charging?.let { ended(it, StopReasonEnum.ABNORMAL_DRAW) }
            gun(if (value) GunStatusEnum.INSERT_GUN else GunStatusEnum.FREE)
        }

    /**
     * Holds a card to the reader: a pending card read takes it, else the next one does. Below WM
     * 3.00 a card number is 8 hex digits.
     */
    @Synchronized
    fun presentCard(code: String) {
        cardAtReader = code
        if (reading != null) endRead()
    }

    /**
     * Raises an alarm (ALARM or FAULT) or clears it (NORMAL) and reports it as its protocol does:
     * WM in its alarm frame, MT in the flags of its gun state.
     */
    @Synchronized
    fun alarm(type: PileAlarmTypeEnum, status: PileAlarmStatusEnum) {
        if (status == PileAlarmStatusEnum.NORMAL) alarms.remove(type) else alarms[type] = status
        if (online) answers.alarms(mapOf(type to status))
    }

    internal var gunState = GunStatusEnum.FREE
    /** The order being charged, or null. */
    internal var charging: String? = null
    /** When the order being charged started. */
    internal var chargingSince = 0L
    /** The meter's reading, in 0.01 kWh. */
    internal var meter = 0
    /** The alarms raised and not cleared. */
    internal val alarms = LinkedHashMap<PileAlarmTypeEnum, PileAlarmStatusEnum>()
    /** Every frame the app wrote, as decoded, oldest first. */
    internal val received = ArrayList<BaseProtocolData>()
    internal val cards = LinkedHashSet<String>()
    internal var cardAtReader: String? = null
    /** The id of the card read waiting for a card, and when it gives up. */
    internal var reading: Int? = null
    private var readTimeout: ScheduledFuture<*>? = null
    /** Parameter values as the protocol writes them, by the protocol's parameter code. */
    internal val params = HashMap<Int, ByteArray>()
    /** Timed charges by id. */
    internal val timers = LinkedHashMap<String, ChargerTimer>()
    internal var upgrade: ChargerUpgrade? = null
    /** The version of a downloaded upgrade, run at the next restart. */
    internal var downloaded: String? = null
    /** No login yet since power-up (or a restart). */
    internal var poweredUp = true
    /** The app answered the login on this link. */
    internal var online = false

    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "charger-stand-in").apply { isDaemon = true } }
    private var heartbeat: ScheduledFuture<*>? = null
    private var chargingData: ScheduledFuture<*>? = null
    private var listener: Consumer<ByteArray>? = null
    private var linked = false
    private val inbox = ByteArrayOutputStream()
    private var trace = 0
    /** Made last: it seeds the state above. */
    internal val answers: ChargerProtocol = if (protocol == BeginSignEnum.MT.code) ChargerMt(this) else ChargerWm(this)

    // ------------------------------------------------------------------ the radio

    override fun scan(): List<BleDevice> = listOf(BleDevice(serial, mac, -60))

    @Synchronized
    override fun connect(device: BleDevice): BluetoothGatt? {
        if (device.mac != mac) return null
        linked = true
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac).connectGatt(null, false, object : BluetoothGattCallback() {})
    }

    @Synchronized
    override fun disconnect(device: BleDevice) {
        linked = false
        online = false
        listener = null
        heartbeat?.cancel(false)
        inbox.reset()
    }

    /** Subscribing to the notify characteristic is what starts the charger's login. */
    @Synchronized
    override fun notify(device: BleDevice, serviceUuid: String, characteristicUuid: String, listener: Consumer<ByteArray>): Boolean {
        if (!linked || !serviceUuid.equals(SERVICE, true) || !characteristicUuid.equals(NOTIFY, true)) return false
        this.listener = listener
        answers.login()
        return true
    }

    /** Takes the bytes of one write; a frame may come whole or in pieces. */
    @Synchronized
    override fun write(device: BleDevice, serviceUuid: String, characteristicUuid: String, data: ByteArray): Boolean {
        if (!linked || !serviceUuid.equals(SERVICE, true) || !characteristicUuid.equals(WRITE, true)) return false
        inbox.write(data)
        var bytes = inbox.toByteArray()
        // A frame is a 36-byte head, a little-endian body length, the body and a check byte.
        while (bytes.size >= 38) {
            val size = (bytes[36].toInt() and 0xff or (bytes[37].toInt() and 0xff shl 8)) + 39
            if (bytes.size < size) break
            val frame = bytes.copyOf(size)
            // A frame it can't read (bad check byte, unknown command) is dropped, as a charger does.
            val down = try {
                decode(frame)
            } catch (e: RuntimeException) {
                null
            }
            down?.let { received.add(it); answers.answer(it, frame.copyOfRange(38, size - 1)) }
            bytes = bytes.copyOfRange(size, bytes.size)
        }
        inbox.reset()
        inbox.write(bytes)
        return true
    }

    // ------------------------------------------------------------------ the codec

    /** The frame as the class the project registers for its command at this version, or null. */
    private fun decode(frame: ByteArray): BaseProtocolData? {
        val buf = Unpooled.wrappedBuffer(frame)
        val data = try {
            ProtocolSerialize.deSerialize(buf)
        } finally {
            buf.release()
        }
        val cls = DefaultProtocolDataSelector(codec).select(data.beginSign.code, version, data.command.toLong()) ?: return null
        return cls.getDeclaredConstructor().newInstance().apply {
            (this as ProtocolDataDecoder).fromBytes(data.body)
            chargingPileSn = data.chargingPileSn
            command = data.command
        }
    }

    /** Sends one frame of the charger's protocol to the app. */
    internal fun send(command: Int, body: ByteArray) {
        val data = BusinessData().apply {
            beginSign = BeginSignEnum.getBeginSignEnum(protocol)
            protocolNum = 1
            protocolVersion = version
            chargingPileSn = serial
            this.command = command
            this.body = body
            length = body.size
        }
        val buf = Unpooled.buffer()
        try {
            ProtocolSerialize.serialize(data, buf)
            val frame = ByteArray(buf.readableBytes()).also { buf.readBytes(it) }
            listener?.accept(frame)
        } finally {
            buf.release()
        }
    }

    internal fun trace(): Int = trace++ and 0x7fff

    // ------------------------------------------------------------------ what both protocols share

    /** Starts the heartbeat the login answer asked for. */
    internal fun loggedIn(seconds: Int) {
        poweredUp = false
        online = true
        heartbeat?.cancel(false)
        val period = if (seconds > 0) seconds.toLong() else 30L
        heartbeat = clock.scheduleAtFixedRate({ synchronized(this) { answers.heartbeat() } }, period, period, TimeUnit.SECONDS)
        answers.gunState()
    }

    internal fun gun(state: GunStatusEnum) {
        gunState = state
        if (online) answers.gunState()
    }

    /** Starts charging an order when a car is plugged in and nothing charges; true if it did. */
    internal fun startCharging(order: String): Boolean {
        if (!carPlugged || charging != null) return false
        charging = order
        chargingSince = System.currentTimeMillis()
        gun(GunStatusEnum.CHARGE)
        // While it charges, the charger reports its meter every two seconds.
        chargingData?.cancel(false)
        chargingData = clock.scheduleAtFixedRate({
            synchronized(this) { if (charging == null) chargingData?.cancel(false) else if (online) answers.chargingData() }
        }, 0, 2, TimeUnit.SECONDS)
        return true
    }

    internal fun stopCharging(): Boolean {
        ended(charging ?: return false, StopReasonEnum.COMMAND_STOP)
        gun(GunStatusEnum.STOP)
        return true
    }

    /** Ends the charge of order and sends its record, as a charger does when a charge ends. */
    private fun ended(order: String, reason: StopReasonEnum) {
        charging = null
        if (!online) return
        val now = System.currentTimeMillis()
        val energy = energy(now - chargingSince)
        answers.record(order, reason, now, energy)
        meter += energy
    }

    /** The energy, in 0.01 kWh, that a charge at 3.68 kW gives in ms. */
    internal fun energy(ms: Long) = (368 * ms / 3_600_000).toInt()

    /** Waits up to seconds for a card at the reader; id is the request's id. */
    internal fun startRead(id: Int, seconds: Int) {
        reading = id
        readTimeout?.cancel(false)
        if (cardAtReader != null) {
            endRead()
        } else {
            readTimeout = clock.schedule({ synchronized(this) { if (reading == id) endRead() } }, seconds.toLong().coerceAtLeast(1), TimeUnit.SECONDS)
        }
    }

    internal fun cancelRead() {
        reading = null
        readTimeout?.cancel(false)
    }

    private fun endRead() {
        val id = reading ?: return
        val card = cardAtReader
        cancelRead()
        cardAtReader = null
        answers.cardRead(id, card)
    }

    /** Restarts: runs a downloaded upgrade and logs in again. */
    internal fun restart() {
        heartbeat?.cancel(false)
        downloaded?.let { softwareVersion = it }
        downloaded = null
        upgrade = null
        charging?.let { ended(it, StopReasonEnum.COMMAND_STOP) }
        if (gunState == GunStatusEnum.CHARGE || gunState == GunStatusEnum.STOP) gunState = GunStatusEnum.INSERT_GUN
        poweredUp = true
        online = false
        clock.schedule({ synchronized(this) { if (listener != null) answers.login() } }, 1, TimeUnit.SECONDS)
    }

    /** Minutes until the next off-peak window starts while the off-peak delay is on, else 0. */
    internal fun delayMinutes(): Int {
        val windows = answers.offPeak()
        if (!answers.delayOn() || windows.isEmpty()) return 0
        val now = LocalDateTime.now(ZoneOffset.UTC).withSecond(0).withNano(0)
        var best = 0
        for (w in windows) {
            for (day in 0..7) {
                val start = now.toLocalDate().plusDays(day.toLong()).atTime(w.startHour, w.startMin)
                val end = now.toLocalDate().plusDays(day.toLong()).atTime(w.endHour, w.endMin).let { if (it <= start) it.plusDays(1) else it }
                if (w.days and (1 shl (start.dayOfWeek.value - 1)) == 0) continue
                if (!now.isBefore(start) && now.isBefore(end)) return 0
                if (start.isAfter(now)) {
                    val minutes = java.time.Duration.between(now, start).toMinutes().toInt()
                    if (best == 0 || minutes < best) best = minutes
                    break
                }
            }
        }
        return best
    }

    companion object {
        /** The service and characteristics the app's FastBleUtils talks to. */
        const val SERVICE = "0000a002-0000-1000-8000-00805f9b34fb"
        const val NOTIFY = "0000c305-0000-1000-8000-00805f9b34fb"
        const val WRITE = "0000c304-0000-1000-8000-00805f9b34fb"

        /**
         * Puts a charger of this protocol and version in range of the app's BleManager, beside the
         * ones installed before; one on the same MAC address replaces the charger there.
         */
        @JvmStatic
        @JvmOverloads
        fun install(
            protocol: String = "WM",
            version: String = "3.00",
            serial: String = "EVC0000001",
            mac: String = "C0:FF:EE:00:00:01"
        ): ChargerStandIn = ChargerStandIn(protocol, version, serial, mac).also {
            val radio = BleManager.getInstance().transport as? Radio ?: Radio().also { r -> BleManager.getInstance().setTransport(r) }
            radio.chargers[mac] = it
        }

        /** The frame classes of every protocol and version, as util/IotInit.kt registers them. */
        private val codec: ChargeProtocol by lazy {
            HandlerInit.initProtocolBeanV1_0()
            HandlerInit.initMtProtocolBeanV2_00()
            HandlerInit.initProtocolBeanV2_00()
            HandlerInit.initProtocolBeanV2_10()
            HandlerInit.initProtocolBeanV2_11()
            HandlerInit.initProtocolBeanV3_00()
            ComposeChargeProtocol(listOf(
                HandlerInit.protocolBeanV1_0, HandlerInit.protocolMtBeanV2_00, HandlerInit.protocolBeanV2_00,
                HandlerInit.protocolBeanV2_10, HandlerInit.protocolBeanV2_11, HandlerInit.protocolBeanV3_00
            ).map { Frames(it) }).apply { init() }
        }
    }

    /** The chargers in range by MAC address: each device the app reaches goes to its own charger. */
    private class Radio : BleTransport {
        val chargers = LinkedHashMap<String, ChargerStandIn>()

        override fun scan(): List<BleDevice> = chargers.values.flatMap { it.scan() }
        override fun connect(device: BleDevice): BluetoothGatt? = chargers[device.mac]?.connect(device)
        override fun disconnect(device: BleDevice) { chargers[device.mac]?.disconnect(device) }
        override fun notify(device: BleDevice, serviceUuid: String, characteristicUuid: String, listener: Consumer<ByteArray>) =
            chargers[device.mac]?.notify(device, serviceUuid, characteristicUuid, listener) ?: false
        override fun write(device: BleDevice, serviceUuid: String, characteristicUuid: String, data: ByteArray) =
            chargers[device.mac]?.write(device, serviceUuid, characteristicUuid, data) ?: false
    }

    /** One version's frame classes; the charger needs no handlers. */
    private class Frames(private val classes: Set<Class<*>>) : ChargeProtocol("", "") {
        override fun getClasses(pkg: String, superClass: Class<*>): Set<Class<*>> =
            if (superClass == BaseProtocolData::class.java) classes else emptySet()

        override fun getProtocolDataPkg(): List<String> = listOf("")
        override fun getDownHandlerPkg(): List<String> = emptyList()
        override fun getUpHandlerPkg(): List<String> = emptyList()
    }
}

/** What each protocol answers; the charger's state lives in ChargerStandIn. */
internal abstract class ChargerProtocol(val c: ChargerStandIn) {
    abstract fun login()
    abstract fun heartbeat()
    abstract fun gunState()
    /** The meter readings of the order being charged. */
    abstract fun chargingData()
    /** Answers one frame from the app: its decoded form and its body. */
    abstract fun answer(down: BaseProtocolData, body: ByteArray)
    /** Ends the card read with id: the card at the reader, or null when it timed out. */
    abstract fun cardRead(id: Int, card: String?)
    /** The record of order, whose charge has just ended at end for reason: its times, duration and energy (0.01 kWh). */
    abstract fun record(order: String, reason: StopReasonEnum, end: Long, energy: Int)
    /** Reports alarms that were raised or cleared (NORMAL). */
    abstract fun alarms(list: Map<PileAlarmTypeEnum, PileAlarmStatusEnum>)
    abstract fun delayOn(): Boolean
    /** The off-peak windows a delayed start waits for. */
    abstract fun offPeak(): Collection<ChargerTimer>

    /** version >= v, both "M.mm". */
    fun atLeast(v: String) = c.version >= v

    /** The protocol's code that the project's converter (CvsUtil) turns into value. */
    fun code(convert: (Int) -> Int?, value: Int) = (0..0xff).first { convert(it) == value }

    fun body(write: ByteBuf.() -> Unit): ByteArray {
        val buf = Unpooled.buffer()
        try {
            buf.write()
            return ByteArray(buf.readableBytes()).also { buf.readBytes(it) }
        } finally {
            buf.release()
        }
    }

    fun ByteBuf.u8(v: Int) { writeByte(v) }
    fun ByteBuf.bcd(v: Int) { writeByte(DataPackUtil.byte2bcdByte(v.toByte()).toInt()) }
    fun ByteBuf.text(s: String, size: Int) { writeBytes(DataPackUtil.getLengthStr(s, size)) }

    /** A card number as four bytes of hex digits; any other number as four zero bytes. */
    fun ByteBuf.card4(code: String?) {
        if (code != null && code.length == 8 && code.all { it.isLetterOrDigit() }) {
            DataPackUtil.getSpaceHexByte(code).forEach { writeByte(it.toInt()) }
        } else {
            writeZero(4)
        }
    }

    /** "M.mm" as its two numbers. */
    fun parts(v: String): Pair<Int, Int> = v.split(".").let { it[0].toInt() to (it.getOrNull(1)?.toInt() ?: 0) }

    /** The charger's MAC with n added to its last byte, as its wired ports have it. */
    fun macPlus(n: Int): String {
        val bytes = c.mac.split(":")
        return (bytes.dropLast(1) + "%02X".format((bytes.last().toInt(16) + n) and 0xff)).joinToString(":")
    }
}

/** A timed charge or an off-peak window; days has bit 0 for Monday up to bit 6 for Sunday. */
internal class ChargerTimer(val id: String) {
    var gun = 1
    var plan = 0
    var days = 0
    var state = 1
    var startHour = 0
    var startMin = 0
    var endHour = 0
    var endMin = 0
    var stopTime = -1
    var stopEnergy = -1.0
    var stopMoney = -1.0
}

/** A firmware download in progress: what the app announced and the bytes received so far. */
internal class ChargerUpgrade(val version: String, val total: Int, val crc: Int, val length: Int) {
    val data = ByteArrayOutputStream()
    var next = 0

    /**
     * Takes packet sn, whose CRC covers the little-endian packet size and the data: null when it
     * is not the packet asked for, -1 when the next one is due, else how the download ended: 0
     * done, 1 a packet's CRC failed, 2 the file's CRC (over the announced length) failed.
     */
    fun take(sn: Int, crc: Int, bytes: ByteArray, size: Int): Int? {
        if (sn != next) return null
        val check = CRC32().apply { update(byteArrayOf(size.toByte(), (size shr 8).toByte())); update(bytes) }
        if (check.value.toInt() != crc) return 1
        data.write(bytes)
        if (++next < total) return -1
        return if (CRC32().apply { update(data.toByteArray().copyOf(length)) }.value.toInt() == this.crc) 0 else 2
    }
}
