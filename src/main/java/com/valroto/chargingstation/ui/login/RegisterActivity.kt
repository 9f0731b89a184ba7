/*
 * Runs the sign-up form on top of CaptchaActivity. Get code sends a "register" captcha. Sign up
 * checks the fields in a fixed order: an empty mail, code or password first, then the repeated
 * password, then the agreement box. Only then does it send the MD5 digest with the code and mail.
 * The register observer finishes the screen with the remembered mail.
 */
package com.valroto.chargingstation.ui.login

import android.content.Intent
import androidx.core.os.bundleOf
import com.valroto.chargingstation.R
import com.valroto.chargingstation.databinding.ActivityRegisterBinding
import com.valroto.chargingstation.entity.RegisterRequest
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.WebActivity

/**
 * Registers a mail account with a captcha sent to that mail. Started by LoginActivity with
 * REQUEST_REGISTER; on success it returns RESULT_OK with the mail as "UserName".
 */
class RegisterActivity : CaptchaActivity<ActivityRegisterBinding>() {

    /**
     * Set only after every check passes, so the result carries the mail that was sent even if the
     * field changes while the request runs.
     */
    private var email = ""

    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.Register))
    }

    override fun observe() {
        // Keeps the captcha-sent handler from CaptchaActivity.
        super.observe()
        viewModel.register.observe(this) {
            dismissProgress()
            toast(getString(R.string.Register_successfully))
            setResult(RESULT_OK, Intent().putExtra("UserName", email))
            finishActivity()
        }
    }

    override fun onClick() {
        binding.stvGetCode.OnClickListener {
            sendCaptcha("register", binding.etEmail.text.toString().trim())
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
            // A null here means hashedPassword has already shown which field is empty.
            val hashed = hashedPassword(mail, code, password) ?: return@OnClickListener
            // Both are compared untrimmed, so a trailing space in only one field counts as a
            // mismatch.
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
            viewModel.register(RegisterRequest(code, hashed, mail))
        }
    }
}
