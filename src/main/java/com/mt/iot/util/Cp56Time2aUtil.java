package com.mt.iot.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * CP56Time2a 时标（7 字节）与 Date 互转：
 * 毫秒 2 字节（含秒，低字节在前）、分 1 字节（低 6 位）、时 1 字节（低 5 位）、
 * 日 1 字节（低 5 位，高 3 位为星期，此处不填）、月 1 字节（低 4 位）、年 1 字节（低 7 位，2000 年起）。
 * The fields are read and written in UTC; callers shift the Date to the pile's local time first.
 */
public class Cp56Time2aUtil {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    public static byte[] date2Byte(Date date) {
        Calendar calendar = Calendar.getInstance(UTC);
        calendar.setTime(date);
        int millis = calendar.get(Calendar.SECOND) * 1000 + calendar.get(Calendar.MILLISECOND);
        byte[] bytes = new byte[7];
        bytes[0] = (byte) (millis & 0xFF);
        bytes[1] = (byte) ((millis >> 8) & 0xFF);
        bytes[2] = (byte) (calendar.get(Calendar.MINUTE) & 0x3F);
        bytes[3] = (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 0x1F);
        bytes[4] = (byte) (calendar.get(Calendar.DAY_OF_MONTH) & 0x1F);
        bytes[5] = (byte) ((calendar.get(Calendar.MONTH) + 1) & 0x0F);
        bytes[6] = (byte) ((calendar.get(Calendar.YEAR) - 2000) & 0x7F);
        return bytes;
    }

    public static Date toDate(byte[] bytes) {
        int millis = (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8);
        Calendar calendar = Calendar.getInstance(UTC);
        calendar.clear();
        calendar.set(2000 + (bytes[6] & 0x7F), (bytes[5] & 0x0F) - 1, bytes[4] & 0x1F,
                bytes[3] & 0x1F, bytes[2] & 0x3F, millis / 1000);
        calendar.set(Calendar.MILLISECOND, millis % 1000);
        return calendar.getTime();
    }
}
