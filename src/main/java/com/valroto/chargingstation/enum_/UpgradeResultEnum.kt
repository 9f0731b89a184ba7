package com.valroto.chargingstation.enum_

import androidx.annotation.Keep
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.mt.iot.enums.UpgradeRequestResultEnum

/**
 * Messages for the charger's answer to an upgrade request, keyed by the codes of
 * UpgradeRequestResultEnum; the same messages UpgradeDetailActivity shows.
 */
@Keep
enum class UpgradeResultEnum(val code: Int, private val value: Int) {
    ACCEPT(UpgradeRequestResultEnum.ACCEPT.code, R.string.accept),
    PILE_UPGRADING(UpgradeRequestResultEnum.PILE_UPGRADING.code, R.string.Upgrading),
    TARGET_VERSION_TOO_LOW(UpgradeRequestResultEnum.TARGET_VERSION_TOO_LOW.code, R.string.Version_is_too_low),
    UPGRADE_PACK_TOO_LARGE(UpgradeRequestResultEnum.UPGRADE_PACK_TOO_LARGE.code, R.string.Upgrade_package_is_too_large),
    PILE_WORKING(UpgradeRequestResultEnum.PILE_WORKING.code, R.string.EV_Charger_in_working_state),
    OTHER(UpgradeRequestResultEnum.OTHER.code, R.string.Others);

    companion object {
        /**
         * The message for a result code; null for a code without one.
         */
        fun getValue(code: Int): String? =
            values().firstOrNull { it.code == code }?.let { FoxApp.instance().getString(it.value) }
    }
}
