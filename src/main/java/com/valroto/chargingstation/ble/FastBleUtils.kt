/*
 * Connects to one charging-pile device held in BleUtils.pileVo through a FastBle client,
 * subscribes to its notifications, writes to it, and rebuilds protocol frames from the notified
 * chunks. init configures the client's retries, timeout and scan rule. After connect succeeds, it
 * starts the producer thread and, one second later, subscribes through notice. Each notified chunk
 * is hex-encoded and appended to the shared BleUtils.messageBuffer. dataBuffer and handleProtocol
 * then cut complete frames out of that buffer and hand them to BleUtils.decode. A failed connect
 * and a disconnect both post true to BleDisConnectNotify.
 */
package com.valroto.chargingstation.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.util.ByteUtils
import com.valroto.chargingstation.util.WsUtils
import com.valroto.chargingstation.util.fastBle
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

object FastBleUtils {
    /**
     * The service UUID and its two characteristics, one for notifications and one for writes, are
     * passed to FastBle as strings.
     */
    private val uuid_service = UUID.fromString("0000a002-0000-1000-8000-00805f9b34fb")
    private val uuid_characteristic_notify = UUID.fromString("0000c305-0000-1000-8000-00805f9b34fb")
    private val uuid_characteristic_write = UUID.fromString("0000c304-0000-1000-8000-00805f9b34fb")


    /**
     * The buffer holds hex text, two characters per byte, so every length and offset here counts
     * hex characters. The loop runs only while more than 76 characters (38 bytes) are buffered.
     * Bytes before a frame marker are dropped, then the loop repeats with the marker at index 0.
     * For example, with "00AB574D…" the marker is at 4, so 4 characters are deleted.
     */
    internal fun dataBuffer(value: ByteArray?) {
        try {
            if (value == null || value.isEmpty()) return
            BleUtils.messageBuffer.append(ByteUtils.bytesToHexString(value))
            LogUtils.i("分包总长度：${BleUtils.messageBuffer.length}")
            while (BleUtils.messageBuffer.length > 76) {
                val header = BleUtils.messageBuffer.toString()
                var result: Int? = findHeaderPosition(header)
                // With no marker, nothing is deleted and the data waits for later chunks.
                if (result == null) {
                    break
                } else if (result > 0) {
                    BleUtils.messageBuffer.delete(0, result)
                } else {
                    // A marker at index 0 means a frame begins at the start of the buffer; an
                    // incomplete one waits for the next chunk.
                    if (!handleProtocol()) break
                }
            }
        } catch (e: Exception) {
            // Any parsing failure discards everything buffered, so the next chunk starts from an
            // empty buffer.
            BleUtils.messageBuffer.clear()
            e.printStackTrace()
        }
    }


    /**
     * Returns the earlier hex position of the two markers, or null when neither is present.
     */
    private fun findHeaderPosition(buffer: String): Int? {
        val pos1 = evenIndexOf(buffer, "574D")
        val pos2 = evenIndexOf(buffer, "4D54")

        if (pos1 == -1 && pos2 == -1) return null
        if (pos1 == -1) return pos2
        if (pos2 == -1) return pos1

        return minOf(pos1, pos2)
    }

    /**
     * Only even indices count, because a match at an odd index straddles two bytes. In "0574D4"
     * the match at 1 is skipped and the result is -1.
     */
    private fun evenIndexOf(buffer: String, marker: String): Int {
        var i = buffer.indexOf(marker)
        while (i != -1 && i % 2 != 0) i = buffer.indexOf(marker, i + 1)
        return i
    }


    /**
     * Returns false only when the frame at the start of the buffer is incomplete. Otherwise it
     * returns true, after any complete frame has been decoded and removed.
     */
    private fun handleProtocol(): Boolean {
        // 78 characters are needed so that the length field at 72..76 can be read.
        if (BleUtils.messageBuffer.length >= 78) {
            // Data length is a little-endian unsigned short at hex offset 72..76
            val hexStringLength = BleUtils.messageBuffer.substring(72, 76)
            val v = ByteBuffer.wrap(ByteUtils.hexStringToByteArray(hexStringLength))
                .order(ByteOrder.LITTLE_ENDIAN).short.toInt() and 0xffff
            LogUtils.iTag("hexStringLength", hexStringLength + "  " + v)
            // The whole frame is the data length plus 39 bytes, doubled for hex. For v = 10 this
            // is (10 + 39) * 2 = 98 characters.
            val v1 = (v + 39) * 2
            if (BleUtils.messageBuffer.length < v1) {
                LogUtils.i("MT协议数据不足，等待下一包 ${" buffer.length:${BleUtils.messageBuffer.length}  dataLength:$v  totalFrameLength:$v1"}")
                // An incomplete frame stays in the buffer for the next chunk.
                return false
            }
            val frameData = BleUtils.messageBuffer.substring(0, v1)
            BleUtils.decode(ByteUtils.hexStringToByteArray(frameData))
            // The frame is removed only after decode returns. If decode throws, dataBuffer's catch
            // clears the buffer instead.
            BleUtils.messageBuffer.delete(0, v1)
        }
        return true
    }

    /**
     * Every notified chunk goes through dataBuffer, so frames are reassembled across
     * notifications.
     */
    internal fun notice() {
        fastBle.notify(BleUtils.pileVo?.device,
            uuid_service.toString(),
            uuid_characteristic_notify.toString(),
            object : BleNotifyCallback() {
                override fun onCharacteristicChanged(data: ByteArray) {
                    LogUtils.iTag("notify", "onCharacteristicChanged:" + ByteUtils.bytesToHexString(data))
                    dataBuffer(data)
                }

                override fun onNotifyFailure(exception: BleException) {
                    LogUtils.iTag("notify", "onNotifyFailure $exception")
                }

                override fun onNotifySuccess() {
                    LogUtils.iTag("notify", "onNotifySuccess")
                }
            })
    }

    fun connect(context: Context, connectSuccess: () -> Unit) {
        fastBle.setMaxConnectCount(2)
        fastBle.connect(BleUtils.pileVo?.device, object : BleGattCallback() {
            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                LogUtils.iTag("connect", "onConnectFail")
                // A failed connect is reported on the same channel and with the same value as a
                // disconnect.
                BleDisConnectNotify.notify.postValue(true)
            }

            @SuppressLint("MissingPermission")
            override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
                gatt.requestMtu(BleUtils.mtuValue)
                BleUtils.initThread()
                // The thread is started only if it exists and is not running. When producerThread
                // is null, the comparison is false and nothing starts.
                if (BleUtils.producerThread?.isAlive == false) {
                    BleUtils.producerThread?.start()
                }
                connectSuccess()
                // After 1000 ms on the main looper, the WebSocket service starts whenever
                // debugSwitch is not 0, including when pileVo is null. The notification
                // subscription follows.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (BleUtils.pileVo?.debugSwitch != 0) {
                        WsUtils.startWebSocketService(context, Contants.bleWsUrl())
                    }
                    notice()
                }, 1000)
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int,
            ) {
                BleDisConnectNotify.notify.postValue(true)
                LogUtils.iTag("connect", "onDisConnected")
            }

            override fun onStartConnect() {

            }
        })
    }

    /**
     * Does nothing unless the device is connected. Otherwise it disconnects and then destroys the
     * client.
     */
    fun disConnect() {
        if (fastBle.isConnected(BleUtils.pileVo?.device)) {
            fastBle.disconnect(BleUtils.pileVo?.device)
            fastBle.destroy()
        }
    }

    fun init() {
        fastBle.init(FoxApp.instance())
        // The client makes one reconnect attempt after 5000 ms, and operations time out after 5000
        // ms.
        fastBle.enableLog(true).enableLog(true)
            .setReConnectCount(1, 5000)
            .setOperateTimeout(5000)
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setAutoConnect(false)
            .build()
        fastBle.initScanRule(scanRuleConfig)
    }

    /**
     * Passing false asks FastBle not to split data, so the whole array goes out in one write.
     * Results are only logged.
     */
    fun write(data: ByteArray) {
        fastBle.write(
            BleUtils.pileVo?.device,
            uuid_service.toString(),
            uuid_characteristic_write.toString(),
            data,
            false,
            object : BleWriteCallback() {
                override fun onWriteFailure(exception: BleException) {
                    LogUtils.iTag("write", "发送数据失败")
                }

                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                    LogUtils.iTag("write",
                        "发送数据 ----" + ByteUtils.bytesToHexString(justWrite) + " ")
                }
            })
    }

}
