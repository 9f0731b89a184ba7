/*
 * Wraps the account API calls behind LiveData for the login and account screens. Each public
 * method hands viewModelScope.loadHttp the shared DialogViewModel, a lambda that builds and sends
 * one request, a success callback and a failure callback. Only the success callbacks write to the
 * LiveData fields, apart from login, whose failure callback also reports an error. login
 * additionally saves the returned tokens and user type to SPUtils, Contants and ApiManager.
 * removeObservers detaches one owner from every field at once.
 */
package com.valroto.chargingstation.ui.login.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.entity.CaptchaRequest
import com.valroto.chargingstation.entity.LoginRequest
import com.valroto.chargingstation.entity.RegisterRequest
import com.valroto.chargingstation.entity.ResetPasswordRequest
import com.valroto.chargingstation.entity.SubGrantRequest
import com.valroto.chargingstation.entity.SubRemoveRequest
import com.valroto.chargingstation.entity.UserCancelRequest
import com.valroto.chargingstation.entity.UserEditRequest
import com.valroto.chargingstation.entity.UserInfoModel
import com.valroto.chargingstation.entity.UserSubModel
import com.valroto.chargingstation.enum_.UserType
import com.valroto.chargingstation.ext.RmObserver
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.BaseResponse
import com.valroto.chargingstation.request.DialogViewModel
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.util.BiometricUtils
import com.valroto.chargingstation.util.Md5Util
import com.valroto.chargingstation.util.Utils
import com.blankj.utilcode.util.SPUtils

/**
 * 登录相关外交官VM
 */
class LoginModel(val mDialogViewModel: DialogViewModel): ViewModel(), RmObserver {
    /**
     * Receives only the response's data object, and only when that object is non-null.
     */
    var login = MutableLiveData<com.valroto.chargingstation.entity.LoginModel>()  // 登录
    /**
     * Gets the server message either from a failed call or from a login response that carries data
     * but is not marked successful.
     */
    var loginError = MutableLiveData<Any>()                      // 登录错误回调
    var captchaSend = MutableLiveData<BaseResponse<Any>>()      // 发送验证码
    var register = MutableLiveData<BaseResponse<Any>>()         // 注册
    var resetPassword = MutableLiveData<BaseResponse<Any>>()    // 重置密码
    var userInfoModel = MutableLiveData<UserInfoModel>()         // 获取用户信息
    var userSubList = MutableLiveData<List<UserSubModel>>()      // 发送二级账号列表查询
    var goOut = MutableLiveData<Boolean>()                       // 删除账户/退出登录
    /**
     * userEdit, userSubGrant and userSubRemove all share this field, so an observer cannot tell
     * which of the three calls produced a value.
     */
    var success = MutableLiveData<Boolean>()                       // 发送二级账号/从自己的账户移除二级账户


    // 0.app采集数据统计
    fun appCollapseData(user: String) {
        // Both callbacks are empty, so the result of this call is discarded.
        viewModelScope.loadHttp(mDialogViewModel, null, { ApiManager.api.appCollapseData(user) }, {}, {_, _->})
    }

    // 1.点击发送验证码
    fun captchaSend(classify: String, email: String) {
        // The failure callback does nothing, so observers of captchaSend see only responses that
        // reach the success path.
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.api.captchaSend(CaptchaRequest(classify,"email", email)) },
            { captchaSend.postValue(it) },
            {_, _->}
        )
    }

    // 2.用户登录; md5 is the password's digest, which is what the login sends and stores
    fun login(username: String, md5: String) {
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.api.login(LoginRequest(username, md5, if (Utils.isUK()) "UK" else "other")) },
            {
                // A response with null data posts nothing at all, not even to loginError.
                if (it.data != null) {
                    val data = it.data
                    login.postValue(data!!)

                    // The tokens, user type and password digest are persisted under these keys.
                    // The digest passed in by the caller is stored as is under "login-password".
                    SPUtils.getInstance().put("accessToken", data.accessToken)
                    SPUtils.getInstance().put("expiresTime", data.expiresTime)
                    SPUtils.getInstance().put("refreshToken", data.refreshToken)
                    SPUtils.getInstance().put("userType", data.userType)
                    SPUtils.getInstance().put("login-password", md5)

                    // Only userType 11 selects INSTALLATION_PERSONNEL. For example, 11 gives
                    // INSTALLATION_PERSONNEL, while 3 or any other value gives APP.
                    Contants.userType = if (data.userType == 11) UserType.INSTALLATION_PERSONNEL else UserType.APP

                    // Keeps in-memory copies in ApiManager next to the persisted ones written
                    // above.
                    ApiManager.token = data.accessToken
                    ApiManager.expiresTime = data.expiresTime
                    ApiManager.refreshToken = data.refreshToken

                    // The data has already been posted and stored by this point, so an
                    // unsuccessful response with data reaches both login and loginError.
                    if (!it.isSuccess) {
                        loginError.postValue(it.msg)
                    }
                }
            },
            { _, msg -> loginError.postValue(msg) }
        )
    }

    // 3.注册
    fun register(request: RegisterRequest) {
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.api.register(request) },
            { register.postValue(it) },
            { _, _->}
        )
    }

    /**
     * Every LiveData field is listed here. Any new field needs its own line, or its observers will
     * stay attached to the owner.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        login.removeObservers(owner)
        loginError.removeObservers(owner)
        captchaSend.removeObservers(owner)
        register.removeObservers(owner)
        resetPassword.removeObservers(owner)
        userInfoModel.removeObservers(owner)
        userSubList.removeObservers(owner)
        goOut.removeObservers(owner)
        success.removeObservers(owner)
    }

    // 5.重置密码
    fun resetPassword(request: ResetPasswordRequest) {
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.api.resetPassword(request) },
            { resetPassword.postValue(it) },
            {_, _->}
        )
    }

    // 6.用户注销帐户
    fun userCancel(password: String) {
        val request = UserCancelRequest()
        // The plain password is hashed here with Md5Util, whereas login expects its caller to pass
        // the digest already computed.
        request.password = Md5Util.parseStrToMd5L32(password)
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.apiToken().userCancel(request) },
            {
                // The biometric switch is turned off before goOut fires, so observers react after
                // it has been cleared.
                BiometricUtils.updateUserBiometricSwitch(false)
                goOut.postValue(true)
            },
            {_, _->}
        )
    }

    // 7.用户修改个人信息
    fun userEdit(user: UserEditRequest) {
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.apiToken().userEdit(user) },
            { success.postValue(it.isSuccess) },
            {_, _->}
        )
    }

    // 8.查询当前用户的详细资料
    fun userInfo() {
        // The response data is cast straight to UserInfoModel before it is posted.
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.apiToken().userInfo() },
            { userInfoModel.postValue(it.data as UserInfoModel)},
            {_, _->}
        )
    }

    // 9.用户注销登录
    fun userLogout() {
        // Posts to the same goOut as userCancel, so observers handle a logout and an account
        // deletion in the same way.
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.apiToken().userLogout() },
            { goOut.postValue(true)},
            {_, _->}
        )
    }

    // 10.用户为自己分配二级账号
    fun userSubGrant(email: String) {
        val request = SubGrantRequest(email)
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.apiToken().userSubGrant(request) },
            { FoxApp.instance().toast.toast(it.msg); success.postValue(true)},
            {_, _->}
        )
    }

    // 11.查询自己的二级账号列表
    fun userSubList() {
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.apiToken().userSubList() },
            { userSubList.postValue(it.data ?: listOf())},
            {_, _->}
        )
    }

    // 12.从自己的账户移除二级账户
    fun userSubRemove(rid: String, email: String) {
        viewModelScope.loadHttp(
            mDialogViewModel,
            null,
            { ApiManager.apiToken().userSubRemove(SubRemoveRequest(rid, email)) },
            {success.postValue(it.isSuccess)},
            {_, _->}
        )
    }

}
