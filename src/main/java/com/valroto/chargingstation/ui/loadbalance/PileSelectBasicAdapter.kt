package com.valroto.chargingstation.ui.loadbalance

import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemSelectPileBinding
import com.valroto.chargingstation.entity.PileListVo
import com.valroto.chargingstation.ext.OnClickListener

/**
 * The piles that can join the group, in the bottom sheet; a tap checks or unchecks a row, and the
 * sheet's confirm adds the checked ones. The whole list comes in one answer, so pageSize is not
 * read.
 */
class PileSelectBasicAdapter(pageSize: Int, val activity: LoadBalanceDetailActivity) :
    BasicAdapter<PileListVo, ItemSelectPileBinding>() {

    override fun onBindViewHolder(holder: BindingHolder<ItemSelectPileBinding>, item: PileListVo) {
        holder.binding.countryName.text = item.pileName
        holder.binding.iv.setImageResource(if (item.isCheck) R.mipmap.icon_check_checked else R.mipmap.icon_check_unckecked)
        holder.binding.item.OnClickListener {
            item.isCheck = !item.isCheck
            notifyItemChanged(holder.adapterPosition)
        }
    }
}
