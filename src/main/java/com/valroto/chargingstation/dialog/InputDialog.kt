/*
 * Shows a text field set up from the arguments bundle (hint, whether the reminder line is visible,
 * and a character limit), and on OK closes itself and opens a TextDialog asking for confirmation.
 * Only that second dialog's OK passes the trimmed input to confirm, so the caller sets confirm
 * before showing and supplies the confirmation message under the text key.
 */
package com.valroto.chargingstation.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.os.bundleOf
import com.valroto.chargingstation.R
import com.valroto.chargingstation.databinding.DialogInputBinding

/**
 * 输入弹窗
 */
class InputDialog : BasicDialogFragment<DialogInputBinding>() {
    /**
     * Argument keys read in onViewCreated; callers build the bundle with these names.
     */
    companion object {
        const val hint = "hint"
        const val showRemind = "showRemind"
        const val text = "text"
        const val length = "length"
    }

    /**
     * Receives the trimmed input text; the default does nothing, so nothing happens on
     * confirmation until a caller replaces it.
     */
    var confirm: (Any) -> Unit = {}


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etInputContent.hint = arguments?.getString(hint)?:""
        binding.tvRemind.visibility =
            if (arguments?.getBoolean(showRemind,false)==true) View.VISIBLE else View.GONE

        // A missing arguments bundle gives a limit of 30. A bundle without the length key also
        // gives a limit of 30.
        val length = arguments?.getInt(length, 30)?:30
        binding.etInputContent.filters = arrayOf(InputFilter.LengthFilter(length))

        val text = arguments?.getString(text)?:""

        setOnOkClick {
           dismissAllowingStateLoss()
           val dialog: TextDialog = TextDialog()
           dialog.arguments = bundleOf(
                "_TITLE" to getString(R.string.Remind),
                InputDialog.text to text,
                "_OK" to getString(R.string.Confirm),
                "_CANCEL" to getString(R.string.Cancel)
           )
            dialog.setOnOkClick {
                dialog.dismissAllowingStateLoss()
                confirm.invoke(binding.etInputContent.text.toString().trim())
            }
            dialog.show(requireActivity().supportFragmentManager,
                getString(R.string.Whether_to_exit_the_current_account)
            )
        }
    }
}
