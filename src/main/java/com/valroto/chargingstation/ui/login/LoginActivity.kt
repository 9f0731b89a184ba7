package com.valroto.chargingstation.ui.login

import android.content.Intent
import android.text.InputType
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valroto.chargingstation.MainActivity
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityLoginBinding
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.login.model.LoginModel
import com.valroto.chargingstation.util.BiometricUtils
import com.valroto.chargingstation.util.IntentImp
import com.valroto.chargingstation.util.Md5Util
import com.valroto.chargingstation.util.Utils
import com.blankj.utilcode.util.SPUtils

/**
 * Logs in with mail and password, or, when the biometric switch of the last user is on, with a
 * biometric check that replays that user's stored password digest. other_login switches between
 * the two forms; it shows only while the biometric switch is on.
 */
class LoginActivity : ViewBindingActivity<ActivityLoginBinding>() {

    private val viewModel: LoginModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginModel(mDialogViewModel) as T
        })[LoginModel::class.java]
    }

    /**
     * The mail used by the login in flight; saved as UserName once it succeeds.
     */
    private var userName = ""

    private var showPassword = false

    private fun showLoginType(biometric: Boolean) {
        binding.includeBiometric.root.visibility = if (biometric) View.VISIBLE else View.GONE
        binding.includeMailPwd.root.visibility = if (biometric) View.GONE else View.VISIBLE
        binding.otherLogin.text = getString(if (biometric) R.string.account_login else R.string.one_click_login)
    }

    private fun login(email: String, md5: String) {
        userName = email
        showWaitingMessage()
        viewModel.login(email, md5)
    }

    override fun init() {
        // The biometric switch is stored per UserName, so it is on only for a user who has logged
        // in here before.
        val biometric = BiometricUtils.getUserBiometricSwitch()
        binding.otherLogin.visibility = if (biometric) View.VISIBLE else View.GONE
        binding.includeBiometric.tvMail.text = Utils.maskEmail(SPUtils.getInstance().getString("UserName"))
        showLoginType(biometric)
    }

    override fun observe() {
        viewModel.login.observe(this) {
            dismissProgress()
            SPUtils.getInstance().put("UserName", userName)
            toast(getString(R.string.Log_in_successfully))
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        // The cloud's message is already shown by the request; the screen stays.
        viewModel.loginError.observe(this) {
            dismissProgress()
        }
    }

    override fun onClick() {
        binding.includeMailPwd.cvSignIn.OnClickListener {
            val email = binding.includeMailPwd.etEmail.text.toString().trim()
            val password = binding.includeMailPwd.etPassword.text.toString()
            if (email.isEmpty()) {
                toast(getString(R.string.Email_cannot_be_empty))
                return@OnClickListener
            }
            if (password.isEmpty()) {
                toast(getString(R.string.Password_shall_not_be_null))
                return@OnClickListener
            }
            login(email, Md5Util.parseStrToMd5L32(password) ?: "")
        }
        binding.includeMailPwd.ivHidePassword.OnClickListener {
            showPassword = !showPassword
            binding.includeMailPwd.ivHidePassword.setImageResource(
                if (showPassword) R.mipmap.icon_password_show else R.mipmap.icon_password_hide
            )
            binding.includeMailPwd.etPassword.inputType = if (showPassword)
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.includeMailPwd.etPassword.setSelection(binding.includeMailPwd.etPassword.text?.length ?: 0)
        }
        binding.includeBiometric.ivBiometric.OnClickListener {
            BiometricUtils.init(this, {
                // The password digest stored by the last successful login of this user is sent
                // again.
                val password = SPUtils.getInstance().getString("login-password")
                if (password.isNullOrEmpty()) {
                    toast(getString(R.string.please_log_in_with_your_account_and_password_first))
                    showLoginType(false)
                } else {
                    login(SPUtils.getInstance().getString("UserName").orEmpty(), password)
                }
            }) {
                toast(getString(R.string.authentication_error_please_try_again_or_use_another_login_method))
            }
        }
        binding.otherLogin.OnClickListener {
            showLoginType(binding.includeBiometric.root.visibility != View.VISIBLE)
        }
        binding.tvSignUp.OnClickListener {
            startActivity<RegisterActivity>(null, IntentImp.REQUEST_REGISTER)
        }
        binding.tvForgotPassword.OnClickListener {
            startActivity<ForgotPasswordActivity>(null, IntentImp.REQUEST_FORGET_PASSWORD)
        }
    }

    /**
     * Register and forgot password hand back the mail they worked on, which is put into the mail
     * field with the mail and password form shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == IntentImp.REQUEST_REGISTER || requestCode == IntentImp.REQUEST_FORGET_PASSWORD)
            && resultCode == RESULT_OK
        ) {
            binding.includeMailPwd.etEmail.setText(data?.getStringExtra("UserName"))
            binding.includeMailPwd.etPassword.setText("")
            showLoginType(false)
        }
    }

    override fun resume() {
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }
}
