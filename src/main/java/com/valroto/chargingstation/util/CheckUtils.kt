package com.valroto.chargingstation.util

import java.util.Locale
import java.util.regex.Pattern

class CheckUtils {
    companion object {

        fun checkAuthorizationKey(authorizationKey: String, isV2: Boolean): Boolean {
            val regex = if (isV2) {
                """^[a-zA-Z0-9*\-_=:\+@.]{16,40}$""".toRegex()
            } else {
                """^[A-Za-z0-9]{32,40}$""".toRegex()
            }
            if (!authorizationKey.matches(regex)) {
                return false
            }
            // Non-V2 keys must also have even length, so 33 alphanumerics fail while 32 pass; V2
            // keys pass on the pattern alone.
            if (authorizationKey.length % 2 == 0 || isV2) {
                return true
            }
            return false
        }

        @JvmStatic
        fun isIpLegal(input: String?): Boolean {
            input ?: return false

            val matcher =
                Pattern.compile("(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])")
                    .matcher(input)
            return matcher.matches()
        }

        fun isWSUrl(url: String): Boolean {
            val str = url.substringBefore(":")
            if (str == "") return false
            return str == "ws" || str == "wss"
        }

        fun lowerCase(url: String): String {
            if (url.length == 0) return ""
            val str = url.substringBefore(":")
            if (str == "") return ""
            val lowStr = str.lowercase(Locale.getDefault())
            return lowStr + url.substring(str.length)
        }
    }
}
