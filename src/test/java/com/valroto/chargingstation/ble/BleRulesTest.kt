/*
 * Drives the BLE and WebSocket decoding paths with frames built by the project's own codec and
 * records what reaches an ObserverListener registered with ObserverManager. Raw notifications go
 * through FastBleUtils.dataBuffer, which must reassemble frames; whole frames go through
 * BleUtils.decode; WebSocket JSON goes through parsing. BleUtils keeps its protocol, charger
 * state, reassembly buffer and reply queue in shared fields, so each test resets them first and
 * removes its listener afterwards.
 */
package com.valroto.chargingstation.ble

import android.os.Looper
import com.mt.iot.enums.BeginSignEnum
import com.mt.iot.enums.GunStatusEnum
import com.mt.iot.enums.PileAlarmStatusEnum
import com.mt.iot.enums.PileAlarmTypeEnum
import com.mt.iot.gateway.dto.BusinessData
import com.mt.iot.gateway.service.ProtocolSerialize
import com.mt.iot.util.DataPackUtil
import com.valroto.chargingstation.entity.RunChargerData
import com.valroto.chargingstation.enum_.ChargerModel
import com.valroto.chargingstation.event.WebSocketEvent
import com.valroto.chargingstation.v2.handler.parsing
import io.netty.buffer.Unpooled
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The rules the charger's screen rests on: BLE frames, the dispatch of decoded records, the charger's states. */
@RunWith(RobolectricTestRunner::class)
class BleRulesTest {
    /**
     * Every (gun state, charging mode) pair the listener receives, in order; the tests check the
     * order and the count of changes.
     */
    private val states = ArrayList<Pair<GunStatusEnum, ChargerModel>>()
    /**
     * One entry per running-data record that chargerManager delivers.
     */
    private val readings = ArrayList<RunChargerData>()
    private val listener = object : ObserverListener {
        override fun statusDataManage(workStatus: GunStatusEnum, chargingMode: ChargerModel) {
            states.add(workStatus to chargingMode)
        }

        override fun chargerManager(data: RunChargerData) {
            readings.add(data)
        }
    }

    /**
     * BleUtils keeps its state between tests, so a partial frame left in messageBuffer or a stale
     * workStatus would change what the next test sees. OFFLINE and Controlled are the values the
     * first reported change is measured against.
     */
    @Before
    fun listen() {
        // The protocol and version match the WM 3.00 frames built below.
        BleUtils.protocolType = "WM"
        BleUtils.protocolVersion = "3.00"
        BleUtils.workStatus = GunStatusEnum.OFFLINE
        BleUtils.chargingMode = ChargerModel.Controlled
        BleUtils.messageBuffer.setLength(0)
        BleUtils.queue.clear()
        ObserverManager.instance.add(listener)
    }

    /**
     * Without removal, the listener would keep adding to a finished test's lists.
     */
    @After
    fun stop() = ObserverManager.instance.remove(listener)

    /** A WM 3.00 frame of charger EVC0000001, written with the project's codec. */
    private fun frame(command: Int, body: ByteBuffer.() -> Unit): ByteArray {
        // The body is written little-endian into a 64-byte buffer and only the written part is
        // kept, so a body over 64 bytes throws BufferOverflowException.
        val bytes = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN).apply(body).let { it.array().copyOf(it.position()) }
        val buf = Unpooled.buffer()
        ProtocolSerialize.serialize(BusinessData().apply {
            beginSign = BeginSignEnum.WM; protocolNum = 1; protocolVersion = "3.00"; chargingPileSn = "EVC0000001"
            this.command = command; this.body = bytes; length = bytes.size
        }, buf)
        // Copies out the serialized frame, then releases the reference-counted Netty buffer.
        return ByteArray(buf.readableBytes()).also { buf.readBytes(it); buf.release() }
    }

    /**
     * Gun-state frames differ only in their last body byte, the state's code, so frames for
     * different states have the same length.
     */
    private fun gun(state: GunStatusEnum) = frame(0x0010) { putShort(1); put(1); put(state.code.toByte()) }

    private fun seen() = states.map { it.first }

    @Test
    fun framesAreReassembledFromTheNotifications() {
        // One frame in three notifications.
        gun(GunStatusEnum.INSERT_GUN).toList().chunked(20).forEach { FastBleUtils.dataBuffer(it.toByteArray()) }
        // Only the last 20-byte chunk completes the frame, so one state is reported, not one per
        // notification.
        assertEquals(listOf(GunStatusEnum.INSERT_GUN), seen())
        // Two frames in one notification, after bytes of no frame.
        FastBleUtils.dataBuffer(byteArrayOf(0x11, 0x22) + gun(GunStatusEnum.CHARGE) + gun(GunStatusEnum.STOP))
        // The two leading bytes are skipped, and both frames in the notification are decoded in
        // order.
        assertEquals(listOf(GunStatusEnum.INSERT_GUN, GunStatusEnum.CHARGE, GunStatusEnum.STOP), seen())
        // The end of one frame and the start of the next in one notification.
        val free = gun(GunStatusEnum.FREE)
        val fault = gun(GunStatusEnum.FAULT)
        FastBleUtils.dataBuffer(free.copyOf(30))
        FastBleUtils.dataBuffer(free.copyOfRange(30, free.size) + fault.copyOf(10))
        FastBleUtils.dataBuffer(fault.copyOfRange(10, fault.size))
        // drop(3) skips the three states seen above.
        assertEquals(listOf(GunStatusEnum.FREE, GunStatusEnum.FAULT), seen().drop(3))
        // No text is left once the last frame completes, so a later notification cannot join with
        // stale bytes.
        assertEquals(0, BleUtils.messageBuffer.length)
        // Bytes of no frame whose hex text holds a marker across a byte boundary: 05 74 D0 reads "0574D0".
        FastBleUtils.dataBuffer(byteArrayOf(0x05, 0x74, 0xD0.toByte()) + gun(GunStatusEnum.CHARGE))
        // drop(5) skips the earlier states; the stray bytes report no state of their own.
        assertEquals(listOf(GunStatusEnum.CHARGE), seen().drop(5))
    }

    @Test
    fun decodedRecordsReachTheirHandlers() {
        // Over BLE: by the record's class.
        BleUtils.decode(gun(GunStatusEnum.CHARGE))
        BleUtils.decode(frame(0x0015) {
            put(1); put(DataPackUtil.orderSnStr2Byte("2612170316520003")); putShort(0)
            putShort(2300); putShort(0); putShort(0); putShort(160); putShort(0); putShort(0)
            putInt(368); putInt(50); putShort(75); putInt(0); putInt(0)
        })
        assertEquals(listOf(GunStatusEnum.CHARGE), seen())
        // The expected strings match 2300 divided by 10, 160 divided by 10, 368 divided by 100,
        // and 75 minutes written as 01:15.
        assertEquals(RunChargerData("230", "16", "3.68", "01:15"), readings.single())
        // Decoding the record also stores its order code and gun number in BleUtils.
        assertEquals("2612170316520003" to 1, BleUtils.orderCode to BleUtils.gunNum)
        // Each gun state is answered.
        assertEquals(1, BleUtils.queue.size)

        // Over the WebSocket: by its bizType; others are dropped.
        parsing(WebSocketEvent("""{"bizType":"GUN_STATUS","pileId":"P1","gunCode":1,"status":"STOP"}"""))
        parsing(WebSocketEvent("""{"bizType":"PILE_ALARM","pileId":"P1","alarmDataList":[{"alarmName":"FLOODING_FAULT","alarmStatus":"ALARM"}]}"""))
        parsing(WebSocketEvent("""{"bizType":"NO_SUCH_TYPE","status":"FREE"}"""))
        parsing(WebSocketEvent("""{"status":"FREE"}"""))
        // Runs what the parsing posted to the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The last two events both carry status FREE, yet no FREE is seen, so an unknown bizType
        // and a missing one are both dropped.
        assertEquals(listOf(GunStatusEnum.CHARGE, GunStatusEnum.STOP), seen())
        // The alarm arrives through a LiveData, not the listener; !! fails the test if no value
        // was set.
        val alarm = BleUtils.wmDataPackAlarmCallBack.value!!.alarmDataList.single()
        assertEquals(PileAlarmTypeEnum.FLOODING_FAULT to PileAlarmStatusEnum.ALARM, alarm.alarmName to alarm.alarmStatus)
    }

    @Test
    fun theChargersStateChangesOnlyWithANewValue() {
        // The second FREE equals the current state and is not reported.
        listOf(GunStatusEnum.FREE, GunStatusEnum.FREE, GunStatusEnum.INSERT_GUN).forEach { BleUtils.decode(gun(it)) }
        assertEquals(listOf(GunStatusEnum.FREE, GunStatusEnum.INSERT_GUN), seen())

        // Builds a parameter query answer that holds only WORK_MODE with the given value.
        fun workMode(value: String) = parsing(WebSocketEvent(
            """{"bizType":"REMOTE_PARAM_QUERY","pileId":"P1","paramList":[{"dataType":"WORK_MODE","dataValue":"$value","result":0}]}"""
        ))
        // The repeated 2 adds nothing; 9 gives Controlled, which is a change from DirectCharging.
        listOf("2", "2", "1", "9").forEach { workMode(it) }
        // drop(2) skips the two gun states from above.
        assertEquals(
            listOf(ChargerModel.Locked, ChargerModel.DirectCharging, ChargerModel.Controlled),
            states.drop(2).map { it.second }
        )
        // Mode changes carry the last reported gun state unchanged.
        assertEquals(GunStatusEnum.INSERT_GUN, states.last().first)
    }
}
