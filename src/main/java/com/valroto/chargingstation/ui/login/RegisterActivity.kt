package com.valroto.chargingstation.ui.login

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityRegisterBinding
import com.valroto.chargingstation.entity.RegisterRequest
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.WebActivity
import com.valroto.chargingstation.ui.login.model.LoginModel
import com.valroto.chargingstation.util.Md5Util

/**
 * Registers a mail account with a captcha sent to that mail. Started by LoginActivity with
 * REQUEST_REGISTER; on success it returns RESULT_OK with the mail as "UserName".
 */
class RegisterActivity : ViewBindingActivity<ActivityRegisterBinding>() {

    private val viewModel: LoginModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginModel(mDialogViewModel) as T
        })[LoginModel::class.java]
    }

    private var email = ""

    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.Register))
    }

    override fun observe() {
        viewModel.captchaSend.observe(this) {
            dismissProgress()
            toast(getString(R.string.Verification_code_sent_successfully))
        }
        viewModel.register.observe(this) {
            dismissProgress()
            toast(getString(R.string.Register_successfully))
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
            viewModel.captchaSend("register", mail)
        }
        binding.tvAgreement.OnClickListener {
            startActivity(bundleOf(
                "title" to getString(R.string.User_Agreement),
                "url" to getString(R.string.Agreement)
            ).let {
                Intent(this, WebActivity::class.java).putExtras(it)
            })
        }
        binding.cvSignUp.OnClickListener {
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
            if (password != binding.etPasswordConfirm.text.toString()) {
                toast(getString(R.string.Inconsistent_password_input))
                return@OnClickListener
            }
            if (!binding.cbAgree.isChecked) {
                toast(getString(R.string.Please_check_the_user_agreement))
                return@OnClickListener
            }
            email = mail
            showWaitingMessage()
            // The password goes out hashed, as LoginModel.login sends it.
            viewModel.register(RegisterRequest(code, Md5Util.parseStrToMd5L32(password) ?: "", mail))
        }
    }

    override fun resume() {
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }
}
