package com.valroto.chargingstation.ui.charger

import androidx.lifecycle.ViewModelProvider
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.ItemSpecialTimeBinding
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.model.TimeModel
import com.valroto.chargingstation.util.AppointmentChargingUtils
import com.valroto.chargingstation.util.DateUtil
import com.valroto.chargingstation.util.Utils
import com.valroto.common.biz.enums.app.AppointmentModelEnum
import com.mt.iot.enums.TimedChargeSetOperationEnum
import java.util.function.Predicate

/**
 * The off-peak periods of ChooseTimeActivity, with their times and days. Tapping one adds it as a
 * repeating appointment; the activity's observers close the screen on success. The three periods
 * fit one page, so pageSize is not read.
 */
internal fun createSpecialAdapter(pageSize: Int, activity: ChooseTimeActivity): BasicAdapter<ChargeTimeModel, ItemSpecialTimeBinding> =
    SpecialTimeAdapter(activity)

/**
 * Matches the offered period that is the same period as `item` (same timeId), so it is not offered
 * again.
 */
internal fun initRecyclerFilter(item: ChargeTimeModel): Predicate<ChargeTimeModel> =
    Predicate { it.timeId == item.timeId }

private class SpecialTimeAdapter(val activity: ChooseTimeActivity) : BasicAdapter<ChargeTimeModel, ItemSpecialTimeBinding>() {

    override fun onBindViewHolder(holder: BindingHolder<ItemSpecialTimeBinding>, item: ChargeTimeModel) {
        val start = AppointmentChargingUtils(activity).checkTime(item, true).split(":")
        val end = AppointmentChargingUtils(activity).checkTime(item, false).split(":")
        holder.binding.startTimeTv.text = "${DateUtil.manageTime(start[0].toInt())}:${DateUtil.manageTime(start[1].toInt())}"
        holder.binding.endTimeTv.text = "${DateUtil.manageTime(end[0].toInt())}:${DateUtil.manageTime(end[1].toInt())}"
        holder.binding.weekRecyclerView.text = Utils.getWeeks(activity, item.weeks)
        holder.binding.item.OnClickListener {
            activity.showWaitingMessage()
            item.appointmentMode = AppointmentModelEnum.LOOP.code.toInt()
            // The activity's own TimeModel: the provider hands back the instance it already holds.
            val viewModel = ViewModelProvider(activity, timeModelFactory(activity))[TimeModel::class.java]
            BleUtils.handler?.setTime(viewModel, item, TimedChargeSetOperationEnum.ADD, false)
        }
    }
}
