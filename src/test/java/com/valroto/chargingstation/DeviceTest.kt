/*
 * Drives the app's device jobs end to end against CloudStandIn and ChargerStandIn: the device
 * lists, charging over Bluetooth and through the cloud, the about dialog, adding and renaming a
 * charger, fault lists, load balancing and charge records. Each test starts from a cleared cloud
 * with one seeded account, Bluetooth on and its permissions granted, then signs in from the
 * launcher. next follows each started activity and keeps its controller in opened, so unplug can
 * end them newest first. Waits use idleFor, which moves the looper clock in 100 ms ticks, or
 * AppDriver.idleUntil, which idles against the wall clock.
 */
package com.valroto.chargingstation

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.clj.fastble.BleManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.mt.iot.enums.PileAlarmStatusEnum
import com.mt.iot.enums.PileAlarmTypeEnum
import com.mt.iot.enums.RemoteConfEnum
import com.mt.iot.enums.RemoteSetEnum
import com.mt.iot.protocol.wm.model.WmDataPackRemoteParmSet
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ui.AddDeviceActivity
import com.valroto.chargingstation.ui.ScanActivity
import com.valroto.chargingstation.ui.charger.DeviceActivity
import com.valroto.chargingstation.ui.login.LauncherWelcomeActivity
import com.yanzhenjie.recyclerview.SwipeMenuView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import standin.ChargerStandIn
import standin.CloudCard
import standin.CloudGroup
import standin.CloudOrder
import standin.CloudStandIn
import java.time.LocalDate
import java.time.ZoneId

/** The device jobs, driven from the login screen against the cloud and charger stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DeviceTest {
    /**
     * The seeded account's email. It signs in and owns the piles seeded with it.
     */
    private val me = "dev@example.com"

    @Before
    fun fresh() {
        // startCloud clears every store the app keeps and points it at a fresh cloud, so no state
        // from an earlier test remains.
        AppDriver.startCloud()
        // Written after startCloud, whose clearing would otherwise erase it. It puts true under
        // the country flag in the same store that holds the server path.
        SPUtils.getInstance("sp_country").put(Contants.SELECT_COUNTRY_KEY, true)
        CloudStandIn.seedAccount(me, "secret1")
        // The adapter is reported on and the scan, connect and location permissions are granted.
        // deviceList withdraws the scan permission to test the prompt.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    @After
    fun unplug() {
        // Ends this test's activities in reverse order of opening, then those AppDriver holds and
        // its WebSocketService. BleManager is a singleton, so its transport is reset to keep it
        // from reaching the next test.
        opened.asReversed().forEach { it.pause().stop().destroy() }
        AppDriver.closeAll()
        BleManager.getInstance().setTransport(null)
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * The launcher is built here rather than through AppDriver.launch, so its controller lands in
     * opened. The first next returns the login screen and the second returns the main screen after
     * sign-in.
     */
    private fun signIn(): MainActivity {
        opened.add(Robolectric.buildActivity(LauncherWelcomeActivity::class.java).setup())
        AppDriver.signIn(next(), me, "secret1")
        return next() as MainActivity
    }

    private val opened = ArrayList<ActivityController<out Activity>>()

    /** AppDriver.launch and next that keep the activities' controllers, so that the test ends them as leaving the app does. */
    private fun next(): Activity {
        var intent: Intent? = null
        idleFor(10000) { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent!!.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }.get().also { idleFor(300) }
    }

    /** The texts a person sees under [v]. */
    private fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else
        listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /** The texts of each row of a list. */
    private fun rows(list: RecyclerView): List<List<String>> = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    /** The first view of class [cls] under this one that passes [ok]. */
    private fun <T : View> View.first(cls: Class<T>, ok: (T) -> Boolean = { true }): T? =
        cls.takeIf { it.isInstance(this) }?.cast(this)?.takeIf(ok)
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(cls, ok) } }

    /** Swipes row [row] open and taps item [index] of its menu. */
    private fun swipeMenu(list: RecyclerView, row: Int, index: Int) =
        list.getChildAt(row).first(SwipeMenuView::class.java) { it.childCount > 0 }!!.getChildAt(index).performClick()

    /** Runs the main looper's clock forward by [ms] while background work runs, or until [done]. */
    private fun idleFor(ms: Long, done: () -> Boolean = { false }): Boolean {
        repeat((ms / 100).toInt()) {
            AppDriver.tick(100)
            if (done()) return true
            Thread.sleep(100)
        }
        return done()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).isShown

    /**
     * If the fragment with this tag never appears within 6 s, the cast of null throws and the test
     * fails there.
     */
    private fun dialog(activity: FragmentActivity, tag: String): DialogFragment {
        idleFor(6000) { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    @Test
    fun deviceList() {
        // All three piles belong to the account. Only P1 is online, and only P1 and P3 have a
        // charger in range (P3 with its own MAC), so P2 should show no signal.
        CloudStandIn.seedPile("P1", "EVC0000001", me)
        CloudStandIn.seedPile("P2", "EVC0000002", me, online = false)
        CloudStandIn.seedPile("P3", "EVC0000003", me, online = false)
        ChargerStandIn.install(serial = "EVC0000001")
        ChargerStandIn.install(serial = "EVC0000003", mac = "C0:FF:EE:00:01:01")
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN)
        val main = signIn()
        val local = main.findViewById<RecyclerView>(R.id.srv_local_device)
        val cloud = main.findViewById<RecyclerView>(R.id.srv_cloud_device)
        // Without the scan permission the list asks for it and shows no signal. It asks while the
        // screen's first permission prompt still shows; once the permission is granted there, the
        // list scans when the prompt closes.
        AppDriver.idleUntil { rows(local).size == 3 }
        // The screen asked for connect and scan together, in that order.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN), asked.requestedPermissions.toList())
        // -60 is the signal the rows show for a charger in range; none may show before the scan
        // permission is granted.
        assertTrue(rows(local).none { "-60" in it })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        // A pause and resume of the main screen, as when the prompt closes, starts the scan now
        // that the permission is granted.
        opened.first { it.get() === main }.pause().resume()
        AppDriver.idleUntil { rows(local).size == 3 && rows(local)[0].contains("-60") && rows(local)[2].contains("-60") }
        // Each local row reads name, serial and signal; an unnamed pile shows its serial as its
        // name. The cloud list holds only P1, the one pile seeded online.
        assertEquals(listOf(listOf("EVC0000001", "EVC0000001", "-60"), listOf("EVC0000002", "EVC0000002", main.getString(R.string.No_signal)),
            listOf("EVC0000003", "EVC0000003", "-60")), rows(local))
        assertEquals(listOf(listOf("EVC0000001", "EVC0000001")), rows(cloud))
        // A pull on the list reloads both lists.
        CloudStandIn.pile("P1")!!.pileName = "Home"
        // A 600 px downward drag on the cloud list is the pull to refresh, and the wait checks
        // that the new name reaches both lists.
        AppDriver.drag(cloud, 600f)
        assertTrue(AppDriver.idleUntil { rows(cloud) == listOf(listOf("Home", "EVC0000001")) && rows(local)[0][0] == "Home" })

        // The search matches P2's serial; P2 is not in the cloud list, so that list empties.
        main.type(R.id.et_search, "0002")
        main.click(R.id.iv_search)
        AppDriver.idleUntil { rows(local).size == 1 }
        assertEquals("EVC0000002", rows(local)[0][1])
        assertEquals(0, rows(cloud).size)

        // Menu item 0 opens the edit screen with the pile's serial and name as extras.
        swipeMenu(local, 0, 0)
        val edit = next() as AddDeviceActivity
        assertEquals("EVC0000002", edit.intent.getStringExtra("key_sn"))
        assertEquals("EVC0000002", edit.intent.getStringExtra("key_name"))

        // Menu item 1 removes the pile after a confirmation dialog, whose fragment tag is that
        // string. Afterwards the cloud holds no owner for P2 and the list keeps P1 and P3.
        swipeMenu(local, 0, 1)
        dialog(main, main.getString(R.string.Whether_to_exit_the_current_account)).dialog!!.findViewById<View>(R.id.save).performClick()
        AppDriver.idleUntil { rows(local).size == 2 && rows(local)[0][1] == "EVC0000001" }
        assertEquals(listOf("EVC0000001", "EVC0000003"), rows(local).map { it[1] })
        assertEquals(null, CloudStandIn.pile("P2")!!.owner)
    }

    /** Signs in and opens [charger] from the Bluetooth list; returns once it has logged in. */
    private fun openOverBluetooth(charger: ChargerStandIn): DeviceActivity {
        val main = signIn()
        val local = main.findViewById<RecyclerView>(R.id.srv_local_device)
        // Waits for the first local row to show a signal, so the tap opens a charger that is in
        // range.
        AppDriver.idleUntil { rows(local).firstOrNull()?.contains("-60") == true }
        local.getChildAt(0).findViewById<View>(R.id.cl_item).performClick()
        val device = next() as DeviceActivity
        // Returns only once the charger reports a connection and the screen shows a state.
        assertTrue(idleFor(10000) { charger.online && text(device, R.id.tv_state).isNotEmpty() })
        return device
    }

    /** Signs in and opens the first charger of the cloud list. */
    private fun openThroughTheCloud(): DeviceActivity {
        // The service is set up before sign-in, so the binding for WebSocketService is already
        // registered when the app binds to it.
        AppDriver.serveWebSocket()
        val cloud = signIn().findViewById<RecyclerView>(R.id.srv_cloud_device)
        AppDriver.idleUntil { rows(cloud).isNotEmpty() }
        cloud.getChildAt(0).findViewById<View>(R.id.cl_item).performClick()
        return next() as DeviceActivity
    }

    @Test
    fun chargeOverBluetooth() {
        CloudStandIn.seedPile("P1", "EVC0000001", me, online = false)
        val charger = ChargerStandIn.install(serial = "EVC0000001")
        val device = openOverBluetooth(charger)
        assertEquals(device.getString(R.string.Standby), text(device, R.id.tv_state))

        // A plugged car makes the start button appear.
        charger.carPlugged = true
        assertTrue(idleFor(6000) { shown(device, R.id.cl_start_charge) })
        device.click(R.id.cl_start_charge)
        assertTrue(idleFor(16000) { shown(device, R.id.cl_stop_charge) })
        // The charger's running charge maps to P1 in the cloud's order codes, so the start went
        // through the cloud's order.
        assertEquals("P1", CloudStandIn.orderCodes[charger.charging])
        assertTrue(idleFor(6000) { text(device, R.id.tv_charge_power) != "-" })
        // 230 V at 16 A gives 3680 W, shown as 3.68.
        assertEquals(listOf("230", "16", "3.68"), listOf(R.id.tv_charge_voltage, R.id.tv_recharge_current, R.id.tv_charge_power).map { text(device, it) })

        // Moving the start back by 120,000 ms makes the charge last two minutes, which the records
        // tab shows as 00:02:00.
        charger.chargingSince -= 120_000 // as if it had charged two minutes
        device.click(R.id.cl_stop_charge)
        assertTrue(idleFor(10000) { charger.charging == null && text(device, R.id.tv_state) == device.getString(R.string.Stop) })
        // The charger's record of the charge reaches the records tab, with its duration.
        val main = opened.first { it.get() is MainActivity }.get()
        assertTrue(idleFor(6000) { CloudStandIn.orders().isNotEmpty() })
        main.click(R.id.ll_record)
        val records = main.findViewById<RecyclerView>(R.id.rv_record_list)
        assertTrue(idleFor(6000) { rows(records).singleOrNull()?.contains("00:02:00") == true })

        // The link drops: the screen goes offline and offers to connect again.
        BleManager.getInstance().disconnect(BleUtils.pileVo!!.device)
        val again = dialog(device, device.getString(R.string.Connect_again))
        assertEquals(device.getString(R.string.off_line), text(device, R.id.tv_state))
        again.dialog!!.findViewById<View>(R.id.save).performClick()
        assertTrue(idleFor(10000) { charger.online && text(device, R.id.tv_state) == device.getString(R.string.Stop) })
    }

    @Test
    fun chargeThroughTheCloud() {
        val pile = CloudStandIn.seedPile("P1", "EVC0000001", me)
        val device = openThroughTheCloud()
        assertTrue(idleFor(10000) { text(device, R.id.tv_state) == device.getString(R.string.Standby) })

        CloudStandIn.plugIn("P1")
        assertTrue(idleFor(6000) { shown(device, R.id.cl_start_charge) })
        // A charger that refuses the start ends the wait at once, not at the wait's 20 s timeout.
        pile.params[RemoteSetEnum.WORK_MODE] = "2"
        device.click(R.id.cl_start_charge)
        assertTrue(idleFor(2000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(idleFor(10000) { ShadowDialog.getLatestDialog()?.isShowing == false })
        assertEquals(null, pile.charge)

        // Work mode 0 lets the same start go through.
        pile.params[RemoteSetEnum.WORK_MODE] = "0"
        device.click(R.id.cl_start_charge)
        assertTrue(idleFor(16000) { shown(device, R.id.cl_stop_charge) && text(device, R.id.tv_charge_power) != "-" })
        assertEquals(listOf("230", "16", "3.68"), listOf(R.id.tv_charge_voltage, R.id.tv_recharge_current, R.id.tv_charge_power).map { text(device, it) })

        device.click(R.id.cl_stop_charge)
        assertTrue(idleFor(10000) { pile.charge == null && text(device, R.id.tv_state) == device.getString(R.string.Stop) })
    }

    @Test
    fun aboutTheCharger() {
        // The pile is seeded in the cloud with version 1.2.0, but the about dialog shows 1.00. The
        // version and the MACs shown there are the ones the Bluetooth charger reports.
        CloudStandIn.seedPile("P1", "EVC0000001", me, online = false, versionCode = "1.2.0").warrantyEndTime = 1893456000000L
        val device = openOverBluetooth(ChargerStandIn.install(serial = "EVC0000001"))
        device.click(R.id.iv_right)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.sll_charge_about).performClick()
        // drop(2) below skips the dialog's first two texts.
        val about = texts(dialog(device, "about").dialog!!.window!!.decorView)
        assertEquals(listOf("SN:  EVC0000001", "Software Version : 1.00", "LAN1 MAC : C0:FF:EE:00:00:02", "LAN2 MAC : C0:FF:EE:00:00:03",
            "WiFi MAC : C0:FF:EE:00:00:01", "Warranty expiration date : 2030-01-01"), about.drop(2))
        // The Wi-Fi MAC read from the charger is then written to the cloud pile.
        assertTrue(idleFor(6000) { CloudStandIn.pile("P1")!!.wifiMac == "C0:FF:EE:00:00:01" })
    }

    /** Hands [child]'s result to [parent], as the system does when the child finishes. */
    private fun returnResult(parent: Activity, child: Activity) {
        // receiveResult is matched on the child's starting intent, so the child must have finished
        // and set its result first.
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    @Test
    fun addAndEditACharger() {
        // P3 has no owner; adding it by serial assigns it to the account.
        CloudStandIn.seedPile("P3", "EVC0000003").warrantyStartTime = System.currentTimeMillis()
        val main = signIn()
        main.click(R.id.sll_add_device)
        val add = next() as AddDeviceActivity
        add.type(R.id.et_device_name, "Garage")
        // The user name field stays hidden until a serial has been read.
        assertEquals(false, shown(add, R.id.et_user_name))
        add.click(R.id.iv_scan)
        val scan = next() as ScanActivity
        // The camera reads the charger's QR code (without the beep, whose sound file the JVM can't open).
        fun field(owner: Any, cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }.get(owner)
        // The scan result is fed straight into the CaptureManager's callback, found by reflection,
        // after its beep is turned off.
        val capture = field(scan, ScanActivity::class.java, "captureManager")
        (field(capture, CaptureManager::class.java, "beepManager") as BeepManager).isBeepEnabled = false
        val callback = field(capture, CaptureManager::class.java, "callback") as BarcodeCallback
        callback.barcodeResult(BarcodeResult(Result("EVC0000003", null, null, BarcodeFormat.QR_CODE), null))
        // Waits up to 300 ms for the scanner to finish with the code, so returnResult can pass it
        // back.
        idleFor(300) { scan.isFinishing }
        returnResult(add, scan)
        assertTrue(idleFor(6000) { shown(add, R.id.et_user_name) })
        assertEquals("EVC0000003", text(add, R.id.et_device_sn))

        add.click(R.id.et_country)
        val countries = next()
        countries.type(R.id.et_search, "Germany")
        countries.click(R.id.iv_search)
        idleFor(300)
        // Picks the first match of the search, then hands the choice back to the add screen.
        countries.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        returnResult(add, countries)
        add.type(R.id.et_user_name, "Ann Lee")
        add.type(R.id.et_mail, "ann@example.com")
        add.type(R.id.et_city, "Berlin")
        add.type(R.id.et_address, "Main St 1")
        add.click(R.id.cv_confirm)
        assertTrue(idleFor(6000) { add.isFinishing })
        val pile = CloudStandIn.pile("P3")!!
        // The confirm stores the owner, the name, and the warranty user with the chosen country.
        assertEquals(listOf(me, "Garage", "Ann Lee", "Germany"), listOf(pile.owner, pile.pileName, pile.warrantyUser?.realName, pile.warrantyUser?.country))

        val list = opened.first { it.get() === main }
        // The main screen reloads its lists when it resumes, so a pause and resume stand for
        // coming back to it.
        list.pause().resume() // back on the list
        val cloud = main.findViewById<RecyclerView>(R.id.srv_cloud_device)
        assertTrue(idleFor(6000) { rows(cloud) == listOf(listOf("Garage", "EVC0000003")) })
        swipeMenu(cloud, 0, 0)
        val edit = next() as AddDeviceActivity
        // Editing shows no user fields and changes only the name.
        assertEquals(false, shown(edit, R.id.et_user_name))
        edit.type(R.id.et_device_name, "Carport")
        edit.click(R.id.cv_confirm)
        assertTrue(idleFor(6000) { edit.isFinishing })
        list.pause().resume()
        assertTrue(idleFor(6000) { rows(cloud) == listOf(listOf("Carport", "EVC0000003")) })
    }

    @Test
    fun faults() {
        CloudStandIn.seedPile("P1", "EVC0000001", me)
        // The fault is raised before the screen opens, so the device screen's first state is
        // already Fault.
        CloudStandIn.alarm("P1", PileAlarmTypeEnum.ENTRANCE_GUARD_FAULT, PileAlarmStatusEnum.FAULT)
        val device = openThroughTheCloud()
        assertTrue(idleFor(10000) { text(device, R.id.tv_state) == device.getString(R.string.Fault) })
        device.click(R.id.iv_right)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.sll_charge_fault).performClick()
        val fault = next()
        val list = fault.findViewById<RecyclerView>(R.id.rv_fault_list)
        // Each fault row reads name and state; first throws if the named row is missing.
        fun state(name: Int) = rows(list).first { it[0] == fault.getString(name) }[1]
        assertTrue(idleFor(6000) { state(R.string.Access_Control) == fault.getString(R.string.Fault) })
        assertEquals(fault.getString(R.string.Normal), state(R.string.Water_Immersion))

        // An ALARM status shows as Warning, and NORMAL clears either kind.
        CloudStandIn.alarm("P1", PileAlarmTypeEnum.FLOODING_FAULT, PileAlarmStatusEnum.ALARM)
        assertTrue(idleFor(6000) { state(R.string.Water_Immersion) == fault.getString(R.string.Warning) })
        CloudStandIn.alarm("P1", PileAlarmTypeEnum.ENTRANCE_GUARD_FAULT, PileAlarmStatusEnum.NORMAL)
        assertTrue(idleFor(6000) { state(R.string.Access_Control) == fault.getString(R.string.Normal) })

        // Two alarms that arrive together both show, and both clear.
        fun both(status: PileAlarmStatusEnum) = listOf(PileAlarmTypeEnum.LEAKAGE_FAULT, PileAlarmTypeEnum.EMERGENCY_STOP_FAULT)
            .forEach { CloudStandIn.alarm("P1", it, status) }
        fun states() = listOf(R.string.Leakage_Current, R.string.Emergency_Stop_Fault).map { state(it) }
        both(PileAlarmStatusEnum.FAULT)
        // Both rows must change together, not one per update.
        assertTrue(idleFor(6000) { states() == List(2) { fault.getString(R.string.Fault) } })
        both(PileAlarmStatusEnum.NORMAL)
        assertTrue(idleFor(6000) { states() == List(2) { fault.getString(R.string.Normal) } })
    }

    @Test
    fun faultsOverBluetooth() {
        // The WM charger's rows are named Water_Immersion and Leakage_Current, and a raised alarm
        // shows Warning.
        faultsOverBluetooth("WM", "3.00", R.string.Water_Immersion, R.string.Leakage_Current, R.string.Warning)
    }

    /** An MT charger lists only its active alarms: those it leaves out show as normal again. */
    @Test
    fun faultsOverBluetoothOnMt() {
        // The MT charger's rows carry the _Fault names, and a raised alarm shows Fault.
        faultsOverBluetooth("MT", "2.00", R.string.Water_Immersion_Fault, R.string.Leakage_Fault, R.string.Fault)
    }

    /** Raises water immersion and leakage with the faults screen open, then clears one and the other. */
    private fun faultsOverBluetooth(protocol: String, version: String, flooding: Int, leakage: Int, raised: Int) {
        CloudStandIn.seedPile("P1", "EVC0000001", me, online = false)
        val charger = ChargerStandIn.install(protocol, version, "EVC0000001")
        val device = openOverBluetooth(charger)
        device.click(R.id.iv_right)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.sll_charge_fault).performClick()
        val fault = next()
        val list = fault.findViewById<RecyclerView>(R.id.rv_fault_list)
        fun states() = listOf(flooding, leakage).map { name -> rows(list).first { it[0] == fault.getString(name) }[1] }
        val (up, normal) = fault.getString(raised) to fault.getString(R.string.Normal)
        charger.alarm(PileAlarmTypeEnum.FLOODING_FAULT, PileAlarmStatusEnum.ALARM)
        charger.alarm(PileAlarmTypeEnum.LEAKAGE_FAULT, PileAlarmStatusEnum.ALARM)
        // Both raised, then cleared one at a time: water immersion first, then leakage.
        assertTrue(idleFor(6000) { states() == listOf(up, up) })
        charger.alarm(PileAlarmTypeEnum.FLOODING_FAULT, PileAlarmStatusEnum.NORMAL)
        assertTrue(idleFor(6000) { states() == listOf(normal, up) })
        charger.alarm(PileAlarmTypeEnum.LEAKAGE_FAULT, PileAlarmStatusEnum.NORMAL)
        assertTrue(idleFor(6000) { states() == listOf(normal, normal) })
    }

    @Test
    fun loadBalanceOverBluetooth() {
        CloudStandIn.seedPile("P1", "EVC0000001", me, online = false)
        // P1 belongs to group G1, whose load balancing the app must switch on in the charger.
        CloudStandIn.groups["G1"] = CloudGroup("G1", "Garage", 0, 1, me).apply { pileIds.add("P1") }
        val charger = ChargerStandIn.install(serial = "EVC0000001")
        openOverBluetooth(charger)
        idleFor(4000)
        // Its group balances the load: the app turns STATION_LB_ENABLE on once, and no more once the charger has it.
        val lb = RemoteConfEnum.STATION_LB_ENABLE.code
        // Over 4 s exactly one parameter-set pack carries the enable index, and the charger then
        // holds the single byte 1 there.
        assertEquals(1, charger.received.count { it is WmDataPackRemoteParmSet && it.list.any { p -> p.index == lb } })
        assertEquals(listOf<Byte>(1), charger.params[lb.toInt()]?.toList())
    }

    /** Taps row [index] of the list popup that is showing. */
    private fun pickFromPopup(activity: Activity, index: Int) {
        // The popup is added as a separate window, so it is looked for among the window manager's
        // views newest first; the first shown ListView is tapped at index without an item view.
        idleFor(200)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
        windows.asReversed().firstNotNullOf { it.first(ListView::class.java) { list -> list.isShown } }.performItemClick(null, index, index.toLong())
    }

    @Test
    fun chargeRecords() {
        val p1 = CloudStandIn.seedPile("P1", "EVC0000001", me)
        CloudStandIn.seedPile("P2", "EVC0000002", me)
        p1.cards.add(CloudCard("C1", "AB12CD34", "Ann", null))
        // Today starts at local midnight. 31 P1 orders a minute apart (the first on the card) and
        // one P2 order fall today; one P1 order with the card lies 40 days back.
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        fun order(pile: String, begin: Long, card: String = "") =
            CloudStandIn.orders.add(CloudOrder("O$begin", pile, null, card, begin, begin + 3_600_000, 3600, 7.5, "1"))
        (1..31).forEach { order("P1", today + it * 60_000L, if (it == 1) "AB12CD34" else "") }
        order("P2", today + 40 * 60_000L)
        order("P1", today - 40 * 86_400_000L, "AB12CD34")
        val main = signIn()
        main.click(R.id.ll_record)
        val list = main.findViewById<RecyclerView>(R.id.rv_record_list)
        fun total() = text(main, R.id.tv_total).filter { it.isDigit() }.toInt()
        // The first page holds 30 rows. The total of 32 counts today's orders, leaving out the one
        // 40 days back.
        assertTrue(idleFor(6000) { list.adapter!!.itemCount == 30 && total() == 32 })
        // At the list's end a pull up loads the next page, the last one; a second pull finds no more.
        list.scrollToPosition(29)
        idleFor(300)
        // A 600 px upward drag at the list's end loads the second page of 2 rows; a second drag
        // adds nothing.
        AppDriver.drag(list, -600f)
        assertTrue(idleFor(6000) { list.adapter!!.itemCount == 32 })
        AppDriver.drag(list, -600f)
        idleFor(1000)
        assertEquals(32, list.adapter!!.itemCount)

        main.click(R.id.cl_pile_record)
        pickFromPopup(main, 1)
        // 31 matches P1's orders from today, and with the card filter added only 1 remains.
        assertTrue(idleFor(6000) { total() == 31 })
        main.click(R.id.cl_card_record)
        pickFromPopup(main, 1)
        assertTrue(idleFor(6000) { total() == 1 })

        main.click(R.id.cv_date_start)
        idleFor(200)
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        val start = LocalDate.now().minusDays(40)
        // DatePicker months start at 0, hence the minus one; a start 40 days back brings in the
        // older card order, giving 2.
        picker.window!!.decorView.first(DatePicker::class.java)!!.updateDate(start.year, start.monthValue - 1, start.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleFor(6000) { total() == 2 })
        // A pull down drops the filters.
        AppDriver.drag(list, 600f)
        assertTrue(idleFor(6000) { total() == 32 })
    }
}
