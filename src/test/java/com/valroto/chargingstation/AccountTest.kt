package com.valroto.chargingstation

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.valroto.chargingstation.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.CloudStandIn

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun fresh() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        listOf("", "sp_country", Contants.BIOMETRIC).forEach { SPUtils.getInstance(it.ifEmpty { "spUtils" }).clear() }
        AppDriver.startCloud()
        SPUtils.getInstance("sp_country").put(Contants.SELECT_COUNTRY_KEY, true)
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** From the start to the login screen, signs in with [email] and [password]. */
    private fun signIn(email: String, password: String): Activity {
        val login = AppDriver.launch()
        assertEquals(LoginActivity::class.java, login.javaClass)
        login.type(R.id.et_email, email)
        login.type(R.id.et_password, password)
        login.click(R.id.cv_sign_in)
        return login
    }

    @Test
    fun logIn() {
        CloudStandIn.seedAccount("ann@example.com", "secret1")
        val login = signIn("ann@example.com", "wrong")
        AppDriver.idleUntil(3000)
        println("TOASTS " + ShadowToast.shownToastCount() + " " + ShadowToast.getLatestToast()?.view + " " + FoxApp.instance().toast.msg)
        println("WINDOWS " + org.robolectric.shadows.ShadowWindowManagerGlobal.getViewRootImpls().map { it.view })
        assertEquals(login.getString(R.string.Password_error), ShadowToast.getTextOfLatestToast())
        assertTrue(!login.isFinishing)

        signIn("ann@example.com", "secret1")
        assertEquals(MainActivity::class.java, AppDriver.next().javaClass)
        val sp = SPUtils.getInstance()
        assertTrue(CloudStandIn.account("ann@example.com") != null && sp.getString("accessToken").isNotEmpty())
        assertTrue(sp.getString("refreshToken").isNotEmpty() && sp.getLong("expiresTime") > System.currentTimeMillis())
        assertEquals(10, sp.getInt("userType"))
    }
}
