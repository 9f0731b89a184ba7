/*
 * Drives firmware upgrades from the charger screen to their outcome, with CloudStandIn holding the
 * account, pile P1 and firmware AC22 1.10. offered() signs in, opens the charger over Bluetooth or
 * the cloud and accepts the offered update, landing on UpgradeListActivity. Bluetooth tests
 * download the file and hand it to UpgradeDetailActivity, where ChargerStandIn answers. Cloud
 * tests confirm from the list and watch the row's progress. Drive keeps a stack of
 * ActivityControllers: next() pushes, and run() pops the top one once it finishes while ticking
 * the looper and polling a condition.
 */
package com.valroto.chargingstation

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ui.charger.DeviceActivity
import com.valroto.chargingstation.ui.charger.UpgradeDetailActivity
import com.valroto.chargingstation.ui.charger.UpgradeListActivity
import com.valroto.chargingstation.util.FileUtils
import com.king.view.circleprogressview.CircleProgressView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.ChargerStandIn
import standin.CloudStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    @After
    fun end() {
        // CloudStandIn keeps upgradeStepMs between tests, so the 400 that the cloud tests set is
        // put back here.
        CloudStandIn.upgradeStepMs = 100
        Drive.end()
    }

    /** From the charger screen over Bluetooth to the upgrade list, as the offered upgrade leads there. */
    private fun offered(ble: Boolean, size: Int = 4096): Pair<UpgradeListActivity, ByteArray> {
        Drive.start()
        CloudStandIn.seedAccount("ivy@example.com", "secret1")
        CloudStandIn.seedPile("P1", "EVC0000001", "ivy@example.com")
        // The firmware's bytes are returned so the downloaded file can be compared with them.
        val bytes = CloudStandIn.addFirmware("AC22", "1.10", size).bytes
        val device = Drive.openCharger(Drive.signIn("ivy@example.com"), ble)
        // Waits up to 10 s for the offer dialog, whose text must be the new-version string.
        Drive.run(10_000) { Drive.dialog(device) != null }
        assertEquals(device.getString(R.string.new_version_found_please_update), Drive.dialogText(device))
        Drive.ok(device)
        val list = Drive.next() as UpgradeListActivity
        Drive.run { AppDriver.texts(list).contains("1.10") }
        // The details line is the label string followed directly by the firmware's description,
        // with no separator.
        assertTrue(AppDriver.texts(list).contains(list.getString(R.string.Version_details) + "Firmware 1.10 for AC22"))
        return list to bytes
    }

    @Test
    fun upgradeOverBluetooth() {
        // Installed before offered() opens the first Bluetooth charger; its serial EVC0000001 is
        // the one P1 is seeded with.
        val charger = Drive.charger("WM", "3.00")
        val (list, bytes) = offered(ble = true)
        // textView4 on the first row downloads the firmware; once the upgrade button shows, the
        // file named AC22-1.10.bin must equal the seeded bytes.
        Drive.row(list, R.id.textView4).performClick()
        Drive.run { Drive.row(list, R.id.upgrade).isShown }
        assertArrayEquals(bytes, File(FileUtils.filePath(), "AC22-1.10.bin").readBytes())
        Drive.row(list, R.id.upgrade).performClick()
        Drive.run(300) { false }
        Drive.ok(list)
        val detail = Drive.next() as UpgradeDetailActivity
        // Waits up to 20 s for the result dialog; by then the circle must read 100.
        Drive.run(20_000) { Drive.dialog(detail) != null }
        assertEquals(100, detail.findViewById<CircleProgressView>(R.id.circleProgress).progress)
        assertEquals(detail.getString(R.string.Upgrade_successfully), Drive.dialogText(detail))
        Drive.ok(detail)
        // Accepting the success dialog starts MainActivity, and the charger then reports 1.10 as
        // its software version.
        assertEquals(MainActivity::class.java, Drive.next().javaClass)
        assertEquals("1.10", charger.softwareVersion)
    }

    /** A cloud upgrade confirmed from the list, its progress showing. */
    private fun upgradingThroughTheCloud(size: Int): UpgradeListActivity {
        // Set before offered() so every cloud step of this upgrade uses 400 ms; end() restores
        // 100.
        CloudStandIn.upgradeStepMs = 400
        val list = offered(ble = false, size = size).first
        Drive.row(list, R.id.upgrade).performClick()
        Drive.run(300) { false }
        Drive.ok(list)
        // The first row's progress bar shows once the cloud upgrade is under way.
        assertTrue(Drive.run { Drive.row(list, R.id.progress_bar).isShown })
        return list
    }

    @Test
    fun upgradeThroughTheCloud() {
        // 2000 bytes let the upgrade finish within the 20 s wait below.
        val list = upgradingThroughTheCloud(size = 2000)
        assertTrue(AppDriver.texts(list).contains(list.getString(R.string.Cancel_updates)))
        Drive.run(20_000) { Drive.dialog(list) != null }
        assertEquals(list.getString(R.string.Upgrade_successfully), Drive.dialogText(list))
        assertEquals("1.10", CloudStandIn.pile("P1")!!.versionCode)
    }

    @Test
    fun cancelThroughTheCloud() {
        // Ten times the bytes of the success case, so the upgrade is still running when it is
        // cancelled.
        val list = upgradingThroughTheCloud(size = 20_000)
        // The cancel toast is looked for below, so earlier toasts are waited out first.
        Drive.quiet()
        // While an upgrade runs, the same button asks whether to cancel instead of starting one.
        Drive.row(list, R.id.upgrade).performClick()
        Drive.run(300) { false }
        assertEquals(list.getString(R.string.Whether_cancel_Update), Drive.dialogText(list))
        Drive.ok(list)
        assertTrue(Drive.run { AppDriver.toast() == list.getString(R.string.Cancel_successfully) })
        assertFalse(Drive.row(list, R.id.progress_bar).isShown)
        Drive.run(1000) { false }
        // One more second of running leaves the pile at 1.0.0, so the cancelled upgrade did not
        // complete.
        assertEquals("1.0.0", CloudStandIn.pile("P1")!!.versionCode)
    }

    /** An MT charger: a cancel, a refusal while it charges, then a success it asks to be restarted for by hand. */
    @Test
    fun theChargersAnswersDecideTheOutcome() {
        val charger = Drive.charger("MT", "2.00")
        val list = offered(ble = true, size = 30_000).first
        Drive.row(list, R.id.textView4).performClick()
        Drive.run { Drive.row(list, R.id.upgrade).isShown }
        fun detail(): UpgradeDetailActivity {
            Drive.row(list, R.id.upgrade).performClick()
            Drive.run(300) { false }
            Drive.ok(list)
            return Drive.next() as UpgradeDetailActivity
        }
        Drive.quiet()
        var detail = detail()
        assertTrue(Drive.run { charger.upgrade != null })
        // 239 - 52 = 187 bytes per packet; 30 000 / 187 is about 160.4, rounded up to 161.
        assertEquals(161, charger.upgrade!!.total) // 30 000 bytes in packets of 239 - 52
        detail.findViewById<View>(R.id.cancel).performClick()
        Drive.run(100) { false }
        Drive.ok(detail)
        // Cancelling finishes the detail, after which the toast is read and the charger must hold
        // no upgrade.
        Drive.run { detail.isFinishing }
        assertEquals(list.getString(R.string.Cancel_successfully), AppDriver.toast())
        assertEquals(null, charger.upgrade)

        // With an order code set, the charger refuses the next attempt: the detail finishes with
        // the working-state toast.
        charger.charging = "240101000000000001"
        Drive.quiet()
        detail = detail()
        Drive.run { detail.isFinishing }
        assertEquals(list.getString(R.string.EV_Charger_in_working_state), AppDriver.toast())

        charger.charging = null
        detail = detail()
        // Charging cleared, the third attempt runs for up to 30 s and asks for a manual restart
        // instead of reporting success.
        Drive.run(30_000) { Drive.dialog(detail) != null }
        assertEquals(list.getString(R.string.Please_restart_the_Charging_station_manually_if_the_upgrade_is_successful), Drive.dialogText(detail))
        Drive.ok(detail)
        assertEquals(MainActivity::class.java, Drive.next().javaClass)
        // This protocol records the version as downloaded, where the WM test reads
        // softwareVersion.
        assertEquals("1.10", charger.downloaded)
    }
}

/** Steps the issue-9 tests share: the stand-ins, signing in, dialogs, lists and the WebSocket service. */
internal object Drive {
    /**
     * The application is read on each use because Robolectric makes a new one for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The last controller is the screen shown; next() pushes, run() pops the finished top, and
     * end() destroys whatever remains.
     */
    private val screens = ArrayList<ActivityController<out Activity>>()

    /** The cloud, a chosen country, Bluetooth on and granted, and the app's WebSocket service as Android runs it. */
    fun start() {
        prefs.forEach { SPUtils.getInstance(it).clear() }
        AppDriver.startCloud()
        // StartTest shows that, with this store cleared, the app opens SelectCountryActivity.
        SPUtils.getInstance("sp_country").put(Contants.SELECT_COUNTRY_KEY, true)
        BleUtils.handler = null
        BluetoothAdapter.getDefaultAdapter().enable()
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
            android.Manifest.permission.ACCESS_FINE_LOCATION)
        AppDriver.serveWebSocket()
    }

    /** Closes the screens still open, so the app's shared live data forget them as a phone does. */
    fun end() {
        // Top screen first; runCatching keeps one failing close from skipping the rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
        prefs.forEach { SPUtils.getInstance(it).clear() }
    }

    /** The stores these tests change: the app's own (token, user), the country and the declined upgrades. */
    private val prefs = listOf("spUtils", "sp_country", Contants.UPGRADE_VERSION)

    /**
     * Every charger gets serial EVC0000001, which matches pile P1.
     */
    fun charger(protocol: String, version: String) = ChargerStandIn.install(protocol, version, "EVC0000001")

    fun signIn(email: String): Activity {
        // The password matches the one offered() seeds; next() returns the screen that signing in
        // starts.
        AppDriver.signIn(AppDriver.launch(), email, "secret1")
        return next()
    }

    /** Taps the first charger of the Bluetooth or the cloud list. */
    fun openCharger(main: Activity, ble: Boolean): DeviceActivity {
        val list = main.findViewById<RecyclerView>(if (ble) R.id.srv_local_device else R.id.srv_cloud_device)
        // The result of this poll is ignored; if the row never shows, the click below fails on the
        // null holder.
        run { list.findViewHolderForAdapterPosition(0) != null && (!ble || AppDriver.texts(main).contains("-60")) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_item).performClick()
        return next() as DeviceActivity
    }

    /**
     * Runs the main looper and its clock while the background work runs; started services get their
     * start, and a finished screen gives way to the one below it.
     */
    fun run(ms: Long = 10000, done: () -> Boolean): Boolean {
        // The deadline is wall-clock time, with each pass ticking the app by 100 ms and then
        // sleeping 20 ms.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            AppDriver.tick(100)
            // Order follows Android's: the finishing screen pauses, the one below restarts and
            // resumes, and only then does the finished one stop and get destroyed.
            screens.lastOrNull()?.takeIf { it.get().isFinishing }?.let {
                screens.remove(it)
                it.pause()
                screens.lastOrNull()?.restart()?.resume()
                it.stop().destroy()
            }
            if (done()) return true
            Thread.sleep(20)
        }
        // One last check, so a condition met during the final pass still returns true.
        return done()
    }

    /** The next activity the app starts (a permission request is no screen), created over the one shown. */
    fun next(): Activity {
        var intent: Intent? = null
        // Each read takes an intent off the queue; intents with no component are skipped until one
        // with a component arrives or the 10 s wait ends.
        run { intent = shadowOf(app).nextStartedActivity?.takeIf { it.component != null }; intent != null }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent!!.component!!.className) as Class<out Activity>
        val below = screens.lastOrNull()?.pause()
        // The new screen is set up before the one below stops, then the app is ticked 300 ms.
        return Robolectric.buildActivity(cls, intent).setup().also { below?.stop(); screens.add(it) }.get().also { run(300) { false } }
    }

    /**
     * Works only for a FragmentActivity and returns the last dialog fragment still showing, or
     * null.
     */
    fun dialog(a: Activity): DialogFragment? = (a as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }

    fun dialogText(a: Activity) = dialog(a)!!.dialog!!.findViewById<TextView>(R.id.tv_text).text.toString()

    fun ok(a: Activity) {
        // The dialog's save view is its confirming button; 300 ms of ticks let its result start.
        dialog(a)!!.dialog!!.findViewById<View>(R.id.save).performClick()
        run(300) { false }
    }

    /**
     * Defaults to the first row of the list with id recyclerview.
     */
    fun row(a: Activity, id: Int, list: Int = R.id.recyclerview, at: Int = 0): View =
        a.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(at)!!.itemView.findViewById(id)

    /** Waits out the 3 s in which the app drops a new toast after the last one. */
    fun quiet() = run(3500) { System.currentTimeMillis() - FoxApp.instance().toast.time > 3000 }
}
