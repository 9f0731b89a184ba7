/*
 * Maps card-read result codes from CardReadResultEnum to localized messages. Each constant pairs a
 * library code with a string resource, and getValue searches the constants for a code and loads
 * its string through FoxApp.instance().
 */
package com.valroto.chargingstation.enum_

import androidx.annotation.Keep
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.mt.iot.enums.CardReadResultEnum

/**
 * Messages for the charger's card-read results, keyed by the codes of CardReadResultEnum.
 */
@Keep
enum class AndroidCardReadResultEnum(val code: Int, private val value: Int) {
    /**
     * Codes are taken from the library enum, so they match whatever values it defines.
     */
    CARD_READER_ABNORMAL_COMMUNICATION(CardReadResultEnum.CARD_READER_ABNORMAL_COMMUNICATION.code, R.string.Card_reader_communication_abnormal),
    READ_CARD_TIME_OUT(CardReadResultEnum.READ_CARD_TIME_OUT.code, R.string.Card_reading_timeout),
    NOT_READ_CARD_STATE(CardReadResultEnum.NOT_READ_CARD_STATE.code, R.string.Non_card_reading_status),
    REPEAT_CARD(CardReadResultEnum.REPEAT_CARD.code, R.string.Reduplicated_card_please_refresh_current_interface_10_seconds_later),
    WHITE_LIST_FULL(CardReadResultEnum.WHITE_LIST_FULL.code, R.string.Whitelist_Number_full),
    STORAGE_FAILED(CardReadResultEnum.STORAGE_FAILED.code, R.string.Storage_failed),
    OTHER_REASON(CardReadResultEnum.OTHER_REASON.code, R.string.Other_reasons),
    FAIL(CardReadResultEnum.FAIL.code, R.string.Card_reading_failed),
    MODE_NOT_MATCH(CardReadResultEnum.MODE_NOT_MATCH.code, R.string.Adding_a_whitelist_is_not_supported_in_the_lock_pile_mode);

    /**
     * getValue scans values() in declaration order and returns the first constant with that code.
     * The string is loaded on each call, so it follows the current resources.
     */
    companion object {
        /**
         * The message for a result code; null for a code without one.
         */
        fun getValue(code: Int): String? =
            values().firstOrNull { it.code == code }?.let { FoxApp.instance().getString(it.value) }
    }
}
