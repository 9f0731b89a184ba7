/*
 * Throttles toasts per instance. A non-empty message is shown only when no toast was accepted in
 * the previous 3000 ms; otherwise it is dropped, and msg and time keep the last accepted toast.
 */
package com.valroto.chargingstation.util

import android.os.Handler
import android.os.Looper
import java.util.Date

class ToastUtils {

    var msg: String? = null
    var time: Long = 0

    // 连续吐司之间的间隔，3秒
    fun toast(msg: String, isShort: Boolean = true) {
        if (msg.isEmpty())
            return
        val currentTime = Date().time
        if (time != 0L && currentTime - time <= 3000)
            return
        this.msg = msg
        this.time = currentTime
        // Posting to the main looper makes the method callable from any thread. The time stamp is
        // already recorded before the toast actually appears.
        Handler(Looper.getMainLooper()).post {
            if (isShort) com.blankj.utilcode.util.ToastUtils.showShort(msg)
            else com.blankj.utilcode.util.ToastUtils.showLong(msg)
        }
    }
}
