/*
 * Sets an OnCheckBoxSingleClickListener bound to this CheckBox as its click listener.
 */
package com.valroto.chargingstation.ext

import android.view.View
import android.widget.CheckBox

inline fun CheckBox.onCheckBoxClickListener(crossinline v: (View) -> Unit) {
    setOnClickListener(object : OnCheckBoxSingleClickListener(this){
        override fun onSingleClick(view: View) {
        }

    })
}
