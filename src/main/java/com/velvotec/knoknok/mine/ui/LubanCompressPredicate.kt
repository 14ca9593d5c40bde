package com.velvotec.knoknok.mine.ui

import java.util.Locale

import top.zibin.luban.CompressionPredicate

object LubanCompressPredicate : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        return if (path.isNullOrBlank()) {
            false
        } else {
            // Every non-blank path is passed to compression unless it is an animated image.
            !path.lowercase(Locale.getDefault()).endsWith(".gif")
        }
    }
}
