// Part of the stand-in for the charger (see ChargerStandIn.kt): the answers of a charger that
// speaks MT 1.00 or 2.00, written the way the app's com.mt.iot frame classes read them back
// (protocol/mt/model and its V2_00 package).
package standin

import com.mt.iot.enums.ChargeModeEnum
import com.mt.iot.enums.ConfItemEnum
import com.mt.iot.enums.FixedValueOperationCodeEnum
import com.mt.iot.enums.GunStatusEnum
import com.mt.iot.enums.PileAlarmStatusEnum
import com.mt.iot.enums.PileAlarmTypeEnum
import com.mt.iot.enums.StopReasonEnum
import com.mt.iot.protocol.BaseProtocolData
import com.mt.iot.protocol.mt.model.MTChargModeConfDown
import com.mt.iot.protocol.mt.model.MTChargeGunStatusUp
import com.mt.iot.protocol.mt.model.MTLoginDown
import com.mt.iot.protocol.mt.model.MTMaxChargCurrentConfDown
import com.mt.iot.protocol.mt.model.MTMaxChargCurrentQueryDown
import com.mt.iot.protocol.mt.model.MTOcppVersionDown
import com.mt.iot.protocol.mt.model.MTPeriodTimingChargeControlDown
import com.mt.iot.protocol.mt.model.MTPeriodTimingChargeQueryDown
import com.mt.iot.protocol.mt.model.MTPileFixedValueConfDown
import com.mt.iot.protocol.mt.model.MTPileFixedValueConfUp
import com.mt.iot.protocol.mt.model.MTPileUpgradeDown
import com.mt.iot.protocol.mt.model.MTPlatformCancelUpgradeDown
import com.mt.iot.protocol.mt.model.MTPlatformSendUpgradePackSeparateDown
import com.mt.iot.protocol.mt.model.MTSingleTimedChargeQueryDown
import com.mt.iot.protocol.mt.model.MTSingleTimingChargeDelDown
import com.mt.iot.protocol.mt.model.MTSoftRestartDown
import com.mt.iot.protocol.mt.model.MTStartChargeDown
import com.mt.iot.protocol.mt.model.MTStopChargeDown
import com.mt.iot.protocol.mt.model.MTWhitelistCardConfCancelDown
import com.mt.iot.protocol.mt.model.MTWhitelistCardConfDown
import com.mt.iot.protocol.mt.model.MTWhitelistCardDelDown
import com.mt.iot.protocol.mt.model.MTWhitelistCardQueryDown
import com.mt.iot.protocol.mt.model.MTWiffParmConfDown
import com.mt.iot.protocol.mt.model.V2_00.MTLoginDownV2_00
import com.mt.iot.util.CvsUtil
import com.mt.iot.util.DataPackUtil
import com.valroto.common.biz.enums.operation.PileAlarmTypeEnum as GunStateFlag
import io.netty.buffer.ByteBuf
import io.netty.buffer.Unpooled
import java.time.LocalDate
import java.time.ZoneOffset

internal class ChargerMt(c: ChargerStandIn) : ChargerProtocol(c) {
    /** The settings MT keeps out of its fixed values. */
    private var maxCurrent = 16
    private var workMode = 0
    /** The one-off timed charge, kept apart from the weekly ones. */
    private var single: ChargerTimer? = null

    init {
        c.params[ConfItemEnum.MAC_ADDRESS.code.toInt()] = DataPackUtil.getLengthStr(c.mac + macPlus(1) + macPlus(2), 51)
    }

    override fun login() {
        val (major, minor) = parts(c.version)
        val (swMajor, swMinor) = parts(c.softwareVersion)
        val (hwMajor, hwMinor) = parts(c.hardwareVersion)
        c.send(0x01, body {
            u8(major); u8(minor); u8(swMajor); u8(swMinor); u8(hwMajor); u8(hwMinor)
            text(c.serial.takeLast(8), 8)
            text(c.model, 16)
            if (atLeast("2.00")) {
                u8(if (c.poweredUp) 0 else 1)
                writeBytes(DataPackUtil.date2buf(System.currentTimeMillis()))
            }
        })
    }

    override fun heartbeat() = c.send(0x05, body { writeShortLE(c.trace()) })

    /**
     * The bits MTChargeGunStatusUp reads: work status and the car's plug, the control pilot's
     * state (1 no car, 2 car plugged, 3 charging), the work mode, each raised alarm's flag; then
     * the readings, of which it has only an ambient 25 °C and the minutes left of a delayed start.
     */
    override fun gunState() = c.send(0x10, body {
        val flags = IntArray(6)
        for (type in c.alarms.keys) FLAGS[type]?.let { (i, bit) -> flags[i] = flags[i] or (1 shl bit) }
        u8(1)
        val status = if (c.gunState == GunStatusEnum.DELAY_START) 7 else c.gunState.code
        val pilot = when {
            c.charging != null -> 3
            c.carPlugged -> 2
            else -> 1
        }
        u8(status or (if (c.carPlugged) 0x20 else 0) or flags[0])
        u8(flags[1])
        u8(pilot shl 2 or (if (c.carPlugged) 0x02 else 0) or flags[2])
        u8(workMode shl 4 or flags[3])
        u8(flags[4]); u8(flags[5])
        writeZero(10)
        writeShortLE(25 + 50)
        writeShortLE(c.delayMinutes())
        writeIntLE(0)
    })

    /** 230 V and 16 A on one phase (3.68 kW); energy and time since the start. */
    override fun chargingData() {
        val order = c.charging ?: return
        val ms = System.currentTimeMillis() - c.chargingSince
        c.send(0x11, body {
            u8(1); u8(0)
            writeShortLE(2300); writeShortLE(0); writeShortLE(0)
            writeShortLE(1600); writeShortLE(0); writeShortLE(0)
            writeShortLE(368); writeShortLE((ms / 60_000).toInt()); u8(25 + 50)
            writeShortLE(c.energy(ms)); writeIntLE(0)
            order(order)
        })
    }

    /** Started by the app, with no card, billing or state of charge; the duration in minutes. */
    override fun record(order: String, reason: StopReasonEnum, end: Long, energy: Int) {
        c.send(0x12, body {
            u8(1); order(order); u8(ChargeModeEnum.PLATFORM_OR_APP.code)
            writeInt(-1)
            writeBytes(DataPackUtil.date2buf(c.chargingSince)); writeBytes(DataPackUtil.date2buf(end))
            writeShortLE(((end - c.chargingSince) / 60_000).toInt())
            writeIntLE(c.meter); writeIntLE(c.meter + energy); writeShortLE(energy)
            u8(code(CvsUtil::cvsMtStopCause, reason.code)); u8(0); u8(0)
            writeZero(4 + 3 * 4 + 4 * 10)
        })
    }

    /** MT reports its alarms as flags of its gun state. */
    override fun alarms(list: Map<PileAlarmTypeEnum, PileAlarmStatusEnum>) = gunState()

    override fun delayOn() = c.params[ConfItemEnum.OFF_PEAK_HOUR_DELAY_ENABLE.code.toInt()]?.get(0)?.toInt() == 1

    /** MT sets its off-peak windows as weekly timed charges. */
    override fun offPeak(): Collection<ChargerTimer> = c.timers.values

    override fun answer(down: BaseProtocolData, body: ByteArray) {
        when (down) {
            is MTLoginDown -> if (down.loginResp == 1) c.loggedIn(0)
            is MTLoginDownV2_00 -> if (down.loginResp == 1) c.loggedIn(down.nextIntervalReport.toInt())
            is MTPileFixedValueConfDown -> {
                val code = body[2].toInt()
                val item = down.confItemEnum
                if (item != null && down.operationCode == FixedValueOperationCodeEnum.SET) {
                    c.params[code] = body.copyOfRange(4, body.size)
                }
                c.send(0x3D, body {
                    writeShortLE(down.confId.toInt()); u8(code)
                    if (item == null) u8(1) else { u8(0); writeBytes(value(item)) }
                })
            }
            is MTMaxChargCurrentConfDown -> {
                maxCurrent = down.maxChargCurrent
                c.send(0x89, body { writeShortLE(down.confId.toInt()); u8(0); u8(0) })
            }
            is MTMaxChargCurrentQueryDown -> c.send(0x8B, body { writeShortLE(down.queryId.toInt()); u8(maxCurrent) })
            is MTChargModeConfDown -> {
                workMode = down.workMode.toInt()
                c.send(0x87, body { writeShortLE(down.confId.toInt()); u8(0); u8(0) })
                if (c.online) gunState()
            }
            is MTWiffParmConfDown -> c.send(0x33, body { writeShortLE(down.confId.toInt()); u8(0) })
            is MTOcppVersionDown -> {
                val (major, minor) = parts(c.ocppVersion)
                c.send(0xE3, body { writeShortLE(down.queryId.toInt()); u8(major); u8(minor) })
            }
            is MTSoftRestartDown -> {
                c.send(0xEB, body { writeShortLE(down.setId.toInt()); u8(0) })
                c.restart()
            }
            is MTPlatformCancelUpgradeDown -> {
                c.upgrade = null
                c.send(0xA8, body { version(down.softwareVersion); u8(0) })
            }
            is MTWhitelistCardConfDown -> c.startRead(down.confId.toInt(), down.timeOut.toInt())
            is MTWhitelistCardConfCancelDown -> {
                c.cancelRead()
                c.send(0x8D, body { writeShortLE(down.confId.toInt()); u8(0) })
            }
            is MTWhitelistCardDelDown -> c.send(0x85, body { writeShortLE(down.delId.toInt()); u8(if (c.cards.remove(down.cardSn)) 0 else 1) })
            is MTWhitelistCardQueryDown -> c.send(0x83, body {
                writeShortLE(down.queryId.toInt()); u8(0)
                u8(c.cards.size)
                for (card in c.cards) card4(card)
            })
            is MTPeriodTimingChargeControlDown -> {
                val id = down.timerId
                // Control code 1 deletes a weekly timed charge; the others (2 change, 3 add, which
                // off-peak windows use too) set it.
                val found = when (down.controlCode.toInt()) {
                    1 -> c.timers.remove(id) != null
                    else -> true.also { c.timers[id] = timer(id, down) }
                }
                c.send(0x37, body { writeLongLE(id.toLong()); u8(if (found) 0 else 1); u8(0) })
            }
            is MTPeriodTimingChargeQueryDown -> c.send(0x3B, body {
                writeShortLE(down.queryId.toInt())
                u8(c.timers.size)
                for (t in c.timers.values) {
                    writeLongLE(t.id.toLong()); u8(t.state); u8(t.plan)
                    u8(t.startHour); u8(t.startMin); u8(t.endHour); u8(t.endMin)
                }
            })
            is MTStartChargeDown -> {
                // Charge mode 1 sets the one-off timed charge; any other mode charges now.
                val ok = if (down.chargeMode?.toInt() == 1) {
                    single = ChargerTimer(down.orderSn).apply {
                        down.startTime.split(":").let { startHour = it[0].toInt(); startMin = it[1].toInt() }
                        down.endTime.split(":").let { endHour = it[0].toInt(); endMin = it[1].toInt() }
                    }
                    true
                } else {
                    c.startCharging(down.orderSn)
                }
                c.send(0x51, body {
                    order(down.orderSn); u8(down.chargeMode?.toInt() ?: 0); u8(if (ok) 0 else 1); u8(0)
                })
            }
            is MTSingleTimedChargeQueryDown -> c.send(0x39, body {
                val t = single
                writeShortLE(down.queryId.toInt())
                u8(if (t == null) 0 else t.state)
                writeBytes(DataPackUtil.date2buf(next(t?.startHour ?: 0, t?.startMin ?: 0)))
                writeBytes(DataPackUtil.date2buf(next(t?.endHour ?: 0, t?.endMin ?: 0)))
            })
            is MTSingleTimingChargeDelDown -> {
                val had = single != null
                single = null
                c.send(0x3F, body { writeShortLE(down.operationId.toInt()); u8(if (had) 0 else 1) })
            }
            is MTStopChargeDown -> {
                val ok = c.charging == down.orderSn && c.stopCharging()
                c.send(0x55, body { order(down.orderSn); u8(if (ok) 0 else 1) })
            }
            is MTPileUpgradeDown -> {
                val current = c.upgrade
                val same = current != null && current.version == down.softwareVersion && current.crc == down.crc32CheckValue
                val cause = when {
                    c.charging != null -> 4
                    current != null && !same -> 1
                    else -> 0
                }
                c.send(0xA1, body { version(down.softwareVersion); u8(if (cause == 0) 0 else 1); u8(cause) })
                if (cause == 0 && !same) {
                    c.upgrade = ChargerUpgrade(down.softwareVersion, down.separateTotalNum, down.crc32CheckValue, down.totalPackByteNum)
                    request(0)
                }
            }
            is MTPlatformSendUpgradePackSeparateDown -> {
                val u = c.upgrade ?: return
                // MT announces no packet size: every packet but a short last one has it.
                val data = down.separateData
                when (val state = u.take(down.separateSn, down.crc32CheckValue, data, data.size)) {
                    null -> {}
                    -1 -> request(u.next)
                    else -> {
                        c.upgrade = null
                        if (state == 0) c.downloaded = u.version
                        c.send(0xA4, body { version(u.version); u8(if (state == 0) 0 else 1); u8(state) })
                    }
                }
            }
        }
    }

    /** A card held while reading is added to the whitelist: 0 added, 1 timed out, 2 already there. */
    override fun cardRead(id: Int, card: String?) {
        val result = when {
            card == null -> 1
            c.cards.add(card) -> 0
            else -> 2
        }
        c.send(0x81, body { writeShortLE(id); u8(result); card4(card) })
    }

    private fun request(sn: Int) {
        val u = c.upgrade ?: return
        c.send(0xA2, body { version(u.version); writeShortLE(u.total); writeShortLE(sn) })
    }

    private fun timer(id: String, down: MTPeriodTimingChargeControlDown) = ChargerTimer(id).apply {
        state = down.statusCode.toInt()
        plan = down.repeatWeek.toInt() and 0xff
        days = plan
        startHour = down.startHour.toInt(); startMin = down.startMinutes.toInt()
        endHour = down.endHour.toInt(); endMin = down.endMinutes.toInt()
    }

    /** A fixed value's bytes: what was set, else zeros as long as MTPileFixedValueConfUp reads. */
    private fun value(item: ConfItemEnum): ByteArray {
        if (item == ConfItemEnum.OFF_PEAK_HOUR_DELAY_ENABLE) {
            // The switch, then the delay's total and remaining minutes.
            val minutes = c.delayMinutes()
            return body { u8(if (delayOn()) 1 else 0); writeShortLE(minutes); writeShortLE(minutes) }
        }
        c.params[item.code.toInt()]?.let { return it }
        val buf = Unpooled.wrappedBuffer(ByteArray(256))
        MTPileFixedValueConfUp.getFixedValueData(item, buf)
        return ByteArray(buf.readerIndex())
    }

    /** Today's or tomorrow's hh:mm in UTC, whichever comes next. */
    private fun next(hour: Int, minute: Int): Long {
        val today = LocalDate.now(ZoneOffset.UTC).atTime(hour, minute).toInstant(ZoneOffset.UTC).toEpochMilli()
        return if (today >= System.currentTimeMillis()) today else today + 86_400_000L
    }

    /** "M.m" as two plain bytes, as MT writes software versions. */
    private fun ByteBuf.version(v: String) {
        val (major, minor) = parts(v)
        u8(major); u8(minor)
    }

    private fun ByteBuf.order(orderSn: String) = DataPackUtil.parserOrderSn(orderSn).forEach { writeByte(it.toInt()) }

    companion object {
        /**
         * Each alarm's flag in the gun state: its status byte (0 to 5) and bit, found by decoding
         * each bit alone with MTChargeGunStatusUp and naming the field it sets as
         * MTGunStateUpHandler does.
         */
        private val FLAGS: Map<PileAlarmTypeEnum, Pair<Int, Int>> by lazy {
            val fields = MTChargeGunStatusUp::class.java.declaredFields.filter { it.type == Byte::class.javaPrimitiveType }.onEach { it.isAccessible = true }
            val flags = HashMap<PileAlarmTypeEnum, Pair<Int, Int>>()
            for (i in 0 until 6) for (bit in 0 until 8) {
                val up = MTChargeGunStatusUp().apply { fromBytes(ByteArray(25).also { it[1 + i] = (1 shl bit).toByte() }) }
                for (f in fields) {
                    val type = GunStateFlag.getEnum(f.name)?.let { PileAlarmTypeEnum.getPileAlarmTypeEnum(it.message) } ?: continue
                    if (f.getByte(up).toInt() == 1) flags.putIfAbsent(type, i to bit)
                }
            }
            flags
        }
    }
}
