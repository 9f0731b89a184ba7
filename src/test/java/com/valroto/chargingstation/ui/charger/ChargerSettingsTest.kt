package com.valroto.chargingstation.ui.charger

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.valroto.chargingstation.AppDriver
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.MainActivity
import com.valroto.chargingstation.R
import com.valroto.chargingstation.ui.login.LauncherWelcomeActivity
import com.mt.iot.enums.RemoteConfEnum
import com.mt.iot.enums.RemoteSetEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.ChargerStandIn
import standin.CloudPermission
import standin.CloudStandIn

/** The charger settings jobs, reached from DeviceActivity's "more" menu. */
@RunWith(RobolectricTestRunner::class)
class ChargerSettingsTest {
    /**
     * Some tests replace it with a charger of another protocol; param and paramText read whichever
     * charger is current.
     */
    private lateinit var charger: ChargerStandIn
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /** The activities started so far, top last; the ones below are stopped, as a phone does. */
    private val stack = ArrayList<ActivityController<out Activity>>()

    @Before
    fun fresh() {
        // Both preference stores are emptied before the cloud starts. The country flag is set
        // afterwards, so each test begins with a country chosen and nothing else kept in those
        // stores.
        listOf("spUtils", "sp_country").forEach { SPUtils.getInstance(it).clear() }
        AppDriver.startCloud()
        SPUtils.getInstance("sp_country").put(Contants.SELECT_COUNTRY_KEY, true)
        // device() signs in with this account, and the pile it owns carries the serial of the
        // charger installed next.
        CloudStandIn.seedAccount("ann@example.com", "secret1")
        CloudStandIn.seedPile("P1", "EVC0000001", "ann@example.com")
        // The serial must match the seeded pile P1.
        charger = ChargerStandIn.install(serial = "EVC0000001")
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        BluetoothAdapter.getDefaultAdapter().enable()
        // The cloud tests and the screens' live updates depend on this server.
        AppDriver.serveWebSocket()
    }

    /** Finishes each screen, as leaving the app does: the network screen stops its Wi-Fi scans only then. */
    @After
    fun close() {
        // Works from the top screen down, finishing each one before taking its controller through
        // pause, stop and destroy.
        stack.reversed().forEach { it.get().finish(); it.pause().stop().destroy() }
    }

    /** Runs the main looper, its clock moving, while background work runs, until [done]. */
    private fun wait(ms: Long = 16000, done: () -> Boolean = { false }): Boolean {
        // The deadline is wall-clock time. Each pass advances the app's clock by 50 ms and then
        // sleeps about 20 ms of real time, so the looper's time runs ahead of the real time.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            AppDriver.tick(50)
            // Checked after each tick, so work that the tick ran is seen at once.
            if (done()) return true
            Thread.sleep(20)
        }
        // A last check after the deadline. With the default condition this returns false, and
        // wait(ms) simply pumps for that long.
        return done()
    }

    /** Creates the next activity the app starts and stops the one below it. */
    private fun next(): Activity {
        var intent: android.content.Intent? = null
        // nextStartedActivity removes each intent it returns, so intents without a component are
        // skipped and lost.
        assertTrue(wait { intent = shadowOf(app).nextStartedActivity; intent?.component != null })
        // Stops the screen below before the new one is created, in the order a phone uses.
        stack.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
        // setup() takes the new activity through create, start and resume with the intent that
        // started it.
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        // Lets the new screen's first loads run before the caller reads it.
        wait(300)
        return stack.last().get()
    }

    /** Presses back on the top screen (the app finishes it) and returns to the one below. */
    private fun back(): Activity {
        // The app finishes the activity itself; the controller is then taken down, and the screen
        // below is restarted and resumed.
        stack.last().get().findViewById<View>(R.id.ll_back).performClick()
        stack.removeAt(stack.size - 1).pause().stop().destroy()
        stack.last().restart().resume()
        wait(300)
        return stack.last().get()
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * setText triggers the field's TextWatchers just as typing would.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.checked(id: Int) = findViewById<CheckBox>(id).isChecked

    /** Picks [position] in the list popup that tapping [anchor] opens. */
    private fun Activity.pick(anchor: Int, position: Int) {
        // The latest popup is read, so the anchor's click must be what opened it.
        click(anchor)
        (shadowOf(app).latestPopupWindow.contentView as ListView).performItemClick(null, position, 0)
    }

    /** Presses OK in the dialog shown under [tag]. */
    private fun FragmentActivity.ok(tag: String) {
        // Waits up to 6 s for the dialog to appear, then presses its save button; the cast fails
        // if the fragment is not a DialogFragment.
        assertTrue(wait(6000) { supportFragmentManager.findFragmentByTag(tag) != null })
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(R.id.save).performClick()
    }

    /** Waits for a toast with [text]. */
    private fun toasted(text: String) = wait { AppDriver.toast() == text }

    /** Signs in, opens the charger over Bluetooth (or the cloud) and returns DeviceActivity with it online. */
    private fun device(cloud: Boolean = false): DeviceActivity {
        // The welcome screen is created directly, and the next screen it starts is the sign-in
        // screen.
        stack.add(Robolectric.buildActivity(LauncherWelcomeActivity::class.java).setup())
        AppDriver.signIn(next(), "ann@example.com", "secret1")
        val main = next() as MainActivity
        // Cloud devices and local Bluetooth devices appear in separate lists.
        val list = main.findViewById<RecyclerView>(if (cloud) R.id.srv_cloud_device else R.id.srv_local_device)
        // For a local device, the test waits until the first row shows a signal, not the No_signal
        // text, before tapping it.
        assertTrue(wait { list.childCount > 0 && (cloud || list.getChildAt(0).findViewById<TextView>(R.id.tv_rssi).text != main.getString(R.string.No_signal)) })
        list.getChildAt(0).findViewById<View>(R.id.cl_item).performClick()
        val device = next() as DeviceActivity
        // The screen must show Standby, and for Bluetooth the charger must be connected, before
        // any setting is touched.
        assertTrue(wait { (cloud || charger.online) && device.text(R.id.tv_state) == device.getString(R.string.Standby) })
        return device
    }

    /** Picks [item] in DeviceActivity's "more" menu and returns the screen it opens. */
    private fun DeviceActivity.more(item: Int): Activity {
        // iv_right opens the menu popup, and the item is found in the latest popup.
        click(R.id.iv_right)
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(item).performClick()
        // Gives the opened screen 2 s to load its values.
        return next().also { wait(2000) }
    }

    /**
     * Reads a charger parameter as text with the NUL padding trimmed; getValue throws if the
     * charger holds no such parameter.
     */
    private fun paramText(conf: RemoteConfEnum) = String(charger.params.getValue(conf.code.toInt())).trim('\u0000')
    private fun Activity.selectedTab() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).selectedTabPosition

    /** A charger parameter as the charger keeps it. */
    private fun param(conf: RemoteConfEnum) = charger.params[conf.code.toInt()]?.toList()

    @Test
    fun chargerSettings() {
        SPUtils.getInstance("sp_country").put(Contants.SELECT_COUNTRY_KEY_VALUE, "1")
        CloudStandIn.pile("P1")!!.functions.add("ATPAS")
        // The current-limit field starts at "16", the value loaded from the charger.
        var set = device().more(R.id.sll_charge_setting)
        assertEquals("16", set.text(R.id.et_current_limit))
        // Below the charger's own minimum (6 A): the message gives that minimum.
        set.type(R.id.et_current_limit, "4")
        set.click(R.id.stv_set_current)
        // A value of 4 is below the charger's minimum of 6 A, and the message names that minimum.
        assertTrue(toasted("Current shall not be lower than 6A"))
        // Lets the 3 s toast window pass, so the next message can show.
        wait(3000)
        set.type(R.id.et_current_limit, "12.5")
        set.click(R.id.stv_set_current)
        // 12.5 is rejected as not a number, which shows the field accepts whole numbers only.
        assertTrue(toasted("The input is not number please enter number between 6 32"))
        wait(3000)
        set.type(R.id.et_current_limit, "20")
        set.click(R.id.stv_set_current)
        assertTrue(toasted(set.getString(R.string.Set_successfully)))
        // Position 1 of each list is checked after reopening as Plug_and_Play and Economic_Model.
        set.pick(R.id.cl_charging_mode, 1)
        set.pick(R.id.cl_light_mode, 1)
        (set as SetActivity).ok(set.getString(R.string.check_gfld))
        set.click(R.id.checkbox_gf)
        // Load balancing is switched on before its current of 40 is typed and sent.
        set.click(R.id.iv_load_check)
        set.type(R.id.et_load_current, "40")
        set.click(R.id.stv_set_load_current)
        set.click(R.id.checkbox_delay)
        // The delay switch is confirmed on the charger itself before the screen is left.
        assertTrue(wait { param(RemoteConfEnum.OFF_PEAK_HOUR_DELAY_ENABLE) == listOf<Byte>(1) })

        // Reopening reloads every value from the charger, so the assertions below test what the
        // charger stored.
        set = (back() as DeviceActivity).more(R.id.sll_charge_setting) as SetActivity
        assertEquals(listOf("20", set.getString(R.string.Plug_and_Play), set.getString(R.string.Economic_Model), "40"),
            listOf(set.text(R.id.et_current_limit), set.text(R.id.tv_charging_mode), set.text(R.id.tv_light_mode), set.text(R.id.et_load_current)))
        assertTrue(set.checked(R.id.checkbox_gf) && set.checked(R.id.iv_load_check) && set.isDelay)

        set.click(R.id.cv_restart)
        // The restart is confirmed in the dialog tagged S2; the app then goes back to
        // MainActivity, and the charger reconnects.
        set.ok("S2")
        assertEquals(MainActivity::class.java, next().javaClass)
        assertTrue(wait { charger.online })
    }

    @Test
    fun advancedSettings() {
        // P2 uses the MT protocol and is granted the four feature permissions; the phase switching
        // permission is given as CloudPermission(false, 1).
        CloudStandIn.seedPile("P2", "EVC0000002", "ann@example.com", protocolType = "MT").permissions.apply {
            listOf("LED_BRIGHTNESS_ADJUSTMENT", "CAR_BOOKING", "PE_DETECTION_SWITCH", "RIPPLE_CONTROL_SWITCH").forEach { put(it, CloudPermission(true, 1)) }
            put("PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH_PARAM", CloudPermission(false, 1))
        }
        // P1 loses its owner and the installed charger becomes EVC0000002, so device() reaches
        // P2's MT 2.00 charger.
        CloudStandIn.pile("P1")!!.owner = null
        charger = ChargerStandIn.install("MT", "2.00", "EVC0000002")
        val set = device().more(R.id.sll_charge_setting)
        set.click(R.id.tv_advanced_setting)
        var adv = next() as AdvancedSettingActivity
        // tv_num reads "0" only once the screen has loaded the charger's values.
        assertTrue(wait { adv.text(R.id.tv_num) == "0" })
        // Checked with LED_BRIGHTNESS_ADJUSTMENT granted above.
        assertEquals(View.GONE, adv.findViewById<View>(R.id.v_led_uncheck).visibility)
        adv.click(R.id.checkbox_pe)
        adv.click(R.id.checkbox_s2)
        // Each S2 or ripple-control tap is confirmed in the dialog tagged S2.
        adv.ok("S2")
        wait(2000)
        // Setting progress alone does not call onStopTrackingTouch, so the listener is called
        // directly, as lifting a finger would do.
        adv.findViewById<android.widget.SeekBar>(R.id.led_sb).let { shadowOf(it).onSeekBarChangeListener.onStopTrackingTouch(it.apply { progress = 60 }) }
        wait(2000)
        adv.click(R.id.cb_ripple_control)
        adv.ok("S2")
        wait(2000)
        // Position 2 of this list reads "3" after reopening, and position 1 of the interval list
        // reads "10".
        adv.pick(R.id.tv_num, 2)
        wait(2000)
        adv.pick(R.id.tv_interval, 1)
        wait(2000)
        // Goes back to SetActivity and opens a fresh AdvancedSettingActivity, which reloads the
        // values from the charger.
        back()
        set.click(R.id.tv_advanced_setting)
        adv = next() as AdvancedSettingActivity
        wait(3000)
        // The LED level, count and interval are read back as the charger stored them.
        assertEquals(listOf("60", "3", "10"), listOf(adv.text(R.id.led_num), adv.text(R.id.tv_num), adv.text(R.id.tv_interval)))
        // S2 shows checked for 0: the tap turned it off, sending 1
        assertEquals(listOf(true, false, true), listOf(R.id.checkbox_pe, R.id.checkbox_s2, R.id.cb_ripple_control).map { adv.checked(it) })
    }

    /** Presses the swipe-menu item [item] of row [row] in the list [list]. */
    private fun Activity.swipeMenu(list: Int, row: Int, item: Int) {
        // Collects every SwipeMenuView under the row, depth first.
        fun menus(v: View): List<View> = if (v is com.yanzhenjie.recyclerview.SwipeMenuView) listOf(v)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { menus(v.getChildAt(it)) } else emptyList()
        // A row can hold menus with no items, so the first menu that has items is used; first
        // throws if there is none.
        val menu = menus(findViewById<RecyclerView>(list).getChildAt(row)).first { (it as ViewGroup).childCount > 0 } as ViewGroup
        // In the tests, item 0 opens the edit screen and item 1 asks to delete.
        menu.getChildAt(item).performClick()
    }

    /** Picks [hour]:[minute] in the time picker that tapping [anchor] opens. */
    private fun Activity.time(anchor: Int, hour: Int, minute: Int) {
        click(anchor)
        wait(100)
        // The picker opens as an AlertDialog, found as the latest one shown.
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        // Searches the dialog's views depth first for the TimePicker.
        fun picker(v: View): android.widget.TimePicker? = v as? android.widget.TimePicker
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { picker(g.getChildAt(it)) } }
        picker(dialog.window!!.decorView)!!.apply { this.hour = hour; this.minute = minute }
        // Only the positive button applies the picked time.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Each visible row as "start-end", the text that both schedule tests compare.
     */
    private fun Activity.rows(list: Int) = findViewById<RecyclerView>(list).let { rv ->
        (0 until rv.childCount).map { i -> rv.getChildAt(i).let { it.findViewById<TextView>(R.id.start_time_tv).text.toString() + "-" + it.findViewById<TextView>(R.id.end_time_tv).text } }
    }

    /** Picks the times (and the days, Monday first) on the time screen and saves them. */
    private fun Activity.save(from: Pair<Int, Int>, to: Pair<Int, Int>, vararg days: Int) {
        time(R.id.cv_time_start, from.first, from.second)
        time(R.id.cv_time_end, to.first, to.second)
        // Each index is a child position in rv_time_week, and each tap toggles that day.
        days.forEach { findViewById<RecyclerView>(R.id.rv_time_week).getChildAt(it).findViewById<View>(R.id.ll_time_week).performClick() }
        click(R.id.stv_save)
        // The save counts only once the Successfully toast is shown.
        assertTrue(toasted(getString(R.string.Successfully)))
    }

    /** Opens the schedule screen, adds a once time 08:00-10:30 and a cycle time, and returns to the list. */
    private fun scheduleOnceAndCycle(from: Pair<Int, Int>, to: Pair<Int, Int>, vararg days: Int): Activity {
        // The path a user takes: the settings screen, then timed charging, then adding a once
        // time.
        device().more(R.id.sll_charge_setting).click(R.id.timed_charging)
        next().click(R.id.sll_add_once_time)
        next().save(8 to 0, 10 to 30)
        // Back on the list, the cycle time is added on a new screen.
        back().click(R.id.sll_add_cycle_time)
        next().save(from, to, *days)
        return back()
    }

    @Test
    fun scheduledCharging() {
        // A WM 2.11 charger replaces the one from fresh(); off-peak hours are switched on for the
        // cloud pile.
        charger = ChargerStandIn.install("WM", "2.11", "EVC0000001")
        SPUtils.getInstance("sp_country").put(Contants.SELECT_COUNTRY_KEY_VALUE, "1")
        CloudStandIn.pile("P1")!!.params[RemoteSetEnum.OFF_PEAK_HOUR_ENABLE] = "1"
        // Days 0 and 2 are Monday and Wednesday.
        var times = scheduleOnceAndCycle(22 to 0, 23 to 0, 0, 2)
        assertTrue(wait { times.rows(R.id.rv_time_cycle_list) == listOf("22:00-23:00") })
        assertEquals(listOf("08:00-10:30"), times.rows(R.id.rv_time_once_list))
        // 1 + 4 sets the Monday bit and the Wednesday bit: 1 is Monday, 2 Tuesday, 4 Wednesday.
        assertEquals(1 + 4, charger.timers.values.last().days)

        // Item 0 opens the edit screen; it is saved with new times and no day taps.
        times.swipeMenu(R.id.rv_time_cycle_list, 0, 0)
        next().save(21 to 0, 23 to 30)
        times = back()
        assertTrue(wait { times.rows(R.id.rv_time_cycle_list) == listOf("21:00-23:30") })
        // Item 1 asks for confirmation under the Sure_to_delete tag.
        times.swipeMenu(R.id.rv_time_cycle_list, 0, 1)
        (times as AppointmentChargingActivity).ok(times.getString(R.string.Sure_to_delete))
        // Only the once timer is left on the charger.
        assertTrue(wait { times.rows(R.id.rv_time_cycle_list).isEmpty() && charger.timers.size == 1 })

        times.click(R.id.sll_add_special_time)
        val offPeak = next()
        // The off-peak screen lists three slots.
        assertTrue(wait { offPeak.findViewById<RecyclerView>(R.id.rv_special_time_list).childCount == 3 })
        // Tapping the first slot sets it at once, without a save button.
        offPeak.findViewById<RecyclerView>(R.id.rv_special_time_list).getChildAt(0).performClick()
        assertTrue(toasted(offPeak.getString(R.string.Successfully)))
        times = back()
        assertTrue(wait { times.rows(R.id.rv_time_special_list) == listOf("00:30-07:30") })
        // 127 is 1 + 2 + 4 + 8 + 16 + 32 + 64, so all seven days are set. The id is the first of
        // the three fixed off-peak ids.
        assertEquals(127, charger.timers.getValue("1100000000000011").days)
    }

    /** A WM 3.00 charger keeps a stop duration, not an end time: the end picked reaches it and lists again. */
    @Test
    fun scheduledChargingOnWm300() {
        val times = scheduleOnceAndCycle(23 to 30, 1 to 0, 0)
        assertTrue(wait { times.rows(R.id.rv_time_cycle_list) == listOf("23:30-01:00") })
        assertEquals(listOf("08:00-10:30"), times.rows(R.id.rv_time_once_list))
        // The charger stores stop durations: 23:30 to 01:00 crosses midnight and gives 90 minutes,
        // while 08:00 to 10:30 gives 150.
        assertEquals(listOf(90, 150), charger.timers.values.map { it.stopTime }.sorted())
    }

    /**
     * Selecting a tab switches the screen's form, as a tap would.
     */
    private fun Activity.tab(i: Int) = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(i)!!.select()

    /** Waits for the dialog with [text] and closes it. */
    private fun FragmentActivity.dialogSays(text: String): Boolean = wait {
        // Scans every fragment on each pass until a dialog's tv_text matches.
        supportFragmentManager.fragments.any { (it as? DialogFragment)?.view?.findViewById<TextView>(R.id.tv_text)?.text == text }
    }

    @Test
    fun network() {
        // the networks the phone sees, through the Wi-Fi manager NetworkUtils reads
        val wifi = com.blankj.utilcode.util.Utils.getApp().getSystemService(android.net.wifi.WifiManager::class.java)
        shadowOf(wifi).setScanResults(listOf(android.net.wifi.ScanResult().apply { SSID = "HomeNet" }))
        val device = device()
        var net = device.more(R.id.sll_charge_wifi) as WifiActivity
        // The screen opens on the tab of the charger's current connection, which here is LAN, tab
        // 2.
        assertTrue(wait { net.selectedTab() == 2 }) // the charger is on LAN
        net.tab(0)
        net.click(R.id.iv_wifi_click)
        // iv_wifi_click opens a popup listing the scanned SSIDs; its first row is HomeNet.
        val ssids = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(wait { ssids.childCount > 0 })
        ssids.getChildAt(0).findViewById<View>(R.id.tv_text).performClick()
        net.type(R.id.et_wifi_password, "secret12")
        // Position 1 of the DHCP spinner is checked only through the reopened screen.
        net.findViewById<Spinner>(R.id.dhcpEnabled).setSelection(1)
        net.click(R.id.cv_set_up)
        assertTrue(net.dialogSays(net.getString(R.string.After_completing_wifi_settings_please_restart_the_charging_station)))
        // The SSID reached the charger, as well as showing in the success dialog.
        assertEquals("HomeNet", paramText(RemoteConfEnum.WIFF_NAME))

        net = (back() as DeviceActivity).more(R.id.sll_charge_wifi) as WifiActivity
        // After Wi-Fi is set, the screen reopens on tab 0 with the stored SSID.
        assertTrue(wait { net.selectedTab() == 0 && net.text(R.id.et_wifi_ssid) == "HomeNet" })
        net.tab(2)
        net.findViewById<Spinner>(R.id.dhcpEnabled).setSelection(0)
        // 300 is outside 0 to 255, so the IP format toast is shown and nothing is sent.
        net.type(R.id.ip, "192.168.1.300")
        net.type(R.id.subnetMask, "255.255.255.0")
        net.type(R.id.gateway, "192.168.1.1")
        net.type(R.id.dns, "8.8.8.8")
        net.click(R.id.cv_set_up)
        assertTrue(toasted(net.getString(R.string._IP_format_incorrect)))
        net.type(R.id.ip, "192.168.1.30")
        net.click(R.id.cv_set_up)
        assertTrue(net.dialogSays(net.getString(R.string.lan_setup_completed)))

        net = (back() as DeviceActivity).more(R.id.sll_charge_wifi) as WifiActivity
        // After LAN is set, the screen reopens on tab 2 with the corrected address.
        assertTrue(wait { net.selectedTab() == 2 && net.text(R.id.ip) == "192.168.1.30" })
        net.tab(1)
        net.type(R.id.IteApn, "internet.example")
        net.type(R.id.IteUser, "ann")
        net.type(R.id.ItePassword, "pw")
        // Position 2 of the authentication spinner is checked again after reopening.
        net.findViewById<Spinner>(R.id.IteAuthentication).setSelection(2)
        net.click(R.id.cv_set_up)
        assertTrue(net.dialogSays(net.getString(R.string.After_completing_4G_settings_please_restart_the_charging_station)))
        net = (back() as DeviceActivity).more(R.id.sll_charge_wifi) as WifiActivity
        assertTrue(wait { net.selectedTab() == 1 && net.text(R.id.IteApn) == "internet.example" })
        assertEquals(2, net.findViewById<Spinner>(R.id.IteAuthentication).selectedItemPosition)
    }

    @Test
    fun ocpp() {
        // The cloud path: these settings go through CloudStandIn, not the Bluetooth charger.
        var ocpp = device(cloud = true).more(R.id.sll_ocpp) as OcppActivity
        ocpp.type(R.id.url, "http://ocpp.example/ws")
        ocpp.click(R.id.confirm)
        // http is refused; only ws or wss is accepted.
        assertTrue(toasted(ocpp.getString(R.string.URL_illegal)))
        wait(3100) // the app shows one toast in 3 s
        ocpp.type(R.id.url, "wss://ocpp.example/ws")
        ocpp.findViewById<Spinner>(R.id.securityPrifile).setSelection(1)
        // 33 characters is an odd length, so the key is refused.
        ocpp.type(R.id.authorizationKey, "0123456789abcdef0123456789abcdef0")
        ocpp.click(R.id.confirm)
        assertTrue(toasted(ocpp.getString(R.string.AuthorizationKey_only_supports_0_9_a_f_A_F_and_even_string_length)))
        // 32 hex characters, an even length, are accepted.
        ocpp.type(R.id.authorizationKey, "0123456789abcdef0123456789abcdef")
        ocpp.type(R.id.cpoName, "Acme")
        ocpp.click(R.id.confirm)
        val pile = CloudStandIn.pile("P1")!!
        // The save reaches the cloud pile, checked here through CPO_NAME.
        assertTrue(wait { pile.params[RemoteSetEnum.CPO_NAME] == "Acme" })
        ocpp = (back() as DeviceActivity).more(R.id.sll_ocpp) as OcppActivity
        assertTrue(wait { ocpp.text(R.id.url) == "wss://ocpp.example/ws" && ocpp.text(R.id.cpoName) == "Acme" })
        assertEquals("0123456789abcdef0123456789abcdef", ocpp.text(R.id.authorizationKey))
        // Security profile position 1 is reloaded, together with the URL and the key.
        assertEquals(1, ocpp.findViewById<Spinner>(R.id.securityPrifile).selectedItemPosition)

        // a charger with OCPP 2 shows the version and the charger id instead
        pile.functions.add("OCPPV2")
        // Both settings screens are left, so DeviceActivity reopens with the new OCPPV2 function.
        back(); back()
        wait(3100)
        (stack.last().get() as MainActivity).findViewById<RecyclerView>(R.id.srv_cloud_device).getChildAt(0).findViewById<View>(R.id.cl_item).performClick()
        ocpp = (next() as DeviceActivity).more(R.id.sll_ocpp) as OcppActivity
        // Position 1 of the version spinner shows the charger id field, which is used next.
        ocpp.findViewById<Spinner>(R.id.sp_ocpp_version).setSelection(1)
        ocpp.type(R.id.et_ocpp_charger_id, "CP-1")
        // 5 characters is under the 16 that OCPP 2 needs.
        ocpp.type(R.id.authorizationKey, "short")
        // Lets the previous toast window pass, so this refusal can show.
        wait(3100)
        ocpp.click(R.id.confirm)
        assertTrue(toasted(ocpp.getString(R.string.authorizationkey_only_supports_0_9_a_z_a_z_and_the_string_length_is_16_40_characters)))
        // 18 characters including ':', '@' and '.', which fits the wider OCPP 2 set.
        ocpp.type(R.id.authorizationKey, "Key:2024@charge.v2")
        ocpp.click(R.id.confirm)
        // Waits until the charger id reaches the cloud pile.
        assertTrue(wait { pile.params[RemoteSetEnum.OCPP_PILE_ID] == "CP-1" })
        ocpp = (back() as DeviceActivity).more(R.id.sll_ocpp) as OcppActivity
        // Reopening must show the charger id and the version 2 choice.
        assertTrue(wait { ocpp.text(R.id.et_ocpp_charger_id) == "CP-1" && ocpp.findViewById<Spinner>(R.id.sp_ocpp_version).selectedItemPosition == 1 })
    }

    @Test
    fun whiteList() {
        val cards = device(cloud = true).more(R.id.sll_white_list) as WhiteListActivity
        val list = cards.findViewById<RecyclerView>(R.id.rv_white_list)
        // The add button opens a dialog that waits for a card to be presented.
        cards.click(R.id.sll_add_white_list)
        // Presenting the card on the cloud pile fills the dialog's card number.
        CloudStandIn.presentCard("P1", "A1B2C3D4")
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(wait { dialog.findViewById<TextView>(R.id.tv_card_id).text == "A1B2C3D4" })
        dialog.findViewById<EditText>(R.id.tv_card).setText("Ann")
        dialog.findViewById<View>(R.id.btn_ensure).performClick()
        // The new card is listed under its nickname.
        assertTrue(wait { list.childCount == 1 && cards.text(R.id.tv_nick_name) == "Ann" })
        // The card and its nickname are stored on the cloud pile.
        assertEquals(listOf("A1B2C3D4" to "Ann"), CloudStandIn.pile("P1")!!.cards.map { it.cardNo to it.nickName })

        // The row's more button opens a popup that holds the delete item.
        list.getChildAt(0).findViewById<View>(R.id.iv_card_more).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.cv_card_delete).performClick()
        // The delete is confirmed in the dialog tagged delete_card.
        cards.ok("delete_card")
        // The card is gone from both the list and the cloud pile.
        assertTrue(wait { list.childCount == 0 && CloudStandIn.pile("P1")!!.cards.isEmpty() })
    }
}
