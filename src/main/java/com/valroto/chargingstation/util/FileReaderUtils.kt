package com.valroto.chargingstation.util

import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.IOException

/**
 * @packageName: com.valroto.chargingstation.util
 * @description: 文件读取
 */
internal object FileReaderUtils {

    /**
     * 从文件 path ，读取第 no 个数据包，包大小 size 字节
     * @param path 文件路径
     * @param no 读取页号
     * @param size 读取页大小
     * @return 返回读取到的数据包，未读到的部分填充 0xFF
     */
    @Throws(Exception::class)
    fun getFileBytes(path: String?, no: Int, size: Int): ByteArray {
        val bytes = ByteArray(size)
        // Unread bytes stay 0xFF, so a null path, a page or size below 1, or a page starting at or
        // past the end of the file all give a buffer of 0xFF.
        bytes.fill(0xFF.toByte())
        // Pages count from 1: page 3 of 256 bytes skips 512 bytes.
        if (path != null && no >= 1 && size >= 1) {
            try {
                BufferedInputStream(FileInputStream(path)).use { fis ->
                    val skipSize = (no - 1) * size.toLong()
                    //可读值为剩余未读取流
                    if (skipSize < fis.available()) {
                        fis.skip(skipSize)
                        //(字节数组，开始填充位置，读取长度)
                        val ctSize = fis.read(bytes, 0, size)
                        if (ctSize < size) {
                            bytes.fill(0xFF.toByte(), ctSize, size)
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            }
        }

        return bytes
    }

}
