/*
 * Base activity for charger screens that talk to the device over BLE or a network socket, with the
 * mode chosen by BleUtils.INTO being "ble" or "net". onCreate inflates the binding by reflection
 * from the generic argument and registers with EventBus and ObserverManager. It then calls init,
 * observe and onClick in that order, and attaches LiveData observers for request errors, the
 * waiting dialog and BLE disconnects. onDestroy undoes those registrations before calling destroy,
 * and the other lifecycle callbacks forward to empty open hooks. A token-invalid error or a
 * BackFinish event clears the stored login and restarts the task at LoginActivity.
 */
package com.valroto.chargingstation.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.UiThread
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.MainActivity
import com.valroto.chargingstation.R
import com.valroto.chargingstation.ble.BleDisConnectNotify
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.ble.FastBleUtils
import com.valroto.chargingstation.ble.ObserverListener
import com.valroto.chargingstation.ble.ObserverManager
import com.valroto.chargingstation.dialog.GlobalDialogManager
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.RunChargerData
import com.valroto.chargingstation.enum_.ChargerModel
import com.valroto.chargingstation.enum_.CodeEnum
import com.valroto.chargingstation.event.BackFinish
import com.valroto.chargingstation.event.WebSocketConnect
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.ui.charger.DeviceActivity
import com.valroto.chargingstation.ui.login.LoginActivity
import com.valroto.chargingstation.util.OnSingleClickListener
import com.valroto.chargingstation.util.StatusBarUtils
import com.valroto.chargingstation.util.WsUtils
import com.mt.iot.enums.GunStatusEnum
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.ParameterizedType
import com.blankj.utilcode.util.SPUtils
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BleViewBindingActivity<T : ViewBinding> : FragmentActivity(), ObserverListener {
    /**
     * Reads the first type argument of the direct superclass, so a subclass must extend
     * BleViewBindingActivity<SomeBinding> with a concrete binding type; otherwise one of the casts
     * throws on first use.
     */
    private val bindingClass: Class<*> by lazy {
        val type = javaClass.genericSuperclass as ParameterizedType
        type.actualTypeArguments[0] as Class<*>
    }

    // Inflates the concrete ViewBinding type given as the generic argument
    @Suppress("UNCHECKED_CAST")
    val binding: T by lazy {
        // inflate(LayoutInflater) is the static method on generated binding classes, so it is
        // invoked with a null receiver; the first access happens in onCreate through
        // setContentView.
        bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as T
    }

    val mDialogViewModel by viewModels<DialogViewModel>()

    /**
     * Stays null in "net" mode; in "ble" mode initConnectDialog builds it once and the disconnect
     * observer reuses it.
     */
    var connectDialog: TextDialog? = null

    /**
     * 完成注入之后的初始化,显示
     */
    abstract fun init()

    /**
     * Linear search by string equality; for ["a", "b"] and check "b" it returns true, and an empty
     * list returns false.
     */
    fun checkVersion(checkVersion: ArrayList<String>, check: String): Boolean {
        if (checkVersion.size == 0) {
            return false
        } else {
            for (x in checkVersion) {
                if (x == check) return true
            }
        }
        return false
    }

    fun setTitleBar(view: View?, title: String?) {
        if (view == null) return
        view.findViewById<TextView>(R.id.tv_title).text = title
        setLlBack(view)
    }

    fun showWaitingMessage(openFinish: Boolean = false) {
        // The callback given to GlobalDialogManager finishes this activity only when openFinish is
        // true.
        GlobalDialogManager.showDialog(this, callBack = {
            if (openFinish) {
                finishActivity()
            }
        })
    }

    fun showWaitingMessage(callBack: () -> Unit) {
        GlobalDialogManager.showDialog(this, callBack = callBack)
    }

    protected open fun setTitleBar(view: View?, title: String?, drawable: Drawable?) {
        if (view == null) return
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<ImageView>(R.id.iv_title).setImageDrawable(drawable)
        view.findViewById<ImageView>(R.id.iv_title).visibility = View.VISIBLE
        setLlBack(view)
    }

    /**
     * Same search as the overload above but over BleUtils.function, where both null and empty give
     * false.
     */
    fun checkVersion(check: String): Boolean {
        val versions = BleUtils.function
        if (versions == null) {
            return false
        } else if (versions.size == 0) {
            return false
        } else {
            for (x in versions) {
                if (x == check) return true
            }
        }
        return false
    }

    protected open fun setRightIv(view: View?, drawable: Drawable?, mListener: View.OnClickListener?) {
        if (view == null) return
        view.findViewById<ImageView>(R.id.iv_right).setImageDrawable(drawable)
        view.findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.iv_right).setOnClickListener(mListener)
    }

    /**
     * 关闭当前的界面 传入Context的参数
     * 如果不传入，默认是当前的page
     */
    fun finishActivity(context: Activity = this) {
        AppManager.getAppManager().finishActivity(context)
    }

    /**
     * requestCode 0, the default, starts normally; any other non-null code such as 5 calls
     * startActivityForResult(intent, 5); null starts nothing.
     */
    inline fun <reified T : Activity> Activity.startActivity(data: Bundle? = null, requestCode: Int? = 0) {
        val intent = Intent(this, T::class.java)
        if (data != null) intent.putExtras(data)
        if (requestCode == 0) {
            startActivity(intent)
        } else if (requestCode != null) {
            startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclass init runs only after the content view, ObserverManager registration and dialog
        // manager set-up, so it can use binding and dialogs; observe and onClick then run after
        // init.
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        StatusBarUtils.setFullScreen(this, true)
        ObserverManager.instance.add(this)
        GlobalDialogManager.initDialog()
        init()
        observe()
        onClick()

        // 网路请求错误的观察者数据
        mDialogViewModel.showErrorData.observe(this) {
            // Every request error is toasted; only the token-invalid code goes on to log out.
            toast(it.msg)
            //token不对前往登录界面
            if (it.code == CodeEnum.TOKEN_INVALID.getKey()) {
                // Clears the same login keys as backLogin; CLEAR_TASK with NEW_TASK leaves
                // LoginActivity as the only activity in the task.
                SPUtils.getInstance().put("accessToken", "")
                SPUtils.getInstance().put("expiresTime", 0L)
                SPUtils.getInstance().put("refreshToken", "")
                SPUtils.getInstance().remove("user_login_info")
                val intent = Intent(this, LoginActivity::class.java)
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                startActivity(intent)
            }
        }
        /**
         * 网络请求 异常捕获
         */
        mDialogViewModel.showExceptionData.observe(this) { e ->
            dismissProgress()
            // With a null message the progress dialog is still dismissed, but no toast is shown.
            if (e.message == null) return@observe
            toast(e.message ?: "")
        }


        /**
         * 显示或关闭dialog
         */
        BleUtils.dismissDialog.observe(this) {
            // true shows the waiting dialog and false dismisses it.
            if (it) {
                showWaitingMessage()
            } else {
                dismissProgress()
            }
        }
        // 断开连接时提示重新连接
        BleDisConnectNotify.notify.call()
        BleDisConnectNotify.notify.observe(this) {
            // Only a true value triggers the reconnect prompt; null and false are ignored.
            if (it == null || !it) return@observe
            dismissProgress()
            // The dialog is built on the first disconnect; an existing one that is already added is
            // not shown again.
            if (connectDialog == null) {
                initConnectDialog()
            } else {
                if (connectDialog?.isAdded == true) return@observe
            }
            connectDialog?.show(supportFragmentManager, getString(R.string.Connect_again))
        }
        // In "net" mode connectDialog is null and initConnectDialog refuses to build one, so the
        // show call above is skipped by the safe call.
        if (BleUtils.INTO == "ble") {
            initConnectDialog()
        } else connectDialog = null
    }

    open fun observe() {}
    open fun onClick() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun getConfigurationContext(context: Context): Context {
        val configuration = context.resources.configuration
        // keep the font size independent of the system font scale
        configuration.fontScale = 1.0f

        // Applied in attachBaseContext, so the fixed scale is in place before any layout is
        // inflated.
        return context.createConfigurationContext(configuration)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(getConfigurationContext(newBase))
    }

    private fun setLlBack(view: View) {
        // The back row inside the title bar view finishes this activity.
        view.findViewById<LinearLayout>(R.id.ll_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    finishActivity()
                }
            })
    }

    fun setWaitingMessageText(msg: String? = null, openFinish: Boolean = false, goHome: Boolean = false) {
        // goHome starts MainActivity first and openFinish then finishes this one; connectHandler
        // sets both.
        GlobalDialogManager.showDialog(this, msg, callBack = {
            if (goHome) startActivity(Intent(this, MainActivity::class.java))
            if (openFinish) finishActivity()
        })
    }

    private fun upDateDialogText(msg: String) {
        GlobalDialogManager.updateText(msg)
    }

    @UiThread
    fun toast(msg: String, isShort: Boolean = true) = FoxApp.instance().toast.toast(msg, isShort)

    private fun removeThisObserver() {
        // Detaches every observer this owner may hold on the shared BleUtils, BleDisConnectNotify
        // and view model LiveData.
        BleUtils.dismissDialog.removeObservers(this)
        mDialogViewModel.showErrorData.removeObservers(this)
        mDialogViewModel.showExceptionData.removeObservers(this)
        BleUtils.dismissRefresh.removeObservers(this)
        BleDisConnectNotify.notify.removeObservers(this)
    }

    open fun removeObservers() {}

    override fun onDestroy() {
        dismissProgress()
        // Subclass observers are removed before the base ones, and destroy() runs only after
        // super.onDestroy.
        removeObservers() // remove viewModel data observe
        removeThisObserver() // remove BleUtils observe
        EventBus.getDefault().unregister(this)
        ToastUtils.cancel()
        ObserverManager.instance.remove(this)
        GlobalDialogManager.cleanUp()
        super.onDestroy()
        destroy()
    }

    override fun destroy() {}
    override fun onPause() {
        super.onPause()
        dismissProgress() // cancel the page waiting dialog
        pause()
    }

    open fun pause() {}

    override fun onStop() {
        super.onStop()
        stop()
    }

    open fun stop() {}

    override fun onRestart() {
        super.onRestart()
        restart()
    }

    open fun restart() {}

    override fun onResume() {
        super.onResume()
        resume()
    }

    open fun resume() {}
    fun dismissProgress() {
        GlobalDialogManager.dismissDialog(this)
    }

    /**
     * 返回上一层。
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and only finishes the page, without the disconnect that back()
        // performs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun back() {
        // Closes whichever link the current mode uses before finishing.
        if (BleUtils.INTO == "ble") FastBleUtils.disConnect()
        else WsUtils.closeConnect(this)
        finishActivity()
    }

    /**
     * 创建一个带有refresh的组件
     * @param refreshView SmartRefreshLayout的实例
     * @param refresh 触发Refresh的回调
     */
    fun initRefreshLayout(refreshView: SmartRefreshLayout, refresh: () -> Unit = {}) {
        refreshView.setOnRefreshListener {
            showWaitingMessage()
            refresh()
            // finishRefresh runs right after refresh() returns, so the pull animation ends while
            // the waiting dialog stays until something dismisses it.
            refreshView.finishRefresh()
        }
    }

    fun tag(): String = javaClass.simpleName
    /**
     * True only when the mode is Controlled or DirectCharging and the gun status is FREE.
     */
    fun initCheck() = (BleUtils.chargingMode == ChargerModel.Controlled || BleUtils.chargingMode == ChargerModel.DirectCharging) && BleUtils.workStatus == GunStatusEnum.FREE
    fun intoConnect() {
        // BleUtils is initialised before the dialog is built and the connection is started.
        BleUtils.init()
        if (BleUtils.INTO == "ble") initConnectDialog()
        connectHandler()
    }

    fun initConnectDialog() {
        // Builds the dialog at most once, and only in "ble" mode.
        if (connectDialog != null) return
        if (BleUtils.INTO != "ble") return
        val dialog = TextDialog()
        dialog.arguments = Bundle().apply {
            putString("_TITLE", getString(R.string.Remind))
            putString("text", getString(R.string.Connect_again))
            putString("_OK", getString(R.string.Confirm))
            putString("_CANCEL", getString(R.string.Cancel))
        }
        // Cancel opens MainActivity without finishing this activity.
        dialog.setOnCancelClick {
            dialog.dismiss()
            startActivity(Intent(this, MainActivity::class.java))
        }
        dialog.setOnOkClick {
            dialog.dismiss()
            // Outside DeviceActivity, OK opens it with into "ble" and isDisConnect true and
            // finishes this page; inside DeviceActivity it reconnects in place.
            if (AppManager.getAppManager().currentActivity() !is DeviceActivity) {
                val bundle = Bundle().apply {
                    putString("into", "ble")
                    putBoolean("isDisConnect", true)
                }
                startActivity(Intent(this, DeviceActivity::class.java).putExtras(bundle))
                finishActivity()
            } else {
                connectHandler()
            }
        }
        connectDialog = dialog
    }

    fun connectHandler() {
        // Both flags are true, so when the dialog's callback fires, MainActivity is started and
        // this page finishes; with a null handler no connection is attempted and only the dialog
        // shows.
        setWaitingMessageText(getString(R.string.Establish_connection), true, true)
        BleUtils.handler?.initConnect(this) {
            upDateDialogText(getString(R.string.Connected_waiting_for_device_data))
        }
    }

    /**
     * 重写接口
     */
    override fun chargerManager(data: RunChargerData) {
        // Delegates to the default in ObserverListener; subclasses can override it to handle
        // charger data.
        super.chargerManager(data)
    }

    override fun statusDataManage(gse: GunStatusEnum, model: ChargerModel) {
        // Delegates to the default in ObserverListener.
        super.statusDataManage(gse, model)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun connect(event: WebSocketConnect) {
        // In "net" mode, a websocket connect event updates the dialog text and sends the subscribe
        // message; in "ble" mode it is ignored.
        if (BleUtils.INTO == "net") {
            upDateDialogText(getString(R.string.Connected_waiting_for_device_data))
            WsUtils.sendWsToSubscribe("subscribe")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun backLogin(backFinish: BackFinish) {
        SPUtils.getInstance().put("accessToken", "")
        SPUtils.getInstance().put("expiresTime", 0L)
        SPUtils.getInstance().put("refreshToken", "")
        SPUtils.getInstance().remove("user_login_info")
        val intent = Intent(this, LoginActivity::class.java)
        intent.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(intent)
    }

    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Returns true for a touch outside the EditText's window bounds, with strict comparisons;
        // for a field at left 100, top 200, 300 wide and 80 high, a touch at x 50 or exactly x 100
        // is outside. The view's focusable flags are changed only in that case.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            if (!(event.x > left && event.x < right
                        && event.y > top && event.y < bottom)
            ) {
                v.isFocusable = false
                v.isFocusableInTouchMode = true
                return true
            }
        }
        // 如果焦点不是EditText则忽略
        return false
    }
}
