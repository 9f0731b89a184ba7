/*
 * Shows device details from the fragment arguments: a serial number, a software version, a date
 * built from the zb millisecond value, and up to three MAC addresses. Callers fill the bundle
 * under the companion keys before showing the dialog. Each row is hidden when its value is absent.
 * The confirm button runs cancelClick and then dismisses.
 */
package com.valroto.chargingstation.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.valroto.chargingstation.R
import com.valroto.chargingstation.databinding.DialogChargeAboutBinding
import com.valroto.chargingstation.util.DateUtil

class AboutDialog : BasicDialogFragment<DialogChargeAboutBinding>() {

    /**
     * Bundle keys the caller must use; each key string equals its constant's name.
     */
    companion object {
        const val sn = "sn"
        const val soft = "soft"
        const val zb = "zb"
        const val wifiMac = "wifiMac"
        const val lan1Mac = "lan1Mac"
        const val lan2Mac = "lan2Mac"
    }

    /**
     * The default only dismisses; callers can replace it to react to the confirm button.
     */
    var cancelClick: (View) -> Unit = {
        dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sn = arguments?.getString(sn) ?: ""
        // The version row is hidden only when there are no arguments or the key is absent; an
        // empty string keeps it visible.
        val soft = arguments?.getString(soft) ?: run {
            binding.tvChargeSoft.visibility = View.GONE
            ""
        }
        // getLong returns 0 for a missing key, so both 0 and null hide the date row below.
        val zb = arguments?.getLong(zb)

        binding.tvChargeSn.text = "SN:  $sn"
        binding.tvChargeSoft.text = "${getString(R.string.Software_Version)} : $soft"

        if (zb != null && zb != 0L) {
            binding.tvZb.visibility = View.VISIBLE
            binding.tvZb.text = "${getString(R.string.Warranty_expiration_date)} : ${DateUtil.millisToString(zb.toString(), DateUtil.dateSdf)}"
        } else {
            binding.tvZb.visibility = View.GONE
        }
        val wifiMac = arguments?.getString(wifiMac)
        // A null value hides the row, but an empty string leaves it visible with the layout's own
        // text, because the text is set only for non-empty values.
        if (wifiMac == null) {
            binding.tvWifiMac.visibility = View.GONE
        }
        if (!wifiMac.isNullOrEmpty()) {
            binding.tvWifiMac.text = "WiFi MAC : $wifiMac"
        }
        val lan1Mac = arguments?.getString(lan1Mac)
        if (lan1Mac == null) {
            binding.tvLan1Mac.visibility = View.GONE
        }
        if (!lan1Mac.isNullOrEmpty()) {
            binding.tvLan1Mac.text = "LAN1 MAC : $lan1Mac"
        }
        val lan2Mac = arguments?.getString(lan2Mac)
        if (lan2Mac == null) {
            binding.tvLan2Mac.visibility = View.GONE
        }
        if (!lan2Mac.isNullOrEmpty()) {
            binding.tvLan2Mac.text = "LAN2 MAC : $lan2Mac"
        }


        // Dismisses after cancelClick even if a replaced handler does not dismiss.
        binding.btnSure.setOnClickListener {
            cancelClick(it)
            dismissAllowingStateLoss()
        }
    }
}
