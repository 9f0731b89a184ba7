package com.valroto.chargingstation.enum_

import androidx.annotation.Keep
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.mt.iot.enums.SubpackageSendResultEnum

/**
 * Messages for the charger's upgrade transfer results, keyed by the codes of the protocol's
 * SubpackageSendResultEnum; the failure reasons UpgradeDetailActivity shows.
 */
@Keep
enum class SubpackageSendResultEnum(val code: Int, private val value: Int) {
    SUBPACKAGE_CHECK_ERROR(SubpackageSendResultEnum.SUBPACKAGE_CHECK_ERROR.code, R.string.Single_pack_error),
    TOTAL_PACKAGE_CHECK_ERROR(SubpackageSendResultEnum.TOTAL_PACKAGE_CHECK_ERROR.code, R.string.Total_pack_error),
    SUBPACKAGE_REQUEST_TIMEOUT(SubpackageSendResultEnum.SUBPACKAGE_REQUEST_TIMEOUT.code, R.string.Single_pack_request_timeout),
    FRAME_DUPLICATION(SubpackageSendResultEnum.FRAME_DUPLICATION.code, R.string.frame_repetition),
    PACKET_DUPLICATION(SubpackageSendResultEnum.PACKET_DUPLICATION.code, R.string.package_duplication),
    PACKET_OVERSIZE(SubpackageSendResultEnum.PACKET_OVERSIZE.code, R.string.Upgrade_package_is_too_large);

    companion object {
        /**
         * The message for a result code; null for a code without one.
         */
        fun getValue(code: Int): String? =
            values().firstOrNull { it.code == code }?.let { FoxApp.instance().getString(it.value) }
    }
}
