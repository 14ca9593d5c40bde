/*
 * Tells image from video paths by their lowercased file extension.
 */
package com.velvotec.knoknok.common.utils

/**
 * Media kind of a path or URL, by its extension.
 */
object MimeTypeUtils {
    private val IMAGE = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif")
    private val VIDEO = setOf("mp4", "3gp", "mov", "avi", "mkv", "webm", "m4v", "ts", "flv")

    /**
     * "a/B.JPG?x=1" gives "jpg"; no dot gives "" and null stays null, so both match neither set.
     */
    private fun extension(path: String?) =
        path?.substringBefore('?')?.substringAfterLast('/')?.substringAfterLast('.', "")?.lowercase()

    fun isImage(path: String?) = extension(path) in IMAGE

    fun isVideo(path: String?) = extension(path) in VIDEO
}
