/*
 * Shows and edits a charging pile's settings (charging mode, current limit, load balance,
 * photovoltaic linkage mode, phase switching, delayed charging, soft restart) by sending commands
 * through BleUtils.handler with the shared viewModel. The flow starts in init:
 * viewModel.function() runs, and its result (or its error) triggers queryPileInfo. Replies come
 * back through viewModel.pileParamsPo and the BleUtils query and set response LiveData, and are
 * routed into chargeSetCallBack to refresh the views. Permission entries from viewModel.permission
 * collect in basicFunctions and decide which rows show. initUnCheck uses them to place
 * tap-blocking overlay views, and tapping an overlay opens checkUnClickDialog.
 */
package com.valroto.chargingstation.ui.charger

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.MainActivity
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.ActivitySetBinding
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.AppPermissionDto
import com.valroto.chargingstation.enum_.BasicFunctions
import com.valroto.chargingstation.enum_.ChargerModel
import com.valroto.chargingstation.enum_.ScopePermissions
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.model.SetChargerModel
import com.valroto.chargingstation.util.UIUtils
import com.valroto.chargingstation.util.Utils
import com.mt.iot.enums.GunStatusEnum
import com.mt.iot.enums.RemoteEventTriggerTypeEnum
import com.mt.iot.enums.RemoteSetEnum
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetActivity : BleViewBindingActivity<ActivitySetBinding>() {

	/**
	 * Mirror of the delayed-charging toggle: checkDelay writes it, and a tap on checkboxDelay
	 * flips it before sending the new value.
	 */
	var isDelay = false
	val viewModel by lazy {
		// The factory ignores modelClass and always builds SetChargerModel with this activity's DialogViewModel,
		// hence the unchecked cast.
		ViewModelProvider(this, object : ViewModelProvider.Factory {
			@Suppress("UNCHECKED_CAST")
			override fun <T : ViewModel> create(modelClass: Class<T>): T = SetChargerModel(mDialogViewModel) as T
		})[SetChargerModel::class.java]
	}

	/**
	 * Popup index 0..2 is passed unchanged to setWorkModel and matches the "0"/"1"/"2" WORK_MODE
	 * values decoded in chargeSetCallBack.
	 */
	private var mChargeModelList: Array<String> = arrayOf() // 充电模式

	/**
	 * Indexed by the photovoltaic linkage mode value. sendGFLD and the pileParamsPo observer read
	 * it by index, so chargeLightPopDialog must fill it (done in init) before those run.
	 */
	var mChargeLightModelList: Array<String> = arrayOf()

	/**
	 * Appended on each permission emission and searched with firstOrNull by permissionKey, so the
	 * first matching entry decides.
	 */
	var basicFunctions: ArrayList<AppPermissionDto> = arrayListOf()

	/**
	 * Stays true until the user changes something; while it is true, set responses update views
	 * without a success or failure toast.
	 */
	private var isFirstInto = true

	/**
	 * Quick mode (index 0) is sent at once; any other mode is sent only after the user confirms a
	 * TextDialog.
	 */
	private fun chargeLightPopDialog() {
		mChargeLightModelList = arrayOf(getString(R.string.Quick_Mode), getString(R.string.Economic_Model), getString(R.string.Green_Mode))

		UIUtils(this).showPopup(binding.clLightMode, mChargeLightModelList) {
			isFirstInto = false
			if (it == 0) {
				sendGFLD(it)
				// The phase-switch section is only shown for a non-zero linkage mode, matching the
				// rule in chargeSetCallBack and pileParamsPo.
				runOnUiThread { binding.parameterCons.visibility = View.GONE }

			} else {
				val position = it
				val dialog = TextDialog()
				dialog.arguments = bundleOf(
					"_TITLE" to getString(R.string.Remind),
					"text" to getString(R.string.check_gfld),
					"_OK" to getString(R.string.Confirm),
					"_CANCEL" to getString(R.string.Cancel)
				)

				dialog.setOnOkClick {
					sendGFLD(position)
					dialog.dismiss()
				}
				dialog.show(supportFragmentManager, getString(R.string.check_gfld))
			}
		}

	}

	//充电模式弹窗
	private fun chargeModelPopDialog() {
		mChargeModelList = arrayOf(getString(R.string.Controlled_mode), getString(R.string.Plug_and_Play), getString(R.string.Locking_mode))
		// The label is set right away, before the device answers; the WORK_MODE reply later
		// overwrites it with the device's value.
		UIUtils(this).showPopup(binding.clChargingMode, mChargeModelList) {
			isFirstInto = false
			binding.tvChargingMode.text = mChargeModelList[it]
			BleUtils.handler?.setWorkModel(viewModel, it)
		}
	}

	/**
	 * 数据生产者 --设备指令回调
	 */
	private fun chargeSetCallBack(index: RemoteSetEnum, value: String?) {

		// Decodes one device parameter into the matching view. Unknown mode values fall back to
		// Controlled and Quick labels.
		when (index) {

			RemoteSetEnum.WORK_MODE -> { //充电模式 "" 0：控制充电 1：即插即充 2： 锁车

				binding.tvChargingMode.text = when (value) {
					"0" -> getString(R.string.Controlled_mode)
					"1" -> getString(R.string.Plug_and_Play)
					"2" -> getString(R.string.Locking_mode)
					else -> getString(R.string.Controlled_mode)
				}
				binding.tvModelRemind.visibility = if (value == "1") View.VISIBLE else View.GONE
			}

			RemoteSetEnum.MAX_OUTPUT_ELECTRICITY -> {  //电流最大值限制

				binding.etCurrentLimit.setText(value)
			}

			RemoteSetEnum.LOAD_BALANC_VALUE -> { //负载均衡值

				// A null or empty value leaves the load checkbox unchecked and shows "0"; for
				// example "16" checks it and shows "16".
				val v = value ?: ""
				binding.ivLoadCheck.isChecked = v.isNotEmpty() && v.isNotEmpty()
				binding.etLoadCurrent.setText(if (v.isNotEmpty()) v else "0")
			}

			RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_MODE -> { // 光伏联动

				binding.tvLightMode.text = when (value) {
					"0" -> getString(R.string.Quick_Mode)
					"1" -> getString(R.string.Economic_Model)
					"2" -> getString(R.string.Green_Mode)

					else -> getString(R.string.Quick_Mode)
				}
				// Changes parameterCons only if a PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH entry exists;
				// it shows when that entry is not INVISIBLE and value is not "0".
				runOnUiThread {
					for (dto in basicFunctions) {
						val visible = dto.permissionScope != ScopePermissions.INVISIBLE.code
						val permissionKey = dto.permissionKey
						if (permissionKey == BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH.key) {
							binding.parameterCons.visibility =
								if (visible && value != "0") View.VISIBLE else View.GONE
						}

					}
				}


			}

			RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE -> { //延迟充电启用
				checkDelay(value == "1")
			}

			// Only "1" checks the box; null or any other value unchecks it.
			RemoteSetEnum.SINGLE_THREE_PHASE_AUTOMATIC_SWITCHING -> {
				binding.checkboxGf.isChecked = value == "1"
			}

			else -> {}
		}
	}

	/**
	 * Updates the field and the icon only; sending the value to the device is left to the caller.
	 */
	private fun checkDelay(isDelay: Boolean) {
		this.isDelay = isDelay
		binding.checkboxDelay.setBackgroundResource(if (isDelay) R.mipmap.icon_checked else R.mipmap.icon_uncheck)
	}

	/**
	 * Uses the two-argument setBaseIsVisible, which ignores gun status: true picks the permission
	 * message, false picks the gun-status and mode message. scope is null when no permission entry
	 * matches.
	 */
	private fun checkUnClickDialog(functions: BasicFunctions) {

		val scope = basicFunctions.firstOrNull { it.permissionKey == functions.key }

		val text = if (UIUtils.setBaseIsVisible(functions, scope)) getString(R.string.due_to_permission_restrictions_operation_is_not_possible_please_contact_the_administrator)
		else getString(R.string.due_to_limitations_in_the_charging_gun_s_status_or_operating_mode_it_cannot_be_operated)

		val textDialog = TextDialog()

		textDialog.arguments = bundleOf(
			"_TITLE" to getString(R.string.Remind),
			"_OK" to getString(R.string.Confirm),
			"text" to text
		)

		textDialog.setOnOkClick { textDialog.dismiss() }
		textDialog.show(supportFragmentManager, "unClick")
	}


	/**
	 * Decides for each feature whether its overlay view covers the control, which blocks input and
	 * routes taps to checkUnClickDialog.
	 */
	private fun initUnCheck(workStatus: GunStatusEnum, chargingMode: ChargerModel) {
		LogUtils.iTag("SetActivity -- statusDataManage", "workStatus : $workStatus  chargingMode:$chargingMode")
		runOnUiThread {
			binding.tvModelRemind.visibility = if (chargingMode == ChargerModel.DirectCharging) View.VISIBLE else View.GONE
			binding.vThreeUncheck.visibility =
				if (basicFunctions.firstOrNull { it.permissionKey == BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH.key }?.permissionScope == ScopePermissions.READ.code) View.VISIBLE else View.GONE

			mapOf<View, BasicFunctions>(
				binding.vCurrentUncheck to BasicFunctions.MAXIMUM_CURRENT,
				binding.vLoadCurrentUncheck to BasicFunctions.SINGLE_CHARGER_LOAD_BALANCE,
				binding.vModelUncheck to BasicFunctions.CHARGING_MODE,
				binding.vGfldUncheck to BasicFunctions.PHOTOVOLTAIC_LINKAGE,
				binding.vThreeUncheck to BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH,
				binding.vRestartUncheck to BasicFunctions.SOFT_RESTART,

			).forEach { (view, functions) ->
				val scope = basicFunctions.firstOrNull { it.permissionKey == functions.key }

				// The overlay is shown when setBaseIsVisible, given the permission scope, gun
				// status and charging mode, returns true.
				view.visibility = if (
					UIUtils.setBaseIsVisible(functions, scope, workStatus, chargingMode)

				) View.VISIBLE else View.GONE

				// mapOf keeps insertion order, and vGfldUncheck comes before vThreeUncheck. At the
				// vThreeUncheck entry this check therefore runs after its own assignment, so a
				// visible linkage overlay always hides the phase-switch overlay.
				if ((view == binding.vGfldUncheck || view == binding.vThreeUncheck) && binding.vGfldUncheck.visibility == View.VISIBLE)
					binding.vThreeUncheck.visibility = View.GONE

			}

		}
	}


	/**
	 * position must be 0..2, the range of mChargeLightModelList.
	 */
	fun sendGFLD(position: Int) {

		binding.tvLightMode.text = mChargeLightModelList[position]
		isFirstInto = false
		BleUtils.handler?.setGFLD(viewModel, position)
	}

	/**
	 * Shows the waiting message before the command runs, so the next dismissProgress from a
	 * response clears it.
	 */
	fun waitClick(event: () -> Unit) {
		showWaitingMessage()
		event()
		isFirstInto = false
	}

	/**
	 * Order matters: initUnCheck runs first with cached BleUtils status while basicFunctions is
	 * still empty (all scopes null). It runs again once permissions arrive. The popups must be
	 * registered before any reply indexes mChargeLightModelList.
	 */
	override fun init() {

		setTitleBar(findViewById(R.id.title), getString(R.string.Setting))

		showWaitingMessage()

		initUnCheck(BleUtils.workStatus, BleUtils.chargingMode)

		viewModel.function()
		viewModel.getPermissionList()

		//充电模式
		chargeModelPopDialog()

		// 光伏类型
		chargeLightPopDialog()

		binding.tvChargingMode.text = when (BleUtils.chargingMode) {
			ChargerModel.Controlled -> getString(R.string.Controlled_mode)
			ChargerModel.DirectCharging -> getString(R.string.Plug_and_Play)
			ChargerModel.Locked -> getString(R.string.Locking_mode)
			else -> getString(R.string.Controlled_mode)
		}

	}

	override fun observe() {

		//设备功能功能返回
		viewModel.function.observe(this, { list ->

			BleUtils.function.clear()
			// The shared list is cleared even for a null or empty result. queryPileInfo then runs
			// in every case.
			if (list != null && list.isNotEmpty()) BleUtils.function.addAll(list)

			// 主动获取设置最新参数
			BleUtils.handler?.queryPileInfo(viewModel)
		})

		viewModel.permission.observe(this) { it ->

			it?.baseFunction?.let { basicFunctions.addAll(it) }


			// Keys not listed below leave their views unchanged.
			it?.baseFunction?.forEach { item ->
				val visible = item.permissionScope != ScopePermissions.INVISIBLE.code
				when (item.permissionKey) {
					BasicFunctions.MAXIMUM_CURRENT.key -> { // 最大电流
						binding.cslCurrent.visibility = if (visible) View.VISIBLE else View.GONE
					}
					BasicFunctions.SINGLE_CHARGER_LOAD_BALANCE.key -> { // 单充负载平衡
						binding.srlLoadCurrent.visibility =
							if (visible) View.VISIBLE else View.GONE
					}

					BasicFunctions.PHOTOVOLTAIC_LINKAGE.key -> { // 三相光伏设置
						binding.flLigth.visibility = if (visible) View.VISIBLE else View.GONE
					}

					// The delay row needs both a visible scope and Utils.isUK() returning true.
					BasicFunctions.OFF_PEAK_DELAY_SWITCH.key -> { //延时充电
						binding.clDelay.visibility =
							if (visible && Utils.isUK()) View.VISIBLE else View.GONE
					}


					BasicFunctions.CHARGING_MODE.key -> { // 充电模式
						binding.flWorkModel.visibility = if (visible) View.VISIBLE else View.GONE
					}
					BasicFunctions.SOFT_RESTART.key -> { // 软重启
						binding.clRestart.visibility = if (visible) View.VISIBLE else View.GONE
					}


					BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH.key -> {

						// Compares the displayed label with the Quick_Mode string, so the result
						// depends on tvLightMode already being set.
						binding.parameterCons.visibility =
							if (visible && binding.tvLightMode.text != getString(R.string.Quick_Mode)) View.VISIBLE else View.GONE

					}


				}
			}
			// Re-evaluates the overlays now that basicFunctions holds the permission entries.
			initUnCheck(BleUtils.workStatus, BleUtils.chargingMode)

			// A null advancedFunction list gives false and hides the advanced-settings entry.
			val any = it?.advancedFunction?.any { it.permissionScope != ScopePermissions.INVISIBLE.code } == true
			binding.tvAdvancedSetting.visibility = if (any) View.VISIBLE else View.GONE
		}


		// Pile parameters are still queried after a function fetch error, so the screen loads
		// either way.
		viewModel.functionError.observe(this) {
			BleUtils.handler?.queryPileInfo(viewModel)
		}


		viewModel.pileParamsPo.observe(this) {

			dismissProgress()

			// Matches the enum names; any other value leaves the current label.
			when (it.chargingMode) {
				ChargerModel.DirectCharging.name -> binding.tvChargingMode.text = getString(R.string.Plug_and_Play)
				ChargerModel.Controlled.name -> binding.tvChargingMode.text = getString(R.string.Controlled_mode)
				ChargerModel.Locked.name -> binding.tvChargingMode.text = getString(R.string.Locking_mode)
			}

			val cValue = it.electricCurrent ?: ""
			binding.etCurrentLimit.setText(if (cValue.isNotEmpty()) cValue else "0")

			val loadValue = it.lbMaxCurrent ?: ""
			binding.ivLoadCheck.isChecked = loadValue.isNotEmpty() && loadValue.isNotEmpty()
			binding.etLoadCurrent.setText(if (loadValue.isNotEmpty()) loadValue else "0")

			binding.checkboxGf.isChecked = it.singleThreePhaseAutomaticSwitchingEnable == 1

			checkDelay(it.delayFlag == 1)


			val lightMode = it.photovoltaicLinkageMode

			// An empty or missing linkage mode returns early, leaving the light-mode label and
			// phase-switch section as they were.
			if (lightMode == null || lightMode == "") return@observe

			// For example "2" indexes the third entry, the Green_Mode label.
			binding.tvLightMode.text = mChargeLightModelList[lightMode.toInt()]

			runOnUiThread {
				for (dto in basicFunctions) {
					val visible = dto.permissionScope != ScopePermissions.INVISIBLE.code
					val permissionKey = dto.permissionKey
					if (permissionKey == BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH.key) {
						binding.parameterCons.visibility =
							if (visible && lightMode.toInt() != 0) View.VISIBLE else View.GONE
					}

				}
			}
		}


		//检查设置预约充电
		viewModel.checkOffPeakHourFlagPo.observe(this) {
			// Stores the flag on the cached pileVo before opening AppointmentChargingActivity, so
			// that screen can read it.
			dismissProgress()

			BleUtils.pileVo?.offPeakHourFlag = it
			startActivity(Intent(this, AppointmentChargingActivity::class.java))
		}



		//-------------------------------------------------------------- 回 调 -----------------------------------------------------------------------------
		// 充电桩查询数据 回调
		BleUtils.wmDataPackRemoteParamQueryRespCallBack.observe(this) { list ->

			LogUtils.i("充电桩查询数据 ----callBack:$list")

			// Only entries with result 0 are applied; other entries are skipped without a message.
			list.forEach { if (it.result == 0) chargeSetCallBack(it.dataType, it.dataValue) } // 设备指令 -解析数据

			dismissProgress()

		}

		// 充电桩设置数据回调
		BleUtils.wmDataPackRemoteParamSetRespCallBack.observe(this) { list ->

			LogUtils.i("充电桩设置数据 ----callBack:$list")

			// Entries are applied whatever their result, so the views show the value the device
			// returned; only the toast differs.
			list.forEach {
				if (it.result == 0) {
					chargeSetCallBack(it.dataType, it.dataValue)  //设备指令 -解析数据
					if (!isFirstInto) toast(getString(R.string.Set_successfully))
				} else {
					chargeSetCallBack(it.dataType, it.dataValue)
					if (!isFirstInto) toast(getString(R.string.Set_failed))

				}
			}

			dismissProgress()

		}

		// Every trigger dismisses the progress, but only SOFT_RESTART_PILE leads back to
		// MainActivity.
		BleUtils.remoteEventTriggerToPlatformCallBack.observe(this) {
			dismissProgress()
			if (it.triggerType == RemoteEventTriggerTypeEnum.SOFT_RESTART_PILE) {
				toast(getString(R.string.about_to_restart))
				startActivity(Intent(this, MainActivity::class.java))
			}
		}
	}


	override fun onClick() {

		// Shows the load-current input only while the box is checked.
		binding.ivLoadCheck.setOnCheckedChangeListener { _, it -> binding.clLoadCurrent.visibility = if (it) View.VISIBLE else View.GONE }


		OnClickListener(binding.stvSetCurrent) {

			//最大电流
			BleUtils.handler?.setCurrent(viewModel, binding.etCurrentLimit.text.toString().trim())
			isFirstInto = false
		}

		//设置单充负载平衡值
		OnClickListener(binding.stvSetLoadCurrent) {
			// 设置单充负载平衡值
			BleUtils.handler?.setLoadBalanceValue(viewModel, binding.etLoadCurrent.text.toString().trim())
			isFirstInto = false
		}

		OnClickListener(binding.ivLoadCheck) {
			// Unchecking sends an empty load-balance value. Checking only reveals the input, and
			// the value is sent with stvSetLoadCurrent.
			if (!binding.ivLoadCheck.isChecked) waitClick { BleUtils.handler?.setLoadBalanceValue(viewModel, "") }
		}

		OnClickListener(binding.timedCharging) { // 定时充电

			// When BleUtils.INTO is "net" and Utils.isUK() is true, timedChargingRequest runs in a
			// GlobalScope coroutine. Otherwise the appointment screen opens directly.
			if (BleUtils.INTO == "net" && Utils.isUK()) {
				showWaitingMessage()
				GlobalScope.launch {
					timedChargingRequest(softRestart = false, activity = this@SetActivity)
				}
			} else {
				startActivity(Intent(this, AppointmentChargingActivity::class.java))
			}
		}

		//延迟充电
		OnClickListener(binding.checkboxDelay) {
			// The flip happens first, so delayStartUp receives the new state.
			checkDelay(!isDelay)
			waitClick { BleUtils.handler?.delayStartUp(viewModel, isDelay) }
		}

		//软重启
		OnClickListener(binding.cvRestart) {
			val textDialog = TextDialog()

			textDialog.arguments = bundleOf(
				"_TITLE" to getString(R.string.Remind),
				"text" to getString(R.string.are_you_sure_you_want_to_restart_the_device),
				"_OK" to getString(R.string.Confirm),
				"_CANCEL" to getString(R.string.Cancel)
			)

			textDialog.setOnOkClick {
				textDialog.dismiss()
				showWaitingMessage()
				// The callback is empty; the restart outcome arrives through
				// remoteEventTriggerToPlatformCallBack.
				BleUtils.handler?.setRestart(viewModel) {}
			}
			textDialog.setOnCancelClick { textDialog.dismiss() }

			textDialog.show(supportFragmentManager, "S2")

		}

		OnClickListener(binding.checkboxGf) {
			showWaitingMessage()
			// Sends the checkbox's current checked state as the single/three-phase switching
			// setting.
			BleUtils.handler?.singThreeSet(viewModel, binding.checkboxGf.isChecked)
			isFirstInto = false
		}

		OnClickListener(binding.tvAdvancedSetting) {
			startActivity(Intent(this, AdvancedSettingActivity::class.java))
		}


		// Each overlay tap explains why the covered control is blocked.
		OnClickListener(binding.vCurrentUncheck) { checkUnClickDialog(functions = BasicFunctions.MAXIMUM_CURRENT) }

		OnClickListener(binding.vModelUncheck) { checkUnClickDialog(functions = BasicFunctions.CHARGING_MODE) }

		OnClickListener(binding.vLoadCurrentUncheck) { checkUnClickDialog(functions = BasicFunctions.SINGLE_CHARGER_LOAD_BALANCE) }

		OnClickListener(binding.vRestartUncheck) { checkUnClickDialog(functions = BasicFunctions.SOFT_RESTART) }

		OnClickListener(binding.vDelayUncheck) { checkUnClickDialog(functions = BasicFunctions.OFF_PEAK_DELAY_SWITCH) }
		OnClickListener(binding.vThreeUncheck) { checkUnClickDialog(functions = BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH) }

		OnClickListener(binding.vGfldUncheck) { checkUnClickDialog(functions = BasicFunctions.PHOTOVOLTAIC_LINKAGE) }
	}

	override fun resume() {}

	/**
	 * Only viewModel observers are removed here; the BleUtils LiveData observers are tied to this
	 * activity's lifecycle.
	 */
	override fun removeObservers() {
		viewModel.removeObservers(this)
    }

    /**
     * Gun status or mode changes re-run initUnCheck so the overlays follow the live state.
     */
    override fun statusDataManage(workStatus: GunStatusEnum, chargingMode: ChargerModel) { initUnCheck(workStatus, chargingMode) }
}
