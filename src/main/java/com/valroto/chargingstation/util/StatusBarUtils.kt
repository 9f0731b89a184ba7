/*
 * Configures the status bar of an activity's or a dialog's window: its background colour, whether
 * it draws behind content, and whether its icons are light or dark. The setFullScreen overloads
 * lay the content out under the bar and take their colour from flags. The setWindowStatusBarColor
 * variants resolve a colour resource and log any exception instead of throwing.
 */
package com.valroto.chargingstation.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

object StatusBarUtils {

    /**
     * 设置fragment内全面屏状态栏颜色
     */
    fun setFullScreen(
        activity: Activity,
        isDark: Boolean
    ) {
        // statusBarColor is only honoured when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and the
        // translucent flag is cleared, so both steps run before the colour is assigned.
        val window = activity.window
        //清除透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Both branches replace the whole systemUiVisibility value, so any other UI flags set
        // earlier on this decor view are dropped.
        if (isDark) {
            //黑色文字(浅色)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            //白色文字(深色)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        //设置状态栏颜色
        window.statusBarColor = if (isDark) Color.WHITE else Color.TRANSPARENT
    }

    fun setWindowStatusBarColor(
        activity: Activity,
        colorResId: Int
    ) {
        try {
            val window: Window = activity.getWindow()
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Resources.getColor(int) resolves the colour without the activity theme.
            val color = activity.getResources().getColor(colorResId)
            window.statusBarColor = color

            // Only exact opaque white (0xFFFFFFFF) gets dark icons. Any other colour, even a light
            // grey, resets the flags to SYSTEM_UI_FLAG_VISIBLE, which also clears the
            // layout-fullscreen flag that setFullScreen sets.
            if (color == Color.WHITE) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_VISIBLE
            }
        } catch (e: Exception) {
            // A missing resource is only logged, and the flag added above stays applied.
            e.printStackTrace()
        }
    }

    /**
     * 设置fragment内全面屏状态栏颜色
     */
    fun setFullScreen(
        activity: Activity,
        isDark: Boolean,
        isWhite: Boolean
    ) {
        val window = activity.window
        //清除透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (isDark) {
            //黑色文字(浅色)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            //白色文字(深色)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        //设置状态栏颜色
        if (isWhite) {
            window.statusBarColor = Color.WHITE
        } else {
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    fun setWindowStatusBarColor(dialog: Dialog, colorResId: Int) {
        try {
            val window = dialog.window
            // dialog.window is nullable, so a null window throws here and the catch below logs it.
            // This variant never changes the icon flags.
            window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = dialog.context.resources.getColor(colorResId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
