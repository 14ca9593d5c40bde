/*
 * Builds media file paths under the app's external files folder, or internal storage when that is
 * absent. It also resolves a picked Uri to a readable file path, copying the content into the
 * cache folder when the provider gives no readable path.
 */
package com.velvotec.knoknok.common.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.velvotec.common.AppGlobals
import java.io.File

/**
 * Local files of chat media and the file behind a picked Uri.
 */
object PathUtils {

    /**
     * Creates the folder on every call so callers can write at once; the path is returned whether
     * or not mkdirs succeeds.
     */
    private fun dir(context: Context, name: String): String {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, name)
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    fun getChatImage(context: Context, mediaId: String?) = dir(context, "chat/image") + mediaId + ".jpg"

    fun getChatVoice(context: Context, mediaId: String?) = dir(context, "chat/voice") + mediaId + ".aac"

    /**
     * Folder (ending with a separator) for downloaded voice messages.
     */
    fun getRecordDownloadDir() = dir(AppGlobals.getApplication(), "record")

    /**
     * The file path of a file or content Uri; content that has no file path is copied into the
     * cache folder first. Null when the Uri cannot be read.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (ContentResolver.SCHEME_FILE == uri.scheme || uri.scheme == null) return uri.path
        val resolver = context.contentResolver
        var name: String? = null
        try {
            resolver.query(uri, null, null, null, null)?.use {
                if (it.moveToFirst()) {
                    val data = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                    // The provider's DATA path is returned only when that file can be read.
                    if (data >= 0 && !it.isNull(data) && File(it.getString(data)).canRead()) return it.getString(data)
                    val display = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // Keeping only the last name segment and refusing "." and ".." keeps the copy
                    // inside cacheDir.
                    if (display >= 0) name = it.getString(display)?.let { n -> File(n).name }?.takeIf { n -> n.isNotEmpty() && n != "." && n != ".." }
                }
            }
            // With no usable name, the current time in milliseconds names the copy; a file of the
            // same name is overwritten.
            val file = File(context.cacheDir, name ?: "${System.currentTimeMillis()}")
            resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
            return file.absolutePath
        } catch (e: Exception) {
            return null
        }
    }
}
