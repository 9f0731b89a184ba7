/*
 * Shows a biometric-login switch and lets the user toggle it. init reads the saved state into
 * isChecked and draws the matching switch icon. The click handler turns the switch off directly,
 * but turning it on goes through BiometricUtils.init. The back button always returns RESULT_OK.
 */
package com.valroto.chargingstation.ui

import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityBiometricBinding
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.util.BiometricUtils

class BiometricActivity : ViewBindingActivity<ActivityBiometricBinding>() {

    /**
     * Mirrors the stored switch state; it is set in init and changed only by the switch click
     * handler.
     */
    var isChecked = false

    override fun init() {
        setTitleBarTitle(findViewById(R.id.title), getString(R.string.biometrics))
        isChecked = BiometricUtils.getUserBiometricSwitch()
        binding.ivSwitch.setBackgroundResource(if (isChecked) R.mipmap.icon_checked else R.mipmap.icon_uncheck)
    }

    override fun resume() {
    }

    override fun onClick() {
        binding.title.llBack.setOnClickListener {
            setResult(RESULT_OK)
            finishActivity()
        }
        binding.ivSwitch.OnClickListener {
            if (isChecked) {
                isChecked = false
                BiometricUtils.updateUserBiometricSwitch(isChecked)
                binding.ivSwitch.setBackgroundResource(
                    if (isChecked) R.mipmap.icon_checked
                    else R.mipmap.icon_uncheck
                )
            } else
                BiometricUtils.init(this, {
                    isChecked = true
                    BiometricUtils.updateUserBiometricSwitch(isChecked)
                    binding.ivSwitch
                        .setBackgroundResource(
                            if (isChecked) R.mipmap.icon_checked
                            else R.mipmap.icon_uncheck
                        )
                }) {
                    BiometricUtils.showSettingDialog(this, "biometric")
                }
        }
    }

}
