/*
 * Application subclass that, on creation, publishes itself as the static instance, configures
 * logging, toasts and crash recovery, initializes LitePal, empties the ParserService preferences,
 * restores BASE_URL and starts IoT and BLE setup.
 */
package com.valroto.chargingstation

import android.view.Gravity
import com.valroto.chargingstation.ui.login.ErrorLoginActivity
import com.valroto.chargingstation.util.IotInit
import com.valroto.chargingstation.util.MyActivityLifecycleCallbacks
import com.valroto.chargingstation.util.ToastUtils
import com.valroto.chargingstation.util.getFastBle
import kotlin.properties.Delegates
import me.goldze.mvvmhabit.base.BaseApplication
import me.goldze.mvvmhabit.crash.CaocConfig
import org.litepal.LitePalApplication
import com.blankj.utilcode.util.SPUtils
import io.reactivex.plugins.RxJavaPlugins
import com.blankj.utilcode.util.LogUtils

class FoxApp : BaseApplication() {
    lateinit var iotInit: IotInit
    val toast = ToastUtils()
    val lifecycle = MyActivityLifecycleCallbacks()

    override fun onCreate() {
        super.onCreate()
        // Set first so instance() works for code run later in onCreate; reading it before this
        // assignment throws.
        instance = this
        setApplication(this)
        LogUtils.getConfig().setSingleTagSwitch(false)
        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).setMode("dark")
        CaocConfig.Builder.create().enabled(true).minTimeBetweenCrashesMs(2000)
            .errorActivity(ErrorLoginActivity::class.java).apply()
        registerActivityLifecycleCallbacks(lifecycle)
        me.goldze.mvvmhabit.utils.ToastUtils.setGravity(Gravity.CENTER, 0, 0)

        //初始化数据库信息
        LitePalApplication.initialize(this)
        // init error handler
        RxJavaPlugins.setErrorHandler {
            // Errors RxJava cannot deliver are only printed here instead of going to the thread's
            // uncaught exception handler.
            it.printStackTrace()
        }
        SPUtils.getInstance("FoxApp")
        // Cleared on every launch, so nothing stored in the ParserService file survives a restart.
        SPUtils.getInstance(Contants.ParserService).clear()
        // Restores the host saved under URL_KEY, falling back to FOREIGN_URL when none was saved.
        Contants.BASE_URL = SPUtils.getInstance().getString(Contants.URL_KEY, Contants.FOREIGN_URL)

        iotInit = IotInit()
        getFastBle().init(this)
    }

    companion object {
        private var instance: FoxApp by Delegates.notNull<FoxApp>()

        @JvmStatic
        fun instance() = instance

    }
}
