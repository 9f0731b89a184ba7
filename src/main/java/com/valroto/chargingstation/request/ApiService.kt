/*
 * Declares the HTTP endpoints the app calls for accounts, piles, charging sessions, pile groups,
 * off-peak timing, OCPP settings, whitelist cards, upgrades and uploaded diagnostic data. Retrofit
 * turns each annotated method into a request whose path resolves against the service's base URL.
 * The converter turns each reply into a BaseResponse, which callers unwrap with the data,
 * isSuccessful and isActionSuccessful extensions. Every method except refreshToken is a suspend
 * function called from a coroutine; refreshToken returns a Call that the caller must execute or
 * enqueue itself.
 */
package com.valroto.chargingstation.request

import com.valroto.chargingstation.entity.AddPileGroup
import com.valroto.chargingstation.entity.AppBluetoothData
import com.valroto.chargingstation.entity.AppBluetoothOCPPVersion
import com.valroto.chargingstation.entity.BleDeviceModel
import com.valroto.chargingstation.entity.CaptchaRequest
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.valroto.chargingstation.entity.CheckPile
import com.valroto.chargingstation.entity.ConfigurableFunctions
import com.valroto.chargingstation.entity.EditPile
import com.valroto.chargingstation.entity.Function
import com.valroto.chargingstation.entity.LoginModel
import com.valroto.chargingstation.entity.LoginRequest
import com.valroto.chargingstation.entity.NetWorkOcppData
import com.valroto.chargingstation.entity.OcppData
import com.valroto.chargingstation.entity.OffPeakHour
import com.valroto.chargingstation.entity.OffPeakHourData
import com.valroto.chargingstation.entity.OpfDelay
import com.valroto.chargingstation.entity.OrderCodeVo
import com.valroto.chargingstation.entity.OrderInfoBody
import com.valroto.chargingstation.entity.OrderListModel
import com.valroto.chargingstation.entity.OrderUploadRequest
import com.valroto.chargingstation.entity.OrderUploadResult
import com.valroto.chargingstation.entity.OriginBluetoothData
import com.valroto.chargingstation.entity.PackageSizeModel
import com.valroto.chargingstation.entity.PackageSizeModelVo
import com.valroto.chargingstation.entity.PermissionDto
import com.valroto.chargingstation.entity.PermissionListDto
import com.valroto.chargingstation.entity.PileAbout
import com.valroto.chargingstation.entity.PileGroup
import com.valroto.chargingstation.entity.PileId
import com.valroto.chargingstation.entity.PileListModel
import com.valroto.chargingstation.entity.PileListVo
import com.valroto.chargingstation.entity.PileMacAbout
import com.valroto.chargingstation.entity.PileParamsPo
import com.valroto.chargingstation.entity.PileTimingParamPo
import com.valroto.chargingstation.entity.PileTimingParamVo
import com.valroto.chargingstation.entity.PileVersionModel
import com.valroto.chargingstation.entity.RefreshTokenRequest
import com.valroto.chargingstation.entity.RegisterRequest
import com.valroto.chargingstation.entity.RemoteEventModel
import com.valroto.chargingstation.entity.ResetPasswordRequest
import com.valroto.chargingstation.entity.SetOpfDelay
import com.valroto.chargingstation.entity.SetPileParamsPo
import com.valroto.chargingstation.entity.SnListData
import com.valroto.chargingstation.entity.SoftwareVersionNewestModel
import com.valroto.chargingstation.entity.SubGrantRequest
import com.valroto.chargingstation.entity.SubRemoveRequest
import com.valroto.chargingstation.entity.UpgradeWs
import com.valroto.chargingstation.entity.UserCancelRequest
import com.valroto.chargingstation.entity.UserEditRequest
import com.valroto.chargingstation.entity.UserInfoModel
import com.valroto.chargingstation.entity.UserSubModel
import com.valroto.chargingstation.entity.VersionData
import com.valroto.chargingstation.entity.WhiteCardRead
import com.valroto.chargingstation.entity.WhiteCardRequest
import com.valroto.chargingstation.entity.WhiteCardRequestSync
import com.valroto.chargingstation.entity.WhitelistSyncRequest
import com.valroto.chargingstation.entity.WiFiModel
import com.valroto.chargingstation.entity.WifiData
import com.valroto.chargingstation.util.CountryModel
import com.valroto.chargingstation.util.WarrantyPileModel
import com.mt.iot.model.down.RemoteParamSetToParser

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * 获取验证码
     */
    @POST("c/app/pub/v0/user/send")
    suspend fun captchaSend(@Body sendCodePo: CaptchaRequest?): BaseResponse<Any>

    /**
     * 用户注册
     */
    @POST("c/app/pub/v0/user/register")
    suspend fun register(@Body request: RegisterRequest): BaseResponse<Any>

    /**
     * 重置密码
     */
    @POST("c/app/pub/v0/user/reset")
    suspend fun resetPassword(@Body request: ResetPasswordRequest?): BaseResponse<Any>

    /**
     * 用户登录接口
     */
    @POST("c/app/pub/v0/user/login")
    suspend fun login(@Body request: LoginRequest): BaseResponse<LoginModel>

    /**
     * 更新Token
     */
    @POST("c/app/pub/v0/user/refreshToken")
    fun refreshToken(@Body refreshTokenPo: RefreshTokenRequest): Call<BaseResponse<LoginModel>>

    /**
     * 获取用户信息
     */
    @GET("c/app/v0/user/info")
    suspend fun userInfo(): BaseResponse<UserInfoModel>


    /**
     * 获取用户子账号
     */
    @GET("c/app/v0/user/sub/list")
    suspend fun userSubList(): BaseResponse<List<UserSubModel>>

    /**
     * 获取国家信息
     */
    @GET("p/basic/app/v1/country/all")
    suspend fun countrys(): BaseResponse<List<CountryModel>>

    /**
     * 编辑用户
     */
    @POST("c/app/v0/user/edit")
    suspend fun userEdit(@Body request: UserEditRequest?): BaseResponse<*>

    /**
     * 注销账号
     */
    @POST("c/app/v0/user/cancel")
    suspend fun userCancel(@Body request: UserCancelRequest?): BaseResponse<*>

    /**
     * 退出登录
     */
    @POST("c/app/pub/v0/user/logout")
    suspend fun userLogout(): BaseResponse<*>

    /**
     * 用户添加子账号
     */
    @POST("c/app/v0/user/sub/grant")
    suspend fun userSubGrant(@Body request: SubGrantRequest?): BaseResponse<*>

    /**
     * 用户移除子账号
     */
    @POST("c/app/v0/user/sub/grant/remove")
    suspend fun userSubRemove(@Body request: SubRemoveRequest?): BaseResponse<*>

    /**
     * Uses PUT and takes a PileMacAbout body, though the parameter is named pileId; the
     * star-projected reply lets callers check status but not read a typed payload.
     */
    @PUT("p/basic/app/v1/piles/pileConfigSync")
    suspend fun pileMacSync(@Body pileId: PileMacAbout?): BaseResponse<*>

    /**
     * If chargerID is null, the request goes out with no chargerID query parameter at all.
     */
    @GET("c/app/v0/pile/version")
    suspend fun pileVersion(@Query("chargerID") chargerID: String?): BaseResponse<PileVersionModel>

    /**
     * The Kotlin parameter pileId fills the {bizId} segment, and the Int is written as text; for
     * example pileId "A1", orderCode "O9" and appStartType 1 give ".../start/A1/O9/1", with path
     * values URL-encoded.
     */
    @POST("p/basic/app/v1/piles/charging/start/{bizId}/{orderCode}/{appStartType}")
    suspend fun startCharging(
        @Path("bizId") pileId: String?,
        @Path("orderCode") orderCode: String?,
        @Path("appStartType") appStartType: Int
    ): BaseResponse<*>

    /**
     * Same segment binding as startCharging, minus the start type: pileId goes into {bizId} and
     * orderCode follows it.
     */
    @POST("p/basic/app/v1/piles/charging/stop/{bizId}/{orderCode}")
    suspend fun stopCharging(
        @Path("bizId") pileId: String?,
        @Path("orderCode") orderCode: String?
    ): BaseResponse<*>

    /**
     * The path keeps its trailing slash, so the query is appended after it, as in
     * "version/?platform=...&version=...".
     */
    @GET("c/app/v0/system/version/")
    suspend fun getVersion(
        @Query("platform") platform: String?,
        @Query("version") version: String?
    ): BaseResponse<VersionData>

    /**
     * Reads one pile's details through a path segment; a null pileId fails before sending.
     */
    @GET("p/basic/app/v1/piles/{pileId}/about")
    suspend fun about(@Path("pileId") pileId: String?): BaseResponse<PileAbout>

    /**
     * The optional content query filters the list; passing null requests the list without that
     * parameter.
     */
    @GET("p/basic/app/v1/piles/list")
    suspend fun pileList(@Query("content") content: String?): BaseResponse<PileListModel>

    /**
     * An empty body throws, and loadHttp reports it as an exception.
     */
    @GET("p/basic/app/v1/piles/{pileId}/settings")
    suspend fun getChargingParams(@Path("pileId") pileID: String?): BaseResponse<PileParamsPo>

    /**
     * 添加充电桩
     */
    @POST("c/app/v0/pile/create")
    suspend fun pileAdd(@Body request: BleDeviceModel?): BaseResponse<*>

    /**
     * 编辑充电桩
     */
    @POST("c/app/v0/pile/edit")
    suspend fun pileEdit(@Body request: BleDeviceModel?): BaseResponse<*>

    /**
     * 删除充电桩
     */
    @POST("c/app/v0/pile/delete")
    suspend fun pileDelete(@Body request: BleDeviceModel): BaseResponse<*>

    /**
     * Order paging or filter values travel in a non-null JSON body rather than the query string.
     */
    @POST("c/app/v0/order/list")
    suspend fun orderList(@Body request: OrderInfoBody): BaseResponse<OrderListModel>

    /**
     * 设置远程事件触发
     */
    @POST("p/basic/app/v1/piles/remoteEventTriggerSet")
    suspend fun remoteEventTriggerSet(@Body pileId: RemoteEventModel?): BaseResponse<*>
    /**
     * An empty body throws, as for getChargingParams. The data maps String keys to Int values.
     */
    @GET("c/app/v0/alarm/list/{pileID}")
    suspend fun getAlarmList(@Path("pileID") pileID: String?): BaseResponse<Map<String, Int>>

    /**
     * 获取 Wi-Fi
     */
    @POST("p/basic/app/v1/piles/get/wifi")
    suspend fun getWifi(@Body wifiData: WifiData?): BaseResponse<WiFiModel>

    /**
     * 设置 Wi-Fi
     */
    @POST("p/basic/app/v1/piles/settings/wifi")
    suspend fun setWiFi(@Body request: WiFiModel?): BaseResponse<Any>
    /**
     * Warranty lookup keyed by pileId in the path, decoded into WarrantyPileModel.
     */
    @GET("p/basic/app/v1/warranty/user/{pileId}")
    suspend fun warrantyPile(@Path("pileId") pileId: String?): BaseResponse<WarrantyPileModel>

    /**
     * Unlike the settings and about calls, the pile id here is a query parameter, not a path
     * segment.
     */
    @GET("p/basic/app/v1/pileTimingParam/list")
    suspend fun listPileParam(@Query("pileId") pileId: String?): BaseResponse<PileTimingParamVo>

    /**
     * 获取低谷时段字典
     */
    @GET("p/basic/v1/dict/offPeakHour")
    suspend fun offPeakHour(): BaseResponse<List<OffPeakHourData>>

    /**
     * 设置分时时间
     */
    @POST("/p/basic/app/v1/pileTimingParam/add")
    suspend fun addPileParam(@Body pileTimingParamPo: PileTimingParamPo?): BaseResponse<*>

    /**
     * Update counterpart of addPileParam; it uses the same PileTimingParamPo body but PUT and a
     * relative path.
     */
    @PUT("p/basic/app/v1/pileTimingParam/update")
    suspend fun updatePileParam(@Body pileTimingParamPo: PileTimingParamPo?): BaseResponse<*>

    /**
     * Deletion is sent as a POST with a ChargeTimeModel body, not as an HTTP DELETE.
     */
    @POST("p/basic/app/v1/pileTimingParam/delete")
    suspend fun deletePileParam(@Body data: ChargeTimeModel?): BaseResponse<*>

    /**
     * The body type comes from the com.mt.iot model package and is serialized as-is by the
     * converter.
     */
    @POST("p/basic/app/v1/cmd/remoteParamSend")
    suspend fun remoteParamSend(@Body remoteSendModel: RemoteParamSetToParser?): BaseResponse<*>

    /**
     * The non-null Function body selects a model, and the reply is a list of function names as
     * strings.
     */
    @POST("p/basic/app/v1/softwareModelFunction/getFunction")
    suspend fun getFunction(@Body function: Function): BaseResponse<List<String>>

    /**
     * Both values are optional query parameters; any that is null is dropped from the URL.
     */
    @GET("p/basic/app/v1/software-versions/newest")
    suspend fun newest(
        @Query("pileId") pileId: String?,
        @Query("version") version: String?
    ): BaseResponse<SoftwareVersionNewestModel>

    /**
     * 生成订单码
     */
    @GET("p/operation/v1/orders/createCode/{pileId}")
    suspend fun createCode(
        @Path("pileId") pileId: String?,
        @Query("protocolType") protocolType: String?
    ): BaseResponse<OrderCodeVo>

    /**
     * Lists every pile group visible to the user, with no parameters.
     */
    @GET("p/basic/app/v1/pile-groups/list")
    suspend fun getPileGroup(): BaseResponse<List<PileGroup>>

    /**
     * Create shares its path with editPileGroup and differs only by verb and body type: POST with
     * AddPileGroup here.
     */
    @POST("p/basic/app/v1/pile-groups")
    suspend fun addPileGroup(@Body pileGroup: AddPileGroup?): BaseResponse<*>

    /**
     * Reads one group by its bizId path segment.
     */
    @GET("p/basic/app/v1/pile-groups/info/{bizId}")
    suspend fun pileGroupDetail(@Path("bizId") bizId: String?): BaseResponse<PileGroup>

    /**
     * Edit sends a full PileGroup with PUT to the same path used for creation.
     */
    @PUT("p/basic/app/v1/pile-groups")
    suspend fun editPileGroup(@Body pileGroup: PileGroup?): BaseResponse<*>

    /**
     * Same base path as create and edit, with bizId appended and the DELETE verb.
     */
    @DELETE("p/basic/app/v1/pile-groups/{bizId}")
    suspend fun deletePileGroup(@Path("bizId") bizId: String?): BaseResponse<*>

    /**
     * The Int state becomes a path segment; for example bizId "G1" and state 0 give
     * ".../operate/G1/0".
     */
    @PUT("p/basic/app/v1/pile-groups/operate/{bizId}/{state}")
    suspend fun operateGroup(
        @Path("bizId") bizId: String?,
        @Path("state") state: Int
    ): BaseResponse<*>

    /**
     * Kotlin tells this overload from the two-argument operateGroup by argument count; this one
     * fetches piles from noGroupList.
     */
    @GET("p/basic/app/v1/piles/noGroupList")
    suspend fun operateGroup(): BaseResponse<List<PileListVo>>

    /**
     * Returns the resulting PileGroup, so callers can refresh the group from the reply.
     */
    @POST("p/basic/app/v1/pile-groups/operate/pile")
    suspend fun operatePile(@Body editPile: EditPile?): BaseResponse<PileGroup>

    /**
     * lbValue is sent as a String path segment, and the reply payload is an Int.
     */
    @GET("p/basic/app/v1/charger-groups/checkOpenLb/{chargerId}/{lbValue}")
    suspend fun checkOpenLb(
        @Path("chargerId") chargerId: String?,
        @Path("lbValue") lbValue: String?
    ): BaseResponse<Int>

    /**
     * All three query values are non-null Kotlin Strings, so callers must supply each; the same
     * triple keys getPermissionConfigList and getMenuList.
     */
    @GET("p/basic/app/v1/permission/list")
    suspend fun getPermissionList(
        @Query("chargerId") chargerId: String,
        @Query("softwareModel") softwareModel: String,
        @Query("softwareVersion") softwareVersion: String
    ): BaseResponse<ConfigurableFunctions>

    /**
     * Upload call; the star-projected reply lets callers check the status only.
     */
    @POST("p/basic/app/v1/appBluetoothData/up")
    suspend fun appBluetoothData(@Body data: AppBluetoothData?): BaseResponse<*>

    /**
     * Sends the OCPP-version form of Bluetooth data to a separate upConfig path.
     */
    @POST("p/basic/app/v1/appBluetoothData/upConfig")
    suspend fun upConfig(@Body data: AppBluetoothOCPPVersion?): BaseResponse<*>

    /**
     * Reply payload is a Boolean; isSuccessful still needs it non-null.
     */
    @GET("p/basic/app/v1/charger-groups/checkExistByUser")
    suspend fun checkExistByUser(): BaseResponse<Boolean>

    /**
     * Despite its name, this posts a PermissionListDto body and returns an untyped reply.
     */
    @POST("p/basic/app/v1/permission/config")
    suspend fun getPermissionConfig(@Body data: PermissionListDto): BaseResponse<*>

    /**
     * Same three required queries as getPermissionList, but decoded into PermissionDto.
     */
    @GET("p/basic/app/v1/permission/config/list")
    suspend fun getPermissionConfigList(
        @Query("chargerId") chargerId: String,
        @Query("softwareModel") softwareModel: String,
        @Query("softwareVersion") softwareVersion: String
    ): BaseResponse<PermissionDto>

    /**
     * Writes the setting with a SetOpfDelay body; queryOpfDelay reads it back with OpfDelay.
     */
    @POST("p/basic/app/v1/piles/settings/opfDelay")
    suspend fun opfDelay(@Body delayOffPeak: SetOpfDelay?): BaseResponse<*>

    /**
     * Query is sent as a POST command with a body; its result is not typed here.
     */
    @POST("p/basic/app/v1/cmd/queryOpfDelay")
    suspend fun queryOpfDelay(@Body delayOffPeak: OpfDelay?): BaseResponse<*>

    /**
     * 配置分时时间
     */
    @POST("p/basic/app/v1/piles/settings/offPeakHour")
    suspend fun offPeakHour(@Body data: OffPeakHour): BaseResponse<*>

    /**
     * setNetWorkOcppData posts to the same URL; only the body class differs.
     */
    @POST("p/basic/app/v1/piles/settings/ocpp")
    suspend fun setOcpp(@Body ocppData: OcppData?): BaseResponse<*>

    /**
     * Same endpoint as setOcpp, but typed BaseResponse<Any> and fed a NetWorkOcppData body.
     */
    @POST("p/basic/app/v1/piles/settings/ocpp")
    suspend fun setNetWorkOcppData(@Body netWorkOcppData: NetWorkOcppData?): BaseResponse<Any>

    /**
     * getNetWorkOcpp hits this same URL; the converter maps the one JSON reply into whichever
     * class is declared.
     */
    @GET("p/basic/app/v1/piles/query/ocpp/{pileId}")
    suspend fun getOcpp(@Path("pileId") pileId: String?): BaseResponse<OcppData>

    /**
     * Same request as getOcpp, decoded into NetWorkOcppData instead of OcppData.
     */
    @GET("p/basic/app/v1/piles/query/ocpp/{pileId}")
    suspend fun getNetWorkOcpp(@Path("pileId") pileId: String?): BaseResponse<NetWorkOcppData>

    /**
     * Bind is version v1 with a non-null body, while whiteUnBind is v2 and accepts a nullable one.
     */
    @POST("p/basic/app/v1/pile-cards/bind")
    suspend fun whiteBind(@Body request: WhiteCardRequest): BaseResponse<*>

    /**
     * Uses v2 of the pile-cards path and the same WhiteCardRequest type as whiteBind.
     */
    @POST("p/basic/app/v2/pile-cards/unbind")
    suspend fun whiteUnBind(@Body request: WhiteCardRequest?): BaseResponse<*>

    /**
     * An empty body throws, as for getChargingParams.
     */
    @GET("c/app/v0/pile/whitelist/list")
    suspend fun whiteList(@Query("chargerID") chargerID: String?): BaseResponse<List<WhiteCardRequest>>

    /**
     * The sync reply lists WhiteCardRequestSync entries, not the WhiteCardRequest type used
     * elsewhere.
     */
    @POST("p/basic/app/v1/pile-cards/sync")
    suspend fun whitelistSync(@Body request: WhitelistSyncRequest): BaseResponse<List<WhiteCardRequestSync>>

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path in
     * the base URL.
     */
    @POST("/p/basic/app/v2/pile-cards/read")
    suspend fun whiteConfig(@Body cardRead: WhiteCardRead): BaseResponse<*>

    /**
     * The body class is PackageSizeModel despite the parameter name pileId, and the reply is
     * PackageSizeModelVo.
     */
    @POST("p/basic/app/v1/upgradeTask/getPackageSize")
    suspend fun getPackageSize(@Body pileId: PackageSizeModel?): BaseResponse<PackageSizeModelVo>

    /**
     * Starts an upgrade from a required UpgradeWs body; only the status is typed.
     */
    @POST("p/basic/app/v1/piles/upgrade")
    suspend fun upgrade(@Body upgradeWs: UpgradeWs): BaseResponse<*>


    /**
     * Version v2 settings write, paired with the v1 getChargingParams read.
     */
    @POST("p/basic/app/v2/piles/settings")
    suspend fun setChargingParams(@Body pileParamsPo: SetPileParamsPo): BaseResponse<*>

    /**
     * Posts the id wrapped in a PileId object and returns a CheckPile result.
     */
    @POST("p/basic/app/v1/piles/checkPile")
    suspend fun checkPile(@Body pileId: PileId?): BaseResponse<CheckPile>

    /**
     * Same required query triple as the permission calls, returning menu entries as strings.
     */
    @GET("p/basic/app/v1/permission/menu/list")
    suspend fun getMenuList(
        @Query("chargerId") chargerId: String,
        @Query("softwareModel") softwareModel: String,
        @Query("softwareVersion") softwareVersion: String
    ): BaseResponse<ArrayList<String>>

    /**
     * Under the p/operation prefix, like createCode, not p/basic.
     */
    @POST("p/operation/app/v1/orders/upload")
    suspend fun orderUpload(@Body request: OrderUploadRequest?): BaseResponse<OrderUploadResult>

    /**
     * A plain String body that the configured converter serializes; the pub segment matches the
     * login-free user endpoints above.
     */
    @POST("p/basic/pub/v1/appCollapseData/up")
    suspend fun appCollapseData(@Body string: String): BaseResponse<*>

    /**
     * Public upload of raw Bluetooth data in an OriginBluetoothData body.
     */
    @POST("p/basic/pub/v1/appOriginBluetoothData/up")
    suspend fun appOriginBluetoothData(@Body data: OriginBluetoothData): BaseResponse<*>

    /**
     * Takes no arguments and returns the serial-number list.
     */
    @GET("p/basic/app/v1/piles/snList")
    suspend fun snList(): BaseResponse<List<SnListData>>

    @POST("p/basic/app/v2/pile-cards/codeList")
    suspend fun getCardList(): BaseResponse<List<String>>

}
