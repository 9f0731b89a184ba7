package com.valroto.chargingstation.util

import android.widget.TextView
import com.alibaba.fastjson2.JSON
import com.valroto.chargingstation.R
import java.util.Locale
import com.clj.fastble.BleManager

/**
 * Returns the shared BleManager instance; every caller gets the same one.
 */
public fun getFastBle(): BleManager {
    return BleManager.getInstance()
}

/**
 * The same instance as getFastBle(), read as a property.
 */
val fastBle: BleManager @JvmName("fastBle") get() = getFastBle()

/**
 * Serializes any receiver to a JSON string with fastjson2.
 */
public fun Any.toJson(): String {
    return JSON.toJSONString(this)
}

/**
 * The blue action look: white text on blue when [filled], else blue text. The view stays clickable.
 */
fun TextView.blueStyle(filled: Boolean) {
    setBackgroundColor(if (filled) context.getColor(R.color._0085CA) else android.graphics.Color.TRANSPARENT)
    setTextColor(if (filled) android.graphics.Color.WHITE else context.getColor(R.color._0085CA))
}

/**
 * A share of 0..1 as a ProgressBar value of 0..100.
 */
fun bleProgress(progress: Float): Float = progress * 100f

/**
 * Formats with [decimal] digits after the point.
 */
fun Float.setDecimal(decimal: Int): String = String.format(Locale.US, "%.${decimal}f", this)
