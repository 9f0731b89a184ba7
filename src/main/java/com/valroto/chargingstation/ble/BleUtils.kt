/*
 * Singleton that holds the state of the current charging-pile session, parses incoming packets and
 * paces outgoing ones over BLE. Incoming bytes go through decode(), which splits them into model
 * objects, mirrors most of them to the websocket as "down" and hands each to the parser registered
 * for its class in CHARGE_ENUM_MAP. Outgoing messages are added with send() to an unbounded queue
 * that a Consumer thread drains one at a time: it waits, mirrors the body as "up" and writes it
 * with FastBleUtils. initThread() only creates that thread and does not start it, and cleanUp()
 * empties the queue and interrupts it.
 */
package com.valroto.chargingstation.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.entity.AsyncBleMessage
import com.valroto.chargingstation.entity.PileListVo
import com.valroto.chargingstation.enum_.CHARGE_ENUM_MAP
import com.valroto.chargingstation.enum_.ChargerModel
import com.valroto.chargingstation.ext.IDataObjectParse
import com.valroto.chargingstation.util.ByteUtils
import com.valroto.chargingstation.util.fastBle
import com.valroto.chargingstation.util.WsUtils
import com.valroto.chargingstation.v2.handler.BltHandler
import com.valroto.chargingstation.v2.handler.CommunicationHandler
import com.valroto.chargingstation.v2.handler.WsHandler
import com.mt.iot.enums.GunStatusEnum
import com.mt.iot.mobile.EncodeData
import com.mt.iot.model.up.HeartBeatToPlatform
import com.mt.iot.model.up.PileOrderToPlatform
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

object BleUtils : BleLiveData() {
    var upgradePackageSize = 239

    @JvmField
    var headByte: String? = null
    var INTO: String? = ""
    var recievedVersion: String = ""
    var pileVo: PileListVo? = null
    var gunNum: Int? = null
    var wifiId: String? = null
    var orderCode: String? = null
    var timerId: String? = null
    var remoteEventTriggerId: String? = null
    var cardBizId: String? = null

    var function: ArrayList<String> = ArrayList()

    var chargingMode = ChargerModel.Controlled

    var workStatus: GunStatusEnum = GunStatusEnum.OFFLINE

    var protocolVersion = ""

    var protocolType = ""

    var productModel = ""

    var s2Switch = true

    /**
     * Hex of the last packet mirrored as "down". decode() compares against it so the same packet
     * is not sent to the websocket twice in a row.
     */
    var lastPacket = ""

    var isUpgrade = false

    var E1 = "MT"
    var E2 = "WM"

    // LiteBus key for cancelling an upgrade
    const val CANCEL = "CANCEL"

    var messageBuffer: StringBuilder = StringBuilder()

    fun initThread() {
        if (producerThread == null) {
            producerThread = Thread(Consumer(queue))
        }
    }

    /**
     * Any of the four extended-PHY or advertising features gives "5.0". Every other branch,
     * including the else, gives "BLE".
     */
    private fun getBluetoothVersion(bluetoothAdapter: BluetoothAdapter): String = when {
        bluetoothAdapter.isLe2MPhySupported -> "5.0"
        bluetoothAdapter.isLeCodedPhySupported -> "5.0"
        bluetoothAdapter.isLeExtendedAdvertisingSupported -> "5.0"
        bluetoothAdapter.isLePeriodicAdvertisingSupported -> "5.0"
        bluetoothAdapter.isOffloadedFilteringSupported -> "BLE"
        bluetoothAdapter.isOffloadedScanBatchingSupported -> "BLE"
        bluetoothAdapter.isMultipleAdvertisementSupported -> "BLE"
        else -> {
            "BLE"
        }
    }

    /**
     * Unbounded queue: send() never blocks, and take() in Consumer waits until an item arrives.
     */
    val queue: BlockingQueue<EncodeData> = LinkedBlockingQueue()
    var producerThread: Thread? = null

    var handler: CommunicationHandler? = null
        set(handler) {
            field = handler
        }

    /**
     * The handler is chosen only while it is null: BltHandler when INTO is "ble", otherwise
     * WsHandler. Changing INTO later has no effect unless handler is first set back to null.
     */
    fun init() {
        headByte = null
        if (handler == null) {
            handler = if (INTO == "ble") {
                BltHandler()
            } else {
                WsHandler()
            }
        }
    }

    /**
     * Interrupting wakes a Consumer blocked in take() or sleep(), and that thread then exits.
     * Items still waiting in the queue are dropped.
     */
    fun cleanUp() {
        queue.clear()
        producerThread?.interrupt()
        producerThread = null
    }

    fun send(data: List<EncodeData>) {
        queue.addAll(data)
    }

    /**
     * Seconds into the current hour, from 0 to 3599, so the value fits in a Short. For example,
     * 12:34 gives 754. The same ids come back every hour.
     */
    fun createId(): Short {
        val now = Calendar.getInstance()
        val minute = now[Calendar.MINUTE]
        val second = now[Calendar.SECOND]
        val id = minute * 60 + second
        return id.toShort()
    }

    /**
     * An exception stops the loop, so the objects left in that packet are not parsed. Classes with
     * no entry in CHARGE_ENUM_MAP are still mirrored but are not parsed.
     */
    fun decode(data: ByteArray) {
        LogUtils.i("原始报文：" + ByteUtils.bytesToHexString(data))
        try {
            for (baseData in FoxApp.instance().iotInit.decode(data)) {
                val packet = ByteUtils.bytesToHexString(data)

                // Heartbeat and order objects are never mirrored. Other objects are mirrored only
                // when their hex differs from lastPacket.
                if (baseData.javaClass != HeartBeatToPlatform::class.java && baseData.javaClass != PileOrderToPlatform::class.java) {
                    if (packet != lastPacket) {
                        lastPacket = packet
                        WsUtils.sendWs("sync", AsyncBleMessage("down", packet));
                    }
                }

                val dataObjectParse = CHARGE_ENUM_MAP[baseData.javaClass] as IDataObjectParse?
                if (dataObjectParse != null) {
                    if (baseData.bizType != null) {
                        LogUtils.iTag("接收报文", baseData.bizType.desc.toString(), baseData.toString() + " ", "报文：" + packet)
                    }
                    dataObjectParse.decode(baseData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gives 512 when the adapter reports a 5.0 feature and 256 otherwise, including when the
     * device has no adapter.
     */
    val mtuValue: Int get() {
        val manager = FoxApp.instance().applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val mBluetoothAdapter = manager.adapter
        var mtu = 256
        if (mBluetoothAdapter == null) return mtu
        val bluetoothVersion = getBluetoothVersion(mBluetoothAdapter)
        LogUtils.i("MTU ---- bluetoothVersion:" + bluetoothVersion)
        mtu = when (bluetoothVersion) {
            "5.0" -> 512
            "BLE" -> 256
            else -> 256
        }
        return mtu
    }

    class Consumer(private val queue: BlockingQueue<EncodeData>) : Runnable {
        override fun run() {
            try {
                while (true) {
                    //没有桩信息时结束发送线程
                    if (pileVo == null) {
                        if (pileVo?.mac.isNullOrEmpty()) {
                            return
                        }
                        if (fastBle.isConnected(pileVo?.mac ?: "").not()) {
                            return
                        }
                    }
                    val encode = queue.take()
                    // Lowercase hex with no leading zeros, so the string comparisons below must
                    // match that form. For example, 6 becomes "0x6" and 54 becomes "0x36".
                    val command ="0x${Integer.toHexString(encode.command.toInt())}"
                    // && binds tighter than ||, so each protocol is paired with its own command.
                    // These commands skip the delay but are still logged and written below.
                    if (encode.protocol == E1 && command == "0xa3" || encode.protocol == E2 && command == "0x8031") {
                       LogUtils.i( "过滤升级")
                    } else if (encode.protocol == E2 && command == "0x8016" || encode.protocol == E1 && command == "0x36") {
                        // 800 ms pause before these commands and 300 ms before the rest. This sets
                        // the gap between successive writes.
                        Thread.sleep(800)
                    } else {
                        Thread.sleep(300)
                    }
                    //拿出来就发送
                    LogUtils.i("发送请求内容---  command: " + command + "   byte:" + ByteUtils.bytesToHexString(encode.body))

                    // These four commands are written to BLE but are not mirrored to the
                    // websocket.
                    if (command != "0x6" && command != "0x8002"&& command != "0x13" && command != "0x8019") {
                        WsUtils.sendWs("sync", AsyncBleMessage("up", ByteUtils.bytesToHexString(encode.body)))
                    }
                    FastBleUtils.write(encode.body)
                }
            } catch (e: InterruptedException) {
                // Restores the interrupt flag after it was cleared by the exception. Execution
                // then leaves run(), and the thread ends.
                Thread.currentThread().interrupt()
            }
        }

    }
}
