/*
 * Upload reply carrying only the order number; @Keep preserves its name.
 */
package com.valroto.chargingstation.entity

import androidx.annotation.Keep

@Keep
class OrderUploadResult {
    var orderNo : String? = null
}
