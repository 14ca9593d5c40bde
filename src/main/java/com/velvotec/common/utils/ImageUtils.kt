/*
 * Draws a View into a bitmap, and writes a bitmap as a PNG file in the app cache, returning its
 * path.
 */
package com.velvotec.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.velvotec.common.AppGlobals
import java.io.File
import java.io.FileOutputStream

object ImageUtils {

    /** Draws the laid-out view into a new mutable bitmap of its size. */
    fun createImageBitmap(view: View): Bitmap {
        // A view with zero width or height, such as one not yet laid out, makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Saves as PNG (keeps transparency) in the cache folder; returns the file path. */
    fun saveBitmapToLocal(bitmap: Bitmap): String {
        // The file name is the current time in milliseconds, so two saves within the same
        // millisecond write to one file.
        val file = File(AppGlobals.getApplication().cacheDir, "${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }
}
