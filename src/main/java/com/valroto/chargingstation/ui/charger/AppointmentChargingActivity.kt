/*
 * Shows a charge pile's scheduled charging times in three lists: a single one-off slot, repeating
 * cycle slots and off-peak "special" slots. Data comes in by two paths: the BleUtils LiveData
 * callbacks answer Bluetooth queries, and viewModel.pileTimeVo delivers the whole parameter set
 * after BleUtils.handler?.listPileParam is called. Each list is rebuilt into its adapter, and
 * checkRecyclerShow then sets which add buttons and lists are visible. Adding and editing open
 * ChooseTimeActivity with request code 1000, deleting goes through a TextDialog, and
 * statusDataManage turns row editing on or off from initCheck() whenever the gun status changes.
 */
package com.valroto.chargingstation.ui.charger

import android.annotation.SuppressLint
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ble.ObserverManager
import com.valroto.chargingstation.databinding.ActivityAppointmentChargingBinding
import com.valroto.chargingstation.databinding.ItemAppointmentTimeBinding
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.valroto.chargingstation.entity.PileTimingParamVo
import com.valroto.chargingstation.enum_.AndroidTimedChargeSetResultEnum
import com.valroto.chargingstation.enum_.ChargerModel
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.model.TimeModel
import com.valroto.chargingstation.util.AppointmentChargingUtils
import com.valroto.chargingstation.util.DateUtil
import com.valroto.chargingstation.util.UIUtils
import com.valroto.chargingstation.util.Utils
import com.mt.iot.enums.GunStatusEnum
import com.mt.iot.enums.TimedChargeSetResultEnum
import com.mt.iot.model.dto.TimedChargeQueryDto
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge

class AppointmentChargingActivity : BleViewBindingActivity<ActivityAppointmentChargingBinding>() {
    /**
     * The factory ignores the requested class and always builds a TimeModel bound to this activity's
     * DialogViewModel, so the unchecked cast holds only while this provider is asked for TimeModel alone.
     */
    val viewModel: TimeModel by lazy {

        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TimeModel(mDialogViewModel) as T
        }
        ViewModelProvider(this, factory)[TimeModel::class.java]
    }

    /**
     * Swipe menu for the one-off list. Only menu slot 0 exists here, and it opens the editor in
     * edit mode (ISADD false, into_type 0) with the tapped row's model under "charging_model"; no
     * delete is offered for this list.
     */
    private val mOnceMenuItemClickListener = OnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
        menuBridge.closeMenu()
        if (menuBridge.position == 0) {
            val bundle = bundleOf(
                ChooseTimeActivity.into_type to 0,
                "charging_model" to onceAdapter.data[adapterPosition],
                ChooseTimeActivity.ISADD to false
            )
            val intent = Intent(this, ChooseTimeActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1000)
        }
    }

    /**
     * Three adapter instances, with cycle and special sharing the CycleTimeAdapter class. Each
     * receives this activity, and the two internal ones stay reachable from other classes in the
     * module, unlike onceAdapter.
     */
    private val onceAdapter = SingleTimeAdapter(20, this)
    internal val cycleAdapter = CycleTimeAdapter(20, this)
    internal val specialAdapter = CycleTimeAdapter(20, this)

    /**
     * Binds one time row. The check icon follows isCheck, and the overlay view shows whenever the
     * row may not be checked. checkTime returns an "H:M" string that is split on the colon, and
     * each part goes through toInt. For example "7:5" gives 7 and 5, each formatted by
     * DateUtil.manageTime, while a string without a colon or with a non-numeric part throws here.
     */
    fun adapterInit(model: ChargeTimeModel, holder: ItemAppointmentTimeBinding) {
        holder.ivTime.setImageDrawable(getDrawable(

            if (model.isCheck) R.mipmap.icon_checked else R.mipmap.icon_uncheck
                ))
        holder.vTimeUncheck.isVisible = !model.isCanCheck

        val start = AppointmentChargingUtils(this).checkTime(model, true).split(":")
        val end = AppointmentChargingUtils(this).checkTime(model, false).split(":")
        holder.startTimeTv.text = "${DateUtil.manageTime(start[0].toInt())}:${DateUtil.manageTime(start[1].toInt())}"
        holder.endTimeTv.text = "${DateUtil.manageTime(end[0].toInt())}:${DateUtil.manageTime(end[1].toInt())}"
    }

    /**
     * Swipe menu for cycle rows. Slot 0 edits the row in ChooseTimeActivity with into_type 1, and
     * slot 1 asks for confirmation before deleting.
     */
    private val mCycleMenuItemClickListener = OnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
        menuBridge.closeMenu()
        when(menuBridge.position){
            0 -> {
                val bundle = bundleOf(
                    ChooseTimeActivity.into_type to 1,
                    "charging_model" to cycleAdapter.data[adapterPosition],
                    ChooseTimeActivity.ISADD to false
                )
                val intent = Intent(this, ChooseTimeActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 1000)
            }

            1 -> {
                val dialog = TextDialog()
                dialog.arguments = bundleOf(
                    "_TITLE" to getString(R.string.Remind),
                    "text" to getString(R.string.Sure_to_delete),
                    "_OK" to getString(R.string.Confirm),
                    "_CANCEL" to getString(R.string.Cancel)
                )
                // The delete runs only when OK is pressed, through CycleMenuDeleteClick given the
                // dialog, this activity and the row position. Cancel leaves the list unchanged.
                dialog.setOnOkClick(CycleMenuDeleteClick(dialog, this, adapterPosition))

                dialog.show(supportFragmentManager, getString(R.string.Sure_to_delete))
            }

        }
    }

    /**
     * Special rows get a single menu slot, which deletes after confirmation. They have no edit
     * action, unlike the cycle rows.
     */
    private val mSpecialMenuItemClickListener = OnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
        menuBridge.closeMenu()
        if (menuBridge.position == 0) {
            val dialog = TextDialog()
            dialog.arguments = bundleOf(
                "_TITLE" to getString(R.string.Remind),
                "text" to getString(R.string.Sure_to_delete),
                "_OK" to getString(R.string.Confirm),
                "_CANCEL" to getString(R.string.Cancel)
            )
            dialog.setOnOkClick(SpecialMenuDeleteClick(dialog, this, adapterPosition))

            dialog.show(supportFragmentManager, getString(R.string.Sure_to_delete))
        }
    }

    internal var position = 0
    internal var checkType = 0
    internal var checkModel: ChargeTimeModel? = null

    /**
     * Pushes the editable flag into every row of each non-empty list and turns that list's swipe
     * menu on or off to match. An empty list keeps its previous swipe setting. The notify calls go
     * through runOnUiThread, so they reach the main thread whichever thread this is called from.
     */
    private fun bindRecycler(isCheck: Boolean) {
        if (onceAdapter.data.isNotEmpty()) {
            onceAdapter.data.forEach {
                (it as ChargeTimeModel).isCanCheck = isCheck
            }
            binding.rvTimeOnceList.isSwipeItemMenuEnabled = isCheck
        }

        if (cycleAdapter.data.isNotEmpty()) {
            cycleAdapter.data.forEach {
                (it as ChargeTimeModel).isCanCheck = isCheck
            }
            binding.rvTimeCycleList.isSwipeItemMenuEnabled = isCheck
        }

        if (specialAdapter.data.isNotEmpty()) {
            specialAdapter.data.forEach {
                (it as ChargeTimeModel).isCanCheck = isCheck
            }
            binding.rvTimeSpecialList.isSwipeItemMenuEnabled = isCheck
        }


        runOnUiThread {
            onceAdapter.notifyDataSetChanged()
            cycleAdapter.notifyDataSetChanged()
            specialAdapter.notifyDataSetChanged()
        }


    }

    /**
     * Recomputes visibility from the current adapter contents. The one-off add button shows only
     * while that list is empty and Utils.isCH() is false. The cycle add button shows while there
     * are fewer than 8 cycle entries. The special add button needs UK mode and an owner pile, plus
     * offPeakHourFlag == 1 when INTO is "ble", and then fewer than 3 entries. For example, a UK
     * owner over "ble" with flag 0 sees no button, while over another path with 2 entries the
     * button shows.
     */
    private fun checkRecyclerShow() {
        binding.sllAddOnceTime.isVisible = onceAdapter.data.isEmpty() && !Utils.isCH()

        binding.sllAddCycleTime.isVisible = cycleAdapter.data.size < 8

        binding.sllAddSpecialTime.isVisible = if (Utils.isUK() && BleUtils.pileVo?.owner == true) {
            if (BleUtils.INTO == "ble"){
                val boolean = BleUtils.pileVo?.offPeakHourFlag == 1
                if (boolean){
                    specialAdapter.data.size < 3
                }else{
                    false
                }
            }else{
                specialAdapter.data.size < 3
            }
        }else{
            false
        }

        // Same gating as the special add button but without the size limit, so a full list stays
        // visible.
        binding.rvTimeSpecialList.isVisible =
            if (Utils.isUK() && BleUtils.pileVo?.owner == true){
                if (BleUtils.INTO == "ble"){
                    BleUtils.pileVo?.offPeakHourFlag == 1
                }else{
                    true
                }
            }else{
                false
            }

    }

    /**
     * One divider decoration instance is shared by the cycle and special lists, and the one-off
     * list gets none. Swipe menus start from initCheck(). Turning off change animations makes
     * notify calls redraw rows without the cross-fade.
     */
    private fun initRecyclerView() {
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(resources.getDrawable(R.drawable.shape_list_divier_20))
        binding.rvTimeOnceList.layoutManager = LinearLayoutManager(this)
        binding.rvTimeOnceList.setSwipeMenuCreator(UIUtils(this).swipeOnceMenuCreator)
        binding.rvTimeOnceList.isSwipeItemMenuEnabled = initCheck()
        (binding.rvTimeOnceList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvTimeOnceList.setOnItemMenuClickListener(mOnceMenuItemClickListener)
        binding.rvTimeOnceList.adapter = onceAdapter

        binding.rvTimeCycleList.layoutManager = LinearLayoutManager(this)
        binding.rvTimeCycleList.addItemDecoration(decoration)
        binding.rvTimeCycleList.setSwipeMenuCreator(UIUtils(this).swipeCycleMenuCreator)
        binding.rvTimeCycleList.isSwipeItemMenuEnabled = initCheck()
        (binding.rvTimeCycleList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvTimeCycleList.setOnItemMenuClickListener(mCycleMenuItemClickListener)
        binding.rvTimeCycleList.adapter = cycleAdapter


        binding.rvTimeSpecialList.layoutManager = LinearLayoutManager(this)
        binding.rvTimeSpecialList.addItemDecoration(decoration)
        binding.rvTimeSpecialList.setSwipeMenuCreator(UIUtils(this).swipeSpecialMenuCreator)
        binding.rvTimeSpecialList.isSwipeItemMenuEnabled = initCheck()
        (binding.rvTimeSpecialList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvTimeSpecialList.setOnItemMenuClickListener(mSpecialMenuItemClickListener)
        binding.rvTimeSpecialList.adapter = specialAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun manageCycleData(map: List<TimedChargeQueryDto>) {
        AppointmentChargingUtils(this).manageCycleData(map) { it ->
            // Key "0" holds the cycle times, key "1" the off-peak times
            for (key in it.keys) {
                when (key) {
                    "0" -> {
                        if (it[key]?.size!! >= 8) {
                            binding.sllAddCycleTime.isVisible = false
                        }
                        it[key]?.let {
                            cycleAdapter.notifyChanged(it)
                        }
                    }

                    "1" -> {
                        if (it[key]?.size!! > 0 && Utils.isUK() && BleUtils.pileVo?.offPeakHourFlag == 1
                        ) {
                            it[key]?.let {
                                specialAdapter.notifyChanged(it)
                            }
                        }

                        if ((it[key] != null && it[key]?.size == 0)
                            && Utils.isUK() && BleUtils.pileVo?.offPeakHourFlag == 1
                            ) {
                            specialAdapter.notifyChanged(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters here: the timer id is cleared and this activity is registered with
     * ObserverManager, then the waiting indicator is shown. The lists are bound before
     * listPileParam is requested, so the responses land in attached adapters.
     */
    override fun init() {
        setTitleBar(findViewById(R.id.title),getString(R.string.Timing_Charging))
        BleUtils.timerId = null
        ObserverManager.instance.add(this)
        showWaitingMessage()
        initRecyclerView()
        // Sets the special add button before any data arrives. checkRecyclerShow recomputes it
        // once lists are loaded.
        binding.sllAddSpecialTime.isVisible = Utils.isUK() && BleUtils.pileVo?.offPeakHourFlag == 1 && BleUtils.pileVo?.owner == true
        BleUtils.handler?.listPileParam(viewModel, this)

        // In CH mode the one-off list and its add button start hidden.
        if (Utils.isCH()){
            binding.rvTimeOnceList.isVisible = false
            binding.sllAddOnceTime.isVisible = false
        }
    }

    override fun observe() {
        with(BleUtils) {
            // One-off query response: it stops both the progress indicator and the refresh
            // animation. An empty or null list clears the adapter, and otherwise manageSingeModel
            // converts the list and the add button shows only if the result is empty and not CH.
            wmDataPackInviteChargeQuerySingeRespCallBack.observe(this@AppointmentChargingActivity) {
                dismissProgress()
                binding.refresh.finishRefresh()
                binding.sllAddOnceTime.isVisible = false
                binding.rvTimeOnceList.isVisible = true
                if (it.dataList == null || it.dataList.size == 0) {
                    onceAdapter.notifyChanged(arrayListOf<ChargeTimeModel>())
                } else {
                    val isEmpty = AppointmentChargingUtils(this@AppointmentChargingActivity).manageSingeModel(it.dataList)
                    binding.sllAddOnceTime.isVisible = isEmpty.size == 0 && !Utils.isCH()
                    onceAdapter.notifyChanged(isEmpty)
                }
            }

            // An empty cycle response clears both the cycle and special lists, because both kinds
            // come from this one query. Otherwise the data is split by key and visibility is
            // recomputed.
            wmDataPackInviteChargeQueryCycleRespCallBack.observe(this@AppointmentChargingActivity) {
                dismissProgress()
                binding.refresh.finishRefresh()
                if (it.dataList == null || it.dataList.size == 0) {
                    cycleAdapter.notifyChanged(arrayListOf<ChargeTimeModel>())
                    specialAdapter.notifyChanged(arrayListOf<ChargeTimeModel>())
                } else {
                    manageCycleData(it.dataList)
                    checkRecyclerShow()
                }
            }

            // Control results are handled by the utility, and its callback fetches the full
            // parameter set again.
            wmDataPackInviteChargeControlRespCallBack.observe(this@AppointmentChargingActivity) {
                AppointmentChargingUtils(this@AppointmentChargingActivity).wmDataPackInviteChargeControlRespCallBack(it) {
                    BleUtils.handler?.listPileParam(viewModel, this@AppointmentChargingActivity)
                }
            }

            // On SUCCESS the list is fetched again and the progress indicator stays up until
            // pileTimeVo arrives. Any other result dismisses it and shows the text mapped from the
            // result code, or an empty toast when the code has no mapping.
            wmDataPackInviteChargeSetRespCallBack.observe(this@AppointmentChargingActivity) {

                when (it.result) {
                    TimedChargeSetResultEnum.SUCCESS -> {
                        BleUtils.handler?.listPileParam(viewModel, this@AppointmentChargingActivity)
                        toast(getString(R.string.Successfully))
                    }
                    else -> {
                        dismissProgress()
                        toast(AndroidTimedChargeSetResultEnum.getValue(it.result.code.toInt()) ?: "")
                    }
                }

            }
        }


        // Cloud add and update results: on success the list is fetched again.
        viewModel.success.observe(this, CheckModelLoadingObserver(this)::invoke)

        // Builds all three lists fresh and replaces each adapter's data, so rows removed on the
        // pile disappear here too. A null value or a single slot without startMin leaves the
        // one-off list empty. Each row's isCanCheck comes from initCheck() at build time.
        viewModel.pileTimeVo.observe(this) { it: PileTimingParamVo? ->
            dismissProgress()
            val listOnce: ArrayList<ChargeTimeModel> = arrayListOf()
            val listSpecial: ArrayList<ChargeTimeModel> = arrayListOf()
            val listCycle: ArrayList<ChargeTimeModel> = arrayListOf()

            if (it?.singleData?.startMin != null) {
                val element: ChargeTimeModel = AppointmentChargingUtils(this).formOnceTime(it.singleData).apply {
                    isCanCheck = initCheck()
                }
                listOnce.add(element)
            }

            if (it?.loopData != null && (it.loopData ?: arrayListOf()).isNotEmpty()) {
                for (data in it.loopData ?: arrayListOf()) {
                    val temp = AppointmentChargingUtils(this).formCycleTime(data).apply {
                        isCanCheck = initCheck()
                    }

                    // Loop entries whose id carries the zero marker are off-peak times
                    if ((temp.timeId ?: "").contains("000000000000")) {
                        listSpecial.add(temp)
                    } else {
                        listCycle.add(temp)
                    }
                }
            }

            onceAdapter.notifyChanged(listOnce)
            cycleAdapter.notifyChanged(listCycle)
            specialAdapter.notifyChanged(listSpecial)
            checkRecyclerShow()
        }

        // Pull-to-refresh asks for the whole parameter set again, and the observers above end the
        // refresh.
        initRefreshLayout(binding.refresh) {
            BleUtils.handler?.listPileParam(viewModel, this@AppointmentChargingActivity)

        }

    }

    /**
     * The one-off and cycle add buttons pass a blank ChargeTimeModel with ISADD true. The special
     * add button passes the current special list under "list" instead of a model, so the editor
     * can see the entries that already exist.
     */
    override fun onClick() {
        OnClickListener(binding.sllAddOnceTime) {
            val bundle = bundleOf(
                ChooseTimeActivity.into_type to 0,
                "charging_model" to ChargeTimeModel(),
                ChooseTimeActivity.ISADD to true
            )
            val intent = Intent(this, ChooseTimeActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1000)

        }

        OnClickListener(binding.sllAddCycleTime) {
            val bundle = bundleOf(
                ChooseTimeActivity.into_type to 1,
                "charging_model" to ChargeTimeModel(),
                ChooseTimeActivity.ISADD to true
            )
            val intent = Intent(this, ChooseTimeActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1000)
        }

        OnClickListener(binding.sllAddSpecialTime) {
            val bundle = bundleOf(
                ChooseTimeActivity.into_type to 2,
                "list" to specialAdapter.data,
                ChooseTimeActivity.ISADD to true
            )
            val intent = Intent(this, ChooseTimeActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1000)
        }
    }

    /**
     * Only the view model's observers are detached here. The BleUtils callbacks are observed with
     * this activity as lifecycle owner.
     */
    override fun removeObservers() {
        viewModel.removeObservers(this)
    }

    /**
     * Clears the shared timer id on stop, matching init, so it is left unset whenever this screen
     * goes to the background.
     */
    override fun onStop() {
        BleUtils.timerId = null
        super.onStop()
    }

    override fun resume() {}

    /**
     * Any change in gun status re-evaluates initCheck() and pushes it into every row. Both
     * parameters are ignored.
     */
    override fun statusDataManage(workStatus: GunStatusEnum, chargingMode: ChargerModel) {
        bindRecycler(initCheck())
    }
}
