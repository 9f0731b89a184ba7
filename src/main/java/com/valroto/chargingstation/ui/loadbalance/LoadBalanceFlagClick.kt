/*
 * Click handler for a row's checkbox. It stores the checked state in the group's loadBalanceFlag
 * as 1 or 0, then sends the changed group through the activity's view model.
 */
package com.valroto.chargingstation.ui.loadbalance

import android.view.View
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemLoadBalanceBinding
import com.valroto.chargingstation.entity.PileGroup

class LoadBalanceFlagClick(
    private val item: PileGroup,
    private val holder: BindingHolder<ItemLoadBalanceBinding>,
    private val activity: LoadBalanceActivity
) :(View)->Unit{
    override fun invoke(view: View) {

        item.loadBalanceFlag = if (holder.binding.checkbox.isChecked) {
            1
        } else {
            0
        }
        // The activity's success observer fetches the list again, and the pileGroups observer
        // clears this waiting message.
        activity.showWaitingMessage()
        activity.viewModel.editPileGroup(item)
    }
}
