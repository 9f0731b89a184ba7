package com.valroto.chargingstation.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.ui.login.model.LoginModel
import com.valroto.chargingstation.util.Md5Util

/**
 * A screen that sends a captcha to a mail through LoginModel and then takes the captcha with a
 * password: register, forgot password and change password.
 */
abstract class CaptchaActivity<T : ViewBinding> : ViewBindingActivity<T>() {

    protected val viewModel: LoginModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginModel(mDialogViewModel) as T
        })[LoginModel::class.java]
    }

    override fun observe() {
        viewModel.captchaSend.observe(this) {
            dismissProgress()
            toast(getString(R.string.Verification_code_sent_successfully))
        }
    }

    /** Sends a captcha of [type] ("register" or "reset") to [mail]. */
    protected fun sendCaptcha(type: String, mail: String) {
        if (mail.isEmpty()) {
            toast(getString(R.string.Email_cannot_be_empty))
            return
        }
        showWaitingMessage()
        viewModel.captchaSend(type, mail)
    }

    /**
     * The password hashed as LoginModel.login sends it, once [mail], [code] and [password] are
     * filled; else null after saying which is missing.
     */
    protected fun hashedPassword(mail: String, code: String, password: String): String? {
        val missing = when {
            mail.isEmpty() -> R.string.Email_cannot_be_empty
            code.isEmpty() -> R.string.Verification_code_shall_not_be_null
            password.isEmpty() -> R.string.Password_shall_not_be_null
            else -> return Md5Util.parseStrToMd5L32(password) ?: ""
        }
        toast(getString(missing))
        return null
    }

    override fun resume() {
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }
}
