/*
 * Runs a suspending API call on the IO dispatcher and delivers its outcome to callbacks on the
 * main thread. loadHttp launches the work, handleResponse treats errorCode 200 as success and
 * anything else as failure, and handleException turns thrown errors into messages. A 403 refreshes
 * the tokens held in SPUtils and ApiManager. A given DialogViewModel receives failures in
 * showErrorData or showExceptionData, and a server error also lowers its request count.
 */
package com.valroto.chargingstation.request

import android.text.TextUtils
import android.util.Log

import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.entity.LoginModel
import com.valroto.chargingstation.entity.RefreshTokenRequest
import com.valroto.chargingstation.event.BackFinish

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import retrofit2.HttpException

import com.blankj.utilcode.util.SPUtils

fun defaultErrorHandler(code: String, msg: String) {
    Log.e("loadHttp", "Error: $code, $msg")
}

private fun handleException(e: Exception, mDialogViewModel: DialogViewModel?) {
    // Known network failures map to localized strings; an HTTP 404 yields a null message, other
    // HTTP errors give their status message, and anything else gives the exception's own message.
    val msg = when (e) {
        is UnknownHostException -> FoxApp.instance().getString(R.string.unable_to_connect_to_server)
        is ConnectException -> FoxApp.instance().getString(R.string.connection_rejected_please_check_network_settings)
        is SocketTimeoutException -> FoxApp.instance().getString(R.string.connection_timeout_please_try_again_later)
        is HttpException -> if (e.code() == 404) null else e.message()
        else -> e.message
    }
    mDialogViewModel?.showExceptionData?.value = java.lang.Exception(msg)
}

private fun <T> handleResponse(
    response: BaseResponse<T>,
    mDialogViewModel: DialogViewModel?,
    response1: (BaseResponse<T>) -> Unit,
    error1: (String, String) -> Unit
) {
    if (response.errorCode != 200) {

        when (response.errorCode) {
            403 -> {
                // Refreshes the tokens with a synchronous call on a background thread. The original
                // request is not retried, and neither the response nor the error callback runs.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // execute() blocks until the refresh call returns, which is why this runs
                        // on the IO dispatcher; the stored refresh token is sent as it is.
                        val loginResponse = ApiManager.api.refreshToken(RefreshTokenRequest(SPUtils.getInstance().getString("refreshToken"))).execute().body()
                        val code = loginResponse?.errorCode
                        if (code != null && code == 200) {
                            // The refresh result's data is cast to LoginModel, so a payload of
                            // another type throws here and is caught below.
                            val loginModel: LoginModel = loginResponse!!.data as LoginModel
                            val accessToken = loginModel.accessToken
                            val expiresTime = loginModel.expiresTime
                            val refreshToken = loginModel.refreshToken
                            SPUtils.getInstance().put("accessToken",accessToken)
                            SPUtils.getInstance().put("expiresTime",expiresTime)
                            SPUtils.getInstance().put("refreshToken",refreshToken)
                            // ApiManager is updated alongside the preferences so both hold the
                            // same tokens.
                            ApiManager.token = loginModel.accessToken
                            ApiManager.expiresTime = loginModel.expiresTime
                            ApiManager.refreshToken = loginModel.refreshToken
                        } else {
                            // A failed refresh posts BackFinish on the main thread for subscribers
                            // to act on.
                            withContext(Dispatchers.Main) { EventBus.getDefault().post(BackFinish()) }
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) { handleException(e, mDialogViewModel) }
                    }
                }
            }
            else -> {
                // An empty or null server message falls back to a fixed English text.
                val msg = if (TextUtils.isEmpty(response.msg)) "Server connection failed!" else response.msg
                if (mDialogViewModel != null){
                    BleUtils.dismissDialog.postValue(false)
                    mDialogViewModel.showErrorData.value = response
                    // delRequest dereferences the count with !!, so it is only called while a
                    // count is set.
                    if(mDialogViewModel.multiRequest.value!=null){

                        mDialogViewModel.delRequest()
                    }
                }
                // The callback receives response.code, which is a separate field from the
                // errorCode checked above.
                error1(response.code, msg)
                BleUtils.dismissRefresh.postValue(true)
                FoxApp.instance().toast.toast(msg)
            }
        }


    } else {
        // On success, the success callback gets the response with its data never null.
        if (response.data == null) {
            response.data = "" as T// a missing body is passed on as an empty string
        }
        response1(response)
    }
}

fun <T> CoroutineScope.loadHttp(mDialogViewModel: DialogViewModel? = null,
                                start: (() -> Unit)? = null,
                                /** 请求体 */
                                request: suspend CoroutineScope.() -> BaseResponse<T>,
                                /** 请求成功回调 */
                                success: (BaseResponse<T>) -> Unit,
                                /** 请求异常回调 */
                                error: (code:String,mes:String) -> Unit = ::defaultErrorHandler,
                                /** 请求结束 */
                                complete: () -> Unit = {}) {
    // Launched on Main so that start, the callbacks, complete and the LiveData value setters run on the
    // main thread; only request runs on IO.
    launch(Dispatchers.Main) {
        // start runs inside the try, so an exception it throws is handled like a failed request
        // and the request is then skipped.
        try {
            start?.invoke()
            // The request block runs on IO, and its result comes back to the main dispatcher
            // before it is examined.
            val requestDeferred = withContext(Dispatchers.IO) { request() }
            handleResponse(requestDeferred, mDialogViewModel, success, error)
        } catch (e: Exception) {
            handleException(e, mDialogViewModel)
        } finally {
            // complete runs after success, a server error or an exception alike.
            complete()
        }
    }
}

/**
 * Shorthand without a start callback; complete keeps its default no-op.
 */
fun <T> CoroutineScope.loadHttp(mDialogViewModel: DialogViewModel?, request: suspend CoroutineScope.() -> BaseResponse<T>, success: (BaseResponse<T>) -> Unit,
                                error: (code:String,mes:String) -> Unit = ::defaultErrorHandler) = loadHttp(mDialogViewModel, null, request, success, error)

/**
 * Non-extension form that takes the scope explicitly; the JvmName keeps its JVM signature apart
 * from the extension overload above, which compiles to the same parameter list.
 */
@JvmName("loadHttpIn")
fun <T> loadHttp(scope: CoroutineScope, mDialogViewModel: DialogViewModel?, call: suspend CoroutineScope.() -> BaseResponse<T>, success: (BaseResponse<T>) -> Unit,
                 fail: (code:String,mes:String) -> Unit = ::defaultErrorHandler) = scope.loadHttp(mDialogViewModel, null, call, success, fail)
