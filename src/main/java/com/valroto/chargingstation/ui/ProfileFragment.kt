/*
 * Shows the signed-in user's profile and runs their account actions. Each resume shows a progress
 * message, asks LoginModel for user info and runs a silent version check that shows or hides the
 * update dot. The userInfoModel observer fills the text fields and keeps the latest UserInfoModel
 * so the edit screen can receive it. Click handlers open other screens, start a manual version
 * check that ends in an update dialog or a toast, and run logout or account cancellation behind
 * confirmation dialogs. The goOut observer clears the stored tokens and restarts at LoginActivity
 * in a fresh task.
 */
package com.valroto.chargingstation.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.base.ViewBindingFragment
import com.valroto.chargingstation.databinding.FragmentProfileBinding
import com.valroto.chargingstation.dialog.InputDialog
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.UserInfoModel
import com.valroto.chargingstation.entity.VersionData
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.isOlderVersion
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.ui.login.LoginActivity
import com.valroto.chargingstation.ui.login.SelectCountryActivity
import com.valroto.chargingstation.ui.login.model.LoginModel
import com.valroto.chargingstation.util.BiometricUtils
import kotlinx.coroutines.GlobalScope
import com.blankj.utilcode.util.SPUtils

class ProfileFragment : ViewBindingFragment<FragmentProfileBinding>() {
    /**
     * The factory builds a new LoginModel with this fragment's DialogViewModel. ViewModelProvider
     * keeps one instance per fragment.
     */
    val viewModel: LoginModel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginModel(mDialogViewModel) as T
            }
        )[LoginModel::class.java]
    }
    /**
     * Starts as an empty UserInfoModel and is replaced on every userInfoModel emission. The edit
     * button passes it under "data", so a click before the first load sends the empty model.
     */
    private var data: UserInfoModel = UserInfoModel()

    //检查升级最新版本
    private fun initUpdate(isOnclick: Boolean) {
        // Sends platform "Android" and the same version string that init shows in tvVersion.
        // isOnclick picks the outcome: true comes from the version row and leads to a dialog or
        // toast, false comes from onResume and only updates the dot. When isSuccess() is false or
        // the request fails, nothing is shown.
        GlobalScope.loadHttp(
            mDialogViewModel = mDialogViewModel,
            request = { ApiManager.apiToken().getVersion("Android", "2.5.08") },
            success = { baseResponse ->
                dismissProgress()
                val currentVersion =
                    baseResponse.data?.currentVersion ?: ""//当前版本号
                val lastVersion = baseResponse.data?.lastVersion ?: ""//最新版本号
                Log.i(
                    "initUpdate",
                    "onSuccessful2: currentVersion:$currentVersion   lastVersion:$lastVersion"
                )
                if (baseResponse.isSuccess()) {
                    if (isOnclick) {
                        // Versions are compared part by part, as MainActivity does.
                        if (isOlderVersion(currentVersion, lastVersion)) {
                            showUpdateDialog(baseResponse.data)
                        } else {
                            toast(getString(com.valroto.chargingstation.R.string.Currently_the_latest_version))
                        }
                    } else {
                        // The silent check shows tvDot only when the current version is older than
                        // the latest one, so the dot clears again once they match.
                        binding.tvDot.visibility =
                            if (isOlderVersion(currentVersion, lastVersion)) View.VISIBLE else View.GONE
                    }
                }
            },
            error = { _, _ -> }
        )
    }

    /**
     * 跳转到google应用
     */
    fun launchAppDetail() {
        // Opens this app's store listing with a VIEW intent. If no activity can handle it,
        // startActivity throws, the exception is only printed, and the click shows nothing.
        try {
            val intent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=com.valroto.chargingstation")
            )
            startActivity(intent)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Builds the dialog text as the latest-version line followed by one line per update log, each
     * ending in a newline. When forceUpdate is true, the cancel label passed to TextDialog is left
     * empty instead of Cancel.
     */
    private fun showUpdateDialog(data: VersionData?) {
        var updateLog = getString(com.valroto.chargingstation.R.string.Latest_version) + ":V" + data?.lastVersion + "\n"
        // takeIf skips a null or empty log list, so then only the version line remains.
        data?.updateLogs?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { log ->
                updateLog += log + "\n"
            }
        }
        LogUtils.i("mainActivity --- showUpdateDialog: $updateLog")
        val dialog = TextDialog()
        dialog.arguments = bundleOf(
            "_TITLE" to getString(com.valroto.chargingstation.R.string.Remind),
            "text" to updateLog,
            "_OK" to getString(com.valroto.chargingstation.R.string.Confirm),
            "_CANCEL" to if (data?.forceUpdate == true) "" else getString(
                com.valroto.chargingstation.R.string.Cancel
            )
        )
        dialog.setOnCancelClick { dialog.dismiss() }
        // Confirm dismisses the dialog first, then sends the user to the store listing.
        dialog.setOnOkClick {
            //点击去商店更新
            dialog.dismiss()
            launchAppDetail()
        }
        dialog.show(
            this.requireActivity().supportFragmentManager,
            "版本升级"
        )
    }

    override fun init() {
        // Fixed label text that matches the version string sent in initUpdate.
        binding.tvVersion.text = "V2.5.08"
        // tvBiometric reflects the user's saved biometric switch. The row that opens
        // BiometricActivity appears only when the device supports biometrics.
        binding.tvBiometric.visibility =
            if (BiometricUtils.getUserBiometricSwitch()) View.VISIBLE else View.GONE
        binding.clSelectBiometric.visibility =
            if (BiometricUtils.hasBiometric(requireActivity())) View.VISIBLE else View.GONE
    }

    override fun observe() {
        // Each emission dismisses the progress shown by onResume or onActivityResult, stores the
        // model for the edit button and copies its fields into the views.
        viewModel.userInfoModel.observe(this) {
            dismissProgress()
            data = it
            binding.tvAddress.text = it.address
            binding.tvCity.text = it.city
            binding.tvZipCode.text = it.zipCode
            binding.tvPhone.text = it.phone
            binding.tvEmail.text = it.email
        }
        // Logout result: the three token keys are overwritten with empty strings, then
        // LoginActivity starts with CLEAR_TASK and NEW_TASK. That removes the current task, so
        // Back cannot return to this screen.
        viewModel.goOut.observe(this) {
            dismissProgress()
            SPUtils.getInstance().put("accessToken","")
            SPUtils.getInstance().put("expiresTime","")
            SPUtils.getInstance().put("refreshToken","")
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The match is on resultCode, not requestCode, so any returning activity that sets result
        // 1001 triggers a reload. The progress shown here is dismissed by the userInfoModel
        // observer.
        when (resultCode) {
            1001 -> {
                showWaitingMessage()
                viewModel.userInfo()
            }
        }
    }

    override fun onClick() {
        OnClickListener(binding.ivInfoEdit) {
            // The bundle carries the current UserInfoModel. Changes made there show up here
            // through the onResume reload.
            requireActivity().startActivity(bundleOf("data" to data).let {
                Intent(requireActivity(), EditUserActivity::class.java).apply {
                    putExtras(it ?: return@apply)
                }
            })
        }
        OnClickListener(binding.clVersion) {
            showWaitingMessage()
            initUpdate(true)
        }
        OnClickListener(binding.clUserAgreement) {
            requireActivity().startActivity(bundleOf(
                "title" to getString(com.valroto.chargingstation.R.string.User_Agreement),
                "url" to getString(com.valroto.chargingstation.R.string.Agreement)
            ).let {
                Intent(requireActivity(), WebActivity::class.java).apply {
                    putExtras(it ?: return@apply)
                }
            })
        }
        OnClickListener(binding.clResetPassword) {
            // The reset screen receives the displayed email, trimmed, under "UserName". Before
            // user info loads, that is whatever tvEmail holds.
            requireActivity().startActivity(bundleOf("UserName" to binding.tvEmail.text.toString().trim()).let {
                Intent(requireActivity(), ResetPasswordActivity::class.java).apply {
                    putExtras(it ?: return@apply)
                }
            })
        }
        OnClickListener(binding.clAddAccount){
            requireActivity().startActivity(Intent(requireActivity(),AddSubAccountActivity::class.java))
        }
        OnClickListener(binding.clSelectCountry){
            requireActivity().startActivity(bundleOf("todo" to "profile").let {
                Intent(requireActivity(), SelectCountryActivity::class.java).apply {
                    putExtras(it ?: return@apply)
                }
            })
        }
        OnClickListener(binding.clSelectBiometric) {
            // Launched through biometricResult rather than startActivity, so the biometric label
            // can be refreshed when the screen returns.
            biometricResult.launch(Intent(requireActivity(),BiometricActivity::class.java))
        }
        OnClickListener(binding.clUserLogout) {
            // Logout runs only from the dialog's OK button, which dismisses the dialog, shows
            // progress and calls userLogout. Its result arrives through the goOut observer.
            val dialog = TextDialog()
            dialog.arguments = bundleOf(
                "_TITLE" to getString(com.valroto.chargingstation.R.string.Remind),
                "text" to getString(com.valroto.chargingstation.R.string.Whether_to_exit_the_current_account),
                "_OK" to getString(com.valroto.chargingstation.R.string.Confirm),
                "_CANCEL" to getString(com.valroto.chargingstation.R.string.Cancel)
            )
            dialog.setOnOkClick {
                dialog.dismiss()
                showWaitingMessage()
                viewModel.userLogout()
            }
            dialog.show(
                this.requireActivity().supportFragmentManager,
                getString(com.valroto.chargingstation.R.string.Whether_to_exit_the_current_account)
            )
        }
        OnClickListener(binding.clAccountCancel) {
            // The password dialog gets 50 under "length" and showRemind set to true, and reuses
            // the logout confirmation text as its fragment tag.
            val dialog = InputDialog()
            dialog.arguments = bundleOf(
                "_TITLE" to getString(com.valroto.chargingstation.R.string.Remind),
                "hint" to getString(com.valroto.chargingstation.R.string.Enter_password),
                "text" to getString(com.valroto.chargingstation.R.string.Confirm_logoff),
                "length" to 50,
                "_OK" to getString(com.valroto.chargingstation.R.string.Confirm),
                "_CANCEL" to getString(com.valroto.chargingstation.R.string.Cancel),
                "showRemind" to true
            )
            // 输入密码后注销账号
            dialog.confirm = {
                // The entered password goes to userCancel. The result is not observed in this
                // fragment.
                showWaitingMessage()
                viewModel.userCancel(it.toString())
            }
            dialog.show(
                this.requireActivity().supportFragmentManager,
                getString(com.valroto.chargingstation.R.string.Whether_to_exit_the_current_account)
            )
        }
    }

    /**
     * Registered in a property initializer so the launcher exists before the fragment is started,
     * as registerForActivityResult requires. Only RESULT_OK re-reads the biometric switch, and
     * other results leave the label unchanged.
     */
    private val biometricResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) requireActivity().runOnUiThread {
                binding.tvBiometric.visibility =
                    if (BiometricUtils.getUserBiometricSwitch()) View.VISIBLE else View.GONE
            }
        }

    /**
     * Every resume reloads user info and runs the silent version check. Returning from the edit,
     * country or reset screens therefore refreshes the fields and the update dot.
     */
    override fun onResume() {
        super.onResume()
        showWaitingMessage()
        viewModel.userInfo()
        initUpdate(false)
    }

    /**
     * Detaches everything this fragment observes on the LoginModel, including userInfoModel and
     * goOut.
     */
    override fun removeObservers() {
        viewModel.removeObservers(this)
    }

}
