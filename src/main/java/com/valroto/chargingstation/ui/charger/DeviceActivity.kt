/*
 * Shows the live state of one charging pile and lets the user start or stop charging and open its
 * settings pages, over Bluetooth when INTO is "ble" and through the server otherwise. init copies
 * the PileListVo from the intent into BleUtils, which this activity shares with the rest of the
 * app, then fires the DeviceModel requests. observe routes DeviceModel LiveData and BleUtils
 * callbacks into the UI. Pile status reports enter through statusDataManage, which redraws only
 * when the status or charging mode changes. The flags canStart, canStop and isStart decide what a
 * button tap does, and the three Timer fields are cancelled in destroy.
 */
package com.valroto.chargingstation.ui.charger

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ble.BleDisConnectNotify
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.ActivityBltactivityBinding
import com.valroto.chargingstation.dialog.AboutDialog
import com.valroto.chargingstation.dialog.TurnOnDialog
import com.valroto.chargingstation.dialog.UpgradeDialog
import com.valroto.chargingstation.entity.OffPeakHour
import com.valroto.chargingstation.entity.OffPeakHourData
import com.valroto.chargingstation.entity.PileAbout
import com.valroto.chargingstation.entity.PileListVo
import com.valroto.chargingstation.entity.PileMacAbout
import com.valroto.chargingstation.entity.RunChargerData
import com.valroto.chargingstation.entity.SoftwareVersionNewestModel
import com.valroto.chargingstation.enum_.ChargerModel
import com.valroto.chargingstation.enum_.CodeEnum
import com.valroto.chargingstation.enum_.Menu
import com.valroto.chargingstation.enum_.PileAlarmTypeEnum
import com.valroto.chargingstation.enum_.UserType
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.model.DeviceModel
import com.valroto.chargingstation.util.DateUtil
import com.valroto.chargingstation.util.Utils
import com.mt.iot.enums.GunStatusEnum
import com.mt.iot.enums.PileUnitTypeBaseEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SPUtils
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class DeviceActivity : BleViewBindingActivity<ActivityBltactivityBinding>() {
    /**
     * Shows the status strip with the given label, background colour and icon. charging() hides
     * sllState, so each non-charging state calls this after dismissAllModel to make the strip
     * visible again.
     */
    private fun changeState(
        text: String,
        bgColor: Int,
        icon: Int,
    ) {
        binding.tvState.text = text
        binding.sllState.setLlBackgroundColor(bgColor)
        binding.ivState.setBackgroundResource(icon)
        binding.sllState.visibility = VISIBLE
    }
    /**
     * The factory hands this activity's DialogViewModel to DeviceModel. ViewModelProvider calls it only when no
     * DeviceModel is stored for this owner yet.
     */
    val viewModel: DeviceModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DeviceModel(mDialogViewModel) as T
        }).get(DeviceModel::class.java)
    }
    /**
     * Built once by showMoreDialog during init. onClick changes item visibility on popupView each
     * time before showing the same window.
     */
    private var popupWindow: PopupWindow? = null
    private var popupView: View? = null
    /**
     * Latest about data from DeviceModel. macCallBack writes MAC fields into it through ?., so the
     * writes are lost if no about data has arrived yet.
     */
    private var pileAbout: PileAbout? = null
    /**
     * Created on the first loginCallBack only; the null check there stops later logins from
     * stacking more timers.
     */
    private var headTime: Timer? = null
    /**
     * Non-null while the delayed-start countdown runs; delayTimeUi starts a countdown only while
     * this is null.
     */
    private var delayTimer: Timer? = null
    private var mDialog: TurnOnDialog? = null
    /**
     * Set only when the user taps About. The about() call made in init leaves it false, so that
     * reply only updates the warranty label and the version fields.
     */
    private var showAboutDialog = false
    private var mBatteryAnim: AnimationDrawable? = null
    /**
     * Default menu until DeviceModel.menus replaces it. onClick looks for OCPP and CHARGE_CARD
     * here, and neither is in the defaults, so those popup items stay hidden until a server list
     * contains them.
     */
    private val menus: MutableList<String> = mutableListOf(
        Menu.SET_UP.value,
        Menu.FAULT.value,
        Menu.NETWORK.value,
        Menu.ABOUT.value,
        Menu.UPGRADE.value,
    )
    /**
     * Prevents a second About dialog when both the pileAbout and macCallBack observers reach the
     * show code. The dialog's cancel callback resets it.
     */
    private var isShowAboutDialog = false
    /**
     * Set from server alarms or pile alarm packets. statusDataManage keeps it only while the
     * status is FAULT.
     */
    private var entranceGuardFault = false
    /**
     * Returns true only if fine location is already granted. Otherwise it starts the system
     * request with code 555 and returns false, so the tap that triggered it does nothing and the
     * user has to tap again after granting.
     */
    private fun requestLocationPermission(): Boolean {
        var check = false
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            check = false
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                555
            )
        } else {
            check = true
        }
        return check
    }

    /**
     * The window is 136dp wide. Because it is focusable and touchable outside, a tap elsewhere
     * closes it. Each item opens its page and then dismisses the window.
     */
    private fun showMoreDialog() {
        popupView =
            LayoutInflater.from(this).inflate(R.layout.dialog_charge_more, null)
        popupWindow =
            PopupWindow(
                popupView,
                SizeUtils.dp2px(136f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { isFocusable = true }
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setOnDismissListener {
        }
        popupView?.apply {
            findViewById<View>(R.id.sll_charge_setting)?.setOnClickListener {
                startActivity(Intent(this@DeviceActivity, SetActivity::class.java))
                popupWindow?.dismiss()
            }
            findViewById<View>(R.id.sll_white_list)?.setOnClickListener {
                startActivity(Intent(this@DeviceActivity,WhiteListActivity::class.java))
                popupWindow?.dismiss()
            }
            findViewById<View>(R.id.sll_charge_fault)?.setOnClickListener {
                // Detaches this activity's pile alarm-packet observer before FaultActivity opens,
                // so alarm packets no longer update the badge here.
                BleUtils.wmDataPackAlarmCallBack.removeObservers(this@DeviceActivity)
                startActivity(Intent(this@DeviceActivity, FaultActivity::class.java))
                popupWindow?.dismiss()
            }
            findViewById<View>(R.id.sll_charge_wifi)?.setOnClickListener {
                // Without the permission the popup stays open and WifiActivity is not started.
                if (requestLocationPermission().not()) {
                    return@setOnClickListener
                }
                startActivity(Intent(this@DeviceActivity,WifiActivity::class.java))
                popupWindow?.dismiss()
            }
            findViewById<View>(R.id.sll_charge_upgrade)?.setOnClickListener {
                startActivity(Intent(this@DeviceActivity,UpgradeListActivity::class.java))
                popupWindow?.dismiss()
            }
            findViewById<View>(R.id.sll_ocpp)?.setOnClickListener {
                startActivity(Intent(this@DeviceActivity,OcppActivity::class.java))
                popupWindow?.dismiss()
            }
            findViewById<View>(R.id.sll_jurisdiction)?.setOnClickListener {
                startActivity(Intent(this@DeviceActivity,AuthorizationActivity::class.java))
                popupWindow?.dismiss()
            }
            // The About result comes back through the pileAbout observer, which sees
            // showAboutDialog set and opens the dialog.
            findViewById<View>(R.id.sll_charge_about)?.setOnClickListener {
                popupWindow?.dismiss()
                showWaitingMessage()
                showAboutDialog = true
                viewModel.about()
            }
        }
    }

    /**
     * Keeps the pile's off-peak setting in step with the region. In the UK, if both the pile flag
     * and the reported offHourPeak are 0, it sends the stored list with mode 1 and then reports 1
     * to the server. Elsewhere it reports 0 and, if the pile reports anything non-zero (for
     * example 1), sends mode 0 with no data.
     */
    private fun checkOffPeak() {
        if (Utils.isUK()) {
            val pileVo = BleUtils.pileVo
            if (pileVo?.offPeakHourFlag == 0 && offHourPeak == 0) {
                BleUtils.handler?.offPeakHourToParser(1,offPeakHourData)
            }
            viewModel.offPeakHour(OffPeakHour(pileVo?.pileID?:"",1)) {}
        } else {
            val pileVo = BleUtils.pileVo
            viewModel.offPeakHour(OffPeakHour(pileVo?.pileID?:"",0)) {}
            if (offHourPeak != 0) {
                BleUtils.handler?.offPeakHourToParser(0,null)
            }
        }
    }

    /**
     * Last value reported by wmOffHourPeakCallBack; checkOffPeak compares it with 0.
     */
    private var offHourPeak: Int = 0
    /**
     * Filled by the offPeakHourList observer. addAll appends, so each delivery adds to what is
     * already here.
     */
    private val offPeakHourData = ArrayList<OffPeakHourData>()
    /**
     * Every observer is bound to this activity's lifecycle, and BleUtils callbacks share LiveData
     * with other screens.
     */
    override fun observe() {
        with(viewModel) {
            offPeakHourList.observe(this@DeviceActivity) {
                offPeakHourData.addAll(it ?: emptyList())
            }
            function.observe(this@DeviceActivity) {}
            // Reached after createCode in the start tap. It stores the issued order code in
            // BleUtils and in preferences, records the S2 start time that startCharger later
            // measures against, and then sends the start command.
            orderCode.observe(this@DeviceActivity) {
                with(BleUtils) {
                    orderCode = it?.orderCode
                    Contants.spPutOrderCode(orderCode)
                    Contants.spPutS2Time()
                    LogUtils.i("startCharging ----------$orderCode")
                    handler?.startCharge(this@DeviceActivity.viewModel)
                }
            }
            // Shows the badge on the first entrance-guard entry and stops scanning. A non-empty
            // list without that entry leaves the flag unchanged, and an empty list clears the flag
            // but leaves the badge for statusDataManage to hide.
            alarmList.observe(this@DeviceActivity) {
                if (it?.isNotEmpty() == true) {
                    it.forEach {
                        if (PileAlarmTypeEnum.ENTRANCE_GUARD_FAULT.message == it.key) {
                            binding.ivAlarm.visibility = VISIBLE
                            binding.tvAlarm.visibility = VISIBLE
                            entranceGuardFault = true
                            return@observe
                        }
                    }
                } else {
                    entranceGuardFault = false
                }
            }
            // For non-Bluetooth entry, the server's version and protocol type replace the values
            // init took from the intent. The warranty label is shown whenever the end time is
            // non-null, but its text is set only when the time is non-zero.
            pileAbout.observe(this@DeviceActivity) {
                this@DeviceActivity.pileAbout = it
                with(BleUtils) {
                    if (INTO != "ble") {
                        recievedVersion = it.versionCode
                        protocolType = it.protocolType
                    }
                }
                binding.tvZb.visibility =
                    if (it.warrantyEndTime != null) VISIBLE else GONE
                if (it.warrantyEndTime != null && (it.warrantyEndTime != 0L)) {
                    binding.tvZb.text =
                        getString(com.valroto.chargingstation.R.string.Warranty_expiration_date) + " : " + DateUtil.millisToString(
                            it.warrantyEndTime.toString(),
                            DateUtil.dateSdf
                        )
                }
                if (showAboutDialog) {
                    // A missing MAC, or one containing "00:00", on a Bluetooth connection that
                    // passes checkVersion("MAC") is first fetched from the pile. The progress
                    // stays up, and macCallBack opens the dialog later.
                    if ((it.wifiMac.isNullOrEmpty() || it.wifiMac?.contains("00:00") == true)) {
                        if (BleUtils.INTO == "ble" && checkVersion("MAC")) {
                            BleUtils.handler?.getMacAddress()
                            return@observe
                        }
                    }
                    dismissProgress()
                    if (!isShowAboutDialog) {
                        isShowAboutDialog = true
                        AboutDialog().apply {
                            arguments = bundleOf(
                                "_TITLE" to this@DeviceActivity.getString(R.string.About),
                                "sn" to BleUtils.pileVo?.deviceSN,
                                "soft" to it.versionCode,
                                "zb" to it.warrantyEndTime,
                                "wifiMac" to if (checkVersion("MAC")) this@DeviceActivity.pileAbout?.wifiMac else null,
                                "lan1Mac" to if (checkVersion("MAC")) this@DeviceActivity.pileAbout?.lan1Mac else null,
                                "lan2Mac" to if (checkVersion("MAC")) this@DeviceActivity.pileAbout?.lan2Mac else null
                            )
                            setOnCancelClick {
                                this@DeviceActivity.isShowAboutDialog = false
                                this@DeviceActivity.showAboutDialog = false
                            }
                            show(
                                this@DeviceActivity.supportFragmentManager,
                                "about"
                            )
                        }
                    }

                }
            }
            // Any error returns both buttons to their idle labels and icons and closes the turn-on
            // dialog. An invalid token also closes the activity.
            errorCode.observe(this@DeviceActivity) {
                runOnUiThread {
                    binding.tvStop.text = getString(com.valroto.chargingstation.R.string.Stop_Charging)
                    binding.tvStartCharge.text =
                        getString(com.valroto.chargingstation.R.string.Start_Charging)
                    binding.ivStart.visibility = VISIBLE
                    binding.ivStart.setImageResource(R.mipmap.icon_charge_start)
                    binding.ivStop.setImageResource(R.mipmap.icon_charge_stop)
                }
                if (mDialog?.isVisible == true) {
                    mDialog?.dismiss()
                }
                if (it == CodeEnum.TOKEN_INVALID.key) {
                    finishActivity()
                }
            }
            upGrade.observe(this@DeviceActivity) {
                upgradePileVersionDialog(it)
            }
            menus.observe(this@DeviceActivity) {
                this@DeviceActivity.menus.clear()
                this@DeviceActivity.menus.addAll(it)
            }
            with(BleUtils) {
                // checkOffPeak runs only when checkVersion accepts "OPF" and the current user owns
                // the pile.
                wmOffHourPeakCallBack.observe(this@DeviceActivity) {
                    offHourPeak = it.toInt()
                    if (checkVersion("OPF")) {
                        //充电桩支持执行错峰时间协议
                        BleUtils.pileVo?.apply {
                            if (owner) {
                                checkOffPeak()
                            }
                        }
                    }
                }
                loginCallBack.observe(this@DeviceActivity) {
                    if (headTime != null) {
                        return@observe
                    }
                    // The first run comes 25 s after login and then repeats every 25 s until
                    // destroy cancels it.
                    headTime = Timer()
                    headTime?.schedule(object : TimerTask() {
                        override fun run() {
                        }
                    }, 25 * 1000, 25 * 1000)
                }
                // Merges the pile's MACs into pileAbout and opens the About dialog if none is
                // showing. It then reports the MACs to the server, using "" as the pile id when
                // there is no pileVo.
                macCallBack.observe(this@DeviceActivity) {
                    this@DeviceActivity.pileAbout?.wifiMac = it.wifiMac
                    this@DeviceActivity.pileAbout?.lan1Mac = it.lan1Mac
                    this@DeviceActivity.pileAbout?.lan2Mac = it.lan2Mac
                    dismissProgress()
                    if (!isShowAboutDialog) {
                        isShowAboutDialog = true
                        AboutDialog().apply {
                            arguments = bundleOf(
                                "_TITLE" to this@DeviceActivity.getString(R.string.About),
                                "sn" to BleUtils.pileVo?.deviceSN,
                                "soft" to this@DeviceActivity.pileAbout?.versionCode,
                                "zb" to this@DeviceActivity.pileAbout?.warrantyEndTime,
                                "wifiMac" to if (checkVersion("MAC")) this@DeviceActivity.pileAbout?.wifiMac else null,
                                "lan1Mac" to if (checkVersion("MAC")) this@DeviceActivity.pileAbout?.lan1Mac else null,
                                "lan2Mac" to if (checkVersion("MAC")) this@DeviceActivity.pileAbout?.lan2Mac else null
                            )
                            setOnCancelClick {
                                this@DeviceActivity.isShowAboutDialog = false
                                this@DeviceActivity.showAboutDialog = false
                            }
                            show(
                                this@DeviceActivity.supportFragmentManager,
                                "about"
                            )
                        }
                    }
                    viewModel.pileMacSync(
                        PileMacAbout(
                            BleUtils.pileVo?.pileID ?: "",
                            this@DeviceActivity.pileAbout?.wifiMac,
                            this@DeviceActivity.pileAbout?.lan1Mac,
                            this@DeviceActivity.pileAbout?.lan2Mac,
                        )
                    )
                }
                // The reply reaches the upGrade observer, which decides whether to prompt for an
                // upgrade.
                loginSuccessCallback.observe(this@DeviceActivity) {
                        viewModel.softwareVersionNewest()
                }
                startChargerResultCallBack.observe(this@DeviceActivity) {
                    dismissProgress()
                }
                // Only the delayed-start remaining time is used. It is parsed as a double and
                // truncated, so "12.7" gives 12; a non-numeric value gives 0, and delayTimeUi
                // ignores 0.
                runDataCallBack.observe(this@DeviceActivity) {
                    when (it.pileUnitTypeBaseEnum) {
                        PileUnitTypeBaseEnum.DELAY_RESIDUE_TIME -> {
                            delayTimeUi(it.value.toString().toDoubleOrNull()?.toInt() ?: 0)
                        }

                        else -> {}
                    }
                }
                // Pile-side twin of the alarmList observer. It switches to the UI thread because
                // packets can arrive off it, and it returns after the first entrance-guard match.
                wmDataPackAlarmCallBack.observe(this@DeviceActivity){
                    if (it.alarmDataList.isNotEmpty() && it.alarmDataList.size > 0){
                        it.alarmDataList.forEachIndexed { index, wmAlarmData ->
                            if (wmAlarmData.alarmName.code == PileAlarmTypeEnum.ENTRANCE_GUARD_FAULT.message) {
                                runOnUiThread {
                                    binding.ivAlarm.visibility = VISIBLE
                                    binding.tvAlarm.visibility = VISIBLE
                                    entranceGuardFault = true
                                }
                                return@observe
                            }
                        }
                    }
                }
                wmDataPackInviteChargeControlRespCallBack.observe(this@DeviceActivity) {}
                wmDataPackInviteChargeSetRespCallBack.observe(this@DeviceActivity) {}
            }
        }
        // On disconnect the state becomes OFFLINE and the reconnect dialog is created on first
        // use. If that dialog is already visible, the reset and show are skipped so it is not
        // shown twice.
        BleDisConnectNotify.notify.observe(this) {
            if (it == true) {
                dismissProgress()
                nowWorkState = GunStatusEnum.OFFLINE
                if (connectDialog == null) {
                    initConnectDialog()
                } else if (connectDialog!!.isVisible) {
                    return@observe
                }
                runOnUiThread {
                    dismissAllModel()
                    changeState(
                        getString(R.string.off_line),
                        getColor(com.valroto.chargingstation.R.color._FFAD39),
                        R.mipmap.icon_standby
                    )
                    binding.ivCarNormal.setImageResource(R.mipmap.icon_car_idle)
                }
                connectDialog?.show(
                    supportFragmentManager, getString(R.string.Connect_again)
                )

            }
        }
    }
    /**
     * One instance is reused; upgradePileVersionDialog checks whether its dialog is already
     * showing before reusing it.
     */
    private var upgradeDialog: UpgradeDialog = UpgradeDialog()
    /**
     * BleUtils fields must be filled before showMoreDialog and the DeviceModel requests, because
     * those requests and later callbacks read pileVo, INTO and the version fields.
     */
    override fun init() {
        with(BleUtils) {
            INTO = intent.getStringExtra("into")
            // The typed getParcelableExtra exists from API 33. Older devices use the untyped call,
            // and the safe cast turns an extra of another type into null.
            @Suppress("DEPRECATION")
            pileVo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("device", PileListVo::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("device") as? PileListVo
            }
            function = pileVo?.functionList ?: ArrayList()
            recievedVersion = pileVo?.pileVersion ?: ""
            protocolType = pileVo?.protocolType ?: ""
            protocolVersion = ""
            // A missing pileVo or workMode counts as 0, which maps to Controlled.
            when (pileVo?.workMode ?: 0) {
                0 -> {//受控
                    chargingMode = ChargerModel.Controlled
                }

                1 -> {
                    //直充
                    chargingMode = ChargerModel.DirectCharging
                }

                2 -> {
                    //锁定
                    chargingMode = ChargerModel.Locked
                }

                else -> {//未知
                    chargingMode = ChargerModel.OTHER
                }
            }

            runOnUiThread {
                binding.title.ivTitle.visibility = VISIBLE
                binding.title.ivTitle.setBackgroundResource(
                    when {
                        INTO == "ble" -> {
                            R.mipmap.icon_charge_blue
                        }

                        else -> {
                            // Network icon by join type. Types other than 1, 2 and 3, including
                            // null, show the cloud icon.
                            when (pileVo?.joinNetworkType) {
                                2 -> {
                                    R.mipmap.icon_fg
                                }

                                3 -> {
                                    R.mipmap.icon_lan
                                }

                                1 -> {
                                    R.mipmap.icon_wifi
                                }

                                else -> {
                                    R.mipmap.icon_charge_cloud
                                }
                            }
                        }
                    }
                )
                binding.title.tvTitle.text =
                    pileVo?.deviceSN

            }
            // The layout must give ivBatteryCharge an AnimationDrawable background, or this cast
            // throws.
            mBatteryAnim = binding.ivBatteryCharge.background as AnimationDrawable
            messageBuffer.setLength(0)
            showMoreDialog()
            // Bluetooth entry fetches only the off-peak list, and only for UK owners. Network
            // entry fetches version, alarms and menus. Both then load functions and about data and
            // connect.
            if (INTO == "ble") {
                if (Utils.isUK()) {
                    if (pileVo?.owner == true) {
                        viewModel.offPeakHourList()//错峰时间
                    }
                }
            } else {
                viewModel.pileVersion()//版本号
                viewModel.getAlarmList()//告警列表
                viewModel.getMenuList()
            }
            viewModel.function()
            viewModel.about()
            intoConnect()
        }
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }

    /**
     * On restart only Bluetooth entry refreshes the newest version, and resume does the same only
     * for "net". An INTO value other than these two gets neither refresh.
     */
    override fun restart() {
        if (BleUtils.INTO == "ble") {
            viewModel.softwareVersionNewest()
        }
    }
    /**
     * True from stop until the next resume.
     */
    private var activityIsHidden = true
    override fun resume() {
        activityIsHidden = false
        if (BleUtils.INTO == "net") {
            viewModel.softwareVersionNewest()
        }
    }

    override fun stop() {
        super.stop()
        activityIsHidden = true
    }

    /**
     * Only an intent carrying isDisConnect=true is handled. It shows the offline state and calls
     * connectHandler; any other new intent changes nothing here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getBooleanExtra("isDisConnect", false) == true) {
            nowWorkState = GunStatusEnum.OFFLINE
            runOnUiThread {
                dismissAllModel()
                changeState(
                    getString(R.string.off_line),
                    getColor(com.valroto.chargingstation.R.color._FFAD39),
                    R.mipmap.icon_standby
                )
                binding.ivCarNormal.setImageResource(R.mipmap.icon_car_idle)
            }
            connectHandler()
        }
    }

    /**
     * Back is always routed to back() and consumed, so the default finish never runs from this
     * key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return true
        }

        return super.onKeyDown(keyCode, event)

    }

    /**
     * Last state and mode that statusDataManage drew. They start as OFFLINE and OTHER, so a first
     * report of exactly OFFLINE with mode OTHER draws nothing.
     */
    private var nowWorkState: GunStatusEnum = GunStatusEnum.OFFLINE
    private var nowChargeModel: ChargerModel = ChargerModel.OTHER
    /**
     * Bookkeeping that must run on every report happens before the duplicate check; the
     * state-specific UI is redrawn only on a change. Example: the badge is visible, the status is
     * CHARGE and the flag is now false. nowWorkState is forced to OFFLINE, the duplicate check
     * fails, and the charging screen is redrawn.
     */
    override fun statusDataManage(workStatus: GunStatusEnum, chargingMode: ChargerModel) {
        LogUtils.i("充电桩状态 ----workStatus:$workStatus   chargingMode:$chargingMode")
        with(BleUtils) {
            this.chargingMode = chargingMode
            this.workStatus = workStatus
            entranceGuardFault = workStatus == GunStatusEnum.FAULT && entranceGuardFault
            if (binding.ivAlarm.visibility == VISIBLE && !entranceGuardFault) nowWorkState =
                GunStatusEnum.OFFLINE
            runOnUiThread {
                binding.ivAlarm.visibility = if (entranceGuardFault) VISIBLE else GONE
                binding.tvAlarm.visibility = if (entranceGuardFault) VISIBLE else GONE
            }
            // The S2 panel is shown only during START and is hidden on every other report,
            // duplicates included.
            if (workStatus != GunStatusEnum.START) {
                runOnUiThread {
                    binding.clS2.visibility = INVISIBLE
                }
            }
            // Runs before the duplicate check, so a repeated direct-charging report still hides
            // the stop button that stopLoadHandler may have restored.
            if (workStatus == GunStatusEnum.CHARGE && chargingMode == ChargerModel.DirectCharging) {
                runOnUiThread {
                    binding.clStopCharge.visibility = GONE
                }
            }
            if (nowWorkState == workStatus && nowChargeModel == chargingMode) {
                return
            }
            // A real change ends any pending stop wait, so the 20 s restore in stopLoadHandler
            // does not fire afterwards.
            dismissProgress()
            stopLoadTimer?.cancel()
            stopLoadTimer = null
            // Locked wins over any workStatus. Only nowChargeModel is updated, so when the pile
            // later unlocks, the state differs from the stored one and is drawn again.
            if (chargingMode == ChargerModel.Locked) {
                runOnUiThread {
                    dismissAllModel()
                    changeState(
                        getString(R.string.Locking),
                        getColor(com.valroto.chargingstation.R.color._FFAD39),
                        R.mipmap.icon_locking
                    )
                    binding.ivCarNormal.visibility = VISIBLE
                }
                nowChargeModel = chargingMode
                return
            }
            when (workStatus) {
                GunStatusEnum.OFFLINE -> {
                    runOnUiThread {
                        dismissAllModel()
                        changeState(
                            getString(R.string.off_line),
                            getColor(com.valroto.chargingstation.R.color._FFAD39),
                            R.mipmap.icon_standby
                        )
                        binding.ivCarNormal.visibility = VISIBLE
                    }
                }

                GunStatusEnum.FREE -> {//待机
                    canStart = true
                    runOnUiThread {
                        dismissAllModel()
                        changeState(
                            getString(R.string.Standby),
                            getColor(com.valroto.chargingstation.R.color._FFAD39),
                            R.mipmap.icon_standby
                        )
                        binding.ivCarNormal.visibility = VISIBLE
                    }

                }

                // isStart is true, so a start tap requests a new order. Direct charging gets no
                // start button because the pile starts on its own.
                GunStatusEnum.INSERT_GUN -> {//插枪
                    runOnUiThread {
                        dismissAllModel()
                        isStart = true
                        if (chargingMode != ChargerModel.DirectCharging) {
                            binding.tvStartCharge.text = getString(R.string.Start_Charging)
                            binding.clStartCharge.visibility = VISIBLE
                            binding.ivStart.visibility = VISIBLE
                            binding.ivStart.setImageResource(R.mipmap.icon_charge_start)
                            canStart = true
                            canStop = false
                        }

                        binding.spvChargeLine.visibility = VISIBLE
                        binding.ivCarNormal.visibility = VISIBLE
                    }

                }

                // nowWorkState is set before startCharger because startCharger reads it to decide
                // whether the S2 panel may show.
                GunStatusEnum.START -> {//开始充电
                    nowWorkState = GunStatusEnum.START
                    startCharger()
                }
                GunStatusEnum.CHARGE -> {//充电中
                    // Returns early when the charging screen is already up and animating. It also
                    // cancels any delayed-start countdown so that countdown cannot call
                    // startCharger afterwards.
                    if (nowWorkState == GunStatusEnum.CHARGE && mBatteryAnim?.isRunning == true) {
                        return
                    }
                    isStart = true
                    delayTimer?.cancel()
                    delayTimer = null
                    runOnUiThread {
                        charging()
                        binding.sllState.visibility = GONE
                        if (chargingMode != ChargerModel.DirectCharging) {
                            binding.clStopCharge.visibility = VISIBLE
                            binding.ivStop.setImageResource(R.mipmap.icon_charge_stop)
                            binding.tvStop.text = getString(R.string.Stop_Charging)
                        }
                        canStop = true
                        binding.clCarCharging.visibility = VISIBLE
                        binding.spvChargeLine.visibility = VISIBLE
                        binding.spvChargeLine.startChangingColors()
                        if (mBatteryAnim?.isRunning != true) {
                            mBatteryAnim?.start()
                        }
                    }

                }

                // isStart false makes a start-button tap call stopCharge instead of creating a new
                // order.
                GunStatusEnum.CAR_PAUSE -> {//车辆暂停
                    isStart = false
                    canStop = true
                    runOnUiThread {
                        charging()
                        changeState(
                            getString(R.string.Car_Pause),
                            getColor(com.valroto.chargingstation.R.color._FFAD39),
                            R.mipmap.icon_standby
                        )
                        if (BleUtils.chargingMode != ChargerModel.DirectCharging) {
                            binding.clStopCharge.visibility = VISIBLE
                        }
                        mBatteryAnim?.stop()
                        binding.spvChargeLine.visibility = VISIBLE
                        binding.ivCarNormal.visibility = VISIBLE
                    }

                }

                GunStatusEnum.STOP -> {//停止

                    runOnUiThread {
                        dismissAllModel()
                        changeState(
                            getString(R.string.Stop),
                            getColor(com.valroto.chargingstation.R.color._FFAD39),
                            R.mipmap.icon_standby
                        )
                        binding.spvChargeLine.visibility = VISIBLE
                        binding.ivCarNormal.visibility = VISIBLE
                        binding.spvChargeLine.stopRunnning()
                        mBatteryAnim?.stop()
                        binding.ivStop.setImageResource(R.mipmap.icon_charge_stop)
                        binding.tvStop.text = getString(R.string.Stop_Charging)
                        // The start button is offered again after a stop only for Controlled mode
                        // and when checkVersion accepts "ZCCD".
                        if (chargingMode == ChargerModel.Controlled) {
                            if (checkVersion("ZCCD")) {
                                binding.tvStartCharge.text = getString(R.string.Start_Charging)
                                binding.clStartCharge.visibility = VISIBLE
                                binding.ivStart.visibility = VISIBLE
                                binding.ivStart.setImageResource(R.mipmap.icon_charge_start)
                                canStart = true
                                isStart = true
                            }
                        }
                    }

                }

                GunStatusEnum.FAULT -> {//故障
                    runOnUiThread {
                        dismissAllModel()
                        changeState(
                            getString(R.string.Fault),
                            getColor(com.valroto.chargingstation.R.color._E02020),
                            R.mipmap.icon_fault
                        )
                        binding.ivCarNormal.visibility = VISIBLE
                    }

                }

                GunStatusEnum.PILE_PAUSE -> {//桩暂停
                    runOnUiThread {
                        dismissAllModel()
                        changeState(
                            getString(R.string.Charger_Pause),
                            getColor(com.valroto.chargingstation.R.color._FFAD39),
                            R.mipmap.icon_standby
                        )
                        binding.spvChargeLine.visibility = VISIBLE
                        binding.ivCarNormal.visibility = VISIBLE
                    }

                }

                // Asks the pile for the remaining delay. The answer comes back as
                // DELAY_RESIDUE_TIME in runDataCallBack, and delayTimeUi acts on it only once
                // nowWorkState, set at the end of this method, is DELAY_START.
                GunStatusEnum.DELAY_START -> {
                    BleUtils.handler?.queryOpfDelay(viewModel)
                }

                else -> {
                }
            }
            nowWorkState = workStatus
            nowChargeModel = chargingMode
        }

    }

    /**
     * The first tick runs at once and the rest follow every second. Each tick shows value and then
     * decrements it, so a delay of 3 shows 3, 2, 1, 0 and calls startCharger on the 0 tick.
     * dismissAllModel(false) keeps the reset from cancelling this timer.
     */
    private fun delayTimeUi(delayValue: Int) {
        // seconds left until the delayed start, counted down once per tick
        var value = delayValue
        if (delayTimer == null && delayValue > 0 && nowWorkState == GunStatusEnum.DELAY_START) {
            delayTimer = Timer()
            runOnUiThread {
                binding.ivStart.visibility = GONE
            }
            delayTimer?.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        dismissAllModel(false)
                        isStart = true
                        canStart = false
                        binding.clStartCharge.visibility = VISIBLE
                        binding.tvStartCharge.text =
                            String.format(
                                getString(R.string.the_charging_pile_will_start_in_1_seconds),
                                value
                            )
                        binding.clStartCharge.visibility = VISIBLE
                        binding.ivStart.visibility = GONE
                        binding.spvChargeLine.visibility = VISIBLE
                        binding.ivCarNormal.visibility = VISIBLE
                        if (value == 0) {
                            delayTimer?.cancel()
                            delayTimer = null
                            startCharger()
                        }
                        value--
                    }
                }
            }, 0, 1000)
        }

    }

    /**
     * isStart picks start or stop for a tap on the start button; canStart and canStop block taps
     * while a command is in flight.
     */
    private var isStart = true
    private var canStart: Boolean = true
    private var canStop: Boolean = true
    /**
     * Decides what to show from the seconds since the S2 time saved with the order code. At 0 to 9
     * s it counts down 10 minus elapsed, so 4 s shows 6. At 10 to 60 s the S2 panel shows if the
     * state is still START. Any other value, including a negative one, clears the stored time and
     * hides the panel.
     */
    private fun startCharger() {
        canStart = false
        runOnUiThread {
            binding.sllState.visibility = GONE
            binding.clStartCharge.visibility = VISIBLE
            binding.tvStartCharge.text = getString(R.string.Enable)
            binding.ivStart.visibility = VISIBLE
            binding.ivStart.setImageResource(R.drawable.tunon)
        }
        val millis = System.currentTimeMillis() - Contants.spGetS2Time()
        val second = TimeUnit.MILLISECONDS.toSeconds(millis)
        LogUtils.i("S2超时时间：$second")
        when (second) {
            in 10..60 -> {
                runOnUiThread {
                    binding.clS2.visibility =
                        if (nowWorkState == GunStatusEnum.START) VISIBLE else INVISIBLE
                }
            }

            in 0..9 -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.ivStart.visibility = GONE
                    binding.clStartCharge.visibility = VISIBLE
                    binding.tvStartCharge.text =
                        String.format(
                            getString(R.string.the_charging_pile_will_start_in_1_seconds),
                            10 - second
                        )
                }
            }

            else -> {
                Contants.spGetS2TimeClean()
                runOnUiThread {
                    binding.clS2.visibility = INVISIBLE
                }
            }
        }
    }

    /**
     * Uses the in-memory order code, falling back to the stored one when that is empty or parses
     * to 0. If both are empty or 0, it shows a toast and sends nothing. Order codes must be
     * numeric, because toFloat throws otherwise.
     */
    private fun stopCharge() {
        with(BleUtils) {
            if (orderCode.isNullOrEmpty() || orderCode.toString()
                    .toFloat() == 0f
            ) {
                orderCode = Contants.spGetOrderCode()
                if ((orderCode ?: "").isEmpty()) {
                    toast(getString(R.string.Unable_to_stop_remotely_please_stop_through_the_Charging_station))
                    return
                }
                if (orderCode.toString().toFloat() == 0f) {
                    toast(getString(R.string.Unable_to_stop_remotely_please_stop_through_the_Charging_station))
                    return
                }
            }
            runOnUiThread {
                binding.tvStop.text = getString(R.string.Close)
                binding.ivStop.setImageResource(R.drawable.tunon)

            }
            // The restore timer is armed before the command is sent, so the stop button comes back
            // even if no reply arrives.
            stopLoadHandler()
            handler?.stopCharge(viewModel)
        }

    }

    private var stopLoadTimer: Timer? = null
    /**
     * Cancels any earlier wait, then restores the stop button after 20 s unless statusDataManage
     * sees a state change first and cancels it. isStart is set on the timer thread and the views
     * on the UI thread.
     */
    private fun stopLoadHandler() {
        stopLoadTimer?.cancel()
        stopLoadTimer = Timer()
        stopLoadTimer!!.schedule(object : TimerTask() {
            override fun run() {
                isStart = true
                runOnUiThread {
                    if (BleUtils.chargingMode != ChargerModel.DirectCharging) {
                        binding.clStopCharge.visibility = VISIBLE
                        binding.ivStop.setImageResource(R.mipmap.icon_charge_stop)
                        binding.tvStop.text = getString(R.string.Stop_Charging)
                    }
                    canStop = true
                }
            }
        }, 20 * 1000)
    }

    /**
     * Does nothing without a bizId. An optional update is skipped when the pile already runs that
     * version (which also clears the skip record) or when that version is stored as skipped for
     * this pile id. Example: the user cancels the optional version 2.1, so 2.1 is stored and never
     * offered again, while 2.2 is offered.
     */
    private fun upgradePileVersionDialog(data: SoftwareVersionNewestModel?) {
        if (data?.bizId == null) return
        with(BleUtils) {
            if (!data.mandatory) {
                if (recievedVersion == data.versionCode) {
                    SPUtils.getInstance(Contants.UPGRADE_VERSION).put(pileVo?.pileID ?: "", "")
                    return
                } else if ((SPUtils.getInstance(Contants.UPGRADE_VERSION)
                        .getString(pileVo?.pileID ?: "") ?: "") == data.versionCode
                ) {
                    return
                }
            }
            val str = getString(com.valroto.chargingstation.R.string.new_version_found_please_update)
            if (upgradeDialog.dialog?.isShowing != true) {
                upgradeDialog.apply {
                    arguments = bundleOf(
                        "_TITLE" to this@DeviceActivity.getString(R.string.Remind),
                        "text" to str,
                        "_OK" to this@DeviceActivity.getString(R.string.Upgrade),
                        "_CANCEL" to if (data.mandatory) this@DeviceActivity.getString(R.string.back) else this@DeviceActivity.getString(R.string.Cancel)
                    )
                    setOnCancelClick {
                        dismiss()
                        // Cancelling a mandatory update closes this activity; cancelling an
                        // optional one records the version as skipped.
                        if (data.mandatory) {
                            this@DeviceActivity.finishActivity()
                        } else {
                            SPUtils.getInstance(Contants.UPGRADE_VERSION)
                                .put(BleUtils.pileVo?.pileID ?: "", data.versionCode)
                        }
                    }
                    setOnOkClick {
                        dismiss()
                        this@DeviceActivity.startActivity(
                            Intent(this@DeviceActivity, UpgradeListActivity::class.java)
                        )
                    }
                    show(
                        this@DeviceActivity.supportFragmentManager,
                        "upgrade"
                    )
                }
            }
        }

    }

    /**
     * Negative readings show "-". A non-numeric reading throws and is caught, so later fields keep
     * their old text for that update.
     */
    @SuppressLint("SetTextI18n")
    override fun chargerManager(data: RunChargerData) {
        Log.e("", "chargerManager: " + data)
        runOnUiThread {
            try {
                binding.card.tvChargeVoltage.text =
                    if (data.chargeVoltage.toFloat() < 0f) "-" else data.chargeVoltage
                binding.card.tvRechargeCurrent.text =
                    if (data.rechargeCurrent.toFloat() < 0f) "-" else data.rechargeCurrent
                binding.card.tvChargePower.text =
                    if (data.tvChargePower.toFloat() < 0f) "-" else data.tvChargePower
                binding.card.tvChargeTime.text = data.time
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Base reset that hides every panel, including the state strip, and puts the start icon back.
     * Callers then show the views their state needs.
     */
    private fun charging() {
        binding.spvChargeLine.visibility = GONE
        binding.ivCarNormal.visibility = GONE
        binding.clCarCharging.visibility = GONE
        binding.clStartCharge.visibility = GONE
        binding.clStopCharge.visibility = GONE
        binding.sllState.visibility = GONE
        binding.ivStart.visibility = VISIBLE
        binding.ivStart.setImageResource(R.mipmap.icon_charge_start)
    }

    /**
     * Cancels the delayed-start countdown unless the countdown itself is the caller, then blanks
     * the data card to "-" and "00:00".
     */
    private fun dismissAllModel(cancelDelayTimer: Boolean = true) {
        if (cancelDelayTimer) {
            delayTimer?.cancel()
            delayTimer = null
        }
        charging()
        binding.card.tvChargeVoltage.text = "-"
        binding.card.tvRechargeCurrent.text = "-"
        binding.card.tvChargePower.text = "-"
        binding.card.tvChargeTime.text = "00:00"
    }

    /**
     * Popup item visibility is recomputed on each open from menus and the user type.
     */
    override fun onClick() {
        with(binding) {
            title.llBack.OnClickListener {
                back()
            }
            setRightIv(findViewById(R.id.title), getDrawable(R.mipmap.icon_more)) {
                popupView?.findViewById<View>(R.id.sll_ocpp)?.visibility =
                    if (menus.contains(Menu.OCPP.value)) VISIBLE else GONE
                popupView?.findViewById<View>(R.id.sll_white_list)?.visibility =
                    if (menus.contains(Menu.CHARGE_CARD.value)) VISIBLE else GONE
                popupView?.findViewById<View>(R.id.sll_jurisdiction)?.visibility =
                    if (Contants.userType == UserType.INSTALLATION_PERSONNEL) VISIBLE else GONE
                popupWindow?.showAsDropDown(title.ivRight, 0, 0, Gravity.END)
            }
            clStartCharge.OnClickListener {
                if (!canStart) return@OnClickListener
                // A start tap shows the waiting text and requests an order code 3 s later. The
                // orderCode observer then sends the actual start command.
                if (isStart) {
                    setWaitingMessageText()
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.createCode()
                        },3000)

                } else {
                    stopCharge()
                }
            }
            clStopCharge.OnClickListener {
                if (!canStop) return@OnClickListener
                stopCharge()
            }
        }
    }

    /**
     * Stops all three timers and the battery animation before closing the BleUtils handler for
     * this activity, so no timer tick runs against released views.
     */
    override fun destroy() {
        headTime?.cancel()
        headTime = null
        mBatteryAnim?.stop()
        delayTimer?.cancel()
        delayTimer = null
        stopLoadTimer?.cancel()
        stopLoadTimer = null
        BleUtils.handler?.close(this)
        super.destroy()
    }
}
