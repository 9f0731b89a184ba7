/*
 * Non-cancellable loading dialog with one text line. Show and dismiss are posted to the main
 * looper through one handler. Each new show arms a 20-second timeout that dismisses the dialog and
 * then runs the caller's callback; dismiss removes that timeout first.
 */
package com.valroto.chargingstation.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R

class CustomDialog(private val mContext: Context) : Dialog(mContext) {
    /**
     * Kept so dismiss and the next show can remove the pending timeout.
     */
    private var dismissRunnable: Runnable? = null
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var tvLoadingTx: TextView

    init {
        setCancelable(false)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_loading_http)
        tvLoadingTx = findViewById<TextView>(R.id.tv_loading)

    }

    private fun isActivityFinishingOrDestroyed(context: Context): Boolean {
        // Any context that is not an Activity counts as not finishing.
        val activity = if (context is Activity) context else null
        return activity != null && (activity.isFinishing || activity.isDestroyed)
    }


    override fun dismiss() {

        if (dismissRunnable != null) {
            // Removing the timeout keeps a manual dismiss from later firing the callback.
            handler.removeCallbacks( dismissRunnable!!)
        }
        if (isActivityFinishingOrDestroyed(context)) {

        } else {
            // Posted to the main looper, so dismiss may be called from any thread; isShowing
            // stays true until this runs, and a show posted earlier has already run by then.
            handler.post {
                if (isShowing) {
                    super.dismiss()
                }
            }

        }
    }


    fun setContent(content: String) {

        if (isShowing) {
            // Text sent while the dialog is hidden is dropped, so show repeats the call after its
            // posted show has run.
            ThreadUtils.runOnUiThread {
                    tvLoadingTx.setText(content)
                }
        }
    }

    fun show(msg: String? = null, callBack: () -> Unit) {
        if (mContext == null) {
            setContent(msg ?: FoxApp.instance().getString(R.string.loading_wait))
            return
        }

        // An already showing dialog keeps its current timeout; only the final setContent applies
        // the new text.
        if (isActivityFinishingOrDestroyed(context)) {
        } else if (isShowing) {

        } else {
            handler.post {
                super.show()
                // Repeated because the setContent at the end of show runs before this posted task,
                // while isShowing is still false.
                setContent(msg ?: FoxApp.instance().getString(R.string.loading_wait))
            }
            // 超时后自动关闭并回调
            if (dismissRunnable != null) {
                handler.removeCallbacks(dismissRunnable!!)
                dismissRunnable=null
            }
            // If the dialog was closed before the timeout runs, the callback is skipped.
            dismissRunnable = Runnable {
                if (isShowing) {
                    dismiss()
                    handler.removeCallbacks(dismissRunnable!!)
                    callBack.invoke()
                }
            }
            // For example, a show at t=0 with no dismiss closes the dialog and calls callBack at
            // t=20 s.
            handler.postDelayed( dismissRunnable!!,20000)
        }
        //默认提示
        setContent(msg ?: FoxApp.instance().getString(R.string.loading_wait))
    }


}
