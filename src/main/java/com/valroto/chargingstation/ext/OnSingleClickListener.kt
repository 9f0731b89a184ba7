package com.valroto.chargingstation.ext

import android.view.View

/**
 * 点击监听者
 */
inline fun View.OnClickListener(crossinline v: (View) -> Unit) {
    // v runs only for clicks that OnSingleClickListener passes to onSingleClick.
    setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
            v(view)
        }
    })
}

/**
 * View.OnClickListener above, with the view as the first argument.
 */
@JvmName("onClickListenerOf")
inline fun OnClickListener(view: View, crossinline v: (View) -> Unit) = view.OnClickListener(v)

/**
 * Passes a click on only when 1500 ms have gone by since the last one passed, as
 * OnCheckBoxSingleClickListener does.
 */
abstract class OnSingleClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        if ((nowTime - lastClickTime) >= 1500) {
            lastClickTime = nowTime
            onSingleClick(v)
        }
    }

    abstract fun onSingleClick(view: View)
}
