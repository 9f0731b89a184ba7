/*
 * Shows a full-screen splash, then after a 500 ms timer routes by stored state. It opens the main
 * screen when a saved access token exists, otherwise login if a country has already been chosen,
 * otherwise country selection. The timer is kept in a field so onDestroy can cancel a pending
 * route, and onRestart ends the whole process instead of showing the splash again.
 */
package com.valroto.chargingstation.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.MainActivity
import com.valroto.chargingstation.R
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.util.StatusBarUtils
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess
import com.blankj.utilcode.util.SPUtils

class LauncherWelcomeActivity : AppCompatActivity() {
    private var timer: Timer? = null
    private fun setUi() {
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            // Runs on the java.util.Timer background thread. finish afterwards removes the splash
            // from the back stack, so Back from the next screen does not return here.
            override fun run() {
                var intent: Intent
                val accessToken = SPUtils.getInstance().getString("accessToken")
                if (accessToken == null || accessToken == "") {
                    var countryBol = SPUtils.getInstance("sp_country")
                        .getBoolean(Contants.SELECT_COUNTRY_KEY, false)
                    if (countryBol) {
                        intent = Intent(this@LauncherWelcomeActivity, LoginActivity::class.java)
                    } else {
                        intent = Intent(this@LauncherWelcomeActivity, SelectCountryActivity::class.java)
                        // This extra makes SelectCountryActivity hide its back control, since this
                        // screen finishes right after starting it.
                        intent.putExtra("todo", "welcome")
                    }
                } else {
                    intent = Intent(this@LauncherWelcomeActivity, MainActivity::class.java)
                    // Hands the stored token to ApiManager before the main screen starts.
                    ApiManager.token = accessToken
                }
                startActivity(intent)
                finish()
            }
        }, 500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreen(this,true)
        setContentView(R.layout.activity_launcher_welcome)
        window.statusBarColor = getColor(R.color._00FFFFFF)
        setUi()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        finish()
        Process.killProcess(Process.myPid())
        exitProcess(0);
    }

    override fun onResume() {
        super.onResume()
    }
}
