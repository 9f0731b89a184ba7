/*
 * Drives the load-balance group screens against CloudStandIn, then checks how group socket
 * messages are parsed. The first test creates a group, sets its current limit, adds two chargers
 * from a bottom sheet, turns on balancing and three-phase, and reads live charging data. It then
 * turns balancing off and deletes the group from the list. Each step clicks a view, then polls
 * Drive.run until CloudStandIn's group or the shown texts agree.
 */
package com.valroto.chargingstation

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import com.valroto.chargingstation.entity.WebSocketChargingVo1
import com.valroto.chargingstation.event.WebSocketEvent
import com.valroto.chargingstation.ui.loadbalance.LoadBalanceActivity
import com.valroto.chargingstation.ui.loadbalance.LoadBalanceDetailActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.valroto.chargingstation.v2.handler.LoadbalanceWsLiveData
import com.valroto.chargingstation.v2.handler.loadBalanceParsing
import org.json.JSONException
import org.robolectric.Shadows.shadowOf
import standin.CloudStandIn

/**
 * h1200dp gives a tall screen, so lists and sheets lay out more rows;
 * findViewHolderForAdapterPosition returns null for a row that is not laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class LoadBalanceTest {
    @After
    fun end() = Drive.end()

    @Test
    fun aGroupOfChargersSharesItsCurrent() {
        Drive.start()
        CloudStandIn.seedAccount("ivy@example.com", "secret1")
        // Each serial ends in the last character of its pile id: P1 gets EVC0000001 and P2 gets
        // EVC0000002, the text looked for once the sheet confirms.
        listOf("P1", "P2").forEach { CloudStandIn.seedPile(it, "EVC000000" + it.last(), "ivy@example.com") }
        val main = Drive.signIn("ivy@example.com")
        assertTrue(Drive.run { main.findViewById<View>(R.id.pileGroup).isShown })
        main.findViewById<View>(R.id.pileGroup).performClick()
        val groups = Drive.next() as LoadBalanceActivity
        groups.findViewById<View>(R.id.tv_right).performClick()
        // A condition that never holds just ticks the app for 300 ms, enough here for the naming
        // dialog to show.
        Drive.run(300) { false }
        Drive.dialog(groups)!!.dialog!!.findViewById<EditText>(R.id.et_input_content).setText("Garage")
        Drive.ok(groups)
        assertTrue(Drive.run { AppDriver.texts(groups).contains("Garage") })
        // single() fails unless exactly one group exists; the later polls read this object's
        // fields to see the app's changes.
        val group = CloudStandIn.groups().single()

        Drive.row(groups, R.id.item).performClick()
        val detail = Drive.next() as LoadBalanceDetailActivity
        detail.findViewById<EditText>(R.id.et_current_limit).setText("32")
        detail.findViewById<View>(R.id.stv_set_current).performClick()
        assertTrue(Drive.run { group.maximumCurrent == 32 })
        detail.findViewById<View>(R.id.add).performClick()
        fun sheet() = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().lastOrNull { it.isShowing }
        Drive.run { sheet() != null }
        val sheet = sheet()!!
        val choices = sheet.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Row 1 must be laid out before rows 0 and 1 are each clicked to pick both chargers.
        Drive.run { choices.findViewHolderForAdapterPosition(1) != null }
        (0..1).forEach { choices.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.item).performClick() }
        sheet.findViewById<View>(R.id.confirm)!!.performClick()
        assertTrue(Drive.run { group.pileIds == listOf("P1", "P2") && AppDriver.texts(detail).contains("EVC0000002") })

        detail.findViewById<View>(R.id.checkbox).performClick()
        // three_checkbox is clicked only after the poll sees it shown, together with the balancing
        // flag reaching 1.
        assertTrue(Drive.run { group.loadBalanceFlag == 1 && detail.findViewById<View>(R.id.three_checkbox).isShown })
        detail.findViewById<View>(R.id.three_checkbox).performClick()
        assertTrue(Drive.run { group.threePhaseFlag == 1 })

        CloudStandIn.plugIn("P2")
        CloudStandIn.pile("P2")!!.startCharge("2401010000000001")
        // Reads a view in the detail list's row at position 1, the second charger, P2.
        fun live(id: Int) = (Drive.row(detail, id, at = 1) as TextView).text.toString()
        assertTrue(Drive.run { live(R.id.state) == detail.getString(R.string.Charging) && live(R.id.current) == "16.00" })
        detail.findViewById<View>(R.id.ll_back).performClick()
        assertTrue(Drive.run { (Drive.row(groups, R.id.checkbox) as CheckBox).isChecked })
        Drive.row(groups, R.id.checkbox).performClick()
        assertTrue(Drive.run { group.loadBalanceFlag == 0 })
        (Drive.row(groups, com.yanzhenjie.recyclerview.x.R.id.swipe_right) as ViewGroup).getChildAt(1).performClick()
        // A click on the second child of the row's right swipe menu brings a confirming dialog
        // after 300 ms, which Drive.ok accepts.
        Drive.run(300) { false }
        Drive.ok(groups)
        assertTrue(Drive.run { CloudStandIn.groups().isEmpty() && !AppDriver.texts(groups).contains("Garage") })
    }

    /** The group socket's messages: {"event": ..., "msg": {...}} to the live data of their event, the rest dropped. */
    @Test
    fun groupMessagesReachTheirLiveData() {
        fun parse(json: String) = loadBalanceParsing(WebSocketEvent(json)).also { shadowOf(Looper.getMainLooper()).idle() }
        parse("""{"event":"gunState","msg":{"gunId":"P101","pileId":"P1","state":3,"workMode":1}}""")
        parse("""{"event":"chargingData","msg":{"gunId":"P101","acurrent":12.5,"chargeTime":3,"orderCode":"7"}}""")
        parse("""{"event":"alarm","msg":{"gunId":"P102","state":"6"}}""")
        // A gunState whose msg is a string rather than an object must leave the earlier P101 state
        // in place, as the assert below expects.
        parse("""{"event":"gunState","msg":"offline"}""")
        // The numeric state 3 in the JSON is expected as the string "3".
        assertEquals(WebSocketChargingVo1("P101", "P1", "3", 1), LoadbalanceWsLiveData.getGunState().value)
        assertEquals(listOf(12.5, 3.0), LoadbalanceWsLiveData.getChargingData().value!!.run { listOf(acurrent, chargeTime.toDouble()) })
        // A message with no event key throws JSONException instead of being dropped.
        assertThrows(JSONException::class.java) { loadBalanceParsing(WebSocketEvent("""{"msg":{}}""")) }
    }
}
