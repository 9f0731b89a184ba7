/*
 * Maps card add and delete result codes from CardSetResultEnum to localized messages. Each
 * constant holds the library code and a string resource id, and getValue finds the constant for a
 * code and loads its text through FoxApp.instance().
 */
package com.valroto.chargingstation.enum_

import androidx.annotation.Keep
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.mt.iot.enums.CardSetResultEnum

/**
 * Messages for the charger's card add and delete results, keyed by the codes of
 * CardSetResultEnum.
 */
@Keep
enum class AndroidCardSetResultEnum(val code: Int, private val value: Int) {
    /**
     * value is a string resource id, kept private so callers see only the text returned by
     * getValue.
     */
    READ_CARD_TIME_OUT(CardSetResultEnum.READ_CARD_TIME_OUT.code, R.string.Reading_timeout),
    REPEAT_CARD(CardSetResultEnum.REPEAT_CARD.code, R.string.Duplicate_card_number),
    WHITE_LIST_FULL(CardSetResultEnum.WHITE_LIST_FULL.code, R.string.Whitelist_Number_full),
    STORAGE_FAILED(CardSetResultEnum.STORAGE_FAILED.code, R.string.Storage_failed),
    CARD_READER_ABNORMAL_COMMUNICATION(CardSetResultEnum.CARD_READER_ABNORMAL_COMMUNICATION.code, R.string.Card_reader_communication_abnormal),
    OTHER_REASON(CardSetResultEnum.OTHER_REASON.code, R.string.Other_reasons),
    MT_NOT_SUPPORT(CardSetResultEnum.MT_NOT_SUPPORT.code, R.string.this_feature_is_not_supported),
    CARD_REPEAT(CardSetResultEnum.CARD_REPEAT.code, R.string.Card_No_reduplicated),
    /**
     * Uses the same message as WHITE_LIST_FULL, so both codes show identical text;
     * STORAGE_FAILED_V2 does the same with STORAGE_FAILED.
     */
    WHITE_LIST_FULL_V2(CardSetResultEnum.WHITE_LIST_FULL_V2.code, R.string.Whitelist_Number_full),
    STORAGE_FAILED_V2(CardSetResultEnum.STORAGE_FAILED_V2.code, R.string.Storage_failed),
    CARD_NOT_EXIST(CardSetResultEnum.CARD_NOT_EXIST.code, R.string.Card_does_not_exist),
    STORAGE_AREA_EXCEPTION(CardSetResultEnum.STORAGE_AREA_EXCEPTION.code, R.string.Storage_Area_Exception),
    MODE_NOT_MATCH(CardSetResultEnum.MODE_NOT_MATCH.code, R.string.Adding_a_whitelist_is_not_supported_in_the_lock_pile_mode);

    /**
     * Searches linearly in declaration order, so the first matching code wins, and a code with no
     * constant gives null.
     */
    companion object {
        /**
         * The message for a result code; null for a code without one.
         */
        fun getValue(code: Int): String? =
            values().firstOrNull { it.code == code }?.let { FoxApp.instance().getString(it.value) }
    }
}
