/*
 * Binds cycle charge schedules into list rows. Each non-null item is cast to ChargeTimeModel and
 * passed to the activity's adapterInit, then given cycle styling, a weekday label and a toggle
 * click handler. Every data load through addAll, notifyChanged or refresh clears the load-more
 * flag. It marks the end of data when the incoming list is shorter than pageSize. getItemViewType
 * raises the load-more flag when the last positions are reached.
 */
package com.valroto.chargingstation.ui.charger

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemAppointmentTimeBinding
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.util.Utils

class CycleTimeAdapter(private val pageSize: Int, val activity: AppointmentChargingActivity) :
    BasicAdapter<Any?, ItemAppointmentTimeBinding>() {
    /**
     * Set once the last rows are reached; cleared whenever new data arrives.
     */
    private var isOnLoadMore = false
    /**
     * True once a batch held fewer than pageSize items, which blocks further load-more marking.
     */
    private var isLoadEnd = false

    override fun onViewRecycled(holder: BindingHolder<ItemAppointmentTimeBinding>) {
        super.onViewRecycled(holder)

    }

    override fun onBindViewHolder(holder: BindingHolder<ItemAppointmentTimeBinding>, item: Any?) {
        // Null items are left unbound.
        if (item == null)
            return
        val model = item as ChargeTimeModel
        activity.adapterInit(model, holder.binding)
        holder.binding.ivTime.visibility = View.VISIBLE
        holder.binding.weekRecyclerView.visibility = View.VISIBLE
        holder.binding.timeTypeTv.setText(R.string.Cycle)
        holder.binding.item.background = activity.getDrawable(R.drawable.bg_white_e8ecf1)
        // Weekdays come from model.weeks, turned into text by Utils.getWeeks.
        holder.binding.weekRecyclerView.text = Utils.getWeeks(activity, model.weeks)
        holder.binding.vTimeUncheck.OnClickListener(CycleItemNoOpClick)
        holder.binding.ivTime.OnClickListener(
            CycleItemCheckClick(activity, holder, model)
        )
    }

    override fun addAll(list: Collection<*>?) {
        isOnLoadMore = false
        // Elvis binds tighter than <, so this reads (list?.size ?: 0) < pageSize. For example,
        // with pageSize 10, a list of 4 or a null list gives true.
        isLoadEnd = list?.size ?: 0 < pageSize
        super.addAll(list)
    }

    override fun notifyChanged(list: Collection<*>?) {
        isOnLoadMore = false
        isLoadEnd = list?.size ?: 0 < pageSize
        super.notifyChanged(list)
    }

    override fun refresh(
        list: Collection<Any?>?,
        areItemsTheSame: ((oldItems: Any?, newItems: Any?) -> Boolean)?,
        areContentsTheSame: ((oldItems: Any?, newItems: Any?) -> Boolean)?
    ) {
        isOnLoadMore = false
        isLoadEnd = list?.size ?: 0 < pageSize
        super.refresh(list, areItemsTheSame, areContentsTheSame)
    }

    override fun getItemViewType(position: Int): Int {
        // Marks a pending load-more once the last items of a full page come into view
        if (position >= itemCount - 2 && !isOnLoadMore && !isLoadEnd) {
            // Example: with itemCount 10, position 8 or 9 sets the flag once, and it stays set
            // until the next data load.
            isOnLoadMore = true
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHolder<ItemAppointmentTimeBinding> {
        // The inflate method is called with a null first argument, the inflater, the parent and
        // false, and the result is cast to the row binding.
        val inflateMethod = this.inflateMethod
        return BindingHolder(
            inflateMethod.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as ItemAppointmentTimeBinding
        )
    }
}
