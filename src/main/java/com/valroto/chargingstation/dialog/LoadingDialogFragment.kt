/*
 * Shows a loading indicator dialog with a transparent, undimmed background and one line of text.
 * The text can be given through setMessage before or after the fragment is attached. A null
 * message falls back to the Loading string resource.
 */
package com.valroto.chargingstation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ThreadUtils
import com.valroto.chargingstation.R

class LoadingDialogFragment : DialogFragment() {

    private var message: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Taps outside the dialog do not close it, but the dialog can still be cancelled, for
            // example with the back key.
            setCanceledOnTouchOutside(false)
            setCancelable(true)
            window?.setDimAmount(0f)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.dialog_loading_http, container, false)
        val tvLoading = view.findViewById<TextView>(R.id.tv_loading)
        // Uses a message stored by setMessage before the view was built, if there is one.
        tvLoading.text = message ?: getString(R.string.Loading)
        return view
    }

    fun setMessage(msg: String?) {
        // Posted to the UI thread so that it can be called from any thread. Once the fragment is
        // added, the text view is updated directly and the message field is left unchanged.
        ThreadUtils.runOnUiThread {
            if (this.isAdded) {
                dialog?.findViewById<TextView>(R.id.tv_loading)?.text = msg ?: getString(R.string.Loading)
            } else {
                this.message = msg
            }
        }
    }

}
