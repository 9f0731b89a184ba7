package com.valroto.chargingstation.ui.login

import android.content.Intent
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityErrorLoginBinding
import com.valroto.chargingstation.ext.OnClickListener

/**
 * The screen FoxApp's crash handler (CaocConfig) opens after an uncaught crash. Its button starts
 * the app again from LauncherWelcomeActivity in a fresh task.
 */
class ErrorLoginActivity : ViewBindingActivity<ActivityErrorLoginBinding>() {

    override fun init() {
    }

    override fun onClick() {
        binding.cvSignIn.OnClickListener {
            val intent = Intent(this, LauncherWelcomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun resume() {
    }
}
