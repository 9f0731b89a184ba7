/*
 * stvGetCode sends a "reset" captcha to userName through the base class's sendCaptcha. cvSubmit
 * trims the code and passes mail, code and password to hashedPassword. A null result stops the
 * submit; otherwise a ResetPasswordRequest is sent. The resetPassword observer is registered after
 * the base observers and closes the screen on any value it receives.
 */
package com.valroto.chargingstation.ui

import com.valroto.chargingstation.R
import com.valroto.chargingstation.databinding.ActivityResetPasswordBinding
import com.valroto.chargingstation.entity.ResetPasswordRequest
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.login.CaptchaActivity

/**
 * Changes the password of the logged-in account, whose mail ProfileFragment passes as
 * "UserName", with a captcha sent to that mail.
 */
class ResetPasswordActivity : CaptchaActivity<ActivityResetPasswordBinding>() {

    private var userName = ""

    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.Change_Password))
        // A missing extra leaves userName empty, and both the captcha and the reset are then sent
        // for an empty mail.
        userName = intent.getStringExtra("UserName") ?: ""
    }

    override fun observe() {
        super.observe()
        viewModel.resetPassword.observe(this) {
            dismissProgress()
            toast(getString(R.string.Reset_successfully))
            finishActivity()
        }
    }

    override fun onClick() {
        binding.stvGetCode.OnClickListener {
            sendCaptcha("reset", userName)
        }
        binding.cvSubmit.OnClickListener {
            val code = binding.etCode.text.toString().trim()
            // The password is not trimmed, unlike the code, so leading and trailing spaces stay
            // part of it.
            val hashed = hashedPassword(userName, code, binding.etPassword.text.toString()) ?: return@OnClickListener
            showWaitingMessage()
            viewModel.resetPassword(ResetPasswordRequest(userName, hashed, code))
        }
    }
}
