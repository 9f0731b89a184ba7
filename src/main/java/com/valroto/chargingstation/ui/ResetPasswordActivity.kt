package com.valroto.chargingstation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityResetPasswordBinding
import com.valroto.chargingstation.entity.ResetPasswordRequest
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.login.model.LoginModel
import com.valroto.chargingstation.util.Md5Util

/**
 * Changes the password of the logged-in account, whose mail ProfileFragment passes as
 * "UserName", with a captcha sent to that mail.
 */
class ResetPasswordActivity : ViewBindingActivity<ActivityResetPasswordBinding>() {

    private val viewModel: LoginModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginModel(mDialogViewModel) as T
        })[LoginModel::class.java]
    }

    private var userName = ""

    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.Change_Password))
        userName = intent.getStringExtra("UserName") ?: ""
    }

    override fun observe() {
        viewModel.captchaSend.observe(this) {
            dismissProgress()
            toast(getString(R.string.Verification_code_sent_successfully))
        }
        viewModel.resetPassword.observe(this) {
            dismissProgress()
            toast(getString(R.string.Reset_successfully))
            finishActivity()
        }
    }

    override fun onClick() {
        binding.stvGetCode.OnClickListener {
            showWaitingMessage()
            viewModel.captchaSend("reset", userName)
        }
        binding.cvSubmit.OnClickListener {
            val code = binding.etCode.text.toString().trim()
            val password = binding.etPassword.text.toString()
            if (code.isEmpty()) {
                toast(getString(R.string.Verification_code_shall_not_be_null))
                return@OnClickListener
            }
            if (password.isEmpty()) {
                toast(getString(R.string.Password_shall_not_be_null))
                return@OnClickListener
            }
            showWaitingMessage()
            // The new password goes out hashed, as LoginModel.login sends it.
            viewModel.resetPassword(ResetPasswordRequest(userName, Md5Util.parseStrToMd5L32(password) ?: "", code))
        }
    }

    override fun resume() {
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }
}
