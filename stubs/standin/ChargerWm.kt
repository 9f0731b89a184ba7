// Part of the stand-in for the charger (see ChargerStandIn.kt): the answers of a charger that
// speaks WM 2.00, 2.10, 2.11 or 3.00, written the way the app's com.mt.iot frame classes read
// them back (protocol/wm/model and its V2_10, V2_11 and V3_00 packages).
package standin

import com.mt.iot.datapack.bean.dto.WmRemoteParmaSetDto
import com.mt.iot.datapack.service.WmService
import com.mt.iot.enums.ChargeModeEnum
import com.mt.iot.enums.PileAlarmStatusEnum
import com.mt.iot.enums.PileAlarmTypeEnum
import com.mt.iot.enums.PileUnitTypeEnumV2_10
import com.mt.iot.enums.RemoteConfEnum
import com.mt.iot.enums.RemoteEventTriggerTypeEnum
import com.mt.iot.enums.StopReasonEnum
import com.mt.iot.protocol.BaseProtocolData
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeControl
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeQuery
import com.mt.iot.protocol.wm.model.WmDataPackInviteChargeSet
import com.mt.iot.protocol.wm.model.WmDataPackLoginResp
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardAuthor
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardQuery
import com.mt.iot.protocol.wm.model.WmDataPackOfflineCardRead
import com.mt.iot.protocol.wm.model.WmDataPackRemoteEventTrigger
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmQuery
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmSet
import com.mt.iot.protocol.wm.model.WmDataPackStartCharge
import com.mt.iot.protocol.wm.model.WmDataPackStopCharge
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeDownloadDataResp
import com.mt.iot.protocol.wm.model.WmDataPackUpgradeSend
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeControlV2_10
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeQueryV2_10
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackInviteChargeSetV2_10
import com.mt.iot.protocol.wm.model.V2_10.WmDataPackStartChargeV2_10
import com.mt.iot.protocol.wm.model.V2_11.WmDataPackRunDataV2_11
import com.mt.iot.protocol.wm.model.V2_11.WmOffPeakHourSetV2_11
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackInviteChargeSetV3_00
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardAuthorV3_00
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardQueryV3_00
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackOfflineCardReadV3_00
import com.mt.iot.protocol.wm.model.V3_00.WmDataPackStopChargeV3_00
import com.mt.iot.util.CvsUtil
import com.mt.iot.util.DataPackUtil
import io.netty.buffer.ByteBuf
import io.netty.buffer.Unpooled

internal class ChargerWm(c: ChargerStandIn) : ChargerProtocol(c) {
    /** The packet size of the upgrade the app announced. */
    private var size = 0
    /** The off-peak windows by id. */
    private val windows = LinkedHashMap<String, ChargerTimer>()

    init {
        c.params[RemoteConfEnum.PILE_SN.code.toInt()] = value(RemoteConfEnum.PILE_SN, c.serial)
        c.params[RemoteConfEnum.MAX_OUTPUT_ELECTRICITY.code.toInt()] = value(RemoteConfEnum.MAX_OUTPUT_ELECTRICITY, 16)
        c.params[RemoteConfEnum.WIFI_MAC.code.toInt()] = value(RemoteConfEnum.WIFI_MAC, c.mac)
        c.params[RemoteConfEnum.LAN1_MAC.code.toInt()] = value(RemoteConfEnum.LAN1_MAC, macPlus(1))
        c.params[RemoteConfEnum.LAN2_MAC.code.toInt()] = value(RemoteConfEnum.LAN2_MAC, macPlus(2))
    }

    override fun login() {
        val (major, minor) = parts(c.softwareVersion)
        c.send(0x0001, body {
            writeShortLE(c.trace())
            u8(if (c.poweredUp) 0 else 1)
            bcd(major); bcd(minor)
            writeBytes(DataPackUtil.date2Bcdbuf(System.currentTimeMillis()))
            u8(1)
            if (atLeast("2.11")) {
                val (ppmMajor, ppmMinor) = parts(c.ppmVersion)
                bcd(ppmMajor); bcd(ppmMinor)
                u8(param(RemoteConfEnum.NETWORK_TYPE)[0].toInt())
            }
            if (atLeast("3.00")) {
                val (hwMajor, hwMinor) = parts(c.hardwareVersion)
                bcd(hwMajor); bcd(hwMinor)
            }
        })
    }

    override fun heartbeat() = c.send(0x0002, DataPackUtil.date2Bcdbuf(System.currentTimeMillis()))

    override fun gunState() = c.send(0x0010, body { writeShortLE(c.trace()); u8(1); u8(c.gunState.code) })

    /** 230 V and 16 A on one phase (3.68 kW); energy and time since the start. */
    override fun chargingData() {
        val order = c.charging ?: return
        val ms = System.currentTimeMillis() - c.chargingSince
        c.send(0x0015, body {
            u8(1); writeBytes(DataPackUtil.orderSnStr2Byte(order)); writeShortLE(0)
            writeShortLE(2300); writeShortLE(0); writeShortLE(0)
            writeShortLE(160); writeShortLE(0); writeShortLE(0)
            // The power is always written as 368 (3.68 kW in 0.01 kW). The energy is worked out
            // from the time since the start rather than measured, as a real charger's meter would
            // measure it. Ten minutes in, for example, gives 368 * 600000 / 3600000 = 61, which is
            // 0.61 kWh.
            writeIntLE(368); writeIntLE(c.energy(ms)); writeShortLE((ms / 60_000).toInt())
            writeIntLE(0)
            if (atLeast("3.00")) writeIntLE(0)
        })
    }

    /** Started by the app, with no card and no timed charge; the times in BCD, the duration in minutes. */
    override fun record(order: String, reason: StopReasonEnum, end: Long, energy: Int) {
        c.send(0x0019, body {
            writeShortLE(c.trace()); u8(1); writeBytes(DataPackUtil.orderSnStr2Byte(order))
            writeShortLE(code(CvsUtil::cvsWmStopCause, reason.code))
            u8(code(CvsUtil::cvsWmChargeMode, ChargeModeEnum.PLATFORM_OR_APP.code))
            if (atLeast("3.00")) writeZero(8)
            u8(0)
            if (atLeast("3.00")) text("", 32) else writeInt(-1)
            writeBytes(DataPackUtil.date2Bcdbuf(c.chargingSince)); writeBytes(DataPackUtil.date2Bcdbuf(end))
            writeShortLE(((end - c.chargingSince) / 60_000).toInt())
            writeIntLE(c.meter); writeIntLE(c.meter + energy); writeIntLE(energy)
            u8(0)
        })
    }

    /** Each alarm as the unit and sub-unit whose alarm code (PileUnitTypeEnumV2_10) is its type, with its state. */
    override fun alarms(list: Map<PileAlarmTypeEnum, PileAlarmStatusEnum>) = c.send(0x000A, body {
        val units = list.mapNotNull { (type, status) ->
            PileUnitTypeEnumV2_10.values().firstOrNull { it.type.toInt() == 1 && it.alarmCode == type.code }?.to(status)
        }
        writeShortLE(c.trace())
        u8(units.size)
        for ((unit, status) in units) {
            u8(1); u8(unit.unitIndex.toInt()); u8(unit.unitChildIndex.toInt()); u8(status.code)
        }
    })

    override fun delayOn() = param(RemoteConfEnum.OFF_PEAK_HOUR_DELAY_ENABLE)[0].toInt() == 1

    override fun offPeak(): Collection<ChargerTimer> = windows.values

    override fun answer(down: BaseProtocolData, body: ByteArray) {
        val id = down.traceId.toInt()
        when (down) {
            is WmDataPackLoginResp -> if (down.state.toInt() == 1) c.loggedIn(down.nextIntervalReport.toInt())
            is WmDataPackRemoteParmSet -> c.send(0x0021, body {
                writeShortLE(id)
                u8(down.list.size)
                for (p in down.list) {
                    val conf = conf(p.index)
                    u8(p.index.toInt())
                    if (conf == null) {
                        u8(1)
                    } else {
                        c.params[p.index.toInt()] = value(conf, p.value)
                        u8(0)
                        writeBytes(param(conf))
                    }
                }
            })
            is WmDataPackRemoteParmQuery -> c.send(0x0022, body {
                writeShortLE(id)
                val list = down.list.orEmpty()
                u8(list.size)
                for (index in list) {
                    val conf = conf(index)
                    u8(index.toInt())
                    u8(if (conf == null) 1 else 0)
                    if (conf != null) writeBytes(param(conf))
                }
            })
            is WmDataPackRemoteEventTrigger -> {
                c.send(0x0020, body { writeShortLE(id); u8(down.triggerType.toInt()); u8(0) })
                when (down.triggerType.toInt()) {
                    RemoteEventTriggerTypeEnum.SOFT_RESTART_PILE.code -> c.restart()
                    RemoteEventTriggerTypeEnum.CANCEL_UPGRADE.code -> c.upgrade = null
                    RemoteEventTriggerTypeEnum.GUN_STATE_UP.code -> gunState()
                    RemoteEventTriggerTypeEnum.ALARM_CALL.code -> alarms(c.alarms)
                }
            }
            is WmDataPackRunDataV2_11 -> c.send(0x000B, body {
                writeShortLE(id)
                val items = down.dataList.orEmpty()
                u8(items.size)
                for (item in items) {
                    u8(item.gunNum.toInt()); u8(item.dataUnit.toInt()); u8(item.dataChildUnit.toInt())
                    val delay = PileUnitTypeEnumV2_10.DELAY_RESIDUE_TIME
                    if (item.dataUnit == delay.unitIndex && (item.dataChildUnit == delay.unitChildIndex ||
                                item.dataChildUnit == PileUnitTypeEnumV2_10.DELAY_TOTAL_TIME.unitChildIndex)) {
                        u8(0)
                        writeShortLE(c.delayMinutes())
                    } else {
                        u8(1)
                    }
                }
            })
            is WmOffPeakHourSetV2_11 -> {
                c.params[RemoteConfEnum.OFF_PEAK_HOUR_ENABLE.code.toInt()] = value(RemoteConfEnum.OFF_PEAK_HOUR_ENABLE, down.offPeakHourEnable)
                c.params[RemoteConfEnum.OFF_PEAK_HOUR_DELAY_ENABLE.code.toInt()] = value(RemoteConfEnum.OFF_PEAK_HOUR_DELAY_ENABLE, down.delayEnable)
                windows.clear()
                for (w in down.dataList.orEmpty()) {
                    windows[w.inviteId] = ChargerTimer(w.inviteId).apply {
                        plan = w.invitePlan.toInt() and 0xff
                        days = plan shr 1
                        startHour = w.startHour.toInt(); startMin = w.startMinutes.toInt()
                        endHour = w.endHour.toInt(); endMin = w.endMinutes.toInt()
                    }
                }
                c.send(0x001C, body { writeShortLE(id); u8(down.gunNum.toInt()); u8(0) })
            }
            is WmDataPackInviteChargeSet -> setTimer(id, down.inviteId, 1) {
                plan = down.invitePlan.toInt() and 0xff
                startHour = down.startHour.toInt(); startMin = down.startMinutes.toInt()
                endHour = down.endHour.toInt(); endMin = down.endMinutes.toInt()
            }
            is WmDataPackInviteChargeSetV2_10 -> setTimer(id, down.inviteId, down.gunNum.toInt()) {
                plan = down.invitePlan.toInt() and 0xff
                startHour = down.startHour.toInt(); startMin = down.startMinutes.toInt()
                endHour = down.endHour.toInt(); endMin = down.endMinutes.toInt()
            }
            is WmDataPackInviteChargeSetV3_00 -> setTimer(id, down.inviteId, down.gunNum.toInt()) {
                plan = down.invitePlan.toInt() and 0xff
                startHour = down.startHour.toInt(); startMin = down.startMinutes.toInt()
                stopTime = down.stopChargeTime.toInt(); stopEnergy = down.stopElectricQuantity; stopMoney = down.stopMoney
            }
            is WmDataPackInviteChargeControl -> controlTimer(id, down.inviteId, 1, down.controlCode.toInt())
            is WmDataPackInviteChargeControlV2_10 -> controlTimer(id, down.inviteId, down.gunNum.toInt(), down.controlCode.toInt())
            is WmDataPackInviteChargeQuery, is WmDataPackInviteChargeQueryV2_10 -> c.send(0x0018, body {
                writeShortLE(id)
                u8(c.timers.size)
                for (t in c.timers.values) {
                    writeBytes(DataPackUtil.orderSnStr2Byte(t.id))
                    if (atLeast("2.10")) u8(t.gun)
                    u8(t.state); u8(t.plan)
                    bcd(t.startHour); bcd(t.startMin)
                    if (atLeast("3.00")) {
                        writeShortLE(t.stopTime)
                        writeShortLE(if (t.stopEnergy < 0) -1 else (t.stopEnergy * 10).toInt())
                        writeShortLE(if (t.stopMoney < 0) -1 else (t.stopMoney * 10).toInt())
                    } else {
                        bcd(t.endHour); bcd(t.endMin)
                    }
                }
            })
            is WmDataPackOfflineCardRead -> read(id, down.cmdType.toInt(), down.timeOut.toInt())
            is WmDataPackOfflineCardReadV3_00 -> read(id, down.cmdType.toInt(), down.timeOut.toInt())
            is WmDataPackOfflineCardAuthor -> author(id, down.operationType.toInt(), down.cardSn)
            is WmDataPackOfflineCardAuthorV3_00 -> author(id, down.operationType.toInt(), down.cardSn)
            is WmDataPackOfflineCardQuery, is WmDataPackOfflineCardQueryV3_00 -> c.send(0x0007, body {
                writeShortLE(id)
                u8(0)
                if (atLeast("3.00")) {
                    u8(c.cards.size); u8(1); u8(1)
                }
                u8(c.cards.size)
                for (card in c.cards) card(card)
            })
            is WmDataPackStartCharge -> startCharge(id, down.gunNum.toInt(), down.orderSn)
            is WmDataPackStartChargeV2_10 -> startCharge(id, down.gunNum.toInt(), down.orderSn)
            is WmDataPackStopCharge -> stopCharge(id, down.gunNum.toInt(), down.orderSn)
            is WmDataPackStopChargeV3_00 -> stopCharge(id, down.gunNum.toInt(), null)
            is WmDataPackUpgradeSend -> {
                val current = c.upgrade
                val same = current != null && current.version == down.softwareVersion && current.crc == down.crc32CheckValue
                val state = when {
                    c.charging != null -> 4
                    current != null && !same -> 1
                    else -> 0
                }
                c.send(0x0030, body { writeShortLE(id); u8(state) })
                if (state == 0 && !same) {
                    c.upgrade = ChargerUpgrade(down.softwareVersion, down.separateTotalNum, down.crc32CheckValue, down.totalPackByteNum)
                    size = down.separateSize
                    request(0)
                }
            }
            is WmDataPackUpgradeDownloadDataResp -> packet(down)
        }
    }

    override fun cardRead(id: Int, card: String?) = c.send(0x0005, body {
        writeShortLE(id)
        u8(0)
        u8(if (card == null) 2 else 0)
        card(card)
    })

    private fun read(id: Int, cmdType: Int, timeout: Int) {
        if (cmdType == 0) {
            c.startRead(id, timeout)
        } else {
            c.cancelRead()
            c.send(0x0005, body { writeShortLE(id); u8(cmdType); u8(0); card(null) })
        }
    }

    /** operationType 1 adds a card, 2 deletes it, 3 clears the list. */
    private fun author(id: Int, operationType: Int, card: String?) {
        val code = card.orEmpty()
        val result = when (operationType) {
            1 -> if (c.cards.add(code)) 0 else 1
            2 -> if (c.cards.remove(code)) 0 else 4
            3 -> 0.also { c.cards.clear() }
            else -> 5
        }
        c.send(0x0006, body { writeShortLE(id); u8(operationType); u8(result); card(card) })
    }

    private fun setTimer(id: Int, timerId: String, gun: Int, fill: ChargerTimer.() -> Unit) {
        val t = c.timers.getOrPut(timerId) { ChargerTimer(timerId) }
        t.gun = gun
        t.fill()
        t.days = t.plan shr 1
        c.send(0x0016, body {
            writeShortLE(id)
            if (atLeast("2.10")) u8(gun)
            writeBytes(DataPackUtil.orderSnStr2Byte(timerId))
            u8(0)
        })
    }

    /** controlCode 2 deletes the timed charge; any other code becomes its state. */
    private fun controlTimer(id: Int, timerId: String, gun: Int, controlCode: Int) {
        val t = c.timers[timerId]
        if (t != null) {
            if (controlCode == 2) c.timers.remove(timerId) else t.state = controlCode
        }
        c.send(0x0017, body {
            writeShortLE(id)
            if (atLeast("2.10")) u8(gun)
            writeBytes(DataPackUtil.orderSnStr2Byte(timerId))
            u8(if (t == null) 1 else 0)
        })
    }

    private fun startCharge(id: Int, gun: Int, order: String) {
        val state = if (c.charging == null && c.carPlugged) 0 else 1
        c.send(0x0013, body { writeShortLE(id); u8(state); u8(gun); writeBytes(DataPackUtil.orderSnStr2Byte(order)) })
        if (state == 0) c.startCharging(order)
    }

    private fun stopCharge(id: Int, gun: Int, order: String?) {
        val charged = c.charging
        val state = if (charged != null && (order == null || order == charged)) 0 else 1
        c.send(0x0014, body {
            writeShortLE(id); u8(state); u8(gun)
            if (!atLeast("3.00")) writeBytes(DataPackUtil.orderSnStr2Byte(order ?: charged.orEmpty()))
        })
        if (state == 0) c.stopCharging()
    }

    private fun request(sn: Int) = c.send(0x0031, body { writeShortLE(c.trace()); writeShortLE(sn) })

    private fun packet(down: WmDataPackUpgradeDownloadDataResp) {
        val u = c.upgrade ?: return
        when (val state = u.take(down.separateSn, down.crc32CheckValue, down.separateData ?: ByteArray(0), size)) {
            null -> {}
            -1 -> request(u.next)
            else -> {
                c.upgrade = null
                // Only the version of a completed download is kept, and the received bytes are
                // dropped with c.upgrade. The next restart just replaces softwareVersion with that
                // version, where a real charger would install the received image.
                if (state == 0) c.downloaded = u.version
                c.send(0x0032, body { writeShortLE(c.trace()); u8(state) })
            }
        }
    }

    private fun ByteBuf.card(code: String?) = if (atLeast("3.00")) text(code.orEmpty(), 32) else card4(code)

    private fun param(conf: RemoteConfEnum): ByteArray = c.params[conf.code.toInt()] ?: blank(conf)

    private fun conf(index: Byte): RemoteConfEnum? = RemoteConfEnum.values().firstOrNull { it.code == index }

    /**
     * The bytes of a parameter's value as WmService writes it; the values it has no writer for
     * (the MAC addresses) as text filling the field WmService reads.
     */
    private fun value(conf: RemoteConfEnum, value: Any?): ByteArray {
        val out = ArrayList<Byte>()
        WmService.encodeRemoteParm(out, listOf(WmRemoteParmaSetDto().apply { index = conf.code; this.value = value }))
        val size = blank(conf).size
        return if (out.size - 2 == size) out.drop(2).toByteArray() else DataPackUtil.getLengthStr(value.toString(), size)
    }

    /** A value never set: as many zero bytes as WmService reads for it. */
    private fun blank(conf: RemoteConfEnum): ByteArray {
        val buf = Unpooled.wrappedBuffer(ByteArray(256))
        WmService.decodeRemoteParm(conf, buf)
        return ByteArray(buf.readerIndex())
    }
}
