/*
 * Runs the app's protocol codec and BleUtils' login handling against a ChargerStandIn under
 * Robolectric, which supplies the main looper that the second test idles. link connects the
 * charger and subscribes to its notify characteristic, so each frame the charger sends is
 * collected. The first test decodes the charger's login, then encodes a parameter query, writes it
 * to the charger and decodes the one reply. The second feeds an MT charger's login to
 * BleUtils.decode and checks which commands get queued in answer.
 */
package com.valroto.chargingstation.util

import android.os.Looper
import com.clj.fastble.data.BleDevice
import com.google.gson.Gson
import com.mt.iot.enums.RemoteSetEnum
import com.mt.iot.model.down.RemoteParamQueryToParser
import com.mt.iot.model.up.PileLoginToPlatform
import com.mt.iot.model.up.RemoteParamQueryToPlatform
import com.mt.iot.protocol.annotation.ProtocolCmd
import com.mt.iot.protocol.mt.model.MTLoginDown
import com.mt.iot.protocol.mt.model.MTOcppVersionDown
import com.valroto.chargingstation.AppDriver
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.PileListVo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ChargerStandIn

/** The protocol codec as the app builds it in IotInit, against the charger stand-in. */
@RunWith(RobolectricTestRunner::class)
class IotInitTest {
    /** A charger in reach whose frames land in the returned list; the first is its login. */
    private fun link(charger: ChargerStandIn): Pair<BleDevice, MutableList<ByteArray>> {
        val device = BleDevice(charger.serial, charger.mac, -60)
        val frames = ArrayList<ByteArray>()
        charger.connect(device)
        charger.notify(device, ChargerStandIn.SERVICE, ChargerStandIn.NOTIFY) { frames.add(it) }
        return device to frames
    }

    @Test
    fun aCommandIsEncodedAnsweredAndDecodedIntoItsRecord() {
        val charger = ChargerStandIn("WM", "3.00", "EVC0000001")
        val (device, frames) = link(charger)
        val iot = FoxApp.instance().iotInit
        // single() fails unless the frame decodes to exactly one message. removeAt(0) also leaves
        // frames empty, so the charger's next reply is its only entry.
        val login = iot.decode(frames.removeAt(0)).single() as PileLoginToPlatform
        assertEquals(listOf("WM", "3.00", "1.00"), listOf(login.protocolType, login.protocolVersion, login.softwareVersion))

        BleUtils.protocolType = login.protocolType
        BleUtils.protocolVersion = login.protocolVersion
        val query = RemoteParamQueryToParser().apply {
            bizId = "12"; pileId = "EVC0000001"; paramList = listOf(RemoteSetEnum.MAX_OUTPUT_ELECTRICITY)
        }
        // Each encoded message's body goes to the charger's write characteristic, and the reply
        // comes back through the notify listener, so frames.single() on the next line fails if
        // there is no reply or more than one.
        iot.encode(query).forEach { charger.write(device, ChargerStandIn.SERVICE, ChargerStandIn.WRITE, it.body) }
        val answer = iot.decode(frames.single()).single() as RemoteParamQueryToPlatform
        val param = answer.paramList.single()
        assertEquals(listOf("12", RemoteSetEnum.MAX_OUTPUT_ELECTRICITY, "16"), listOf(answer.bizId, param.dataType, param.dataValue))
    }

    @Test
    fun anMtChargersLoginIsAnsweredAndItsHandlingRunsOn() {
        AppDriver.startCloud()
        val charger = ChargerStandIn("MT", "1.00", "EVC0000002")
        val (_, frames) = link(charger)
        BleUtils.pileVo = Gson().fromJson("""{"pileID":"EVC0000002","deviceSN":"EVC0000002"}""", PileListVo::class.java)
        // These are cleared and reset so that the checks below see only what this login's handling
        // adds.
        BleUtils.queue.clear()
        BleUtils.loginSuccessCallback.value = false
        BleUtils.decode(frames.first())
        // Runs the tasks pending on the main looper, so any handling that BleUtils.decode posted
        // there is done before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The login answer, then (with nothing to ask of WORK_MODE, which MT reports with its gun
        // state) the OCPP version query.
        fun command(cls: Class<*>) = cls.getAnnotation(ProtocolCmd::class.java).cmd.removePrefix("0x").toInt(16).toString()
        // command turns a ProtocolCmd text such as "0x1F" into decimal text, "31". The queue must
        // hold exactly these two commands, the login answer first.
        assertEquals(listOf(command(MTLoginDown::class.java), command(MTOcppVersionDown::class.java)), BleUtils.queue.map { it.command })
        assertEquals(true, BleUtils.loginSuccessCallback.value)
    }
}
