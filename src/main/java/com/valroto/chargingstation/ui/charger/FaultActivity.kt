package com.valroto.chargingstation.ui.charger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.ActivityFaultBinding
import com.valroto.chargingstation.databinding.ItemFaultListBinding
import com.valroto.chargingstation.entity.ChargeFaultModel
import com.valroto.chargingstation.enum_.PileAlarmTypeEnum
import com.valroto.chargingstation.ui.model.FaultModel
import com.valroto.chargingstation.util.FaultDataUtils

/**
 * Lists the faults of the current charger with FaultDataUtils' texts. The states come from the
 * cloud's alarm list and from the alarm packs that arrive over BLE or the WebSocket while the
 * screen is open.
 */
class FaultActivity : BleViewBindingActivity<ActivityFaultBinding>() {

    private val viewModel: FaultModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = FaultModel(mDialogViewModel) as T
        })[FaultModel::class.java]
    }

    /**
     * State per alarm key, 0 meaning normal. FaultDataUtils reads it under the protocol's alarm
     * code and, for the first protocol, mostly under PileAlarmTypeEnum's short code.
     */
    private val alarms = HashMap<String, Int>()

    private val adapter = BasicAdapter<ChargeFaultModel, ItemFaultListBinding> { holder, item ->
        holder.binding.tvFaultName.text = item.name
        // The states of PileAlarmStatusEnum: 0 normal, 1 alarm, 2 fault.
        holder.binding.tvFaultStatus.text = holder.binding.root.context.getString(
            when (item.status) {
                0 -> R.string.Normal
                1 -> R.string.Warning
                else -> R.string.Fault
            }
        )
    }

    private fun showFaults() {
        adapter.notifyChanged(FaultDataUtils().initData(this, alarms))
    }

    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.Fault))
        binding.rvFaultList.layoutManager = LinearLayoutManager(this)
        binding.rvFaultList.adapter = adapter
        showFaults()
        showWaitingMessage()
        viewModel.getAlarmList()
    }

    override fun observe() {
        viewModel.alarmList.observe(this) {
            dismissProgress()
            it?.let { map -> alarms.putAll(map) }
            showFaults()
        }
        viewModel.errorCode.observe(this) {
            dismissProgress()
        }
        BleUtils.wmDataPackAlarmCallBack.observe(this) {
            // An MT pack lists only the active alarms: those it leaves out are normal again.
            if (BleUtils.protocolType == BleUtils.E1) alarms.replaceAll { _, _ -> 0 }
            it.alarmDataList?.forEach { alarm ->
                val code = alarm.alarmName?.code ?: return@forEach
                val state = alarm.alarmStatus?.code ?: 0
                alarms[code] = state
                PileAlarmTypeEnum.getCode(code)?.let { key -> alarms[key] = state }
            }
            runOnUiThread { showFaults() }
        }
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }
}
