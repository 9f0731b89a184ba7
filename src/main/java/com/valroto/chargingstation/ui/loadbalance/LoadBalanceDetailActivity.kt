/*
 * Shows and edits one load-balance pile group, identified by the "bizId" intent extra. init loads
 * the group detail into the current limit, meter ratio, warning and flag views and the pile list,
 * and starts the websocket service for the group. Piles are added through a bottom sheet filled
 * from viewModel.pileList and removed by swiping. Both paths go through operatePile, and each then
 * re-subscribes the piles over the websocket with sendWS. sendWS does nothing until a
 * WebSocketConnect event sets isConnect. Gun-state and charging-data LiveData then update the
 * matching rows in place.
 */
package com.valroto.chargingstation.ui.loadbalance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityLoadBalanceDetailBinding
import com.valroto.chargingstation.databinding.ItemLoadBalanceDetailBinding
import com.valroto.chargingstation.databinding.ItemSelectPileBinding
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.EditPile
import com.valroto.chargingstation.entity.Pile
import com.valroto.chargingstation.entity.PileGroup
import com.valroto.chargingstation.entity.PileListVo
import com.valroto.chargingstation.event.WebSocketConnect
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.loadbalance.model.LoadBalanceViewModel
import com.valroto.chargingstation.util.Utils
import com.valroto.chargingstation.util.WsUtils
import com.valroto.chargingstation.v2.handler.LoadbalanceWsLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoadBalanceDetailActivity : ViewBindingActivity<ActivityLoadBalanceDetailBinding>() {

    /**
     * Created lazily, so the factory gets mDialogViewModel on first use rather than at
     * construction.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, LoadBalanceViewModelFactory(mDialogViewModel)).get(LoadBalanceViewModel::class.java)
    }

    /**
     * Set in init from the intent; the delete, add and current-limit paths dereference it with !!,
     * so they require the extra to be present.
     */
    private var bizId: String? = null
    /**
     * Ids chosen in the bottom sheet and waiting to be added. The confirm button fills it; addPile
     * consumes it and clears it.
     */
    private var pileIdList: ArrayList<String> = arrayListOf()

    /**
     * Adds one transparent, 60dp-wide right-swipe item with the delete icon, so menu index 0 is
     * always the delete action.
     */
    private val swipeCycleMenuCreator = SwipeMenuCreator { _, swipeRightMenu, _ ->
        val width = Utils.dipToPx(60, this@LoadBalanceDetailActivity)
        swipeRightMenu.addMenuItem(
            SwipeMenuItem(this@LoadBalanceDetailActivity)
                .setBackgroundColor(getColor(R.color._00FFFFFF))
                .setImage(R.mipmap.icon_main_delete)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
    /**
     * position is the adapter row being swiped, while swipeMenuBridge.position is the index of the
     * menu item tapped.
     */
    private val menuItemClickListener = OnItemMenuClickListener { swipeMenuBridge, position ->
        swipeMenuBridge.closeMenu()
        if (swipeMenuBridge.position == 0) {
            val textDialog = TextDialog()
            val bundle = bundleOf(
                "_TITLE" to getString(R.string.Remind),
                "text" to getString(R.string.Sure_to_delete),
                "_OK" to getString(R.string.Confirm),
                "_CANCEL" to getString(R.string.Cancel),
            )
            textDialog.arguments = bundle
            textDialog.setOnOkClick(
                object : TextDialog.OkClick{
                    override fun okClick() {
                        showWaitingMessage()
                        val pileIdListL = arrayListOf<String>()
                        pileIdListL.add(mAdapter.data[position].pileId)
                        // Operation code 0 removes the piles listed; here that is just the swiped
                        // pile.
                        viewModel.operatePile(EditPile(0, bizId!!, pileIdListL)) { code, bean ->
                            if (code != "200")
                                return@operatePile
                            if (bean == null)
                                return@operatePile
                            // The server's remaining pile list replaces the adapter contents, and
                            // the empty view follows whether anything is left.
                            mAdapter.refresh(bean.pileList)
                            if (bean.pileList.isNullOrEmpty()) {
                                binding.empty.visibility = View.VISIBLE
                            }
                            else {
                                binding.empty.visibility = View.GONE
                            }
                            sendWS()
                            dismissProgress()
                        }
                    }
                }
            )
            textDialog.show(supportFragmentManager, "loadBalanceDelete")
        }
    }

    internal var mAdapter: BasicAdapter<Pile, ItemLoadBalanceDetailBinding> = PileBasicAdapter(20, this)

    private var bottom : BottomSheetDialog? = null
    private val pileAdapter: BasicAdapter<PileListVo, ItemSelectPileBinding> = PileSelectBasicAdapter(20, this)

    /**
     * Builds the pile-selection bottom sheet once. It is shown only by the pileList observer, and
     * only when at least one pile passes the filter.
     */
    private fun initDialog() {
        bottom = BottomSheetDialog(this)
        val bottomView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null)
        val cancel  = bottomView.findViewById<TextView>(R.id.cancel)
        val confirm  = bottomView.findViewById<TextView>(R.id.confirm)
        val recyclerView = bottomView.findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.adapter = pileAdapter

        cancel.OnClickListener {
            bottom?.dismiss()
        }

        confirm.OnClickListener {
            showWaitingMessage()
            // Group detail is fetched again so that piles already in the group can be dropped from
            // the selection. For example, if A and B are checked and the group already holds B,
            // then pileIdList becomes [A].
            viewModel.pileGroupDetail(bizId?: "") { bean ->
                if (bean == null) {
                    return@pileGroupDetail
                }

                pileIdList.clear()
                pileAdapter.data.forEach {
                    if (it.isCheck) {
                        // Every checked entry must have a non-null pileID.
                        pileIdList.add(it.pileID!!)
                    }
                }

                // Skip piles that are already in this group
                bean.pileList?.forEach { pile ->
                    pileIdList.removeAll { it == pile.pileId }
                }

                addPile()
            }
            // Runs right after the request is issued, without waiting for its callback.
            bottom?.dismiss()
        }

        bottom?.setContentView(bottomView)
    }

    /**
     * Requires 6 A per pile, counting both existing and new piles, against the number currently in
     * the limit field; unparsable text counts as 0. With 2 piles present, 1 selected and 15
     * entered, 18 > 15, so the toast shows 18 and the selection is discarded.
     */
    internal fun addPile() {
        dismissProgress()
        if (pileIdList.isNotEmpty()) {
            if (pileIdList.size > 0 && (binding.etCurrentLimit.text.toString().trim().toIntOrNull() ?: 0) <
                pileIdList.size * 6 + mAdapter.data.size * 6) {
                toast(String.format(getString(R.string.Set_current_is_less_than_the_minimum_allowable_current_please_set_load_current_to_a_value_), pileIdList.size * 6 + mAdapter.data.size * 6))
                pileIdList.clear()
                return
            }
            showWaitingMessage()
            // Operation code 1 adds all selected piles in one request.
            viewModel.operatePile(EditPile(1, bizId!!, pileIdList)) { code, bean ->
                if (code != "200")
                    return@operatePile
                // On a 200 code the empty view is hidden and the selection cleared, even if the
                // bean turns out to be null.
                binding.empty.visibility = View.GONE
                pileIdList.clear()
                if (bean == null)
                    return@operatePile
                mAdapter.refresh(bean.pileList)
                sendWS()
                dismissProgress()
            }
        }
        else {
            toast(getString(R.string.No_Charger_available_to_be_added))
        }
    }

    /**
     * Piles without gun ids are skipped. Each other pile is registered by pileId, and gunState and
     * chargingData updates are requested for its first gun only.
     */
    private fun sendWS() {
        val pileList = mAdapter.data
        if (isConnect && pileList.isNotEmpty()) {
            pileList.forEach { pile ->
                if (pile.gunIdList.isNullOrEmpty())
                    return@forEach
                WsUtils.sendWs("add","" ,pile.pileId)
                WsUtils.sendWs("status","gunState" ,pile.gunIdList[0])
                WsUtils.sendWs("status","chargingData" ,pile.gunIdList[0])
            }
        }
    }

    /**
     * Set to true only by the WebSocketConnect event and never reset in this class.
     */
    private var isConnect = false
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun connect(event: WebSocketConnect?) {
        isConnect = true
        sendWS()
    }
    /**
     * The websocket connection is closed after the activity finishes, whichever way it is left.
     */
    override fun finish() {
        super.finish()
        WsUtils.closeConnect(this)
    }

    override fun observe() {
        // Only dismisses progress; the settings calls in onClick rely on this to clear their
        // waiting message.
        viewModel.success.observe(this) {
            dismissProgress()
        }
        // Receives candidate piles for the add sheet and keeps only those whose functionList
        // contains "STLB"; a null or empty functionList excludes the pile. Removing from the copy
        // l keeps the iteration over list valid.
        viewModel.pileList.observe(this) {list ->
            dismissProgress()
            if (list.isNullOrEmpty()) {
                toast(getString(R.string.No_ungrouped_Charger))
            }
            else {
                val l = ArrayList(list)
                if (list.isNotEmpty()) {
                    list.forEach {
                        if ((it.functionList ?: emptyList()).isEmpty() || it.functionList?.contains("STLB") == false) {
                            l.remove(it)
                        }
                    }
                }
                if (l.isEmpty()) {
                    toast(getString(R.string.No_ungrouped_Charger))
                    return@observe
                }
                pileAdapter.notifyChanged(l)
                bottom?.show()
            }
        }
        // Matches a row by its first gun id. States "-1" and "1" reset the shown current to 6.0,
        // and the state is then stored as an Int and that row redrawn.
        LoadbalanceWsLiveData.getGunState().observe(this) {
            val pileList = mAdapter.data
            pileList.indices.forEach { index ->
                if (!pileList[index].gunIdList.isNullOrEmpty() && pileList[index].gunIdList!![0] == it.gunId) {
                    if (it.state == "-1" || it.state == "1") {
                        pileList[index].runningCurrent = 6.0
                    }
                    pileList[index].state = it.state.toInt()
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
        // Charging current is applied only to rows whose state is 3; updates for rows in any other
        // state are ignored.
        LoadbalanceWsLiveData.getChargingData().observe(this) {
            val pileList = mAdapter.data
            pileList.indices.forEach { index ->
                if (!pileList[index].gunIdList.isNullOrEmpty() && pileList[index].gunIdList!![0] == it.gunId && pileList[index].state == 3) {
                    pileList[index].runningCurrent = it.acurrent
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * The adapter is attached before the detail request so refresh has a target. initDialog runs
     * before any pileList emission can try to show the sheet.
     */
    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.Power_Station_Details))
        bizId = intent.getStringExtra("bizId")
        binding.recyclerview.setSwipeMenuCreator(swipeCycleMenuCreator)
        (binding.recyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerview.setOnItemMenuClickListener(menuItemClickListener)
        binding.recyclerview.adapter = mAdapter
        WsUtils.startWebSocketService(this@LoadBalanceDetailActivity, "loadBalance", bizId)

        initDialog()
        showWaitingMessage()
        viewModel.pileGroupDetail(bizId?: "") { bean ->
            dismissProgress()
            binding.etCurrentLimit.setText(bean?.maximumCurrent.toString())
            // Formats with at most two decimals and a US separator, e.g. 2.50 gives "2.5" and
            // 100.0 gives "100"; a null ratio shows "0.0".
            binding.etElectricLimit.setText(bean?.groupScale?.let { DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(it) } ?: "0.0")
            // The warning is visible only for groupState 0, 2 and 3, the same states that get text
            // in the when below.
            binding.warning.visibility = if (bean?.groupState != 0 && bean?.groupState != 2 && bean?.groupState != 3)
                View.GONE
            else
                View.VISIBLE
            binding.warning.text = when (bean?.groupState) {
                0 -> {
                    getString(R.string.Ammeter_data_unavailable_EV_Charger_runs_at_minimum_current)
                }
                2 -> {
                    getString(R.string.Too_much_ammeter_data)
                }

                3 -> {
                    getString(R.string.Ammeter_communication_interrupted)
                }
                else -> ""
            }
            //是否开启负载均衡
            binding.checkbox.isChecked = bean?.loadBalanceFlag != 0
            binding.textView13.visibility = if (binding.checkbox.isChecked) View.VISIBLE else View.GONE
            binding.threeCheckbox.visibility = if (binding.checkbox.isChecked) View.VISIBLE else View.GONE
            //是否三相平衡
            binding.threeCheckbox.isChecked = bean?.threePhaseFlag != 0
            // The adapter is refreshed only when the group has piles; otherwise the empty view
            // keeps its layout state.
            if (!bean?.pileList.isNullOrEmpty()) {
                binding.empty.visibility = View.GONE
                mAdapter.refresh(bean?.pileList)
            }
            sendWS()
        }

    }

    override fun onClick() {
        binding.title.llBack.OnClickListener {
            // -1 is the value of Activity.RESULT_OK.
            setResult(-1)
            finishActivity()
        }

        binding.add.OnClickListener {
            showWaitingMessage()
            // The pile-selection sheet is opened from the pileList observer, not from this
            // handler.
            viewModel.operateGroup()
        }

        binding.checkbox.OnClickListener {
            showWaitingMessage()
            // isChecked already reflects the click, so 1 enables and 0 disables balancing.
            // Disabling also sends threePhaseFlag 0 and unchecks three-phase to match.
            viewModel.operateGroup(bizId?: "", if (binding.checkbox.isChecked) 1 else 0)
            binding.textView13.visibility = if (binding.checkbox.isChecked) View.VISIBLE else View.GONE
            binding.threeCheckbox.visibility = if (binding.checkbox.isChecked) View.VISIBLE else View.GONE
            if (!binding.checkbox.isChecked) {
                val group = PileGroup()
                group.bizId = bizId?: ""
                group.threePhaseFlag = 0
                viewModel.editPileGroup(group)
                binding.threeCheckbox.isChecked = false
            }
        }

        binding.threeCheckbox.OnClickListener {
            showWaitingMessage()
            val group = PileGroup()
            group.bizId = bizId?: ""
            group.threePhaseFlag = if (binding.threeCheckbox.isChecked) 1 else 0
            viewModel.editPileGroup(group)
        }

        binding.stvSetCurrent.OnClickListener {
            if (binding.etCurrentLimit.text.toString().isEmpty()) {
                toast(getString(R.string.Enter_current_value))
                return@OnClickListener
            }
            val num = binding.etCurrentLimit.text.toString().toInt()
            // At least 6 A overall and 6 A per pile. With 4 piles, 20 is rejected and the message
            // asks for 24; with no piles the minimum shown is 6.
            if (num < 6 || num < mAdapter.data.size * 6) {
                toast(String.format(getString(R.string.Set_current_is_less_than_the_minimum_allowable_current_please_set_load_current_to_a_value_), if (mAdapter.data.isEmpty()) 6 * 1 else 6 * mAdapter.data.size))
                return@OnClickListener
            }
            showWaitingMessage()
            val group = PileGroup()
            group.bizId = bizId!!
            group.maximumCurrent = num
            viewModel.editPileGroup(group)
        }

        binding.stvElectricCurrent.OnClickListener {
            if (binding.etElectricLimit.text.toString().isEmpty()) {
                toast(getString(R.string.Enter_current_value))
                return@OnClickListener
            }
            val num = binding.etElectricLimit.text.toString()
            if (num.isEmpty()) {
                toast(getString(R.string.Please_enter_the_variable_ratio))
                return@OnClickListener
            }
            // 正则表达式匹配
            val regex = "\\d+(\\.\\d+)?".toRegex()
            if (num.matches(regex)) {
                val nb = num.toDouble()
                // The range 1 to 255 is inclusive at both ends.
                if (nb < 1 || nb > 255) {
                    toast(getString(R.string.Meter_ratio_range_1_255))
                    return@OnClickListener
                }
                showWaitingMessage()
                val group = PileGroup()
                group.bizId = bizId?: ""
                group.groupScale = nb
                viewModel.editPileGroup(group)
                // Rewrites the field in the same two-decimal format used in init, e.g. "3.50"
                // becomes "3.5".
                binding.etElectricLimit.setText(DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(nb))
            } else {
                return@OnClickListener
            }

        }


    }

    override fun resume() {

    }
    /**
     * Detaches this activity's observers from the view model.
     */
    override fun removeObservers() {
        viewModel.removeObservers(this)
    }


}
