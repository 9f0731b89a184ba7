package com.valroto.chargingstation.ui.charger

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.clj.fastble.data.BleDevice
import com.mt.iot.enums.RemoteSetEnum
import com.mt.iot.model.dto.RemoteParamRespDto
import com.mt.iot.model.dto.TimedChargeQueryDto
import com.valroto.chargingstation.ble.BleReq
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.valroto.chargingstation.entity.OffPeakHourData
import com.valroto.chargingstation.entity.PileListVo
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.ui.model.AdvancedSettingModel
import com.valroto.chargingstation.ui.model.SetChargerModel
import com.valroto.chargingstation.util.AppointmentChargingUtils
import com.valroto.chargingstation.util.CheckUtils
import com.valroto.chargingstation.v2.handler.BltHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ChargerStandIn

/** The rules the charger settings screens rest on. */
@RunWith(RobolectricTestRunner::class)
class ChargerSettingsRulesTest {

    @Test
    fun checkUtils() {
        // OCPP URLs: ws or wss only, the scheme's case lowered first
        assertTrue(CheckUtils.isWSUrl(CheckUtils.lowerCase("WSS://ocpp.example/ws")))
        assertTrue(CheckUtils.isWSUrl("ws://10.0.0.1:9000"))
        assertFalse(CheckUtils.isWSUrl("http://ocpp.example"))
        assertFalse(CheckUtils.isWSUrl(CheckUtils.lowerCase(":x")))
        // OCPP 1 keys: 32 to 40 letters or digits, of even length; OCPP 2 keys: 16 to 40 of a wider set
        assertTrue(CheckUtils.checkAuthorizationKey("ab".repeat(16), false))
        assertFalse(CheckUtils.checkAuthorizationKey("ab".repeat(16) + "c", false))
        assertFalse(CheckUtils.checkAuthorizationKey("ab".repeat(15), false))
        assertFalse(CheckUtils.checkAuthorizationKey("ab".repeat(15) + "!!", false))
        assertTrue(CheckUtils.checkAuthorizationKey("Key:2024@charge.v", true))
        assertFalse(CheckUtils.checkAuthorizationKey("short", true))
        assertFalse(CheckUtils.checkAuthorizationKey("k".repeat(41), true))
        // IPv4 addresses: four parts of 0 to 255
        assertTrue(CheckUtils.isIpLegal("192.168.1.30"))
        assertTrue(CheckUtils.isIpLegal("0.0.0.0"))
        assertFalse(CheckUtils.isIpLegal("192.168.1.300"))
        assertFalse(CheckUtils.isIpLegal("192.168.1"))
        assertFalse(CheckUtils.isIpLegal(null))
    }

    @Test
    fun appointmentWeeksAndSlots() {
        val utils = AppointmentChargingUtils(RuntimeEnvironment.getApplication())
        // the off-peak slots: always the three ids, days "1" to "7" as Monday to Sunday
        val slots = utils.createSpecialTimeModel(listOf(OffPeakHourData("1100000000000022", "22:30", "6:00", arrayOf("1", "7"), 1, "en")))
        assertEquals(listOf("1100000000000011", "1100000000000022", "1100000000000033"), slots.map { it.timeId })
        assertEquals(listOf(true, false, false, false, false, false, true), slots[1].weeks)
        assertEquals(listOf(22, 30, 6, 0), slots[1].run { listOf(startHour, startMin, endHour, endMin) })
        assertTrue(slots[0].weeks.isEmpty())

        // the charger's weekly list: the fixed slots apart, the days from the weekday flags
        fun dto(id: String, flag: Int) = TimedChargeQueryDto().apply {
            timerId = id; startHour = "1"; startMin = "0"; endHour = "2"; endMin = "0"; mondayStart = 1; sundayStart = 1; startFlag = flag
        }
        var split: Map<String, List<ChargeTimeModel>> = emptyMap()
        utils.manageCycleData(listOf(dto("2612170000000001", 0), dto("1100000000000033", 1))) { split = it }
        assertEquals(listOf("2612170000000001"), split.getValue("0").map { it.timeId })
        assertEquals(listOf("1100000000000033"), split.getValue("1").map { it.timeId })
        assertEquals(listOf(true, false, false, false, false, false, true), split.getValue("0")[0].weeks)
        assertEquals(listOf(false, true), listOf(split.getValue("0")[0].isCheck, split.getValue("1")[0].isCheck))

        // a start past 24 h or 60 min shows as 00:00
        assertEquals("00:00", utils.checkTime(ChargeTimeModel().apply { startHour = 25 }, false))
        // the single list keeps only the charger's last entry
        assertEquals(listOf(2), utils.manageSingeModel(listOf(dto("1", 0), dto("2", 0).apply { startHour = "2" })).map { it.startHour })
        // an off-peak slot already set is not offered again
        assertTrue(initRecyclerFilter(slots[2]).test(ChargeTimeModel().apply { timeId = "1100000000000033" }))
    }

    @Test
    fun remoteParametersAreEncodedAndTheirResultsHandled() {
        BluetoothAdapter.getDefaultAdapter().enable()
        val charger = ChargerStandIn("WM", "3.00", "EVC0000009")
        val device = BleDevice(charger.serial, charger.mac, -60)
        val answers = ArrayList<ByteArray>()
        charger.connect(device)
        charger.notify(device, ChargerStandIn.SERVICE, ChargerStandIn.NOTIFY) { answers.add(it) }
        BleUtils.pileVo = PileListVo(android.os.Parcel.obtain()).apply { pileID = charger.serial }
        BleUtils.queue.clear()
        // the answers as a screen observes them
        val screen = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        var setAnswer: List<RemoteParamRespDto>? = null
        var wifi = 0
        BleUtils.wmDataPackRemoteParamSetRespCallBack.observe(screen) { setAnswer = it }
        BleUtils.wifiCallBack.observe(screen) { wifi++ }

        /** Writes what the app queued to the charger and reads its answers back as the app does. */
        fun exchange(): Int {
            val sent = BleUtils.queue.size
            BleUtils.queue.forEach { charger.write(device, ChargerStandIn.SERVICE, ChargerStandIn.WRITE, it.body) }
            BleUtils.queue.clear()
            answers.toList().forEach { BleUtils.decode(it) }
            answers.clear()
            shadowOf(Looper.getMainLooper()).idle()
            return sent
        }
        repeat(3) { exchange() } // the charger logs in, which tells the codec its protocol
        fun param(code: Int) = charger.params[code]?.toList()

        // load balance off: a null value sets the switch and the value to 0
        BleReq.parameterSet(mapOf(RemoteSetEnum.LOAD_BALANC_VALUE to null))
        assertEquals(1, exchange())
        assertEquals(listOf<Byte>(0), param(9))
        assertEquals(listOf(RemoteSetEnum.LOAD_BALANC_VALUE to 0), setAnswer!!.map { it.dataType to it.result })
        // the phase switching parameters go as two: count and interval; a value without both is dropped
        BleReq.parameterSet(mapOf(RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_PARAM to "3-10"))
        exchange()
        assertEquals(listOf(listOf<Byte>(3), listOf<Byte>(10)), listOf(param(39), param(40)))
        BleReq.parameterSet(mapOf(RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_PARAM to "4"))
        exchange()
        assertEquals(listOf<Byte>(3), param(39))

        // the screens' limits: nothing is sent for a current out of range, LED 1 goes as 2
        val handler = BltHandler()
        val set = SetChargerModel(DialogViewModel())
        handler.setCurrent(set, "9")
        handler.setCurrent(set, "33")
        handler.setLoadBalanceValue(set, "301")
        assertEquals(0, exchange())
        handler.setLed(AdvancedSettingModel(DialogViewModel()), SeekBar(RuntimeEnvironment.getApplication()).apply { progress = 1 })
        exchange()
        assertEquals(listOf<Byte>(2), param(17))

        // a Wi-Fi answer is reported once for its request id
        handler.wifiParameterSet(com.valroto.chargingstation.ui.model.WifiModel(DialogViewModel()),
            mapOf(RemoteSetEnum.WIFF_NAME to "HomeNet", RemoteSetEnum.WIFF_PASSWORD to "pw", RemoteSetEnum.SERVER_ADDR to "10.0.0.1", RemoteSetEnum.SERVER_PORT to "8767"))
        val sent = BleUtils.queue.toList()
        exchange()
        sent.forEach { charger.write(device, ChargerStandIn.SERVICE, ChargerStandIn.WRITE, it.body) }
        answers.toList().forEach { BleUtils.decode(it) }
        shadowOf(Looper.getMainLooper()).idle()
        screen.registry.currentState = Lifecycle.State.DESTROYED
        assertEquals(1, wifi)
    }
}
