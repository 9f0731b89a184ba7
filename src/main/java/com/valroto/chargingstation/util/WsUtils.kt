/*
 * Starts, binds and closes a WebSocketService, and sends JSON messages through the service
 * instance that the binder hands back. A start call does anything only while this app's process is
 * in the foreground. Every send goes through a null-safe call, so messages are dropped until
 * onServiceConnected has run and again after closeConnect or a disconnect. Because state is held
 * in this process-wide object, all callers share one binding and one service reference.
 */
package com.valroto.chargingstation.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.alibaba.fastjson2.JSONException
import com.alibaba.fastjson2.JSONObject
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.AsyncBleMessage
import com.valroto.chargingstation.request.service.WebSocketService
import java.util.Random

@SuppressLint("StaticFieldLeak")
object WsUtils {

    // WebSocket服务类
    private var mWebSocketService: WebSocketService? = null

    // Set once bindService has been called, cleared when closeConnect unbinds.
    private var mBound = false

    /**
     * 绑定service回调
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // The binder is cast to JWebSocketClientBinder, so a binder of any other type would throw
        // ClassCastException. This callback is the only place the service reference is set.
        override fun onServiceConnected(
            componentName: ComponentName,
            iBinder: IBinder,
        ) {
            mWebSocketService =
                (iBinder as WebSocketService.JWebSocketClientBinder).service
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // Clearing the reference turns later sends into no-ops until the service connects
            // again.
            mWebSocketService = null
        }
    }

    /**
     * 获取事件Id
     */
    fun sendWs(): String {
        // Only generates an id and sends nothing: a decimal string from 0 to 29998, in the same
        // format as the default id in sendWs(type, event). Ids are random, so two calls can return
        // the same value.
        return "" + Random().nextInt(29999)
    }

    /**
     * 启动webSocket连接
     */
    fun startWebSocketService(context: Context, type: String, groupId: String? = null) {
        // When no foreground process matches, nothing is started or bound and mBound is left
        // unchanged.
        if (isAppInForeground(context)) {
            val wsServiceIntent =
                Intent(context, WebSocketService::class.java)
            wsServiceIntent.putExtra("type", type)
            // A null groupId is still put as an extra, holding null.
            wsServiceIntent.putExtra("groupId", groupId)
            context.startService(wsServiceIntent)
            // Set before bindService and whatever bindService returns, so closeConnect will unbind
            // after any attempted bind.
            mBound = true
            // Both start overloads bind with the same serviceConnection. BIND_AUTO_CREATE creates
            // the service if it is not already running.
            context.bindService(
                wsServiceIntent,
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    /**
     * 收发指令
     */
    fun sendWs(type: String, event: String, eventId: String? = null): String {
        // A caller-supplied id is reused unchanged; only a null id gets a new random one from 0 to
        // 29998.
        var eventIdTemp = eventId
        if (eventIdTemp == null) {
            eventIdTemp = "" + Random().nextInt(29999)
        }
        try {
            val `object` = JSONObject()
            `object`.put("type", type)
            `object`.put("event", event)
            `object`.put("eventId", eventIdTemp)
            // If the service is not connected, the message is dropped but the id is still
            // returned.
            mWebSocketService?.sendMsg(`object`.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return eventIdTemp
    }

    /**
     * 启动webSocket连接
     */
    fun startWebSocketService(context: Context, url: String) {
        if (isAppInForeground(context)) {
            val wsServiceIntent =
                Intent(context, WebSocketService::class.java)
            // This overload carries only the "url" extra, with no type or groupId.
            wsServiceIntent.putExtra("url", url)
            context.startService(wsServiceIntent)
            mBound = true
            context.bindService(
                wsServiceIntent,
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    /**
     * 收发指令
     */
    fun sendWs(type: String, messgae: AsyncBleMessage) {
        try {
            val `object` = JSONObject()
            `object`.put("command", type)
            val parameters: HashMap<String, Any?> = hashMapOf()
            // When BleUtils.pileVo is null, chargerId is put into the payload map as null.
            parameters["chargerId"] = BleUtils.pileVo?.pileID
            parameters["type"] = messgae.type
            parameters["content"] = messgae.msg
            `object`.put("payload", parameters)
            mWebSocketService?.sendMsg(`object`.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 收发指令
     */
    fun sendWs(jsonObject: String) {
        // The string is passed to the service unchanged, with no JSON building or checks.
        mWebSocketService?.sendMsg(jsonObject)
    }

    /**
     * 判断App处于前台
     */
    private fun isAppInForeground(context: Context): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list makes the method return false.
        val appProcesses = activityManager.runningAppProcesses
        if (appProcesses != null) {
            for (appProcess in appProcesses) {
                // Only the process whose name equals the package name counts, so a foreground
                // process with a different name returns false.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName == context.packageName
                ) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * 关闭连接
     */
    @SuppressLint("UseKtx")
    fun closeConnect(context: Context) {
        try {
            // Unbinds whenever a binding was made, connected or not; any exception from closing or
            // unbinding is caught below.
            mWebSocketService?.closeConnect()
            if (mBound) {
                mBound = false
                context.unbindService(serviceConnection)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even if closing or unbinding threw, so later sends are always dropped until a
            // new bind connects.
            mWebSocketService = null
        }
    }

    /**
     * 订阅
     */
    fun sendWsToSubscribe(type: String) {
        try {
            val `object` = JSONObject()
            `object`.put("command", type)
            val parameters: HashMap<String, Any> = hashMapOf()
            // String concatenation with a null pileVo gives the topic "device:null".
            parameters["topic"] = "device:" + BleUtils.pileVo?.pileID
            `object`.put("payload", parameters)
            mWebSocketService?.sendMsg(`object`.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
