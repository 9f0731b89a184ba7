package com.valroto.chargingstation.util

import androidx.lifecycle.MutableLiveData

/**
 * A small in-process bus: each key has one LiveData that publish posts to.
 */
object LiteBus {
    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @Synchronized
    private fun channel(key: String): MutableLiveData<Any?> = channels.getOrPut(key) { MutableLiveData() }

    fun <T> publish(key: String, value: T? = null) {
        channel(key).postValue(value)
    }
}
