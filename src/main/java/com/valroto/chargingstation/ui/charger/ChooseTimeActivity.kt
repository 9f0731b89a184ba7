/*
 * Lets the user set the start and end time of a timed charge in one of three modes (single, cycle
 * or off-peak) and sends it to the charger through BleUtils.handler. init reads the mode and the
 * add/edit flag from the intent, requests an order code, then viewShow either loads the off-peak
 * list or fills mChargeTimeModel from the intent model or the current time. The picker callback
 * writes into mChargeTimeModel, and mTimeFlag decides whether the start or the end fields change.
 * Saving checks the times, shows a waiting message and calls setTime; the ViewModel and BLE
 * observers close the screen on success.
 */
package com.valroto.chargingstation.ui.charger

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.ActivityChooseTimeBinding
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.valroto.chargingstation.entity.OffPeakHourData
import com.valroto.chargingstation.enum_.AndroidTimedChargeSetResultEnum
import com.valroto.chargingstation.enum_.ChargerModel
import com.valroto.chargingstation.ui.model.TimeModel
import com.valroto.chargingstation.util.AppointmentChargingUtils
import com.valroto.chargingstation.util.DateUtil
import com.valroto.chargingstation.util.Utils
import com.valroto.common.biz.enums.app.AppointmentModelEnum
import com.mt.iot.enums.GunStatusEnum
import com.mt.iot.enums.TimedChargeSetOperationEnum
import com.mt.iot.enums.TimedChargeSetResultEnum
import com.mt.iot.model.up.TimedChargeSetToPlatform
import java.util.Calendar

/**
 * 时间选择
 */
class ChooseTimeActivity : BleViewBindingActivity<ActivityChooseTimeBinding>() {

    /**
     * Intent keys and the three values of type. The title's else branch maps any other value to
     * the off-peak title.
     */
    companion object {
        var into_type = "into_type"
        const val CHARGING_MODEL = "charging_model"
        var ISADD = "ISADD"
        const val once = 0//单次
        const val cycle = 1//循环
        const val special = 2//特殊
    }

    /**
     * Built lazily, so the ViewModel is created on first use after the activity exists, through
     * timeModelFactory.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, timeModelFactory(this))[TimeModel::class.java]
    }
    /**
     * The start time as last loaded or picked. The UK interval check in onClick uses this pair
     * rather than mChargeTimeModel.startHour and startMin.
     */
    private var pickerSelectedTimeHour = 0//时间控件小时
    private var pickerSelectedTimeMin = 0//时间控件分钟
    private var startMin = 0//开始时间 分
    private var type = once//{0:单次,1:循环,2:特殊时间段}
    /**
     * Periods already added, passed in the "list" extra in special mode. Nullable because that
     * extra may be missing, so it is read with a safe call.
     */
    private var specialList: ArrayList<ChargeTimeModel>? = arrayListOf()
    /**
     * The one model that initView fills, the picker edits and saveTime sends.
     */
    private var mChargeTimeModel: ChargeTimeModel = ChargeTimeModel()
    /**
     * True while the picker edits the start time, false for the end. The click listeners set it
     * before selectTime, and both selectTime and the picker callback read it.
     */
    private var mTimeFlag = true

    /***添加*/
    private var isAdd = true
    private var changeTime = true

    @SuppressLint("UseCompatLoadingForDrawables")
    private var adapter = createWeekAdapter(20, this)

    private val specialAdapter = createSpecialAdapter(20, this)

    /**
     * 时间选择规则
     */
    @SuppressLint("SuspiciousIndentation")
    private fun initDatePicker() {
        // The six flags cover year, month, day, hour, minute and second, so only the hour and
        // minute wheels are shown.
        mTimePickerBuilder.setType(booleanArrayOf(false, false, false, true, true, false))
        mTimePickerBuilder.setSubmitText(getString(R.string.Confirm))
        mTimePickerBuilder.setSubmitColor(this.resources.getColor(R.color.common_bt_start_bg))
        mTimePickerBuilder.setCancelText(getString(R.string.Cancel))
        mTimePickerBuilder.setCancelColor(this.resources.getColor(R.color.common_bt_start_bg))
        // The hour and minute labels are empty, so those wheels show bare numbers.
        mTimePickerBuilder.setLabel(
                getString(com.bigkoo.pickerview.R.string.pickerview_year),
                getString(com.bigkoo.pickerview.R.string.pickerview_month),
                getString(com.bigkoo.pickerview.R.string.pickerview_day),
                "",
                "",
                getString(com.bigkoo.pickerview.R.string.pickerview_seconds)
        )
    }

    /**
     * 时间选择显示
     */
    private var mTimePickerBuilder = TimePickerBuilder(
            this
    ) { date, _ ->
        val s = DateUtil.time2String(date)
        // The chosen date is formatted by DateUtil.time2String and split on ":", and the first two
        // parts become hour and minute; for example "08:05" gives 8 and 5.
        val hour2 = s.split(":")[0].toInt()
        val min2 = s.split(":")[1].toInt()
        // Picking a start also updates pickerSelectedTime*, so the UK check sees the new start.
        if (mTimeFlag) {//开始时间
            pickerSelectedTimeHour = hour2
            pickerSelectedTimeMin = min2
            mChargeTimeModel.startHour = hour2
            mChargeTimeModel.startMin = min2
            changeTime = true
        } else {//结束时间
            mChargeTimeModel.endHour = hour2
            mChargeTimeModel.endMin = min2
        }
        showTime(hour2, min2, mTimeFlag)
    }

    /**
     * 服务器接口返回数据填充到recycleview
     */
    private fun initRecycler(data: List<OffPeakHourData>) {
        // Builds the candidates from the server data, then removes every candidate that
        // initRecyclerFilter matches against each period already added.
        val specialTimeModel =
                AppointmentChargingUtils(this).createSpecialTimeModel(data)
        //排除掉已经添加的时间段
        specialList?.forEach { item ->
            specialTimeModel.removeIf(initRecyclerFilter(item))
        }
        // The adapter is attached only once the off-peak data has arrived.
        binding.rvSpecialTimeList.adapter = specialAdapter
        specialAdapter.notifyChanged(specialTimeModel)
    }

    /**
     * 初始化数据
     */
    private fun initView(chargeTimeModel: ChargeTimeModel?) {
        // In add mode chargeTimeModel is mChargeTimeModel itself. This works only because every
        // field is read before it is overwritten.
        mChargeTimeModel.timeId = chargeTimeModel?.timeId
        //星期
        mChargeTimeModel.weeks = arrayListOf<Boolean>().apply {
            // Empty weeks become seven false entries, one per day. Null weeks or a null model
            // leave the list empty.
            if (chargeTimeModel?.weeks?.isEmpty() == true) {
                for (j in 0 until 7) this.add(false)
            } else {
                chargeTimeModel?.weeks?.let { this.addAll(it) }
            }
        }
        //开始时间
        val hour = chargeTimeModel?.let { DateUtil.manageTime(it.startHour) }.orEmpty()
        val min = chargeTimeModel?.let { DateUtil.manageTime(it.startMin) }.orEmpty()
        // The converted time is split on ":" and the two parts become the stored start hour and
        // minute, and the same is done for the end.
        val time = DateUtil.utcToParse(hour, min)
        val hourMin = time.split(":")
        val hour2 = chargeTimeModel?.let { DateUtil.manageTime(it.endHour) }.orEmpty()
        val min2 = chargeTimeModel?.let { DateUtil.manageTime(it.endMin) }.orEmpty()
        val time2 = DateUtil.utcToParse(hour2, min2)
        val hourMin2 = time2.split(":")
        mChargeTimeModel.startHour = hourMin[0].toInt()
        mChargeTimeModel.startMin = hourMin[1].toInt()
        mChargeTimeModel.endHour = hourMin2[0].toInt()
        mChargeTimeModel.endMin = hourMin2[1].toInt()
        // False when the model or its flag is absent.
        mChargeTimeModel.isAdd = chargeTimeModel?.isAdd == true
        // A null or empty bizId is stored as "".
        mChargeTimeModel.bizId = if (chargeTimeModel?.bizId.orEmpty().isEmpty()) "" else chargeTimeModel?.bizId
        // Defaults to checked when the model is null.
        mChargeTimeModel.isCheck = chargeTimeModel?.isCheck ?: true
    }

    /**
     *适配器
     */
    private fun initWeekRecyclerView() {
        // Four columns, so the seven weekday cells wrap onto two rows.
        val layoutManager = GridLayoutManager(this, 4)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvTimeWeek.layoutManager = layoutManager
        binding.rvTimeWeek.adapter = adapter
        adapter.notifyChanged(mChargeTimeModel.weeks)
    }

    /**
     * 创建保存接口调用
     */
    private fun saveTime(appointmentModel: String) {
        // The enum code is parsed to Int, so it must be numeric. isAdd chooses between the ADD and
        // MODIFY operations.
        mChargeTimeModel.appointmentMode = appointmentModel.toInt()
        BleUtils.handler?.setTime(
                viewModel,
                mChargeTimeModel,
                if (isAdd) TimedChargeSetOperationEnum.ADD else TimedChargeSetOperationEnum.MODIFY,
                false
        )
    }

    /***选择小时
     * 获取到小时、在滚轮上展示
     */
    private fun selectTime() {
        // Today's date with the stored hour and minute of whichever end mTimeFlag selects. The
        // same calendar is given as both range bounds.
        val calendar = Calendar.getInstance()
        calendar.set(
                DateUtil.getDateNow(DateUtil.yearSdf),
                DateUtil.getDateNow(DateUtil.monthSdf),
                DateUtil.getDateNow(DateUtil.only_dateSdf),
                if (mTimeFlag) mChargeTimeModel.startHour else mChargeTimeModel.endHour,
                if (mTimeFlag) mChargeTimeModel.startMin else mChargeTimeModel.endMin
        )
        mTimePickerBuilder.setRangDate(calendar, calendar)
        // A new picker is built on every tap, so it uses the latest range and the settings from
        // initDatePicker.
        mTimePickerBuilder.build().show()
    }

    /***列表选择后
     * 判断是否是开始时间返回控件
     */
    private fun showTime(hour: Int, min: Int, timeFlag: Boolean) {
        //显示时间
        if (timeFlag) {
            // Pads to two digits, for example hour 7 and minute 5 show "07:05", while 14 and 30
            // show "14:30".
            var afterStartTimeText =
                    (if (hour < 10) "0" else "") + hour + ":"
            afterStartTimeText = if (min < 10) "$afterStartTimeText" + "0" + min else "$afterStartTimeText" + min
            startMin = min
            binding.tvTimeStart.text = afterStartTimeText
        } else {
            val oneEndTime =
                    (if (hour < 10) "0" else "") + hour + ":"
            binding.tvTimeEnd.text = if (min < 10) "$oneEndTime" + "0" + min else "$oneEndTime" + min
        }
    }

    /***view显示
     *
     */
    private fun viewShow() {
        //type{0:单次,1:循环,2:特殊时间段}
        if (type == special) {//特殊
            // Special mode hides the time editor. The list arrives later through the
            // offPeakHourList observer, which calls initRecycler.
            binding.rvSpecialTimeList.visibility = View.VISIBLE
            binding.consTime.visibility = View.GONE
            viewModel.offPeakHourList()//特殊时间段
        } else {//不是特殊
            @Suppress("DEPRECATION")
            val startTime = if (!isAdd) {
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(CHARGING_MODEL, ChargeTimeModel::class.java)
                } else {
                    intent.getParcelableExtra(CHARGING_MODEL) as ChargeTimeModel?
                }
            } else {
                // Add mode converts the current local time with parseToUTC and sets both start and
                // end to it. The user must then change one of them, because equal times are
                // rejected on save.
                val time = DateUtil.parseToUTC(
                        DateUtil.manageTime(DateUtil.getDateNow(DateUtil.only_HourSdf)),
                        DateUtil.manageTime(DateUtil.getDateNow(DateUtil.only_minuteSdf))
                ).split(":")
                mChargeTimeModel.startHour = time[0].toInt()
                mChargeTimeModel.startMin = time[1].toInt()
                mChargeTimeModel.endHour = time[0].toInt()
                mChargeTimeModel.endMin = time[1].toInt()
                mChargeTimeModel
            }
            // initView rewrites mChargeTimeModel, converting the times back with utcToParse before
            // they are displayed.
            initView(startTime)
            showTime(mChargeTimeModel.startHour, mChargeTimeModel.startMin, true)
            showTime(mChargeTimeModel.endHour, mChargeTimeModel.endMin, false)
            // The overlay's empty click listener absorbs taps while initCheck is false.
            binding.unchecked.visibility = if (initCheck()) View.GONE else View.VISIBLE
            // type is never special in this branch, so these always hide the list and show the
            // time editor.
            binding.rvSpecialTimeList.visibility = if (type == special) View.VISIBLE else View.GONE
            binding.consTime.visibility = if (type == special) View.GONE else View.VISIBLE
            if (type == cycle) initWeekRecyclerView()
            // Seeds the UK check's start value so saving works without opening the picker.
            pickerSelectedTimeHour = mChargeTimeModel.startHour
            pickerSelectedTimeMin = mChargeTimeModel.startMin
        }
    }

    override fun init() {
        setTitleBar(
                findViewById(R.id.title),
                getString(R.string.Select_time)
        )
        // Cleared here and again in finish.
        BleUtils.timerId = null
        // Missing extras default to a single-time add.
        type = intent.extras?.getInt(into_type) ?: 0
        isAdd = intent.extras?.getBoolean(ISADD) ?: true
        binding.title.tvTitle.text = when (type) {
            once -> {
                getString(R.string.Single_Time)
            }
            cycle -> {
                getString(R.string.Cycle)
            }
            else -> {
                getString(R.string.Off_Peak_Hours)
            }
        }
        // Existing periods are read only in special mode, where initRecycler uses them to filter
        // the list.
        if (type == special) {
            @Suppress("DEPRECATION") specialList =
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableArrayListExtra("list", ChargeTimeModel::class.java)
                    } else {
                        intent.getParcelableArrayListExtra("list")
                    }
        }
        // The order code is requested before viewShow. initDatePicker runs last because its
        // settings are only used when selectTime calls build.
        viewModel.createCode()
        viewShow()
        initDatePicker()
    }

    override fun statusDataManage(workStatus: GunStatusEnum, chargingMode: ChargerModel) {
        // The view update is posted with runOnUiThread so it runs on the UI thread.
        runOnUiThread { binding.unchecked.visibility = if (initCheck()) View.GONE else View.VISIBLE }
    }


    override fun onClick() {
        // 保存时间
        binding.stvSave.setOnClickListener {
            // Equal start and end are rejected in every mode.
            if (mChargeTimeModel.startHour == mChargeTimeModel.endHour && mChargeTimeModel.startMin == mChargeTimeModel.endMin) {
                toast(getString(R.string.Start_time_shall_not_be_the_same_as_end_time))
                return@setOnClickListener
            }
            if (Utils.isUK()) {
                // UK only: the interval is in minutes. Start 10:00 (600) and end 10:08 (608) give
                // 8, which is rejected; end 10:11 gives 11, which passes. An end earlier than the
                // start gives a negative value and is not checked here.
                val startTime = pickerSelectedTimeHour * 60 + pickerSelectedTimeMin
                val endTime = mChargeTimeModel.endHour * 60 + mChargeTimeModel.endMin
                val interval = endTime - startTime
                if (interval >= 0 && interval < 11) {
                    toast(getString(R.string.The_appointment_time_interval_must_be_greater_than_10_minutes))
                    return@setOnClickListener
                }
            }
            // Dismissed by the success observer or the BLE response observer.
            showWaitingMessage()
            // Cycle and special modes both save as LOOP.
            if (type == once) {//单次
                saveTime(AppointmentModelEnum.SINGLE.code)
            } else {
                saveTime(AppointmentModelEnum.LOOP.code)
            }
        }

        // 选择开始时间
        binding.cvTimeStart.setOnClickListener {
            // The flag must be set first, because selectTime and the picker callback both read it.
            mTimeFlag = true
            selectTime()
        }

        // 选择结束时间
        binding.cvTimeEnd.setOnClickListener {
            mTimeFlag = false
            selectTime()
        }

        //拦截遮罩层的点击
        binding.unchecked.setOnClickListener {
        }
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }


    override fun observe() {
        //创建码
        viewModel.orderCode.observe(this) {
            // Stored on the model so it is included when setTime sends it.
            mChargeTimeModel.orderCode = it?.orderCode
        }
        //特殊时间段回调
        viewModel.offPeakHourList.observe(this) {
            // A null list is treated as empty.
            initRecycler(it ?: listOf())
        }
        //回调
        viewModel.success.observe(this) {
            // Only a true result sets RESULT_OK and closes the screen; false just hides the
            // progress.
            dismissProgress()
            if (it) {
                setResult(Activity.RESULT_OK)
                finishActivity()
            }
        }
        //通信
        BleUtils.wmDataPackInviteChargeSetRespCallBack.observe(this) { it: TimedChargeSetToPlatform ->
            dismissProgress()
            // On success it refreshes the pile parameters, closes the screen and shows a toast.
            // Otherwise it shows the message for the result code, or "" when there is none.
            if (it.result == TimedChargeSetResultEnum.SUCCESS) {
                BleUtils.handler?.listPileParam(viewModel, this)
                finishActivity()
                toast(getString(R.string.Successfully))
            } else toast(AndroidTimedChargeSetResultEnum.getValue(it.result.code.toInt()) ?: "")
        }
    }


    override fun resume() {
    }

    /**
     * Besides the lifecycle cleanup, it clears timerId and removes this activity's observer from
     * the BleUtils response LiveData.
     */
    override fun finish() {
        super.finish()
        BleUtils.timerId = null
        BleUtils.wmDataPackInviteChargeSetRespCallBack.removeObservers(this)
    }

}
