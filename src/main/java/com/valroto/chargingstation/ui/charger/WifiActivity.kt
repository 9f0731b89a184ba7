/*
 * Lets the user view and change a charging station's network settings through BleUtils.handler:
 * the WiFi SSID and password and, when checkVersion("OCPP") holds, the network type with static IP
 * or LTE APN parameters. init builds the WiFi/4G/LAN tabs from checkVersion, asks the view model
 * for stored WiFi data and, for OCPP stations, requests the current network settings; observe
 * fills the fields from those replies. Pressing set-up validates the input and calls
 * wifiParameterSet, after which BleUtils.wifiCallBack drives a one- or two-round send and then a
 * completion dialog. Per-field icons send a single parameter, and ocppCallBack writes each echoed
 * value back and hides that field's icon. While the activity is resumed, the phone's WiFi scan
 * results feed the SSID drop-down.
 */
package com.valroto.chargingstation.ui.charger

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.ActivityWifiBinding
import com.valroto.chargingstation.dialog.ListPopupWindow
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.WiFiModel
import com.valroto.chargingstation.ui.model.WifiModel
import com.valroto.chargingstation.util.CheckUtils
import com.valroto.chargingstation.util.OnSingleClickListener
import com.valroto.chargingstation.util.toJson
import com.valroto.chargingstation.wideget.tabs
import com.mt.iot.enums.RemoteSetEnum
import java.util.Random

class WifiActivity : BleViewBindingActivity<ActivityWifiBinding>() {

    /**
     * Built on first use with a factory that hands the base class's mDialogViewModel to WifiModel.
     * ViewModelProvider keeps one instance per activity store, so later reads return the same
     * model.
     */
    val viewModel: WifiModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return WifiModel(mDialogViewModel) as T
            }
        })[WifiModel::class.java]
    }

    /**
     * Grows across scans and is never cleared, so networks that drop out of range stay in the
     * drop-down until the activity is recreated.
     */
    private var types = mutableListOf<String>() //搜索到的wifi列表
    /**
     * Tab titles in tab order, so binding.tabLayout.selectedTabPosition indexes straight into this
     * list; every tab lookup below depends on that match.
     */
    private var tabs = mutableListOf<String>()
    private var WIFI = "WiFi"
    private var FG = "4G"
    private var LAN = "LAN"
    private var ip: String? = "" //服务器地址
    private var ipOne: String? = null
    private var ipTwo: String? = null
    private var ipThree: String? = null
    private var ipFour: String? = null
    private var port: String? = "" //端口
    /**
     * True only between the first success callback and the delayed sendWifi in the two-round flow
     * started when BleUtils.protocolType is BleUtils.E1; any other protocol clears it so the first
     * success finishes the flow.
     */
    private var isFirstClick = true
    /**
     * Set once in init from checkVersion("OCPP"); it gates the cloud panels, the network-type
     * request, the extra parameters in sendWifi and the static-address checks in checkIP.
     */
    private var ocpp = false
    /**
     * Set when the completion dialog appears and cleared on each set-up press, so each press
     * produces at most one dialog and one setWifi call.
     */
    var dialogShow = false
    /**
     * True when Contants.checkNgen accepted the APN; while it holds, the fixed APN, user, password
     * and authentication values written in observe win over later single-field replies.
     */
    private var isNgen = false

    /**
     * Shared by tab selection and by network-type replies. It shows the SSID block and, for OCPP
     * stations, the static-IP panel. When BleUtils.INTO is "ble", it also asks the station to
     * search with "WIFI" and re-shows the static-IP set icons.
     */
    private fun checkWifi() {
        binding.wifiLl.visibility = View.VISIBLE
        if (ocpp) {
            binding.wifiCloud.wifiCloud.visibility = View.VISIBLE
            binding.lteCloud.lteCloud.visibility = View.GONE
            if (BleUtils.INTO == "ble") {
                showWaitingMessage()
                BleUtils.handler?.searchWifi("WIFI")
                updateBg()
            }
        }

    }

    /**
     * Same steps as checkWifi, but it hides the SSID block, shows the LTE panel and searches with
     * "4G". It leaves the LTE set icons as they are, because updateBg only touches the static-IP
     * panel.
     */
    private fun checkLte() {
        binding.wifiLl.visibility = View.GONE
        if (ocpp) {
            binding.wifiCloud.wifiCloud.visibility = View.GONE
            binding.lteCloud.lteCloud.visibility = View.VISIBLE
            if (BleUtils.INTO == "ble") {
                showWaitingMessage()
                BleUtils.handler?.searchWifi("4G")
                updateBg()
            }
        }

    }

    /**
     * LAN shares the static-IP panel and the "WIFI" search with the WiFi tab; the only difference
     * from checkWifi is that the SSID block is hidden.
     */
    private fun checkLan() {
        binding.wifiLl.visibility = View.GONE
        if (ocpp) {
            binding.wifiCloud.wifiCloud.visibility = View.VISIBLE
            binding.lteCloud.lteCloud.visibility = View.GONE
            if (BleUtils.INTO == "ble") {
                showWaitingMessage()
                BleUtils.handler?.searchWifi("WIFI")
                updateBg()
            }
        }

    }

    /**
     * Called with each scan result while registered. It adds every non-null, non-empty SSID not
     * yet in types, so repeated or hidden networks appear once, then pushes the whole list to the
     * drop-down.
     */
    private val wifiConsumer =
        Utils.Consumer<NetworkUtils.WifiScanResults?> { arg ->
            val list = arg?.allResults
            if (list != null) {
                list?.forEach {
                    if (it.SSID != null) {
                        if (!types.contains(it.SSID) && it.SSID.isNotEmpty()) {
                            types.add(it.SSID)
                        }
                    }
                }
            }
            // Keeps the list free of duplicates even though the contains check above already skips
            // SSIDs that are present.
            types = types.distinct().toMutableList()
            Log.i(tag(), "initWifi: ${types.toJson()}")
            popupWindow.setData(types) // 设置列表
        }

    /**
     * Runs once at start-up. ssidPopDialog must run before the drop-down icon can open the popup,
     * and ocpp must be known before the tab callbacks or the OCPP request below read it.
     */
    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.Network))
        BleUtils.wifiId = null

        //添加下拉列表
        ssidPopDialog()

        // Later lines read this flag, so it has to be set before the tab callbacks or the network
        // request run.
        ocpp = checkVersion("OCPP")

        if (checkVersion("WIFI")) {
            tabs.add(WIFI)
            binding.wifiLl.visibility = View.VISIBLE
        }

        if (checkVersion("FG")) {
            tabs.add(FG)
        }
        if (checkVersion("LAN")) {
            tabs.add(LAN)
        }

        // 没有解析到任何网络类型时默认显示WiFi
        if (tabs.size == 0) {
            // Fallback so there is always at least one tab, keeping tabs[selectedTabPosition]
            // valid. Example: all three checks false gives tabs = [WiFi].
            tabs.add(WIFI)
            binding.wifiLl.visibility = View.VISIBLE
        }

        // The callback receives the tab title, so the when below compares against the same WIFI,
        // FG and LAN strings that were added to tabs.
        binding.tabLayout.tabs(tabs) {
            when (it) {
                WIFI -> {

                    checkWifi()
                }

                FG -> {

                    checkLte()
                }

                LAN -> {

                    checkLan()
                }
            }
        }
        //获取数据
        viewModel.wifiData()
        // Non-OCPP stations never receive network-type data, so both cloud panels are hidden here
        // and stay hidden.
        if (ocpp) {
            showWaitingMessage()
            BleUtils.handler?.getNetWorkOcpp(viewModel)
        } else {
            binding.wifiCloud.wifiCloud.visibility = View.GONE
            binding.lteCloud.lteCloud.visibility = View.GONE
        }
    }

    /**
     * Wires the view-model and BLE LiveData to the form. Each observer runs on the main thread
     * with this activity's lifecycle, so it can touch binding directly.
     */
    override fun observe() {
        viewModel.wifiModel.observe(this) {
            ip = it?.ip
            val split = (ip ?: "").split(".")
            ipOne = split.getOrNull(0)
            ipTwo = split.getOrNull(1)
            ipThree = split.getOrNull(2)
            ipFour = split.getOrNull(3)
            port = it?.port
            binding.etWifiSsid.setText(it?.ssid)
            binding.etWifiPassword.setText(it?.password)
        }
        viewModel.ocppWifiData.observe(this) {
            // Network type codes match those sent by sendWifi: 0 is LAN, 2 is 4G, and anything
            // else, including a null reply, is treated as WiFi. If that type has no tab, indexOf
            // gives -1, getTabAt yields nothing to select and the current tab stays.
            when (it?.networkType) {
                0 -> {

                    checkLan()
                    binding.tabLayout.getTabAt(tabs.indexOf(LAN))?.select()
                }

                2 -> {

                    checkLte()
                    binding.tabLayout.getTabAt(tabs.indexOf(FG))?.select()
                }

                else -> {

                    binding.tabLayout.getTabAt(tabs.indexOf(WIFI))?.select()
                    checkWifi()
                }
            }

            // When checkNgen accepts the APN, fixed values overwrite whatever the station reported
            // and authentication is reset to the first spinner item. Otherwise the reported values
            // are copied, and a null reply leaves authentication unchanged.
            if (Contants.checkNgen(it?.iteApn)){
                isNgen = true
                binding.lteCloud.IteApn.setText("internet")
                binding.lteCloud.IteUser.setText("mobitel")
                binding.lteCloud.ItePassword.setText("internet")
                binding.lteCloud.IteAuthentication.setSelection(0)
            }else{
                isNgen = false
                binding.lteCloud.IteApn.setText(it?.iteApn)
                binding.lteCloud.IteUser.setText(it?.iteUser)
                binding.lteCloud.ItePassword.setText(it?.itePassword)
                if (it != null) {
                    binding.lteCloud.IteAuthentication.setSelection(it.iteAuthentication)
                }
            }

            if (it != null) {
                binding.wifiCloud.dhcpEnabled.setSelection(it.dhcpEnabled)
            }

            binding.wifiCloud.ip.setText(it?.localIp)
            binding.wifiCloud.subnetMask.setText(it?.subnetMask)
            binding.wifiCloud.gateway.setText(it?.gateway)
            binding.wifiCloud.dns.setText(it?.dns)
            // Ends the waiting message started in init, once the full OCPP snapshot has been
            // applied.
            dismissProgress()
        }

        // A true value means the station accepted the last wifiParameterSet call. A false value
        // only shows a toast and leaves isFirstClick and dialogShow as they were, so the next
        // set-up press starts over.
        BleUtils.wifiCallBack.observe(this) {
            if (it) {

                // Once the completion dialog has been shown, later success callbacks return here
                // until set-up is pressed again, so a second dialog and a second viewModel.wifi
                // update never happen.
                if (dialogShow) {
                    return@observe
                }
                // In the two-round flow the first success sends the real settings after a 1000 ms
                // delay on the main looper; that second send's success then takes the else branch.
                // Example: an E1 press gives success, a wait, sendWifi, success, and then the
                // dialog.
                if (isFirstClick) {
                    isFirstClick = false
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        sendWifi()
                    }, 1000)
                } else {
                    dismissProgress()
                    dialogShow = true
                    // The message follows the tab that is selected when the success arrives, not
                    // the one selected when set-up was pressed.
                    val message = if (tabs[binding.tabLayout.selectedTabPosition] == WIFI) {
                        getString(R.string.After_completing_wifi_settings_please_restart_the_charging_station)
                    } else if (tabs[binding.tabLayout.selectedTabPosition] == FG) {
                        getString(R.string.After_completing_4G_settings_please_restart_the_charging_station)
                    } else {
                        getString(R.string.lan_setup_completed)
                    }

                    TextDialog().apply {
                        arguments = bundleOf(
                            "_TITLE" to this@WifiActivity.getString(R.string.Remind),
                            "text" to message,
                            "_OK" to this@WifiActivity.getString(R.string.Confirm)
                        )
                        onOkClick = {
                            this.dismiss()
                        }
                        show(supportFragmentManager, "升级")
                    }
                    // Saves the sent values locally. The first argument is a random string from 0
                    // to 29998, and the SSID and password are re-read from the fields, trimmed the
                    // same way sendWifi trims them.
                    viewModel.setWifi(WiFiModel(
                        Random().nextInt(29999).toString(),
                        ip ?: "",
                        binding.etWifiPassword.text.toString().trim(),
                        BleUtils.pileVo?.pileID,
                        port ?: "",
                        binding.etWifiSsid.text.toString().trim(),
                        false
                    ))
                }
            } else {
                toast(getString(R.string.Failed))
            }

        }

        // Receives per-parameter replies from the station; every reply ends any waiting message.
        // Hiding a field's set icon marks that value as received, and updateBg shows the static-IP
        // icons again when the network type changes.
        BleUtils.ocppCallBack.observe(this) {
            dismissProgress()
            when (it.dataType) {
                RemoteSetEnum.NETWORK_TYPE -> {
                    when (it.dataValue) {
                        "0" -> {
                            checkLan()
                            binding.tabLayout.getTabAt(tabs.indexOf(LAN))?.select()
                        }

                        "2" -> {
                            checkLte()
                            binding.tabLayout.getTabAt(tabs.indexOf(FG))?.select()
                        }

                        else -> {
                            binding.tabLayout.getTabAt(tabs.indexOf(WIFI))?.select()
                            checkWifi()
                        }
                    }

                    updateBg()
                }

                RemoteSetEnum.ITE_APN -> {
                    // As in the snapshot observer, an APN that checkNgen accepts replaces all four
                    // LTE fields and sets isNgen; a rejected APN only updates the APN text and
                    // leaves isNgen unchanged.
                    if (Contants.checkNgen(it.dataValue)){
                        isNgen = true
                        binding.lteCloud.IteApn.setText("internet")
                        binding.lteCloud.IteUser.setText("mobitel")
                        binding.lteCloud.ItePassword.setText("internet")
                        binding.lteCloud.IteAuthentication.setSelection(0)
                    }else{
                        binding.lteCloud.IteApn.setText(it.dataValue)
                    }
                    binding.lteCloud.IteApnIv.visibility = View.GONE
                }

                RemoteSetEnum.ITE_USER -> {
                    // While isNgen is set, the reported user, password, authentication and DHCP
                    // values are ignored, but their icons are still hidden so the field reads as
                    // answered.
                    if (!isNgen) {
                        binding.lteCloud.IteUser.setText(it.dataValue)
                    }
                    binding.lteCloud.IteUserIv.visibility = View.GONE
                }

                RemoteSetEnum.ITE_PASSWORD -> {
                    if (!isNgen) {
                        binding.lteCloud.ItePassword.setText(it.dataValue)
                    }
                    binding.lteCloud.ItePasswordIv.visibility = View.GONE
                }

                RemoteSetEnum.ITE_AUTHENTICATION -> {
                    if (!isNgen) {
                        // dataValue must be a numeric string naming a spinner position; toInt()
                        // throws otherwise.
                        binding.lteCloud.IteAuthentication.setSelection(it.dataValue.toInt())
                    }
                    binding.lteCloud.IteAuthenticationIv.visibility = View.GONE
                }

                RemoteSetEnum.DHCP_ENABLED -> {
                    if (!isNgen) {
                        binding.wifiCloud.dhcpEnabled.setSelection(it.dataValue.toInt())
                    }
                    binding.wifiCloud.dhcpEnabledIv.visibility = View.GONE
                }

                RemoteSetEnum.LOCAL_IP -> {
                    binding.wifiCloud.ip.setText(it.dataValue)
                    binding.wifiCloud.ipIv.visibility = View.GONE
                }

                RemoteSetEnum.SUBNET_MASK -> {
                    binding.wifiCloud.subnetMask.setText(it.dataValue)
                    binding.wifiCloud.subnetMaskIv.visibility = View.GONE
                }

                RemoteSetEnum.GATEWAY -> {
                    binding.wifiCloud.gateway.setText(it.dataValue)
                    binding.wifiCloud.gatewayIv.visibility = View.GONE
                }

                RemoteSetEnum.DNS -> {
                    binding.wifiCloud.dns.setText(it.dataValue)
                    binding.wifiCloud.dnsIv.visibility = View.GONE
                }

                else -> {

                }
            }
        }
    }

    /**
     * Builds the full parameter map from the form and sends it in one wifiParameterSet call. SSID,
     * password, server address and port are always included. For OCPP stations the selected tab
     * adds either the static-IP fields or the LTE fields, plus a network-type code.
     */
    private fun sendWifi() {
        val map = HashMap<RemoteSetEnum, String>()
        val ssid = binding.etWifiSsid.text.toString().trim()
        val password = binding.etWifiPassword.text.toString().trim()
        map[RemoteSetEnum.WIFF_NAME] = ssid
        map[RemoteSetEnum.WIFF_PASSWORD] = password
        map[RemoteSetEnum.SERVER_ADDR] = ip ?: ""
        map[RemoteSetEnum.SERVER_PORT] = port ?: ""
        if (ocpp) {
            // The when both fills the tab-specific entries and yields the code stored under
            // NETWORK_TYPE: "1" for WiFi, "2" for 4G and "0" for LAN or any other title.
            map[RemoteSetEnum.NETWORK_TYPE] =
                when (tabs[binding.tabLayout.selectedTabPosition]) {

                    WIFI -> {

                        // Spinner position 0 is sent as "0" and any other position as "1";
                        // position 0 is also the case in which checkIP demands static addresses.
                        map[RemoteSetEnum.DHCP_ENABLED] =
                            if (binding.wifiCloud.dhcpEnabled.selectedItemPosition == 0) "0" else "1"
                        map[RemoteSetEnum.LOCAL_IP] = binding.wifiCloud.ip.text.toString().trim()
                        map[RemoteSetEnum.SUBNET_MASK] =
                            binding.wifiCloud.subnetMask.text.toString().trim()
                        map[RemoteSetEnum.GATEWAY] = binding.wifiCloud.gateway.text.toString().trim()
                        map[RemoteSetEnum.DNS] = binding.wifiCloud.dns.text.toString().trim()
                        "1"
                    }

                    FG -> {

                        map[RemoteSetEnum.ITE_APN] = binding.lteCloud.IteApn.text.toString().trim()
                        map[RemoteSetEnum.ITE_USER] = binding.lteCloud.IteUser.text.toString().trim()
                        map[RemoteSetEnum.ITE_PASSWORD] =
                            binding.lteCloud.ItePassword.text.toString().trim()
                        map[RemoteSetEnum.ITE_AUTHENTICATION] =
                            binding.lteCloud.IteAuthentication.selectedItemPosition.toString()
                                .trim()
                        "2"
                    }

                    else -> {
                        map[RemoteSetEnum.DHCP_ENABLED] =
                            if (binding.wifiCloud.dhcpEnabled.selectedItemPosition == 0) "0" else "1"
                        map[RemoteSetEnum.LOCAL_IP] = binding.wifiCloud.ip.text.toString().trim()
                        map[RemoteSetEnum.SUBNET_MASK] =
                            binding.wifiCloud.subnetMask.text.toString().trim()
                        map[RemoteSetEnum.GATEWAY] = binding.wifiCloud.gateway.text.toString().trim()
                        map[RemoteSetEnum.DNS] = binding.wifiCloud.dns.text.toString().trim()
                        "0"
                    }
                }
        }
        showWaitingMessage()
        BleUtils.handler?.wifiParameterSet(
            viewModel,
            map
        )
    }

    /**
     * One popup shared by the scan consumer and the drop-down icon. Picking an entry writes that
     * SSID into the field and closes the popup.
     */
    private val popupWindow = ListPopupWindow().apply {
        onOnClick = {
            binding.etWifiSsid.setText(it)
            this.popupWindow?.dismiss()
        }
    }

    /**
     * popuwindow(this) prepares the popup with this activity before the single-click icon can show
     * it anchored under the SSID row.
     */
    private fun ssidPopDialog() {
        popupWindow.popuwindow(this)
        binding.ivWifiClick.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                popupWindow.show(binding.clWifiSsid)
            }
        })
    }

    /**
     * 重新显示各网络参数的设置按钮
     */
    private fun updateBg() {
        // Only the static-IP panel's icons are restored; the LTE icons stay hidden once their
        // values have arrived.
        binding.wifiCloud.dhcpEnabledIv.visibility = View.VISIBLE
        binding.wifiCloud.ipIv.visibility = View.VISIBLE
        binding.wifiCloud.subnetMaskIv.visibility = View.VISIBLE
        binding.wifiCloud.gatewayIv.visibility = View.VISIBLE
        binding.wifiCloud.dnsIv.visibility = View.VISIBLE
    }

    /**
     * Registers every click handler. The set-up button validates, resets the dialog guard and
     * starts either the two-round or the single-round send, depending on BleUtils.protocolType.
     */
    override fun onClick() {
        binding.cvSetUp.setOnClickListener {
            val map = HashMap<RemoteSetEnum, String>()
            val ssid = binding.etWifiSsid.text.toString().trim()
            val password = binding.etWifiPassword.text.toString().trim()
            // SSID and password checks apply only on the WiFi tab; the 4G and LAN tabs skip
            // straight to checkIP.
            if (tabs[binding.tabLayout.selectedTabPosition] == WIFI) {
                if (ssid == "") {
                    toast(getString(R.string.Account_cannot_be_empty))
                    return@setOnClickListener
                }

                if (password == "") {
                    toast(getString(R.string.Password_shall_not_be_null))
                    return@setOnClickListener
                } else {
                    // Passwords of up to 32 characters pass; for example, a 33-character password
                    // stops here with a toast.
                    if (password.length > 32) {
                        toast(getString(R.string.Password_length_shall_not_exceed_30_characters))
                        return@setOnClickListener
                    }
                }
            }


            if (!checkIP()) {
                return@setOnClickListener
            }

            // Clearing the guard lets this press's final success show a new dialog.
            dialogShow = false
            // For E1, the first round sends fixed name and password values, not the typed ones,
            // with the stored server address and port; the typed values follow in sendWifi after
            // the first success.
            if (BleUtils.protocolType == BleUtils.E1) {
                isFirstClick = true
                map[RemoteSetEnum.WIFF_NAME] = "-1"
                map[RemoteSetEnum.WIFF_PASSWORD] = "123456"
                map[RemoteSetEnum.SERVER_ADDR] = ip ?: ""
                map[RemoteSetEnum.SERVER_PORT] = port ?: ""
                showWaitingMessage()
                BleUtils.handler?.wifiParameterSet(
                    viewModel,
                    map
                )
            } else {
                // Other protocols send everything at once, so the first success goes straight to
                // the dialog.
                isFirstClick = false
                sendWifi()
            }
        }

        binding.ivHidePassword.setOnClickListener {
            // The tag records the current state: "hide" switches to visible text, and any other
            // tag, including none, switches to masked. The cursor is moved to the end of non-blank
            // text before the input type changes.
            if (binding.ivHidePassword.tag == "hide") {
                binding.ivHidePassword.tag = "show"
                binding.ivHidePassword.setImageDrawable(
                    resources.getDrawable(
                        R.mipmap.icon_password_show
                    )
                )
                if (!binding.etWifiPassword.text.isNullOrBlank()) {
                    binding.etWifiPassword.setSelection(binding.etWifiPassword.text!!.length)
                }
                binding.etWifiPassword.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.ivHidePassword.tag = "hide"
                binding.ivHidePassword.setImageDrawable(
                    resources.getDrawable(
                        R.mipmap.icon_password_hide
                    )
                )
                if (!binding.etWifiPassword.text.isNullOrBlank()) {
                    binding.etWifiPassword.setSelection(binding.etWifiPassword.text!!.length)
                }
                binding.etWifiPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        binding.wifiCloud.dhcpEnabled.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 1 hides the check view and any other position shows it, matching
                    // the "0"/"1" split that sendWifi and checkIP use.
                    binding.wifiCloud.dhcpEnabledCheck.visibility = if (position == 1) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        // Each icon sends just its own field as a one-entry map without a waiting message. The
        // station's echo arrives through ocppCallBack, which writes the value back and hides the
        // icon.
        binding.wifiCloud.dhcpEnabledIv.setOnClickListener {
            BleUtils.handler?.wifiParameterSet(
                viewModel,
                hashMapOf(RemoteSetEnum.DHCP_ENABLED to binding.wifiCloud.dhcpEnabled.selectedItemPosition.toString())
            )
        }
        binding.wifiCloud.ipIv.setOnClickListener {
            BleUtils.handler?.wifiParameterSet(
                viewModel,
                hashMapOf(RemoteSetEnum.LOCAL_IP to binding.wifiCloud.ip.text.toString().trim())
            )
        }
        binding.wifiCloud.subnetMaskIv.setOnClickListener {
            BleUtils.handler?.wifiParameterSet(
                viewModel,
                hashMapOf(RemoteSetEnum.SUBNET_MASK to binding.wifiCloud.subnetMask.text.toString().trim())
            )
        }
        binding.wifiCloud.gatewayIv.setOnClickListener {
            BleUtils.handler?.wifiParameterSet(
                viewModel,
                hashMapOf(RemoteSetEnum.GATEWAY to binding.wifiCloud.gateway.text.toString().trim())
            )
        }
        binding.wifiCloud.dnsIv.setOnClickListener {
            BleUtils.handler?.wifiParameterSet(
                viewModel,
                hashMapOf(RemoteSetEnum.DNS to binding.wifiCloud.dns.text.toString().trim())
            )
        }
        binding.lteCloud.IteApnIv.setOnClickListener {
            BleUtils.handler?.wifiParameterSet(
                viewModel,
                hashMapOf(RemoteSetEnum.ITE_APN to binding.lteCloud.IteApn.text.toString().trim())
            )
        }
        binding.lteCloud.IteUserIv.setOnClickListener {
            BleUtils.handler?.wifiParameterSet(
                viewModel,
                hashMapOf(RemoteSetEnum.ITE_USER to binding.lteCloud.IteUser.text.toString().trim())
            )
        }
        binding.lteCloud.ItePasswordIv.setOnClickListener {
            BleUtils.handler?.wifiParameterSet(
                viewModel,
                hashMapOf(RemoteSetEnum.ITE_PASSWORD to binding.lteCloud.ItePassword.text.toString().trim())
            )
        }
        binding.lteCloud.IteAuthenticationIv.setOnClickListener {
            BleUtils.handler?.wifiParameterSet(
                viewModel,
                hashMapOf(RemoteSetEnum.ITE_AUTHENTICATION to binding.lteCloud.IteAuthentication.selectedItemPosition.toString())
            )
        }
    }

    /**
     * 检测IP是否合法
     */
    private fun checkIP(): Boolean {
        // Static addresses are checked only for OCPP stations on the WiFi or LAN tab with spinner
        // position 0. All four fields are tested for emptiness before any format check, so an
        // empty DNS is reported ahead of a malformed IP.
        if (ocpp && ((tabs[binding.tabLayout.selectedTabPosition] == WIFI) || (tabs[binding.tabLayout.selectedTabPosition] == LAN)) && binding.wifiCloud.dhcpEnabled.selectedItemPosition == 0) {
            if (binding.wifiCloud.ip.text.toString().trim() == "") {
                toast(getString(R.string.IP_shall_not_be_null))
                return false
            }

            if (binding.wifiCloud.subnetMask.text.toString().trim() == "") {
                toast(getString(R.string.SubnetMask_shall_not_be_null))
                return false
            }

            if (binding.wifiCloud.gateway.text.toString().trim() == "") {
                toast(getString(R.string.Gateway_shall_not_be_null))
                return false
            }

            if (binding.wifiCloud.dns.text.toString().trim() == "") {
                toast(getString(R.string.DNS_shall_not_be_null))
                return false
            }

            // The subnet mask, gateway and DNS go through the same CheckUtils.isIpLegal test as
            // the local IP.
            if (!CheckUtils.isIpLegal(binding.wifiCloud.ip.text.toString().trim())) {
                toast(getString(R.string._IP_format_incorrect))
                return false
            }

            if (!CheckUtils.isIpLegal(binding.wifiCloud.subnetMask.text.toString().trim())) {
                toast(getString(R.string.SubnetMask_format_incorrect))
                return false
            }

            if (!CheckUtils.isIpLegal(binding.wifiCloud.gateway.text.toString().trim())) {
                toast(getString(R.string.Gateway_format_incorrect))
                return false
            }

            if (!CheckUtils.isIpLegal(binding.wifiCloud.dns.text.toString().trim())) {
                toast(getString(R.string.DNS_format_incorrect))
                return false
            }
        }
        return true
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }

    /**
     * Runs on each resume, so the scan consumer is added again every time the screen returns.
     */
    override fun resume() {

        initWifi()
    }

    /**
     * Without coarse location permission it returns without registering, and the drop-down keeps
     * only SSIDs collected earlier.
     */
    private fun initWifi() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        NetworkUtils.addOnWifiChangedConsumer(wifiConsumer)
    }

    /**
     * The consumer is registered on every resume and removed here, after the screen finishes, and
     * again when the activity is destroyed.
     */
    override fun finish() {
        super.finish()
        NetworkUtils.removeOnWifiChangedConsumer(wifiConsumer)
    }

    /**
     * Removing the consumer here as well covers the case where the activity is destroyed without
     * finish being called.
     */
    override fun destroy() {
        NetworkUtils.removeOnWifiChangedConsumer(wifiConsumer)
    }
}
