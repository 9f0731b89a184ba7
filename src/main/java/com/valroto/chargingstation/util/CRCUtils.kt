/*
 * Computes CRC-32 checksums. getCrc32 works over an in-memory array using a lookup table built
 * once, getCRC32 covers a whole file with java.util.zip.CRC32, and checksumBufferedInputStream
 * covers a file padded with 0xFF bytes to whole romSize blocks.
 */
package com.valroto.chargingstation.util

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.zip.CRC32
import java.util.zip.CheckedInputStream

object CRCUtils {
    private val crc32Table = LongArray(256)

    // 生成CRC32查找表
    init {
        // Each entry is the CRC of one byte value after eight shift-and-XOR steps with the
        // standard reflected CRC-32 polynomial, letting getCrc32 handle a byte per lookup.
        for (i in 0..255) {
            var crc = i.toLong()
            for (j in 0..7) {
                if (crc and 1L == 1L) crc = crc shr 1 xor 0xEDB88320L
                else crc = crc shr 1
            }
            crc32Table[i] = crc
        }
    }

    fun getCrc32(bytes: ByteArray): Long {
        var crc = 0xFFFFFFFFL
        for (b in bytes) {
            crc = (crc shr 8) xor crc32Table[(crc xor b.toLong() and 0xFF).toInt()]
        }
        return crc xor 0xFFFFFFFFL
    }

    @Throws(IOException::class)
    fun getCRC32(filepath: String?): Long {
        val buffer = ByteArray(1024)
        val crc32 = CRC32()
        FileInputStream(filepath).use { fis ->
            CheckedInputStream(fis, crc32).use { cis ->
                while (cis.read(buffer) != -1) {
                }
            }
        }
        return crc32.value
    }

    @Throws(IOException::class)
    fun checksumBufferedInputStream(filepath: String?, romSize: Int): Long {
        val fis: InputStream = BufferedInputStream(FileInputStream(filepath))
        var len: Int
        val crc32 = CRC32()
        val buffer = ByteArray(1024)
        while (fis.read(buffer).also { len = it } != -1) {
            crc32.update(buffer, 0, len)
        }
        fis.close()
        // 按romSize补齐，填充0xFF
        val arr = ByteArray((romSize - (File(filepath).length().toInt() % romSize)) % romSize)
        Arrays.fill(arr, (-1).toByte())
        crc32.update(arr)
        return crc32.value
    }
}
