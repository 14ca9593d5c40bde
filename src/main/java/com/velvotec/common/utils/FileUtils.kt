/*
 * Helpers for app-private capture storage and for registering an MP4 already on disk with the
 * system video collection. saveVideo builds its row through getVideoContentValues, inserts it,
 * then broadcasts a media scan for the returned URI. getSDcardDCIMFile only builds a path string
 * and creates nothing.
 */
package com.velvotec.common.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import com.velvotec.common.AppGlobals
import java.io.File

object FileUtils {

    /**
     * Returns filesDir/take, creating the directory and any missing parents on first use.
     */
    fun getTakeCaptureDir(): File {
        val takeDir = AppGlobals.getApplication().filesDir.absolutePath + "/take/"
        val file = File(takeDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun saveVideoToSystem() {
    }

    /**
     * For suffix ".mp4" this yields something like <external root>/DCIM/1234567890123.mp4, so
     * names stay distinct for calls made in different milliseconds.
     */
    fun getSDcardDCIMFile(suffix: String): String {  //  保存到 SD卡中 /DCIM 下面
        val path =
            Environment.getExternalStorageDirectory().absolutePath.toString() + File.separator +
                    Environment.DIRECTORY_DCIM + File.separator +
                    System.currentTimeMillis() + suffix
        return path
    }


    fun saveVideo(context: Context, file: File) {
        val contentResolver = context.contentResolver
        //把文件插入到系统图库
        val currentTime = System.currentTimeMillis()
        val contentValues = getVideoContentValues(context, file, currentTime)
        val insert =
            contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        //通知图库更新
        val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insert)
        context.sendBroadcast(scannerIntent)
    }

    /**
     * DATA points at the file's current absolute path, so the store records the file where it
     * lies. paramLong is written unchanged into all three date columns, and saveVideo passes the
     * current time in milliseconds.
     */
    fun getVideoContentValues(paramContext: Context?, paramFile: File, paramLong: Long): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Video.Media.TITLE, paramFile.name)
        values.put(MediaStore.Video.Media.DISPLAY_NAME, paramFile.name)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        values.put(MediaStore.Video.Media.DATE_TAKEN, paramLong)
        values.put(MediaStore.Video.Media.DATE_MODIFIED, paramLong)
        values.put(MediaStore.Video.Media.DATE_ADDED, paramLong)
        values.put(MediaStore.Video.Media.DATA, paramFile.absolutePath)
        values.put(MediaStore.Video.Media.SIZE, paramFile.length())
        return values
    }


}
