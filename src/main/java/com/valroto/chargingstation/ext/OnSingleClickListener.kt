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
