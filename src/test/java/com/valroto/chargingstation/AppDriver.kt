package com.valroto.chargingstation

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.service.WebSocketService
import com.valroto.chargingstation.ui.login.LauncherWelcomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.CloudStandIn
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Drives the app as a phone would: launches LauncherWelcomeActivity, follows each activity the
 * app starts, and lets the main looper and the app's background work run in between.
 */
object AppDriver {

    /**
     * Starts the cloud stand-in and points the app's stored server at it, as ListDialog does. The
     * app's stores start empty, as on a fresh install: SPUtils keeps its instances across tests.
     */
    fun startCloud(): Int {
        closeAll()
        listOf("spUtils", "sp_country", "FoxApp", Contants.ParserService, Contants.BIOMETRIC, Contants.UPGRADE_VERSION)
            .forEach { SPUtils.getInstance(it).clear() }
        return useCloud()
    }

    /** Points the app's stored server at the cloud stand-in, keeping what the app has stored. */
    fun useCloud(): Int {
        val port = CloudStandIn.start()
        val host = "127.0.0.1:$port"
        SPUtils.getInstance().put(Contants.URL_KEY, host)
        SPUtils.getInstance("sp_country").put(Contants.SELECT_COUNTRY_KEY_PATH, host)
        Contants.BASE_URL = host
        ApiManager.mApiService = null
        ApiManager.mApiTokenService = null
        return port
    }

    private val controllers = ArrayList<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** Ends every activity the driver started and the WebSocketService it served, as closing the app does. */
    fun closeAll() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        webSocket?.let { runCatching { it.onDestroy() } }
        webSocket = null
    }

    private var webSocket: WebSocketService? = null

    /** Robolectric runs no service itself: the WebSocketService the app starts and binds runs here. */
    fun serveWebSocket() {
        val app = RuntimeEnvironment.getApplication()
        webSocket = Robolectric.setupService(WebSocketService::class.java).also {
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java), it.onBind(null))
        }
    }

    /** Moves the main looper's clock on by [ms]; a service the app has started gets its start command first. */
    fun tick(ms: Long) {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.let { webSocket?.onStartCommand(it, 0, 1) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Fills in the login screen and taps sign in. */
    fun signIn(login: Activity, email: String, password: String) {
        login.findViewById<EditText>(R.id.et_email).setText(email)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        login.findViewById<View>(R.id.cv_sign_in).performClick()
    }

    /** The text of the last toast shown (the app's toasts carry their own view). */
    fun toast(): String? {
        fun text(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        return text(ShadowToast.getLatestToast()?.view)
    }

    /** Launches the app from its launcher activity and returns the first screen it opens. */
    fun launch(): Activity {
        controllers.add(Robolectric.buildActivity(LauncherWelcomeActivity::class.java).setup())
        return next()
    }

    /** Runs the main looper until [done] or the time is up; background threads run meanwhile. */
    fun idleUntil(timeoutMs: Long = 10000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Waits for the next activity the app starts and creates it. */
    fun next(timeoutMs: Long = 10000): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        idleUntil(timeoutMs) { intent = app.nextStartedActivity; intent != null }
        val started = intent ?: throw AssertionError("no activity was started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(started.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, started).setup().also { controllers.add(it) }.get()
        idleUntil(300)
        return activity
    }

    /** The texts a person sees on [activity]. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Drags a finger [dy] pixels down (up when negative) from the middle of [view], as a person pulls a list. */
    fun drag(view: View, dy: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) = MotionEvent.obtain(t, t + step * 16L, action, x, y + dy * step / 20, 0)
            .also { view.rootView.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 20)
    }

    /** Draws [activity]'s window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
