/*
 * Stateless Android helpers for formatting, screen size, storage permissions, localized weekday
 * labels and the saved country choice. Nearly all live in the companion object and reach resources
 * through a passed Context or FoxApp.instance(); only getSignature needs a Utils instance.
 * selectCountryPosition, isUK and isCH all read one value from the SPUtils store "sp_country",
 * accepting it as a string or an int. checkPermissionResult and permission both branch on API
 * level for storage access.
 */
package com.valroto.chargingstation.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.valroto.chargingstation.Contants
import com.valroto.chargingstation.FoxApp
import com.valroto.chargingstation.R
import com.blankj.utilcode.util.SPUtils
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.security.SecureRandom
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class Utils {

    /**
     * Joins path, token, language and time with a separator of four literal characters (backslash,
     * r, backslash, n, since the backslashes are escaped), passes that to
     * Md5Util.parseStrToMd5L32, then appends a dot and the absolute value of a fresh SecureRandom
     * int, so equal inputs give different results.
     */
    public fun getSignature(token: String, str_path: String, time_str: String, lang: String): String {
        return Md5Util.parseStrToMd5L32(str_path + "\\r\\n" + token + "\\r\\n" + lang + "\\r\\n" + time_str) + "." + abs(
            SecureRandom().nextInt()
        )
    }

    companion object {
        /**
         * [time] holds epoch milliseconds as text; an empty [pattern] means yyyy-MM-dd HH:mm:ss.
         */
        fun getDateToString(time: String?, pattern: String): String {
            // Null gives "", and text that is not a whole number comes back unchanged, e.g. "abc"
            // returns "abc".
            val millis = time?.toLongOrNull() ?: return time ?: ""
            return SimpleDateFormat(pattern.ifEmpty { "yyyy-MM-dd HH:mm:ss" }, Locale.getDefault()).format(Date(millis))
        }

        fun getString(resId: Int): String = FoxApp.instance().getString(resId)

        public fun getVersionName(context: Context): String {
            val packagemanager = context.packageManager
            var version = ""
            try {
                val packageInfo = packagemanager.getPackageInfo(context.packageName, 0)
                // The result is either "" after a lookup failure or the version name with a "v"
                // prefix.
                version = "v" + packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return version
        }

        /**
         * 判断SD卡读写权限
         */
        public fun checkPermissionResult(context: Context): Boolean {
            // Net rule: API 33 and up always passes, API 29 to 32 needs only read access, older
            // releases need read and write; on 29 to 32 a missing read grant falls to the last
            // branch, which also needs read, so it ends at false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return true
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ) == PackageManager.PERMISSION_GRANTED
            } else if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            }
            return false
        }

        public fun dipToPx(dip: Int, context: Context): Int {
            val density: Float = context.resources.displayMetrics.density
            // Rounds half away from zero: 10 dip at density 2.75 gives 27.5 + 0.5 = 28, and -10
            // dip gives -28, because toInt truncates toward zero.
            return (dip.toFloat() * density + (if (dip >= 0) 1 else -1) * 0.5f).toInt()
        }


        public fun getWeek(context: Context, position: Int): String {
            val res = context.resources
            val datArray = arrayOf(
                res.getString(R.string.Mon),
                res.getString(R.string.Tue),
                res.getString(R.string.Wed),
                res.getString(R.string.Thu),
                res.getString(R.string.Fri),
                res.getString(R.string.Sat),
                res.getString(R.string.Sun),
                res.getString(R.string.Every_day)
            )
            // Positions 0 to 6 map Monday to Sunday and 7 to the every-day label; any other value
            // throws ArrayIndexOutOfBoundsException.
            return datArray[position]
        }
        public fun getWeeks(context: Context, weekList: ArrayList<Boolean>): String {
            val res = context.resources
            val datArray = arrayOf(
                res.getString(R.string.Mon),
                res.getString(R.string.Tue),
                res.getString(R.string.Wed),
                res.getString(R.string.Thu),
                res.getString(R.string.Fri),
                res.getString(R.string.Sat),
                res.getString(R.string.Sun),
            )

            // weekList needs at least seven flags, Monday at index 0; the special labels need an
            // exact pattern: all set, only Monday to Friday, or only Saturday and Sunday.
            if (weekList[0] && weekList[1] && weekList[2] && weekList[3] && weekList[4] && weekList[5] && weekList[6])
                return res.getString(R.string.Every_day)
            else if (weekList[0] && weekList[1] && weekList[2] && weekList[3] && weekList[4] && !weekList[5] && !weekList[6])
                return res.getString(R.string.Working_days)
            else if (!weekList[0] && !weekList[1] && !weekList[2] && !weekList[3] && !weekList[4] && weekList[5] && weekList[6])
                return res.getString(R.string.Weekend)
            else {
                var s = ""
                // Otherwise each set day adds its name and a space, so Monday and Wednesday give
                // both names with a trailing space, and no set day gives "".
                for (i in weekList.indices) {
                    if (weekList[i]) {
                        s += datArray[i] + " "
                    }
                }
                return s
            }
        }

        fun getWidthPixels(activity: Activity): Int {
            val metric = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metric)
            return metric.widthPixels // 屏幕宽度（像素）
        }

        fun isNumeric(str: String?): Boolean {
            // Only ASCII digits match, no sign or point, and because of * the empty string also
            // returns true.
            val pattern: Pattern = Pattern.compile("[0-9]*") //编译正则表达式
            val isNum: Matcher = pattern.matcher(str) //执行正则匹配

            return isNum.matches()
        }

        fun formater(date: Int): String {
            // 5 gives "05"; 12 gives "12".
            return if (date < 10) "0$date" else date.toString()
        }

        public fun permission(context: FragmentActivity) {
            // Nothing is requested on API 33 and up; from API 30 only read access, below that read
            // and write, with the answer arriving in onRequestPermissionsResult under code 2002.
            // This cut-off is API 30, while checkPermissionResult switches at 29.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ActivityCompat.requestPermissions(
                        context,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 2002
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        context,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 2002
                    )
                }
            }
        }


        /**
         * Prepends one zero per pass until the length reaches strLength, e.g. "7" with 3 gives
         * "007"; empty text and text already that long come back unchanged.
         */
        public fun addZeroForNum(str: String, strLength: Int): String? {
            var str1 = str
            var strLen = str1.length
            if (strLen == 0) {
                return str
            }

            if (strLen < strLength) {
                //依次在左边添加0
                while (strLen < strLength) {
                    val sb = StringBuffer()
                    sb.append("0").append(str1)//左补0
                    str1 = sb.toString()
                    strLen = str1.length
                }
            }
            return str1
        }

        /**
         * 掩码
         */
        public fun maskEmail(email: String?): String {
            if (email.isNullOrEmpty()) return ""
            if (!email.contains("@")) return email
            val emailSplit = email.split("@")
            val prefix = emailSplit[0]
            val suffix = emailSplit[1]
            return if (prefix.length <= 3) {
                email
            } else {
                "${prefix.substring(0, 3)}******@$suffix"
            }
        }

        public fun getLanguage(): String {
            // Uses the first configured locale; any language code containing "zh" gives "zh",
            // every other gives "en".
            val loc = FoxApp.instance().resources.configuration.locales[0]
            val language = loc.language
            if (language.contains("zh")) {
                return "zh"
            }
            return "en"
        }

        public fun getLanguages(): String {
            val loc = FoxApp.instance().resources.configuration.locales[0]
            val language = loc.language;
            return language;
        }

        fun chargeMax(amp: Double, volue: Double, real: Double): String {
            // Prints the largest of the three with at most two decimals and a US dot, trailing
            // zeros dropped: 32.0, 16.0 and 7.5 give "32".
            val max: Double = amp.coerceAtLeast(volue).coerceAtLeast(real)
            val df = DecimalFormat(
                "#.##",
                DecimalFormatSymbols(
                    Locale.US
                )
            )
            return df.format(max)
        }

        fun selectCountryPosition(): Int {
            try {
                // Strings match the European Union, UK or China labels or "0", "1", "3", giving 0,
                // 1 or 3; any other string gives 2, an int is returned as is, and absence, another
                // type or an exception gives 0.
                val selectCountry =
                    SPUtils.getInstance("sp_country").getAll()[Contants.SELECT_COUNTRY_KEY_VALUE]
                if (selectCountry is String) {
                    val str = selectCountry
                    return if (str == FoxApp.instance()
                            .getString(R.string.European_Union) || str == "0"
                    ) {
                        0
                    } else if (str == FoxApp.instance()
                            .getString(R.string.UK) || str == "1"
                    ) {
                        1
                    } else if (str == FoxApp.instance()
                            .getString(R.string.China) || str == "3"
                    ) {
                        3
                    } else {
                        2
                    }
                } else if (selectCountry is Int) {
                    return selectCountry
                }
            } catch (e: Exception) {

            }
            return 0
        }

        fun isUK(): Boolean {
            try {
                // True only for the UK label, "1" or the int 1; isCH below does the same for China
                // with "3" or 3.
                val selectCountry =
                    SPUtils.getInstance("sp_country").getAll()[Contants.SELECT_COUNTRY_KEY_VALUE]
                if (selectCountry is String) {
                    val countryStr = selectCountry
                    return countryStr == FoxApp.instance()
                        .getString(R.string.UK) || countryStr == "1"
                } else if (selectCountry is Int) {
                    return selectCountry == 1
                }
            } catch (e: Exception) {

            }
            return false
        }
        fun isCH(): Boolean {
            try {
                val selectCountry =
                    SPUtils.getInstance("sp_country").getAll()[Contants.SELECT_COUNTRY_KEY_VALUE]
                if (selectCountry is String) {
                    val countryStr = selectCountry
                    return countryStr == FoxApp.instance()
                        .getString(R.string.China) || countryStr == "3"
                } else if (selectCountry is Int) {
                    return selectCountry == 3
                }
            } catch (e: Exception) {

            }
            return false
        }

        //第一对括号之间的内容
        fun extractContentInParentheses(input: String): String? {
            // The lazy group stops at the first closing parenthesis: "a(b)c(d)" gives "b",
            // "(x(y))" gives "x(y", and no pair gives null.
            val regex = Regex("\\((.*?)\\)")
            return regex.find(input)?.groups?.get(1)?.value
        }

        fun isPad(context: Context): Boolean {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val dm = DisplayMetrics()
            display.getMetrics(dm)
            // Inches per axis are pixels over dots per inch: 1200 by 1920 at 240 dpi gives 5 and
            // 8, a diagonal near 9.43, so it counts as a pad.
            val x: Double = (dm.widthPixels / dm.xdpi).toDouble().pow(2.0)
            val y: Double = (dm.heightPixels / dm.ydpi).toDouble().pow(2.0)
            val diagonal = sqrt(x + y)
            return diagonal >= 7.0f
        }

        //保留2位小数
        fun getDoubleNumToString(num: Double): String {
            val df = DecimalFormat("0.00")
            // Other symbols follow the default locale, but the separator is forced to '.', so 3.1
            // gives "3.10".
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            df.decimalFormatSymbols = symbols
            return df.format(num)
        }

        public fun workeModeRealTimeKey(chargingPileSn: String?): String{
            // Serial "A1" gives "WORKE_MODE_REAL_TIME::A1"; a null serial becomes the text "null".
            return String.format("%s::%s", "WORKE_MODE_REAL_TIME", chargingPileSn)
        }

    }
}
