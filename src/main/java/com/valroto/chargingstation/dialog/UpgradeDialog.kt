package com.valroto.chargingstation.dialog

import android.os.Bundle
import android.view.View
import com.valroto.chargingstation.databinding.DialogTextBinding

/**
 * Offers a charger firmware update: the `text` argument under the title, Upgrade as OK and the
 * cancel label the caller picks (back for a mandatory update).
 */
class UpgradeDialog : BasicDialogFragment<DialogTextBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvText.text = arguments?.getString("text") ?: ""
    }
}
