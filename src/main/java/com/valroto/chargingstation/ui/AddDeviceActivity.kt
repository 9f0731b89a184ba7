/*
 * Adds a charger by serial number, typed or scanned, or renames one already added when an edit
 * passes its serial. Leaving the serial field, or returning from a scan, calls warranty, whose
 * answer arrives through MainModel.warrantyPile. A started warranty reveals the warranty section
 * and fills it with the user stored for that serial. Confirm then sends either pileEdit with the
 * new name, or pileAdd with a BleDeviceModel carrying the serial, the name and, when the section
 * is visible, the user's details. The success and errorCode observers both close the progress
 * shown before each request, and only success finishes the screen.
 */
package com.valroto.chargingstation.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.client.android.Intents
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityAddDeviceBinding
import com.valroto.chargingstation.entity.BleDeviceModel
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.model.MainModel
import com.valroto.chargingstation.util.CountryModel
import com.valroto.chargingstation.util.IntentImp

/**
 * Adds a charger by serial number, typed or scanned with ScanActivity, or, when MainFragment's
 * swipe edit passes "key_name" and "key_sn", renames that charger. When the cloud's warranty
 * answer for the serial number has started, the warranty user's details are asked for too and
 * sent with the charger.
 */
class AddDeviceActivity : ViewBindingActivity<ActivityAddDeviceBinding>() {

    /**
     * MainModel takes mDialogViewModel in its constructor, so a custom factory is needed; lazy
     * defers creating it until its first use.
     */
    private val viewModel: MainModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MainModel(mDialogViewModel) as T
        })[MainModel::class.java]
    }

    /**
     * The serial number passed for an edit; null when adding.
     */
    private var editSn: String? = null

    /**
     * Country name as the cloud's country list gives it; etCountry shows its translation.
     */
    private var country: String? = null

    private fun warranty(sn: String) {
        // A blank serial sends no request, so the warranty section keeps whatever visibility it
        // had.
        if (sn.isEmpty()) return
        viewModel.WarrantyPile(sn)
    }

    override fun init() {
        editSn = intent.getStringExtra("key_sn")
        // Hidden until a warranty answer says the warranty has started; an edit never asks for
        // one, so the section stays hidden there.
        binding.Warranty.visibility = View.GONE
        if (editSn == null) {
            setTitleBar(findViewById(R.id.title), getString(R.string.Add))
        } else {
            setTitleBar(findViewById(R.id.title), getString(R.string.Edit))
            binding.etDeviceName.setText(intent.getStringExtra("key_name"))
            // Only the name of an added charger can change.
            binding.etDeviceSn.setText(editSn)
            binding.etDeviceSn.isEnabled = false
            binding.ivScan.visibility = View.GONE
        }
    }

    override fun observe() {
        viewModel.warrantyPile.observe(this) {
            // A null answer, or an isStart other than true, hides the section again, and its
            // fields are then neither checked nor sent on confirm.
            binding.Warranty.visibility = if (it?.isStart == true) View.VISIBLE else View.GONE
            it?.appUser?.let { user ->
                binding.etUserName.setText(user.realName)
                binding.etPhone.setText(user.phone)
                binding.etMail.setText(user.email)
                // Here both country and etCountry take the raw stored name; only a pick from the
                // country list shows a translation instead.
                country = user.country
                binding.etCountry.text = user.country
                binding.etCity.setText(user.city)
                binding.etAddress.setText(user.address)
                binding.etPostalCode.setText(user.zipCode)
            }
        }
        viewModel.success.observe(this) {
            dismissProgress()
            // A false or null success only closes the progress, which leaves the user on the form
            // to correct it.
            if (it == true) {
                toast(getString(if (editSn == null) R.string.Add_successfully else R.string.Modify_successful))
                finishActivity()
            }
        }
        viewModel.errorCode.observe(this) {
            // Only the progress is closed here; this observer shows no message of its own.
            dismissProgress()
        }
    }

    override fun onClick() {
        binding.ivScan.OnClickListener {
            startActivityForResult(Intent(this, ScanActivity::class.java), IntentImp.ACTIVITY_SCANNER)
        }
        binding.etDeviceSn.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && editSn == null) warranty(binding.etDeviceSn.text.toString().trim())
        }
        binding.etCountry.OnClickListener {
            startActivityForResult(
                Intent(this, AddDeviceAndSelectCountryActivity::class.java),
                IntentImp.REQUEST_SELECT_COUNTRY
            )
        }
        binding.cvConfirm.OnClickListener {
            val name = binding.etDeviceName.text.toString().trim()
            val sn = binding.etDeviceSn.text.toString().trim()
            if (editSn != null) {
                showWaitingMessage()
                // Edit sends only the name, and neither field is checked for emptiness on this
                // path.
                viewModel.pileEdit(name, editSn)
                return@OnClickListener
            }
            if (sn.isEmpty()) {
                toast(getString(R.string.SN_shall_not_be_null))
                return@OnClickListener
            }
            if (binding.etDeviceSn.hasFocus()) {
                // Leaving the serial field looks up the warranty first; confirm again afterwards.
                binding.etDeviceSn.clearFocus()
                return@OnClickListener
            }
            val model = BleDeviceModel()
            model.pileID = sn
            model.pileName = name
            // Checks run in order and stop at the first empty field. Example: name filled, email
            // blank and country set gives Email_cannot_be_empty and sends nothing. Phone and
            // postal code may stay empty.
            if (binding.Warranty.visibility == View.VISIBLE) {
                model.name = binding.etUserName.text.toString().trim()
                model.phone = binding.etPhone.text.toString().trim()
                model.email = binding.etMail.text.toString().trim()
                model.country = country
                model.city = binding.etCity.text.toString().trim()
                model.address = binding.etAddress.text.toString().trim()
                model.postCode = binding.etPostalCode.text.toString().trim()
                val empty = when {
                    model.name.isNullOrEmpty() -> R.string.Real_name_cannot_be_empty
                    model.email.isNullOrEmpty() -> R.string.Email_cannot_be_empty
                    model.country.isNullOrEmpty() -> R.string.Country_cannot_be_empty
                    model.city.isNullOrEmpty() -> R.string.City_cannot_be_empty
                    model.address.isNullOrEmpty() -> R.string.The_address_cannot_be_empty
                    else -> null
                }
                if (empty != null) {
                    toast(getString(empty))
                    return@OnClickListener
                }
            }
            showWaitingMessage()
            viewModel.pileAdd(model)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen, or one that returns no data, leaves the form as it was.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            IntentImp.ACTIVITY_SCANNER -> {
                // ScanActivity's CaptureManager returns the decoded text as Intents.Scan.RESULT.
                val sn = data.getStringExtra(Intents.Scan.RESULT)?.trim() ?: return
                binding.etDeviceSn.setText(sn)
                // setText does not move focus, so the lookup is started here directly instead of
                // through the focus listener.
                warranty(sn)
            }

            IntentImp.REQUEST_SELECT_COUNTRY -> {
                // A result that is not a CountryModel is ignored.
                val model = data.getSerializableExtra("country") as? CountryModel ?: return
                // countryName is kept for sending, while translate is only shown.
                country = model.countryName
                binding.etCountry.text = model.translate
            }
        }
    }

    override fun resume() {
    }

    /**
     * Passes this activity as owner so the view model can drop the observers registered in
     * observe.
     */
    override fun removeObservers() {
        viewModel.removeObservers(this)
    }
}
