/*
 * Asks for one line of text, capped at 100 characters, and passes the trimmed input to confirm
 * after dismissing. The hint comes from the arguments under the hint key.
 */
package com.valroto.chargingstation.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.valroto.chargingstation.databinding.DialogInputBinding

class AddSubAccountDialog : BasicDialogFragment<DialogInputBinding>() {

    /**
     * Receives the input as a String, for example "  ab " arrives as "ab".
     */
    var confirm: (Any) -> Unit = {}

    companion object {
        const val text = "text"
        const val hint = "hint"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etInputContent.hint = arguments?.getString(hint) ?: ""

        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = InputFilter.LengthFilter(100) //限制最大输入限制
        // This replaces any filters set in the layout.
        binding.etInputContent.filters = filters as Array<out InputFilter>
        setOnOkClick {
            dismissAllowingStateLoss()
            confirm(binding.etInputContent.text.toString().trim())
        }
    }
}
