/*
 * Base fragment that inflates its generated view binding by reflection, holds it only between
 * onCreateView and onDestroyView, and runs the subclass hooks in a fixed order once the view
 * exists. It also wires up shared observers. Errors from the dialog view model are shown as
 * toasts, and a token-invalid code clears the stored login and restarts at the login screen. A BLE
 * flag opens or closes the global waiting dialog.
 */
package com.valroto.chargingstation.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.dialog.GlobalDialogManager
import com.valroto.chargingstation.enum_.CodeEnum
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.ui.login.LoginActivity
import me.goldze.mvvmhabit.base.AppManager
import com.blankj.utilcode.util.SPUtils
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * Fragment基类
 */
abstract class ViewBindingFragment<T : ViewBinding> : Fragment() {
    private var _binding: T? = null
    /**
     * Throws before onCreateView and after onDestroyView, so any access from a callback that
     * outlives the view fails loudly.
     */
    protected val binding: T
        get() = _binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")

    val mDialogViewModel: DialogViewModel by viewModels()

    // 使用反射获取 T 的实际类型
    private val bindingClass: Class<*> by lazy {
        // This handles a subclass that extends a non-generic intermediate class. Only one extra
        // level is checked, and the first type argument must be the binding class.
        var superclass = javaClass.genericSuperclass
        if (superclass !is ParameterizedType && superclass is Class<*>) {
            superclass = superclass.genericSuperclass
        }
        (superclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    }

    // 获取参数为 (LayoutInflater, ViewGroup, Boolean) 的 inflate 方法
    private val inflateMethod: Method by lazy {
        // Looks up the static inflate method of the generated binding class, so the call fails if
        // T has no three-argument inflate.
        bindingClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
    }

    /**
     * The method is static, so Java reflection ignores the receiver. attachToParent is false
     * because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = (inflateMethod.invoke(this, layoutInflater, container, false) as T).apply {
        // The binding is stored before root is returned, so binding is usable in onViewCreated.
        _binding = this
    }.root


    /**
     * 初始化参数（view及数据）
     */
    abstract fun init()

    /**
     * 绑定监听事件
     */
    open fun onClick() {}

    /**
     * 图层finish
     */
    fun finishActivity() {
        AppManager.getAppManager().finishActivity(requireActivity())
    }

    /**
     * 启动指定Activity
     */
    inline fun <reified T : Activity> Activity.startActivity(
        data: Bundle? = null,
        requestCode: Int? = 0
    ) {
        val intent = Intent(this, T::class.java)
        if (data != null) {
            intent.putExtras(data)
        }
        // The default 0 starts the activity normally. Any other non-null code starts it for a
        // result, and null launches nothing.
        if (requestCode != 0) {
            if (requestCode != null) {
                startActivityForResult(intent, requestCode)
            }
        } else {
            startActivity(intent)
        }
    }

    @UiThread
    open fun toast(msg: String) {
        FoxApp.instance().toast.toast(msg)
    }

    /**
     * 等待弹窗
     */
    fun showWaitingMessage(openFinish: Boolean = false) {
        // The dialog manager gets a callback that finishes the host activity only when openFinish
        // is true.
        GlobalDialogManager.showDialog(requireActivity()) {
            if (openFinish) {
                finishActivity()
            }
        }
    }

    /**
     * 关闭等待弹窗
     */
    fun dismissProgress() {
        GlobalDialogManager.dismissDialog(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dialogs are initialised before init(), so subclass setup can already show the waiting
        // dialog.
        GlobalDialogManager.initDialog()
        // Views are set up first, then listeners, then subclass observers.
        init()
        onClick()
        observe()

        // The view lifecycle is the owner, so these observers stay active until the view
        // is destroyed.
        mDialogViewModel.showErrorData.observe(viewLifecycleOwner) {
            toast(it.msg)
            // If the code matches the token-invalid key, the stored tokens and login info are
            // wiped. CLEAR_TASK with NEW_TASK then makes login the only activity in the task.
            if (it.code.equals(CodeEnum.TOKEN_INVALID.key)) {
                SPUtils.getInstance().put("accessToken", "")
                SPUtils.getInstance().put("expiresTime", 0L)
                SPUtils.getInstance().put("refreshToken", "")
                SPUtils.getInstance().remove("user_login_info")
                val intent = Intent(requireActivity(), LoginActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
        mDialogViewModel.showExceptionData.observe(viewLifecycleOwner) {
            // A null message shows no toast; the progress dialog closes either way.
            dismissProgress()
            if (it.message == null) return@observe
            toast(it.message ?: "")
        }
        BleUtils.dismissDialog.observe(viewLifecycleOwner) {
            if (it) {
                // A true value shows the waiting dialog, and false closes it.
                showWaitingMessage()
            } else {
                dismissProgress()
            }
        }
    }

    open fun observe() {}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // The global dialog state is cleaned up before the superclass teardown. The subclass
        // removeObservers hook runs last.
        GlobalDialogManager.cleanUp()
        super.onDestroy()
        removeObservers()
    }

    override fun onStop() {
        super.onStop()
    }

    open fun removeObservers() {

    }

}
