/*
 * Shows a charger's advanced settings (LED brightness, S2 timeout, PE check, ripple control and
 * the photovoltaic linkage count and interval) and sends each change through BleUtils.handler.
 * Startup asks the view model for permissions. The permission observer fills advancedFunctions and
 * basicFunctions, starts the pile query, and shows or blocks each row by scope. Values come back
 * from three places: viewModel.pileParamsPo, and the BLE query and set response callbacks, which
 * both go through chargeSetCallBack. The two permission lists are shared with checkUnClickDialog
 * and initUnCheck, so overlay decisions depend on the permission response having arrived first.
 */
package com.valroto.chargingstation.ui.charger

import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.ActivityAdvancedSettingBinding
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.AppPermissionDto
import com.valroto.chargingstation.enum_.AdvancedFeatures
import com.valroto.chargingstation.enum_.BasicFunctions
import com.valroto.chargingstation.enum_.ChargerModel
import com.valroto.chargingstation.enum_.ScopePermissions
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.model.AdvancedSettingModel
import com.valroto.chargingstation.util.UIUtils
import com.mt.iot.enums.GunStatusEnum
import com.mt.iot.enums.RemoteSetEnum

/**
 * Uses binding, mDialogViewModel, showWaitingMessage, dismissProgress and toast without defining
 * them here, and overrides statusDataManage so gun status changes reach initUnCheck.
 */
class AdvancedSettingActivity : BleViewBindingActivity<ActivityAdvancedSettingBinding>() {
    /**
     * AdvancedSettingModel needs the DialogViewModel, so a custom factory builds it; the cast is
     * unchecked because the factory ignores modelClass and always returns this one type.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AdvancedSettingModel(mDialogViewModel) as T
                }
            }
        )[AdvancedSettingModel::class.java]
    }
    /**
     * Stays true until the first waitClick finishes, so set responses arriving before any user
     * action show no success or failure toast. The S2 path does not go through waitClick and
     * clears it itself.
     */
    private var isFirstInto = true
    /**
     * Filled with addAll and never cleared, so a repeated permission emission appends a second
     * copy; lookups use firstOrNull and therefore always see the earliest matching entry.
     */
    private var advancedFunctions = arrayListOf<AppPermissionDto>()
    private var basicFunctions = arrayListOf<AppPermissionDto>()

    /**
     * Popups are wired before any data arrives, and the waiting message is shown before the
     * permission request. The initUnCheck call here runs while basicFunctions is still empty, so
     * its lookups get null.
     */
    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.advanced_setting))
        initNum()
        initInterval()
        showWaitingMessage()
        viewModel.function()
        initUnCheck(BleUtils.workStatus, BleUtils.chargingMode)

    }

    override fun observe() {
        // An empty observer keeps this LiveData active while the activity is started, even though
        // its value is not used.
        viewModel.function.observe(this) {}
        //权限
        viewModel.permission.observe(this) {
            // Issued on every permission emission, before the lists below are filled.
            BleUtils.handler?.queryPileAdvancedInfo(viewModel)
            it?.advancedFunction?.let { it1 -> advancedFunctions.addAll(it1) }
            it?.baseFunction?.let { it1 -> basicFunctions.addAll(it1) }
            // Runs again now that basicFunctions holds entries, so the photovoltaic overlays
            // reflect real permissions rather than a null lookup.
            initUnCheck(BleUtils.workStatus, BleUtils.chargingMode)
            it?.advancedFunction?.forEach { dto ->
                val isShow = dto.permissionScope != ScopePermissions.INVISIBLE.code
                when (dto.permissionKey) {
                    AdvancedFeatures.LED_BRIGHTNESS_ADJUSTMENT.key -> {
                        runOnUiThread {
                            binding.flLed.visibility = if (isShow) View.VISIBLE else View.GONE
                            // The blocking overlay covers the control when the scope is READ.
                            binding.vLedUncheck.visibility =
                                if (dto.permissionScope == ScopePermissions.READ.code)
                                    View.VISIBLE else View.GONE
                        }
                    }

                    AdvancedFeatures.CAR_BOOKING.key -> {
                        runOnUiThread {
                            binding.vS2Uncheck.visibility =
                                if (dto.permissionScope == ScopePermissions.READ.code)
                                    View.VISIBLE else View.GONE
                            binding.clS2.visibility = if (isShow) View.VISIBLE else View.GONE
                        }
                    }

                    AdvancedFeatures.PE_DETECTION_SWITCH.key -> {
                        runOnUiThread {
                            binding.clPe.visibility = if (isShow) View.VISIBLE else View.GONE
                            binding.vPeUncheck.visibility =
                                if (dto.permissionScope == ScopePermissions.READ.code)
                                    View.VISIBLE else View.GONE

                        }

                    }

                    AdvancedFeatures.RIPPLE_CONTROL_SWITCH.key -> {
                        runOnUiThread {
                            binding.clRippleControl.visibility =
                                if (isShow) View.VISIBLE else View.GONE
                            binding.vRippleControlUncheck.visibility =
                                if (dto.permissionScope == ScopePermissions.READ.code)
                                    View.VISIBLE else View.GONE
                        }

                    }

                    else -> {}
                }

            }
            it?.baseFunction?.forEach { dto ->
                val isShow = dto.permissionScope != ScopePermissions.INVISIBLE.code
                // Only the photovoltaic linkage key is handled here; every other basic function
                // key is ignored by this screen.
                when (dto.permissionKey) {//基本功能
                    BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH_PARAM.key -> {
                        runOnUiThread {
                            if (isShow) {
                                binding.clInterval.visibility = View.VISIBLE
                                // The interval row is shown whenever the key is visible, but the
                                // count row appears only when BleUtils.function lacks "ATPASV2".
                                // Neither row is hidden again here when the scope is INVISIBLE.
                                if (!BleUtils.function.contains("ATPASV2")) {
                                    binding.clNum.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        // 后台 查询电桩高级设置
        viewModel.pileParamsPo.observe(this) { pileParamsPo ->
            dismissProgress()
            runOnUiThread {
                binding.apply {
                    ledNum.text = pileParamsPo.ledLuminance.toString()
                    // The S2 flag is inverted: 0 means checked, which matches setS2 sending "0"
                    // for a checked box.
                    checkboxS2.isChecked = pileParamsPo.s2TimeoutEnableFlag == 0
                    checkboxPe.isChecked = pileParamsPo.peCheckEnable == 1
                    ledSb.progress = pileParamsPo.ledLuminance!!
                    cbRippleControl.isChecked = pileParamsPo.rippleControlBox == 1
                    // The parameter has the form count-interval, for example "3-10" gives tvNum
                    // "3" and tvInterval "10", the same format that singThreeNumSet sends.
                    if (pileParamsPo.photovoltaicLinkageParam.isNullOrEmpty().not()) {
                        val split = pileParamsPo.photovoltaicLinkageParam?.split("-")
                        tvNum.text = split?.get(0)
                        tvInterval.text = split?.get(1)
                    }
                }
            }
        }

        // 充电桩查询 充电桩返回
        BleUtils.wmDataPackRemoteParamQueryRespCallBack.observe(this) {
            LogUtils.i("充电桩查询数据 ----callBack:$it")
            // Query entries with a non-zero result are skipped, so a failed read leaves the
            // control unchanged.
            it.forEach { dto ->
                if (dto.result == 0)
                    chargeSetCallBack(dto.dataType!!, dto.dataValue)
            }
            dismissProgress()
        }
        // 充电桩设置 充电桩返回
        BleUtils.wmDataPackRemoteParamSetRespCallBack.observe(this) {
            LogUtils.i("充电桩设置数据 ----callBack:$it")

            // Set responses update the control whether or not they succeeded, so it shows whatever
            // dataValue came back. The toast appears only after a user action has cleared
            // isFirstInto.
            it.forEach { dto ->
                if (dto.result == 0) {
                    chargeSetCallBack(dto.dataType!!, dto.dataValue)
                    if (!isFirstInto) {
                        toast(getString(R.string.Set_successfully))
                    }
                } else {
                    chargeSetCallBack(dto.dataType!!, dto.dataValue)
                    if (!isFirstInto) {
                        toast(getString(R.string.Set_failed))
                    }
                }

            }
            dismissProgress()

        }
    }

    override fun onClick() {
        // The dialog has only an OK button. isChecked is read when OK is pressed and sent
        // inverted: checked sends "0" and unchecked sends "1".
        binding.checkboxS2.OnClickListener {
            val dialog = TextDialog()
            dialog.arguments = bundleOf(
                "_TITLE" to getString(R.string.Remind),
                "text" to getString(R.string._60_60),
                "_OK" to getString(R.string.Confirm)
            )
            dialog.onOkClick = {
                dialog.dismiss()
                //S2功能: checked is the value 0
                BleUtils.handler?.setS2(viewModel, if (binding.checkboxS2.isChecked) "0" else "1")
                showWaitingMessage()
                isFirstInto = false

            }
            dialog.show(supportFragmentManager, "S2")

        }
        binding.checkboxPe.OnClickListener {
            // PE uses the direct mapping: checked sends "1".
            waitClick {
                //PE检测开关
                BleUtils.handler?.setPE(viewModel, if (binding.checkboxPe.isChecked) "1" else "0")
                showWaitingMessage()

            }
        }
        binding.ledSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Updates the label on every change, including programmatic ones from
            // chargeSetCallBack. The write happens only in onStopTrackingTouch, so a drag sends
            // one command when the finger lifts.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.ledNum.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                waitClick {
                    //led亮度设置
                    BleUtils.handler?.setLed(
                        viewModel, seekBar
                    )
                    showWaitingMessage()

                }
            }

        })
        // Turning ripple control on needs confirmation; turning it off is sent at once. Cancel
        // puts the box back to unchecked without sending anything.
        binding.cbRippleControl.OnClickListener {
            if (binding.cbRippleControl.isChecked) {
                val dialog = TextDialog()
                dialog.arguments = bundleOf(
                    "_TITLE" to getString(R.string.Remind),
                    "text" to getString(R.string.please_confirm_if_the_ripple_controller_is_connected),
                    "_OK" to getString(R.string.Confirm),
                    "_CANCEL" to getString(R.string.Cancel),
                )
                dialog.onOkClick = {
                    dialog.dismiss()
                    binding.cbRippleControl.isChecked = true
                    waitClick {
                        BleUtils.handler?.setRippleControl(viewModel, binding.cbRippleControl.isChecked)
                        showWaitingMessage()
                    }
                }
                dialog.onCancelClick = {
                    dialog.dismiss()
                    binding.cbRippleControl.isChecked = false

                }
                dialog.show(supportFragmentManager, "S2")

            } else {
                waitClick {
                    BleUtils.handler?.setRippleControl(viewModel, binding.cbRippleControl.isChecked)
                    showWaitingMessage()
                }
            }

        }

        // Each overlay sits over a blocked control and explains the reason on click. Both
        // photovoltaic overlays use the same key, so they show the same message.
        binding.vLedUncheck.OnClickListener {
            checkUnClickDialog(AdvancedFeatures.LED_BRIGHTNESS_ADJUSTMENT)

        }
        binding.vS2Uncheck.OnClickListener {
            checkUnClickDialog(AdvancedFeatures.CAR_BOOKING)

        }
        binding.vPeUncheck.OnClickListener {
            checkUnClickDialog(AdvancedFeatures.PE_DETECTION_SWITCH)

        }
        binding.vRippleControlUncheck.OnClickListener {
            checkUnClickDialog(AdvancedFeatures.RIPPLE_CONTROL_SWITCH)

        }
        binding.vNumUncheck.OnClickListener {
            checkUnClickDialog(BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH_PARAM)
        }
        binding.vTvIntervalUncheck.OnClickListener {
            checkUnClickDialog(BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH_PARAM)
        }
    }

    /**
     * firstOrNull gives null when the key is absent, and that null is passed on to
     * UIUtils.setBaseIsVisible. A true result selects the permission message; false selects the
     * gun status or operating mode message.
     */
    private fun checkUnClickDialog(functions: AdvancedFeatures) {
        val appPermissionDto =
            advancedFunctions.firstOrNull { it.permissionKey == functions.key }
        val value = if (UIUtils.setBaseIsVisible(functions, appPermissionDto)) {
            getString(R.string.due_to_permission_restrictions_operation_is_not_possible_please_contact_the_administrator)
        } else {
            getString(R.string.due_to_limitations_in_the_charging_gun_s_status_or_operating_mode_it_cannot_be_operated)
        }
        showDialog(value)
    }

    /**
     * Same logic for basic functions; a separate overload is needed because the keys come from a
     * different enum and a different permission list.
     */
    private fun checkUnClickDialog(functions: BasicFunctions) {
        val appPermissionDto =
            basicFunctions.firstOrNull { it.permissionKey == functions.key }
        val value = if (UIUtils.setBaseIsVisible(functions, appPermissionDto)) {
            getString(R.string.due_to_permission_restrictions_operation_is_not_possible_please_contact_the_administrator)
        } else {
            getString(R.string.due_to_limitations_in_the_charging_gun_s_status_or_operating_mode_it_cannot_be_operated)
        }
        showDialog(value)
    }


    /**
     * A null or empty value falls back to a default per type: LED "0", S2 "0" (checked), PE "1"
     * (checked) and ripple "1" (checked). For the photovoltaic parameter only null falls back, to
     * "5"-"5".
     */
    private fun chargeSetCallBack(index: RemoteSetEnum, value: String?) {
        runOnUiThread {
            when (index) {
                RemoteSetEnum.LED_LUMINANCE -> {
                    binding.ledNum.text = value.takeIf { it.isNullOrEmpty().not() } ?: "0"
                    // The slider and the label are set from the same value, so they cannot
                    // disagree after a response.
                    binding.ledSb.progress = (value.takeIf { it.isNullOrEmpty().not() } ?: "0")
                        .toInt()
                }

                RemoteSetEnum.S2_TIMEOUT_ENABLE_FLAG -> {
                    // Elvis binds tighter than ==, so this reads (value ?: "0") == "0". Null or
                    // "0" gives checked, and "1" gives unchecked.
                    binding.checkboxS2.isChecked = value.takeIf { it.isNullOrEmpty().not() } ?: "0" == "0"
                    // Copies the resulting state into BleUtils.s2Switch, which lives outside this
                    // activity.
                    BleUtils.s2Switch = binding.checkboxS2.isChecked
                }

                RemoteSetEnum.PE_CHECK_ENABLE -> {
                    binding.checkboxPe.isChecked = value.takeIf { it.isNullOrEmpty().not() } ?: "1" == "1"
                }

                RemoteSetEnum.RIPPLE_CONTROL_BOX -> {
                    binding.cbRippleControl.isChecked = value.takeIf { it.isNullOrEmpty().not() } ?: "1" == "1"
                }

                RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_PARAM -> {
                    val data = value?.split("-") ?: listOf("5", "5")
                    // This already runs inside runOnUiThread, and Activity.runOnUiThread runs the
                    // block at once when called on the main thread.
                    runOnUiThread {
                        binding.tvNum.text = data[0]
                        binding.tvInterval.text = data[1]
                    }
                }

                else -> {

                }
            }

        }
    }


    /**
     * Called with the latest gun status and charging mode, so the photovoltaic overlays follow
     * status changes as well as permissions.
     */
    override fun statusDataManage(workStatus: GunStatusEnum, chargingMode: ChargerModel) {
        initUnCheck(workStatus, chargingMode)
    }

    /**
     * For each photovoltaic overlay, setBaseIsVisible with status and mode decides whether the
     * overlay is shown, blocking input, or gone. Both pairs share one key, so their results always
     * match.
     */
    private fun initUnCheck(workStatus: GunStatusEnum, chargingMode: ChargerModel) {
        LogUtils.iTag(
            "SetActivity -- statusDataManage",
            "workStatus : $workStatus" + "  chargingMode:$chargingMode"
        )
        runOnUiThread {
            for (i in listOf(
                binding.vNumUncheck to BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH_PARAM,
                binding.vTvIntervalUncheck to BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH_PARAM
            )
            ) {
                val first= i.first
                val second = i.second
                val appPermissionDto =
                    basicFunctions.firstOrNull { it.permissionKey == second.key }
                val boolean = UIUtils.setBaseIsVisible(second, appPermissionDto, workStatus, chargingMode)
                first.visibility =  if (boolean) View.VISIBLE else View.GONE
            }

        }
    }

    /**
     * The chosen count and the current interval text are sent together. For example, picking "4"
     * while the interval shows "10" sends "4-10". When the callback runs on the main thread,
     * runOnUiThread updates tvNum first, so the sent string already holds the new pick.
     */
    private fun initNum() {
        val arrayList = resources.getStringArray(R.array.three_num)
        UIUtils(this).showPopup(binding.tvNum, arrayList) {
            runOnUiThread {
                binding.tvNum.text = arrayList[it]
            }
            waitClick {
                BleUtils.handler?.singThreeNumSet(viewModel, "${binding.tvNum.text}-${binding.tvInterval.text}")
                showWaitingMessage()

            }
        }
    }

    /**
     * Mirrors initNum: the chosen interval is sent together with the count currently shown, in the
     * same count-interval form.
     */
    private fun initInterval() {
        val arrayList = resources.getStringArray(R.array.three_interval)
        UIUtils(this).showPopup(binding.tvInterval, arrayList) {
            runOnUiThread {
                binding.tvInterval.text = arrayList[it]
            }
            waitClick {
                BleUtils.handler?.singThreeNumSet(viewModel, "${binding.tvNum.text}-${binding.tvInterval.text}")
                showWaitingMessage()

            }
        }

    }

    override fun removeObservers() {
        super.removeObservers()
        viewModel.removeObservers(this)
    }

    /**
     * A one-button TextDialog that only closes itself; it is used for both overlay messages.
     */
    private fun showDialog(text: String) {
        val dialog = TextDialog()
        dialog.arguments = bundleOf(
            "_TITLE" to getString(R.string.Remind),
            "_OK" to getString(R.string.Confirm),
            "text" to text
        )
        dialog.onOkClick = {
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "unClick")
    }

    /**
     * Clearing isFirstInto after event() means responses to this first command already get the
     * success or failure toast.
     */
    private fun waitClick(event: () -> Unit) {
        showWaitingMessage()
        event()
        isFirstInto = false
    }

}
