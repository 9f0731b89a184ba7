package com.valroto.chargingstation.ui.charger

import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemTimeWeekBinding
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.util.Utils

/**
 * The weekday grid of ChooseTimeActivity, Monday first. The seven days fit one page, so pageSize
 * is not read.
 */
internal fun createWeekAdapter(pageSize: Int, activity: ChooseTimeActivity): BasicAdapter<Boolean, ItemTimeWeekBinding> =
    WeekAdapter(activity)

/**
 * A tapped day is selected or cleared in the list the adapter was handed, which is the weeks list
 * of the model being edited, so the saved model carries the days.
 */
private class WeekAdapter(val activity: ChooseTimeActivity) : BasicAdapter<Boolean, ItemTimeWeekBinding>() {

    override fun notifyChanged(list: Collection<Boolean>?) {
        if (list is MutableList<Boolean>) {
            data = list
            notifyDataSetChanged()
        } else {
            super.notifyChanged(list)
        }
    }

    override fun onBindViewHolder(holder: BindingHolder<ItemTimeWeekBinding>, item: Boolean) {
        holder.binding.tvTimeWeek.text = Utils.getWeek(activity, holder.adapterPosition)
        holder.binding.tvTimeWeek.isSelected = item
        holder.binding.llTimeWeek.OnClickListener {
            val position = holder.adapterPosition
            data[position] = !data[position]
            notifyItemChanged(position)
        }
    }
}
