package com.velvotec.knoknok.mine.ui

import java.util.Locale

import top.zibin.luban.CompressionPredicate

object LubanCompressPredicate : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        return if (path.isNullOrBlank()) {
            path?.lowercase(Locale.getDefault())?.endsWith(".gif") == true
        } else {
            // Every non-blank path is passed to compression.
            true
        }
    }
}
