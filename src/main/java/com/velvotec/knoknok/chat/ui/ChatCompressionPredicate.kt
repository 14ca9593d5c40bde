/*
 * Lets image compression skip paths that are null, blank or end in .gif in any letter case; every
 * other path returns true.
 */
package com.velvotec.knoknok.chat.ui

import top.zibin.luban.CompressionPredicate
import java.util.Locale

/**
 * 压缩图片筛选gif
 */
object ChatCompressionPredicate : CompressionPredicate {
    override fun apply(s: String?): Boolean {
        return !(s.isNullOrBlank()
                || s.lowercase(Locale.getDefault()).endsWith(".gif"))
    }
}
