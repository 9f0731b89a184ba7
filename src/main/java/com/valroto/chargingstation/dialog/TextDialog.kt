package com.valroto.chargingstation.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.valroto.chargingstation.databinding.DialogTextBinding

/**
 * Message dialog: the `text` argument under the title, with the OK and cancel buttons of
 * BasicDialogFragment (_TITLE, _OK, _CANCEL).
 */
class TextDialog : BasicDialogFragment<DialogTextBinding>() {

    interface OnOkListener {
        fun onOk(fm: FragmentManager)
    }

    interface OkClick {
        fun okClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvText.text = arguments?.getString("text") ?: ""
    }

    /**
     * The listener gets the manager this dialog was shown with, and closes the dialog itself.
     */
    fun setOnOkClick(listener: OnOkListener) {
        onOkClick = { listener.onOk(parentFragmentManager) }
    }

    /**
     * The callback cannot reach the dialog, so the dialog closes before it runs.
     */
    fun setOnOkClick(click: OkClick) {
        onOkClick = {
            dismissAllowingStateLoss()
            click.okClick()
        }
    }
}
