package com.valroto.chargingstation.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Util {

    /**
     * MD5 of the UTF-8 bytes as 32 lowercase hex digits; null when there is no input or no MD5.
     */
    fun parseStrToMd5L32(str: String?): String? {
        if (str == null) return null
        return try {
            MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it.toInt() and 0xff) }
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }
}
