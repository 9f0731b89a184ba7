/*
 * Checks where a launch leads. With the app's and the country stores cleared, it opens
 * SelectCountryActivity. Once an accessToken is saved, it opens MainActivity, whose record and
 * profile tabs each add their fragment after MainFragment.
 */
package com.valroto.chargingstation

import com.blankj.utilcode.util.SPUtils
import com.valroto.chargingstation.ui.MainFragment
import com.valroto.chargingstation.ui.ProfileFragment
import com.valroto.chargingstation.ui.RecordFragment
import com.valroto.chargingstation.ui.login.SelectCountryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun freshInstallAsksForTheCountryAndASavedTokenOpensTheMainScreen() {
        // A fresh install: SPUtils keeps its stores across tests.
        listOf("spUtils", "sp_country").forEach { SPUtils.getInstance(it).clear() }
        AppDriver.startCloud()
        assertEquals(SelectCountryActivity::class.java, AppDriver.launch().javaClass)

        // Any accessToken value in the default store is enough for the next launch to reach
        // MainActivity.
        SPUtils.getInstance().put("accessToken", "saved")
        val main = AppDriver.launch() as MainActivity
        main.findViewById<android.view.View>(R.id.ll_record).performClick()
        main.findViewById<android.view.View>(R.id.ll_profile).performClick()
        // Ticks 300 ms so the fragments for both tab clicks are added before the list is read.
        AppDriver.idleUntil(300)
        val tabs = main.supportFragmentManager.fragments.map { it.javaClass }
        assertEquals(listOf(MainFragment::class.java, RecordFragment::class.java, ProfileFragment::class.java), tabs)
    }
}
