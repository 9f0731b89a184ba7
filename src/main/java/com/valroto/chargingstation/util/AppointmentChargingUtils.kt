/*
 * Turns timed-charging schedule data from off-peak records, pile single and loop records, and
 * timed-charge query results into ChargeTimeModel objects, and formats times for display. Three
 * fixed timer ids mark special off-peak slots: createSpecialTimeModel always builds exactly those
 * three, and manageCycleData files them apart from ordinary cycles. Whether a slot can be toggled
 * depends on the shared BleUtils.chargingMode and BleUtils.workStatus at the moment of conversion,
 * so results reflect whatever state those hold when called. The methods are independent and need
 * no call order.
 */
package com.valroto.chargingstation.util

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.valroto.chargingstation.entity.OffPeakHourData
import com.valroto.chargingstation.entity.PileTimingLoopVo
import com.valroto.chargingstation.entity.PileTimingSingleVo
import com.valroto.chargingstation.enum_.AndroidTimedChargeSetResultEnum
import com.valroto.chargingstation.enum_.ChargerModel
import com.mt.iot.enums.GunStatusEnum
import com.mt.iot.enums.TimedChargeSetResultEnum
import com.mt.iot.model.dto.TimedChargeQueryDto
import com.mt.iot.model.up.TimedChargeControlToPlatform

/**
 * The Context is used only to look up the success message string.
 */
class AppointmentChargingUtils(val context: Context) {

    //校验时间
    fun checkTime(model: ChargeTimeModel, isStart: Boolean): String {
        // Only the start fields are range-checked: a start hour above 24 or a start minute above
        // 60 yields "00:00"; otherwise the start or end hour and minute, chosen by isStart, are
        // each passed through DateUtil.manageTime and joined by DateUtil.utcToParse.
        return if (model.startHour > 24 || model.startMin > 60) "00:00" else
            DateUtil.utcToParse(
                DateUtil.manageTime(if (isStart) model.startHour else model.endHour),
                DateUtil.manageTime(if (isStart) model.startMin else model.endMin)
            )
    }

    /**
     * The result always holds three models in a fixed order, for ids ending 11, 22 and 33; a slot
     * with no matching record keeps ChargeTimeModel defaults.
     */
    fun createSpecialTimeModel(data: List<OffPeakHourData>): MutableList<ChargeTimeModel> {
        val list = mutableListOf<ChargeTimeModel>()
        val chargeTimeModel0 = ChargeTimeModel().apply {
            timeId = "1100000000000011"
        }
        for (timerData in data) {
            // If several records share the id, each later one overwrites the fields set by the
            // earlier one.
            if (timerData.timerId == chargeTimeModel0.timeId) {
                // A null date array is treated as empty, so every weekday comes out false.
                val datesList = (timerData.timerDates ?: Array(0) { "" })
                // Index 0 is day "1", index 6 is day "7"; for dates ["1","3"] the weeks are
                // [true,false,true,false,false,false,false].
                chargeTimeModel0.weeks = arrayListOf(
                    datesList.contains("1"),
                    datesList.contains("2"),
                    datesList.contains("3"),
                    datesList.contains("4"),
                    datesList.contains("5"),
                    datesList.contains("6"),
                    datesList.contains("7")
                )
                // Times are expected as "HH:mm"; "07:30" gives hour 7 and minute 30, while a null
                // or colon-less time makes the index lookups below throw.
                val startTime = timerData.startTime?.split(":") ?: emptyList()
                val endTime = timerData.endTime?.split(":") ?: emptyList()
                chargeTimeModel0.startHour = startTime[0].toInt()
                chargeTimeModel0.startMin = startTime[1].toInt()
                chargeTimeModel0.endHour = endTime[0].toInt()
                chargeTimeModel0.endMin = endTime[1].toInt()
            }
        }
        list.add(chargeTimeModel0)
        val chargeTimeModel1 = ChargeTimeModel().apply {
            timeId = "1100000000000022"
        }
        for (timerData in data) {
            if (timerData.timerId == chargeTimeModel1.timeId) {
                val datesList = (timerData.timerDates ?: Array(0) { "" })
                chargeTimeModel1.weeks = arrayListOf(
                    datesList.contains("1"),
                    datesList.contains("2"),
                    datesList.contains("3"),
                    datesList.contains("4"),
                    datesList.contains("5"),
                    datesList.contains("6"),
                    datesList.contains("7")
                )
                val startTime = timerData.startTime?.split(":") ?: emptyList()
                val endTime = timerData.endTime?.split(":") ?: emptyList()
                chargeTimeModel1.startHour = startTime[0].toInt()
                chargeTimeModel1.startMin = startTime[1].toInt()
                chargeTimeModel1.endHour = endTime[0].toInt()
                chargeTimeModel1.endMin = endTime[1].toInt()
            }
        }
        list.add(chargeTimeModel1)
        val chargeTimeModel2 = ChargeTimeModel().apply {
            timeId = "1100000000000033"
        }
        for (timerData in data) {
            if (timerData.timerId == chargeTimeModel2.timeId) {
                val datesList = (timerData.timerDates ?: Array(0) { "" })
                chargeTimeModel2.weeks = arrayListOf(
                    datesList.contains("1"),
                    datesList.contains("2"),
                    datesList.contains("3"),
                    datesList.contains("4"),
                    datesList.contains("5"),
                    datesList.contains("6"),
                    datesList.contains("7")
                )
                val startTime = timerData.startTime?.split(":") ?: emptyList()
                val endTime = timerData.endTime?.split(":") ?: emptyList()
                chargeTimeModel2.startHour = startTime[0].toInt()
                chargeTimeModel2.startMin = startTime[1].toInt()
                chargeTimeModel2.endHour = endTime[0].toInt()
                chargeTimeModel2.endMin = endTime[1].toInt()
            }
        }
        list.add(chargeTimeModel2)
        return list
    }


    /**
     * 单次
     */
    fun formOnceTime(ts: PileTimingSingleVo?): ChargeTimeModel {
        // Each missing vo or field falls back to "0", so a null input gives a 00:00–00:00 model
        // with a null bizId; a non-numeric string throws from toInt.
        val tm = ChargeTimeModel()
        tm.startHour = (ts?.startHour ?: "0").toInt()
        tm.startMin = (ts?.startMin ?: "0").toInt()
        tm.endHour = (ts?.endHour ?: "0").toInt()
        tm.endMin = (ts?.endMin ?: "0").toInt()
        tm.bizId = ts?.bizId
        return tm
    }

    /**
     * 循环
     */
    fun formCycleTime(ts: PileTimingLoopVo?): ChargeTimeModel {
        val tm = ChargeTimeModel()
        tm.isAdd = false
        // A null vo gives the text "null" here, because toString on a null reference returns that
        // string.
        tm.timeId = ts?.timerID.toString()
        // Enabled unless a vo is present with startFlag exactly 0, so a null vo counts as enabled.
        tm.isCheck = !(ts != null && ts.startFlag == 0)
        // Monday comes first, matching the weekday order used by the other methods.
        val week = ArrayList<Boolean>()
        week.add(ts != null && ts.mondayStart == 1)
        week.add(ts != null && ts.tuesdayStart == 1)
        week.add(ts != null && ts.wednesdayStart == 1)
        week.add(ts != null && ts.thursdayStart == 1)
        week.add(ts != null && ts.fridayStart == 1)
        week.add(ts != null && ts.saturdayStart == 1)
        week.add(ts != null && ts.sundayStart == 1)
        tm.weeks = week
        //时
        tm.startHour = (ts?.startHour ?: "0").toInt()
        //分
        tm.startMin = (ts?.startMin ?: "0").toInt()
        //时
        tm.endHour = (ts?.endHour ?: "0").toInt()
        //分
        tm.endMin = (ts?.endMin ?: "0").toInt()
        tm.bizId = ts?.bizId
        // Marked as already sent, unlike models built elsewhere in this class.
        tm.sendFlag = true
        return tm
    }

    /**
     * 处理周期
     */
    fun manageCycleData(
        map: List<TimedChargeQueryDto>,
        callback: (map: HashMap<String, ArrayList<ChargeTimeModel>>) -> Unit
    ) {
        // Entries are split into two lists, which the callback receives under key "0" for ordinary
        // cycles and "1" for the three special ids, within this same call.
        val commonList = mutableListOf<ChargeTimeModel>()
        val specialList = mutableListOf<ChargeTimeModel>()
        val dataList = HashMap<String, ArrayList<ChargeTimeModel>>()
        map.forEach { data ->
            val chargeTimeModel = ChargeTimeModel()
            chargeTimeModel.isAdd = false
            chargeTimeModel.timeId = data.timerId
            chargeTimeModel.weeks = ArrayList<Boolean>()
            // Only a startFlag of 1 counts as checked here, unlike formCycleTime, where anything
            // but 0 does.
            chargeTimeModel.isCheck = data.startFlag == 1
            chargeTimeModel.startHour = data.startHour.toInt()
            chargeTimeModel.startMin = data.startMin.toInt()
            chargeTimeModel.endHour = data.endHour.toInt()
            chargeTimeModel.endMin = data.endMin.toInt()
            // Toggling is allowed only in DirectCharging or Controlled mode while the gun is FREE.
            chargeTimeModel.isCanCheck =
                (BleUtils.chargingMode == ChargerModel.DirectCharging
                        || BleUtils.chargingMode == ChargerModel.Controlled) && BleUtils.workStatus == GunStatusEnum.FREE

            chargeTimeModel.weeks.add(data.mondayStart == 1)
            chargeTimeModel.weeks.add(data.tuesdayStart == 1)
            chargeTimeModel.weeks.add(data.wednesdayStart == 1)
            chargeTimeModel.weeks.add(data.thursdayStart == 1)
            chargeTimeModel.weeks.add(data.fridayStart == 1)
            chargeTimeModel.weeks.add(data.saturdayStart == 1)
            chargeTimeModel.weeks.add(data.sundayStart == 1)
            LogUtils.i("定时充电周期：" + chargeTimeModel.weeks.toJson())
            // For the special ids, gun status is ignored and only the charging mode decides
            // isCanCheck.
            if (chargeTimeModel.timeId == "1100000000000011" || chargeTimeModel.timeId == "1100000000000022" || chargeTimeModel.timeId == "1100000000000033") {
                if (BleUtils.chargingMode == ChargerModel.DirectCharging || BleUtils.chargingMode == ChargerModel.Controlled)
                    chargeTimeModel.isCanCheck = true else chargeTimeModel.isCanCheck = false
                specialList.add(chargeTimeModel)
            } else commonList.add(chargeTimeModel)
        }
        // mutableListOf builds an ArrayList on the JVM, so these casts succeed.
        dataList["0"] = commonList as ArrayList<ChargeTimeModel>
        dataList["1"] = specialList as ArrayList<ChargeTimeModel>
        callback.invoke(dataList)
    }

    /**
     * 处理单次
     */
    fun manageSingeModel(map: List<TimedChargeQueryDto>): MutableList<ChargeTimeModel> {
        val timeArray = mutableListOf<ChargeTimeModel>()
        // The list is cleared on each pass, so the result holds at most one model, built from the
        // last entry; an empty input gives an empty list.
        map.forEach { data ->
            timeArray.clear()
            val chargeTimeModel = ChargeTimeModel()
            chargeTimeModel.startHour = data.startHour.toInt()
            chargeTimeModel.startMin = data.startMin.toInt()
            chargeTimeModel.endHour = data.endHour.toInt()
            chargeTimeModel.endMin = data.endMin.toInt()
            // Same rule as for cycle entries: toggling needs DirectCharging or Controlled mode and
            // a FREE gun.
            chargeTimeModel.isCanCheck =
                (BleUtils.chargingMode == ChargerModel.DirectCharging || BleUtils.chargingMode == ChargerModel.Controlled) && BleUtils.workStatus == GunStatusEnum.FREE
            timeArray.add(chargeTimeModel)
        }
        return timeArray
    }

    /**
     * 定时充电被充电控制器控制.
     */
    fun wmDataPackInviteChargeControlRespCallBack(
        it: TimedChargeControlToPlatform,
        success: (isSuccess: Boolean) -> Unit
    ) {
        // Only SUCCESS shows the success toast and reports true; every other result reports false
        // without a toast.
        when (it.result) {
            TimedChargeSetResultEnum.SUCCESS -> {
                FoxApp.instance().toast.toast(context.getString(R.string.Successfully))
                success.invoke(true)
            }
            else -> {
                // The return value of this lookup is not used.
                AndroidTimedChargeSetResultEnum.getValue(it.result.code.toInt())
                success.invoke(false)
            }
        }
    }
}
