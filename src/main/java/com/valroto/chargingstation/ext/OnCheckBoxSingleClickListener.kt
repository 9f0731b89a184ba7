/*
 * Drops clicks until 1500 ms have passed since the last accepted one; ignored clicks leave
 * lastClickTime unchanged. Each accepted click re-enables the CheckBox, then calls onSingleClick.
 */
package com.valroto.chargingstation.ext

import android.view.View
import android.widget.CheckBox

abstract class OnCheckBoxSingleClickListener(checkBox: CheckBox) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val cb = checkBox
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        if ((nowTime - lastClickTime) >= 1500) {
            lastClickTime = nowTime
            cb.isEnabled = true
            onSingleClick(v)
        }
    }

    protected abstract fun onSingleClick(view: View)

}
