/*
 * Builds file paths under the app's cache, external cache, external downloads and internal files
 * folders, measures and formats file or folder sizes, reads and writes whole files, shares a file
 * through FileProvider, and copies streams from a content URI or an HTTP response to disk. Most
 * helpers sit in the companion object and are called statically. Each create* helper deletes any
 * old file and returns the path without creating a new file, so a writer such as saveFileFromUri
 * has to fill it. Size queries flow from the public entry points through getFileSizes and
 * getFileSize into one of the FormetFileSize overloads. Most failures are printed and turned into
 * false, null, an empty string or zero.
 */
package com.valroto.chargingstation.util

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.PathUtils
import com.valroto.chargingstation.entity.SoftwareVersionNewestModel

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import okhttp3.ResponseBody

import me.goldze.mvvmhabit.http.download.ProgressCallBack

class FileUtils {
    /**
     * Members here act as static helpers; saveResponseFile and downloadFile sit outside the
     * companion object and need a FileUtils instance.
     */
    companion object {
        /**
         * 获取缓存目录下的文件路径，已存在的文件会被删除
         *
         * @param fileName 文件名
         * @return 文件路径
         */
        fun createCacheFile(context: Context, fileName: String): String {
            // The name is appended to the cache folder with a slash, so "a.bin" gives
            // "<cacheDir>/a.bin". Nothing is created at this path.
            var filePath = context.cacheDir.toString() + "/" + fileName// cache路径
            var file = File(filePath)
            if (file.exists()) {
                // The result of delete is ignored, so if deletion fails the old file is still at
                // the returned path.
                file.delete()
            }
            // Reading the path back through File gives its normalized form, for example with
            // doubled slashes collapsed.
            filePath = file.path
            return filePath
        }

        /**
         * 获取外部缓存目录下的文件路径，已存在的文件会被删除
         *
         * @param fileName 文件名
         * @return 文件路径
         */
        fun createExternalCacheFile(context: Context, fileName: String): String {
            // This uses the same delete-then-return pattern as createCacheFile, but inside the
            // app's external cache folder.
            var filePath = context.externalCacheDir.toString() + "/" + fileName//外部cache路径
            var file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
            filePath = file.path
            return filePath
        }

        /**
         * 获取外部下载目录下的文件路径，已存在的文件会被删除
         *
         * @param fileName 文件名
         * @return 文件路径
         */
        fun createExternalFilesDir(context: Context, fileName: String): String {
            // The path is in the app's external Downloads folder. saveFileFromUri writes its
            // copies here.
            var filePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + fileName//外部File路径
            var file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
            filePath = file.path
            return filePath
        }

        /**
         * 获取内部文件目录下的文件路径，已存在的文件会被删除
         *
         * @param fileName 文件名
         * @return 文件路径
         */
        fun createFilesDir(context: Context, fileName: String): String {
            var filePath = context.filesDir.toString() + "/" + fileName// files路径
            var file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
            filePath = file.path
            return filePath
        }

        /**
         * 判断文件是否存在
         *
         * @param strFile 文件路径
         */
        fun fileIsExists(strFile: String?): Boolean {
            return try {
                // A null path makes the File constructor throw, and the catch turns that into
                // false.
                val f = File(strFile)
                if (!f.exists()) {
                    return false
                }
                true
            } catch (e: Exception) {
                false
            }
        }

        /**
         * 取得文件夹路径
         */
        fun filePath(): String {
            return PathUtils.getInternalAppFilesPath()
        }

        //文件大小单位换算
        /**
         * 调用此方法自动计算指定文件或指定文件夹的大小
         *
         * @param filePath 文件路径
         * @return 计算好的带B、KB、MB、GB的字符串
         */
        fun getAutoFileOrFilesSize(filePath: String?): String {
            // For a path that does not exist, isDirectory is false, so getFileSize creates an
            // empty file and the result is "0B".
            var f = File(filePath)
            var size = 0L
            try {
                size = if (f.isDirectory) {
                    getFileSizes(f)
                } else {
                    getFileSize(f)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("获取文件大小", "获取失败!")
            }
            // For example, 1536 bytes is under 1048576, so it is shown as 1536/1024 and gives
            // "1.50KB".
            return FormetFileSize(size)
        }

        /**
         * 调用此方法自动计算指定文件或指定文件夹的大小
         *
         * @param filePath 文件路径
         * @param sizeType 获取大小的类型1为B、2为KB、3为MB、4为GB
         * @return 以指定单位表示的大小
         */
        fun getFileOrFilesSize(filePath: String?, sizeType: Int): Double {
            var f = File(filePath)
            var size = 0L
            try {
                size = if (f.isDirectory) {
                    getFileSizes(f)
                } else {
                    getFileSize(f)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("获取文件大小", "获取失败!")
            }
            // The sizeType should be one of the SIZETYPE_* constants. Any other value gives 0.0.
            return FormetFileSize(size, sizeType)
        }

        /**
         * 获取指定文件大小，文件不存在时创建空文件
         *
         * @param file 文件
         * @return 文件大小
         * @throws Exception
         */
        @Throws(Exception::class)
        fun getFileSize(file: File): Long {
            var size = 0L
            if (file.exists()) {
                var fis: FileInputStream? = null
                fis = FileInputStream(file)
                // The size is the byte count available on a freshly opened stream. The use block
                // closes the stream.
                size = fis.use { it.available().toLong() }
            } else {
                // As a side effect, a missing file is created empty and reported as size 0.
                // createNewFile throws if the parent folder is missing.
                file.createNewFile()
                Log.e("获取文件大小", "文件不存在!")
            }
            return size
        }

        /**
         * 获取指定文件夹大小
         *
         * @param f 文件夹
         * @return 文件夹内所有文件的大小之和
         * @throws Exception
         */
        @Throws(Exception::class)
        private fun getFileSizes(f: File): Long {
            var size = 0L
            // Subfolders are summed by recursion. If listFiles returns null, iterating throws, and
            // the public callers catch this and report 0.
            for (file in f.listFiles()) {
                size += if (file.isDirectory) {
                    getFileSizes(file)
                } else {
                    getFileSize(file)
                }
            }
            return size
        }

        private fun FormetFileSize(fileS: Long): String {
            val df: DecimalFormat
            var fileSizeString: String = ""
            df = DecimalFormat("#.00")
            // The thresholds are 1024, 1024² and 1024³. Zero is handled separately because "#.00"
            // would format it as ".00". This overload uses the default locale's decimal separator.
            fileSizeString = if (fileS == 0L) {
                "0B"
            } else if (fileS < 1024) {
                df.format(fileS.toDouble()) + "B"
            } else if (fileS < 1048576) {
                df.format(fileS.toDouble() / 1024) + "KB"
            } else if (fileS < 1073741824) {
                df.format(fileS.toDouble() / 1048576) + "MB"
            } else {
                df.format(fileS.toDouble() / 1073741824) + "GB"
            }
            return fileSizeString
        }

        /**
         * 转换文件大小指定转换的类型
         *
         * @param fileS 文件大小(字节)
         * @param sizeType 目标单位类型
         * @return 以指定单位表示的大小，类型未知时为0
         */
        private fun FormetFileSize(fileS: Long, sizeType: Int): Double {
            val df: DecimalFormat
            var fileSizeLong = 0.0
            df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
            when (sizeType) {
                SIZETYPE_B -> fileSizeLong = df.format(fileS.toDouble()).toDouble()
                SIZETYPE_KB -> fileSizeLong = df.format(fileS.toDouble() / 1024).toDouble()
                SIZETYPE_MB -> fileSizeLong = df.format(fileS.toDouble() / 1048576).toDouble()
                SIZETYPE_GB -> fileSizeLong = df.format(fileS.toDouble() / 1073741824).toDouble()
                else -> {
                }
            }
            return fileSizeLong
        }

        /**
         * 读文件
         */
        fun readBytes(filePath: String?): ByteArray? {
            try {
                val fis = FileInputStream(filePath)
                val byt = fis.use {
                    // The buffer is sized from available() and filled by one read. Any exception,
                    // including a null path, leads to the null return below.
                    val b = ByteArray(it.available())
                    it.read(b)
                    b
                }
                return byt
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * 写文件
         */
        fun writeBytes(filePath: String?, data: ByteArray?, isNext: Boolean): Boolean {
            try {
                // If isNext is true, data is appended; if false, the file is truncated first. Any
                // exception results in false instead of being thrown.
                val fos = FileOutputStream(filePath, isNext)
                fos.use { it.write(data) }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 写文件
         */
        fun writeString(
            file: String?,
            content: String,
            charset: String?,
            isNext: Boolean
        ): Boolean {
            try {
                // Charset.forName throws for a null or unsupported charset name. The catch turns
                // that into false.
                val byt = content.toByteArray(Charset.forName(charset))
                return writeBytes(file, byt, isNext)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 分享文件
         */
        fun shareFile(context: Context, file: File?) {
            //调用系统分享界面
            //分享的时候，是通过隐式意图分享的
            val intent = Intent(Intent.ACTION_SEND)
            // The authority string must match a FileProvider declared in the manifest, or
            // getUriForFile throws. A null file fails at the !! operator.
            val contentUri = FileProvider.getUriForFile(context, "com.valroto.chargingstation.fileprovider", file!!)
            //对Intent加flags
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            intent.setType("application/*")
            //创建分享的Dialog
            context.startActivity(Intent.createChooser(intent, "share"))
        }

        //将文件转为字节数组
        @Throws(IOException::class)
        fun convertFileToByteArray(file: File): ByteArray {
            // The whole file is read with one read call. If it returns fewer bytes than length,
            // IOException is thrown. An empty file yields an empty array.
            val contents = file.length().toInt()
            return FileInputStream(file).use { inputStream ->
                val result = ByteArray(contents)
                if (inputStream.read(result) != contents) {
                    throw IOException("Could not completely read the file " + file.name)
                }
                result
            }
        }

        /**
         * These values select the unit used by getFileOrFilesSize and its FormetFileSize overload.
         */
        const val SIZETYPE_B = 1 //获取文件大小单位为B的double值
        const val SIZETYPE_KB = 2 //获取文件大小单位为KB的double值
        const val SIZETYPE_MB = 3 //获取文件大小单位为MB的double值
        const val SIZETYPE_GB = 4 //获取文件大小单位为GB的double值

        fun saveFileFromUri(context: Context, uri: Uri?, fileName: String): String {
            val resolver: ContentResolver
            var inputStream: InputStream? = null
            var bos: BufferedOutputStream? = null
            try {
                resolver = context.contentResolver
                inputStream = resolver.openInputStream(uri!!)
                // Any old file at the destination is deleted first. FileOutputStream with false
                // then writes from offset zero.
                val path: String = createExternalFilesDir(context, fileName)
                bos = BufferedOutputStream(
                    FileOutputStream(
                        path,
                        false
                    )
                )
                // The copy runs in 1024-byte chunks until read returns -1, which marks the end of
                // the stream.
                val buffer = ByteArray(1024)
                var len = inputStream!!.read(buffer)
                //write bytes in the buffer to output stream
                while (len != -1) {
                    bos.write(buffer, 0, len)
                    len = inputStream.read(buffer)
                }
                inputStream.close()
                bos.close()
                return path
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // This cleanup runs when an exception exits the copy early. Closing streams
                // already closed in the try block has no effect.
                try {
                    bos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // An empty string signals that the copy failed with an IOException.
            return ""
        }
    }
    /**
     * 保存返回的流为文件
     *
     * @param body
     */
    fun saveResponseFile(body: ResponseBody) {
        // The response is written into the shared public Downloads folder, which is created below
        // if it is missing.
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path

        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            val file: ByteArray
            var len = 0
            inputStream = body.byteStream()
            file= ByteArray(2048)
            val directory = File(path)
            if (!directory.exists())
                directory.mkdirs()
            // The name is fixed, so each call replaces the file written by the previous call.
            val file_name = "HistroyRepoet.csv"
            val file1 = File(directory, file_name)
            if (file1.exists()) {
                file1.delete()
            }
            fileOutputStream = FileOutputStream(file1)

            // The body is copied in 2048-byte chunks. The loop stops when read returns -1.
            while (inputStream.read(file).also { len = it } != -1) {
                fileOutputStream.write(file, 0, len)
            }
            fileOutputStream.flush()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                fileOutputStream?.close()
            } catch (e: IOException) {
                Log.e("saveResponseFile", e.message!!)
            }
        }
    }




    //下载更新文件
    private fun downloadFile(
        loadUrl: String, destFileDir: String,
        destFileName: String, upgradeData: SoftwareVersionNewestModel) {
        // The download runs through the library's DownLoadManager. ProgressCallBack receives the
        // destination folder and file name.
        me.goldze.mvvmhabit.http.DownLoadManager.getInstance().load(loadUrl, object : ProgressCallBack(destFileDir, destFileName) {

            override fun onSuccess(t: Any?) {
            }
            override fun progress(progressCur: Long, progressTotal: Long) {
            }

            override fun onError(e: Throwable) {
            }
        })
    }

}
