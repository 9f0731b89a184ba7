/*
 * Downloads a URL to a file on a background IO coroutine and reports success through a callback.
 * params holds the source URL at index 0, the target directory at 1 and the file name at 2. Any
 * exception during connect, read or write yields result(false), and the finally block closes
 * stream, file and connection either way.
 */
package com.valroto.chargingstation.util

import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownLoadManager {
    fun download(params: Array<String>,result:(Boolean)->Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val fileurl = params[0]
            val fileName = params[2]
            var conn: HttpURLConnection? = null
            var inputStream: InputStream? = null
            var fs: FileOutputStream? = null
            try {
                val url = URL(fileurl)
                conn =
                    url.openConnection() as HttpURLConnection
                conn.connect()
                inputStream = conn.inputStream
                fs = FileOutputStream(params[1] + "/" + fileName)
                val b = ByteArray(4096) // 每次读4K
                var len = 0
                // read returns -1 at end of stream, and a chunk may be shorter than 4096, which is
                // why only len bytes are written.
                while (run {
                        len = inputStream.read(b)
                        len
                    } != -1) {
                    fs.write(b, 0, len)
                }
                fs.close()
                inputStream.close()
                // The callback runs on the IO dispatcher thread, not the caller's.
                result(true)
            } catch (e: Exception) {
                e.printStackTrace()
                result(false)
            } finally {
                runCatching { fs?.close() }
                runCatching { inputStream?.close() }
                runCatching { conn?.disconnect() }
            }
        }
    }
}
