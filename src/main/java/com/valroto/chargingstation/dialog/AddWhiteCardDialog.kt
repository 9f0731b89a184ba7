/*
 * A modal dialog that waits for a card read reported over Bluetooth, then lets the user name the
 * card and confirm it. onCreate looks up the views, sets the button listeners and registers an
 * observer on BleUtils' read-response callback, in that order. show() resets the form to its
 * waiting state and starts an 18-second timer that closes the dialog. A successful read stores the
 * card code, stops the timer and shows the success panel; any other result shows the mapped error
 * and closes. Confirm passes the trimmed name and the stored card code to confirmCallback.
 */
package com.valroto.chargingstation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView

import com.blankj.utilcode.util.KeyboardUtils
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.enum_.AndroidCardReadResultEnum
import com.valroto.chargingstation.ui.charger.WhiteListActivity
import com.valroto.chargingstation.wideget.ShapeRoundTextView
import com.mt.iot.enums.CardReadResultEnum

import java.util.Timer
import java.util.TimerTask

class AddWhiteCardDialog(private val whiteListActivity: WhiteListActivity) : Dialog(whiteListActivity, R.style.K12DialogStyle) {

    private var btnCancel: ShapeRoundTextView? = null
    private var btnEnsure: CardView? = null
    private var llBindCard: LinearLayoutCompat? = null
    private var llBindSuccess: LinearLayoutCompat? = null
    private var tvCard: EditText? = null
    private var tvCardId: TextView? = null
    private var cardId: String = ""

    /**
     * 监听蓝牙回调
     */
    private fun callBack() {
        // Each response hides the activity's progress indicator first, whatever the outcome.
        BleUtils.wmDataPackOfflineCardReadRespCallBack.observe(whiteListActivity) { wmDataPackOfflineCardReadResp ->
            whiteListActivity.dismissProgress()
            // Only cmdType 0 with a SUCCESS result counts as a read; cmdType 0 with another result
            // and any non-zero cmdType both end in the same toast-and-close path.
            if (wmDataPackOfflineCardReadResp.cmdType == 0) {
                if (wmDataPackOfflineCardReadResp.result == CardReadResultEnum.SUCCESS) {
                    cardId = wmDataPackOfflineCardReadResp.cardCode
                    showSuccess(cardId)
                } else {
                    val errorMessage = AndroidCardReadResultEnum.getValue(wmDataPackOfflineCardReadResp.result.code.toInt())
                    // getValue can return null for a code it does not map, and then an empty toast
                    // is shown.
                    whiteListActivity.toast(errorMessage ?: "")
                    dismiss()
                }
            } else {
                val errorMessage = AndroidCardReadResultEnum.getValue(wmDataPackOfflineCardReadResp.result.code.toInt())
                whiteListActivity.toast(errorMessage ?: "")
                dismiss()
            }
        }
    }

    private var mTimer: Timer? = null

    /**
     * 初始化控件
     */
    private fun initView() {
        tvCard = findViewById(R.id.tv_card)
        tvCardId = findViewById(R.id.tv_card_id)
        llBindCard = findViewById(R.id.ll_bind_card)
        llBindSuccess = findViewById(R.id.ll_bind_success)
        btnCancel = findViewById(R.id.btn_cancel)
        btnEnsure = findViewById(R.id.btn_ensure)
    }

    /**
     * Receives the trimmed card name and the card code from the last successful read.
     */
    var confirmCallback: (String, String) -> Unit = { _, _ -> }

    /**
     * Cancel does not dismiss here; the caller decides, and it receives cardId, which is empty if
     * no card was read.
     */
    var cancelCallback: (String) -> Unit = {}

    /**
     * 控件的点击事件
     */
    private fun onClick() {
        btnCancel?.setOnClickListener {
            KeyboardUtils.hideSoftInput(tvCard!!)
            cancelCallback(cardId)
        }
        btnEnsure?.setOnClickListener {
            KeyboardUtils.hideSoftInput(tvCard!!)
            // A blank name is rejected with a toast, and the dialog stays open.
            if (tvCard?.text.isNullOrBlank()) {
                FoxApp.instance().toast.toast(FoxApp.instance().getString(R.string.Enter_card_name))
            } else {
                // dismiss() runs before the callback, so the timer is already stopped when the
                // caller acts.
                dismiss()
                confirmCallback(tvCard?.text.toString().trim(), cardId)
            }
        }
    }


    /**
     * Returns to the waiting state: clears the name and card code, shows the bind panel, and
     * disables confirm with a grey background, so confirm cannot be pressed before a read
     * succeeds.
     */
    private fun showCancel() {
        tvCard?.setText("")
        cardId = ""
        tvCardId?.text = "xxxx"
        llBindCard?.visibility = View.VISIBLE
        llBindSuccess?.visibility = View.GONE
        btnEnsure?.isEnabled = false
        btnEnsure?.setCardBackgroundColor(FoxApp.instance().resources.getColor(R.color._DBE3EA))
    }

    private fun showSuccess(successId: String) {
        // Stopping the timer here keeps the 18-second auto-close from closing the dialog while the
        // user types a name.
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
        tvCard?.setText(tvCard?.text.toString().trim())
        tvCardId?.text = successId
        llBindCard?.visibility = View.GONE
        llBindSuccess?.visibility = View.VISIBLE
        btnEnsure?.isEnabled = true
        btnEnsure?.setCardBackgroundColor(FoxApp.instance().resources.getColor(R.color._0085CA))
    }

    override fun dismiss() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        // The timer is cancelled even when the dialog is hidden, and a second call, e.g. from the
        // timer after a failure response, returns here.
        if (!isShowing) {
            return
        }
        super.dismiss()
    }

    fun getContext_2(): WhiteListActivity = whiteListActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_card)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        onClick()
        callBack()
    }

    override fun onStart() {
        super.onStart()
        // Views are looked up again each time the dialog starts.
        initView()
    }

    override fun show() {
        super.show()
        showCancel()
        // The delay is 1000 * 18 = 18000 ms; if no successful read arrives by then, dismiss()
        // closes the dialog.
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                dismiss()
            }
        }, 1000 * 18)
    }
}
