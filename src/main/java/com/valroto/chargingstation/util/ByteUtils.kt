/*
 * Converts between byte arrays, integers, hex strings and text, and computes an XOR check byte.
 * Hex output comes in two forms: bytesToHexString, byteToHex and bytes2HexString give two
 * uppercase digits per byte, while stringToHexString gives unpadded lowercase digits per
 * character. Integers are packed either high byte first (intToByte) or low byte first
 * (intToBytesLittle1, byteArrayToInt). Several helpers build on others: padByte uses byteMerger
 * and subByte, and byteToAscii chains bytesToHexString into hexToAscii.
 */
package com.valroto.chargingstation.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object ByteUtils {
    private val HEX_CHAR = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F")

    /**
     * 字节数组各字节按无符号值累加
     *
     * @param a
     * @return
     */
    fun bytesToInt(a: ByteArray): Int {
        var sum = 0
        for (bb in a) {
            // Each byte is masked to 0..255 before adding, so [0xFF, 0x01] gives 256 rather than
            // 0; an empty array gives 0.
            sum += bb.toInt() and 0xFF
        }
        return sum
    }

    fun bytesToHexString(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (bResult in bytes) {
            val a = bResult.toInt()
            // Negative bytes are shifted into 0..255, so -1 becomes 255 and is written as FF; the
            // output has no separators.
            val u = if (a < 0) a + 256 else a
            sb.append(HEX_CHAR[u / 16])
            sb.append(HEX_CHAR[u % 16])
        }
        return sb.toString()
    }

    /**
     *
     * @param s 字符串
     * @return 字符串的十六进制
     */
    fun stringToHexString(s: String): String? {
        var strHex = ""
        val len = s.length
        for (i in 0 until len) {
            val ch = s[i] // 每个字符
            val `val`: Int = ch.code
            // Digits are not padded, so 'A' gives 41 but a tab (code 9) gives just 9, and any
            // letters are lowercase.
            val hexString = Integer.toHexString(`val`) // 每个字符的十六进制
            strHex += hexString
        }
        return strHex
    }

    fun byteToHex(b: Byte): String? {
        // Masking keeps the value in 0..255 and the pad keeps two digits, so 0x0A gives 0A and -1
        // gives FF.
        var hex = Integer.toHexString(b.toInt() and 0xFF)
        if (hex.length < 2) {
            hex = "0$hex"
        }
        return hex.uppercase(Locale.getDefault())
    }

    /**
     * 计算校验和
     * @param data
     * @return
     */
    fun bccCheck(data: ByteArray): Byte {
        var BCC = 0.toByte()
        for (b in data) {
            // XOR of all bytes, so [0x01, 0x03] gives 0x02 and an empty array gives 0.
            BCC = (BCC.toInt() xor b.toInt()).toByte()
        }
        return BCC
    }

    // 前两个字节按低字节在前组合为int（有符号）
    fun byteArrayToInt(bytes: ByteArray): Int {
        // Needs at least two bytes. [0x01, 0x02] gives 513, and [0x80, 0x00] gives 128 because
        // the low byte is read unsigned.
        return (bytes[0].toInt() and 0xFF) + (bytes[1].toInt() shl 8)
    }

    fun byteToInt(bt: Byte): Int {
        // Java 的 byte 是8位且有符号，最大值为 127，需要将其转为无符号整形
        return bt.toInt() and 0xFF
    }

    /**
     * 数据的字节数必须是偶数
     * 将两位的16进制数转化为int类型，然后存入到一个byte中，实际存储字节长度缩短为一半
     * @param hex 以2位一个单位的hex格式数据
     * @return 底层字节数据
     */
    fun hexStringToByteArray(hex: String): ByteArray {
        // Each pair of characters becomes one byte, so 1a or 1A gives 0x1A. A character that is
        // not a hex digit throws IllegalArgumentException, and the length must be even because
        // hex[i + 1] is read on every step.
        val bytes = ByteArray(hex.length / 2)
        var i = 0
        while (i < hex.length) {
            val digit1 = Character.digit(hex[i], 16)
            val digit2 = Character.digit(hex[i + 1], 16)
            if (digit1 == -1 || digit2 == -1) {
                throw IllegalArgumentException("Invalid hexadecimal string: $hex")
            }
            bytes[i / 2] = ((digit1 shl 4) + digit2).toByte()
            i += 2
        }  // i+2 即两个作用域范围为 0xXX大小
        return bytes
    }

    /**
     * 将int转为指定长度的byte数组，高字节在前
     * @param data 数值
     * @param size 字节长度
     * @return byte数组
     */
    fun intToByte(data: Int, size: Int): ByteArray {
        // The value's hex digits are left-padded with zeros to size*2 and cut into pairs, so data
        // 0x1234 with size 3 gives [0x00, 0x12, 0x34]. The digits are expected to fit in size*2,
        // and a negative value always has eight of them.
        var intStr = Integer.toHexString(data)
        val n = size * 2 - intStr.length
        for (i in 0 until n) intStr = "0$intStr"
        val b = ByteArray(size)
        for (i in 0 until size) {
            b[i] = Integer.valueOf(intStr.substring(i * 2, i * 2 + 2), 16).toInt().toByte()
        }
        return b
    }

    /** 小端模式
     * 将int转为低字节在前，高字节在后的byte数组
     */
    fun intToBytesLittle1(value: Int): ByteArray {
        val b = ByteArray(2)
        // Only the low 16 bits are kept, lowest byte first, so 0x1234 gives [0x34, 0x12].
        b[1] = (value shr 8 and 0xff).toByte()
        b[0] = (value and 0xff).toByte()
        return b
    }

    // 定长byte数组，若不够补0，若超过截取
    fun padByte(bytes: ByteArray, length: Int): ByteArray? {
        var pad = byteArrayOf()
        // Shorter input gets zero bytes appended and longer input is cut to its first length
        // bytes, so [1, 2] with length 4 gives [1, 2, 0, 0].
        if (bytes.size < length) {
            val temp = ByteArray(length - bytes.size)
            for (i in temp.indices) {
                temp[i] = 0
            }
            pad = byteMerger(bytes, temp)
        } else pad = subByte(bytes, 0, length)
        return pad
    }

    // 截取byte数组，不改变原数组
    fun subByte(data: ByteArray?, startIndex: Int, lenth: Int): ByteArray {
        val bs = ByteArray(lenth)
        try {
            // If data is null or the range runs past its end, the exception is only printed and
            // the zero-filled array of lenth bytes is returned.
            System.arraycopy(data, startIndex, bs, 0, lenth)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bs
    }


    // 字节数组合并
    fun byteMerger(bt1: ByteArray, bt2: ByteArray): ByteArray {
        val bt3 = ByteArray(bt1.size + bt2.size)
        System.arraycopy(bt1, 0, bt3, 0, bt1.size)
        System.arraycopy(bt2, 0, bt3, bt1.size, bt2.size)
        return bt3
    }

    // 两个字节数组比较，返回Boolean值
    fun byteEquals(b1: ByteArray?, b2: ByteArray?): Boolean {
        // Both arrays must be non-null; the !! operators throw NullPointerException otherwise.
        val n = b1!!.size
        if (n != b2!!.size) {
            return false
        } else {
            for (i in b1.indices) {
                if (b1[i] != b2[i]) {
                    return false
                }
            }
        }
        return true
    }

    fun bytes2HexString(b: ByteArray): String? {
        var ret = ""
        for (aB in b) {
            var hex = Integer.toHexString(aB.toInt() and 0xFF)
            if (hex.length == 1) {
                hex = "0$hex"
            }
            ret += hex.uppercase(Locale.getDefault())
        }
        return ret
    }


    // 双字节，高字节在前
    fun shortToByte(a: Byte, b: Byte): ByteArray {
        // The second argument is placed at index 0 and the first at index 1.
        return byteArrayOf(b, a)
    }

    /**
     * byte转ASCII码
     *
     * @param bytes
     * @return
     */
    fun byteToAscii(bytes: ByteArray): String? {
        // Goes through hex so that hexToAscii can drop zero bytes; every other byte becomes the
        // char with the same code 0..255.
        var ascii: String = bytesToHexString(bytes)
        ascii = hexToAscii(ascii)
        return ascii
    }

    fun hexToString(hex: String): String? {
        val sb = StringBuilder()
        var index = 0
        // Stops before a lone last digit, so 414 gives A and the trailing 4 is ignored; unlike
        // hexToAscii, 00 pairs are kept as char 0.
        while (index < hex.length - 1) {
            val output = hex.substring(index, index + 2)
            val decimal = Integer.parseInt(output, 16)
            sb.append(decimal.toChar())
            index += 2
        }
        val result = sb.toString()
        return result
    }

    fun hexToAscii(hexStr: String?): String {
        val output = StringBuilder("")
        var i = 0
        while (i < hexStr!!.length) {
            val str: String = hexStr.substring(i, i + 2)
            // Zero pairs are skipped, so 410042 gives AB; the input length must be even or
            // substring reads past the end.
            if (str == "00") {
            } else {
                output.append(str.toInt(16).toChar())
            }
            i += 2
        }
        return output.toString()
    }

    /**
     * byte数组转string
     *
     * @param a
     * @return
     */
    fun byteToStr(a: ByteArray): String? {
        // A zero byte is appended so the loop always finds a terminator. The result is the bytes
        // before the first zero, decoded with the platform default charset, e.g. [0x41, 0x42,
        // 0x00, 0x43] gives AB.
        val bt_ = byteMerger(a, byteArrayOf(0x00))
        var str = ""
        try {
            var i = 0
            for (part in bt_) {
                if (part == 0x00.toByte()) {
                    str = String(bt_, 0, i)
                    break
                } else {
                }
                i++
            }
        } catch (e: Exception) {
        }
        return str
    }

    /**
     * @param d 数值
     * @return 保留两位小数的字符串
     */
    fun getDoubleNumToString(d: Double): String? {
        // The decimal separator is forced to '.' whatever the default locale, so 3.14159 gives
        // 3.14 and 2 gives 2.00; rounding uses DecimalFormat's default HALF_EVEN mode.
        var format = DecimalFormat("0.00")
        var decimalFormatSymbols = DecimalFormatSymbols()
        // 设置小数点符号为"."
        decimalFormatSymbols.decimalSeparator = '.'
        // 将解析模式设置为给定的 decimalFormatSymbols
        format.decimalFormatSymbols = decimalFormatSymbols
        return format.format(d)
    }
}
