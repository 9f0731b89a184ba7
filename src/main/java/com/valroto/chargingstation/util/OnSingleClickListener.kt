package com.valroto.chargingstation.util

import android.view.View

/**
 * Passes a click on only when 1500 ms have gone by since the last one passed.
 */
abstract class OnSingleClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        if ((nowTime - lastClickTime) >= 1500) {
            lastClickTime = nowTime
            onSingleClick(v)
        }
    }

    abstract fun onSingleClick(view: View?)
}
