/*
 * Tracks a count of pending requests, plus the latest server error and exception, as LiveData that
 * loadHttp writes and observers react to.
 */
package com.valroto.chargingstation.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.LogUtils

class DialogViewModel : ViewModel() {

    var multiRequest = MutableLiveData<Int>()

    fun multiRequestValue():Int? {
        return multiRequest.value
    }
    fun setMultiRequest(int:Int) {

        LogUtils.i("------------ set request: "+int)
        this.multiRequest.value = int
    }
    fun addRequest() {

        LogUtils.i("------------ add request: "+multiRequest.value)
        multiRequest.value = multiRequest.value!!.plus(1)

    }
    /**
     * Counts down, but stores null instead of zero once the count would reach zero or below; for
     * example 3 becomes 2, and 1 becomes null.
     */
    fun delRequest() {
        if(multiRequest.value!!.minus(1)<=0){
            multiRequest.value = null
        }
        else{
            multiRequest.value =multiRequest.value!!.minus(1)
        }
        LogUtils.i("------------ del request: "+multiRequest.value)
    }

    var showErrorData = MutableLiveData<BaseResponse<*>>()
    var showExceptionData = MutableLiveData<Throwable>()

}
