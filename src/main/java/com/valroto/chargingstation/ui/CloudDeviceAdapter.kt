package com.valroto.chargingstation.ui

import android.content.Intent
import android.view.View
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemDeviceListBinding
import com.valroto.chargingstation.entity.PileListVo
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.charger.DeviceActivity

/**
 * Lists the piles reached through the cloud; tapping a row opens DeviceActivity over the network
 * with that pile. The whole list comes in one answer, so pageSize is not read.
 */
class CloudDeviceAdapter(pageSize: Int, val fragment: MainFragment) :
    BasicAdapter<PileListVo, ItemDeviceListBinding>() {

    override fun onBindViewHolder(holder: BindingHolder<ItemDeviceListBinding>, item: PileListVo) {
        holder.binding.tvDeviceName.text = item.pileName
        holder.binding.tvDeviceSn.text = item.deviceSN
        holder.binding.ivBlue.visibility = View.GONE
        holder.binding.ivCloud.visibility = View.VISIBLE
        holder.binding.tvRssi.visibility = View.GONE
        holder.binding.clItem.OnClickListener {
            val intent = Intent(fragment.requireActivity(), DeviceActivity::class.java)
            intent.putExtra("into", "net")
            intent.putExtra("device", item)
            fragment.startActivity(intent)
        }
    }
}
