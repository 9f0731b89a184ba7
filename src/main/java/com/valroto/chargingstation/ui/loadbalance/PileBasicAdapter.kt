package com.valroto.chargingstation.ui.loadbalance

import android.view.View
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemLoadBalanceDetailBinding
import com.valroto.chargingstation.entity.Pile
import com.valroto.chargingstation.enum_.WorkStatus
import com.valroto.chargingstation.util.Utils

/**
 * Lists the piles of a group with their running current and gun state, which the WebSocket
 * updates; the meter icon shows for a pile with its own meter (electricityMeterFlag 1). The whole
 * list comes in one answer, so pageSize is not read.
 */
class PileBasicAdapter(pageSize: Int, val activity: LoadBalanceDetailActivity) :
    BasicAdapter<Pile, ItemLoadBalanceDetailBinding>() {

    override fun onBindViewHolder(holder: BindingHolder<ItemLoadBalanceDetailBinding>, item: Pile) {
        holder.binding.sn.text = item.pileName
        holder.binding.current.text = Utils.getDoubleNumToString(item.runningCurrent)
        holder.binding.typeIv.visibility = if (item.electricityMeterFlag == 1) View.VISIBLE else View.GONE
        // The same labels DeviceActivity shows for these gun states.
        holder.binding.state.text = when (WorkStatus.getValueByKey(item.state)) {
            WorkStatus.OFFLINE -> activity.getString(R.string.off_line)
            WorkStatus.FREE -> activity.getString(R.string.Standby)
            WorkStatus.CHARGE -> activity.getString(R.string.Charging)
            WorkStatus.CAR_PAUSE -> activity.getString(R.string.Car_Pause)
            WorkStatus.STOP -> activity.getString(R.string.Stop)
            WorkStatus.FAULT -> activity.getString(R.string.Fault)
            WorkStatus.PILE_PAUSE -> activity.getString(R.string.Charger_Pause)
            WorkStatus.LOCKED -> activity.getString(R.string.Locking)
            else -> ""
        }
    }
}
