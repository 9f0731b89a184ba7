package com.valroto.chargingstation.ui.loadbalance

import android.view.View
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemLoadBalanceBinding
import com.valroto.chargingstation.entity.PileGroup
import com.valroto.chargingstation.ext.OnClickListener

/**
 * Lists the user's pile groups: name, load-balance switch and the ammeter warning (group states
 * 0, 2 and 3, as on the detail screen). Tapping a row opens its detail; the switch saves the flag.
 */
class LoadBalanceAdapter(val activity: LoadBalanceActivity) :
    BasicAdapter<PileGroup, ItemLoadBalanceBinding>() {

    override fun onBindViewHolder(holder: BindingHolder<ItemLoadBalanceBinding>, item: PileGroup) {
        holder.binding.name.text = item.groupName
        holder.binding.checkbox.isChecked = item.loadBalanceFlag != 0
        holder.binding.warning.visibility =
            if (item.groupState == 0 || item.groupState == 2 || item.groupState == 3) View.VISIBLE else View.GONE
        holder.binding.checkbox.OnClickListener(LoadBalanceFlagClick(item, holder, activity))
        holder.binding.item.OnClickListener(OpenPileGroupDetail(activity, item))
    }
}
