/*
 * Builds and caches two Retrofit ApiService instances over OkHttp and holds the login token state
 * they share. api adds common headers only and carries the refresh call, so a refresh does not
 * pass through TokenInterceptor; apiToken adds TokenInterceptor, which sends the token, refreshes
 * it on a 403 or near expiry, and calls finishActivity when that fails. Each service reads the
 * base URL from the "sp_country" preferences when first built, so a later stored change is not
 * seen by a service already cached.
 */
package com.valroto.chargingstation.request

import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.valroto.chargingstation.entity.LoginModel
import com.valroto.chargingstation.entity.RefreshTokenRequest
import com.valroto.chargingstation.event.BackFinish
import com.valroto.chargingstation.util.Utils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.blankj.utilcode.util.SPUtils
import com.google.gson.GsonBuilder
import com.blankj.utilcode.util.JsonUtils
import java.io.IOException
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Two lazily built Retrofit services. api has no Authorization header and also serves the
 * refresh call. apiToken adds the token and refresh handling.
 */
object ApiManager {

    /**
     * Sent as the userSource header by both services.
     */
    val userSource = "MT"
    /**
     * Sent as the Authorization header by TokenInterceptor; replaced by refreshToken() after a
     * successful refresh.
     */
    var token: String = ""
    private var UserAgent: String = ""
    /**
     * Set by refreshToken(); isTokenExpired reads the stored copy in SPUtils, not this field.
     */
    var expiresTime: Long = 0
    var refreshToken: String = ""
    /**
     * Null until first use; setting one back to null makes the next access build it again from
     * current preferences.
     */
    var mApiTokenService: ApiService? = null
    var mApiService: ApiService? = null
    /**
     * 带Token认证的ApiService
     */
    fun apiToken(): ApiService{
        // This check takes no lock; initService repeats it under the class lock before building.
        if(mApiTokenService==null){
            mApiTokenService = initService()
        }
        return mApiTokenService!!
    }

    val api: ApiService get() {
        if (mApiService == null) {
            // Double-checked lock: a thread that waited here finds mApiService already set and
            // skips the build.
            synchronized(ApiManager::class.java) {
                if (mApiService == null) {

                    // Lenient Gson accepts loosely formed JSON; the token service uses a default
                    // Gson instead.
                    val gson = GsonBuilder()
                        .setLenient()
                        .create()
                    LogUtils.i(TimeZone.getDefault().id)

                    UserAgent = System.getProperty("http.agent")
                    //统一添加头信息
                    val language = Utils.getLanguage()

                    // VoidInterceptor is added first, so it wraps the header interceptor and logs
                    // the request before Request-Id, Language, Device, Version and userSource are
                    // added.
                    val client: OkHttpClient = OkHttpClient.Builder()
                        .connectTimeout(60000, TimeUnit.MILLISECONDS)
                        .readTimeout(60000, TimeUnit.MILLISECONDS)

                        .addInterceptor(VoidInterceptor())
                        .addInterceptor { chain ->
                            val request = chain.request()
                            // Request-Id is the current time in milliseconds as a decimal string.
                            val requestId = System.currentTimeMillis().toString()
                            // language was read once when this service was built, so every request
                            // carries that value even if the app language changes;
                            // TokenInterceptor reads it per request.
                            chain.proceed(
                                request.newBuilder()
                                    .addHeader("Request-Id", requestId)
                                    .addHeader("Language", language)
                                    .addHeader("Device", "android")
                                    .addHeader("Version", "2.5.08")
                                    .addHeader("userSource", userSource)
                                    .build()
                            )
                        }
                        .build()
                    // Stored server choice with a fixed default host, copied into
                    // Contants.BASE_URL before the builder reads Contants.baseUrl().
                    var baseUrl = SPUtils.getInstance("sp_country").getString(Contants.SELECT_COUNTRY_KEY_PATH, "charging.cloud.example")
                    Contants.BASE_URL = baseUrl
                    val retrofit: Retrofit = Retrofit.Builder()
                        .baseUrl(Contants.baseUrl())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                         .client(client)
                        .callbackExecutor { command: Runnable? -> }
                        .build()
                    mApiService = retrofit.create(ApiService::class.java)
                }
            }
        }
        return mApiService!!
    }

    /**
     * 20 s timeouts; VoidInterceptor sits outside TokenInterceptor, so its log shows the response
     * left after any refresh and retry.
     */
    private fun initService(): ApiService{
        if(mApiTokenService == null) {
            synchronized(ApiManager::class.java) {
                if (mApiTokenService == null) {
                    //获取UserAgent
                    UserAgent = System.getProperty("http.agent")


                    val client = OkHttpClient.Builder()
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .addInterceptor(VoidInterceptor())
                        .addInterceptor(TokenInterceptor())
                        .build()

                    val baseUrl = SPUtils.getInstance("sp_country")
                        .getString(Contants.SELECT_COUNTRY_KEY_PATH, "charging.cloud.example")

                    // Read again here rather than shared with api, so the two services can use
                    // different hosts if the stored value changed between their first uses.
                    Contants.BASE_URL = baseUrl
                    val retrofit: Retrofit = Retrofit.Builder()
                        .baseUrl(Contants.baseUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(client)
                        .build()
                    mApiTokenService = retrofit.create(ApiService::class.java)

                }
            }
        }
        return mApiTokenService!!
    }
    /**
     * Retries a call once after refreshing the token on a 403. When the stored expiry is within
     * 30 s, refreshes the token without sending the call again.
     */
    class TokenInterceptor : Interceptor {
        /**
         * Each attempt is rebuilt from chain.request() with the same method and body, and the
         * token is read at the moment that attempt is built.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            var request: Request = chain.request()
            val requestId = System.currentTimeMillis().toString()
            val language = Utils.getLanguage()
            // 第一次请求接口
            var response = chain.proceed(
                chain.request().newBuilder()
                    .addHeader("Device", "android")
                    .addHeader("Request-Id", requestId)
                    .addHeader("Authorization", ApiManager.token)
                    .addHeader("Language", language)
                    .addHeader("Version", "2.5.08")
                    .method(request.method(), request.body())
                    .addHeader("userSource", ApiManager.userSource)
                    .build()
            )

            // If the refresh fails, refreshToken() has already called finishActivity and token is
            // unchanged, so the retry goes out with the same token.
            if (response.code() == 403) {
                try {
                    // An exception in the refresh or the retry is passed on as an IOException.
                    refreshToken()
                    val requestId1 = System.currentTimeMillis().toString()
                    val language1 = Utils.getLanguage()
                    // OkHttp makes no second request while the first response is still open.
                    response.close()
                    response = chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("Device", "android")
                            .addHeader("Request-Id", requestId1)
                            .addHeader("Authorization", token)
                            .addHeader("Language", language1)
                            .addHeader("Version", "2.5.08")
                            .method(request.method(), request.body())
                            .addHeader("userSource", userSource)
                            .build()
                    )
                    if (response.code() == 403) {
                        finishActivity()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw if (e is IOException) e else IOException(e)
                }
            } else if (isTokenExpired()) {
                try {
                    // This refresh follows a response already sent with the old token; that
                    // response is returned as is, the new token serves later calls, and failures
                    // are only logged.
                    refreshToken()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return response
        }

        /**
         * Runs synchronously with execute() on the thread running the interceptor. The refresh
         * token is read from the default SPUtils store, not from ApiManager.refreshToken.
         */
        private fun refreshToken() {
            val api = ApiManager.api
            val refreshToken = SPUtils.getInstance().getString("refreshToken")
            // A missing body makes value null, so the errorCode check fails and the else branch
            // calls finishActivity; only errorCode 200 counts as success.
            val value =
                api.refreshToken(RefreshTokenRequest(refreshToken)).execute().body() as BaseResponse<LoginModel>?

            if (value?.errorCode == 200) {
                val data: LoginModel = value.data
                val accessToken = data.accessToken
                val resultExpiresTime = data.expiresTime
                val refreshToken = data.refreshToken

                // Stored in preferences and in the fields: isTokenExpired and the next refresh
                // read the stored copies, while the Authorization header reads ApiManager.token.
                SPUtils.getInstance().put("accessToken", accessToken)
                SPUtils.getInstance().put("expiresTime", resultExpiresTime)
                SPUtils.getInstance().put("refreshToken", refreshToken)
                ApiManager.token = data.accessToken
                ApiManager.expiresTime = data.expiresTime
                ApiManager.refreshToken = data.refreshToken
            } else {
                finishActivity()
            }
        }
    }

    /**
     * expiresTime is compared with System.currentTimeMillis(), so it is taken as epoch
     * milliseconds. Example: 20000 ms left gives 20000 <= 30000, true; 60000 ms left gives false.
     * A missing key reads as 0 and counts as expired.
     */
    private fun isTokenExpired(): Boolean {
        val now = System.currentTimeMillis()
        val expiresTime = SPUtils.getInstance().getLong("expiresTime", 0)
        return expiresTime - now <= 30000
    }

    /**
     * Shows the login-again toast and posts BackFinish on the default EventBus; it clears neither
     * token nor preferences, and what follows is up to the subscribers.
     */
    private fun finishActivity() {
        FoxApp.instance().toast.toast(
            FoxApp.instance().getString(R.string.please_login_again)
        )
        EventBus.getDefault().post(BackFinish())
    }

    /**
     * 打印请求和响应日志的拦截器
     */
    class VoidInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            val requestBody = request.body()
            // The request body is copied into a separate Buffer for the log; the request itself
            // goes on unchanged.
            val buffer = Buffer()
            if (requestBody != null) {
                requestBody.writeTo(buffer)
            }

            val response = chain.proceed(request)

            val responseBody = response.body()
            val responseBodyStr = responseBody?.string() ?: ""
            LogUtils.json(
                "http",
                "Request URL: ${request.url()} \n Request Body: ${JsonUtils.formatJson(buffer.readUtf8())} \n http Response Code: ${response.code()} \n Response Body: ${JsonUtils.formatJson(responseBodyStr)}"
            )
            // string() above consumed the original body, so a new ResponseBody with the same
            // content type and the text already read is built; otherwise callers further up would
            // find no body left to read.
            return response.newBuilder()
                .body(
                    ResponseBody.create(
                        responseBody?.contentType(),
                        responseBodyStr.toByteArray()
                    )
                )
                .build()
        }
    }
}
