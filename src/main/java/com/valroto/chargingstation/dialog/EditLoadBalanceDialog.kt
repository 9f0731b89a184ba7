/*
 * Shows a one-field text input dialog whose hint and maximum length come from fragment arguments;
 * on OK it dismisses itself and passes the trimmed text to the confirm callback.
 */
package com.valroto.chargingstation.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.valroto.chargingstation.R
import com.valroto.chargingstation.databinding.DialogInputBinding

class EditLoadBalanceDialog : BasicDialogFragment<DialogInputBinding>() {

    var confirm: (Any) -> Unit = {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etInputContent.apply {
            hint = arguments?.getString(Companion.hint) ?: getString(R.string.Enter_charging_station_name)
            // If there is no maxLength argument, or no arguments at all, input is capped at 10
            // characters.
            filters =
                arrayOf(InputFilter.LengthFilter(arguments?.getInt(Companion.maxLength, 10) ?: 10))
        }
        setOnOkClick {
            dismissAllowingStateLoss()
            confirm(binding.etInputContent.text.toString().trim())
        }
    }

    companion object {
        const val hint = "hint"
        const val text = "text"
        const val maxLength = "_maxLength"
    }
}
