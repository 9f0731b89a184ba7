/*
 * Keeps one WebSocket connection alive for the app as an Android service that is both started and
 * bound, and routes each incoming text message to one of two parsing handlers. onStartCommand
 * reads the target from the intent and calls initSocketClient, which builds an anonymous
 * JWebSocketClient and hands connectBlocking to a single-thread executor. When the socket opens, a
 * repeating Timer heartbeat starts. Close and error callbacks go through handleReconnect, which
 * unsubscribes and then calls reconnectWs; reconnectWs allows at most one attempt per 5 seconds.
 * isClose marks a deliberate shutdown, so closeConnect does nothing a second time and onClose
 * skips reconnecting.
 */
package com.valroto.chargingstation.request.service

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.alibaba.fastjson2.JSONException
import com.alibaba.fastjson2.JSONObject
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.AsyncBleMessage
import com.valroto.chargingstation.event.WebSocketConnect
import com.valroto.chargingstation.event.WebSocketEvent
import com.valroto.chargingstation.util.WsUtils
import com.valroto.chargingstation.v2.handler.loadBalanceParsing
import com.valroto.chargingstation.v2.handler.parsing
import java.net.URI
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus
import org.java_websocket.enums.ReadyState
import org.java_websocket.handshake.ServerHandshake

class WebSocketService : Service() {
    companion object {
        private const val CLOSE_RECON_TIME: Long = 1000
        private const val HEART_BEAT_RATE = 25 * 1000L
        private const val TAG = "WebSocketService"
    }
    private val mBinder: JWebSocketClientBinder = JWebSocketClientBinder()
    /**
     * Only read when connectUrl is null, and kept in fields so the heartbeat can rebuild the
     * client with the same target.
     */
    private var type: String? = null
    private var groupId: String? = null
    /**
     * A non-null timer means the heartbeat is running; closeConnect cancels it and sets it to null
     * so a later onOpen can start a fresh one.
     */
    private var timer: Timer? = null
    /**
     * A single thread, so connect and reconnect attempts run one after another and never overlap;
     * it is created again lazily once shut down.
     */
    private var wsExecutor : ExecutorService? = null
    /**
     * Wall-clock millis of the last reconnect attempt that was accepted, read and written only
     * inside synchronized(this).
     */
    private var lastReconnectTime: Long = 0

    var client: JWebSocketClient? = null
    var connectUrl:String? = null
    /**
     * While true, onOpen suppresses the success toast; onOpen always resets it to false.
     */
    var isReconnecting:Boolean = false
    var isConnected:Boolean = false  //跟踪连接状态
    /**
     * Set by closeConnect; onStartCommand and onOpen clear it, while onClose and the heartbeat's
     * rebuild branch are skipped while it is true.
     */
    var isClose = false

    inner class JWebSocketClientBinder : Binder() {
        //返回当前Service实例
        val service: WebSocketService
            get() = this@WebSocketService
    }

    override fun onDestroy() {
        closeConnect()
        wsExecutor?.shutdown()
        super.onDestroy()
    }

    fun closeConnect() {
        if(isClose){ return }
        try {
            // The timer is cancelled before the socket closes, so the heartbeat cannot start a
            // reconnect in between.
            if (timer != null) {
                timer!!.cancel()
                timer = null
            }
            client?.close()
            Log.v(TAG, "断开链接")
            isClose = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even if close throws, so the service never keeps a reference to a half-closed
            // client.
            client = null
        }
    }

    override fun onBind(intent: Intent?): IBinder { return mBinder }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent comes from the system restarting a sticky service; no connection is made
        // in that case.
        if(intent == null){ return START_STICKY }
        isClose = false
        // 如果存在url，只连接url。 否则使用自定义的连接方式
        connectUrl = intent.getStringExtra("url")
        // When a url is given, type and groupId keep their values from the previous start.
        if (connectUrl == null){
            type = intent.getStringExtra("type")
            groupId = intent.getStringExtra("groupId")
        }
        // The old client closes asynchronously; by the time its onClose runs, client points to the
        // new object, so the identity check there stops a spurious reconnect.
        client?.close()
        initSocketClient(type,groupId)
        return START_STICKY
    }

    private fun initSocketClient(type: String?, groupId: String?) {
        try {
            var downUrl: String? = connectUrl
            if(downUrl == null)
                // type "Ble" builds the URL from the BLE pile id; any other value, including null,
                // builds a load-balance URL from groupId.
                downUrl = if (type == "Ble") Contants.wsUrl(BleUtils.pileVo?.pileID)
                          else Contants.loadBalanceWsUrl(groupId)
            if(downUrl==null ||  downUrl.isEmpty()) return
            val uri: URI = URI.create(downUrl)
            client = object : JWebSocketClient(uri) {
                override fun onOpen(handshakedata: ServerHandshake) {
                    Log.d(TAG, "WebSocket 连接成功")
                    isConnected = true
                    isClose = false
                    // The toast appears only on a first connection, not after a reconnect, and
                    // never while BleUtils.INTO is "ble".
                    if(!isReconnecting && BleUtils.INTO!="ble") FoxApp.instance().toast.toast(getString(R.string.Connect_successfully))
                    isReconnecting = false
                    // A sticky post, so subscribers that register after the connection still
                    // receive the event.
                    EventBus.getDefault().postSticky(WebSocketConnect())
                    // Returns at once if a timer already exists, so repeated opens do not stack
                    // heartbeats.
                    wsHeartThread()
                }

                override fun onMessage(message: String) {
                    //message就是接收到的消息
                    Log.d(TAG, "WebSocketService收到的消息：$message")
                    isConnected = true
                    // An explicit url or type "Ble" goes to parsing; every other type goes to
                    // loadBalanceParsing.
                    if(connectUrl!=null){
                        parsing(WebSocketEvent(message))
                    }else {
                        if(type == "Ble")parsing(WebSocketEvent(message))
                        else loadBalanceParsing(WebSocketEvent(message))
                    }
                }

                override fun onClose(code: Int, reason: String, remote: Boolean) {
                    Log.d(TAG, "onClose() 连接断开_reason：$reason")
                    isConnected = false
                    if (isClose || client !== this) return
                    handleReconnect()
                }

                override fun onError(ex: Exception) {
                    Log.d(TAG, "onError() 连接出错：${ex.message}")
                    isConnected = false
                    // Unlike onClose this does not check isClose; reconnectWs still applies its
                    // throttle, foreground check and isConnected check.
                    handleReconnect()
                }
            }
            //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
            connect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * 取消订阅并重新连接
     */
    internal fun handleReconnect() {
        unsubscribe()
        reconnectWs()
    }

    private fun connect() {
        // Connection attempts made while the app is in the background are dropped without
        // retrying.
        if (!isAppInForeground(this)){ return }
        // 检查线程池状态，如果关闭则重新创建
        if (wsExecutor == null || wsExecutor?.isShutdown == true) {
            wsExecutor = Executors.newSingleThreadExecutor()
        }
        wsExecutor?.execute {
            try {
                client?.connectBlocking()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    private fun unsubscribe() {
        if(BleUtils.INTO =="net") {
            WsUtils.sendWs("unsubscribe", AsyncBleMessage("topic", "device:" + BleUtils.pileVo?.pileID))
        }
    }
    private fun isAppInForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as not in the foreground.
        return am.runningAppProcesses?.any { info ->
            info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && info.processName == context.packageName
        } ?: false
    }
    /**
     * 开启重连
     */
    private fun reconnectWs() {

        synchronized(this) {
            val now = System.currentTimeMillis()
            // For example, a failure at t=0 is accepted, one at t=3000 is dropped and one at
            // t=5200 is accepted. The timestamp is stored before the foreground check, so an
            // attempt rejected there still uses up the window.
            if (now - lastReconnectTime < 5000) return
            lastReconnectTime = now

            if (!isAppInForeground(this) || isConnected) return
            // 检查线程池状态，如果关闭则重新创建
            if (wsExecutor == null || wsExecutor?.isShutdown == true) {
                wsExecutor = Executors.newSingleThreadExecutor()
            }
            wsExecutor?.execute {
                try {
                    // Checked again on the worker thread because the state may have changed while
                    // the task waited in the queue.
                    if (isConnected) return@execute
                    Log.d(TAG, "开启重连")
                    if (client !=null && !client!!.isOpen) {
                        // 再次确认状态再操作
                        if (client?.readyState == ReadyState.NOT_YET_CONNECTED) {
                            if (client?.isClosed == true) client?.reconnectBlocking()
                        } else if (client?.readyState == ReadyState.CLOSING || client?.readyState == ReadyState.CLOSED) {
                            client?.reconnectBlocking()
                        }
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 心跳机制
     */
    internal fun wsHeartThread() {
        if (timer != null) return
        timer = Timer()
        // The first check runs after 10 s and then every 10 s.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                // Copied once into a local, so another thread replacing client between the checks
                // cannot cause a null dereference.
                val c = client
                if(c!=null) {
                    if (c.isClosed) {
                        reconnectWs()
                        Log.d(TAG,"心跳包检测WebSocket连接状态：已关闭")
                    } else if (c.isOpen) {
                        Log.d(TAG,"心跳包检测WebSocket连接状态：已连接")
                        // With an explicit url the heartbeat is JSON
                        // {"command":"heartbeat","payload":{}} sent on this socket; otherwise it
                        // is a "ping" through WsUtils.
                        if(connectUrl!= null){
                            try {
                                val jsonObject = JSONObject()
                                jsonObject.put("command", "heartbeat")
                                jsonObject.put("payload", HashMap<String,Any?>())
                                sendMsg(jsonObject.toString())
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }else WsUtils.sendWs("ping", "", "")
                    }  else Log.d(TAG,"心跳包检测WebSocket连接状态：已断开")
                }else {if(!isClose){ initSocketClient(this@WebSocketService.type,groupId) ; Log.d(TAG,"心跳包检测WebSocket连接状态：client已为空，重新初始化连接") } }
            }
        }, 10000, 10000) //每隔10s检测websocket是否在连接状态
    }

    /**
     * Messages are dropped without notice when there is no client or the socket is not open; send
     * failures are only logged.
     */
    fun sendMsg(msg: String) {
        if (null != client) {
            try {
                Log.i(TAG, "sendMsg:$msg")
                if (client!!.isOpen) client!!.send(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
