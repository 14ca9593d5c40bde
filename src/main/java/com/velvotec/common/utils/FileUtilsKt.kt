/*
 * Extension functions that publish videos and bitmaps into the shared Movies and Pictures
 * collections. Each save first inserts a media-store row, then writes bytes through that URI's
 * output stream, then calls finishPending. On Android Q and later, the row is inserted with
 * IS_PENDING=1 under a RELATIVE_PATH, and finishPending clears the flag. On older versions, the
 * target File is chosen up front and handed back through an output-file holder; finishPending then
 * records its size and broadcasts a media scan. When no row or no stream can be obtained, the save
 * returns null.
 */
package com.velvotec.common.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

private const val TAG = "VideoExt"

private val Video_DIR = Environment.DIRECTORY_MOVIES

private val Image_DIR = Environment.DIRECTORY_PICTURES

/**
 * Only a readable, existing file is copied. The input stream opened here is closed by use once
 * saveVideoToAlbum returns, and that call's URI, or null, is passed back.
 */
fun File.copyVideoToAlbum(context: Context, fileName: String, relativePath: String?): Uri? {
    if (canRead() && exists()) {
        // open the file and copy its content into the album
        return FileInputStream(this).use {
            it.saveVideoToAlbum(context, fileName, relativePath)
        }
    } else {
        Log.w(TAG, "check: read file error: $this")
        return null
    }
}

fun InputStream.saveVideoToAlbum(
    context: Context,
    fileName: String,
    relativePath: String?,
): Uri? {
    val resolver = context.contentResolver
    // insertMediaImage fills this holder only on pre-Q devices, with the File it chose, so that
    // finishPending can read the file's length.
    val outputFileTaker = VideoOutputFileTaker()
    val imageUri = resolver.insertMediaImage(fileName, relativePath, outputFileTaker)
    if (imageUri == null) {
        Log.w(TAG, "insert: error: uri == null")
        return null
    }
    // The bytes are copied and finishPending runs while the output stream is still open. The elvis
    // returns null only when no stream could be opened, since the block's own result is Unit.
    imageUri.outputStream(resolver)?.use { os ->
        use { fs ->
            fs.copyTo(os)
            imageUri.finishPending(context, resolver, outputFileTaker.file)
        }
    } ?: return null

    return imageUri
}

/**
 * Saves the bitmap as a JPEG into Pictures (or Pictures/relativePath); null when the media store
 * refuses the entry or its stream.
 */
fun Bitmap.saveToAlbum(
    context: Context,
    fileName: String,
    relativePath: String? = null,
    quality: Int = 100,
): Uri? {
    val resolver = context.contentResolver
    val outputFileTaker = OutputFileTaker()
    val imageValues = ContentValues().apply {
        // DATE_ADDED and DATE_MODIFIED take seconds since the epoch, hence the division.
        val now = System.currentTimeMillis() / 1000
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        put(MediaStore.Images.Media.DATE_ADDED, now)
        put(MediaStore.Images.Media.DATE_MODIFIED, now)
    }
    val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        imageValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        // For relativePath "Trips", the entry lands in Pictures/Trips; null keeps it in Pictures.
        imageValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath?.let { "$Image_DIR/$it" } ?: Image_DIR)
        imageValues.put(MediaStore.Images.Media.IS_PENDING, 1)
        resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), imageValues)
    } else {
        // Before Q, a real File is written under the public Pictures directory. With a null
        // relativePath, the empty child string leaves it at Pictures itself.
        val imagesDir = File(Environment.getExternalStoragePublicDirectory(Image_DIR), relativePath ?: "")
        if (!imagesDir.exists() && !imagesDir.mkdirs()) return null
        val imageFile = File(imagesDir, fileName).also { outputFileTaker.file = it }
        imageValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.name)
        imageValues.put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues)
    } ?: return null
    // compress writes JPEG bytes at the given quality (0–100), and the stream is closed before
    // finishPending. Null here means no stream could be opened.
    imageUri.outputStream(resolver)?.use { compress(Bitmap.CompressFormat.JPEG, quality, it) } ?: return null
    imageUri.finishPending(context, resolver, outputFileTaker.file)
    return imageUri
}

/**
 * Must run after the bytes are written. On Q, clearing IS_PENDING makes the entry visible to other
 * apps. Before Q, the row gets SIZE from the file on disk (skipped when outputFile is null), then
 * a scan broadcast for this URI follows.
 */
private fun Uri.finishPending(context: Context, resolver: ContentResolver, outputFile: File?) {
    val imageValues = ContentValues()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        imageValues.put(MediaStore.Images.Media.IS_PENDING, 0)
        resolver.update(this, imageValues, null, null)
    } else {
        outputFile?.let {
            imageValues.put(MediaStore.Images.Media.SIZE, it.length())
        }
        resolver.update(this, imageValues, null, null)
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, this))
    }
}

/**
 * Builds a video/mp4 row and inserts it into the Video collection, returning its URI or null.
 */
private fun ContentResolver.insertMediaImage(
    fileName: String,
    relativePath: String?,
    outputFileTaker: VideoOutputFileTaker? = null
): Uri? {
    val imageValues = ContentValues().apply {
        val now = System.currentTimeMillis() / 1000
        put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
        put(MediaStore.Images.Media.DATE_ADDED, now)
        put(MediaStore.Images.Media.DATE_MODIFIED, now)
    }

    val contentUri: Uri?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // For example, relativePath "Clips" yields RELATIVE_PATH Movies/Clips.
        val path = relativePath?.let { "$Video_DIR/$it" } ?: Video_DIR
        imageValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        imageValues.put(MediaStore.Images.Media.RELATIVE_PATH, path)
        imageValues.put(MediaStore.Images.Media.IS_PENDING, 1)
        contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        var imagesDir =
            Environment.getExternalStoragePublicDirectory(Video_DIR)
        relativePath?.let { imagesDir = File(imagesDir, relativePath) }
        if (!imagesDir.exists() && !imagesDir.mkdirs()) {
            Log.e(TAG, "save: error: can't create Pictures directory")
            return null
        }
        // Before Q, the name must be free both on disk and in the store. If "clip.mp4" is taken,
        // the loop tries "clip(1).mp4", then "clip(2).mp4", and so on, until queryMediaVideo28
        // finds neither a file nor a row.
        var imageFile = File(imagesDir, fileName)
        val originName = imageFile.nameWithoutExtension
        val suffix = imageFile.extension
        var findUri = queryMediaVideo28(imageFile.absolutePath)
        var index = 1
        while (findUri != null) {
            // 添加后序号
            imageFile = File(imagesDir, "$originName($index).$suffix")
            findUri = queryMediaVideo28(imageFile.absolutePath)
            index += 1
        }
        imageValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.name)
        val path = imageFile.absolutePath
        Log.v(TAG, "save file: $path")
        imageValues.put(MediaStore.Images.Media.DATA, path)
        // The holder is set only on this branch; with a null taker, the caller gets no File back.
        outputFileTaker?.let {
            // 文件输出
            it.file = imageFile
        }
        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }
    return insert(contentUri, imageValues)
}


/**
 * A failure to open is logged and turned into null, so callers can bail out with an elvis.
 */
private fun Uri.outputStream(resolver: ContentResolver): OutputStream? {
    try {
        return resolver.openOutputStream(this)
    } catch (e: FileNotFoundException) {
        Log.e(TAG, "save: open stream error: $e")
        return null
    }
}

private fun ContentResolver.queryMediaVideo28(imagePath: String): Uri? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        return null
    }
    val imageFile = File(imagePath)
    if (imageFile.canRead() && imageFile.exists()) {
        // 文件已存在，返回一个file://xxx的uri
        Log.v(TAG, "query: path: $imagePath exists")
        return Uri.fromFile(imageFile)
    }
    val imageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    val selection = "${MediaStore.Images.Media.DATA} == ?"
    val cursor = query(
        imageUri,
        arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA),
        selection,
        arrayOf(imagePath),
        null
    )
    cursor?.use {
        // Returns on the first row, so at most one match is reported.
        while (it.moveToNext()) {
            // 数据表中存在改文件
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val id = it.getLong(idColumn)
            val uri = ContentUris.withAppendedId(imageUri, id)
            Log.v(TAG, "query: path: $imagePath exists uri: $uri")
            return uri
        }
        return null
    }
    return null
}
