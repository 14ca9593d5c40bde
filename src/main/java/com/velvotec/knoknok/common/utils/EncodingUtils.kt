/*
 * Renders text as a QR code bitmap with ZXing, optionally with a logo in the centre.
 */
package com.velvotec.knoknok.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

object EncodingUtils {

    /**
     * A QR code bitmap of the text (black on white), with the logo drawn at its centre when given;
     * null when the text cannot be encoded.
     */
    fun createQRCode(content: String?, width: Int, height: Int, logo: Bitmap?): Bitmap? {
        // Null or empty text returns null before any encoding is tried.
        if (content.isNullOrEmpty()) return null
        val matrix = try {
            // Uses a UTF-8 hint and a quiet-zone margin of one module.
            MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1))
        } catch (e: Exception) {
            return null
        }
        // Pixels are row-major: index i is column i % width and row i / width, so with width 200,
        // i = 450 lands at column 50, row 2.
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        if (logo != null) {
            // Drawn on a mutable copy, because a bitmap created from a pixel array is immutable.
            val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            // The logo is a fifth of the width, so 500 px gives a 100 px square offset by 200 px
            // on each axis of a square code.
            val size = width / 5
            val scaled = Bitmap.createScaledBitmap(logo, size, size, true)
            Canvas(result).drawBitmap(scaled, (width - size) / 2f, (height - size) / 2f, null)
            return result
        }
        return bitmap
    }
}
