package com.valroto.chargingstation.ui.login

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityForgotPasswordBinding
import com.valroto.chargingstation.entity.ResetPasswordRequest
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.login.model.LoginModel
import com.valroto.chargingstation.util.Md5Util

/**
 * Sets a new password for a mail account with a captcha sent to that mail. Started by
 * LoginActivity with REQUEST_FORGET_PASSWORD; on success it returns RESULT_OK with the mail as
 * "UserName".
 */
class ForgotPasswordActivity : ViewBindingActivity<ActivityForgotPasswordBinding>() {

    private val viewModel: LoginModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginModel(mDialogViewModel) as T
        })[LoginModel::class.java]
    }

    private var email = ""

    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.Forgot_password))
    }

    override fun observe() {
        viewModel.captchaSend.observe(this) {
            dismissProgress()
            toast(getString(R.string.Verification_code_sent_successfully))
        }
        viewModel.resetPassword.observe(this) {
            dismissProgress()
            toast(getString(R.string.Reset_successfully))
            setResult(RESULT_OK, Intent().putExtra("UserName", email))
            finishActivity()
        }
    }

    override fun onClick() {
        binding.stvGetCode.OnClickListener {
            val mail = binding.etEmail.text.toString().trim()
            if (mail.isEmpty()) {
                toast(getString(R.string.Email_cannot_be_empty))
                return@OnClickListener
            }
            showWaitingMessage()
            viewModel.captchaSend("reset", mail)
        }
        binding.cvSubmit.OnClickListener {
            val mail = binding.etEmail.text.toString().trim()
            val code = binding.etCode.text.toString().trim()
            val password = binding.etPassword.text.toString()
            if (mail.isEmpty()) {
                toast(getString(R.string.Email_cannot_be_empty))
                return@OnClickListener
            }
            if (code.isEmpty()) {
                toast(getString(R.string.Verification_code_shall_not_be_null))
                return@OnClickListener
            }
            if (password.isEmpty()) {
                toast(getString(R.string.Password_shall_not_be_null))
                return@OnClickListener
            }
            email = mail
            showWaitingMessage()
            // The new password goes out hashed, as LoginModel.login sends it.
            viewModel.resetPassword(ResetPasswordRequest(mail, Md5Util.parseStrToMd5L32(password) ?: "", code))
        }
    }

    override fun resume() {
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }
}
