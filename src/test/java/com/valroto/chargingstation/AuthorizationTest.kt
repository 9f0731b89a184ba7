/*
 * Checks how a charger's per-function permissions reach the app. An installer account picks
 * read/write, read or hide for each function on the authorization screen, the cloud stores the
 * chosen scopes, and the settings screens then lock or hide those functions; a plain account never
 * sees that screen. The screen tests sign in and open the seeded charger through Drive, end
 * through Drive.end after each test, and hand activity results back by hand. The last test calls
 * UIUtils' lock rules directly with pairs of scope and gun state.
 */
package com.valroto.chargingstation

import android.app.Activity
import android.view.View
import com.mt.iot.enums.GunStatusEnum
import com.valroto.chargingstation.entity.AppPermissionDto
import com.valroto.chargingstation.enum_.AdvancedFeatures
import com.valroto.chargingstation.enum_.BasicFunctions
import com.valroto.chargingstation.enum_.ChargerModel
import com.valroto.chargingstation.enum_.ScopePermissions
import com.valroto.chargingstation.ui.charger.AdvancedSettingActivity
import com.valroto.chargingstation.ui.charger.AuthorizationActivity
import com.valroto.chargingstation.ui.charger.DeviceActivity
import com.valroto.chargingstation.ui.charger.SetActivity
import com.valroto.chargingstation.util.UIUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.CloudPermission
import standin.CloudStandIn

@RunWith(RobolectricTestRunner::class)
class AuthorizationTest {
    @After
    fun end() = Drive.end()

    /** The charger screen's menu. */
    private fun menu(device: DeviceActivity): View {
        // The menu opens as a popup window, so its entries are looked up in the most recent popup
        // the application's shadow recorded, which is the one this click opened.
        device.findViewById<View>(R.id.iv_right).performClick()
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    }

    /** Signs in as [userType] and opens the cloud charger. */
    private fun charger(userType: Int): DeviceActivity {
        Drive.start()
        // The account type decides the menu: type 11 gets the authorization entry, type 10 does
        // not (see onlyAnInstallerSeesTheAuthorization).
        CloudStandIn.seedAccount("ivy@example.com", "secret1", userType)
        // Three permissions are seeded, all with scope 1. The authorization screen first shows all
        // three as read_write, so 1 is read_write. The cloud-side check below reads the scopes
        // back in this same order.
        CloudStandIn.seedPile("P1", "EVC0000001", "ivy@example.com").permissions.apply {
            put("MAXIMUM_CURRENT", CloudPermission(false, 1))
            put("LED_BRIGHTNESS_ADJUSTMENT", CloudPermission(true, 1))
            put("PE_DETECTION_SWITCH", CloudPermission(true, 1, configurable = false))
        }
        val device = Drive.openCharger(Drive.signIn("ivy@example.com"), ble = false)
        // Returns only once the menu button is shown, so menu can click it at once.
        Drive.run { device.findViewById<View>(R.id.iv_right).isShown }
        return device
    }

    /** Picks [scope] (read_write, read, hide) for row [at] of [list] on the authorization screen. */
    private fun choose(auth: Activity, list: Int, at: Int, scope: Int) {
        // Opening a row starts the scope picker for result; next creates that picker, and tapping
        // the scope and then back finishes it.
        Drive.row(auth, R.id.item, list, at).performClick()
        val select = Drive.next()
        select.findViewById<View>(scope).performClick()
        select.findViewById<View>(R.id.ll_back).performClick()
        // Robolectric does not route a finished activity's result back by itself, so the picker's
        // result code and intent are delivered to the authorization screen against the request it
        // started.
        shadowOf(auth).receiveResult(shadowOf(auth).nextStartedActivityForResult.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
    }

    @Test
    fun anInstallerLimitsWhatTheSettingsShow() {
        val device = charger(11)
        menu(device).findViewById<View>(R.id.sll_jurisdiction).performClick()
        val auth = Drive.next() as AuthorizationActivity
        // drop(2) skips the screen's first two texts; the six that follow pair each function's
        // name with its current scope.
        assertTrue(Drive.run { AppDriver.texts(auth).contains(auth.getString(R.string.pe_enable_detection)) })
        assertEquals(listOf(R.string.pe_enable_detection, R.string.read_write, R.string.Max_current, R.string.read_write,
            R.string.Dimming, R.string.read_write).map { auth.getString(it) }, AppDriver.texts(auth).drop(2).take(6))
        // Row 0 of the base list is max current and row 1 is dimming, as the settings checks below
        // show (current read-only, LED hidden). PE is not in this list and keeps read_write.
        choose(auth, R.id.base_recyclerView, 0, R.id.read)
        choose(auth, R.id.base_recyclerView, 1, R.id.hide)
        auth.findViewById<View>(R.id.cv_confirm).performClick()
        // Scopes come back in seeding order: max current 2 (read), dimming 3 (hide), PE unchanged
        // at 1.
        assertTrue(Drive.run { CloudStandIn.pile("P1")!!.permissions.values.map { it.scope } == listOf(2, 3, 1) })
        Drive.run(500) { false } // the saved list comes back
        auth.findViewById<View>(R.id.ll_back).performClick()
        assertTrue(Drive.run { auth.isFinishing })

        menu(device).findViewById<View>(R.id.sll_charge_setting).performClick()
        val set = Drive.next() as SetActivity
        assertTrue(Drive.run { set.findViewById<View>(R.id.tv_advanced_setting).isShown })
        assertTrue(set.findViewById<View>(R.id.csl_current).isShown)
        // Read-only keeps the current row shown, but a tap on it is refused with the restriction
        // dialog, which ok then closes.
        set.findViewById<View>(R.id.v_current_uncheck).performClick()
        Drive.run(300) { false }
        assertEquals(set.getString(R.string.due_to_permission_restrictions_operation_is_not_possible_please_contact_the_administrator),
            Drive.dialogText(set))
        Drive.ok(set)
        set.findViewById<View>(R.id.tv_advanced_setting).performClick()
        val advanced = Drive.next() as AdvancedSettingActivity
        // PE, still read_write, shows on the advanced screen; the LED block, set to hide, does
        // not.
        assertTrue(Drive.run { advanced.findViewById<View>(R.id.cl_pe).isShown })
        assertFalse(advanced.findViewById<View>(R.id.fl_led).isShown)
    }

    @Test
    fun onlyAnInstallerSeesTheAuthorization() {
        assertEquals(View.GONE, menu(charger(10)).findViewById<View>(R.id.sll_jurisdiction).visibility)
    }

    /** Read-only locks a function in any state; otherwise the gun's state decides (charging mode only when free or faulted). */
    @Test
    fun theScopeAndTheGunStateLockTheSettings() {
        // True means the function is locked, judged for a controlled charger. A null scope stands
        // for no permission entry, so the gun state alone decides.
        fun locked(f: BasicFunctions, scope: ScopePermissions?, state: GunStatusEnum) =
            UIUtils.setBaseIsVisible(f, scope?.let { AppPermissionDto(f.key, it.code) }, state, ChargerModel.Controlled)
        // The first two states go with READ, which locks charging mode even when free. The last
        // two go with READ_WRITE, under which free and faulted leave it open.
        assertEquals(listOf(true, true, false, false), listOf(GunStatusEnum.FREE, GunStatusEnum.CHARGE, GunStatusEnum.FREE, GunStatusEnum.FAULT)
            .mapIndexed { i, s -> locked(BasicFunctions.CHARGING_MODE, if (i < 2) ScopePermissions.READ else ScopePermissions.READ_WRITE, s) })
        // With no entry, a plugged or stopped gun locks charging mode and a free or faulted one
        // does not.
        assertEquals(listOf(true, true, false, false), listOf(GunStatusEnum.INSERT_GUN, GunStatusEnum.STOP, GunStatusEnum.FREE, GunStatusEnum.FAULT)
            .map { locked(BasicFunctions.CHARGING_MODE, null, it) })
        // Soft restart with a hidden scope is locked while charging or paused by the car, and open
        // when the gun is plugged or stopped.
        assertEquals(listOf(true, true, false, false), listOf(GunStatusEnum.CHARGE, GunStatusEnum.CAR_PAUSE, GunStatusEnum.INSERT_GUN, GunStatusEnum.STOP)
            .map { locked(BasicFunctions.SOFT_RESTART, ScopePermissions.INVISIBLE, it) })
        // Max current with read_write stays open even mid-charge.
        assertEquals(false, locked(BasicFunctions.MAXIMUM_CURRENT, ScopePermissions.READ_WRITE, GunStatusEnum.CHARGE))
        // For car booking only READ gives true; read_write, hidden and no entry all give false.
        assertEquals(listOf(true, false, false, false), listOf(ScopePermissions.READ, ScopePermissions.READ_WRITE, ScopePermissions.INVISIBLE, null)
            .map { UIUtils.setAdvancedIsVisible(it?.let { s -> AppPermissionDto(AdvancedFeatures.CAR_BOOKING.key, s.code) }) })
    }
}
