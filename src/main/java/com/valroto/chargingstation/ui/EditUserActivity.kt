/*
 * init copies the passed UserInfoModel into the four fields. stvSave builds a UserEditRequest from
 * the trimmed fields plus the original userID and sends it through LoginModel.userEdit. The
 * success observer then toasts, sets the result code and closes the screen. A false success leaves
 * the form open with its input for another try.
 */
package com.valroto.chargingstation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityEditUserBinding
import com.valroto.chargingstation.entity.UserEditRequest
import com.valroto.chargingstation.entity.UserInfoModel
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.login.model.LoginModel
import com.valroto.chargingstation.util.IntentImp

/**
 * Edits phone, address, city and zip code of the user info that ProfileFragment passes as
 * "data". A saved edit returns ACTIVITY_EDIT_USERINFO, the result code ProfileFragment reloads
 * the user info on.
 */
class EditUserActivity : ViewBindingActivity<ActivityEditUserBinding>() {

    private val viewModel: LoginModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginModel(mDialogViewModel) as T
        })[LoginModel::class.java]
    }

    /**
     * This default instance stays until init replaces it. A missing extra, or one of another type,
     * leaves the form on its default values instead of failing.
     */
    private var data = UserInfoModel()

    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.Personal_Center))
        (intent.getSerializableExtra("data") as? UserInfoModel)?.let { data = it }
        binding.etPhone.setText(data.phone)
        binding.etAddress.setText(data.address)
        binding.etCity.setText(data.city)
        binding.etZipcode.setText(data.zipCode)
    }

    override fun observe() {
        viewModel.success.observe(this) {
            dismissProgress()
            if (it) {
                toast(getString(R.string.Modify_successful))
                // No intent is attached. The result code alone carries the meaning for the caller.
                setResult(IntentImp.ACTIVITY_EDIT_USERINFO)
                finishActivity()
            }
        }
    }

    override fun onClick() {
        binding.stvSave.OnClickListener {
            val request = UserEditRequest()
            // Each field is trimmed, so a phone of " 123 " is saved as "123" and a field of only
            // spaces is saved empty.
            request.phone = binding.etPhone.text.toString().trim()
            request.address = binding.etAddress.text.toString().trim()
            request.city = binding.etCity.text.toString().trim()
            request.zipCode = binding.etZipcode.text.toString().trim()
            // userID comes from the passed model, not the form, so the edit applies to the user
            // this screen was opened with.
            request.userID = data.userID
            showWaitingMessage()
            viewModel.userEdit(request)
        }
    }

    override fun resume() {
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }
}
