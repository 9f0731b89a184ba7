/*
 * Base activity that ties a ViewBinding, a shared DialogViewModel, the global waiting dialog and
 * EventBus to the activity lifecycle. onCreate inflates the binding class found by reflection,
 * registers with EventBus, then calls the subclass hooks init, observe and onClick in that order
 * and wires the error, exception and BLE dialog observers. onPause, onResume and onRestart forward
 * to pause, resume and restart, and onDestroy tears down observers, EventBus and the dialog before
 * calling destroy. An error response with the token-invalid code and a BackFinish event both wipe
 * the stored tokens and login info and restart at LoginActivity in a fresh task.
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
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.dialog.GlobalDialogManager
import com.valroto.chargingstation.enum_.CodeEnum
import com.valroto.chargingstation.event.BackFinish
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.ui.login.LoginActivity
import com.valroto.chargingstation.util.StatusBarUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import me.goldze.mvvmhabit.base.AppManager
import com.blankj.utilcode.util.SPUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import java.lang.reflect.ParameterizedType

abstract class ViewBindingActivity<T : ViewBinding> : FragmentActivity() {

    /**
     * Reads the first type argument of the direct superclass, so a concrete activity must extend
     * ViewBindingActivity<SomeBinding> itself; an intermediate subclass without type arguments
     * makes the ParameterizedType cast throw.
     */
    private val bindingClass: Class<*> by lazy {
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    }

    @Suppress("UNCHECKED_CAST")
    val binding: T by lazy {
        // Calls the binding class's static inflate(LayoutInflater) with a null receiver; the first
        // access is setContentView in onCreate, so binding is usable from init onward.
        bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
    }

    val mDialogViewModel: DialogViewModel by viewModels()

    /**
     * 初始化
     */
    abstract fun init()

    /**
     * 数据监听
     */
    open fun observe() {
    }

    /**
     * 点击事件
     */
    open fun onClick() {
    }

    /**
     * 暂停页面可见
     */
    open fun pause() {
    }

    /**
     * 页面可见时
     */
    abstract fun resume()

    /**
     * 当前页面stop
     */
    open fun stop() {}

    /**
     * 当前页面restart
     */
    open fun restart() {}

    /**
     * 移除监听借口
     */
    open fun removeObservers() {}


    /**
     *  销毁
     */
    override fun destroy() {}
    /**
     * Forces fontScale to 1 so the system font size setting does not scale text in any subclass.
     */
    fun getConfigurationContext(context: Context): Context? {
        val configuration = context.resources.configuration
        // 设置字体大小的比例为1
        configuration.fontScale = 1f
        return context.createConfigurationContext(configuration)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context here applies the fixed font scale before any view is inflated.
        super.attachBaseContext(getConfigurationContext(newBase))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    /**
     * 获取TAG
     */
    fun tag(): String = this::class.java.simpleName

    /**
     * 子leBar的标题(带图标)
     */
    protected open fun setTitleBar(v: View?, title: String?, icon: Drawable?) {
        // The view must contain tv_title, iv_title and ll_back, otherwise the lookups below fail;
        // only a null view is skipped.
        if (v == null) {
            return
        }
        v.findViewById<TextView>(R.id.tv_title).text = title
        v.findViewById<ImageView>(R.id.iv_title).setImageDrawable(icon)
        v.findViewById<ImageView>(R.id.iv_title).visibility = View.VISIBLE
        setLlBack(v)
    }

    /**
     * 设置自定义leBar的右边图标
     */
    protected open fun setRightIv(v: View?, drawable: Drawable?, mListener: View.OnClickListener?) {
        if (v == null) {
            return
        }
        // Needs iv_right in the given view; a null listener leaves the icon visible but does
        // nothing on tap.
        v.findViewById<ImageView>(R.id.iv_right).setImageDrawable(drawable)
        v.findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
        v.findViewById<ImageView>(R.id.iv_right).setOnClickListener(mListener)
    }

    /**
     * 刷新边栏控件初始化
     */
    fun initRefreshLayout(refreshView: SmartRefreshLayout, refresh: () -> Unit = {}) {
        // Shows the waiting dialog, runs refresh, then ends the pull animation right after refresh
        // returns, without waiting for any async work it starts; the dialog stays until
        // dismissProgress is called.
        refreshView.setOnRefreshListener {
            showWaitingMessage()
            refresh.invoke()
            refreshView.finishRefresh()
        }
    }

    /**
     * Same as the icon variant but leaves iv_title untouched.
     */
    fun setTitleBar(v: View?, title: String?) {
        if (v == null) {
            return
        }
        v.findViewById<TextView>(R.id.tv_title).text = title
        setLlBack(v)
    }


    /**
     * Sets only the text and wires no back handler.
     */
    fun setTitleBarTitle(v: View?, title: String?) {
        if (v == null) {
            return
        }
        v.findViewById<TextView>(R.id.tv_title).text = title
    }

    private fun setLlBack(v: View) {
        val ll = v.findViewById<LinearLayout>(R.id.ll_back)
        // Tapping the back area closes this activity through AppManager.
        ll.OnClickListener {
            finishActivity()
        }
    }

    inline fun <reified T : Activity> Activity.startActivity(data: Bundle? = null, requestCode: Int? = 0) {
        val intent = Intent(this, T::class.java)
        if (data != null) intent.putExtras(data)
        // requestCode 0 (the default) starts normally, null returns without launching, and any
        // other value such as 5 calls startActivityForResult(intent, 5).
        when (requestCode) {
            0 -> startActivity(intent)

            null -> return
            else -> startActivityForResult(intent, requestCode)
        }
    }

    fun finishActivity(context: Activity = this) {
        AppManager.getAppManager().finishActivity(context)
    }

    /**
     * Toast提示
     */
    fun toast(msg: String) {
        FoxApp.instance().toast.toast(msg)
    }

    /**
     * 显示加载对话框
     */
    fun showWaitingMessage(openFinish: Boolean = false) {
        // When openFinish is true the lambda handed to the dialog manager finishes this activity;
        // otherwise it does nothing.
        GlobalDialogManager.showDialog(this) {
            if (openFinish) finishActivity()
        }
    }

    /**
     * 显示加载对话框
     */
    fun showWaitingMessage() {
        // Calls without arguments resolve to this overload rather than the defaulted one, so
        // initRefreshLayout and the BLE observer get an empty callback.
        GlobalDialogManager.showDialog(this) {
        }
    }

    /**
     * 显示加载对话框
     */
    fun setWaitingMessageText(msg:String, openFinish: Boolean = false,goHome:Boolean=false){
        // Shows the dialog with msg as its text and an empty callback.
        GlobalDialogManager.showDialog(this, msg) {
        }
    }

    /**
     * 隐藏对话框
     */
    fun dismissProgress(){
        GlobalDialogManager.dismissDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is required for backLogin to receive BackFinish, and must be undone in
        // onDestroy.
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        StatusBarUtils.setFullScreen(this, true)
        GlobalDialogManager.initDialog()
        init()
        observe()
        onClick()
        //错误信息提醒
        mDialogViewModel.showErrorData.observe(this, { responseBean ->
            toast(responseBean.msg)
            // On the token-invalid code, stored tokens and login info are cleared and
            // LoginActivity starts with NEW_TASK and CLEAR_TASK, dropping every activity in the
            // current task.
            if (responseBean.code == CodeEnum.TOKEN_INVALID.key) {
                //Token失效
                SPUtils.getInstance().put("accessToken", "")
                SPUtils.getInstance().put("expiresTime", 0L)
                SPUtils.getInstance().put("refreshToken", "")
                SPUtils.getInstance().remove("user_login_info")
                val intent = Intent(this, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        })
        mDialogViewModel.showExceptionData.observe(this, { throwable ->
            dismissProgress()
            // A throwable without a message only hides the dialog and shows no toast.
            if (throwable.message == null) {
                return@observe
            }
            toast(throwable.message ?: "")
        })

        // true shows the waiting dialog, false hides it.
        BleUtils.dismissDialog.observe(this) {
            if (it)
                showWaitingMessage()
            else dismissProgress()
        }
    }

    override fun onDestroy() {
        dismissProgress()
        mDialogViewModel.showErrorData.removeObservers(this)
        mDialogViewModel.showExceptionData.removeObservers(this)
        // Subclass observers are released through the removeObservers hook next.
        BleUtils.dismissRefresh.removeObservers(this)
        removeObservers()
        ToastUtils.cancel()
        EventBus.getDefault().unregister(this)
        GlobalDialogManager.cleanUp()
        super.onDestroy()
        // The destroy hook runs after super.onDestroy, so the activity is already destroyed when
        // it runs.
        destroy()
    }

    //设置软键盘的隐藏范围
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Returns true only for an EditText touched outside its window bounds; e.g. one at (100,
        // 200) sized 300 by 50 keeps touches with 100 < x < 400 and 200 < y < 250, and edge pixels
        // count as outside.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false
            } else {
                //使EditText触发一次失去焦点事件
                v.setFocusable(false);
                // Clearing focusable drops focus, and re-enabling focusableInTouchMode lets the
                // next touch focus it again.
                v.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed and closes only this activity through AppManager.
        return if (keyCode === KeyEvent.KEYCODE_BACK) {
            finishActivity()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // The dialog is hidden before the pause hook so it does not outlive the visible page.
        dismissProgress()
        pause()
    }

    override fun onResume() {
        super.onResume()
        // resume is abstract, so every subclass must implement it.
        resume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        restart()
    }

    /**
     * Delivered on the main thread to every registered instance; it performs the same token reset
     * and login restart as the token-invalid error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun backLogin(backFinish: BackFinish) {
        //Token失效
        SPUtils.getInstance().put("accessToken", "")
        SPUtils.getInstance().put("expiresTime", 0L)
        SPUtils.getInstance().put("refreshToken", "")
        SPUtils.getInstance().remove("user_login_info")
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

}
