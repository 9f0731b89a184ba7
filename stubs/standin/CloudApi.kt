// Stands in for the vendor cloud's HTTP API: answers the endpoints of request/ApiService.kt in
// the app's BaseResponse envelope (errorCode 200 is success; code is the key the app's CodeEnum
// turns into text), serves firmware files, and hands WebSocket upgrades to CloudSockets.
package standin

import com.google.gson.JsonObject
import com.mt.iot.enums.RemoteEventTriggerTypeEnum
import com.mt.iot.enums.RemoteSetEnum
import com.mt.iot.enums.StopReasonEnum
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.api.model.OrderInfoModel
import com.valroto.chargingstation.entity.AddPileGroup
import com.valroto.chargingstation.entity.AppBluetoothData
import com.valroto.chargingstation.entity.AppBluetoothOCPPVersion
import com.valroto.chargingstation.entity.AppPermissionDto
import com.valroto.chargingstation.entity.BleDeviceModel
import com.valroto.chargingstation.entity.CaptchaRequest
import com.valroto.chargingstation.entity.ChargeTimeModel
import com.valroto.chargingstation.entity.CheckPile
import com.valroto.chargingstation.entity.ConfigurableFunctions
import com.valroto.chargingstation.entity.EditPile
import com.valroto.chargingstation.entity.Function
import com.valroto.chargingstation.entity.LoginModel
import com.valroto.chargingstation.entity.LoginRequest
import com.valroto.chargingstation.entity.OffPeakHour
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
import com.valroto.chargingstation.entity.Pile
import com.valroto.chargingstation.entity.PileAbout
import com.valroto.chargingstation.entity.PileGroup
import com.valroto.chargingstation.entity.PileId
import com.valroto.chargingstation.entity.PileMacAbout
import com.valroto.chargingstation.entity.PileTimingLoopVo
import com.valroto.chargingstation.entity.PileTimingParamPo
import com.valroto.chargingstation.entity.PileTimingParamVo
import com.valroto.chargingstation.entity.PileTimingSingleVo
import com.valroto.chargingstation.entity.PileVersionModel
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
import com.valroto.chargingstation.util.WarrantyUserInfoModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.util.Calendar
import java.util.Locale
import java.util.Random

/** The cloud's refusals: errorCode of the envelope, and the name as its code key (a key of the app's CodeEnum). */
enum class CloudFail(val errorCode: Int) {
    TOKEN_INVALID(401), OTHER_ERRORS(400),
    USER_DOES_NOT_EXIST(10002), PASSWORD_ERROR(10003), THE_USER_IS_REGISTERED(10004), VERIFICATION_CODE_INVALID(10005),
    USER_HAS_BEEN_AUTHORIZED(10006), AUTHORIZATION_RECORD_DOES_NOT_EXIST(10007), PERMISSION_DOES_NOT_EXIST(10008),
    AUTHORIZED_USER_DOES_NOT_EXIST(10009), YOU_CANT_AUTHORIZE_YOURSELF(10010),
    EV_CHARGER_DOES_NOT_EXIST(20001), EV_CHARGER_ALREADY_EXISTED(20002), THE_CHARGING_PILE_DOES_NOT_BELONG_TO_THE_CURRENT_USER(20003),
    DEVICE_OFFLINE(20004), EV_CHARGER_IN_USE(20006), CARD_HAS_BEEN_BOUND(20009), EV_CHARGER_TIMING_PARAMETER_DOES_NOT_EXIST(20010),
    GROUP_DOES_NOT_EXIST(20011), THE_SOFTWARE_VERSION_DOES_NOT_EXIST(20012)
}

internal class CloudRefusal(val fail: CloudFail) : RuntimeException(fail.name)

internal class CloudApi : Dispatcher() {
    private val st = CloudStandIn

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath() ?: request.path ?: "/"
        if (request.getHeader("Upgrade").equals("websocket", true)) {
            return MockResponse().withWebSocketUpgrade(CloudSockets.listener(path))
        }
        val body = request.body.readUtf8()
        return try {
            synchronized(st.lock) { route(Call(request, path, body)) }
        } catch (r: CloudRefusal) {
            envelope(r.fail.errorCode, r.fail.name, null)
        } catch (e: Exception) {
            e.printStackTrace()
            envelope(CloudFail.OTHER_ERRORS.errorCode, CloudFail.OTHER_ERRORS.name, null)
        }
    }

    /** One request: its path segments, query, body and (once checked) its user. */
    inner class Call(val req: RecordedRequest, path: String, val body: String) {
        val segs = path.trim('/').split('/')
        val method: String = req.method ?: "GET"
        lateinit var me: CloudAccount
        val vars = HashMap<String, String>()
        fun q(name: String): String? = req.requestUrl?.queryParameter(name)
        fun v(name: String): String = vars.getValue(name)
        fun <T> read(type: Class<T>): T = st.gson.fromJson(body, type)
        fun json(): JsonObject = st.gson.fromJson(body, JsonObject::class.java) ?: JsonObject()

        /** Matches "GET p/basic/app/v1/piles/{pileId}/about" and keeps the {vars}. */
        fun on(route: String): Boolean {
            val (m, pattern) = route.split(' ')
            val parts = pattern.split('/')
            if (m != method || parts.size != segs.size) return false
            vars.clear()
            for (i in parts.indices) {
                if (parts[i].startsWith("{")) vars[parts[i].trim('{', '}')] = segs[i]
                else if (parts[i] != segs[i]) return false
            }
            return true
        }
    }

    private fun route(c: Call): MockResponse {
        if (c.on("GET files/firmware/{bizId}/{name}")) {
            val fw = st.firmwares.firstOrNull { it.bizId == c.v("bizId") } ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(Buffer().write(fw.bytes))
        }
        if (!c.segs.contains("pub") && c.segs.joinToString("/") !in PUBLIC) {
            val session = st.sessions[c.req.getHeader("Authorization") ?: ""]
            val user = session?.takeIf { it.expiresTime > System.currentTimeMillis() }?.let { st.accounts[it.email] }
                ?: return envelope(CloudFail.TOKEN_INVALID.errorCode, CloudFail.TOKEN_INVALID.name, null).setResponseCode(403)
            c.me = user
        }
        val data = account(c) ?: piles(c) ?: settings(c) ?: charging(c) ?: cards(c) ?: groups(c) ?: others(c)
            ?: return MockResponse().setResponseCode(404)
        return envelope(200, "SUCCESS", if (data === Unit) null else data)
    }

    private fun envelope(errorCode: Int, code: String, data: Any?) = MockResponse()
        .setHeader("Content-Type", "application/json;charset=UTF-8")
        .setBody(st.gson.toJson(linkedMapOf("errorCode" to errorCode, "msg" to code.lowercase().replace('_', ' '), "data" to data, "code" to code)))

    private fun refuse(fail: CloudFail): Nothing = throw CloudRefusal(fail)

    // ------------------------------------------------------------------ accounts

    private fun account(c: Call): Any? = when {
        c.on("POST c/app/pub/v0/user/send") -> {
            val r = c.read(CaptchaRequest::class.java)
            st.captchas[r.username.lowercase()] = "%06d".format(Random().nextInt(1_000_000))
            Unit
        }
        c.on("POST c/app/pub/v0/user/register") -> {
            val r = c.read(RegisterRequest::class.java)
            val email = r.username.lowercase()
            if (st.accounts.containsKey(email)) refuse(CloudFail.THE_USER_IS_REGISTERED)
            useCaptcha(email, r.captcha)
            st.accounts[email] = CloudAccount(email, r.password, 10, st.nextId("U"))
            Unit
        }
        c.on("POST c/app/pub/v0/user/reset") -> {
            val r = c.read(ResetPasswordRequest::class.java)
            val a = st.accounts[r.username.lowercase()] ?: refuse(CloudFail.USER_DOES_NOT_EXIST)
            useCaptcha(a.email, r.captcha)
            a.password = r.newPassword
            st.sessions.values.removeAll { it.email == a.email }
            Unit
        }
        c.on("POST c/app/pub/v0/user/login") -> {
            val r = c.read(LoginRequest::class.java)
            val a = st.accounts[r.username.lowercase()] ?: refuse(CloudFail.USER_DOES_NOT_EXIST)
            if (!a.passwordMatches(r.password)) refuse(CloudFail.PASSWORD_ERROR)
            login(a)
        }
        c.on("POST c/app/pub/v0/user/refreshToken") -> {
            val token = c.json().get("refreshToken")?.takeIf { !it.isJsonNull }?.asString
            val old = st.sessions.values.firstOrNull { it.refreshToken == token } ?: refuse(CloudFail.TOKEN_INVALID)
            st.sessions.remove(old.accessToken)
            login(st.accounts.getValue(old.email))
        }
        c.on("POST c/app/pub/v0/user/logout") -> {
            st.sessions.remove(c.req.getHeader("Authorization") ?: "")
            Unit
        }
        c.on("GET c/app/v0/user/info") -> UserInfoModel().apply {
            phone = c.me.phone; address = c.me.address; city = c.me.city; zipCode = c.me.zipCode
            email = c.me.email; userID = c.me.userID
        }
        c.on("POST c/app/v0/user/edit") -> {
            val r = c.read(UserEditRequest::class.java)
            r.phone?.let { c.me.phone = it }
            r.address?.let { c.me.address = it }
            r.city?.let { c.me.city = it }
            r.zipCode?.let { c.me.zipCode = it }
            Unit
        }
        c.on("POST c/app/v0/user/cancel") -> {
            if (!c.me.passwordMatches(c.read(UserCancelRequest::class.java).password)) refuse(CloudFail.PASSWORD_ERROR)
            val email = c.me.email
            st.accounts.remove(email)
            st.sessions.values.removeAll { it.email == email }
            st.accounts.values.forEach { a -> a.subs.removeAll { it.email == email } }
            st.chargers.values.filter { it.owner == email }.forEach { it.owner = null }
            st.groups.values.removeAll { it.owner == email }
            Unit
        }
        c.on("GET c/app/v0/user/sub/list") -> c.me.subs.map { s ->
            UserSubModel().apply { account = s.email; id = s.id; grantTime = s.grantTime }
        }
        c.on("POST c/app/v0/user/sub/grant") -> {
            val email = c.read(SubGrantRequest::class.java).email?.lowercase()
            if (email == c.me.email) refuse(CloudFail.YOU_CANT_AUTHORIZE_YOURSELF)
            if (email == null || !st.accounts.containsKey(email)) refuse(CloudFail.AUTHORIZED_USER_DOES_NOT_EXIST)
            if (c.me.subs.any { it.email == email }) refuse(CloudFail.USER_HAS_BEEN_AUTHORIZED)
            c.me.subs.add(CloudSubGrant(st.nextSerial(), email, st.now()))
            Unit
        }
        c.on("POST c/app/v0/user/sub/grant/remove") -> {
            val r = c.read(SubRemoveRequest::class.java)
            if (!c.me.subs.removeAll { it.id.toString() == r.rid || it.email.equals(r.email, true) })
                refuse(CloudFail.AUTHORIZATION_RECORD_DOES_NOT_EXIST)
            Unit
        }
        c.on("GET p/basic/app/v1/country/all") -> {
            val language = Locale.forLanguageTag(c.req.getHeader("Language") ?: "en")
            Locale.getISOCountries().map { code ->
                val l = Locale("", code)
                CountryModel(code, l.getDisplayCountry(Locale.ENGLISH), l.getDisplayCountry(language))
            }
        }
        c.on("GET c/app/v0/system/version") -> {
            val platform = c.q("platform") ?: ""
            val version = c.q("version")
            VersionData(platform, st.appLastVersions[platform] ?: version, version, st.appForceUpdate, ArrayList(st.appUpdateLogs))
        }
        else -> null
    }

    private fun useCaptcha(email: String, captcha: String?) {
        if (captcha == null || st.captchas[email] != captcha) refuse(CloudFail.VERIFICATION_CODE_INVALID)
        st.captchas.remove(email)
    }

    private fun login(a: CloudAccount): LoginModel {
        val s = CloudSession(a.email, st.token(), st.token(), System.currentTimeMillis() + st.tokenLifetimeMs)
        st.sessions[s.accessToken] = s
        return LoginModel(s.accessToken, s.expiresTime, s.refreshToken, a.userType)
    }

    // ------------------------------------------------------------------ chargers

    private fun canSee(a: CloudAccount, p: CloudPile) =
        p.owner == a.email || (p.owner != null && st.accounts[p.owner]?.subs?.any { it.email == a.email } == true)

    private fun visible(c: Call) = st.chargers.values.filter { canSee(c.me, it) }

    /** A charger by its id, its gun's id or its serial number, which the app's add and edit screens send as the id. */
    private fun find(id: String?): CloudPile = st.chargers[id ?: ""]
        ?: st.chargers.values.firstOrNull { it.gunId == id || it.deviceSN == id } ?: refuse(CloudFail.EV_CHARGER_DOES_NOT_EXIST)

    private fun pile(c: Call, id: String?): CloudPile {
        val p = find(id)
        if (!canSee(c.me, p)) refuse(CloudFail.THE_CHARGING_PILE_DOES_NOT_BELONG_TO_THE_CURRENT_USER)
        return p
    }

    private fun ownPile(c: Call, id: String?): CloudPile = pile(c, id).also { if (it.owner != c.me.email) refuse(CloudFail.THE_CHARGING_PILE_DOES_NOT_BELONG_TO_THE_CURRENT_USER) }

    private fun piles(c: Call): Any? = when {
        c.on("GET p/basic/app/v1/piles/list") -> {
            val content = c.q("content")?.lowercase() ?: ""
            val list = visible(c).filter {
                content.isEmpty() || listOf(it.pileId, it.deviceSN, it.pileName).any { s -> s.lowercase().contains(content) }
            }
            linkedMapOf("BLT" to list.map { it.listVo(c.me) }, "CLD" to list.filter { it.online }.map { it.listVo(c.me) })
        }
        c.on("POST c/app/v0/pile/create") -> {
            val r = c.read(BleDeviceModel::class.java)
            val p = st.chargers.values.firstOrNull { it.deviceSN.equals(r.deviceSN, true) || it.pileId == r.chargerID } ?: find(r.pileID)
            if (p.owner != null) refuse(CloudFail.EV_CHARGER_ALREADY_EXISTED)
            p.owner = c.me.email
            r.pileName?.takeIf { it.isNotEmpty() }?.let { p.pileName = it }
            warranty(p, r)
            Unit
        }
        c.on("POST c/app/v0/pile/edit") -> {
            val r = c.read(BleDeviceModel::class.java)
            val p = ownPile(c, r.pileID ?: st.chargers.values.firstOrNull { it.deviceSN == r.deviceSN }?.pileId)
            r.pileName?.takeIf { it.isNotEmpty() }?.let { p.pileName = it }
            warranty(p, r)
            Unit
        }
        c.on("POST c/app/v0/pile/delete") -> {
            val p = ownPile(c, c.read(BleDeviceModel::class.java).pileID)
            p.owner = null
            st.groups.values.forEach { it.pileIds.remove(p.pileId) }
            Unit
        }
        c.on("GET p/basic/app/v1/piles/snList") -> visible(c).map { SnListData(it.pileId, it.pileName) }
        c.on("GET p/basic/app/v1/piles/{pileId}/about") -> pile(c, c.v("pileId")).let {
            PileAbout(it.deviceSN, it.model, it.protocolType, it.versionCode, it.warrantyStartTime, it.warrantyEndTime,
                it.ocppVersionCode, it.wifiMac, it.lan1Mac, it.lan2Mac)
        }
        c.on("GET c/app/v0/pile/version") -> pile(c, c.q("chargerID")).let { PileVersionModel(it.model, it.deviceSN, it.versionCode) }
        // Asked before the charger is added, so it answers for a charger the user does not have yet.
        c.on("GET p/basic/app/v1/warranty/user/{pileId}") -> find(c.v("pileId")).let {
            WarrantyPileModel(it.warrantyStartTime != null, it.warrantyUser?.email.equals(c.me.email, true), it.warrantyUser)
        }
        c.on("PUT p/basic/app/v1/piles/pileConfigSync") -> {
            val r = c.read(PileMacAbout::class.java)
            pile(c, r.pileId).apply { wifiMac = r.wifiMac; lan1Mac = r.lan1Mac; lan2Mac = r.lan2Mac }
            Unit
        }
        c.on("POST p/basic/app/v1/softwareModelFunction/getFunction") -> ArrayList(pile(c, c.read(Function::class.java).pileId).functions)
        c.on("GET p/basic/app/v1/permission/menu/list") -> ArrayList(pile(c, c.q("chargerId")).menus)
        c.on("POST p/basic/app/v1/piles/checkPile") -> pile(c, c.read(PileId::class.java).pileId).let { CheckPile(it.v2Flag, it.offPeakHour) }
        c.on("GET c/app/v0/alarm/list/{pileID}") -> pile(c, c.v("pileID")).alarms.entries.associate { it.key.code to it.value.code }
        c.on("POST p/basic/app/v1/appBluetoothData/up") -> {
            val r = c.read(AppBluetoothData::class.java)
            // The app sends the charger's firmware version as protocolVersion and its protocol
            // version as softwareVersion (ChargerLoginResp).
            pile(c, r.pileId).apply {
                r.protocolVersion?.let { versionCode = it }
                r.softwareVersion?.let { protocolVersion = it }
            }
            Unit
        }
        c.on("POST p/basic/app/v1/appBluetoothData/upConfig") -> {
            val r = c.read(AppBluetoothOCPPVersion::class.java)
            pile(c, r.pileId).ocppVersionCode = r.ocppVersion
            Unit
        }
        c.on("GET p/basic/app/v1/software-versions/newest") -> {
            val p = pile(c, c.q("pileId"))
            val current = c.q("version") ?: p.versionCode
            val fw = st.firmwares.filter { it.model == p.model }.maxWithOrNull { a, b -> compareVersions(a.versionCode, b.versionCode) }
            if (fw != null && compareVersions(fw.versionCode, current) > 0) {
                val url = "http://${c.req.getHeader("Host")}/files/firmware/${fw.bizId}/${fw.fileName}"
                SoftwareVersionNewestModel(fw.bizId, fw.createTime.toString(), fw.fileName, fw.model, fw.createTime.toString(), url,
                    fw.versionCode, fw.versionCode, "", fw.updateLog, fw.mandatory, current = 0, total = 0)
            } else {
                // nothing newer: an entry without bizId, which the app shows as no upgrade
                SoftwareVersionNewestModel("", "", "", p.model, "", "", current, current, "", arrayListOf(), false, current = 0, total = 0)
            }
        }
        c.on("POST p/basic/app/v1/upgradeTask/getPackageSize") ->
            pile(c, c.read(PackageSizeModel::class.java).pileId).let { PackageSizeModelVo(it.pileId, it.packageSize) }
        c.on("POST p/basic/app/v1/piles/upgrade") -> {
            val r = c.read(UpgradeWs::class.java)
            val p = pile(c, r.pileId)
            val fw = st.firmwares.firstOrNull { it.bizId == r.upgradeVersionId && it.model == p.model } ?: refuse(CloudFail.THE_SOFTWARE_VERSION_DOES_NOT_EXIST)
            if (!p.online) refuse(CloudFail.DEVICE_OFFLINE)
            p.upgrade(fw)
            Unit
        }
        else -> null
    }

    private fun warranty(p: CloudPile, r: BleDeviceModel) {
        if (listOf(r.phone, r.country, r.city, r.name, r.address, r.postCode, r.email).all { it.isNullOrEmpty() }) return
        p.warrantyUser = WarrantyUserInfoModel(r.phone, r.email, r.city, null, r.address, r.name, r.country, r.postCode)
        if (p.warrantyStartTime == null) {
            val cal = Calendar.getInstance()
            p.warrantyStartTime = cal.timeInMillis
            cal.add(Calendar.YEAR, WARRANTY_YEARS)
            p.warrantyEndTime = cal.timeInMillis
        }
    }

    // ------------------------------------------------------------------ settings passed on to the charger

    private fun settings(c: Call): Any? = when {
        c.on("GET p/basic/app/v1/piles/{pileId}/settings") -> pile(c, c.v("pileId")).paramsPo()
        c.on("POST p/basic/app/v2/piles/settings") -> {
            val r = c.read(SetPileParamsPo::class.java)
            val p = pile(c, r.pileId)
            val type = CONFIG_TYPES[r.configType] ?: RemoteSetEnum.values().firstOrNull { it.name == r.configType } ?: refuse(CloudFail.OTHER_ERRORS)
            val value = if (type == RemoteSetEnum.WORK_MODE) CloudPile.MODES.indexOf(r.configValue).toString() else r.configValue
            p.setParams(r.id.toString(), listOf(type to value), r.sendFlag && p.online)
            Unit
        }
        c.on("POST p/basic/app/v1/cmd/remoteParamSend") -> {
            val r = c.json()
            val p = pile(c, r.get("pileId")?.asString)
            val list = r.getAsJsonArray("paramList")?.map { e ->
                val o = e.asJsonObject
                RemoteSetEnum.valueOf(o.get("dataType").asString) to o.get("dataValue")?.takeIf { !it.isJsonNull }?.asString
            } ?: emptyList()
            p.setParams(r.get("bizId")?.takeIf { !it.isJsonNull }?.asString, list, p.online)
            Unit
        }
        c.on("POST p/basic/app/v1/piles/settings/opfDelay") -> {
            val r = c.read(SetOpfDelay::class.java)
            pile(c, r.pileId).apply { setParams(r.configId, listOf(RemoteSetEnum.OFF_PEAK_HOUR_DELAY_ENABLE to r.delayFlag.toString()), online) }
            Unit
        }
        c.on("POST p/basic/app/v1/cmd/queryOpfDelay") -> {
            val r = c.read(OpfDelay::class.java)
            pile(c, r.gunId).runData(r.configId)
            Unit
        }
        c.on("POST p/basic/app/v1/piles/settings/offPeakHour") -> {
            val r = c.read(OffPeakHour::class.java)
            pile(c, r.pileId).apply { setParams(null, listOf(RemoteSetEnum.OFF_PEAK_HOUR_ENABLE to r.offPeakHourFlag.toString()), online) }
            Unit
        }
        c.on("GET p/basic/v1/dict/offPeakHour") -> ArrayList(st.offPeakHours)
        c.on("POST p/basic/app/v1/piles/remoteEventTriggerSet") -> {
            val r = c.read(RemoteEventModel::class.java)
            val p = pile(c, r.pileId)
            if (!p.online) refuse(CloudFail.DEVICE_OFFLINE)
            val type = RemoteEventTriggerTypeEnum.getRemoteEventTriggerTypeEnum(r.configType ?: -1) ?: refuse(CloudFail.OTHER_ERRORS)
            p.trigger(r.configId, type)
            Unit
        }
        c.on("GET p/basic/app/v1/piles/query/ocpp/{pileId}") -> pile(c, c.v("pileId")).ocpp()
        c.on("POST p/basic/app/v1/piles/settings/ocpp") -> {
            val r = c.json()
            val p = pile(c, r.get("pileId")?.asString)
            val list = CloudPile.OCPP_FIELDS.filterKeys { r.has(it) && !r.get(it).isJsonNull }.map { (field, type) -> type to r.get(field).asString }
            p.setParams(r.get("configId")?.takeIf { !it.isJsonNull }?.asString, list, r.get("sendFlag")?.asBoolean == true && p.online)
            Unit
        }
        c.on("POST p/basic/app/v1/piles/get/wifi") -> pile(c, c.read(WifiData::class.java).pileId).wifi()
        c.on("POST p/basic/app/v1/piles/settings/wifi") -> {
            val r = c.read(WiFiModel::class.java)
            pile(c, r.pileID).setParams(r.configId, listOf(RemoteSetEnum.WIFF_NAME to r.ssid, RemoteSetEnum.WIFF_PASSWORD to r.password,
                RemoteSetEnum.SERVER_ADDR to r.ip, RemoteSetEnum.SERVER_PORT to r.port), r.sendFlag)
            Unit
        }
        c.on("GET p/basic/app/v1/pileTimingParam/list") -> {
            val p = pile(c, c.q("pileId"))
            val s = p.single
            PileTimingParamVo(
                p.loops.map { t ->
                    PileTimingLoopVo(t.bizId, t.endHour, t.endMin, t.week[0], t.week[1], t.week[2], t.week[3], t.week[4], t.week[5],
                        t.week[6], t.startFlag, t.startHour, t.startMin, t.timerID)
                },
                s?.let { PileTimingSingleVo(it.bizId, it.endHour, it.endMin, it.startFlag, it.startHour, it.startMin, it.timerID) },
                s?.timerID ?: "", p.pileId
            )
        }
        c.on("POST p/basic/app/v1/pileTimingParam/add") -> timing(c, add = true)
        c.on("PUT p/basic/app/v1/pileTimingParam/update") -> timing(c, add = false)
        c.on("POST p/basic/app/v1/pileTimingParam/delete") -> {
            val r = c.read(ChargeTimeModel::class.java)
            val p = st.chargers.values.filter { canSee(c.me, it) }.firstOrNull { p ->
                p.single?.let { it.bizId == r.bizId || it.timerID == r.timeId } == true || p.loops.any { it.bizId == r.bizId || it.timerID == r.timeId }
            } ?: refuse(CloudFail.EV_CHARGER_TIMING_PARAMETER_DOES_NOT_EXIST)
            val t = p.single?.takeIf { it.bizId == r.bizId || it.timerID == r.timeId }
                ?: p.loops.first { it.bizId == r.bizId || it.timerID == r.timeId }
            if (t === p.single) p.single = null else p.loops.remove(t)
            if (p.online) p.timedCharge(null, t.timerID, "DELETE")
            Unit
        }
        c.on("GET p/basic/app/v1/permission/list") -> pile(c, c.q("chargerId")).permissions.entries.let { all ->
            ConfigurableFunctions(all.filter { it.value.configurable }.map { AppPermissionDto(it.key, it.value.scope) },
                all.filter { !it.value.configurable }.map { AppPermissionDto(it.key, it.value.scope) })
        }
        c.on("POST p/basic/app/v1/permission/config") -> {
            val r = c.read(PermissionListDto::class.java)
            val p = pile(c, r.chargerId)
            if (c.me.userType != 11) refuse(CloudFail.PERMISSION_DOES_NOT_EXIST)
            r.permissionList.orEmpty().forEach { d ->
                // the app sends both lists back; a non-configurable function may only keep its scope
                val perm = p.permissions[d.permissionKey ?: ""]?.takeIf { it.configurable || it.scope == d.permissionScope }
                    ?: refuse(CloudFail.PERMISSION_DOES_NOT_EXIST)
                d.permissionScope?.let { perm.scope = it }
            }
            Unit
        }
        c.on("GET p/basic/app/v1/permission/config/list") -> pile(c, c.q("chargerId")).let { p ->
            PermissionDto(p.pileId,
                p.permissions.filterValues { !it.advanced }.map { AppPermissionDto(it.key, it.value.scope) },
                p.permissions.filterValues { it.advanced }.map { AppPermissionDto(it.key, it.value.scope) })
        }
        else -> null
    }

    private fun timing(c: Call, add: Boolean): Any {
        val r = c.read(PileTimingParamPo::class.java)
        val p = pile(c, r.pileId ?: r.gunId)
        val week = intArrayOf(r.mondayStart, r.tuesdayStart, r.wednesdayStart, r.thursdayStart, r.fridayStart, r.saturdayStart, r.sundayStart)
        val old = (listOfNotNull(p.single) + p.loops).firstOrNull { (r.bizId != null && it.bizId == r.bizId) || it.timerID == r.timerID }
        if (!add && old == null) refuse(CloudFail.EV_CHARGER_TIMING_PARAMETER_DOES_NOT_EXIST)
        val t = CloudTiming(old?.bizId ?: st.nextId("T"), r.timerID, r.appointmentMode, r.startHour, r.startMin, r.endHour, r.endMin,
            week, r.startFlag, r.orderCode)
        if (old === p.single) p.single = null else p.loops.remove(old)
        if (t.appointmentMode == "0") p.single = t else p.loops.add(t)
        if (r.sendFlag && p.online) p.timedCharge(null, t.timerID, if (old == null) "ADD" else "MODIFY")
        return Unit
    }

    // ------------------------------------------------------------------ charging and orders

    private fun charging(c: Call): Any? = when {
        c.on("GET p/operation/v1/orders/createCode/{pileId}") -> {
            val p = pile(c, c.v("pileId"))
            val stamp = java.text.SimpleDateFormat("yyMMddHHmmss").format(java.util.Date())
            val n = st.nextSerial()
            // WM carries 16 digits (two BCD bytes after the time), MT 18 (two bytes of 0..255)
            val code = if ((c.q("protocolType") ?: p.protocolType) == "MT") stamp + "%03d%03d".format(n / 256 % 256, n % 256)
            else stamp + "%04d".format(n % 10000)
            st.orderCodes[code] = p.pileId
            OrderCodeVo(code)
        }
        c.on("POST p/basic/app/v1/piles/charging/start/{bizId}/{orderCode}/{appStartType}") -> {
            val p = pile(c, c.v("bizId"))
            val code = c.v("orderCode")
            if (st.orderCodes[code] != p.pileId) refuse(CloudFail.OTHER_ERRORS)
            if (!p.online) refuse(CloudFail.DEVICE_OFFLINE)
            if (p.charge != null) refuse(CloudFail.EV_CHARGER_IN_USE)
            if (!p.carPlugged) refuse(CloudFail.OTHER_ERRORS)
            p.startCharge(code)
            Unit
        }
        c.on("POST p/basic/app/v1/piles/charging/stop/{bizId}/{orderCode}") -> {
            val p = pile(c, c.v("bizId"))
            if (p.charge?.orderCode != c.v("orderCode")) refuse(CloudFail.OTHER_ERRORS)
            p.stopCharge(StopReasonEnum.COMMAND_STOP)
            Unit
        }
        c.on("POST p/operation/app/v1/orders/upload") -> {
            val r = c.read(OrderUploadRequest::class.java)
            val p = pile(c, r.pileID)
            val code = r.orderNo ?: refuse(CloudFail.OTHER_ERRORS)
            st.orders.removeAll { it.orderCode == code && it.pileId == p.pileId }
            // the app sends the duration in minutes; the order list gives seconds
            st.orders.add(CloudOrder(code, p.pileId, r.gunID, r.cardNo ?: "", r.beginTime ?: 0, r.endTime ?: 0, r.duration * 60, r.energyPower, r.stopReason ?: ""))
            OrderUploadResult().apply { orderNo = code }
        }
        c.on("POST c/app/v0/order/list") -> {
            val r = c.read(OrderInfoBody::class.java)
            val mine = visible(c).associateBy { it.pileId }
            val from = r.beginTime?.toLongOrNull() ?: Long.MIN_VALUE
            val to = r.endTime?.toLongOrNull() ?: Long.MAX_VALUE
            val found = st.orders.filter { o ->
                val p = mine[o.pileId]
                p != null && o.beginTime in from..to &&
                    (r.chargerSN.isNullOrEmpty() || r.chargerSN == p.pileId || r.chargerSN == p.deviceSN) &&
                    (r.cardID.isNullOrEmpty() || r.cardID == o.cardNo)
            }.sortedByDescending { it.beginTime }
            val size = if (r.pageSize > 0) r.pageSize else 10
            val page = if (r.currentPage > 0) r.currentPage else 1
            val total = found.sumOf { it.energyPower }
            OrderListModel(found.size, page, size, (found.size + size - 1) / size,
                found.drop((page - 1) * size).take(size).map { o ->
                    val p = mine.getValue(o.pileId)
                    OrderInfoModel(o.orderID, o.orderCode, p.pileName, p.deviceSN, o.beginTime, o.endTime, o.duration, o.energyPower,
                        o.stopReason, Math.round(total * 1000) / 1000.0)
                })
        }
        else -> null
    }

    // ------------------------------------------------------------------ white-list cards

    private fun cards(c: Call): Any? = when {
        c.on("GET c/app/v0/pile/whitelist/list") -> pile(c, c.q("chargerID")).let { p ->
            p.cards.map { WhiteCardRequest(it.confId, it.cardId, p.pileId, it.cardNo, it.nickName, true) }
        }
        c.on("POST p/basic/app/v1/pile-cards/bind") -> {
            val r = c.read(WhiteCardRequest::class.java)
            val p = pile(c, r.pileId)
            val no = r.cardNo ?: refuse(CloudFail.OTHER_ERRORS)
            if (p.cards.any { it.cardNo == no }) refuse(CloudFail.CARD_HAS_BEEN_BOUND)
            p.cards.add(CloudCard(st.nextId("C"), no, r.nickName, r.confId))
            Unit
        }
        c.on("POST p/basic/app/v2/pile-cards/unbind") -> {
            val r = c.read(WhiteCardRequest::class.java)
            val p = pile(c, r.pileId)
            val card = p.cards.firstOrNull { (r.cardId != null && it.cardId == r.cardId) || it.cardNo == r.cardNo } ?: refuse(CloudFail.OTHER_ERRORS)
            p.cards.remove(card)
            if (r.sendFlag && p.online) p.cardSet(r.confId?.toString(), 2, card.cardNo)
            Unit
        }
        c.on("POST p/basic/app/v1/pile-cards/sync") -> {
            val r = c.read(WhitelistSyncRequest::class.java)
            val p = pile(c, r.pileID)
            val old = p.cards.associateBy { it.cardNo }
            p.cards.clear()
            r.whitelists.forEach { w ->
                val no = w.cardNo ?: return@forEach
                p.cards.add(old[no]?.apply { w.nickName?.takeIf { it.isNotEmpty() }?.let { nickName = it } } ?: CloudCard(st.nextId("C"), no, w.nickName, null))
            }
            p.cards.map { WhiteCardRequestSync(it.cardId, p.pileId, it.cardNo, it.nickName, true) }
        }
        c.on("POST p/basic/app/v2/pile-cards/read") -> {
            val r = c.read(WhiteCardRead::class.java)
            val p = pile(c, r.pileId)
            if (!p.online) refuse(CloudFail.DEVICE_OFFLINE)
            val no = r.cardCode
            // status 1 or 2 with a card number: add that card to the charger's list or delete it, as bind and unbind do
            if ((r.status == 1 || r.status == 2) && !no.isNullOrEmpty()) {
                if (r.status == 2) p.cards.removeAll { it.cardNo == no }
                else if (p.cards.none { it.cardNo == no }) p.cards.add(CloudCard(st.nextId("C"), no, null, null))
                p.cardSet(r.configId, r.status!!, no)
            } else {
                p.readCard(r.configId, r.status)
            }
            Unit
        }
        // "nickname(number)": the records screen reads the number in the parentheses.
        c.on("POST p/basic/app/v2/pile-cards/codeList") -> visible(c).flatMap { p -> p.cards.map { "${it.nickName.orEmpty()}(${it.cardNo})" } }.distinct()
        else -> null
    }

    // ------------------------------------------------------------------ pile groups (load balance)

    private fun group(c: Call, id: String?): CloudGroup =
        st.groups[id ?: ""]?.takeIf { it.owner == c.me.email } ?: refuse(CloudFail.GROUP_DOES_NOT_EXIST)

    private fun groupVo(g: CloudGroup) = PileGroup().apply {
        bizId = g.bizId
        groupName = g.groupName
        groupScale = g.groupScale
        // 1: ammeter data; 0: none, the chargers run at their minimum current
        groupState = if (g.pileIds.any { st.chargers[it]?.electricityMeterFlag == 1 }) 1 else 0
        loadBalanceFlag = g.loadBalanceFlag
        maximumCurrent = g.maximumCurrent
        remark = g.remark
        reserveCurrent = g.reserveCurrent
        sort = g.sort
        threePhaseFlag = g.threePhaseFlag
        pileList = g.pileIds.mapNotNull { st.chargers[it] }.map {
            Pile(it.pileId, it.pileName, it.electricityMeterFlag, it.charge?.current ?: 0.0, listOf(it.gunId), if (it.online) 1 else 0)
        }
    }

    private fun groups(c: Call): Any? = when {
        c.on("GET p/basic/app/v1/pile-groups/list") -> st.groups.values.filter { it.owner == c.me.email }.map { groupVo(it) }
        c.on("POST p/basic/app/v1/pile-groups") -> {
            val r = c.read(AddPileGroup::class.java)
            val g = CloudGroup(st.nextId("G"), r.groupName, r.reserveCurrent, r.loadBalanceFlag, c.me.email)
            st.groups[g.bizId] = g
            Unit
        }
        c.on("GET p/basic/app/v1/pile-groups/info/{bizId}") -> groupVo(group(c, c.v("bizId")))
        c.on("PUT p/basic/app/v1/pile-groups") -> {
            val r = c.read(PileGroup::class.java)
            group(c, r.bizId).apply {
                r.groupName?.let { groupName = it }
                r.groupScale?.let { groupScale = it }
                r.loadBalanceFlag?.let { loadBalanceFlag = it }
                r.maximumCurrent?.let { maximumCurrent = it }
                r.reserveCurrent?.let { reserveCurrent = it }
                r.threePhaseFlag?.let { threePhaseFlag = it }
                r.remark?.let { remark = it }
            }
            Unit
        }
        c.on("DELETE p/basic/app/v1/pile-groups/{bizId}") -> {
            st.groups.remove(group(c, c.v("bizId")).bizId)
            Unit
        }
        c.on("PUT p/basic/app/v1/pile-groups/operate/{bizId}/{state}") -> {
            group(c, c.v("bizId")).loadBalanceFlag = c.v("state").toIntOrNull() ?: refuse(CloudFail.OTHER_ERRORS)
            Unit
        }
        c.on("GET p/basic/app/v1/piles/noGroupList") -> st.chargers.values
            .filter { p -> p.owner == c.me.email && st.groups.values.none { p.pileId in it.pileIds } }
            .map { it.listVo(c.me) }
        c.on("POST p/basic/app/v1/pile-groups/operate/pile") -> {
            val r = c.read(EditPile::class.java)
            val g = group(c, r.groupId)
            r.pileIdList.forEach { id ->
                val p = ownPile(c, id)
                if (r.operateType == 1) {
                    if (st.groups.values.any { p.pileId in it.pileIds }) refuse(CloudFail.EV_CHARGER_ALREADY_EXISTED)
                    g.pileIds.add(p.pileId)
                } else {
                    g.pileIds.remove(p.pileId)
                }
            }
            groupVo(g)
        }
        c.on("GET p/basic/app/v1/charger-groups/checkOpenLb/{chargerId}/{lbValue}") -> {
            val p = pile(c, c.v("chargerId"))
            // the value the charger's group wants, or 2 (nothing to set) when the charger has it already
            val wanted = if (st.groups.values.any { p.pileId in it.pileIds && it.loadBalanceFlag == 1 }) 1 else 0
            if (c.v("lbValue").toIntOrNull() == wanted) 2 else wanted
        }
        c.on("GET p/basic/app/v1/charger-groups/checkExistByUser") ->
            st.groups.values.any { it.owner == c.me.email } || st.chargers.values.any { it.owner == c.me.email && Contants.STLB in it.functions }
        else -> null
    }

    // ------------------------------------------------------------------ data the app reports

    private fun others(c: Call): Any? = when {
        c.on("POST p/basic/pub/v1/appCollapseData/up") -> { st.uploads.add(c.body); Unit }
        c.on("POST p/basic/pub/v1/appOriginBluetoothData/up") -> {
            st.uploads.add(c.read(OriginBluetoothData::class.java).data)
            Unit
        }
        else -> null
    }

    companion object {
        private const val WARRANTY_YEARS = 2
        /** Reference data the app reads before it has a token. */
        private val PUBLIC = setOf("p/basic/app/v1/country/all", "p/basic/v1/dict/offPeakHour")

        /** The settings' configType keys (PileConfigTypeEnum) that differ from the protocol's names. */
        private val CONFIG_TYPES = mapOf(
            "electricCurrent" to RemoteSetEnum.MAX_OUTPUT_ELECTRICITY,
            "chargingMode" to RemoteSetEnum.WORK_MODE,
            "leakageLimit" to RemoteSetEnum.LEAKAGE_CURRENT_THRESHOLD,
            "lbMaxCurrent" to RemoteSetEnum.LOAD_BALANC_VALUE,
            "photovoltaicLinkageMode" to RemoteSetEnum.PHOTOVOLTAIC_LINKAGE_MODE,
            "electricityMeterScale" to RemoteSetEnum.ELECTRICITY_METER_SCALE,
            "ledLuminance" to RemoteSetEnum.LED_LUMINANCE,
            "s2TimeoutEnableFlag" to RemoteSetEnum.S2_TIMEOUT_ENABLE_FLAG
        )

        /** Compares dotted versions by their numbers ("1.10.0" > "1.9.2"). */
        fun compareVersions(a: String, b: String): Int {
            val x = Regex("\\d+").findAll(a).map { it.value.toLong() }.toList()
            val y = Regex("\\d+").findAll(b).map { it.value.toLong() }.toList()
            for (i in 0 until maxOf(x.size, y.size)) {
                val d = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
                if (d != 0) return d
            }
            return 0
        }
    }
}
