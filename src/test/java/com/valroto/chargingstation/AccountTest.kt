package com.valroto.chargingstation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.valroto.chargingstation.ui.AddSubAccountActivity
import com.valroto.chargingstation.ui.BiometricActivity
import com.valroto.chargingstation.ui.EditUserActivity
import com.valroto.chargingstation.ui.ProfileFragment
import com.valroto.chargingstation.ui.ResetPasswordActivity
import com.valroto.chargingstation.ui.WebActivity
import com.valroto.chargingstation.ui.login.ErrorLoginActivity
import com.valroto.chargingstation.ui.login.ForgotPasswordActivity
import com.valroto.chargingstation.ui.login.LauncherWelcomeActivity
import com.valroto.chargingstation.ui.login.LoginActivity
import com.valroto.chargingstation.ui.login.RegisterActivity
import com.valroto.chargingstation.ui.login.SelectCountryActivity
import com.yanzhenjie.recyclerview.SwipeMenuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import standin.CloudStandIn

/** The account jobs, each from the start through the app's own screens. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A getter, so each use reads the default SPUtils instance afresh.
     */
    private val sp get() = SPUtils.getInstance()

    @Before
    fun fresh() {
        AppDriver.startCloud()
        // Marking a region as already chosen makes launch open the login screen; the region test
        // clears this flag to see the first-start screen.
        SPUtils.getInstance("sp_country").put(Contants.SELECT_COUNTRY_KEY, true)
        CloudStandIn.seedAccount("ann@example.com", "secret1")
        // The app's permissions were granted on an earlier start (MainFragment asks for these).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * The !! makes a missing view id fail at once instead of the later assert.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick()
    /**
     * An activity click searches the whole window's view tree for the id.
     */
    private fun Activity.click(id: Int) = window.decorView.click(id)

    /**
     * Runs the looper for at most 10 seconds until done holds, failing the test if it never does.
     */
    private fun waitFor(done: () -> Boolean) = assertTrue(AppDriver.idleUntil(10000, done))

    /** Like AppDriver.next(), for the screen of [cls], keeping its controller (to pause and resume it). */
    private fun <T : Activity> nextOf(cls: Class<T>): ActivityController<T> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // The poll takes each started intent off the queue, so the next call sees only later
        // starts.
        waitFor { intent = app.nextStartedActivity; intent != null }
        assertEquals(cls.name, intent?.component?.className)
        // setup runs create, start and resume, and the 300 ms idle lets the new screen's first
        // work run before the caller checks it.
        return Robolectric.buildActivity(cls, intent).setup().also { AppDriver.idleUntil(300) }
    }

    /** The result [done] set, handed back to [to] as the system does when [done] finishes. */
    private fun giveResult(to: Activity, done: Activity) {
        // The finished screen must be finishing before its result is handed back.
        assertTrue(done.isFinishing)
        val request = shadowOf(to).nextStartedActivityForResult
        // The request's intent, plus the result code and data the finished screen set, are
        // delivered to to as its onActivityResult.
        shadowOf(to).receiveResult(request.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
    }

    private fun FragmentActivity.dialog(tag: String): View {
        // Dialogs are shown asynchronously, so the lookup waits for the fragment before taking its
        // view.
        waitFor { supportFragmentManager.findFragmentByTag(tag) != null }
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }


    /** From the start, logged in as ann: the main screen. */
    private fun loggedIn(): ActivityController<MainActivity> {
        AppDriver.signIn(AppDriver.launch() as LoginActivity, "ann@example.com", "secret1")
        // The activity started after a successful sign-in must be the main screen.
        return nextOf(MainActivity::class.java)
    }

    /** The profile tab of [main], loaded. */
    private fun profile(main: MainActivity): View {
        main.click(R.id.ll_profile)
        // single() fails if the tab shows no ProfileFragment or more than one.
        val view = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().requireView()
        // An email in its field marks the profile as loaded from the cloud.
        waitFor { view.findViewById<TextView>(R.id.tv_email).text.isNotEmpty() }
        return view
    }

    @Test
    fun regionIsChosenOnFirstStartAndFromTheProfile() {
        // With the region flag cleared, launch opens the region screen as on a first start.
        SPUtils.getInstance("sp_country").clear()
        val select = AppDriver.launch() as SelectCountryActivity
        // On first start the back button is hidden, so a region must be saved.
        assertEquals(View.GONE, select.findViewById<View>(R.id.ll_back).visibility)
        val texts = AppDriver.texts(select)
        listOf(R.string.European_Union, R.string.UK, R.string.Others, R.string.China).forEach { assertTrue(select.getString(it) in texts) }
        // Position 1 is the second region in the list; the stored value below is "1".
        select.findViewById<RecyclerView>(R.id.recyclerview).findViewHolderForAdapterPosition(1)!!.itemView.click(R.id.item_country)
        select.click(R.id.stv_save)
        assertEquals(LoginActivity::class.java, AppDriver.next().javaClass)
        val country = SPUtils.getInstance("sp_country")
        assertTrue(country.getBoolean(Contants.SELECT_COUNTRY_KEY))
        assertEquals("1", country.getString(Contants.SELECT_COUNTRY_KEY_VALUE))
        // The saved path equals the BASE_URL now in force.
        assertEquals(Contants.BASE_URL, country.getString(Contants.SELECT_COUNTRY_KEY_PATH))

        AppDriver.useCloud()
        CloudStandIn.seedAccount("ann@example.com", "secret1")
        val main = loggedIn().get()
        profile(main).click(R.id.cl_select_country)
        val again = AppDriver.next() as SelectCountryActivity
        val list = again.findViewById<RecyclerView>(R.id.recyclerview)
        val mark = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_country).background
        // Reopened from the profile, the screen marks the stored choice at position 1.
        assertEquals(R.mipmap.icon_select_country_true, shadowOf(mark).createdFromResId)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.ll_back).visibility)
        again.click(R.id.ll_back)
        // Back closes only the region screen and leaves the main screen running.
        assertTrue(again.isFinishing && !main.isFinishing)

        // Another region drops the session: the next start asks for login.
        AppDriver.idleUntil(1500)
        profile(main).click(R.id.cl_select_country)
        val other = AppDriver.next() as SelectCountryActivity
        // Position 0 is a different region from the one stored.
        other.findViewById<RecyclerView>(R.id.recyclerview).findViewHolderForAdapterPosition(0)!!.itemView.click(R.id.item_country)
        other.click(R.id.stv_save)
        assertEquals(LoginActivity::class.java, AppDriver.next().javaClass)
        // A fresh launch still goes to login, so the session was dropped, not just hidden.
        assertEquals(LoginActivity::class.java, AppDriver.launch().javaClass)
    }

    @Test
    fun logInStoresTheTokensAndAWrongPasswordShowsTheCloudsMessage() {
        val login = AppDriver.launch() as LoginActivity
        AppDriver.signIn(login, "ann@example.com", "wrong")
        // The toast comes after a cloud round trip, so the test waits for it.
        waitFor { AppDriver.toast() != null }
        assertEquals(login.getString(R.string.Password_error), AppDriver.toast())
        // A failed login keeps the screen open for another try.
        assertFalse(login.isFinishing)

        AppDriver.idleUntil(1500)
        AppDriver.signIn(login, "ann@example.com", "secret1")
        assertEquals(MainActivity::class.java, AppDriver.next().javaClass)
        assertTrue(sp.getString("accessToken").isNotEmpty() && sp.getString("refreshToken").isNotEmpty())
        assertTrue(sp.getLong("expiresTime") > System.currentTimeMillis())
        // After login the stored user type is 10.
        assertEquals(10, sp.getInt("userType"))
    }

    @Test
    fun registerThenResetTheForgottenPasswordAndLogIn() {
        val login = AppDriver.launch() as LoginActivity
        login.click(R.id.tvSignUp)
        val register = AppDriver.next() as RegisterActivity
        register.type(R.id.et_email, "bob@example.com")
        register.click(R.id.stv_get_code)
        waitFor { CloudStandIn.captchaFor("bob@example.com") != null }
        register.type(R.id.et_code, CloudStandIn.captchaFor("bob@example.com")!!)
        register.type(R.id.et_password, "first1")
        register.type(R.id.et_password_confirm, "first1")
        register.click(R.id.cb_agree)
        register.click(R.id.cv_sign_up)
        waitFor { register.isFinishing }
        // Registering returns to login as an activity result, and that result fills the email
        // field checked next.
        giveResult(login, register)
        assertEquals("bob@example.com", login.findViewById<EditText>(R.id.et_email).text.toString())
        assertTrue(CloudStandIn.account("bob@example.com")!!.passwordMatches(CloudStandIn.md5("first1")))

        login.click(R.id.tvForgotPassword)
        val forgot = AppDriver.next() as ForgotPasswordActivity
        forgot.type(R.id.et_email, "bob@example.com")
        forgot.click(R.id.stv_get_code)
        waitFor { CloudStandIn.captchaFor("bob@example.com") != null }
        forgot.type(R.id.et_code, CloudStandIn.captchaFor("bob@example.com")!!)
        forgot.type(R.id.et_password, "second2")
        forgot.click(R.id.cv_submit)
        waitFor { forgot.isFinishing }
        // The reset screen's result also goes back to the login screen.
        giveResult(login, forgot)

        // Signing in with the email from the field shows that the result reached it.
        AppDriver.signIn(login, login.findViewById<EditText>(R.id.et_email).text.toString(), "second2")
        assertEquals(MainActivity::class.java, AppDriver.next().javaClass)
    }

    @Test
    fun anExpiredTokenIsRenewedAndARefusedRenewalReturnsToLogin() {
        val main = loggedIn().get()
        val view = profile(main)
        AppDriver.idleUntil(1500) // the profile's own version check ends before the sessions expire
        val first = sp.getString("accessToken")
        synchronized(CloudStandIn.lock) { CloudStandIn.sessions.values.forEach { it.expiresTime = 0 } }
        CloudStandIn.appLastVersions["Android"] = "2.5.10"
        view.click(R.id.cl_version)
        main.dialog("版本升级").click(R.id.cancel)
        // The token changed, so the check's request renewed it.
        assertNotEquals(first, sp.getString("accessToken"))
        // Another request of the screen may be renewing it again meanwhile.
        waitFor { synchronized(CloudStandIn.lock) { sp.getString("accessToken") in CloudStandIn.sessions } }

        // With no sessions left, renewal is refused on the next request.
        synchronized(CloudStandIn.lock) { CloudStandIn.sessions.clear() }
        AppDriver.idleUntil(1500)
        view.click(R.id.cl_version)
        // A refused renewal sends the app to login with the stored access token emptied.
        assertEquals(LoginActivity::class.java, AppDriver.next().javaClass)
        assertEquals("", sp.getString("accessToken"))
    }

    @Test
    fun biometricSwitchIsStoredAndOffersBiometricLogin() {
        // The shadowed manager reports that biometrics can authenticate, so the switch offers a
        // prompt.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val main = loggedIn().get()
        val view = profile(main)
        view.click(R.id.cl_select_biometric)
        val settings = AppDriver.next() as BiometricActivity
        settings.click(R.id.iv_switch)
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The switch turns on only after the prompt succeeds.
        waitFor { settings.isChecked }
        // The flag is stored per email in the BIOMETRIC preferences.
        assertTrue(SPUtils.getInstance(Contants.BIOMETRIC).getBoolean("ann@example.com"))
        // The biometric login replays the password's digest: the password itself is kept nowhere.
        assertEquals(CloudStandIn.md5("secret1"), SPUtils.getInstance().getString("login-password"))

        view.click(R.id.cl_user_logout)
        main.dialog(main.getString(R.string.Whether_to_exit_the_current_account)).click(R.id.save)
        val login = AppDriver.next() as LoginActivity
        // After logout the login screen offers biometric login for the stored email.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.include_biometric).visibility)
        assertEquals("ann@example.com", login.findViewById<TextView>(R.id.tv_mail).text.toString())
        login.click(R.id.iv_biometric)
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // A successful prompt on the login screen signs in without a typed password.
        assertEquals(MainActivity::class.java, AppDriver.next().javaClass)

        AppDriver.idleUntil(1500)
        settings.click(R.id.iv_switch)
        // Turning the switch off clears the flag straight away, with no prompt to wait for.
        assertFalse(SPUtils.getInstance(Contants.BIOMETRIC).getBoolean("ann@example.com"))
    }

    @Test
    fun aCrashOpensTheErrorScreenWhoseButtonStartsAgain() {
        AppDriver.launch()
        // An uncaught exception on a new thread, joined so it ends before the next line, brings up
        // the error screen.
        Thread { throw IllegalStateException("crash") }.apply { start(); join() }
        val error = AppDriver.next() as ErrorLoginActivity
        error.click(R.id.cv_sign_in)
        // The error screen's button restarts at the welcome screen, which then moves on to login.
        assertEquals(LauncherWelcomeActivity::class.java, AppDriver.next().javaClass)
        assertEquals(LoginActivity::class.java, AppDriver.next().javaClass)
    }

    @Test
    fun profileShowsAndEditsTheUserInfoAndOpensTheAgreement() {
        CloudStandIn.account("ann@example.com")!!.city = "Graz"
        val main = loggedIn()
        var view = profile(main.get())
        assertEquals("Graz", view.findViewById<TextView>(R.id.tv_city).text.toString())
        view.click(R.id.iv_info_edit)
        val edit = AppDriver.next() as EditUserActivity
        assertEquals("Graz", edit.findViewById<EditText>(R.id.et_city).text.toString())
        edit.type(R.id.et_city, "Linz")
        edit.click(R.id.stv_save)
        waitFor { edit.isFinishing }
        // Pausing and resuming the main screen makes the profile load again and show the saved
        // city.
        main.pause().resume()
        waitFor { view.findViewById<TextView>(R.id.tv_city).text.toString() == "Linz" }
        assertEquals("Linz", CloudStandIn.account("ann@example.com")!!.city)

        view.click(R.id.cl_user_agreement)
        val web = AppDriver.next() as WebActivity
        assertTrue(web.getString(R.string.User_Agreement) in AppDriver.texts(web))
        // The agreement screen loads the English agreement URL.
        assertEquals(Contants.USER_AGREEMENT_EN, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun profileChangesThePassword() {
        val view = profile(loggedIn().get())
        view.click(R.id.cl_reset_password)
        val reset = AppDriver.next() as ResetPasswordActivity
        // The reset screen asks no email, so the captcha goes to the logged-in account.
        reset.click(R.id.stv_get_code)
        waitFor { CloudStandIn.captchaFor("ann@example.com") != null }
        reset.type(R.id.et_code, CloudStandIn.captchaFor("ann@example.com")!!)
        reset.type(R.id.et_password, "newer3")
        reset.click(R.id.cv_submit)
        waitFor { reset.isFinishing }
        assertTrue(CloudStandIn.account("ann@example.com")!!.passwordMatches(CloudStandIn.md5("newer3")))
    }

    @Test
    fun versionCheckOffersTheUpdateWhenTheCloudHasANewerOne() {
        CloudStandIn.appLastVersions["Android"] = "2.5.10"
        val main = loggedIn().get()
        val tag = "版本升级"
        // The update dialog opens by itself after login and names the newer version.
        assertTrue(main.dialog(tag).findViewById<TextView>(R.id.tv_text).text.contains("V2.5.10"))
        (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dismiss()
        waitFor { main.supportFragmentManager.findFragmentByTag(tag) == null }
        val view = profile(main)
        // A dot on the profile's version row marks that an update is waiting.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_dot).visibility)
        view.click(R.id.cl_version)
        assertTrue(main.dialog(tag).findViewById<TextView>(R.id.tv_text).text.contains("V2.5.10"))
    }

    @Test
    fun subAccountsAreListedGrantedAndRemoved() {
        CloudStandIn.seedAccount("cid@example.com", "pw")
        CloudStandIn.seedAccount("dan@example.com", "pw")
        synchronized(CloudStandIn.lock) { CloudStandIn.account("ann@example.com")!!.subs.add(standin.CloudSubGrant(1, "cid@example.com", "2024-01-01 00:00:00")) }
        profile(loggedIn().get()).click(R.id.cl_add_account)
        val subs = AppDriver.next() as AddSubAccountActivity
        val list = subs.findViewById<RecyclerView>(R.id.srv_account)
        waitFor { list.adapter!!.itemCount == 1 }
        assertTrue("cid@example.com" in AppDriver.texts(subs))

        subs.click(R.id.sll_add_account)
        val add = subs.dialog(subs.getString(R.string.Add_Sub_account))
        add.findViewById<EditText>(R.id.et_input_content).setText("dan@example.com")
        add.click(R.id.save)
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("cid@example.com", "dan@example.com"), CloudStandIn.account("ann@example.com")!!.subs.map { it.email })

        // The list is measured and laid out by hand at 1080 by 1920 so the row at position 0 has
        // its views placed.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Walks the row's views level by level, each level holding all children of the view groups
        // in the one before, until a level is empty; it takes the first SwipeMenuView that has
        // children.
        val menu = list.findViewHolderForAdapterPosition(0)!!.itemView.let { row ->
            generateSequence(listOf(row)) { vs -> vs.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
                .flatten().first { it is SwipeMenuView && it.childCount > 0 } as ViewGroup
        }
        // Clicking the menu's first item asks to delete the first row, cid.
        menu.getChildAt(0).performClick()
        subs.dialog(subs.getString(R.string.Sure_to_delete)).click(R.id.save)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("dan@example.com"), CloudStandIn.account("ann@example.com")!!.subs.map { it.email })
    }

    @Test
    fun logOutAndDeleteTheAccount() {
        val main = loggedIn().get()
        profile(main).click(R.id.cl_user_logout)
        main.dialog(main.getString(R.string.Whether_to_exit_the_current_account)).click(R.id.save)
        assertEquals(LoginActivity::class.java, AppDriver.next().javaClass)
        assertEquals("", sp.getString("accessToken"))
        assertTrue(CloudStandIn.sessions.isEmpty())

        val again = loggedIn().get()
        val tag = again.getString(R.string.Whether_to_exit_the_current_account)
        profile(again).click(R.id.cl_account_cancel)
        // Deletion asks for the password in a dialog under the same tag as the exit dialog.
        val input = again.dialog(tag)
        input.findViewById<EditText>(R.id.et_input_content).setText("secret1")
        input.click(R.id.save)
        // Once the password is accepted, the dialog under that tag changes to one with a text
        // view, the final confirmation.
        waitFor { again.supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById<View>(R.id.tv_text) != null }
        again.dialog(tag).click(R.id.save)
        assertEquals(LoginActivity::class.java, AppDriver.next().javaClass)
        assertTrue(CloudStandIn.account("ann@example.com") == null)
    }
}
