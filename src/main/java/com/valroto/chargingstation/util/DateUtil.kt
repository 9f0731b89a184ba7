/*
 * Formats, parses and converts dates and times, mostly through shared SimpleDateFormat instances
 * that callers pass back in. Two families convert between the device zone and UTC: parseToUTC and
 * utcToParse apply an hour and minute to today, while the ...2 variants take full "yyyy-MM-dd
 * HH:mm:ss" strings. Several helpers catch errors and return the current time or the input
 * instead, while the java.time string converters let parse errors reach the caller.
 */
package com.valroto.chargingstation.util

import android.util.Log

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

object DateUtil {

    // 日期
    val datetimeSdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val datetimeSdf1 = SimpleDateFormat("MM-dd HH:mm:ss")
    val dateSdf = SimpleDateFormat("yyyy-MM-dd")
    val timeSdf = SimpleDateFormat("HH:mm")
    val dateFourSdf = SimpleDateFormat("yyyyMMdd")
    val dateSixSdf = SimpleDateFormat("yyyyMMddHHmmss")
    val yearSdf = SimpleDateFormat("yyyy")
    val yySdf = SimpleDateFormat("yy")
    val monthSdf = SimpleDateFormat("MM")
    val only_dateSdf = SimpleDateFormat("dd")
    val only_HourSdf = SimpleDateFormat("HH")
    val only_minuteSdf = SimpleDateFormat("mm")
    val only_ssSdf = SimpleDateFormat("ss")


    /**
     * hh is the 12-hour clock field, so 14:05 and 02:05 produce the same trailing digits.
     */
    fun DateNow(): String {
        val date = Date()
        val simpleDate = SimpleDateFormat("yyyyMMddhhmm")
        return simpleDate.format(date)
    }
    fun date2String(date: Date?): String = dateSdf.format(date)
    fun date2StringFour(date: Date?): String = dateFourSdf.format(date)
    fun date2StringSix(date: Date?): String = dateSixSdf.format(date)
    fun time2String(date: Date?): String = timeSdf.format(date)
    fun dateToString(date: Date?,format:SimpleDateFormat): String = format.format(date)

    fun getData(patter: String?): String {
        val sdf = SimpleDateFormat()
        sdf.applyPattern(patter)
        return sdf.format(Date())
    }
    /**
     * Turns the formatted current time into an Int, so only all-digit patterns work: yearSdf gives
     * the year, while a pattern with letters or a 14-digit result like dateSixSdf's throws
     * NumberFormatException.
     */
    fun getDateNow(simpleDateFormat: SimpleDateFormat):Int{
        val date = simpleDateFormat.format(Date())
        return Integer.valueOf(date)
    }
    fun getNowData(patter: String?): Int {
        val sdf = SimpleDateFormat()
        sdf.applyPattern(patter)
        val data = sdf.format(Date())
        return Integer.valueOf(data)
    }

    /**
     * Maps an hour to a band: 0-8 gives 1, 11-16 gives 2, 22 and above give 3; hours 9-10 and
     * 17-21 fall through to -1.
     */
    fun getTimeInterval(startHour:Int): Int {
        val time =  if (startHour in 0..8) { // 00:00-09.00
            1
        } else if (startHour in 11..16) { // 11:00-17:00
            2
        } else if (startHour >= 22) { // 22:00-00.00
            3
        } else {
           -1
        }
        return time
    }

    fun manageTime(time: Int): String {
        return if (time < 10) {
            "0$time"
        } else {
            time.toString()
        }
    }
    /**
     * Treats the string as epoch millis; null or non-numeric input is caught and the current time
     * is formatted instead.
     */
    fun millisToString(date: String?,simpleDateFormat: SimpleDateFormat): String {
        return try {
            val time = simpleDateFormat.format(date!!.toLong())
            time
        } catch (e: Exception) {
            e.printStackTrace()
            val time = simpleDateFormat.format(Date())
            time
        }
    }
    // 把当前时区时间转成UTC时间
    fun parseToUTC(utcHour: String, utcMinute: String):String {
        try{
            val zonedDateTime = ZonedDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
                .withHour(utcHour.toInt())
                .withMinute(utcMinute.toInt())
                .withZoneSameInstant(ZoneOffset.UTC)
            val ny = DateTimeFormatter.ofPattern("HH:mm").format(zonedDateTime)
            Log.i("* parseToUTC2", " $utcHour: $utcMinute ----- $ny")
            return ny
        }catch (e:ParseException){
            e.printStackTrace()
            return "$utcHour:$utcMinute"
        }

    }
    /**
     * Reads the string as device-local time and rewrites it in UTC with the same pattern; input
     * not matching the pattern throws DateTimeParseException to the caller.
     */
    fun parseToUTC2(time: String):String{
        val zonedDateTime = ZonedDateTime.parse(
            time,
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())
        ).withZoneSameInstant(ZoneOffset.UTC)
        val ny = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(zonedDateTime)
        Log.i("* parseToUTC2  : $time", " - $ny")
        return ny
    }
    // 把UTC时间转成当前时区时间
    fun utcToParse(utcHour: String, utcMinute: String):String {
        val zonedDateTime = ZonedDateTime.ofInstant(Instant.now(), ZoneId.of("UTC"))
            .withHour(utcHour.toInt())
            .withMinute(utcMinute.toInt())
        val zoneId = ZoneId.of(TimeZone.getDefault().id)
        // During daylight saving, withLaterOffsetAtOverlap picks the later offset when the local
        // result falls in an overlap.
        val calendar = if(zoneId.rules.isDaylightSavings(zonedDateTime.toInstant())) {
            zonedDateTime.withZoneSameInstant(zoneId).withLaterOffsetAtOverlap()
        } else zonedDateTime.withZoneSameInstant(zoneId) // returns zdt with one instant

        val s = calendar.format(DateTimeFormatter.ofPattern("HH:mm").withZone(zoneId))
        Log.i("* utcToParse1  : $utcHour: $utcMinute ", " - $s")
        return s

    }
    fun utcToParse2(time: String):String{
        val zonedDateTime = ZonedDateTime.parse(
            time,
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("UTC"))
        ).withZoneSameInstant(ZoneId.of(TimeZone.getDefault().id))
        val s = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(zonedDateTime)
        Log.i("* UTC  : $time", " - $s")
        return s
    }


    /**
     * An unparseable string yields the current Date rather than an error.
     */
    fun stringToDate(dateString: String?, formatString: String?): Date {
        val simpleDateFormat = SimpleDateFormat(formatString)
        try {
            return simpleDateFormat.parse(dateString)
        } catch (ignored: ParseException) {
            return Date()
        }
    }
    fun timeToString(date: Date?,format: SimpleDateFormat): String = format.format(date)

    fun utcStringToMillis(sourceTime: String?, simpleDateFormat: SimpleDateFormat): String {
        return try {
            // 设置时区
            val utcFormat = simpleDateFormat.clone() as SimpleDateFormat
            // The clone receives the UTC zone, so the shared formatter passed in keeps its own
            // zone.
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = utcFormat.parse(sourceTime)
            // 获取毫秒数
            date.time.toString()
        } catch (e: ParseException) {
            e.printStackTrace()
            Date().time.toString()
        }
    }

    /**
     * Unlike utcStringToMillis, this parses in the formatter's own zone, which is the device zone
     * for the shared instances above.
     */
    fun stringToMillis(sourceTime: String?, simpleDateFormat: SimpleDateFormat): String {
        return try {
            val date = simpleDateFormat.parse(sourceTime)
            val timestamp = date.time
            timestamp.toString()
        } catch (e: ParseException) {
            e.printStackTrace()
            Date().time.toString()
        }
    }

}
