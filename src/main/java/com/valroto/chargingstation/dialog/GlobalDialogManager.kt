/*
 * Keeps a single app-wide loading AlertDialog that is built lazily for a foreground Activity,
 * shown from a main-thread coroutine and dismissed automatically after 20 seconds, when the
 * caller's callback runs. isDialogShowing, dialog, dialogTextView and job are shared state taken
 * under lock, though the launched coroutines read and write them on the main thread outside it.
 * dismissDialog cancels the timeout job, so the callback fires only on timeout. cleanUp and
 * initDialog drop the dialog so that the next showDialog rebuilds it.
 */
package com.valroto.chargingstation.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 全局弹窗管理服务（不可在service中使用）
 */
object GlobalDialogManager {
    private var contextRef: WeakReference<Context>? = null // 使用弱引用来管理上下文
    private var isDialogShowing = false
    private var job: Job? = null
    private val lock = Object() // 使用常规对象作为锁
    private var dialog: AlertDialog? = null
    private var dialogTextView: TextView? = null

    /**
     * Only the reference and the flag are reset, with no dismiss, so the next showDialog builds a
     * new dialog.
     */
    fun initDialog() {
        synchronized(lock) {
            dialog = null
            isDialogShowing = false
        }
    }

    /**
     * 展示loading弹窗
     */
    fun showDialog(context: Context, msg: String? = null, callBack: () -> Unit) {
        // This unlocked flag check turns a second call while the dialog is up into a no-op, so the
        // first call's message and callback stay in effect.
        if (context !is Activity || isDialogShowing) return

        if (context.isFinishing || context.isDestroyed || !FoxApp.instance().lifecycle.isActivityForeground(context)) {
            return
        }

        synchronized(lock) {
            try {
                contextRef = WeakReference(context)
                // The dialog is reused across calls, so it stays bound to the Activity it was
                // first built with until cleanUp or initDialog clears it.
                if (dialog == null) {
                    val builder = AlertDialog.Builder(context, R.style.loadingDialog)
                    val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_http, null)
                    dialogTextView = view.findViewById<TextView>(R.id.tv_loading)
                    builder.setView(view)

                    dialog = builder.create()
                    dialog?.apply {
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        this.window?.setDimAmount(0f)
                    }
                }
                if (!context.isFinishing && !context.isDestroyed && FoxApp.instance().lifecycle.isActivityForeground(context))  {
                    if (!isDialogShowing) {
                        // The flag is set before the launch so that calls arriving before the
                        // coroutine runs are rejected by the early return.
                        isDialogShowing = true
                        job = GlobalScope.launch(Dispatchers.Main) {
                            dialog?.show()
                            isDialogShowing = true
                            dialogTextView?.text = msg ?: context.getString(R.string.loading_wait)
                            delay(20000) // 延时20秒关闭
                            // This point is reached only if dismissDialog or cleanUp did not
                            // cancel job within the 20 seconds. The callback then runs right after
                            // the timeout dismissal is queued.
                            if (dialog != null && (isDialogShowing || dialog?.isShowing == true)) {
                                dismissDialog(context)
                                callBack.invoke()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("GlobalDialogManager", "Error showing dialog", e)
            }
        }
    }

    /**
     * 关闭loading弹窗
     * @param context 上下文对象
     */
    fun dismissDialog(context: Context) {
        synchronized(lock) {
            GlobalScope.launch(Dispatchers.Main) {
                // For a finishing or destroyed Activity, nothing is dismissed and
                // isDialogShowing is left unchanged.
                if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                    return@launch
                }
                if (dialog != null && (isDialogShowing || dialog?.isShowing == true)) {
                    // Cancelling the job here stops the 20-second timeout from dismissing again
                    // later and invoking the callback.
                    job?.cancel() // 取消延时取消弹窗
                    dialog?.dismiss()
                    isDialogShowing = false
                    contextRef?.clear()
                    contextRef = null
                }
            }
        }
    }

    /**
     * 更新弹窗内容
     */
    fun updateText(newText: String?) {
        synchronized(lock) {
            CoroutineScope(Dispatchers.Main).launch {
                dialogTextView?.text = newText ?: FoxApp.instance().getString(R.string.loading_wait)
            }
        }
    }

    /**
     * 清理所有弹窗
     */
    fun cleanUp() {
        synchronized(lock) {
            job?.cancel()
            if (isDialogShowing) {
                dialog?.dismiss()
            }
            contextRef?.clear()
            contextRef = null
            isDialogShowing = false
            dialog = null
            dialogTextView = null
        }
    }
}
