/*
 * A single process-wide holder for a Boolean disconnect signal; because the field is a var,
 * observers on a replaced instance stop receiving values.
 */
package com.valroto.chargingstation.ble

import com.valroto.chargingstation.util.SingleLiveData

object BleDisConnectNotify {
    var notify: SingleLiveData<Boolean> = SingleLiveData()
}
