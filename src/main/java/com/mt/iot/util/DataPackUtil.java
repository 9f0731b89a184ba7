/*
 * Converts between Java values and the byte layouts of a binary device protocol: little-endian
 * integers, BCD digits, several date encodings, order numbers, XOR checksums, hex text and week
 * bitmasks. Encoders either return arrays or append to a caller's List<Byte>, and decoders read
 * from arrays or consume bytes from a Netty ByteBuf, advancing its reader index. Every
 * Calendar-based date conversion fixes the zone to UTC and stores the year as its offset from
 * 2000. The class keeps no mutable state, and its two string constants only supply zero padding.
 */
package com.mt.iot.util;

import cn.hutool.core.date.DateUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataPackUtil {
    private static final Logger log = LoggerFactory.getLogger(DataPackUtil.class);

    /**
     * 订单号补位用的默认值（18位）
     */
    public static final String defaultOrder = "000000000000000000";

    /**
     * 重复周二进制串补位用的默认值
     */
    public static final String repeatWeekDefult = "0000000";

    //int转小端字节
    public static byte[] intToBytesLittle(int value) {

        // The least significant byte goes to index 0, so 0x12345678 gives 78 56 34 12;
        // bytesToIntLittle reverses this.
        byte[] src = new byte[4];
        src[3] = (byte) ((value >> 24) & 0xFF);
        src[2] = (byte) ((value >> 16) & 0xFF);
        src[1] = (byte) ((value >> 8) & 0xFF);
        src[0] = (byte) (value & 0xFF);
        return src;
    }

    //long转小端字节
    public static byte[] longToBytesLittle(long value) {

        byte[] src = new byte[8];

        // i runs from 7 down to 0 while the shift a drops from 56 in steps of 8, so src[i] takes
        // bits 8*i to 8*i+7. This gives the same little-endian order as intToBytesLittle, over 8
        // bytes.
        long m = (long) 0xff;
        int a = 56;
        for (int i = 7; i >= 0; a -= 8) {
            src[i] = (byte) (value >> a & m);
            i--;
        }
        return src;
    }

    //小端字节转int
    public static int bytesToIntLittle(byte bRefArr[], int iOffset) {
        // Needs iOffset+4 <= bRefArr.length. Each byte is masked to 0..255 before shifting, and
        // the fourth byte lands in bits 24-31, where int overflow wraps the sum, so FF FF FF FF
        // yields -1.
        int iOutcome = 0;
        byte bLoop;

        for (int i = 0; i < 4; i++) {
            bLoop = bRefArr[i + iOffset];
            iOutcome += (bLoop & 0xFF) << (8 * i);
        }

        return iOutcome;
    }

    //小端字节转short
    public static short bytesToShortLittle(byte bRefArr[], int iOffset) {
        // Reads two bytes at iOffset, low byte first; the cast keeps the low 16 bits, so FF 7F
        // gives 32767 and 00 80 gives -32768.
        int iOutcome = 0;
        byte bLoop;

        for (int i = 0; i < 2; i++) {
            bLoop = bRefArr[i + iOffset];
            iOutcome += (bLoop & 0xFF) << (8 * i);
        }

        return (short) iOutcome;
    }

    //short转小端字节
    public static byte[] shortToBytesLittle(short value) {
        // Writes the low byte first, so 0x1234 gives 34 12.
        byte[] src = new byte[2];
        src[1] = (byte) ((value >> 8) & 0xFF);
        src[0] = (byte) (value & 0xFF);
        return src;
    }

    /**
     * Packs a decimal value 0..99 into one BCD byte, with the tens in the high nibble and the
     * units in the low nibble, so 45 gives 0x45.
     */
    public static byte byte2bcdByte(byte b) {
        //bcd编码
        byte b1 = (byte) (b / 10);
        byte b2 = (byte) (b % 10);
        byte d = (byte) (b1 << 4 | b2);
        return d;
    }

    /**
     * Turns each byte into two characters, high nibble first, by adding the nibble to '0', so 0x12
     * 0x34 gives "1234"; nibbles above 9 map to the characters after '9'.
     */
    public static String bcd2Str(byte[] bytes) {
        StringBuffer temp = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            temp.append((char) (((bytes[i] & 0xff) >> 4) + '0'));
            temp.append((char) ((bytes[i] & 0xf) + '0'));
        }
        return temp.toString();
    }

    /**
     * Consumes length bytes from the buffer, advancing its reader index, then formats them as BCD
     * digits.
     */
    public static String bcd2Str(ByteBuf buf, Integer length) {
        byte[] b = new byte[length];
        buf.readBytes(b);
        return bcd2Str(b);
    }

    //bytes转日期
    public static Date bin2Date(byte[] buf) {
        // Formats the first seven bytes with toDateString and parses that text back with Hutool,
        // so buf needs at least seven bytes.
        return DateUtil.parse(toDateString(buf), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Consumes length bytes from the ByteBuf before decoding; length must be at least 7 for
     * toDateString.
     */
    public static Date bin2Date(ByteBuf buf, Integer length) {
        byte[] b = new byte[length];
        buf.readBytes(b);
        return bin2Date(b);
    }

    // 前两字节为小端的毫秒数（含秒），之后依次为分、时、日、月、年
    public static String toDateString(byte[] buf) {
        // Bytes 0 and 1 form an unsigned little-endian count of milliseconds within the minute:
        // 0x98, 0x3A gives 0x3A98 = 15000, which becomes second 15 after the division below.
        int low = buf[0] < 0 ? buf[0] + 256 : buf[0];
        int high = buf[1] < 0 ? buf[1] + 256 : buf[1];
        int millis = high * 256 + low;
        // The masks keep only the field bits, so extra high bits in a byte are dropped, such as
        // the weekday that date2HexStr stores above the day.
        int minute = buf[2] & 0x3f;
        int hour = buf[3] & 0x1f;
        int day = buf[4] & 0x1f;
        int month = buf[5] & 0xf;
        int year = buf[6] & 0x7f;
        return new StringBuilder().append("20")
                .append(String.format("%02d", year)).append("-")
                .append(String.format("%02d", month)).append("-")
                .append(String.format("%02d", day)).append(" ")
                .append(String.format("%02d", hour)).append(":")
                .append(String.format("%02d", minute)).append(":")
                .append(String.format("%02d", millis / 1000))
                .toString();
    }

    /**
     * Bytes 0..5 print as two decimal digits each and bytes 6..7 as three unsigned digits, which
     * gives 18 characters when the first six bytes are 0..99. A negative byte among the first six
     * prints with a minus sign.
     */
    public static String readOrderSn(byte[] orderSnByte) {
       return new StringBuffer()
                .append(String.format("%02d", orderSnByte[0]))
                .append(String.format("%02d", orderSnByte[1]))
                .append(String.format("%02d", orderSnByte[2]))
                .append(String.format("%02d", orderSnByte[3]))
                .append(String.format("%02d", orderSnByte[4]))
                .append(String.format("%02d", orderSnByte[5]))
                .append(String.format("%03d", orderSnByte[6] & 0xFF))
                .append(String.format("%03d", orderSnByte[7] & 0xFF))
                .toString();
    }

    public static List<Byte> parserOrderSn(String orderSn) {
        // Rejects blank input and input longer than 18 characters; digits are not checked here, so
        // a non-numeric group fails below with NumberFormatException.
        if (!(StringUtils.isNotBlank(orderSn) && orderSn.length() <= 18))
            throw new IllegalArgumentException("orderSn str length must less or equal 16  orderSn:" + orderSn);

        Byte[] orderSnByte = new Byte[8];
        // Right-pads with zeros to 18 digits: "12345" becomes "123450000000000000" and yields 12,
        // 34, 50, 0, 0, 0, 0, 0.
        orderSn = orderSn + defaultOrder.substring(orderSn.length(), 18);
        orderSnByte[0] = Byte.valueOf(orderSn.substring(0, 2));
        orderSnByte[1] = Byte.valueOf(orderSn.substring(2, 4));
        orderSnByte[2] = Byte.valueOf(orderSn.substring(4, 6));
        orderSnByte[3] = Byte.valueOf(orderSn.substring(6, 8));
        orderSnByte[4] = Byte.valueOf(orderSn.substring(8, 10));
        orderSnByte[5] = Byte.valueOf(orderSn.substring(10, 12));
        // The last two groups have three digits each, and byteValue keeps the low 8 bits, so 200
        // is stored as -56; readOrderSn's & 0xFF turns it back into 200.
        orderSnByte[6] = Integer.valueOf(orderSn.substring(12, 15)).byteValue();
        orderSnByte[7] = Integer.valueOf(orderSn.substring(15, 18)).byteValue();
        // Arrays.asList gives a fixed-size list, so callers cannot add to or remove from the
        // result.
        return Arrays.asList(orderSnByte);
    }

    //bytes读取 可能会出现null
    public static String readStr(ByteBuf rawBytes, Integer length) {
        // Any failure, such as fewer readable bytes than length or a null length, is logged and
        // becomes a null result, which callers must handle.
        try {
            byte[] nameBytes = new byte[length];
            rawBytes.readBytes(nameBytes);
            return new String(nameBytes, StandardCharsets.US_ASCII);
        } catch (Exception e) {
            log.error("ASCII码读取时异常", e);
            return null;
        }
    }

    /**
     * XORs every byte together; an empty array gives 0.
     */
    public static byte bccCheck(byte[] dataPack) {
        //bcc校验工具
        byte bcc = 0;
        for (int i = 0; i < dataPack.length; i++) {
            bcc ^= dataPack[i];
        }
        return bcc;
    }

    /**
     * Renders the byte as eight '0'/'1' characters, most significant bit first, so 0x05 gives
     * "00000101".
     */
    public static String byteToBit(byte b) {
        return "" +
                (byte) ((b >> 7) & 0x1) +
                (byte) ((b >> 6) & 0x1) +
                (byte) ((b >> 5) & 0x1) +
                (byte) ((b >> 4) & 0x1) +
                (byte) ((b >> 3) & 0x1) +
                (byte) ((b >> 2) & 0x1) +
                (byte) ((b >> 1) & 0x1) +
                (byte) ((b >> 0) & 0x1);
    }

    //变长中有 为文本的 需要转化为byte
    public static byte[] str2ASC(String mac) {
        return mac.getBytes(StandardCharsets.US_ASCII);
    }

    //2字节的需要转换为short
    public static short getShort(byte first, byte second) {
        // first is the low byte and second the high byte, so (0x34, 0x12) gives 0x1234.
        return (short) ((first & 0x00FF) | (second << 8));
    }

    //4字节的需要转化为int
    public static Integer bytes2Int(byte[] bytes) {
        // Sums the bytes little-endian into a Long and returns its low 32 bits, so 78 56 34 12
        // gives 0x12345678.
        Long value = 0L;
        for (int i = 0; i < bytes.length; i++) {
            value += (bytes[i] & 0xff) << (8 * i);
        }
        return value.intValue();
    }

    /**
     * Unlike bytes2Int, each byte is widened to long before shifting, so up to 8 little-endian
     * bytes can fill all 64 bits.
     */
    public static Long bytes2Long(byte[] bytes) {
        Long value = 0L;
        for (int i = 0; i < bytes.length; i++) {
            value += ((long) (bytes[i] & 0xff)) << (8 * i);
        }
        return value;
    }

    /**
     * Uses the same little-endian sum as bytes2Int but keeps only the low 16 bits, so 34 12 gives
     * 0x1234.
     */
    public static Short bytes2Short(byte[] bytes) {
        Long value = 0L;
        for (int i = 0; i < bytes.length; i++) {
            value += (bytes[i] & 0xff) << (8 * i);
        }
        return value.shortValue();
    }

    /**
     * Writes the low length bytes of number, least significant first, and allows only length 1..4:
     * 0x12345678 with length 3 gives 78 56 34.
     */
    public static byte[] getIntegerBytes(int number, int length) {
        if (1 > length || 4 < length) {
            throw new IllegalArgumentException("the length is bigger than 0 or less than 4");
        }
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) ((number >> (i * 8)) & 0xFF);
        }
        return bytes;
    }

    //int转byter
    public static void addInt(List<Byte> bytesList, int aa) {
        // Appends four little-endian bytes to the list in place, so the list must accept add.
        byte[] b = intToBytesLittle(aa);
        for (byte b1 : b) {
            bytesList.add(b1);
        }
    }

    /**
     * Appends eight little-endian bytes to the list in place.
     */
    public static void addLong(List<Byte> bytesList, long aa) {
        byte[] b = longToBytesLittle(aa);
        for (byte b1 : b) {
            bytesList.add(b1);
        }
    }

    /**
     * Appends two little-endian bytes to the list in place.
     */
    public static void addShort(List<Byte> bytesList, short aa) {
        byte[] b = shortToBytesLittle(aa);
        for (byte b1 : b) {
            bytesList.add(b1);
        }
    }


    /**
     * Computes the checksum over the command byte, the two-byte little-endian data length and the
     * data, in that order: cmd 0x01 with data {0x02} XORs 01, 01, 00, 02 to 0x02.
     */
    public static byte checkData(byte cmd, byte[] requirement) {
        //值校验 命令字、长度与数据一起做bcc
        int checkDataSize = 3 + requirement.length;
        byte[] bcc = new byte[checkDataSize];
        // Only the low 16 bits of the data length enter the checksum.
        byte[] length = {(byte) requirement.length, (byte) (requirement.length >> 8)};
        bcc[0] = cmd;
        bcc[1] = length[0];
        bcc[2] = length[1];
        for (int i = 3; i < checkDataSize; i++) {
            bcc[i] = requirement[i - 3];
        }
        return bccCheck(bcc);
    }

    /**
     * Reads the fields in UTC and BCD-encodes them as yyMMddHHmmss, so hour 23 becomes 0x23;
     * date2buf stores the same fields in plain binary.
     */
    public static byte[] date2Bcdbuf(long aly_date) {
        Calendar cd = Calendar.getInstance();
        cd.setTimeZone(TimeZone.getTimeZone("UTC"));

        cd.setTimeInMillis(aly_date);
        byte[] buf = new byte[6];
        buf[0] = byte2bcdByte((byte) (cd.get(Calendar.YEAR) - 2000));
        // Calendar months run 0..11, hence the +1.
        buf[1] = byte2bcdByte((byte) (cd.get(Calendar.MONTH) + 1));
        buf[2] = byte2bcdByte((byte) (cd.get(Calendar.DATE)));
        buf[3] = byte2bcdByte((byte) (cd.get(Calendar.HOUR_OF_DAY)));
        buf[4] = byte2bcdByte((byte) (cd.get(Calendar.MINUTE)));
        buf[5] = byte2bcdByte((byte) (cd.get(Calendar.SECOND)));
        return buf;
    }

    /**
     * Expects exactly 12 digits in the form yyMMddHHmmss, and each two-digit pair becomes one BCD
     * byte, so "59" becomes 0x59.
     */
    public static byte[] dateStr2Bcdbuf(String times) throws RuntimeException {
        if (times.length() != 12)
            throw new RuntimeException("times buffer length is not enough  times:" + times);
        byte[] timesBuf = new byte[6];
        timesBuf[0] = byte2bcdByte((byte) Integer.parseInt(times.substring(0, 2)));
        timesBuf[1] = byte2bcdByte(Byte.valueOf(times.substring(2, 4)));
        timesBuf[2] = byte2bcdByte(Byte.valueOf(times.substring(4, 6)));
        timesBuf[3] = byte2bcdByte(Byte.valueOf(times.substring(6, 8)));
        timesBuf[4] = byte2bcdByte(Byte.valueOf(times.substring(8, 10)));
        timesBuf[5] = byte2bcdByte(Byte.valueOf(times.substring(10, 12)));
        return timesBuf;
    }

    /**
     * Decodes an 8-byte order number: the six BCD date bytes become 12 digits and bytes 6 and 7
     * two digits each, 16 digits in all. orderSnStr2Byte is the inverse.
     */
    public static String orderSnByte2Str(byte[] orderSnBytes) throws RuntimeException {
        if (orderSnBytes.length != 8)
            throw new RuntimeException("orderSn buffer length is not enough");
        byte[] date = new byte[6];
        for (int i = 0; i < 6; i++) {
            date[i] = orderSnBytes[i];
        }
        return bcdBuf2DateStr(date) + bcdByte2Str(orderSnBytes[6]) + bcdByte2Str(orderSnBytes[7]);
    }

    /**
     * Needs exactly 16 digits: the first 12 go through dateStr2Bcdbuf and the last four become two
     * more BCD bytes.
     */
    public static byte[] orderSnStr2Byte(String orderSn) {
        byte[] bytes = new byte[8];
        if (orderSn.length() != 16)
            throw new RuntimeException("orderSn buffer length is not enough");
        byte[] date = dateStr2Bcdbuf(orderSn.substring(0, 12));
        for (int i = 0; i < 6; i++) {
            bytes[i] = date[i];
        }
        bytes[6] = byte2bcdByte(Byte.valueOf(orderSn.substring(12, 14)));
        bytes[7] = byte2bcdByte(Byte.valueOf(orderSn.substring(14, 16)));
        return bytes;
    }


    /**
     * Extracts the same UTC fields as date2Bcdbuf but stores each as a plain binary byte, so
     * minute 45 becomes 0x2D; buf2Date reads this layout back.
     */
    public static byte[] date2buf(long aly_date) {
        Calendar cd = Calendar.getInstance();
        cd.setTimeZone(TimeZone.getTimeZone("UTC"));

        cd.setTimeInMillis(aly_date);
        byte[] buf = new byte[6];
        buf[0] = (byte) (cd.get(Calendar.YEAR) - 2000);
        buf[1] = (byte) (cd.get(Calendar.MONTH) + 1);
        buf[2] = (byte) (cd.get(Calendar.DATE));
        buf[3] = (byte) (cd.get(Calendar.HOUR_OF_DAY));
        buf[4] = (byte) (cd.get(Calendar.MINUTE));
        buf[5] = (byte) (cd.get(Calendar.SECOND));
        return buf;
    }

    /**
     * Builds, as uppercase hex, the 7-byte layout that toDateString reads: the milliseconds within
     * the minute in little-endian order, then minute, hour, weekday-and-day, month and year.
     */
    public static String date2HexStr(Date desDate) {
        Calendar cd = Calendar.getInstance();
        cd.setTimeZone(TimeZone.getTimeZone("UTC"));
        cd.setTime(desDate);
        StringBuilder tempBuffer = new StringBuilder();
        // Second 12 with millisecond 345 gives 12345 = 0x3039, which is appended byte-swapped as
        // "3930".
        String timeHex = String.format("%04X", cd.get(Calendar.SECOND) * 1000 + cd.get(Calendar.MILLISECOND));
        tempBuffer.append(timeHex.substring(2, 4)).append(timeHex.substring(0, 2));
        tempBuffer.append(String.format("%02X", cd.get(Calendar.MINUTE) & 0X3F));
        tempBuffer.append(String.format("%02X", cd.get(Calendar.HOUR_OF_DAY) & 0X1F));
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);

        // Calendar numbers Sunday as 1, so the weekday is remapped to Monday 1 through Sunday 7
        // and placed in the top three bits above the 5-bit day: a Wednesday the 15th gives 3<<5 |
        // 15 = 0x6F.
        tempBuffer.append(String.format("%02X", (dayOfWeek != Calendar.SUNDAY ? dayOfWeek - 1 : 7) << 5
                & 0XE0 | cd.get(Calendar.DATE) & 0X1F));
        tempBuffer.append(String.format("%02X", (cd.get(Calendar.MONTH) + 1)));
        tempBuffer.append(String.format("%02X", (cd.get(Calendar.YEAR) - 2000)));
        return tempBuffer.toString();
    }

    /**
     * Consumes six bytes and decodes them with buf2Date; if decoding throws, the error is logged
     * and the epoch (0 ms) is returned.
     */
    public static Date getDate(ByteBuf buf) {
        byte[] bytes = new byte[6];
        buf.readBytes(bytes);
        long millis = 0;
        try {
            millis = buf2Date(bytes, 0);
        } catch (Exception e) {
            //一定不会出现异常情况 标准buffer参数
            log.info("Parser date err", e);
        }
        return new Date(millis);
    }

    /**
     * Reads six binary bytes from offset in the order year-2000, month, day, hour, minute, second,
     * as date2buf writes them, and interprets them in UTC.
     */
    public static long buf2Date(byte[] b, int offset) throws RuntimeException {
        if (b.length - offset < 6)
            throw new RuntimeException("buffer length is not enough");
        Calendar cd = Calendar.getInstance();
        cd.setTimeZone(TimeZone.getTimeZone("UTC"));
        byte[] buf = b;
        int off = offset;
        cd.set(Calendar.YEAR, (buf[off++] & 0xff) + 2000);
        cd.set(Calendar.MONTH, (buf[off++] & 0xff) - 1);
        cd.set(Calendar.DATE, buf[off++] & 0xff);
        cd.set(Calendar.HOUR_OF_DAY, buf[off++] & 0xff);
        cd.set(Calendar.MINUTE, buf[off++] & 0xff);
        cd.set(Calendar.SECOND, buf[off] & 0xff);
        // Calendar.getInstance starts from the current time, so without this line its milliseconds
        // would carry into the result.
        cd.set(Calendar.MILLISECOND, 0);
        return cd.getTimeInMillis();
    }

    /**
     * Works like buf2Date for BCD input: each byte becomes two decimal digits that are then
     * parsed, so 0x45 gives 45. The array must be exactly six bytes.
     */
    public static long bcdBuf2Date(byte[] b) throws RuntimeException {
        if (b.length != 6)
            throw new RuntimeException("buffer length is not enough");
        Calendar cd = Calendar.getInstance();
        cd.setTimeZone(TimeZone.getTimeZone("UTC"));
        byte[] buf = b;
        cd.set(Calendar.YEAR, Integer.parseInt(bcdByte2Str(buf[0])) + 2000);
        cd.set(Calendar.MONTH, Integer.parseInt(bcdByte2Str(buf[1])) - 1);
        cd.set(Calendar.DATE, Integer.parseInt(bcdByte2Str(buf[2])));
        cd.set(Calendar.HOUR_OF_DAY, Integer.parseInt(bcdByte2Str(buf[3])));
        cd.set(Calendar.MINUTE, Integer.parseInt(bcdByte2Str(buf[4])));
        cd.set(Calendar.SECOND, Integer.parseInt(bcdByte2Str(buf[5])));
        cd.set(Calendar.MILLISECOND, 0);
        return cd.getTimeInMillis();
    }

    /**
     * Concatenates the six BCD bytes as 12 digits with no separators, the yyMMddHHmmss form that
     * dateStr2Bcdbuf accepts.
     */
    public static String bcdBuf2DateStr(byte[] buf) throws RuntimeException {
        if (buf.length != 6)
            throw new RuntimeException("buffer length is not enough");
        return new StringBuffer()
                .append(bcdByte2Str(buf[0]))
                .append(bcdByte2Str(buf[1]))
                .append(bcdByte2Str(buf[2]))
                .append(bcdByte2Str(buf[3]))
                .append(bcdByte2Str(buf[4]))
                .append(bcdByte2Str(buf[5]))
                .toString();
    }


    /**
     * Each byte becomes two uppercase hex digits, with a leading 0 below 0x10, so 0x0A gives "0A".
     */
    public static String bytes2hex(byte[] bytes) {
        StringBuffer str = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            String temp = Integer.toHexString(bytes[i] & 0XFF);
            if (temp.length() < 2) {
                str.append(0);
            }
            str.append(temp.toUpperCase());
        }
        return str.toString();
    }

    public static String toHex(ByteBuf buf) {
        // hexDump covers the readable bytes without moving the reader index.
        return ByteBufUtil.hexDump(buf).toUpperCase();
    }

    /**
     * Splits a compact hex string into pairs with getSpaceHex and parses each in base 16, so
     * "0AFF" gives 10 and -1. With odd length the last single digit becomes its own byte: "ABC"
     * gives 0xAB, 0x0C.
     */
    public static List<Byte> getSpaceHexByte(String hexWithSpace) {
        List<Byte> hexBytes = new ArrayList<>();
        String[] hexs = getSpaceHex(hexWithSpace).split(" ");
        for (String hex : hexs) {
            hexBytes.add((byte) Integer.parseInt(hex, 16));
        }
        return hexBytes;
    }

    public static String getSpaceHex(String hexWithSpace) {
        // Inserts a space after every two characters, so "0AFF" becomes "0A FF "; split drops the
        // trailing empty piece.
        return hexWithSpace.replaceAll("(.{2})", "$1 ");
    }

    /**
     * Prints the high nibble and then the low nibble as decimal numbers, so 0x45 gives "45". A
     * nibble above 9 prints as two digits, so 0xA5 gives "105".
     */
    public static String bcdByte2Str(byte b) {
        return new StringBuffer(2)
                .append((byte) ((b & 0xf0) >>> 4))
                .append((byte) (b & 0xf))
                .toString();
    }

    /**
     * Packs decimal digits two per byte, the first digit in the high nibble: "123" is padded to
     * "0123" and gives 0x01, 0x23.
     */
    public static byte[] str2Bcd(String asc) {
        if (asc.length() == 0) {
            return new byte[0];
        }
        // 奇数长度时前补0
        String padded = asc.length() % 2 != 0 ? "0" + asc : asc;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        char[] chars = padded.toCharArray();
        for (int i = 0; i < chars.length; i += 2) {
            out.write(chars[i] - '0' << 4 | chars[i + 1] - '0');
        }
        return out.toByteArray();
    }

    public static String readBcdVersion(byte major, byte minor) {
        // Integer.parseInt drops the major part's leading zero while the minor part keeps both
        // digits, so 0x01, 0x05 gives "1.05".
        return String.valueOf(Integer.parseInt(bcdByte2Str(major))) + "." + bcdByte2Str(minor);
    }

    /**
     * 打印16进制
     */
    public static String printHex(byte[] request) {
        // Formats each byte, negative ones included, as two uppercase hex digits (0xFF prints
        // "FF"), joined by single spaces.
        List<String> hexs = new ArrayList<>();
        for (byte bt : request) {
            hexs.add(String.format("%02X", bt));
        }
        return StringUtils.join(hexs, " ");
    }

    /**
     * Returns a day number for each set bit among the low seven, bit 0 giving 1 up to bit 6 giving
     * 7, listed from 7 down, so 0x05 gives [3, 1].
     */
    public static List<Integer> readRepeatWeek(byte weekByte) {
        List<Integer> weeks = new ArrayList<>();
        // A negative byte widens to a 32-character string, which is why the else branch keeps only
        // the last seven characters.
        String weekBitStr = Integer.toBinaryString(weekByte);
        // 取低7位，从右往左第n位为1则加入n
        boolean lenFlag = weekBitStr.length() < 7 ? true : false;
        weekBitStr = lenFlag ? (repeatWeekDefult.substring(0, 7 - weekBitStr.length()) + weekBitStr) : weekBitStr.substring(weekBitStr.length() - 7);
        for (int i = 0; i < 7; i++) {
            String bit = String.valueOf(weekBitStr.charAt(i));
            if (bit.equals("1")) {
                weeks.add(7 - i);
            }
        }
        return weeks;
    }

    /**
     * Returns exactly eight binary digits, zero-padded on the left or cut to the last eight for
     * negative bytes, so 5 gives "00000101".
     */
    public static String repeatWeekToStr(byte weekByte) {
        String weekBitStr = Integer.toBinaryString(weekByte);
        // 补齐或截取为8位二进制串
        boolean lenFlag = weekBitStr.length() < 8 ? true : false;
        return lenFlag ? (repeatWeekDefult.substring(0, 8 - weekBitStr.length()) + weekBitStr) : weekBitStr.substring(weekBitStr.length() - 8);
    }

    /**
     * Encodes str as UTF-8 into a fixed-size field, left-aligned and zero-filled: "ab" with length
     * 4 gives 61 62 00 00. The limit counts bytes, so multi-byte characters use more of it.
     */
    public static byte[] getLengthStr(String str, int length) {
        byte[] bytes = new byte[length];
        byte[] sqlBytes = str.getBytes(StandardCharsets.UTF_8);
        if (sqlBytes.length > length)
            throw new IllegalArgumentException("the str length must less " + length);
        for (int i = 0; i < sqlBytes.length; i++) {
            bytes[i] = sqlBytes[i];
        }
        for (int i = sqlBytes.length; i < length; i++) {
            bytes[i] = 0;
        }
        return bytes;
    }

}
