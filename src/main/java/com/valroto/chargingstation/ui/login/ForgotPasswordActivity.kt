package com.valroto.chargingstation.ui.login

import android.content.Intent
import com.valroto.chargingstation.R
import com.valroto.chargingstation.databinding.ActivityForgotPasswordBinding
import com.valroto.chargingstation.entity.ResetPasswordRequest
import com.valroto.chargingstation.ext.OnClickListener

/**
 * Sets a new password for a mail account with a captcha sent to that mail. Started by
 * LoginActivity with REQUEST_FORGET_PASSWORD; on success it returns RESULT_OK with the mail as
 * "UserName".
 */
class ForgotPasswordActivity : CaptchaActivity<ActivityForgotPasswordBinding>() {

    private var email = ""

    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.Forgot_password))
    }

    override fun observe() {
        super.observe()
        viewModel.resetPassword.observe(this) {
            dismissProgress()
            toast(getString(R.string.Reset_successfully))
            setResult(RESULT_OK, Intent().putExtra("UserName", email))
            finishActivity()
        }
    }

    override fun onClick() {
        binding.stvGetCode.OnClickListener {
            sendCaptcha("reset", binding.etEmail.text.toString().trim())
        }
        binding.cvSubmit.OnClickListener {
            val mail = binding.etEmail.text.toString().trim()
            val code = binding.etCode.text.toString().trim()
            val hashed = hashedPassword(mail, code, binding.etPassword.text.toString()) ?: return@OnClickListener
            email = mail
            showWaitingMessage()
            viewModel.resetPassword(ResetPasswordRequest(mail, hashed, code))
        }
    }
}
