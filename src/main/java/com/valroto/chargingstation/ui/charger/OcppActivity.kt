/*
 * Shows and edits a charger's OCPP settings over one of two transports. When BleUtils.INTO is
 * "ble", reads and writes go through BleUtils.handler as per-key RemoteSetEnum requests, and the
 * replies arrive one at a time on BleUtils.ocppCallBack; otherwise OcppModel fetches and saves a
 * whole OcppData and publishes it on ocppData. checkV2 picks the field set: protocol version and
 * charger ID for OCPPV2, security profile and CPO name otherwise, with URL and authorization key
 * in both modes. init hides the unused set and starts the read, observe fills the form, and the
 * confirm click validates input before setOcpp writes it. The flags isSearch and isShowSuccess
 * keep the success toast out of the initial read and limit it to one per save.
 */
package com.valroto.chargingstation.ui.charger

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.ActivityOcppBinding
import com.valroto.chargingstation.entity.OcppData
import com.valroto.chargingstation.ui.model.OcppModel
import com.valroto.chargingstation.util.CheckUtils
import com.mt.iot.enums.RemoteSetEnum
import java.util.HashMap

/**
 * The view model runs its requests through this activity's DialogViewModel.
 */
class OcppActivity : BleViewBindingActivity<ActivityOcppBinding>() {
    /**
     * Built through a custom factory so that OcppModel receives this activity's mDialogViewModel;
     * being lazy, it is only created on first access from init, observe or a click.
     */
    val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return OcppModel(mDialogViewModel) as T
            }
        })[OcppModel::class.java]
    }

    /**
     * Not cached, so every branch that calls it asks checkVersion again.
     */
    private fun checkV2(): Boolean {
        return checkVersion("OCPPV2")
    }

    /**
     * Set when a BLE-read URL passes Contants.checkNgen. While it is true, replies for security
     * profile, key and CPO name handled afterwards are ignored, so the preset values stay in the
     * form.
     */
    private var isNgen = false
    /**
     * True while the initial BLE read is running; setOcpp clears it so that later replies count as
     * save results.
     */
    private var isSearch = true
    /**
     * One save can produce several replies, and this flag limits the success toast to one of them;
     * the confirm click resets it.
     */
    private var isShowSuccess = false

    /**
     * Runs after a BLE bulk save and shows the per-field resend icons for the current mode; each
     * reply hides its own icon again. In non-V2 mode the key icon only appears for security
     * profile 1 or 2, which are the positions where the key field itself is shown.
     */
    private fun imageShow() {
        binding.urlIv.visibility = View.VISIBLE
        if (checkV2()) {
            binding.ivOcppVersion.visibility = View.VISIBLE
            binding.ivOcppChargerId.visibility = View.VISIBLE
            binding.authorizationKeyIv.visibility = View.VISIBLE
            binding.cpoNameIv.visibility = View.GONE
            binding.securityPrifileIv.visibility = View.GONE
        } else {
            binding.ivOcppVersion.visibility = View.GONE
            binding.ivOcppChargerId.visibility = View.GONE
            binding.authorizationKeyIv.visibility =
                if (binding.securityPrifile.selectedItemPosition == 1 || binding.securityPrifile.selectedItemPosition == 2) View.VISIBLE else View.GONE
            binding.cpoNameIv.visibility = View.VISIBLE
            binding.securityPrifileIv.visibility = View.VISIBLE
        }
    }

    override fun init() {
        this.setTitleBar(findViewById(R.id.title), "OCPP")
        showWaitingMessage()
        // BLE path: builds the list of keys to query for this mode. In both paths the layout
        // groups the mode does not use are hidden.
        if (BleUtils.INTO == "ble") {
            val pars = arrayListOf<RemoteSetEnum>()
            pars.add(RemoteSetEnum.OCPP_URL)
            pars.add(RemoteSetEnum.AUTHORIZATION_KEY)
            if (checkV2()) {
                pars.add(RemoteSetEnum.OCPP_PROTOCOL_VERSION)
                pars.add(RemoteSetEnum.OCPP_PILE_ID)
                binding.clSecurityPrifile.visibility = View.GONE
                binding.clCpoName.visibility = View.GONE
            } else {
                pars.add(RemoteSetEnum.SECURITY_PROFILE)
                pars.add(RemoteSetEnum.CPO_NAME)
                binding.clOcppVersion.visibility = View.GONE
                binding.clOcppChargerId.visibility = View.GONE
            }
            // Marks the replies to this query as a read, so they do not raise the success toast.
            isSearch = true
            BleUtils.handler?.searchState(pars)
        } else {
            if (checkV2()) {
                binding.clSecurityPrifile.visibility = View.GONE
                binding.clCpoName.visibility = View.GONE
            } else {
                binding.clOcppVersion.visibility = View.GONE
                binding.clOcppChargerId.visibility = View.GONE
            }
            viewModel.getOcpp()
        }
        // The hint differs because CheckUtils.checkAuthorizationKey is called with the V2 flag on
        // confirm.
        if (checkV2()) {
            binding.textView.text = getString(R.string.authorizationkey_only_supports_0_9_a_z_a_z_and_the_string_length_is_16_40_characters)
        } else {
            binding.textView.text = getString(R.string.AuthorizationKey_only_supports_0_9_a_f_A_F_and_even_string_length)
        }
    }

    override fun observe() {
        // Server result. If the URL passes checkNgen, the form gets a fixed URL, security profile
        // 3 and a fixed CPO name, and the stored key is not shown. With null data the text fields
        // are set to null, the profile spinner is left as it is, and the version falls back to 0.
        viewModel.ocppData.observe(this) {
            if (Contants.checkNgen(it?.ocppUrl)) {
                binding.url.setText("wss://ocpp.voltline.example")
                binding.securityPrifile.setSelection(3)
                binding.cpoName.setText("VoltLine")
            } else {
                binding.url.setText(it?.ocppUrl)
                if (it != null) {
                    binding.securityPrifile.setSelection(it.securityProfile)
                }
                binding.authorizationKey.setText(it?.authorizationKey)
                binding.cpoName.setText(it?.cpoName)
            }
            if (checkV2()) {
                binding.spOcppVersion.setSelection(it?.ocppProtocolVersion ?: 0)
                binding.etOcppChargerId.setText(it?.ocppPileId)
            }
            dismissProgress()
        }
        // Each event carries one key. It fills that field and hides the field's resend icon, so
        // any icon still visible after a save marks a field that got no reply.
        BleUtils.ocppCallBack.observe(this) {
            dismissProgress()
            LogUtils.i("接收到AUTHORIZATION_KEY " + it.dataType)
            when (it.dataType) {
                RemoteSetEnum.OCPP_URL -> {
                    // Applies the same preset as the server path. isNgen only affects replies
                    // handled after this one.
                    if (Contants.checkNgen(it.dataValue)) {
                        isNgen = true
                        binding.url.setText("wss://ocpp.voltline.example")
                        binding.securityPrifile.setSelection(3)
                        binding.cpoName.setText("VoltLine")
                    } else {
                        isNgen = false
                        binding.url.setText(it.dataValue)
                    }
                    binding.urlIv.visibility = View.GONE
                }

                RemoteSetEnum.SECURITY_PROFILE -> {
                    if (!isNgen) {
                        // dataValue holds the spinner position as text; for example "2" selects
                        // index 2.
                        binding.securityPrifile.setSelection(it.dataValue.toInt())
                    }
                    binding.securityPrifileIv.visibility = View.GONE
                }

                RemoteSetEnum.AUTHORIZATION_KEY -> {
                    if (!isNgen) {
                        binding.authorizationKey.setText(it.dataValue)
                    }
                    binding.authorizationKeyIv.visibility = View.GONE
                }

                RemoteSetEnum.CPO_NAME -> {
                    if (!isNgen) {
                        binding.cpoName.setText(it.dataValue)
                    }
                    binding.cpoNameIv.visibility = View.GONE
                }

                RemoteSetEnum.OCPP_PROTOCOL_VERSION -> {
                    binding.spOcppVersion.setSelection(it.dataValue.toInt())
                    binding.ivOcppVersion.visibility = View.GONE
                }

                RemoteSetEnum.OCPP_PILE_ID -> {
                    binding.etOcppChargerId.setText(it.dataValue)
                    binding.ivOcppChargerId.visibility = View.GONE
                }

                else -> {

                }
            }
            // Toasts only after a save (isSearch false), and only for the first reply since the
            // last confirm click.
            if (!isSearch && !isShowSuccess) {
                isShowSuccess = true
                toast(getString(R.string.Successfully))
            }

        }
    }

    /**
     * BLE: sends every field of the current mode in one map, then shows all resend icons for
     * replies to clear. Server: sends one OcppData with the V2-only values null in non-V2 mode;
     * the security profile position is included in both modes.
     */
    private fun setOcpp() {
        if (BleUtils.INTO == "ble") {
            isSearch = false
            val hashMap: MutableMap<RemoteSetEnum, String> = HashMap()
            hashMap[RemoteSetEnum.OCPP_URL] = binding.url.text.toString().trim()
            hashMap[RemoteSetEnum.AUTHORIZATION_KEY] = binding.authorizationKey.text.toString().trim()
            if (checkV2()) {
                hashMap[RemoteSetEnum.OCPP_PROTOCOL_VERSION] = binding.spOcppVersion.selectedItemPosition.toString()
                hashMap[RemoteSetEnum.OCPP_PILE_ID] = binding.etOcppChargerId.text.toString().trim()
            } else {
                hashMap[RemoteSetEnum.SECURITY_PROFILE] = binding.securityPrifile.selectedItemPosition.toString()
                hashMap[RemoteSetEnum.CPO_NAME] = binding.cpoName.text.toString().trim()
            }
            BleUtils.handler?.ocppParameterSet(viewModel, hashMap)
            imageShow()
        } else {
            showWaitingMessage()
            val data = OcppData(
                BleUtils.pileVo?.pileID,
                binding.url.text.toString().trim(),
                binding.securityPrifile.selectedItemPosition,
                binding.authorizationKey.text.toString().trim(),
                binding.cpoName.text.toString().trim(),
                if (checkV2()) binding.spOcppVersion.selectedItemPosition else null,
                if (checkV2()) binding.etOcppChargerId.text.toString().trim() else null,
                true
            )
            viewModel.setOcpp(data)
        }
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }

    override fun onClick() {
        binding.confirm.setOnClickListener {
            // The lowercased copy is only used for the check, and setOcpp reads the untrimmed
            // original again. An empty URL or an empty key skips validation, so blank values can
            // be saved.
            var url = binding.url.text.toString()
            //判断URL是否合法
            url = CheckUtils.lowerCase(url)
            if (url != "" && !CheckUtils.isWSUrl(url)) {
                toast(getString(R.string.URL_illegal))
                return@setOnClickListener
            }
            if (binding.authorizationKey.text.toString().trim() != "" && !CheckUtils.checkAuthorizationKey(binding.authorizationKey.text.toString().trim(), checkV2())) {
                if (checkV2()){
                    toast(getString(R.string.authorizationkey_only_supports_0_9_a_z_a_z_and_the_string_length_is_16_40_characters))
                } else {
                    toast(getString(R.string.AuthorizationKey_only_supports_0_9_a_f_A_F_and_even_string_length))
                }
                return@setOnClickListener
            }
            isShowSuccess = false
            setOcpp()
        }

        // Only has an effect in non-V2 mode. Positions 1 and 2 show the key field with its label
        // and hint, and any other position hides them together with the key's resend icon. For
        // example, choosing 0 hides the key, but its text is kept and setOcpp still sends it.
        binding.securityPrifile.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (!checkV2()) {
                    if (position == 1 || position == 2) {
                        binding.textView16.visibility = View.VISIBLE
                        binding.textView.visibility = View.VISIBLE
                        binding.authorizationKey.visibility = View.VISIBLE
                    } else {
                        binding.textView16.visibility = View.GONE
                        binding.textView.visibility = View.GONE
                        binding.authorizationKeyIv.visibility = View.GONE
                        binding.authorizationKey.visibility = View.GONE
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        // Each resend icon sends just its own field over BLE and does nothing while handler is
        // null; imageShow is the only place that makes these icons visible.
        binding.urlIv.setOnClickListener {
            BleUtils.handler?.ocppParameterSet(viewModel, hashMapOf(RemoteSetEnum.OCPP_URL to binding.url.text.toString().trim()))

        }
        binding.securityPrifileIv.setOnClickListener {
            BleUtils.handler?.ocppParameterSet(viewModel, hashMapOf(RemoteSetEnum.SECURITY_PROFILE to binding.securityPrifile.selectedItemPosition.toString()))

        }
        binding.authorizationKeyIv.setOnClickListener {
            BleUtils.handler?.ocppParameterSet(viewModel, hashMapOf(RemoteSetEnum.AUTHORIZATION_KEY to binding.authorizationKey.text.toString().trim()))

        }
        binding.cpoNameIv.setOnClickListener {
            BleUtils.handler?.ocppParameterSet(viewModel, hashMapOf(RemoteSetEnum.CPO_NAME to binding.cpoName.text.toString().trim()))

        }
        binding.ivOcppVersion.setOnClickListener {
            BleUtils.handler?.ocppParameterSet(viewModel, hashMapOf(RemoteSetEnum.OCPP_PROTOCOL_VERSION to binding.spOcppVersion.selectedItemPosition.toString()))
        }
        binding.ivOcppChargerId.setOnClickListener {
            BleUtils.handler?.ocppParameterSet(viewModel, hashMapOf(RemoteSetEnum.OCPP_PILE_ID to binding.etOcppChargerId.text.toString().trim()))
        }
    }

    /**
     * Intentionally empty override; nothing is refreshed on resume.
     */
    override fun resume() {

    }
}
