package com.valroto.chargingstation.ui

import android.content.Intent
import android.view.View
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemDeviceListBinding
import com.valroto.chargingstation.entity.PileListVo
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.charger.DeviceActivity

/**
 * Lists the piles reached over Bluetooth. A row shows the signal a scan found for it; tapping a
 * row the scan has found opens DeviceActivity over BLE with that pile. The whole list comes in one
 * answer, so pageSize is not read.
 */
class LocalDeviceAdapter(pageSize: Int, val fragment: MainFragment) :
    BasicAdapter<PileListVo, ItemDeviceListBinding>() {

    override fun onBindViewHolder(holder: BindingHolder<ItemDeviceListBinding>, item: PileListVo) {
        holder.binding.tvDeviceName.text = item.pileName
        holder.binding.tvDeviceSn.text = item.deviceSN
        holder.binding.ivBlue.visibility = View.VISIBLE
        holder.binding.ivCloud.visibility = View.GONE
        holder.binding.tvRssi.setCompoundDrawablesWithIntrinsicBounds(item.getRssiIcon(), 0, 0, 0)
        holder.binding.tvRssi.text =
            if (item.isCanConnect) item.rss.toString() else fragment.getString(R.string.No_signal)
        holder.binding.clItem.OnClickListener {
            if (!item.isCanConnect) {
                fragment.toast(fragment.getString(R.string.Bluetooth_device_not_detected))
                return@OnClickListener
            }
            // MainFragment disconnects this device when it is shown again.
            fragment.intoDevice = item.device
            val intent = Intent(fragment.requireActivity(), DeviceActivity::class.java)
            intent.putExtra("into", "ble")
            intent.putExtra("device", item)
            fragment.startActivity(intent)
        }
    }
}
