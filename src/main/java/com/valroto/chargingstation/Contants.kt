/*
 * Collects shared preference keys, server hosts and default LTE and OCPP parameters, and builds
 * HTTP and WebSocket URLs from the mutable BASE_URL. Per-pile values such as the order code and S2
 * timestamp live in SPUtils under keys prefixed with the pile ID from BleUtils.pileVo. userType is
 * resolved lazily from stored preferences and then cached.
 */
package com.valroto.chargingstation

import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.enum_.UserType
import com.blankj.utilcode.util.SPUtils
import java.util.UUID

object Contants {
    const val ParserService = "ParserService"
    const val FOREIGN_URL =
        "cloud-intl.example"//国外
    const val DOMESTIC_URL =
        "cloud-cn.example"//国内

    const val TEXT_URL =
        "192.168.150.92:31623"
    const val DEV_URL =
        "192.168.150.92:30344"

    const val IMAGE_URL = "https://cloud-intl.example"
    const val PILEVO = "PILEVO"
    const val LAN = "LAN"
    const val WIFI = "WIFI"
    const val OPF = "OPF"
    const val LB = "LB"
    const val OPFD = "OPFD"
    const val GFLD = "GFLD"
    const val RCB = "RCB"
    const val MAC = "MAC"
    const val PE = "PE"
    const val CC = "CC"
    const val CT = "CT"
    const val RCQ = "RCQ"
    const val OCPP = "OCPP"
    const val  ZCCD = "ZCCD"
    const val LEDLD = "LEDLD"
    const val DBBB = "DBBB"
    const val STLB = "STLB"
    const val S2TE = "S2TE"
    const val ATPAS = "ATPAS"
    const val ATPASV2 = "ATPASV2"
    const val COUNTRY = "sp_country"

    const val USER_AGREEMENT_CA = "https://cloud-cn.example/"

    var BIOMETRIC = "Biometric"

    const val USER_LOGIN_INFO = "user_login_info"
    const val FIRST_LAUNCHER = "first_launcher"

    const val FG = "FG"


    /**
     * LTE 与 OCPP 默认参数
     */
    const val NGEN_LTE_APN = "internet"
    const val NGEN_LTE_USER = "mobitel"
    const val NGEN_LTE_AUTHENTICATION = 0
    const val NGEN_LTE_PASSWORD = "internet"
    const val NGEN_SECURITYPROFILE = 3
    const val NGEN_CPO = "ExampleCPO"
    const val NGEN_URL = "wss://ocpp.cpo.example"



    var userType: UserType? = null
        get() {
            // Resolved once from the stored "userType" int: 11 gives INSTALLATION_PERSONNEL, and
            // anything else, including the missing-key default 10, gives APP; the result stays
            // until reassigned.
            if (field == null) {
                if (SPUtils.getInstance().getInt("userType", 10) == 11) {
                    field = UserType.INSTALLATION_PERSONNEL
                } else {
                    field = UserType.APP
                }
            }
            return field
        }


    var URL_KEY = "URL"

    var SELECT_COUNTRY_KEY = "SELECT_COUNTRY_KEY"

    var SELECT_COUNTRY_KEY_VALUE = "SELECT_COUNTRY_KEY_VALUE"

    var SELECT_COUNTRY_KEY_PATH = "SELECT_COUNTRY_KEY_PATH"

    val UPGRADE_VERSION = "UPGRADE_VERSION"

    /**
     * Starts as FOREIGN_URL; FoxApp replaces it at startup with the host stored under URL_KEY.
     */
    var BASE_URL = FOREIGN_URL

    /**
     * Built once from FOREIGN_URL, so it does not follow later changes to BASE_URL.
     */
    val USER_AGREEMENT_EN = "https://" + FOREIGN_URL + "/UserAgreement.html"

    fun spPutOrderCode(orderCode: String?) {
        // The key is the pile ID plus a suffix, e.g. pile "2A01" gives "2A01_orderCode"; with no
        // pile loaded, Kotlin's nullable string concatenation yields "null_orderCode".
        SPUtils.getInstance().put(BleUtils.pileVo?.pileID + "_orderCode", orderCode)
    }

    fun spGetOrderCode(): String {
        return SPUtils.getInstance().getString(BleUtils.pileVo?.pileID + "_orderCode")
    }

    fun spGetS2Time(): Long {
        return SPUtils.getInstance().getLong(BleUtils.pileVo?.pileID + "_s2time")
    }

    fun spPutS2Time() {
        SPUtils.getInstance()
            .put(BleUtils.pileVo?.pileID + "_s2time", System.currentTimeMillis())
    }


    fun spGetS2TimeClean() {
        SPUtils.getInstance().put(BleUtils.pileVo?.pileID + "_s2time", 0L)
    }

    fun baseUrl(): String = if (BASE_URL == FOREIGN_URL || BASE_URL == DOMESTIC_URL) "https://$BASE_URL/" else "http://$BASE_URL/"
    fun wsUrl(pileId: String?): String {
        return "${if (BASE_URL == FOREIGN_URL || BASE_URL == DOMESTIC_URL) "wss://$BASE_URL/p/instant/pub/v1/piles/$pileId/subscribe" else "ws://$BASE_URL/p/instant/pub/v1/piles/$pileId/subscribe"}"
    }
    /**
     * A new random UUID is appended on each call, so every call produces a different message path.
     */
    fun bleWsUrl(): String = "${if (BASE_URL == FOREIGN_URL || BASE_URL == DOMESTIC_URL) "wss://$BASE_URL/p/instant/pub/v1/messages/${UUID.randomUUID()}" else "ws://$BASE_URL/p/instant/pub/v1/messages/${UUID.randomUUID()}"}"
    fun loadBalanceWsUrl(groupId: String?): String? {
        return if (groupId.isNullOrEmpty())
            null
        else
            "${if (BASE_URL == FOREIGN_URL || BASE_URL == DOMESTIC_URL) "wss://$BASE_URL/p/instant/pub/v1/pileGroups/$groupId/subscribe" else "ws://$BASE_URL/p/instant/pub/v1/pileGroups/$groupId/subscribe"}"
    }
    fun downloadApkUrl(): String = "${if (BASE_URL == FOREIGN_URL || BASE_URL == DOMESTIC_URL) "https://$BASE_URL/common_release.apk" else "http://$BASE_URL/common_release.apk"}"

    //桩编号以2A开头且值为空时返回true
    fun checkNgen(value: String?): Boolean {
        // Gives true only when a pile is loaded, its ID starts with "2A" and value is null or
        // empty; no loaded pile gives false.
        return if (BleUtils.pileVo?.pileID?.substring(0, 2) == "2A" && value.isNullOrEmpty()) {
            true
        }else{
            false
        }
    }
}
