/*
 * Wraps the AndroidX biometric library for the app. hasBiometric checks whether the device can
 * authenticate, init builds a BiometricPrompt and starts authentication at once, and
 * showSettingDialog offers a dialog that leads to the system settings. The prompt is held in one
 * companion-level field shared by all callers, so a second init replaces the first prompt, and a
 * lifecycle observer clears the field when its activity is destroyed. A per-user on/off switch is
 * stored in SharedPreferences keyed by the saved user name, so it reads false and cannot be
 * written until a user name exists.
 */
package com.valroto.chargingstation.util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.valroto.chargingstation.dialog.TextDialog
import com.blankj.utilcode.util.SPUtils

class BiometricUtils {
    companion object {
        /**
         * Holds only the latest prompt from init. The callbacks read it to cancel authentication,
         * and the ON_DESTROY observer sets it back to null so the prompt of a destroyed activity
         * is not kept.
         */
        private var biometricPrompt: BiometricPrompt? = null

        fun hasBiometric(context: Context): Boolean {
            val biometricManager = BiometricManager.from(context)
            // From API 30 (R) strong biometrics are required, below it
            // weak biometrics are enough. Only BIOMETRIC_SUCCESS yields true; every other status,
            // including ones not listed, yields false.
            return when (biometricManager.canAuthenticate(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) BIOMETRIC_STRONG else BIOMETRIC_WEAK
            )
            ) {
                BIOMETRIC_SUCCESS -> {
                    LogUtils.d(
                        "MY_APP_TAG",
                        "可以使用生物识别功能进行身份验证"
                    )
                    true
                }

                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    LogUtils.e(
                        "MY_APP_TAG",
                        "该设备没有生物识别硬件"
                    )
                    false
                }

                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    LogUtils.e(
                        "MY_APP_TAG",
                        "生物识别功能当前不可用"
                    )
                    false
                }

                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    LogUtils.e(
                        "MY_APP_TAG",
                        "用户未录入任何生物信息"
                    )
                    false
                }

                else -> false
            }
        }

        /**
         * Builds a prompt bound to the given activity, runs its callbacks on the main thread and
         * shows it straight away. onSuccess runs after a recognised biometric, and onError runs
         * only when the error is ERROR_NO_BIOMETRICS. Call it from an activity that is still
         * alive, since the observer is registered on that activity's lifecycle.
         */
        fun init(context: FragmentActivity, onSuccess: () -> Unit, onError: () -> Unit) {
            biometricPrompt = BiometricPrompt(context,
                ContextCompat.getMainExecutor(context),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        LogUtils.e("MY_APP_TAG",  "认证错误：${errorCode} :${errString}")
                        // The prompt is cancelled on every error before anything else, so the
                        // dialog is gone even when the error brings no toast.
                        biometricPrompt?.cancelAuthentication()
                        // Leaving through the Cancel button, having no enrolled biometrics and the
                        // user cancelling stay silent; every other error code shows the system's
                        // message as a toast.
                        when(errorCode){
                            BiometricPrompt.ERROR_NEGATIVE_BUTTON,//离开验证界面
                            BiometricPrompt.ERROR_NO_BIOMETRICS,//未录入生物信息
                            BiometricPrompt.ERROR_USER_CANCELED->{}//用户取消指纹验证
                            else -> FoxApp.instance().toast.toast(errString.toString())//其他错误显示Toast
                        }
                        // Only the missing-enrolment case reports back to the caller; other
                        // errors, including user cancellation, leave both callbacks uncalled.
                        if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS){
                            onError()
                        }
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        onSuccess()
                    }

                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        LogUtils.e("MY_APP_TAG",  "Authentication failed")
                        // A single non-matching attempt cancels the prompt and shows a failure
                        // toast, and neither onSuccess nor onError is invoked.
                        biometricPrompt?.cancelAuthentication()
                        FoxApp.instance().toast.toast(context.getString(R.string.biometric_authentication_failed))
                    }

                })
            // Negative button text is needed here because no device-credential authenticator is
            // set; pressing that button ends in ERROR_NEGATIVE_BUTTON, which the error callback
            // ignores.
            var builder = BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.biometrics))
                .setNegativeButtonText(FoxApp.instance().getString(R.string.Cancel))
            var promptInfo = builder
                .build()
            // Captures the prompt created here so the observer below clears the shared field only
            // if no later init has replaced it; otherwise destroying an old activity would drop
            // the newer prompt.
            val createdPrompt = biometricPrompt
            context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && biometricPrompt === createdPrompt) biometricPrompt = null
            })
            biometricPrompt?.authenticate(promptInfo)
        }


        /**
         * 显示提示对话框，引导用户前往设置界面
         */
        fun showSettingDialog(context: FragmentActivity, tag:String) {
            // Title, text and button labels go to TextDialog as fragment arguments, and the tag
            // names the fragment in the activity's fragment manager.
            val dialog = TextDialog()
            dialog.arguments = bundleOf(
                "_TITLE" to context.getString(R.string.Remind),
                "text" to context.getString(R.string.your_phone_has_not_yet_set_up_fingerprint_or_facial_recognition),
                "_OK" to context.getString(R.string.Setting),
                "_CANCEL" to context.getString(R.string.Cancel),
            )
            dialog.setOnCancelClick {
                dialog.dismiss()
            }
            dialog.setOnOkClick {
                dialog.dismiss()
                // The dialog is dismissed first, then the general system settings screen opens
                // rather than a biometric-specific page.
                navigateToBiometricSettings(context)
            }
            dialog.show(context.supportFragmentManager,tag)
        }

        /**
         * 获取用户生物识别功能开关状态
         */
        fun getUserBiometricSwitch() : Boolean{
            // The switch is stored per user: the current user name comes from the default
            // preferences file and serves as the key inside the separate Contants.BIOMETRIC file.
            val userName = SPUtils.getInstance().getString("UserName").orEmpty()
            // With no saved user name there is no key, so the switch reads as off.
            if (userName.isEmpty()) return false
            return SPUtils.getInstance(Contants.BIOMETRIC).getBoolean(userName,false)
        }

        /**
         * 修改生物识别功能开关状态
         */
        fun updateUserBiometricSwitch(isChecked : Boolean){
            val userName = SPUtils.getInstance().getString("UserName").orEmpty()
            // Without a user name the change is dropped rather than stored under an empty key.
            if (userName.isEmpty()) return
            SPUtils.getInstance(Contants.BIOMETRIC).put(userName,isChecked)
        }

        /**
         * 前往设置画面开启指纹识别
         */
        private fun navigateToBiometricSettings(context: Context) {
            // 打开系统设置页面
            try {
                // Any exception from starting the settings activity, such as no activity handling
                // the action, is caught and shown as a toast instead of reaching the caller.
                val settingsIntent = Intent(Settings.ACTION_SETTINGS)
                context.startActivity(settingsIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                // 处理无法打开设置页面的情况
                FoxApp.instance().toast.toast( context.getString(R.string.unable_to_open_the_settings_page))
            }
        }
    }
}
