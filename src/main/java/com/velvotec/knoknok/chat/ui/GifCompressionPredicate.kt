package com.velvotec.knoknok.chat.ui

import java.util.Locale
import top.zibin.luban.CompressionPredicate

object GifCompressionPredicate : CompressionPredicate {
    // Compress only non-blank paths that are not GIFs
    override fun apply(path: String?): Boolean {
        // The extension check ignores case, so ".GIF" files are skipped too.
        if (path.isNullOrBlank() || path.lowercase(Locale.getDefault()).endsWith(".gif")) {
            return false
        }
        return true
    }
}
